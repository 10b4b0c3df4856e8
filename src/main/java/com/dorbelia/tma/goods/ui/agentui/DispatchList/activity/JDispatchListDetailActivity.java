/*
 * Shows one dispatch order's detail screen, identified by the "deliveryId" intent extra. It lets
 * the user act on that order: cancel it, confirm pickup, loading or receipt, edit weights or
 * price, view payment and pictures, and phone contacts. initView sets up input filters and text
 * watchers, then query() fetches the order; each successful response is stored in mBean and handed
 * to initData. initData sets the views common to every status and then branches on valStatus to
 * one initStatusXX method. Actions that change the order call query() again on success, so the
 * whole screen is rebuilt from the fresh response, and post RxBus refresh events so other screens
 * reload. Handlers that read mBean rely on the first query having returned.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.InputFilterMinMax;
import com.belrovio.util.SPUtils;
import com.belrovio.util.SoftInputUtil;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.CeXiaoDiaoDuRequest;
import com.dorbelia.tma.goods.bean.agent.requestbean.JUpdateDiaoDuStatusRequest;
import com.dorbelia.tma.goods.bean.agent.requestbean.XiuGaiBaoJiaRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.DispatchListDetailRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.QueryPayBillRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.GetDriverPhoneRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.JDDDDDetailChangeWeightRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.GetDriverPhoneRespose;
import com.dorbelia.tma.goods.bean.ref.responsebean.JDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.JDisPatchDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_GS_Response;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_J_Response;
import com.dorbelia.tma.goods.service.LocationService;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ConfirmLoadingActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ViewDetailsActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.YunShuXieYiActivity;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import com.dorbelia.tma.goods.widget.dialog.DiaoDuWeightDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.dorbelia.tma.goods.widget.dialog.YunFei_GS_Dialog;
import com.dorbelia.tma.goods.widget.dialog.YunFei_J_Dialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Lifecycle hooks getLayoutId, initPresenter and initView override BaseActivity; fields such as
 * userType, if_admin, mRxManager and mContext used below come from that base class.
 */
public class JDispatchListDetailActivity extends BaseActivity {

    /**
     * Labels filled by initData and the initStatus methods. tv_weight_change also acts as a mode
     * switch: its text, "修改" or "确定", decides whether updateWeigth only focuses the weight boxes
     * or submits them.
     */
    TextView mTvTitle,
            mTvStatusDis,
            mTvSender,
            mTvReceiver,
            mTvQty,
            mTvAmount,
            mTvPrice,
            tvTruckNum,
            mTvStartPlate,
            mTvEndPlate,
            mTvOrderPlate,
            mTvPlanDate,
            mTvPickupDate,
            mTvBillTaker,
            mTvBillTime,
            mTvOffer,
            mTvEnsureOrder,
            mTvGoodsTypeDesc,
            tvShoufeifenrunNum,
            tvShoufeifenrunType,
            tvDriver,
            mTvDiaodudanNum,
            mTvBillSender,
            mTvShowAllMap,
            tvStep1Qudan,
            tvStep2Zhuanghuo,
            tvStep3Songda,
            mDeliveryList,
            tv_tidanhao,
            tv_Jchakanbangdan,
            tv_chakanhuidan_1,
            tv_chakanhuidan_2_j,
            tv_beizhu,
            mTvEnsureOrder20,
            mTvEnsureOrder30,
            tv_price_baoche,
            tv_weight_baoche,
            tv_sbdh,
            tv_cllx,
            tv_xhld,
            tv_cm,
            tv_jz,
            tv_mz,
            tv_pz,
            tv_ksmc,
            tv_ywdh,
            tv_YuanFa_confirm,
            tv_viewdetail,
            tv_yunshuxieyi,
            tv_huoyuandan_num,
            tv_weight_change,
            tv_chajia2,
            tv_jiacha,
            tv_danjia,
            tv_xiugaijiage,
            tv_chexiao,
            tv_yuanfa,
            tv_weight_danwei,
            tv_weight_danwei_zhuangche,
            tv_weight_danwei_shuohuo,
            tv_weight_danwei_baoche,
            tvShangchuanhuidan,
            tv_shangchuanhuidan_20,
            tv_shangchuanhuidan_30,
            tv_shangchuanhuidan_agin,
            tv_yufu_status,
            tv_price_yufu,
            tv_jihua,
            tv_picc_money,
            tv_bankcard_bankName,
            tv_bankcard_num,
            tv_bankcard_name,
            tv_bankcard_bankName_yufu,
            tv_bankcard_num_yufu,
            tv_bankcard_name_yufu;

    /**
     * Editable inputs: loading weight, receipt weight, the quoted price for "JK_U12" orders, and
     * the received car count.
     */
    EditText et_weight_zhuangche,
            et_weight_shouhuo,
            et_pirce_debang,
            et_cheshu;

    /**
     * Sections that are shown or hidden by order status, source type (fromType) and user type;
     * initData runs again on every reload, so a view it sets in only one direction keeps its
     * earlier state.
     */
    LinearLayout mLlStatus10,
            mLlStatus90_1,
            mLlStatus90_2,
            mLlStatus90_3,
            mLlStatus20,
            mLlStatus30,
            ll_cancel_order,
            ll_jz,
            ll_mz,
            ll_pz,
            ll_price_baoche,
            ll_debang_baojia,
            ll_cllx,
            ll_price,
            ll_weight,
            ll_weight_zhuangche,
            ll_sbdh,
            ll_caigou,
            ll_yufu,
            ll_status_08,
            ll_YuanFa,
            ll_xiugaijiage,
            ll_bankcard_moren,
            ivSender,
            ivReceiver,
            ivBillSender,
            ivBillTaker;

    /**
     * Generic views toggled by visibility or colour only, such as the step connector lines and the
     * profit-sharing rows.
     */
    View ll_weight_shouhuo,
            ll_chajia,
            ll_beizhu,
            viewLineStep1,
            viewLineStep2,
            ll_cheshu,
            ll_picc,
            ll_fenrunfangshi,
            ll_fenrun_xiugai;

    /**
     * Step icons and tick marks of the three-step progress bar (pickup, loading, delivery) updated
     * in initData.
     */
    ImageView mIvBack,
            ivDuihaoStep1,
            ivDuihaoStep2,
            ivDuihaoStep3,
            ivStep1,
            ivStep2,
            ivStep3;

    /**
     * Read once from the intent; sent with the detail, weight, status, driver-phone and agreement
     * requests, while the cancel and pay-bill requests use mBean.getDeliveryId() instead.
     */
    private String deliveryId;

    /**
     * Filled by getNowLocation from the last cached location; stays null when no location has been
     * recorded yet.
     */
    private LatLng currentLatLng = null;
    private String currentAddress = null;
    /**
     * Reset to the current price on every initData, so it always holds the price of the latest
     * loaded response rather than the edited value.
     */
    private String beforeAmount;//修改之前的报价
    /**
     * Set just before queryConfirmReceipt, either from the weight dialog or from mBean.getWeight()
     * for "JK_U12" orders, and sent as the request weight.
     */
    private String weight;//收货吨位
    /**
     * Null until the first successful query; replaced by each later response and read by almost
     * every click handler.
     */
    private JDisPatchContent mBean;
    private String mLocalPath;
    private String post_url;

    /**
     * Copied from the bean in initData and sent as the publish id in the price-change request.
     */
    private int publishId;
    /**
     * True only when fromType is "JK_U8", "JK_U9" or "JK_U10"; recomputed on every load.
     */
    private boolean isDaZong;

    /**
     * Car count returned by the weight dialog; it is kept between calls and only added to the
     * status request when non-empty.
     */
    private String mCheshu;//收货车数

    @Override
    public int getLayoutId() {
        return R.layout.activity_j_dispatch_list_detail;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * initCallback runs before the deliveryId check, so the refresh listener is registered even
     * when the screen has nothing to load.
     */
    @Override
    public void initView() {
        initCallback();
        deliveryId = getIntent().getStringExtra("deliveryId");
        // With a missing or empty extra the method stops here: query never runs, mBean stays null
        // and the views keep their layout defaults.
        if (TextUtils.isEmpty(deliveryId)) {
            return;
        }
        mTvTitle.setText("调度单详情");
        getNowLocation();
        // setFilters replaces any filters set in the layout, such as a maxLength, so the
        // InputFilterMinMax bound is the only input filter on these boxes.
        et_weight_zhuangche.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000", 4)});
        et_weight_shouhuo.setFilters(new InputFilter[]{new InputFilterMinMax("0", "10000", 4)});

        // Any edit to a weight or car-count box switches tv_weight_change to "确定", so the next tap
        // on it submits the values instead of just entering edit mode.
        et_weight_zhuangche.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_weight_change.setText("确定");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_weight_shouhuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_weight_change.setText("确定");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_cheshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_weight_change.setText("确定");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Runs after the watchers are attached, so the setText calls in initData also fire them;
        // initData resets the button text afterwards to undo that.
        query();

        // Price box bounded by InputFilterMinMax("0", "55000", 2); the box stays disabled until
        // xiugaiBaojia enables it.
        et_pirce_debang.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "55000", 2)});

        // The profit-sharing row is visible only to a "JJR" user whose if_admin is "Y"; every
        // other combination hides it.
        if ("JJR".equals(userType)) {
            if ("Y".equals(if_admin)) {
                ll_fenrunfangshi.setVisibility(View.VISIBLE);
            } else
                ll_fenrunfangshi.setVisibility(View.GONE);
        } else
            ll_fenrunfangshi.setVisibility(View.GONE);
    }

    /**
     * Cancels the loading countdown so its ticks stop updating views after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerZhuangche != null)
            timerZhuangche.cancel();
    }

    /**
     * Other screens post "J_DDD_XIANGQING" to make this screen reload the order; each event runs a
     * full query and re-render.
     */
    private void initCallback() {

        mRxManager.on("J_DDD_XIANGQING", new Action1<String>() {
            @Override
            public void call(String s) {
                query();
            }
        });
    }

    /**
     * Posts deliveryId to the detail endpoint on an IO thread and handles the result on the main
     * thread. On success the bean replaces mBean and the whole screen is rebuilt; on error nothing
     * here changes, so the previous data stays shown.
     */
    private void query() {
        DispatchListDetailRequest request = new DispatchListDetailRequest(deliveryId);
        ApiRef.getDefault().dispatchDetail_J(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<JDisPatchDetailResponse>io_main())
                .subscribe(new RxSubscriber<JDisPatchDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(JDisPatchDetailResponse dispatchListResponse) {
                        mBean = dispatchListResponse.getData();
                        initData(mBean);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Only caches the last known coordinates; it does not start a location request, and a null
     * last location leaves currentLatLng null.
     */
    private void getNowLocation() {
        BDLocation location = LocationService.getLastLocation();
        if (location != null)
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
    }


    /**
     * Rebuilds every section from the bean in a fixed order: flags, plain labels, progress steps,
     * profit sharing, contacts, bank card, price, prepayment, weights and insurance. It ends with
     * the status-specific method. It reads both the bean parameter and mBean, which are the same
     * object when called from query.
     */
    private void initData(JDisPatchContent bean) {
        if ("JK_U8".equals(bean.getFromType()) || "JK_U9".equals(bean.getFromType()) || "JK_U10".equals(bean.getFromType()))
            isDaZong = true;
        else
            isDaZong = false;

        // Besides toggling the detail link, the same flag drives the confirmed / unconfirmed label
        // below; a value other than "0" or "1" leaves that label unchanged.
        if (TextUtils.equals(mBean.getDeliveryProductFlag(), "1")) {//0代表未原发 1代表已原发
            tv_viewdetail.setVisibility(View.VISIBLE);
        } else {
            tv_viewdetail.setVisibility(View.GONE);
        }

        mTvDiaodudanNum.setText("" + bean.getDeliveryNum());
        tv_huoyuandan_num.setText("货源单号：" + bean.getPublishNum());
        tv_ywdh.setText(bean.getDependNum());

        tv_cm.setText(bean.getShipsName());
        tv_xhld.setText(bean.getStockpileName());
        tv_ksmc.setText(bean.getAddrName());

        publishId = bean.getPublishId();

        // Each weight is shown with four decimals, so "12.5" becomes "12.5000"; Double.parseDouble
        // throws NumberFormatException on a non-numeric string, and empty values skip the update.
        if (!TextUtils.isEmpty(mBean.getTruckLoadingWeight())) {
            tv_jz.setText(String.format("%.4f", Double.parseDouble(mBean.getTruckLoadingWeight())));
        }
        if (!TextUtils.isEmpty(mBean.getGrossWeight())) {
            tv_mz.setText(String.format("%.4f", Double.parseDouble(mBean.getGrossWeight())));
        }
        if (!TextUtils.isEmpty(mBean.getCarWeight())) {
            tv_pz.setText(String.format("%.4f", Double.parseDouble(mBean.getCarWeight())));
        }
        tv_cllx.setText(mBean.getUnloadWay());
        if (TextUtils.equals(bean.getDeliveryProductFlag(), "0")) {
            tv_YuanFa_confirm.setText("原发未确认");
        } else if (TextUtils.equals(bean.getDeliveryProductFlag(), "1")) {
            tv_YuanFa_confirm.setText("原发已确认");
        }
        tv_sbdh.setText(mBean.getPoundNum());
        // publishType "2" also selects the detailed weight rows in initStatus30 and the extra
        // weights passed by toyuanfa.
        if (TextUtils.equals(bean.getPublishType(), "2")) {
            ll_caigou.setVisibility(View.VISIBLE);
        } else
            ll_caigou.setVisibility(View.GONE);

        // With a description the label reads catalog(description), for example catalog "A" and
        // description "B" give "A(B)"; without one only the catalog name shows.
        if (TextUtils.isEmpty(bean.getProdDesc())) {
            mTvGoodsTypeDesc.setText(bean.getCatalogName());
        } else {
            mTvGoodsTypeDesc.setText(bean.getCatalogName() + "(" + bean.getProdDesc() + ")");
        }
        // Plates and the contact names below are only overwritten when non-empty, so an empty
        // value keeps whatever the view showed before.
        if (!TextUtils.isEmpty(bean.getStartPlate())) {
            mTvStartPlate.setText(bean.getStartPlate());
        }
        if (!TextUtils.isEmpty(bean.getEndPlate())) {
            mTvEndPlate.setText(bean.getEndPlate());
        }

        // 装车截止时间
        if (!TextUtils.isEmpty(bean.getTakeDeliveryDate())
                && ("10".equals(bean.getValStatus()) || "20".equals(bean.getValStatus()))) {
            mTvPlanDate.setVisibility(View.GONE);
            // takeDeliveryDate is parsed as epoch milliseconds; startLoadingTime cancels any
            // running timer first, so repeated reloads do not stack countdowns.
            startLoadingTime(Long.parseLong(bean.getTakeDeliveryDate()));
        }else
            mTvPlanDate.setVisibility(View.GONE);

        //取单：显示接单时间（创建调度单的时间）
        if ("20".equals(bean.getValStatus()) || "30".equals(bean.getValStatus()) || "90".equals(bean.getValStatus())) {
            mTvBillTime.setVisibility(View.VISIBLE);
            ivDuihaoStep1.setVisibility(View.VISIBLE);
            viewLineStep1.setBackgroundColor(getResources().getColor(R.color.blue_52));
            ivStep1.setImageResource(R.drawable.ddd_step1_s);
            tvStep1Qudan.setTextColor(getResources().getColor(R.color.blue_52));
            if (!TextUtils.isEmpty(String.valueOf(bean.getCreatedTime()))) {
                // getCreatedTime is passed straight to TimeUtils, while the loading and finish
                // times below arrive as strings and go through Long.parseLong.
                mTvBillTime.setText(TimeUtils.getTimeString(bean.getCreatedTime()) + "  调度");
            }
        } else {
            mTvBillTime.setVisibility(View.GONE);
            ivDuihaoStep1.setVisibility(View.INVISIBLE);
            viewLineStep1.setBackgroundColor(getResources().getColor(R.color.huise_bdb));
            ivStep1.setImageResource(R.drawable.ddd_step1);
            tvStep1Qudan.setTextColor(getResources().getColor(R.color.color_999));
        }
        //装货
        if ("30".equals(bean.getValStatus()) || "90".equals(bean.getValStatus())) {
            mTvPickupDate.setVisibility(View.VISIBLE);
            ivDuihaoStep2.setVisibility(View.VISIBLE);
            viewLineStep2.setBackgroundColor(getResources().getColor(R.color.blue_52));
            ivStep2.setImageResource(R.drawable.ddd_step2_s);
            tvStep2Zhuanghuo.setTextColor(getResources().getColor(R.color.blue_52));
            if (!TextUtils.isEmpty(bean.getDeliveryTime())) {
                mTvPickupDate.setText(TimeUtils.getTimeString(Long.parseLong(bean.getDeliveryTime())) + " 装货");
            }
        } else {
            mTvPickupDate.setVisibility(View.GONE);
            ivDuihaoStep2.setVisibility(View.INVISIBLE);
            viewLineStep2.setBackgroundColor(getResources().getColor(R.color.huise_bdb));
            ivStep2.setImageResource(R.drawable.ddd_step2);
            tvStep2Zhuanghuo.setTextColor(getResources().getColor(R.color.color_999));
        }
        //送达
        if ("90".equals(bean.getValStatus())) {
            mDeliveryList.setVisibility(View.VISIBLE);
            ivDuihaoStep3.setVisibility(View.VISIBLE);
            ivStep3.setImageResource(R.drawable.ddd_step3_s);
            tvStep3Songda.setTextColor(getResources().getColor(R.color.blue_52));
            if (!TextUtils.isEmpty(bean.getFinishTime())) {
                mDeliveryList.setText(TimeUtils.getTimeString(Long.parseLong(bean.getFinishTime())) + " 收货");
            }
        } else {
            mDeliveryList.setVisibility(View.GONE);
            ivDuihaoStep3.setVisibility(View.INVISIBLE);
            ivStep3.setImageResource(R.drawable.ddd_step3);
            tvStep3Songda.setTextColor(getResources().getColor(R.color.color_999));
        }

        //无论什么状态都显示收费分润
        if ("2".equals(bean.getBrokerTollType())) {
            tvShoufeifenrunNum.setText(StringUtils.strDeleteDecimalPoint("" + Double.parseDouble(bean.getBrokerTollRatio()) * 100, false));
            tvShoufeifenrunType.setText("%");
            ll_chajia.setVisibility(View.GONE);
            tv_jiacha.setText("收费分润");
        } else if ("1".equals(bean.getBrokerTollType())) {
            tvShoufeifenrunNum.setText(bean.getBrokerTollAmount());
            tvShoufeifenrunType.setText("元");
            ll_chajia.setVisibility(View.GONE);
            tv_jiacha.setText("收费分润");
        } else {
            tvShoufeifenrunType.setText("元");
            ll_chajia.setVisibility(View.VISIBLE);
            tvShoufeifenrunNum.setText(bean.getBrokerTollAmount());

            tv_chajia2.setText(StringUtils.strDeleteDecimalPoint(bean.getBrokerTollPriceDiff(), false));
            tv_jiacha.setText("定额金额");
        }

        if (!TextUtils.isEmpty(bean.getBillSender())) {
            mTvBillSender.setText(bean.getBillSender());
        }
        if (!TextUtils.isEmpty(bean.getBiller())) {
            mTvBillTaker.setText(bean.getBiller());
        }
        if (!TextUtils.isEmpty(bean.getSender())) {
            mTvSender.setText(bean.getSender());
        }
        if (!TextUtils.isEmpty(bean.getReceiver())) {
            mTvReceiver.setText(bean.getReceiver());
        }

        mLlStatus10.setVisibility(View.GONE);
        mLlStatus90_3.setVisibility(View.GONE);
        mLlStatus20.setVisibility(View.GONE);
        mLlStatus30.setVisibility(View.GONE);

        tvTruckNum.setText(bean.getVehicleNum());
        tvDriver.setText(bean.getDriverName());

        if (TextUtils.isEmpty(bean.getPoundNum())) {
            tv_tidanhao.setVisibility(View.GONE);
        } else {
            tv_tidanhao.setVisibility(View.VISIBLE);
            tv_tidanhao.setText("提单号：" + bean.getPoundNum());
        }

        // The edit entry is made INVISIBLE rather than GONE, so its space stays reserved; it hides
        // once the order is settled ("1") or the status is "00" or "05".
        if ("1".equals(mBean.getSettleStatus()) || "00".equals(mBean.getValStatus()) || "05".equals(mBean.getValStatus())) {
            ll_fenrun_xiugai.setVisibility(View.INVISIBLE);
        } else
            ll_fenrun_xiugai.setVisibility(View.VISIBLE);
        // The cast assumes the value stored under "IfSpecial" is a Boolean; with no stored value
        // the default false leaves the entry as set above.
        boolean ifSpecial = (boolean) SPUtils.get("IfSpecial", false);//是否是特殊用户，ifSpecial为true特殊用户，ifSpecial为false不是特殊用户
        if (ifSpecial) {
            ll_fenrun_xiugai.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.isEmpty(bean.getGoodsOwnerPs())) {
            ll_beizhu.setVisibility(View.GONE);
        } else {
            ll_beizhu.setVisibility(View.VISIBLE);
            tv_beizhu.setText(bean.getGoodsOwnerPs());
        }

        //银行卡信息
        if ("JJR".equals(SPUtils.get("USER_TYPE", "")))
            if (!TextUtils.isEmpty(mBean.getReceBankName())
                    && !TextUtils.isEmpty(mBean.getReceBankNum())
                    && !TextUtils.isEmpty(mBean.getReceBankOwner())) {
                ll_bankcard_moren.setVisibility(View.VISIBLE);

                tv_bankcard_bankName.setText(mBean.getReceBankName());
                tv_bankcard_num.setText(StringUtils.bankNum(mBean.getReceBankNum()));
                tv_bankcard_name.setText(mBean.getReceBankOwner());
            } else
                ll_bankcard_moren.setVisibility(View.GONE);
        else
            ll_bankcard_moren.setVisibility(View.GONE);

        //运费,报价
        beforeAmount = "" + mBean.getPrice();
        // Each reload puts the server price back, disables the box and resets the button caption,
        // so the two-tap edit flow in xiugaiBaojia starts again from its first step.
        et_pirce_debang.setText("" + mBean.getPrice());
        et_pirce_debang.setEnabled(false);
        tv_xiugaijiage.setText("修改价格");

        // "JK_U12" orders show only the editable quoted price; all other orders show either the
        // per-unit or the charter price block, never both.
        if ("JK_U12".equals(mBean.getFromType())) {//德邦
            ll_debang_baojia.setVisibility(View.VISIBLE);

            ll_price.setVisibility(View.GONE);
            ll_price_baoche.setVisibility(View.GONE);

        } else {
            ll_debang_baojia.setVisibility(View.GONE);

            ll_price.setVisibility(View.VISIBLE);

            // Captions include the weight unit from the bean, so a unit "吨" gives "单价（元/吨）".
            tv_weight_danwei.setText("单车量（" + bean.getWeightUnit() + "）");
            tv_danjia.setText("单价（元/" + bean.getWeightUnit() + "）");
            tv_weight_danwei_baoche.setText("包车量（" + bean.getWeightUnit() + "）");
            // valuMode "2" is the charter block. A "JJR" user sees getPrice while others see
            // getCarryPriceTax, and the same split applies to the per-unit block below.
            if ("2".equals(bean.getValuMode())) {//包车
                ll_price.setVisibility(View.GONE);
                ll_price_baoche.setVisibility(View.VISIBLE);

                tv_weight_baoche.setText("" + StringUtils.strDeleteDecimalPoint(bean.getWeight(), false));
                if ("JJR".equals(SPUtils.get("USER_TYPE", "")))
                    tv_price_baoche.setText("" + StringUtils.strDeleteDecimalPoint(bean.getPrice(), false));
                else
                    tv_price_baoche.setText("" + StringUtils.strDeleteDecimalPoint(bean.getCarryPriceTax(), false));
            } else {
                ll_price.setVisibility(View.VISIBLE);
                ll_price_baoche.setVisibility(View.GONE);
                mTvQty.setText(StringUtils.strDeleteDecimalPoint(bean.getWeight(), false));
                mTvAmount.setText(StringUtils.strDeleteDecimalPoint(bean.getPayAmount(), true));
                if ("JJR".equals(SPUtils.get("USER_TYPE", "")))
                    mTvPrice.setText("" + StringUtils.strDeleteDecimalPoint(bean.getPrice(), false));
                else
                    mTvPrice.setText("" + StringUtils.strDeleteDecimalPoint(bean.getCarryPriceTax(), false));
            }
        }
        //预调度状态取消订单按钮
        boolean if_jj = "JJR".equals(SPUtils.get("USER_TYPE", ""));
        boolean if_08 = "08".equals(bean.getValStatus());
        if (if_jj && if_08)
            ll_status_08.setVisibility(View.GONE);
        else
            ll_status_08.setVisibility(View.GONE);

        // The transport agreement link is hidden for "JJR" users and shown for everyone else.
        if ("JJR".equals(userType))
            tv_yunshuxieyi.setVisibility(View.GONE);
        else
            tv_yunshuxieyi.setVisibility(View.VISIBLE);


        //预付款
        if ("1".equals(mBean.getPrepayFlag())) {
            ll_yufu.setVisibility(View.VISIBLE);
            tv_price_yufu.setText(StringUtils.strDeleteDecimalPoint(mBean.getPrepayAmount(), false) + "元");
            String s = "";
            if ("0".equals(mBean.getPrepayPaystatus())) {
                s = "未分配";
            } else if ("1".equals(mBean.getPrepayPaystatus())) {
                s = "已支付";
            } else if ("2".equals(mBean.getPrepayPaystatus())) {
                s = "已分配未支付";
            }
            tv_yufu_status.setText(s);

            if (TextUtils.isEmpty(mBean.getPrepayReceBankName())) {
                tv_bankcard_num_yufu.setText("暂无付款银行卡");
            } else {
                tv_bankcard_bankName_yufu.setText(mBean.getPrepayReceBankName());
                tv_bankcard_num_yufu.setText(StringUtils.bankNum(mBean.getPrepayReceBankNum()));
                tv_bankcard_name_yufu.setText(mBean.getPrepayReceBankOwner());
            }
        } else
            ll_yufu.setVisibility(View.GONE);

        // carrierCarryMode "1" also adds the car-count box for status "90" and makes the receipt
        // dialog ask for a car count.
        if ("1".equals(mBean.getCarrierCarryMode())) {
            tv_jihua.setVisibility(View.VISIBLE);
        } else
            tv_jihua.setVisibility(View.GONE);

        //收货吨位
        tv_weight_change.setVisibility(View.VISIBLE);
        // A settled order or signStatus "2" greys the button and locks both weight boxes;
        // otherwise they are enabled in blue.
        if ("1".equals(mBean.getSettleStatus())) {//结算单已结算
            tv_weight_change.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            tv_weight_change.setTextColor(getResources().getColor(R.color.color_999));
            et_weight_zhuangche.setEnabled(false);
            et_weight_shouhuo.setEnabled(false);
        } else if ("2".equals(mBean.getSignStatus())) {
            tv_weight_change.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            tv_weight_change.setTextColor(getResources().getColor(R.color.color_999));
            et_weight_zhuangche.setEnabled(false);
            et_weight_shouhuo.setEnabled(false);
        } else {
            tv_weight_change.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
            tv_weight_change.setTextColor(getResources().getColor(R.color.blue_52));
            et_weight_zhuangche.setEnabled(true);
            et_weight_shouhuo.setEnabled(true);
        }
        if ("30".equals(mBean.getValStatus()) || "90".equals(mBean.getValStatus())) {
            ll_weight_zhuangche.setVisibility(View.VISIBLE);
            tv_weight_danwei_zhuangche.setText(mBean.getWeightUnit());
            // Empty or zero weights such as "0" or "0.0" leave the box untouched, since 0.0
            // compares equal after parsing.
            if (!TextUtils.isEmpty(mBean.getTruckLoadingWeight()) && 0.0 != Double.parseDouble(mBean.getTruckLoadingWeight())) {
                et_weight_zhuangche.setText(StringUtils.strDeleteDecimalPoint(mBean.getTruckLoadingWeight(), false, 6));
            }
            et_weight_zhuangche.clearFocus();
            // Must come after the setText above, because that setText fires the watcher, which
            // switches the caption to "确定"; this puts the button back into edit mode.
            tv_weight_change.setText("修改");
            tv_weight_change.setClickable(true);
        } else
            ll_weight_zhuangche.setVisibility(View.GONE);
        // The receipt weight and car count only appear once the order reaches "90"; for any other
        // status both rows are hidden.
        if ("90".equals(mBean.getValStatus())) {
            ll_weight_shouhuo.setVisibility(View.VISIBLE);
            tv_weight_danwei_shuohuo.setText(mBean.getWeightUnit());
            if (!TextUtils.isEmpty(mBean.getTakeDeliveryWeight()) && 0.0 != Double.parseDouble(mBean.getTakeDeliveryWeight())) {
                et_weight_shouhuo.setText(StringUtils.strDeleteDecimalPoint(mBean.getTakeDeliveryWeight(), false, 6));
                et_weight_shouhuo.clearFocus();
                tv_weight_change.setText("修改");
                tv_weight_change.setClickable(true);
            }
            if ("1".equals(mBean.getCarrierCarryMode())) {//计划车数
                ll_cheshu.setVisibility(View.VISIBLE);
                et_cheshu.setText(StringUtils.strDeleteDecimalPoint(mBean.getPlanCarNum(), false));
                et_cheshu.clearFocus();
                tv_weight_change.setText("修改");
                tv_weight_change.setClickable(true);
            } else {
                ll_cheshu.setVisibility(View.GONE);
            }
        } else {
            ll_weight_shouhuo.setVisibility(View.GONE);
            ll_cheshu.setVisibility(View.GONE);
        }

        //人保保险
        if ("2".equals(mBean.getGoodsInsurancePayerType()) && "1".equals(mBean.getGoodsInsuranceFlag()) && !TextUtils.isEmpty(mBean.getGoodsInsuranceAmount())) {
            ll_picc.setVisibility(View.VISIBLE);
            tv_picc_money.setText("当前货源单运输结束支付运费时,会从运费中扣除" + StringUtils.strDeleteDecimalPoint(mBean.getGoodsInsuranceAmount(), false) + "元作为本次订单安心运服务费");
        } else {
            ll_picc.setVisibility(View.GONE);
        }

        //运单状态
        if (bean.getValStatus().equals("00"))
            initStatus00();
        else if (bean.getValStatus().equals("05"))
            initStatus05();
        else if ("JJR".equals(SPUtils.get("USER_TYPE", "")) && bean.getValStatus().equals("08"))
            initStatus08(bean);
        else if (bean.getValStatus().equals("10"))//待取单
            initStatus10(bean);
        else if (bean.getValStatus().equals("20"))//待装货
            initStatus20(bean);
        else if (bean.getValStatus().equals("30"))//待收货
            initStatus30(bean);
        else if (bean.getValStatus().equals("90"))//已收货
            initStatus90(bean);

        initMapData(bean);
    }

    //预调度
    private void initStatus08(JDisPatchContent bean) {
        mTvStatusDis.setText("预调度");
        mTvStatusDis.setTextColor(getResources().getColor(R.color.yellow_ff));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_yello_ff_rad3);

        mLlStatus10.setVisibility(View.GONE);
        tv_chexiao.setVisibility(View.VISIBLE);
    }

    private void initMapData(JDisPatchContent bean) {
    }

    //已收货
    private void initStatus90(JDisPatchContent bean) {
        String settleStatus = mBean.getSettleStatus();
        if ("1".equals(settleStatus)) {
            String payBillStatus = bean.getPayBillStatus();
            if ("30".equals(payBillStatus)) {
                mTvStatusDis.setText("支付中");
                mTvStatusDis.setTextColor(Color.parseColor("#F05252"));
                mTvStatusDis.setBackgroundResource(R.drawable.bg_box_red_f0_rad3);
            } else if ("10".equals(payBillStatus)) {
                mTvStatusDis.setText("待支付");
                mTvStatusDis.setTextColor(Color.parseColor("#F05252"));
                mTvStatusDis.setBackgroundResource(R.drawable.bg_box_red_f0_rad3);
            } else if ("20".equals(payBillStatus)) {
                mTvStatusDis.setText("已支付");
                mTvStatusDis.setTextColor(Color.parseColor("#528AF0"));
                mTvStatusDis.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
            } else {
                mTvStatusDis.setText("已收货");
                mTvStatusDis.setTextColor(Color.parseColor("#333333"));
                mTvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            }
        } else {
            mTvStatusDis.setText("已收货");
            mTvStatusDis.setTextColor(Color.parseColor("#333333"));
            mTvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
        }

        // Only "JK_U12" orders get the price-edit entry here; the view is never hidden again in
        // this method.
        if ("JK_U12".equals(mBean.getFromType())) {
            ll_xiugaijiage.setVisibility(View.VISIBLE);
        }

        if ("1".equals(bean.getSettleStatus())) {
            mLlStatus90_1.setVisibility(View.GONE);
            mLlStatus90_2.setVisibility(View.GONE);
            mLlStatus90_3.setVisibility(View.GONE);
        } else if ("1".equals(bean.getDeliveryPicMode())) {
            mLlStatus90_1.setVisibility(View.GONE);
            mLlStatus90_2.setVisibility(View.GONE);
            mLlStatus90_3.setVisibility(View.GONE);
        } else if (null != bean.getPicUrlList() && bean.getPicUrlList().size() > 0) {
            mLlStatus90_1.setVisibility(View.GONE);
            mLlStatus90_2.setVisibility(View.GONE);
        } else {
            mLlStatus90_1.setVisibility(View.GONE);
            mLlStatus90_2.setVisibility(View.GONE);
        }

        // The weighing-slip link becomes INVISIBLE and keeps its space when there are no pictures,
        // while the receipt link below becomes GONE.
        if (null != bean.getBdPicUrlList() && bean.getBdPicUrlList().size() > 0) {
            tv_Jchakanbangdan.setVisibility(View.VISIBLE);
        } else {
            tv_Jchakanbangdan.setVisibility(View.INVISIBLE);
        }

        if (null != bean.getPicUrlList() && bean.getPicUrlList().size() > 0) {
            tv_chakanhuidan_1.setVisibility(View.VISIBLE);
        } else {
            tv_chakanhuidan_1.setVisibility(View.GONE);
        }
    }


    //待收货
    private void initStatus30(JDisPatchContent bean) {
        if (TextUtils.equals(bean.getPublishType(), "2")) {
            ll_jz.setVisibility(View.VISIBLE);
            ll_pz.setVisibility(View.VISIBLE);
            ll_mz.setVisibility(View.VISIBLE);
            ll_cllx.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mBean.getDzStatus())) {
                ll_YuanFa.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(mBean.getDzStatus())) {
                ll_YuanFa.setVisibility(View.VISIBLE);
            }
            ll_sbdh.setVisibility(View.GONE);
        } else {
            ll_jz.setVisibility(View.VISIBLE);
            ll_pz.setVisibility(View.INVISIBLE);
            ll_mz.setVisibility(View.GONE);
            ll_cllx.setVisibility(View.GONE);
            ll_YuanFa.setVisibility(View.INVISIBLE);
            ll_sbdh.setVisibility(View.VISIBLE);
        }

        //上传回单
        if ("1".equals(bean.getSettleStatus())) {
            tv_shangchuanhuidan_30.setVisibility(View.GONE);
        } else if ("1".equals(bean.getDeliveryPicMode())) {
            tv_shangchuanhuidan_30.setVisibility(View.GONE);
        } else {
            if (null != bean.getPicUrlList() && bean.getPicUrlList().size() > 0) {
                tv_shangchuanhuidan_30.setText("重新上传回单");
            } else {
                tv_shangchuanhuidan_30.setText("上传回单");
            }
            tv_shangchuanhuidan_30.setVisibility(View.VISIBLE);
        }
        if (null != bean.getBdPicUrlList() && bean.getBdPicUrlList().size() > 0) {
            tv_Jchakanbangdan.setVisibility(View.VISIBLE);
        } else {
            tv_Jchakanbangdan.setVisibility(View.INVISIBLE);
        }

        if (null != bean.getPicUrlList() && bean.getPicUrlList().size() > 0) {
            tv_chakanhuidan_1.setVisibility(View.VISIBLE);
        } else {
            tv_chakanhuidan_1.setVisibility(View.GONE);
        }

        mTvStatusDis.setText("待收货");
        mTvStatusDis.setTextColor(getResources().getColor(R.color.blue_49));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_blue_49_rad3);

        tv_chexiao.setVisibility(View.VISIBLE);
        mLlStatus30.setVisibility(View.GONE);
    }

    //待装货
    private void initStatus20(JDisPatchContent bean) {
        //上传回单
        if ("1".equals(bean.getSettleStatus())) {
            tv_shangchuanhuidan_20.setVisibility(View.GONE);
        } else if ("1".equals(bean.getDeliveryPicMode())) {
            tv_shangchuanhuidan_20.setVisibility(View.GONE);
        } else {
            if (null != bean.getPicUrlList() && bean.getPicUrlList().size() > 0) {
                tv_shangchuanhuidan_20.setText("重新上传回单");
            } else {
                tv_shangchuanhuidan_20.setText("上传回单");
            }
            tv_shangchuanhuidan_20.setVisibility(View.VISIBLE);
        }

        if (null != bean.getBdPicUrlList() && bean.getBdPicUrlList().size() > 0) {
            tv_Jchakanbangdan.setVisibility(View.VISIBLE);
        } else {
            tv_Jchakanbangdan.setVisibility(View.INVISIBLE);
        }

        if (null != bean.getPicUrlList() && bean.getPicUrlList().size() > 0) {
            tv_chakanhuidan_1.setVisibility(View.VISIBLE);
        } else {
            tv_chakanhuidan_1.setVisibility(View.GONE);
        }

        mTvStatusDis.setText("待装货");
        mTvStatusDis.setTextColor(getResources().getColor(R.color.green_statuszz));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_lvse_36c_rad3);

        mLlStatus20.setVisibility(View.GONE);
    }

    //待取单
    private void initStatus10(JDisPatchContent bean) {
        mTvStatusDis.setText("待取单");
        mTvStatusDis.setTextColor(getResources().getColor(R.color.red_f0));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_red_f0_rad3);

        mLlStatus10.setVisibility(View.GONE);
        tv_weight_change.setVisibility(View.GONE);
        tv_chexiao.setVisibility(View.VISIBLE);
    }

    /**
     * Cancelled orders get a grey label and no weight button.
     */
    private void initStatus00() {
        mTvStatusDis.setText("已取消");
        mTvStatusDis.setTextColor(Color.parseColor("#999999"));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);

        tv_weight_change.setVisibility(View.GONE);
        tv_weight_change.setVisibility(View.GONE);
    }

    /**
     * Terminated orders only get a grey label; the weight button keeps the visibility initData
     * gave it.
     */
    private void initStatus05() {
        mTvStatusDis.setText("已终止");
        mTvStatusDis.setTextColor(Color.parseColor("#999999"));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
    }

    /**
     * Routes taps by view id; ids not listed fall through and do nothing. Handlers that read mBean
     * assume the order has already loaded.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_driver_phone:
                callDriverPhone();
                break;
            case R.id.iv_receiver:
                showPhoneDialog(mBean.getReceiverMobile());
                break;
            case R.id.iv_sender:
                showPhoneDialog(mBean.getSenderMobile());
                break;
            case R.id.tv_ensure_order:
                showEnsureOrderDialog();
                break;
            case R.id.ll_cancel_order:
            case R.id.ll_status_08:
                showCancelOrderDialog();
                break;
            case R.id.tv_ensure_order_20:
                // Opens the loading-confirmation screen and also shows this screen's own loading
                // confirmation dialog underneath it.
                toConfirmLoadingActivity();
                showEnsureOrder20Dialog();
                break;
            case R.id.tv_ensure_order_30:
                showConfirmReceiptDialog();
                break;
            case R.id.iv_bill_taker:
                showPhoneDialog(mBean.getBillerMobile());
                break;
            case R.id.iv_bill_sender:
                showPhoneDialog(mBean.getBillSenderMobile());
                break;
            case R.id.tv_offer:
                queryPayBill();
                break;
            case R.id.tv_Jchakanbangdan:
                showPictureBangDanDialog();
                break;
            case R.id.tv_chakanhuidan_1:
            case R.id.tv_chakanhuidan_2_j:
            case R.id.tv_chakanhuidan_3:
                showPictureHuidanDialog();
                break;
            case R.id.tv_viewdetail://原发明细
                toViewDetailsActivity();
                break;
            case R.id.tv_weight_change://修改吨位
                updateWeigth();
                break;
            case R.id.tv_show_all_map://地图全览，3秒内重复点击不处理
                // lastFullClickTime is updated on every tap, even an ignored one. Taps at 10000,
                // 12000 and 14000 ms open the map only once, because each gap is 2000 ms; a tap at
                // 15500 ms opens it again.
                long nowTime = System.currentTimeMillis();
                if (nowTime - lastFullClickTime > 3000) {
                    toJDispatchMapActivity();
                }
                lastFullClickTime = nowTime;
                break;
            case R.id.ll_fenrun_xiugai://分润方式修改
                toJFenRunFangShiActivity();
                break;
            case R.id.tv_yunshuxieyi://运输协议
                toYunShuXieYiActivity();
                break;
            case R.id.tv_shangchuanhuidan://上传回单
            case R.id.tv_shangchuanhuidan_20://上传回单
            case R.id.tv_shangchuanhuidan_30://上传回单
                upLoadHuiDan();
                break;
            case R.id.tv_shangchuanhuidan_agin:
                upLoadHuiDan();
                break;
            case R.id.ll_xiugaijiage:
                xiugaiBaojia();
                break;
            case R.id.tv_yuanfa:
                toyuanfa();
                break;
            case R.id.tv_chexiao:
                toCheXiao();
                break;
        }
    }

    /**
     * Passes the load weight and the first weighing-slip picture, if any. Tare weight, unloading
     * way and gross weight are added only for publishType "2". picType is always "1".
     */
    private void toyuanfa() {
        Intent intent = new Intent(mContext, JYuanFaActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        if (TextUtils.equals(mBean.getPublishType(), "2")) {
            intent.putExtra("carWeight", mBean.getCarWeight());
            intent.putExtra("unloadWay", mBean.getUnloadWay());
            intent.putExtra("grossWeight", mBean.getGrossWeight());
        }
        intent.putExtra("weight", mBean.getTruckLoadingWeight());
        if (mBean.getBdPicUrlList() != null && mBean.getBdPicUrlList().size() > 0)
            intent.putExtra("picUrl", mBean.getBdPicUrlList().get(0));
        intent.putExtra("picType", "1");
        startActivity(intent);
    }

    /**
     * 弹出“原发详情”界面
     */
    private void toViewDetailsActivity() {
        Intent intent = new Intent(mContext, ViewDetailsActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        startActivity(intent);
    }

    /**
     * 撤单
     */
    private void toCheXiao() {
        CeXiaoDiaoDuRequest request = new CeXiaoDiaoDuRequest();
        request.setDeliveryId("" + mBean.getDeliveryId());
        ApiRef.getDefault().cancleDiaoDu_J(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean body) {
                        CommonUtil.showSingleToast("撤单成功！");
                        query();

                        RxBus.getInstance().post("J_DDD_REFRESH_QUANBU", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_YUNSHUZHONG", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_YISHOUHUO", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_DAIZHIFU", "");

                        RxBus.getInstance().post("REFRESH_ALL_TRANSPORT", "");
                        RxBus.getInstance().post("REFRESH_WAIT_TRANSPORT", "");
                        RxBus.getInstance().post("REFRESH_HOME_PAGE", "");
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Two-step action keyed on the button caption. "修改" only focuses the boxes and moves the
     * cursors to the end; any later edit flips the caption via the watchers. Any other caption
     * validates and submits.
     */
    private void updateWeigth() {
        if ("修改".equals(tv_weight_change.getText().toString())) {
            // All three boxes request focus in turn; the last call that succeeds keeps it.
            et_weight_zhuangche.requestFocus();
            et_weight_shouhuo.requestFocus();
            et_cheshu.requestFocus();
            if (!TextUtils.isEmpty(et_weight_zhuangche.getText().toString())) {
                et_weight_zhuangche.setSelection(et_weight_zhuangche.getText().toString().length());
            }
            if (!TextUtils.isEmpty(et_weight_shouhuo.getText().toString())) {
                et_weight_shouhuo.setSelection(et_weight_shouhuo.getText().toString().length());
            }
            return;
        }
        // Status "30" needs a load weight. Status "90" needs both weights, and a car count as well
        // when carrierCarryMode is "1".
        if ("30".equals(mBean.getValStatus()) && TextUtils.isEmpty(et_weight_zhuangche.getText().toString())) {
            CommonUtil.showSingleToast("请输入装车量");
            return;
        }
        if ("90".equals(mBean.getValStatus())) {
            if (TextUtils.isEmpty(et_weight_zhuangche.getText().toString())) {
                CommonUtil.showSingleToast("请输入装车量");
                return;
            }
            if (TextUtils.isEmpty(et_weight_shouhuo.getText().toString())) {
                CommonUtil.showSingleToast("请输入收货量");
                return;
            }
        }
        if ("90".equals(mBean.getValStatus()) && "1".equals(mBean.getCarrierCarryMode())) {
            if (TextUtils.isEmpty(et_cheshu.getText().toString())) {
                CommonUtil.showSingleToast("请输入收货车数");
                return;
            }
        }

        // All three box values are sent as typed, empty strings included. With status "30" and
        // load "25" the request carries truckLoadingWeight "25" and whatever the hidden receipt
        // and car-count boxes hold.
        JDDDDDetailChangeWeightRequest request = new JDDDDDetailChangeWeightRequest();
        request.setDeliveryId(deliveryId);
        request.setTruckLoadingWeight(et_weight_zhuangche.getText().toString());
        request.setTakeDeliveryWeight(et_weight_shouhuo.getText().toString());
        request.setPlanCarNum(et_cheshu.getText().toString());
        ApiRef.getDefault().brokerUpdateWeight(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean body) {
                        CommonUtil.showSingleToast("修改成功！");
                        query();
                    }

                    @Override
                    protected void _onError(String message) {
                        CommonUtil.showSingleToast("修改失败");
                        // Makes the button clickable again on failure; on success the reload
                        // resets it through initData.
                        tv_weight_change.setClickable(true);
                    }
                });
    }

    /**
     * 弹出运输协议
     */
    private void toYunShuXieYiActivity() {
        Intent intent = new Intent(mContext, YunShuXieYiActivity.class);
        intent.putExtra("deliveryId", deliveryId);
        startActivity(intent);
    }

    /**
     * title "1" tells the upload screen that receipt pictures already exist and "0" that none do;
     * getPicUrlList() is assumed non-null.
     */
    private void upLoadHuiDan() {
        String title = null;
        if (mBean.getPicUrlList().size() > 0)
            title = "1";
        else
            title = "0";

        // When the camera permission is missing this call only requests it, with request code 1,
        // and does not open the upload screen.
        if (!CommonUtil.jurisductionCamera((Activity) mContext)) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.CAMERA}, 1);
        } else {
            Intent intent = new Intent(mContext, JShangChuanHuiDaiActivity.class);
            intent.putExtra("deliveryId", "" + deliveryId);
            intent.putExtra("title", title);
            // putExtra only accepts a Serializable or Parcelable object here, so JDisPatchContent
            // must stay one of those for this to compile.
            intent.putExtra("mBean", mBean);
            startActivity(intent);
        }
    }

    /**
     * 修改报价
     */
    private void xiugaiBaojia() {
        et_pirce_debang.setEnabled(true);
        et_pirce_debang.requestFocus();
        et_pirce_debang.setSelection(et_pirce_debang.getText().toString().length());
        SoftInputUtil.showSoftInput(mContext);
        if (TextUtils.isEmpty(et_pirce_debang.getText().toString()) || ("0".equals(et_pirce_debang.getText().toString()))
                || ("0.".equals(et_pirce_debang.getText().toString())) || ("0.0".equals(et_pirce_debang.getText().toString()))
                || ("0.00".equals(et_pirce_debang.getText().toString()))) {
            CommonUtil.showSingleToast("请先输入价格范围为1-55000元");
            return;
        } else {
            if ("确定修改".equals(tv_xiugaijiage.getText().toString())) {
                BasicDialog dialog = new BasicDialog(mContext);
                dialog.hideTitle();
                dialog.setMyContent("确定要修改该报价？");
                dialog.setListener(new BasicDialog.ClickListener() {
                    @Override
                    public void agreeClick() {
                        // Request built from deliveryId, transId, publishId, the price captured at
                        // load time as before amount, and the box text as after amount.
                        XiuGaiBaoJiaRequest request = new XiuGaiBaoJiaRequest();
                        request.setDeliveryId("" + deliveryId);
                        request.setTransId("" + mBean.getTransId());
                        request.setPublishId("" + publishId);
                        request.setBeforeAmount(beforeAmount);
                        request.setAfterAmount(et_pirce_debang.getText().toString());
                    }
                });
                dialog.show();
            }
            tv_xiugaijiage.setText("确定修改");
        }
    }

    /**
     * Hands the current profit-sharing type and its three values (amount, ratio, price difference)
     * plus the weight unit to the editing screen.
     */
    private void toJFenRunFangShiActivity() {
        Intent intent = new Intent(mContext, JFenRunFangShiActivity.class);
        intent.putExtra("deliveryId", "" + mBean.getDeliveryId());
        intent.putExtra("type", mBean.getBrokerTollType());
        intent.putExtra("num1", mBean.getBrokerTollAmount());
        intent.putExtra("num2", mBean.getBrokerTollRatio());
        intent.putExtra("num3", mBean.getBrokerTollPriceDiff());
        intent.putExtra("unit", mBean.getWeightUnit());
        startActivity(intent);
    }

    /**
     * Starts at 0, so the first map tap always passes the three-second check.
     */
    private long lastFullClickTime = 0;

    private void toJDispatchMapActivity() {
        Intent intent = new Intent(mContext, JDispatchMapActivity.class);
        intent.putExtra("deliveryId", deliveryId);
        startActivity(intent);
    }

    /**
     * "JK_U12" orders cannot be cancelled and only get a toast. Note the button roles: the
     * positive button labelled "取消" just closes the dialog, while the negative button labelled
     * "确定" runs the cancellation.
     */
    private void showCancelOrderDialog() {
        if ("JK_U12".equals(mBean.getFromType())) {
            CommonUtil.showSingleToast("德邦调度单不可撤销调度");
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确认撤销调度单?");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                queryCancelOrder();
            }
        });
        builder.create().show();
    }

    /**
     * 撤单
     */
    private void queryCancelOrder() {
        // Same request and refresh broadcasts as toCheXiao, but reached only after the
        // confirmation dialog.
        CeXiaoDiaoDuRequest request = new CeXiaoDiaoDuRequest();
        request.setDeliveryId("" + mBean.getDeliveryId());
        ApiRef.getDefault().cancleDiaoDu_J(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean body) {
                        CommonUtil.showSingleToast("撤单成功！");
                        query();

                        RxBus.getInstance().post("J_DDD_REFRESH_QUANBU", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_YUNSHUZHONG", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_YISHOUHUO", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_DAIZHIFU", "");

                        RxBus.getInstance().post("REFRESH_ALL_TRANSPORT", "");
                        RxBus.getInstance().post("REFRESH_WAIT_TRANSPORT", "");
                        RxBus.getInstance().post("REFRESH_HOME_PAGE", "");
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void toConfirmLoadingActivity() {
        Intent intent = new Intent(mContext, ConfirmLoadingActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        startActivity(intent);
    }

    /**
     * On confirm, "JK_U12" orders reuse the bean weight without asking; other orders open
     * DiaoDuWeightDialog in mode 0 without a car count. Both paths then send status "30".
     */
    private void showEnsureOrder20Dialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确认装货？未实际装货前请不要确认装货！");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if ("JK_U12".equals(mBean.getFromType())) {
                    weight = "" + mBean.getWeight();
                    queryConfirmReceipt("30", "已确认装货!!");
                } else {
                    //验证装货重量
                    final DiaoDuWeightDialog weightDialog = new DiaoDuWeightDialog();
                    weightDialog.show(mContext, 0, false);
                    weightDialog.setListener(new DiaoDuWeightDialog.AgreeClickListener() {
                        @Override
                        public void agreeClick(String weigh, String cheshud) {
                            mCheshu = cheshud;
                            weight = weigh;
                            queryConfirmReceipt("30", "已确认装货!!");
                        }
                    });
                }
            }
        });
        builder.create().show();
    }

    /**
     * "JK_U12" orders cannot be picked up manually. The HTML message highlights client, start, end
     * and goods in red: missing client or start show "--", and missing end, catalog or description
     * are left blank. Confirming sends status "20".
     */
    private void showEnsureOrderDialog() {
        if ("JK_U12".equals(mBean.getFromType())) {
            CommonUtil.showSingleToast("德邦调度单不可手动取单");
            return;
        }
        BasicDialog dialog = new BasicDialog(mContext);
        String showText = "您承运是<font color=\"#f05252\">" + (TextUtils.isEmpty(mBean.getClienter()) ? "--" : mBean.getClienter()) + "</font>" +
                "由<font color=\"#f05252\">" + (TextUtils.isEmpty(mBean.getStartPlate()) ? "--" : mBean.getStartPlate()) + "</font>" +
                "拉往<font color=\"#f05252\">" + (TextUtils.isEmpty(mBean.getEndPlate()) ? "" : mBean.getEndPlate()) + "</font>的" +
                "<font color=\"#f05252\">" + (TextUtils.isEmpty(mBean.getCatalogName()) ? "" : mBean.getCatalogName()) + "("
                + (TextUtils.isEmpty(mBean.getProdDesc()) ? "" : mBean.getProdDesc()) + ")</font>，请确认运输信息是否正确，确认取单后不可撤销！";
        dialog.setMyContentHtml("确认取单", Html.fromHtml(showText));
        dialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                queryConfirmReceipt("20", "已确认取单!");
            }
        });
        dialog.show();
    }

    /**
     * Same flow as the loading dialog, but with status "90" and mode 1. The dialog asks for a car
     * count only when carrierCarryMode is "1".
     */
    private void showConfirmReceiptDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确认收货？收货人未确认收货前请不要按确认收货！");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if ("JK_U12".equals(mBean.getFromType())) {
                    weight = "" + mBean.getWeight();
                    queryConfirmReceipt("90", "已确认收货!");
                } else {
                    //验证收货重量
                    final DiaoDuWeightDialog weightDialog = new DiaoDuWeightDialog();
                    boolean jihua = "1".equals(mBean.getCarrierCarryMode());
                    weightDialog.show(mContext, 1, jihua);
                    weightDialog.setListener(new DiaoDuWeightDialog.AgreeClickListener() {
                        @Override
                        public void agreeClick(String weigh, String cheshud) {
                            mCheshu = cheshud;
                            weight = weigh;
                            queryConfirmReceipt("90", "已确认收货!");
                        }
                    });
                }

            }
        });
        builder.create().show();
    }

    /**
     * 更新调度单状态
     */
    private void queryConfirmReceipt(final String status, final String message) {
        JUpdateDiaoDuStatusRequest request = new JUpdateDiaoDuStatusRequest();
        request.setDeliveryId(deliveryId);
        request.setWeight(weight);
        request.setStatus(status);

        // Joins the relative picture paths with commas and no trailing comma, so ["a.jpg",
        // "b.jpg"] becomes "a.jpg,b.jpg"; getPicUrlList() is assumed non-null.
        if (mBean.getPicUrlList().size() > 0) {
            String picUrl = "";
            for (int i = 0; i < mBean.getPicUrlList().size(); i++) {
                if (i == mBean.getPicUrlList().size() - 1) {
                    picUrl += mBean.getPicUrlList().get(i);
                } else {
                    picUrl += mBean.getPicUrlList().get(i) + ",";
                }
            }
            request.setPicUrl(picUrl);
        }

        // mCheshu survives from the last weight dialog, so it is only omitted when it has never
        // been set or is empty.
        if (!TextUtils.isEmpty(mCheshu)) {
            request.setPlanCarNum(mCheshu);
        }

        if (TextUtils.equals("30", request.getStatus())) {
            ApiRef.getDefault().truckLoad(CommonUtil.getRequestBody(request))
                    .compose(RxSchedulers.<BaseResposeBean>io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean baseResposeBean) {
                            CommonUtil.showSingleToast(message);
                            query();

                            RxBus.getInstance().post("J_DDD_REFRESH_QUANBU", "");
                            RxBus.getInstance().post("J_DDD_REFRESH_YUNSHUZHONG", "");
                            RxBus.getInstance().post("J_DDD_REFRESH_YISHOUHUO", "");
                            RxBus.getInstance().post("J_DDD_REFRESH_DAIZHIFU", "");
                            RxBus.getInstance().post("REFRESH_HOME_PAGE", "");

                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("wzy", message);
                        }
                    });
        } else {
            ApiRef.getDefault().updateDispatchStatus(CommonUtil.getRequestBody(request))
                    .compose(RxSchedulers.<BaseResposeBean>io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean baseResposeBean) {
                            CommonUtil.showSingleToast(message);
                            query();

                            RxBus.getInstance().post("J_DDD_REFRESH_QUANBU", "");
                            RxBus.getInstance().post("J_DDD_REFRESH_YUNSHUZHONG", "");
                            RxBus.getInstance().post("J_DDD_REFRESH_YISHOUHUO", "");
                            RxBus.getInstance().post("J_DDD_REFRESH_DAIZHIFU", "");
                            RxBus.getInstance().post("REFRESH_HOME_PAGE", "");
                        }

                        @Override
                        protected void _onError(String message) {
                        }
                    });
        }
    }

    /**
     * 查询支付单
     */
    private void queryPayBill() {
        // "JJR" users query the _J pay-bill endpoint and see its dialog; all other users use the
        // _GS pair. A response with null data only shows a "no information" toast.
        if ("JJR".equals(userType)) {
            QueryPayBillRequest request = new QueryPayBillRequest();
            request.setDeliveryId(mBean.getDeliveryId());
            request.setSettleBillId(mBean.getSettleBillId());
            ApiRef.getDefault().queryPayBill_J(CommonUtil.getRequestBody(request))
                    .compose(RxSchedulers.<QueryPayBill_J_Response>io_main())
                    .subscribe(new RxSubscriber<QueryPayBill_J_Response>(mContext) {
                        @Override
                        protected void _onNext(QueryPayBill_J_Response body) {
                            if (null == body.getData()) {
                                CommonUtil.showSingleToast("暂无相关信息");
                            } else {
                                showYunFeiDialog_J(body.getData());
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                        }
                    });
        } else {
            QueryPayBillRequest request = new QueryPayBillRequest();
            request.setDeliveryId(mBean.getDeliveryId());
            request.setSettleBillId(mBean.getSettleBillId());
            ApiRef.getDefault().queryPayBill_GS(CommonUtil.getRequestBody(request))
                    .compose(RxSchedulers.<QueryPayBill_GS_Response>io_main())
                    .subscribe(new RxSubscriber<QueryPayBill_GS_Response>(mContext) {
                        @Override
                        protected void _onNext(QueryPayBill_GS_Response body) {
                            if (null == body.getData()) {
                                CommonUtil.showSingleToast("暂无相关信息");
                            } else {
                                showYunFeiDialog_GS(body.getData());
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                        }
                    });
        }
    }

    /**
     * The details button opens JYunFeiDetailActivity with the whole data bean as an extra; the
     * negative button only closes the dialog.
     */
    private void showYunFeiDialog_J(final QueryPayBill_J_Response.DataBean data) {
        YunFei_J_Dialog.Builder builder = new YunFei_J_Dialog.Builder(mContext);
        builder.setmBean(data)
                .setListener(new YunFei_J_Dialog.MyItemClickListener() {
                    @Override
                    public void yunFeiXaingQing() {
                        Intent intent = new Intent(mContext, JYunFeiDetailActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }
                });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Same dialog pattern as showYunFeiDialog_J, with the _GS bean and GSYunFeiDetailActivity.
     */
    private void showYunFeiDialog_GS(final QueryPayBill_GS_Response.DataBean data) {
        YunFei_GS_Dialog.Builder builder = new YunFei_GS_Dialog.Builder(mContext);
        builder.setmBean(data)
                .setListener(new YunFei_GS_Dialog.MyItemClickListener() {
                    @Override
                    public void yunFeiXaingQing() {
                        Intent intent = new Intent(mContext, GSYunFeiDetailActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }
                });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Builds absolute URLs by prefixing the picture host to each stored path, so host "H" and path
     * "x.jpg" give "Hx.jpg". The preview opens with close and drag-to-close enabled and download
     * hidden; an empty list does nothing.
     */
    private void showPictureBangDanDialog() {
        if (mBean.getBdPicUrlList().size() > 0) {
            List<String> bdPicUrlList = mBean.getBdPicUrlList();

            ArrayList<String> picUrl = new ArrayList<>();
            for (int i = 0; i < bdPicUrlList.size(); i++) {
                picUrl.add(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + bdPicUrlList.get(i));
            }

            ImagePreview
                    .getInstance()
                    .setContext(mContext)
                    .setShowCloseButton(true)
                    .setEnableDragClose(true)
                    .setShowDownButton(false)
                    .setImageList(picUrl)
                    .start();
        }
    }

    /**
     * Same preview as the weighing slips, for receipt pictures; an empty list returns early.
     */
    private void showPictureHuidanDialog() {
        if (mBean.getPicUrlList().size() == 0) {
            return;
        }
        List<String> picList = mBean.getPicUrlList();

        ArrayList<String> picUrl = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            picUrl.add(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + picList.get(i));
        }

        ImagePreview
                .getInstance()
                .setContext(mContext)
                .setShowCloseButton(true)
                .setEnableDragClose(true)
                .setShowDownButton(false)
                .setImageList(picUrl)
                .start();
    }


    /**
     * Fetches the driver's number from the server rather than reading it from the bean; an empty
     * result does nothing.
     */
    private void callDriverPhone() {
        GetDriverPhoneRequest request = new GetDriverPhoneRequest();
        request.setDeliveryId(deliveryId);
        ApiRef.getDefault().getDriverPhone(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<GetDriverPhoneRespose>io_main())
                .subscribe(new RxSubscriber<GetDriverPhoneRespose>(mContext) {
                    @Override
                    protected void _onNext(GetDriverPhoneRespose body) {
                        if (!TextUtils.isEmpty(body.getData())) {
                            showPhoneDialog(body.getData());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Empty numbers only show a toast. ACTION_DIAL opens the dialer with the number filled in and
     * does not place the call itself. The negative button labelled "确定" dials; the positive button
     * labelled "取消" closes the dialog.
     */
    private void showPhoneDialog(final String billSender) {
        if (TextUtils.isEmpty(billSender)) {
            CommonUtil.showSingleToast("抱歉，暂无联系方式");
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确定拨打电话吗？");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + billSender);
                intent.setData(data);
                startActivity(intent);
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Only one countdown exists at a time: startLoadingTime and onDestroy cancel the previous one.
     */
    private CountDownTimer timerZhuangche;

    // 装车倒计时
    private void startLoadingTime(final long takeDeliveryDate) {
        if (timerZhuangche != null)
            timerZhuangche.cancel();
        // Remaining milliseconds until the deadline; a deadline 90,000,000 ms ahead starts a
        // 25-hour countdown, while zero or a negative value skips the timer.
        long reduceTime = takeDeliveryDate - System.currentTimeMillis();
        if (reduceTime > 0) {
            timerZhuangche = new CountDownTimer(reduceTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long[] ds = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    // Null checks guard against the view being unavailable when a tick or the
                    // finish callback runs.
                    if (mTvPlanDate != null)
                        mTvPlanDate.setText(Html.fromHtml("装车倒计时：<font color=\"#f05252\">" + ds[0] + "</font> 天 "
                                + "<font color=\"#f05252\">" + ds[1] + "</font> 时 "
                                + "<font color=\"#f05252\">" + ds[2] + "</font> 分"));
                }

                @Override
                public void onFinish() {
                    if (mTvPlanDate != null)
                        mTvPlanDate.setText("装车截止时间：" + TimeUtils.getTimeString(takeDeliveryDate));
                }
            };
            timerZhuangche.start();
        } else if (mTvPlanDate != null)
            mTvPlanDate.setText("装车截止时间：" + TimeUtils.getTimeString(takeDeliveryDate));

    }


}
