/*
 * Shows one transport order from a dispatch listing and lets the driver take it. initView reads
 * transId from the Intent and querry fetches the detail; the response is kept in mBean and
 * initData fills the views from it. mBean stays null until that response arrives, so the click
 * handler returns early until then. Taking the order runs qiangDan, then qiangDan2 posts it, then
 * grabBillPostCheck checks the driver and vehicle data, announces the change over RxBus and closes
 * the screen. The loading countdown timer is the only state shared with onDestroy, which cancels
 * it.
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

/**
 * 调度货源，运输单详情
 */
public class DiaoDuHuoYuanDetailActivity extends BaseActivity {

    @BindView(R.id.tv_yunfei_yufu)
    TextView tv_yunfei_yufu;
    @BindView(R.id.ll_yufu)
    LinearLayout ll_yufu;
    @BindView(R.id.tv_yufu)
    TextView tv_yufu;
    @BindView(R.id.tv_yunshu_num)
    TextView tv_yunshu_num;
    @BindView(R.id.tv_goods_type_desc)
    TextView tvGoodsTypeDesc;
    @BindView(R.id.tv_prod_desc)
    TextView tv_prod_desc;
    @BindView(R.id.tv_jihua)
    TextView tv_jihua;
    @BindView(R.id.tv_status_dis)
    TextView tvStatusDis;
    @BindView(R.id.tv_bill_source)
    TextView tvBillSource;
    @BindView(R.id.tv_gongli)
    TextView tv_gongli;
    @BindView(R.id.tv_publish_no)
    TextView tvPublishNo;
    @BindView(R.id.tv_bill_sender)
    TextView tvBillSender;

    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_weight_can)
    TextView tv_weight_can;
    @BindView(R.id.tv_weight_danwei)
    TextView tv_weight_danwei;

    @BindView(R.id.tv_gettask_place)
    TextView tvGetOrderPlate;// 取货地

    @BindView(R.id.tv_tips1)
    TextView tvPlaceForCollectionTips;

    @BindView(R.id.tv_tips2)
    TextView tvLoadingPlaceTips;
    @BindView(R.id.tv_startplate)
    TextView tvStartPlate;

    @BindView(R.id.tv_start_tips1)
    TextView tvDestinationTips;
    @BindView(R.id.tv_endplate)
    TextView tvEndPlate;

    @BindView(R.id.tv_pickupdate)
    TextView tvPickupDate;
    @BindView(R.id.ll_zhuangche_time)
    View ll_zhuangche_time;
    @BindView(R.id.tv_diaodu)
    View tv_diaodu;
    @BindView(R.id.ll_danjia)
    View ll_danjia;
    TextView tv_danjia;
    @BindView(R.id.ll_beizhu)
    View ll_beizhu;


    //电话
    @BindView(R.id.iv_phone_dial)
    ImageView ivPhoneDial;

    TextView tvRemark;
    View dv;
    @BindView(R.id.linear_remark)
    LinearLayout linearRemark;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;

    /**
     * Created only when the loading deadline is still ahead; stays null otherwise, which onDestroy
     * checks for.
     */
    private CountDownTimer timerZhuangche;


    /**
     * Read once from the "transId" Intent extra; it keys both the detail query and the grab
     * request.
     */
    private String transId;
    /**
     * Holds the last detail response; initData, the click handler and the grab request all read
     * it.
     */
    private JYunShuDanContent mBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diaoduhuoyuan_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("运输单详情");
        transId = getIntent().getStringExtra("transId");
        initCallBack();
        // Runs after the title and transId are set, because the request below sends transId.
        querry();
    }


    private void querry() {
        TransportDetailRequest request = new TransportDetailRequest();
        request.setTransId(transId);

        // The call runs on an io thread and the result comes back on the main thread, so initData
        // may touch views directly.
        ApiRef.getDefault().transportDetail(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<DiaoDuHuoYuanDetailResponse>(mContext) {

                    @Override
                    protected void _onNext(DiaoDuHuoYuanDetailResponse mContactBean) {
                        mBean = mContactBean.getData();
                        initData();
                    }

                    @Override
                    protected void _onError(String msg) {

                    }
                });
    }

    private void initCallBack() {

    }

    private void initData() {
        // Picks text colour, background and label by status code. Code "90" changes only the
        // colour, so the background stays as the layout set it; an unlisted code leaves the status
        // view unchanged.
        if ("00".equals(mBean.getValStatus())) {// 生效状态（00-无效，10/20-生效，30-完成，90-终止）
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
        // The prepaid amount and its label show only for flag "1"; any other value, null included,
        // hides both.
        if ("1".equals(mBean.getPrepayFlag())) {//预付款标识 0-非预付，1-预付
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


        // Joining with an empty string lets non-String values be shown as text.
        tv_yunshu_num.setText("" + mBean.getTransNum());
        tvGoodsTypeDesc.setText("" + mBean.getCatalogName());
        if (!TextUtils.isEmpty(mBean.getProdDesc())) {
            tv_prod_desc.setText("（" + mBean.getProdDesc() + ")");
        }

        // Any publish type other than "1", "2", "3" or "5", null included, falls to the last
        // label.
        if ("1".equals(mBean.getPublishType())) {
            tvBillSource.setText("销售物流");
        } else if ("2".equals(mBean.getPublishType())) {//发布方式（1-发布销售物流单，2-发布采购物流单, 3-发布调拨物流单,5-发布德邦物流单）
            tvBillSource.setText("采购物流");
        } else if ("3".equals(mBean.getPublishType())) {
            tvBillSource.setText("调拨物流");
        } else if ("5".equals(mBean.getPublishType())) {
            tvBillSource.setText("德邦物流");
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
        // The countdown applies only in the two active codes, "10" and "20", and only when a
        // deliver-by time is present; in every other case the countdown row is hidden.
        if ("10".equals(mBean.getValStatus()) || "20".equals(mBean.getValStatus())) {//生效状态下显示装车倒计时
            if (!TextUtils.isEmpty(mBean.getTakeDeliveryDate())) {
                // The time must be a string of digits in epoch milliseconds; Long.parseLong throws
                // on any other text.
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

        if (TextUtils.isEmpty(mBean.getPublishRemark())) {
            ll_beizhu.setVisibility(View.GONE);
        } else {
            ll_beizhu.setVisibility(View.VISIBLE);
            tv_beizhu.setText(mBean.getPublishRemark());
        }

        tvBillSender.setText("" + mBean.getContactPerson());
        tv_gongli.setText("" + StringUtils.strDeleteDecimalPoint(mBean.getEstimateKm(), false));

        // The dispatch button shows only while the order can still be dispatched; the unit price
        // row is hidden in both branches.
        if (isDaiDiaoDu()) {
            tv_diaodu.setVisibility(View.VISIBLE);
            ll_danjia.setVisibility(View.GONE);
        } else {
            tv_diaodu.setVisibility(View.GONE);
            ll_danjia.setVisibility(View.GONE);
        }

        // The total uses the rob weight, while the executable figure uses the delivery weight,
        // which qiangDan also sends by default.
        tv_weight.setText("总量：" + StringUtils.strDeleteDecimalPoint(mBean.getRobWeight(), false) + mBean.getWeightUnit());
        tv_weight_can.setText(StringUtils.strDeleteDecimalPoint(mBean.getDeliveryWeight(), false));
        tv_weight_danwei.setText(mBean.getWeightUnit());
    }

    /**
     * Because && binds tighter than ||, this reads as "10", or "20" with the to-be-dispatched flag
     * "1". Status "10" gives true whatever the flag; "20" with flag "1" gives true; "20" with flag
     * "0" gives false; "30" gives false.
     */
    private boolean isDaiDiaoDu() {
        if ("10".equals(mBean.getValStatus()) ||//生效待调度
                ("20".equals(mBean.getValStatus())) && "1".equals(mBean.getToBeDispatch())) {
            return true;
        }
        return false;
    }

    //开始倒计时
    private void startLoadingTime(final long takeDeliveryDate) {
        // Remaining time is the deadline minus the current clock. A deadline 5000 ms ahead gives
        // 5000 and starts a timer; one already past gives zero or less and shows the fixed
        // deadline text at once.
        long timeLong = takeDeliveryDate - System.currentTimeMillis();
        if (timeLong > 0) {
            // Ticks about once per second over the remaining span, so the displayed minutes can
            // lag by up to a second.
            timerZhuangche = new CountDownTimer(timeLong, 1000) {
                @Override
                public void onTick(long l) {
                    // Indexes 0, 1 and 2 of the array are shown next to the day, hour and minute
                    // labels; any later entries are not shown.
                    long[] minutesFormat = TimeUtils.getReduceDayHourMinitusSecond(l);
                    long hour = minutesFormat[1];
                    tvPickupDate.setText(Html.fromHtml("装车倒计时：\n<font color=\"#f05252\">" + minutesFormat[0] + "</font>"
                            + " 天 <font color=\"#f05252\">" + hour + "</font> 时 <font color=\"#f05252\">" + minutesFormat[2] + "</font> 分"));
                }

                @Override
                public void onFinish() {
                    // When the timer runs out, the countdown is swapped for the same fixed
                    // deadline text the else branch shows.
                    tvPickupDate.setText("装车截止时间：\n" + TimeUtils.getTimeString(takeDeliveryDate));
                }
            };

            timerZhuangche.start();
        } else {
            tvPickupDate.setText("装车截止时间：\n" + TimeUtils.getTimeString(takeDeliveryDate));
        }
    }

    @OnClick({R.id.iv_phone_dial,
            R.id.tv_diaodu
    })
    public void onViewClicked(View view) {
        // Guards both buttons until the detail has loaded, since each one reads fields of mBean.
        if (mBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_phone_dial:
                call(mBean.getContactMobile());
                break;
            case R.id.tv_diaodu:
                qiangDan();
                break;
        }
    }

    /**
     * Builds the grab request from transId and the order quantity, then picks the weight. Flag "1"
     * lets the driver enter a weight in a dialog; any other value sends the delivery weight
     * straight away.
     */
    private void qiangDan() {
        final QTransportRequest request = new QTransportRequest();
        request.setTransId(transId);
        request.setDispatchQty(mBean.getQty());
        if ("1".equals(mBean.getRobDeliveryFlag())) {
            DiaoDuDanHuoYuanDialog dialog = new DiaoDuDanHuoYuanDialog(mContext);
            dialog.setListener(new DiaoDuDanHuoYuanDialog.ClickListener() {
                @Override
                public void agreeClick(String weight) {
                    // The request is final so this callback can finish it with the entered weight
                    // and send it.
                    request.setDispatchWeight(weight);
                    qiangDan2(request);
                }
            });
        } else {
            //默认是可执行重量
            request.setDispatchWeight(mBean.getDeliveryWeight());
            qiangDan2(request);
        }
    }

    /**
     * Posts the grab request; on success it shows a toast, signals listeners by RxBus and starts
     * the follow-up check using the delivery id from the response.
     */
    private void qiangDan2(QTransportRequest request) {
        ApiRef.getDefault().qTransport(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<QTransportResposeBean>(mContext) {
                    @Override
                    protected void _onNext(QTransportResposeBean transportResposeBean) {
                        CommonUtil.showSingleToast("抢单成功");
                        // Sends the event name with an empty payload; listeners react to the name
                        // alone.
                        RxBus.getInstance().post("DIAODUHUOYUAN_QIANGDAN_SUCCESS", "");
                        grabBillPostCheck(transportResposeBean.getData().getDeliveryId());

                    }

                    @Override
                    protected void _onError(String msg) {
                    }
                });
    }

    /**
     * Asks the server whether driver and vehicle data are complete for the new delivery. Value "0"
     * shows a dialog; any other value, null included, signals the in-transit list and closes at
     * once.
     */
    private void grabBillPostCheck(String deliveryId) {
        ApiRef.getDefault().grabBillPostCheck(CommonUtil.getRequestBody(new GraBillCheckRequest(deliveryId)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<GraBillCheckResponse>(mContext) {
                    @Override
                    protected void _onNext(GraBillCheckResponse billCheckResponse) {
                        if (TextUtils.equals(billCheckResponse.getData().getDriverAndVehicleInfoPerfect(), "0")) {//车辆信息不完整
                            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                            builder.setContent(billCheckResponse.getData().getDriverAndVehicleInfoDescription());
                            // This button opens the credentials screen but leaves this one open
                            // and sends no list event.
                            builder.setNegativeButton("立即更换", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, UpdateCredentialsActivity.class);
                                    startActivity(intent);
                                }
                            });
                            // Choosing later behaves the same as the complete-data branch: it
                            // signals the list and finishes.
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
                            //通知运输中列表并关闭页面
                            RxBus.getInstance().post("TO_DISPATCH__YUNSHUZHONG_LIST", "");
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {

                    }
                });
    }

    /**
     * An empty or null number only shows a toast. Otherwise the user must confirm first, and
     * ACTION_DIAL then opens the dialer with the number filled in, without placing the call.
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

    /**
     * Shows the given message with a cancel button and a settings button; only the settings button
     * starts the given Intent, and it does so before the dialog closes.
     */
    public void getDialog(String string, final Intent intent) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(string);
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
        // Stops the countdown so its ticks don't keep writing into the views of a destroyed
        // screen; the check covers the case where no timer was started.
        if (timerZhuangche != null) {
            timerZhuangche.cancel();
        }
    }
}
