/*
 * Shows one transfer record, lets the user call its contact, and lets the user claim it for
 * dispatch. initView reads transferId from the launching Intent and calls querry. querry fetches
 * the detail, stores it in mBean and transId, then has initData fill the views and start the
 * loading countdown. A tap on tv_diaodu goes qiangDan, then qiangDan2, then grabBillPostCheck,
 * which either asks the user to update credentials or broadcasts a list refresh and closes. mBean
 * stays null until the detail arrives, so click handling waits for it. onDestroy cancels the
 * countdown timer.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.GraBillCheckRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.QTransportRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.TransportDetailRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DiaoDuHuoYuanDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GraBillCheckResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.QTransportResposeBean;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.UpdateCredentialsActivity;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.dialog.DiaoDuDanHuoYuanDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

public class ZhongZhuanDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yunshu_num)
    TextView tv_yunshu_num;
    @BindView(R.id.tv_status_dis)
    TextView tvStatusDis;
    @BindView(R.id.tv_goods_type_desc)
    TextView tvGoodsTypeDesc;
    @BindView(R.id.tv_prod_desc)
    TextView tv_prod_desc;
    @BindView(R.id.tv_bill_source)
    TextView tvBillSource;
    @BindView(R.id.tv_publish_no)
    TextView tvPublishNo;
    @BindView(R.id.tv_pickup_date)
    TextView tvPickupDate;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.linear_remark)
    LinearLayout linearRemark;
    @BindView(R.id.tv_bill_sender)
    TextView tvBillSender;
    @BindView(R.id.iv_phone_dial)
    ImageView ivPhoneDial;
    @BindView(R.id.tv_place_for_collection_tips)
    TextView tvPlaceForCollectionTips;
    @BindView(R.id.tv_get_order_plate)
    TextView tvGetOrderPlate;
    @BindView(R.id.tv_loading_place_tips)
    TextView tvLoadingPlaceTips;
    @BindView(R.id.tv_start_plate)
    TextView tvStartPlate;
    @BindView(R.id.tv_destination_tips)
    TextView tvDestinationTips;
    @BindView(R.id.tv_end_plate)
    TextView tvEndPlate;
    @BindView(R.id.tv_gongli)
    TextView tv_gongli;
    @BindView(R.id.tv_diaodu)
    View tv_diaodu;
    @BindView(R.id.ll_danjia)
    View ll_danjia;
    @BindView(R.id.tv_danjia)
    TextView tv_danjia;
    @BindView(R.id.ll_beizhu)
    View ll_beizhu;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.dv)
    View dv;
    @BindView(R.id.ll_zhuangche_time)
    View ll_zhuangche_time;
    @BindView(R.id.tv_yunfei_yufu)
    TextView tv_yunfei_yufu;
    @BindView(R.id.ll_yufu)
    LinearLayout ll_yufu;
    @BindView(R.id.tv_yufu)
    TextView tv_yufu;
    @BindView(R.id.tv_jihua)
    TextView tv_jihua;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_weight_can)
    TextView tv_weight_can;
    @BindView(R.id.tv_weight_danwei)
    TextView tv_weight_danwei;

    /**
     * Created only when the loading deadline is still in the future; onDestroy cancels it so ticks
     * stop writing to tvPickupDate after the screen is gone.
     */
    private CountDownTimer timerZhuangche;

    /**
     * Null until the transferDetail response arrives; initData and the claim path read it without
     * checks, so they must run after it is set.
     */
    private JYunShuDanContent mBean;
    /**
     * Taken from the detail response rather than the Intent; qiangDan sends it together with
     * transferId.
     */
    private String transId;
    private String transferId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diaoduhuoyuan_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tvTitle.setText("中转单详情");
        // Must be read before querry, because the detail request is built from it.
        transferId = getIntent().getStringExtra("transferId");
        initCallBack();
        querry();
    }

    /**
     * Posts the transfer id to transferDetail; io_main runs the call off the main thread and
     * delivers _onNext on it, where view updates are allowed.
     */
    private void querry() {
        TransportDetailRequest request = new TransportDetailRequest();
        request.setTransferId(transferId);
        ApiRef.getDefault()
                .transferDetail(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<DiaoDuHuoYuanDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(DiaoDuHuoYuanDetailResponse diaoDuHuoYuanDetailResponse) {
                        // mBean has to be assigned before initData, which reads every field from
                        // it.
                        mBean = diaoDuHuoYuanDetailResponse.getData();
                        transId = mBean.getTransId();
                        initData();
                    }

                    // Nothing happens here beyond what RxSubscriber itself does; mBean stays null,
                    // so onViewClicked keeps returning early.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void initCallBack() {
    }

    /**
     * Maps valStatus to a badge. "00" gives grey, "10" or "20" give yellow, "30" gives blue, and
     * "90" gives red text with the background left unchanged. Any other code, including null,
     * leaves the badge as the layout defines it.
     */
    private void initData() {
        if ("00".equals(mBean.getValStatus())) {
            tvStatusDis.setTextColor(mContext.getResources().getColor(R.color.color_999));
            tvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            tvStatusDis.setText("无效");
        } else if ("10".equals(mBean.getValStatus()) || "20".equals(mBean.getValStatus())) {
            tvStatusDis.setTextColor(mContext.getResources().getColor(R.color.yellow_ff));
            tvStatusDis.setBackgroundResource(R.drawable.bg_box_yello_f2_rad3);
            tvStatusDis.setText("生效");
        } else if ("30".equals(mBean.getValStatus())) {
            tvStatusDis.setTextColor(mContext.getResources().getColor(R.color.blue_52));
            tvStatusDis.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
            tvStatusDis.setText("完成");
        } else if ("90".equals(mBean.getValStatus())) {
            tvStatusDis.setTextColor(mContext.getResources().getColor(R.color.red_ff1));
            tvStatusDis.setText("终止");
        }
        // The prepaid amount and its label appear only when prepayFlag is "1"; the amount is
        // formatted by StringUtils.strDeleteDecimalPoint with a currency suffix added.
        if ("1".equals(mBean.getPrepayFlag())) {
            tv_yunfei_yufu.setText(StringUtils.strDeleteDecimalPoint(mBean.getPrepayAmount(), false) + "元");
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
        // Concatenating with "" turns any value into text, so a null getter shows the literal text
        // null.
        tv_yunshu_num.setText(mBean.getTransNum() + "");
        tvGoodsTypeDesc.setText(mBean.getCatalogName() + "");
        // When prodDesc is empty or null, setText is skipped and the view keeps its layout text.
        if (!TextUtils.isEmpty(mBean.getProdDesc())) {
            tv_prod_desc.setText("（" + mBean.getProdDesc() + ")");
        }
        // publishType "1", "2", "3" and "5" each get their own source label. Every other value,
        // including "4" and null, falls through to the platform label.
        if ("1".equals(mBean.getPublishType())) {
            tvBillSource.setText("销售物流");
        } else if ("2".equals(mBean.getPublishType())) {
            tvBillSource.setText("采购物流");
        } else if ("3".equals(mBean.getPublishType())) {
            tvBillSource.setText("调拨物流");
        } else if ("5".equals(mBean.getPublishType())) {
            tvBillSource.setText("德邦物流");
        } else {
            tvBillSource.setText("平台物流");
        }
        tvPublishNo.setText(mBean.getPublishNum() + "");
        // Each address is set only when it is non-empty, so a missing value keeps the layout
        // placeholder.
        if (!TextUtils.isEmpty(mBean.getBillPlate())) {
            tvGetOrderPlate.setText(mBean.getBillPlate());
        }
        if (!TextUtils.isEmpty(mBean.getStartPlate())) {
            tvStartPlate.setText(mBean.getStartPlate());
        }
        if (!TextUtils.isEmpty(mBean.getEndPlate())) {
            tvEndPlate.setText(mBean.getEndPlate());
        }
        // The countdown row appears only for status "10" or "20" with a deadline present. The
        // deadline is parsed as epoch milliseconds, and a non-numeric string throws
        // NumberFormatException.
        if ("10".equals(mBean.getValStatus()) || "20".equals(mBean.getValStatus())) {
            if (!TextUtils.isEmpty(mBean.getTakeDeliveryDate())) {
                startLoadingTime(Long.parseLong(mBean.getTakeDeliveryDate()));
                dv.setVisibility(View.VISIBLE);
                ll_zhuangche_time.setVisibility(View.VISIBLE);
            } else {
                dv.setVisibility(View.GONE);
                ll_zhuangche_time.setVisibility(View.GONE);
            }
        } else {
            dv.setVisibility(View.GONE);
            ll_zhuangche_time.setVisibility(View.GONE);
        }
        // The remark row is hidden when publishRemark is empty or null.
        if (TextUtils.isEmpty(mBean.getPublishRemark())) {
            ll_beizhu.setVisibility(View.GONE);
        } else {
            ll_beizhu.setVisibility(View.VISIBLE);
            tv_beizhu.setText(mBean.getPublishRemark());
        }

        tvBillSender.setText(mBean.getContactPerson() + "");
        tv_gongli.setText(StringUtils.strDeleteDecimalPoint(mBean.getEstimateKm(), false) + "");
        // Only tv_diaodu depends on isDaiDiaoDu; ll_danjia is hidden in both branches.
        if (isDaiDiaoDu()) {
            tv_diaodu.setVisibility(View.VISIBLE);
            ll_danjia.setVisibility(View.GONE);
        } else {
            tv_diaodu.setVisibility(View.GONE);
            ll_danjia.setVisibility(View.GONE);
        }
        // Shows the total (robWeight) with its unit, and shows deliveryWeight and the unit in
        // separate views.
        tv_weight.setText("总量：" + StringUtils.strDeleteDecimalPoint(mBean.getRobWeight(), false) + mBean.getWeightUnit());
        tv_weight_can.setText(StringUtils.strDeleteDecimalPoint(mBean.getDeliveryWeight(), false));
        tv_weight_danwei.setText(mBean.getWeightUnit());
    }

    /**
     * True for every status "10" record, and for status "20" only when toBeDispatch is "1". For
     * example, status "20" with toBeDispatch "0" gives false, which hides the dispatch button.
     */
    private boolean isDaiDiaoDu() {
        boolean freight = "10".equals(mBean.getValStatus())
                || ("20".equals(mBean.getValStatus()) && "1".equals(mBean.getToBeDispatch()));
        return freight;
    }

    /**
     * hc is the time left in milliseconds. For a deadline 90000 ms ahead, a 90 s timer ticks every
     * 1000 ms. When hc is zero or negative, no timer is made and the absolute deadline is shown at
     * once.
     */
    private void startLoadingTime(final long takeDeliveryDate) {
        long hc = takeDeliveryDate - System.currentTimeMillis();
        if (hc > 0) {
            timerZhuangche = new CountDownTimer(hc, 1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    // The first three entries of the returned array are shown as days, hours and
                    // minutes, each number wrapped in a coloured font tag.
                    long[] times = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    tvPickupDate.setText(Html.fromHtml("装车倒计时：" + "\n" + "<font color=\"#f05252\">" + times[0]
                            + "</font>" + " 天 " + "<font color=\"#f05252\">" + times[1]
                            + "</font>" + " 时 " + "<font color=\"#f05252\">" + times[2]
                            + "</font>" + " 分"));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the text switches to the same absolute-deadline
                    // line the expired branch shows.
                    tvPickupDate.setText("装车截止时间：" + "\n" + TimeUtils.getTimeString(takeDeliveryDate));
                }
            }.start();
        } else {
            tvPickupDate.setText("装车截止时间：" + "\n" + TimeUtils.getTimeString(takeDeliveryDate));
        }
    }

    /**
     * Both actions read mBean. A tap before the detail has loaded is ignored.
     */
    @OnClick({R.id.iv_phone_dial, R.id.tv_diaodu})
    public void onViewClicked(View view) {
        if (mBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_phone_dial://打电话
                call(mBean.getContactMobile());
                break;
            case R.id.tv_diaodu:
                qiangDan();
                break;
        }
    }

    /**
     * Builds the claim with both ids, the bean's qty and dispatchType "4". request is final so the
     * dialog listener can fill in the weight later. When robDeliveryFlag is "1", the weight comes
     * from DiaoDuDanHuoYuanDialog's agreeClick; otherwise it is the bean's deliveryWeight.
     */
    private void qiangDan() {
        final QTransportRequest request = new QTransportRequest();
        request.setTransId(transId);
        request.setTransferId(transferId);
        request.setDispatchQty(mBean.getQty());
        request.setDispatchType("4");
        if ("1".equals(mBean.getRobDeliveryFlag())) {
            DiaoDuDanHuoYuanDialog dialog = new DiaoDuDanHuoYuanDialog(mContext);
            dialog.setListener(new DiaoDuDanHuoYuanDialog.ClickListener() {
                @Override
                public void agreeClick(String weight) {
                    request.setDispatchWeight(weight);
                    qiangDan2(request);
                }
            });
        } else {
            request.setDispatchWeight(mBean.getDeliveryWeight());
            qiangDan2(request);
        }
    }

    /**
     * Sends the claim. On success it shows a toast, posts DIAODUHUOYUAN_QIANGDAN_SUCCESS on RxBus
     * for subscribers elsewhere, then starts the post-check. Errors leave the screen open.
     */
    private void qiangDan2(QTransportRequest request) {
        ApiRef.getDefault()
                .qTransport(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<QTransportResposeBean>(mContext) {
                    @Override
                    protected void _onNext(QTransportResposeBean bean) {
                        CommonUtil.showSingleToast("抢单成功");
                        RxBus.getInstance().post(
                                "DIAODUHUOYUAN_QIANGDAN_SUCCESS", "");
                        // Expects the response to carry data with a deliveryId; the post-check is
                        // keyed by it.
                        grabBillPostCheck(bean.getData().getDeliveryId());
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Runs after a successful claim. When DriverAndVehicleInfoPerfect equals "0", a dialog shows
     * the server's description. Its negative button opens UpdateCredentialsActivity and keeps this
     * screen open; its positive button broadcasts TO_DISPATCH__YUNSHUZHONG_LIST and finishes. Any
     * other value, including null, broadcasts and finishes straight away.
     */
    private void grabBillPostCheck(String deliveryId) {
        ApiRef.getDefault()
                .grabBillPostCheck(CommonUtil.getRequestBody(new GraBillCheckRequest(deliveryId)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<GraBillCheckResponse>(mContext) {
                    @Override
                    protected void _onNext(final GraBillCheckResponse response) {
                        if (TextUtils.equals(response.getData().getDriverAndVehicleInfoPerfect(), "0")) {
                            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                            builder.setContent(response.getData().getDriverAndVehicleInfoDescription());
                            builder.setNegativeButton("立即更换", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, UpdateCredentialsActivity.class);
                                    startActivity(intent);
                                }
                            });
                            builder.setPositiveButton("稍后再说", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    RxBus.getInstance().post("TO_DISPATCH__YUNSHUZHONG_LIST", "");
                                    finish();
                                }
                            });
                            builder.create().show();
                        } else {
                            RxBus.getInstance().post("TO_DISPATCH__YUNSHUZHONG_LIST", "");
                            finish();
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * A null or empty number only shows a toast. Otherwise a confirm dialog comes first, with the
     * confirm action on the negative button. ACTION_DIAL opens the dialer with the number filled
     * in and does not place the call itself.
     */
    private void call(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showSingleToast("抱歉，暂无联系方式");
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent("确定拨打电话吗？");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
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
    }

    /**
     * Shows msg with a cancel button and a settings button; only the settings button starts the
     * caller's Intent.
     */
    public void getDialog(String msg, final Intent intent) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers screens where no countdown was started, for example an expired
        // deadline or a detail that never loaded.
        if (timerZhuangche != null) {
            timerZhuangche.cancel();
        }
    }
}
