/*
 * Shows one transport order to the agent and lets them dispatch it, pause or resume it, terminate
 * it, pay its fee, or phone the contact or the driver. initView reads the transId extra,
 * subscribes to a finish event and calls query, which loads the order into mBean; initData then
 * draws every section from the order's status codes and flags. Pause and resume post RxBus refresh
 * events and query again, while terminate posts events and closes the screen. Two CountDownTimers,
 * one for the loading deadline and one for the fee payment window, are replaced on each render and
 * cancelled in onDestroy. Nearly every handler reads mBean, so each depends on query having
 * succeeded first.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.PrivilegeUpdateRequest;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportDetailRequest;
import com.dorbelia.tma.goods.bean.agent.requestbean.ZhongZhiRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportDetailResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransportGetBorkerConfigResponse;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * Built on BaseActivity, which supplies mContext and mRxManager and calls getLayoutId,
 * initPresenter and initView. ButterKnife binds the annotated views from that layout.
 */
public class TransportDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pickup_date)
    TextView tvPickupDate;
    @BindView(R.id.tv_bill_sender)
    TextView tvBillSender;
    @BindView(R.id.tvBillSource)
    TextView tvBillSource;
    @BindView(R.id.tv_publish_no)
    TextView tvPublishNo;
    @BindView(R.id.tvGoodsTypeDesc)
    TextView tvGoodsTypeDesc;
    @BindView(R.id.tv_prod_desc)
    TextView tv_prod_desc;
    @BindView(R.id.tv_cheshu_weidiaodu)
    TextView tv_cheshu_weidiaodu;
    @BindView(R.id.tvStartPlate)
    TextView tvStartPlate;
    @BindView(R.id.tvEndPlate)
    TextView tvEndPlate;
    @BindView(R.id.tv_gongli)
    TextView tv_gongli;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.iv_phone_dial)
    ImageView ivPhoneDial;
    @BindView(R.id.linearRemark)
    LinearLayout linearRemark;
    @BindView(R.id.tv_weight_baoche)
    TextView tv_weight_baoche;
    @BindView(R.id.tvQty)
    TextView tvQty;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tv_price_baoche)
    TextView tv_price_baoche;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_price_baoche)
    LinearLayout ll_price_baoche;
    @BindView(R.id.tv_weight_danwei)
    TextView tv_weight_danwei;
    @BindView(R.id.tv_weight_danwei_baoche)
    TextView tv_weight_danwei_baoche;
    @BindView(R.id.tv_status_dis)
    TextView tvStatusDis;
    @BindView(R.id.tv_weigth)
    TextView tv_weigth;
    @BindView(R.id.tv_weigth_danche)
    TextView tv_weigth_danche;
    @BindView(R.id.tv_weigth_weidiaodu)
    TextView tv_weigth_weidiaodu;
    @BindView(R.id.tv_diaodu)
    View tv_diaodu;
    @BindView(R.id.iv_driver_phone)
    ImageView ivDriverPhone;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_truck_num)
    TextView tvTruckNum;
    @BindView(R.id.tv_zanting)
    TextView tv_zanting;
    @BindView(R.id.tv_jihua)
    TextView tv_jihua;
    @BindView(R.id.tv_danjia)
    TextView tv_danjia;
    @BindView(R.id.tv_yunshu_num)
    TextView tv_yunshu_num;
    @BindView(R.id.ll_danjia)
    View ll_danjia;
    @BindView(R.id.tv_ywdh)
    TextView tv_ywdh;
    @BindView(R.id.tv_xpzfch)
    TextView tv_xpzfch;
    @BindView(R.id.tv_cm)
    TextView tv_cm;
    @BindView(R.id.ll_caigou)
    View ll_caigou;
    @BindView(R.id.ll_ywdh)
    View ll_ywdh;
    @BindView(R.id.ll_xiaoshou)
    View ll_xiaoshou;
    @BindView(R.id.tv_get_order_plate)
    TextView tvGetOrderPlate;
    @BindView(R.id.ll_beizhu)
    View ll_beizhu;
    @BindView(R.id.ll_driver_info)
    View ll_driver_info;
    @BindView(R.id.ll_zhuangche_time)
    View ll_zhuangche_time;
    @BindView(R.id.ll_status_diaodu)
    View ll_status_diaodu;
    @BindView(R.id.tv_zhongzhi)
    TextView tv_zhongzhi;
    @BindView(R.id.ll_zanting_kaiqi)
    LinearLayout ll_zanting_kaiqi;
    @BindView(R.id.tv_kaiqi)
    TextView tv_kaiqi;
    @BindView(R.id.ll_status_xinxifei)
    View ll_status_xinxifei;
    @BindView(R.id.ll_xinxifei_time)
    View ll_xinxifei_time;
    @BindView(R.id.tv_xinxifei_time)
    TextView tv_xinxifei_time;
    @BindView(R.id.ll_yufu)
    LinearLayout ll_yufu;
    @BindView(R.id.tv_yunfei_yufu)
    TextView tv_yunfei_yufu;
    @BindView(R.id.tv_yufu)
    TextView tv_yufu;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    @BindView(R.id.tv_zhengdan)
    View tv_zhengdan;
    @BindView(R.id.tv_zhengdan_tip)
    View tv_zhengdan_tip;

    TextView tvDestinationTips;
    TextView tvLoadingPlaceTips;
    TextView tvPlaceForCollectionTips;

    /**
     * Taken from the launching intent and sent with every detail request, including the reloads
     * after pause or resume.
     */
    private String transId;
    /**
     * Kept in a field so a later render and onDestroy can cancel the running loading countdown.
     */
    private CountDownTimer timerZhuangche;
    /**
     * Kept in a field so a later render and onDestroy can cancel the running fee-payment
     * countdown.
     */
    private CountDownTimer timer_pay;
    private int from;


    @Override
    public int getLayoutId() {
        return R.layout.activity_j_dispatch_transport_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tvTitle.setText("运输单详情");
        // getStringExtra returns null when the launcher gave no transId, and that null goes into
        // the request as it is.
        transId = getIntent().getStringExtra("transId");
        from = getIntent().getIntExtra("from", 0);
        // Subscribes before the first request, so the finish event is caught whenever it is posted
        // while this screen is alive.
        initCallBack();

        // Attached before any data arrives, and it reads mBean at click time. A robDeliveryFlag of
        // "1" or "2" opens the quantity dispatch screen straight away. Every other flag, null
        // included, first fetches the broker config through diaoDu.
        tv_diaodu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(mBean.getRobDeliveryFlag()) || "2".equals(mBean.getRobDeliveryFlag())) {
                    diaoDuCw();
                } else {
                    diaoDu();
                }
            }
        });
        query();
    }

    /**
     * Fetches the order by transId and renders it. Because initData runs again on each call, a
     * reload redraws every section and restarts both timers.
     */
    private void query(){
        ApiRef.getDefault()
                .transportDetail_j(CommonUtil.getRequestBody(new TransportDetailRequest(transId)))
                .compose(RxSchedulers.<TransportDetailResponse>io_main())
                .subscribe(new RxSubscriber<TransportDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(TransportDetailResponse body) {
                        // Only the first entry of the returned content list is used. An empty list
                        // makes get(0) throw before initData runs.
                        mBean = body.getContentData().getContent().get(0);
                        initData();
                    }

                });
    }
    /**
     * Wraps the single order in a one-element list, so the quantity dispatch screen gets the
     * "list" extra it reads.
     */
    private void diaoDuCw(){
        List<JYunShuDanContent> ls = new ArrayList<>();
        ls.add(mBean);
        Intent intent = new Intent(mContext, TransportDiaoDuLiangActivity.class);
        // The cast picks the Serializable overload of putExtra. ArrayList implements Serializable,
        // but List does not.
        intent.putExtra("list", (Serializable) ls);
        mContext.startActivity(intent);
    }

    /**
     * A two-step dispatch: the broker config must arrive before TransportDiaoDuActivity starts,
     * because both the order and the config go into its intent.
     */
    private void diaoDu(){
        ApiRef.getDefault()
                    .transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                    .compose(RxSchedulers.<TransportGetBorkerConfigResponse>io_main())
                    .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                        @Override
                        protected void _onNext(TransportGetBorkerConfigResponse config) {
                            Intent intent = new Intent(mContext, TransportDiaoDuActivity.class);
                            intent.putExtra("mBean", mBean);
                            intent.putExtra("mConfig", config);
                            mContext.startActivity(intent);
                        }

                        // The empty override means a failed config request opens nothing, and
                        // nothing here reports the failure.
                        @Override
                        protected void _onError(String message) {

                        }
                    });

    }

    /**
     * 初始化订阅
     */
    private void initCallBack() {
        // Listens by exact tag text. Whatever code posts this tag closes this screen, so the
        // string must match the poster's string exactly.
        mRxManager.on("DIANDUSUCCESS_FINISH_TRANSPORTDETAIL", new Action1<String>() {
            @Override
            public void call(String o) {
                finish();
            }
        });
    }


    /**
     * Draws the screen from mBean in a fixed order. Later blocks overwrite visibility set by
     * earlier ones: the fee block can hide the dispatch button, and status "50" finally hides the
     * dispatch status row. Moving these blocks changes what is shown.
     */
    private void initData() {

        // Maps valStatus to label, colour and pause/resume buttons. "10" and "20" show the pause
        // button, and "50" shows the resume button. Any code other than "00", "10", "20", "30",
        // "50" or "90" leaves the status label and buttons as the layout or the last render left
        // them.
        if ("00".equals(mBean.getValStatus())) {
            ll_zanting_kaiqi.setVisibility(View.GONE);
            tvStatusDis.setTextColor(mContext.getResources().getColor(R.color.color_999));
            tvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            tvStatusDis.setText("无效");
        } else if ("10".equals(mBean.getValStatus()) || "20".equals(mBean.getValStatus())) {
            ll_zanting_kaiqi.setVisibility(View.VISIBLE);
            tv_zanting.setVisibility(View.VISIBLE);
            tv_kaiqi.setVisibility(View.GONE);
            tvStatusDis.setTextColor(mContext.getResources().getColor(R.color.yellow_ff));
            tvStatusDis.setBackgroundResource(R.drawable.bg_box_yello_f2_rad3);
            tvStatusDis.setText("生效");
        } else if ("30".equals(mBean.getValStatus())) {
            ll_zanting_kaiqi.setVisibility(View.GONE);
            tvStatusDis.setTextColor(mContext.getResources().getColor(R.color.blue_52));
            tvStatusDis.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
            tvStatusDis.setText("完成");
        } else if ("50".equals(mBean.getValStatus())) {
            //暂停
            ll_zanting_kaiqi.setVisibility(View.VISIBLE);
            tv_zanting.setVisibility(View.GONE);
            tv_kaiqi.setVisibility(View.VISIBLE);
            tvStatusDis.setTextColor(mContext.getResources().getColor(R.color.yellow_ff));
            tvStatusDis.setBackgroundResource(R.drawable.bg_box_yello_f2_rad3);
            tvStatusDis.setText("暂停");
        } else if ("90".equals(mBean.getValStatus())) {
            ll_zanting_kaiqi.setVisibility(View.GONE);
            // No background is set for "90", so the label keeps the background from the layout or
            // from an earlier render.
            tvStatusDis.setTextColor(mContext.getResources().getColor(R.color.red_ff1));
            tvStatusDis.setText("终止");
        }

        tv_cm.setText(mBean.getShipsName());

        // A flag other than "1" or "0" leaves the text unchanged.
        if (TextUtils.equals(mBean.getReturnGoodsFlag(), "1")) {
            tv_xpzfch.setText("是");
        } else if (TextUtils.equals(mBean.getReturnGoodsFlag(), "0")) {
            tv_xpzfch.setText("否");
        }

        tv_ywdh.setText(mBean.getDependNum());

        // Publish type "1" shows the sale row and "2" shows the purchase row, and both show the
        // business number row. Any other type, null included, hides all three rows.
        if (TextUtils.equals(mBean.getPublishType(), "1")) {
            ll_ywdh.setVisibility(View.VISIBLE);
            ll_caigou.setVisibility(View.GONE);
            ll_xiaoshou.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mBean.getPublishType(), "2")) {
            ll_ywdh.setVisibility(View.VISIBLE);
            ll_caigou.setVisibility(View.VISIBLE);
            ll_xiaoshou.setVisibility(View.GONE);
        } else {
            ll_ywdh.setVisibility(View.GONE);
            ll_caigou.setVisibility(View.GONE);
            ll_xiaoshou.setVisibility(View.GONE);
        }

        // The prepay amount is formatted with strDeleteDecimalPoint and given a currency suffix.
        // Any flag other than "1" hides both prepay views.
        if ("1".equals(mBean.getPrepayFlag())) {
            tv_yunfei_yufu.setText(StringUtils.strDeleteDecimalPoint(mBean.getPrepayAmount(),false) + "元");
            ll_yufu.setVisibility(View.VISIBLE);
            tv_yufu.setVisibility(View.VISIBLE);
        } else {
            ll_yufu.setVisibility(View.GONE);
            tv_yufu.setVisibility(View.GONE);
        }
        if ("1".equals(mBean.getCarrierCarryMode())) {
            tv_jihua.setVisibility(View.VISIBLE);
        } else {
            tv_jihua.setVisibility(View.GONE);
        }
        // Only robDeliveryFlag "3" shows the two views behind tv_zhengdan. The same flag is tested
        // by the dispatch click handler for "1" and "2".
        if ("3".equals(mBean.getRobDeliveryFlag())) {
            tv_zhengdan.setVisibility(View.VISIBLE);
            tv_zhengdan_tip.setVisibility(View.VISIBLE);
        } else {
            tv_zhengdan.setVisibility(View.GONE);
            tv_zhengdan_tip.setVisibility(View.GONE);
        }

        tv_yunshu_num.setText("" + mBean.getTransNum());
        // If the count is empty, the layout's own text stays.
        if (!TextUtils.isEmpty(mBean.getUnscheduledCarNum())) {
            tv_cheshu_weidiaodu.setText("未调度车数：" + mBean.getUnscheduledCarNum() + "车");
        }
        tvGoodsTypeDesc.setText("" + mBean.getCatalogName());

        if (!TextUtils.isEmpty(mBean.getProdDesc())) {
            tv_prod_desc.setText("（" + mBean.getProdDesc() + ")");
        }

        // Types "1", "2", "3" and "5" have their own labels. Anything else, null included, falls
        // back to the last label.
        if ("1".equals(mBean.getPublishType())) {
            tvBillSource.setText("销售物流");
        } else if ("2".equals(mBean.getPublishType())) {
            tvBillSource.setText("采购物流");
        } else if ("3".equals(mBean.getPublishType())) {
            tvBillSource.setText("调拨物流");
        } else if ("5".equals(mBean.getPublishType())) {
            tvBillSource.setText("示例承运");
        } else {
            tvBillSource.setText("平台物流");
        }

        tvPublishNo.setText("" + mBean.getPublishNum());
        if (!TextUtils.isEmpty(mBean.getBillPlate())) {
            tvGetOrderPlate.setText(mBean.getBillPlate());
        }
        if (!TextUtils.isEmpty(mBean.getStartPlate())) {
            tvStartPlate.setText(mBean.getStartPlate());
        }
        if (!TextUtils.isEmpty(mBean.getEndPlate())) {
            tvEndPlate.setText(mBean.getEndPlate());
        }
        // The loading countdown applies only while the order is active or paused ("10", "20" or
        // "50") and has a deadline. takeDeliveryDate must hold epoch milliseconds as digits, or
        // Long.parseLong throws NumberFormatException.
        if ("10".equals(mBean.getValStatus()) || "20".equals(mBean.getValStatus()) || "50".equals(mBean.getValStatus())) {
            if (!TextUtils.isEmpty(mBean.getTakeDeliveryDate())) {
                startLoadingTime(Long.parseLong(mBean.getTakeDeliveryDate()));
                ll_zhuangche_time.setVisibility(View.VISIBLE);
            } else {
                ll_zhuangche_time.setVisibility(View.GONE);
            }
        } else {
            ll_zhuangche_time.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mBean.getPublishRemark())) {
            ll_beizhu.setVisibility(View.GONE);
        } else {
            ll_beizhu.setVisibility(View.VISIBLE);
            tv_beizhu.setText(mBean.getPublishRemark());
        }

        tvBillSender.setText("" + mBean.getContactPerson());

        // With no robWeight both weight texts are cleared. With valuMode "2" only the package
        // quantity is written, and tv_weigth_weidiaodu keeps its previous text.
        if (TextUtils.isEmpty(mBean.getRobWeight())) {
            tv_weigth.setText("");
            tv_weigth_weidiaodu.setText("");
        } else {
            if ("2".equals(mBean.getValuMode())) {
                tv_weigth.setText("包车量：" + StringUtils.strDeleteDecimalPoint(mBean.getRobWeight(),false)+mBean.getWeightUnit());
            } else {
                tv_weigth.setText("抢单量：" + StringUtils.strDeleteDecimalPoint(mBean.getRobWeight(),true)+mBean.getWeightUnit());
                tv_weigth_weidiaodu.setText("未调度量：" + StringUtils.strDeleteDecimalPoint(mBean.getDeliveryWeight(),true)+mBean.getWeightUnit());
            }
        }
        tv_weigth_danche.setText("单车量：" + StringUtils.strDeleteDecimalPoint(mBean.getSingleCarWeight(),false)+mBean.getWeightUnit());
        tv_gongli.setText("" + StringUtils.strDeleteDecimalPoint(mBean.getEstimateKm(),false));


        // The dispatch button, unit price and both weights are shown only for orders awaiting
        // dispatch. The terminate button also needs takeMode "1".
        if (isDaiDiaoDu()) {
            tv_diaodu.setVisibility(View.VISIBLE);
            ll_danjia.setVisibility(View.VISIBLE);
            tv_weigth.setVisibility(View.VISIBLE);
            tv_weigth_weidiaodu.setVisibility(View.VISIBLE);
            if("1".equals(mBean.getTakeMode())){
                tv_zhongzhi.setVisibility(View.VISIBLE);
            }else{
                tv_zhongzhi.setVisibility(View.GONE);
            }

            // USER_TYPE is read from SPUtils. "JJR" users see price, and every other user type
            // sees carryPriceTax. valuMode "2" labels the figure as a package total, and other
            // modes label it per weight unit.
            if ("JJR".equals(SPUtils.get("USER_TYPE", ""))) {
                if ("2".equals(mBean.getValuMode())) {
                    tv_danjia.setText("包车总价：" + StringUtils.strDeleteDecimalPoint(mBean.getPrice(),false) + "元");
                } else {
                    tv_danjia.setText("单价：" + StringUtils.strDeleteDecimalPoint(mBean.getPrice(),false) + "元/" + mBean.getWeightUnit());
                }
            }else{
                if ("2".equals(mBean.getValuMode())) {
                    tv_danjia.setText("包车总价：" + StringUtils.strDeleteDecimalPoint(mBean.getCarryPriceTax(),false) + "元");
                } else {
                    tv_danjia.setText("单价：" + StringUtils.strDeleteDecimalPoint(mBean.getCarryPriceTax(),false) + "元/" + mBean.getWeightUnit());
                }
            }
        } else {
            tv_diaodu.setVisibility(View.GONE);
            tv_zhongzhi.setVisibility(View.GONE);
            ll_danjia.setVisibility(View.GONE);
            tv_weigth.setVisibility(View.GONE);
            tv_weigth_weidiaodu.setVisibility(View.GONE);
        }


        // Status "00" hides the driver section even when drivers exist. The next block still fills
        // its texts, so only visibility depends on status.
        if ("00".equals(mBean.getValStatus()) || mBean.getDriverAndVehicleInfoList() == null || mBean.getDriverAndVehicleInfoList().size() == 0) {
            ll_driver_info.setVisibility(View.GONE);
        } else {
            ll_driver_info.setVisibility(View.VISIBLE);
        }
        // Only the first driver and vehicle entry is shown. The unit labels and price rows are
        // filled only when the list has entries.
        if (mBean.getDriverAndVehicleInfoList() != null && mBean.getDriverAndVehicleInfoList().size() > 0) {
            tvDriver.setText("" + mBean.getDriverAndVehicleInfoList().get(0).getDriverName());
            tvTruckNum.setText("" + mBean.getDriverAndVehicleInfoList().get(0).getVehicleNum());
            tv_weight_danwei.setText("单车量（" +mBean.getWeightUnit()+ "）");
            tv_weight_danwei_baoche.setText("包车量（" +mBean.getWeightUnit()+ "）");
            // valuMode "2" swaps the quantity, price and amount row for the package row. The same
            // JJR rule picks price or carryPriceTax for the driver entry.
            if ("2".equals(mBean.getValuMode())) {
                ll_price.setVisibility(View.GONE);
                ll_price_baoche.setVisibility(View.VISIBLE);
                tv_weight_baoche.setText("" + StringUtils.strDeleteDecimalPoint(mBean.getDriverAndVehicleInfoList().get(0).getWeight(),false));
                if ("JJR".equals(SPUtils.get("USER_TYPE", ""))) {
                    tv_price_baoche.setText("" + StringUtils.strDeleteDecimalPoint(mBean.getDriverAndVehicleInfoList().get(0).getPrice(),false));
                }else{
                    tv_price_baoche.setText("" + StringUtils.strDeleteDecimalPoint(mBean.getDriverAndVehicleInfoList().get(0).getCarryPriceTax(),false));
                }
            } else {
                ll_price.setVisibility(View.VISIBLE);
                ll_price_baoche.setVisibility(View.GONE);
                tvQty.setText("" + StringUtils.strDeleteDecimalPoint(mBean.getDriverAndVehicleInfoList().get(0).getWeight(),false));
                tvAmount.setText("" + StringUtils.strDeleteDecimalPoint(mBean.getDriverAndVehicleInfoList().get(0).getSum(),false));
                if ("JJR".equals(SPUtils.get("USER_TYPE", ""))) {
                    tvPrice.setText("" + StringUtils.strDeleteDecimalPoint(mBean.getDriverAndVehicleInfoList().get(0).getPrice(),false));
                }else{
                    tvPrice.setText("" + StringUtils.strDeleteDecimalPoint(mBean.getDriverAndVehicleInfoList().get(0).getCarryPriceTax(),false));
                }
            }
        }


        // This block runs after the dispatch block on purpose. With feeFlag "1" and feeStatus
        // anything but "1", it hides tv_diaodu even if isDaiDiaoDu made it visible, and shows the
        // pay row and its countdown instead.
        if ("1".equals(mBean.getFeeFlag())) {
            if ("1".equals(mBean.getFeeStatus())) {//已支付信息费
                ll_status_xinxifei.setVisibility(View.GONE);
                ll_status_diaodu.setVisibility(View.VISIBLE);
                ll_xinxifei_time.setVisibility(View.GONE);
            } else {
                ll_status_xinxifei.setVisibility(View.VISIBLE);
                ll_status_diaodu.setVisibility(View.GONE);
                tv_diaodu.setVisibility(View.GONE);
                ll_xinxifei_time.setVisibility(View.VISIBLE);
                // feeAmount is added to the text as it is, without the decimal trimming used for
                // other amounts.
                tv_pay.setText("支付信息费" + mBean.getFeeAmount() + "元");
                startPayTime(mBean.getFeeDeadline());
            }
        } else {
            ll_xinxifei_time.setVisibility(View.GONE);
            ll_status_xinxifei.setVisibility(View.GONE);
            ll_status_diaodu.setVisibility(View.VISIBLE);
        }

        // Runs last, so a paused order never shows the dispatch status row, whatever the fee block
        // decided.
        if ("50".equals(mBean.getValStatus())) {
            ll_status_diaodu.setVisibility(View.GONE);
        }

    }

    /**
     * True for status "10" whatever toBeDispatch holds. For "20" it also needs toBeDispatch "1".
     * For example, "20" with toBeDispatch "0" gives false, and "10" with "0" gives true.
     */
    private boolean isDaiDiaoDu() {
        return "10".equals(mBean.getValStatus()) ||
                ("20".equals(mBean.getValStatus()) && "1".equals(mBean.getToBeDispatch()));
    }

    /**
     * time is an absolute epoch time in milliseconds. Any running countdown is cancelled first, so
     * a reload never leaves two timers writing tvPickupDate.
     */
    private void startLoadingTime(final long time) {
        if (timerZhuangche != null) {
            timerZhuangche.cancel();
        }
        // For example, a deadline 90,000 ms after now makes a 90-second timer that ticks once per
        // second. A deadline now or already past skips the timer and prints the deadline at once.
        long loadingTime = time - System.currentTimeMillis();
        if (loadingTime > 0) {
            timerZhuangche = new CountDownTimer(loadingTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Only indices 0, 1 and 2 of the TimeUtils array are shown, next to the day,
                    // hour and minute units, so the text changes at most once a minute even though
                    // it ticks every second.
                    long timeAry[] = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    tvPickupDate.setText(Html.fromHtml("装车倒计时：\n<font color=\"#f05252\">" + timeAry[0] + "</font> 天 <font color=\"#f05252\">" + timeAry[1] + "</font> 时 <font color=\"#f05252\">" + timeAry[2] + "</font> 分"));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the fixed deadline replaces it, formatted by
                    // TimeUtils from the same epoch value.
                    tvPickupDate.setText("装车截止时间：\n" + TimeUtils.getTimeString(time));
                }
            }.start();
        } else {
            tvPickupDate.setText("装车截止时间：\n" + TimeUtils.getTimeString(time));
        }
    }


    /**
     * The pause and resume buttons share one handler, because toZTKQ_dialog and zanting_kaiqi
     * choose the direction from valStatus, not from which button was tapped.
     */
    @OnClick({R.id.iv_phone_dial, R.id.iv_driver_phone, R.id.tv_zhongzhi, R.id.tv_kaiqi, R.id.tv_zanting, R.id.ll_status_xinxifei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_status_xinxifei://支付信息费
                startShouYinTai();
                break;
            case R.id.tv_kaiqi://开启
                toZTKQ_dialog();
                break;
            case R.id.tv_zanting://暂停
                toZTKQ_dialog();
                break;
            case R.id.iv_phone_dial:
                call(mBean.getContactMobile());
                break;
            case R.id.iv_driver_phone:
                // Reads the first driver entry, so it needs a non-empty driver list. call then
                // handles an empty or null phone number.
                call(mBean.getDriverAndVehicleInfoList().get(0).getPhone());
                break;
            case R.id.tv_zhongzhi:
                zhongzhi();
                break;
        }
    }

    /**
     * 弹出暂停开启弹框
     */
    private void toZTKQ_dialog() {
        // The message is set only for status "50", "10" or "20". Any other status shows the dialog
        // without it.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        if ("50".equals(mBean.getValStatus())) {
            //开启
            builder.setContent("开启后，当前运输单将恢复调度和司机扫码接单，是否立即开启？");
        } else if ("10".equals(mBean.getValStatus()) || "20".equals(mBean.getValStatus())) {
            //暂停
            builder.setContent("暂停后，当前运输单将不能被调度或司机扫码接单，是否立即暂停？");
        }
        // In this dialog the confirm action sits in the negative-button slot and cancel in the
        // positive slot. The same pairing is used in call.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                zanting_kaiqi();
                dialog.dismiss();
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
     * A paused order ("50") sends opType "1", and an active order ("10" or "20") sends "0". Any
     * other status sends the request without an opType.
     */
    private void zanting_kaiqi() {
        PrivilegeUpdateRequest request = new PrivilegeUpdateRequest();
        request.setTransId(mBean.getTransId());
        if ("50".equals(mBean.getValStatus())) {
            //开启
            request.setOpType("1");
        }
        if ("10".equals(mBean.getValStatus()) || "20".equals(mBean.getValStatus())) {
            //暂停
            request.setOpType("0");
        }
        ApiRef.getDefault()
                .PrivilegeUpdate(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean body) {
                        // After a successful change, the four refresh tags go out to other screens
                        // and query runs again, so this screen shows the new status and swapped
                        // buttons.
                        RxBus.getInstance().post("REFRESH_HOME_PAGE", "");
                        RxBus.getInstance().post("REFRESH_ALL_TRANSPORT", "");
                        RxBus.getInstance().post("REFRESH_SALE_TRANSPORT", "");
                        RxBus.getInstance().post("REFRESH_PURCHASE_TRANSPORT", "");
                        query();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    /**
     * Copies the fee and order fields into CashierDeskInfo and opens the cashier screen. Price,
     * weight and order number are turned into text by string concatenation before they are set.
     */
    private void startShouYinTai() {
        CashierDeskInfo info = new CashierDeskInfo();
        info.setPayMoney(mBean.getFeeAmount());
        info.setCatalogName(mBean.getCatalogName());
        info.setProdDesc(mBean.getProdDesc());
        info.setStartPlate(mBean.getStartPlate());
        info.setEndPlate(mBean.getEndPlate());
        info.setValuMode(mBean.getValuMode());
        info.setPrice("" + mBean.getPrice());
        // Both the single-car weight and the weight field get robWeight.
        info.setSingleCarWeight("" + mBean.getRobWeight());
        info.setWeight("" + mBean.getRobWeight());
        // Under valuMode "2" the package price is the total. Otherwise sum is used, so a unit
        // price of 50 leaves the total as whatever sum holds, not 50.
        if ("2".equals(mBean.getValuMode())) {
            info.setTotalPrice(mBean.getPrice());
        } else {
            info.setTotalPrice(mBean.getSum());
        }
        info.setWeightUnit(mBean.getWeightUnit());
        info.setRemark(mBean.getPublishRemark());
        info.setDanhao("" + mBean.getTransNum());

        info.setDanHaoType("YS");
        Bundle bundle = new Bundle();

        bundle.putSerializable("CASHIERDESKINFO", info);
        Intent intent = new Intent(mContext, CashierDeskActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //终止
    private void zhongzhi() {
        ZhongZhiRequest re = new ZhongZhiRequest();
        re.setTransId(mBean.getTransId());
        ApiRef.getDefault()
                .stopTransOrder(CommonUtil.getRequestBody(re))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean body) {
                        RxBus.getInstance().post("REFRESH_HOME_PAGE", "");
                        RxBus.getInstance().post("REFRESH_ALL_TRANSPORT", "");
                        RxBus.getInstance().post("REFRESH_WAIT_TRANSPORT", "");
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    /**
     * An empty or null number shows a toast and stops there. Otherwise the user confirms first.
     */
    private void call(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showSingleToast("抱歉，暂无联系方式");
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确定拨打电话吗？");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));//跳转到拨号界面
                mContext.startActivity(intent);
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
     * Unlike startLoadingTime, the argument is used as a length of time, not compared with the
     * current time. Any running pay timer is cancelled first.
     */
    private void startPayTime(long unixTime) {
        if (timer_pay != null) {
            timer_pay.cancel();
        }
        // The value is read as seconds and turned into milliseconds. For example, 300 becomes
        // 300,000 ms, a five-minute countdown, while 0 or a negative value goes straight to the
        // expired state.
        long yuanDate = unixTime * 1000;
        if (yuanDate > 0) {
            timer_pay = new CountDownTimer(yuanDate, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long timeAry[] = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    // Only indices 2 and 3 of the TimeUtils array are shown, next to the minute
                    // and second units. Indices 0 and 1 are never displayed.
                    tv_xinxifei_time.setText(timeAry[2] + "分" + timeAry[3] + "秒内未支付，订单将自动取消。");
                }

                @Override
                public void onFinish() {
                    // Expiry disables the pay row, greys the pay button and posts three refresh
                    // tags. It does not reload this order.
                    tv_xinxifei_time.setText("此订单因长时间未支付，订单已自动取消");
                    ll_status_xinxifei.setClickable(false);
                    tv_pay.setBackgroundColor(getResources().getColor(R.color.color_999));
                    RxBus.getInstance().post("REFRESH_ALL_TRANSPORT", "");
                    RxBus.getInstance().post("REFRESH_WAIT_TRANSPORT", "");
                    RxBus.getInstance().post("REFRESH_HOME_PAGE", "");
                }
            }.start();
        } else {
            // The already-expired path only changes the views and posts no refresh tags.
            tv_xinxifei_time.setText("此订单因长时间未支付，订单已自动取消");
            ll_status_xinxifei.setClickable(false);
            tv_pay.setBackgroundColor(getResources().getColor(R.color.color_999));
        }
    }


    /**
     * Null until the first detail request succeeds, and replaced on every reload. Almost every
     * method here reads it.
     */
    private JYunShuDanContent mBean;

    /**
     * A confirm dialog with the given message. The settings button starts the supplied intent, and
     * cancel only dismisses.
     */
    public void getDialog(String msg, Intent intent) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(msg);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Cancels both countdowns so their ticks and finish callbacks stop updating views or posting
     * refresh tags after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerZhuangche != null) {
            timerZhuangche.cancel();
        }
        if (timer_pay != null) {
            timer_pay.cancel();
        }
    }
}
