package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.belrovio.util.TimeUtils;
import com.google.gson.Gson;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.LocationMessage;
import com.dorbelia.tma.goods.bean.ref.requestbean.PausePayRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryRuleShowResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_D_Response;
import com.dorbelia.tma.goods.utils.DateTimeDialogOnlyYMD;
import com.dorbelia.tma.goods.utils.PermissionUtil;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import com.dorbelia.tma.goods.widget.dialog.PausePayDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.dorbelia.tma.goods.widget.dialog.YunFei_D_Dialog;
import java.util.ArrayList;
import java.util.List;

public class DispatchListDetailActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {
    TextView tv_weight_danwei;
    TextView tv_qty;
    LinearLayout ll_weight_zhuangche;
    LinearLayout ll_zhuangche_pic;
    LinearLayout ll_weight_shouhuo;
    LinearLayout ll_shouhuo_pic;
    TextView tv_chakanhuidan_2;
    TextView tv_chakanbangdan;
    TextView tv_chakanhuidan_1;
    TextView tv_chakanhuidan_3;
    TextView tv_shangchuanhuidan_agin;
    TextView mTvPlanDate;
    TextView tv_estimateApproachTime;
    TextView tv_xinxifei_time;
    TextView tv_xinxifei_price;
    TextView tv_chexiaodingdan_time;
    View ll_status_xinxifei;
    LinearLayout ll_cancel_order;
    private int GPS_CODE = 8;
    private DDisPatchContent mBean;
    private DeliveryRuleShowResponse mDeliveryRuleShowResponse;
    private boolean ll_zhuangche_pic_show;
    private boolean ll_shouhuo_pic_show;
    private CountDownTimer timerZhuangche, timerPaidui, timer_pay, timerCancle;
    private LocationMessage locationMessage;

    /**
     * 运费弹窗
     */
    private void showFreightDialog(QueryPayBill_D_Response.DataBean data) {
        YunFei_D_Dialog.Builder builder = new YunFei_D_Dialog.Builder(mContext);
        builder.setmBean(data).setListener(new YunFei_D_Dialog.MyItemClickListener() {
            @Override
            public void pausePay() {
                showPausePayDialog();
            }

            @Override
            public void yunFeiXaingQing() {
                Intent intent = new Intent(mContext, DYunFeiDetailActivity.class);
                intent.putExtra("carrierType", mBean.getCarrierType());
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
     * @function 暂不支付弹窗
     */
    private void showPausePayDialog() {
        PausePayDialog dialog = new PausePayDialog();
        dialog.show(mContext);
        dialog.setListener(new PausePayDialog.AgreeClickListener() {
            @Override
            public void agreeClick(String reason) {
                // The entered reason is sent together with the delivery id. Nothing is done here
                // on failure beyond what RxSubscriber itself does.
                ApiRef.getDefault().deliveryPausePay(CommonUtil.getRequestBody(new PausePayRequest(mBean.getDeliveryId(),
                        reason))).compose(RxSchedulers.<BaseResposeBean>io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("暂不支付申请提交成功!");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
            }
        });
    }


    /**
     * 查看磅单图片
     */
    private void showPictureBangDanDialog() {
        // Nothing opens when the list is empty. Each stored entry gets the picture host put in
        // front of it before preview.
        if (mBean.getBdPicUrlList().size() > 0) {
            List<String> bdPicUrlList = mBean.getBdPicUrlList();
            ArrayList<String> picUrl = new ArrayList<>();
            for (int i = 0; i < bdPicUrlList.size(); i++) {
                String url = ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + bdPicUrlList.get(i);
                picUrl.add(url);
            }
            ImagePreview.getInstance()
                    .setContext(mContext)

                    // 显示关闭按钮
                    .setShowCloseButton(true)
                    // 可以拖拽关闭
                    .setEnableDragClose(true)
                    // 不显示下载按钮
                    .setShowDownButton(false)
                    .setImageList(picUrl)

                    // 开始预览
                    .start();
        }
    }

    /**
     * @function 查看电子回单
     */
    private void showPictureHuidanDialog() {
        if (mBean.getPicUrlList().size() > 0) {
            List<String> picUrlList = mBean.getPicUrlList();
            ArrayList<String> picUrl = new ArrayList<>();
            for (int i = 0; i < picUrlList.size(); i++) {
                String url = ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + picUrlList.get(i);
                picUrl.add(url);
            }
            ImagePreview.getInstance()
                    .setContext(mContext)

                    // 显示关闭按钮
                    .setShowCloseButton(true)
                    // 可以拖拽关闭
                    .setEnableDragClose(true)
                    // 不显示下载按钮
                    .setShowDownButton(false)
                    .setImageList(picUrl)

                    // 开始预览
                    .start();

        }
    }


    /**
     * @function 拨打电话窗口
     */
    private void showPhoneDialog(String phoneNo) {
        // A null or empty number shows a toast, and no dialog is built.
        if (TextUtils.isEmpty(phoneNo)) {
            CommonUtil.showSingleToast("抱歉，暂无联系方式");
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确定拨打电话吗？");
        // Here the negative slot holds the confirm action and the positive slot holds cancel. Keep
        // each label with its handler if the slots are swapped.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent data = new Intent(Intent.ACTION_DIAL);
                Uri telUri = Uri.parse("tel:" + phoneNo);
                data.setData(telUri);
                startActivity(data);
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
     * @param save 装车截止时间（毫秒时间戳）
     * @function 装车时间倒计时
     */
    private void startLoadingTime(final long save) {
        // The argument is an absolute deadline, so the remaining time is the deadline minus now.
        // If the deadline has already passed, no timer starts and the deadline is shown as plain
        // text.
        long reduceTime = save - System.currentTimeMillis();
        if (reduceTime > 0) {
            timerZhuangche = new CountDownTimer(reduceTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long[] tick = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    if (mTvPlanDate != null) {
                        // Only days, hours and minutes are shown, so the text visibly changes once
                        // a minute even though ticks come every second.
                        mTvPlanDate.setText(Html.fromHtml("装车倒计时：<font color=\"#f05252\">" + tick[0] + "</font> 天 <font color=\"#f05252\">" + tick[1] + "</font> 时 <font color=\"#f05252\">" + tick[2] + "</font> 分"));
                    }
                }

                @Override
                public void onFinish() {
                    if (mTvPlanDate != null) {
                        mTvPlanDate.setText("装车截止时间：" + TimeUtils.getTimeString(save));
                    }
                }
            }.start();
        } else {
            if (mTvPlanDate != null) {
                mTvPlanDate.setText("装车截止时间：" + TimeUtils.getTimeString(save));
            }
        }
    }


    /**
     * @param save 可撤销订单的截止时间（毫秒时间戳）
     * @function 取消订单倒计时
     */
    private void startCeXiaoDingDanTime(long save) {
        // The previous timer is stopped first, so two timers never write the countdown text or
        // hide the cancel row at the same time.
        if (timerCancle != null) {
            timerCancle.cancel();
        }

        long reduceTime = save - System.currentTimeMillis();
        timerCancle = new CountDownTimer(reduceTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long[] tick = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                if (tv_chexiaodingdan_time != null) {
                    tv_chexiaodingdan_time.setText(Html.fromHtml("倒计时：<font color=\"#f05252\">" + tick[2] + "</font> 分 <font color=\"#f05252\">" + tick[3] + "</font> 秒"));
                }
            }

            @Override
            public void onFinish() {
                // When the cancel window runs out, the cancel-order entry is removed from view.
                if (ll_cancel_order != null) {
                    ll_cancel_order.setVisibility(View.GONE);

                }

            }
        }.start();

    }

    /**
     * @function 预计进场等待时间倒计时
     */
    private void startEstimateWaitTime(long estimatedArrivalDate) {
        if (timerPaidui != null) {
            timerPaidui.cancel();
        }

        // Unlike the loading and cancel timers, this value is used directly as the remaining
        // milliseconds and is not taken from the current time.
        long reduceTime = estimatedArrivalDate;

        if (reduceTime > 0) {
            timerPaidui = new CountDownTimer(reduceTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long[] tick = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    // The day part tick[0] is not shown here, only hours and minutes.
                    tv_estimateApproachTime.setText(tick[1] + "时" + tick[2] + "分钟后");
                }
                @Override
                public void onFinish() {
                    tv_estimateApproachTime.setText("已到预计进场时间");

                }
            }.start();
        } else {
            // Zero or negative means no estimate is available, so a fixed waiting message is shown
            // and no timer runs.
            tv_estimateApproachTime.setText("等待进场通知");

        }
    }

    /**
     * @param save 剩余支付时长（秒）
     * @function 信息费倒计时
     */
    private void  startPayTime(long save) {
        // The argument is a count of seconds, while CountDownTimer takes milliseconds. For
        // example, 900 seconds becomes 900000 ms, and ticks then fall once per second.
        long reduceTime = save * 1000;
        // Zero or negative remaining time skips the timer and shows the auto-cancelled state at
        // once. The else branch and onFinish set the same three things and must be kept in step.
        if (reduceTime > 0) {
            timer_pay = new CountDownTimer(reduceTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long[] tick = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    tv_xinxifei_time.setText(tick[2] + "分" + tick[3] + "秒内未支付，订单将自动取消。");
                }

                @Override
                public void onFinish() {
                    tv_xinxifei_time.setText("此订单因长时间未支付，订单已自动取消");
                    ll_status_xinxifei.setClickable(false);
                    tv_xinxifei_price.setBackgroundColor(getResources().getColor(R.color.color_999));

                }
            }.start();
        } else {
            tv_xinxifei_time.setText("此订单因长时间未支付，订单已自动取消");
            ll_status_xinxifei.setClickable(false);
            tv_xinxifei_price.setBackgroundColor(getResources().getColor(R.color.color_999));

        }
    }

    /**
     * @function 根据标志显示或隐藏重量、凭证和单据入口
     */
    private void disPlayFlag(String orderStatus) {
        // Status "0" hides every weight, voucher and document entry, whatever the other flags say.
        if ("0".equals(orderStatus)) {
            tv_weight_danwei.setVisibility(View.GONE);
            tv_qty.setVisibility(View.GONE);

            ll_weight_zhuangche.setVisibility(View.GONE);
            ll_zhuangche_pic.setVisibility(View.GONE);
            ll_weight_shouhuo.setVisibility(View.GONE);
            ll_shouhuo_pic.setVisibility(View.GONE);

            tv_chakanhuidan_2.setVisibility(View.GONE);

            tv_chakanbangdan.setVisibility(View.GONE);
            tv_chakanhuidan_1.setVisibility(View.GONE);
            tv_chakanhuidan_3.setVisibility(View.GONE);
            tv_shangchuanhuidan_agin.setVisibility(View.GONE);
        } else {

            //显示重量件数
            tv_weight_danwei.setVisibility(View.VISIBLE);
            tv_qty.setVisibility(View.VISIBLE);

            //装车重量
            if (("30".equals(mBean.getValStatus()) || "90".equals(mBean.getValStatus())) && "1".equals(mDeliveryRuleShowResponse.getData().getTruckLoadingWeightShowFlag())) {
                ll_weight_zhuangche.setVisibility(View.VISIBLE);
            } else {
                ll_weight_zhuangche.setVisibility(View.GONE);
            }

            //装车凭证
            if (ll_zhuangche_pic_show){
                ll_zhuangche_pic.setVisibility(View.VISIBLE);
            }else {
                ll_zhuangche_pic.setVisibility(View.GONE);
            }


            // Received weight is shown only for valStatus 90, which is narrower than the loading
            // weight check above.
            if ("90".equals(mBean.getValStatus())
                    && "1".equals(mDeliveryRuleShowResponse.getData().getTakeDeliveryWeightShowFlag())) {
                ll_weight_shouhuo.setVisibility(View.VISIBLE);
            } else {
                ll_weight_shouhuo.setVisibility(View.GONE);
            }

            if (ll_shouhuo_pic_show){
                ll_shouhuo_pic.setVisibility(View.VISIBLE);
            }else {
                ll_shouhuo_pic.setVisibility(View.GONE);
            }

            tv_chakanhuidan_2.setVisibility(View.VISIBLE);


            //显示磅单
            if (mBean.getBdPicUrlList() != null && mBean.getBdPicUrlList().size() > 0) {
                tv_chakanbangdan.setVisibility(View.VISIBLE);
            } else {
                tv_chakanbangdan.setVisibility(View.GONE);
            }

            //显示电子回单
            if (mBean.getPicUrlList() != null && mBean.getPicUrlList().size() > 0) {
                tv_chakanhuidan_1.setVisibility(View.VISIBLE);
            } else {
                tv_chakanhuidan_1.setVisibility(View.GONE);
            }

            tv_chakanhuidan_3.setVisibility(View.VISIBLE);
            tv_shangchuanhuidan_agin.setVisibility(View.VISIBLE);
        }
    }


    public interface TransitClickListener {
        public void transit(String incomingBillNo, String deliveryCode);
    }

    /**
     * 检查GPS是否已经开启，未开启时弹窗引导去设置
     *
     * @param mtag 0 为普通提示，其他为收货时的提示
     * @return GPS是否已开启
     */
    private boolean checkGpsIsOn(int mtag) {

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a phone with network location alone counts as off.
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {/*未开启GPS*/
            BasicDialog dialog = new BasicDialog(mContext);
            dialog.hideTitle();
            if (mtag == 0) {
                dialog.setMyContent("GPS位置未开启，前去开启");
            } else {
                dialog.setMyContent("未能获取到您的位置不能收货，请检查手机定位是否打开");
            }
            dialog.setListener(new BasicDialog.ClickListener() {
                @Override
                public void agreeClick() {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // This flag starts the settings screen in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // Some devices have no location settings screen, so the general settings
                        // screen is tried next. If that also fails, the error is swallowed.
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });

            dialog.show();

        }
        // The result is the state at the time of the check. Turning GPS on from the dialog does
        // not change it, so callers have to check again.
        return ok;
    }

    /**
     * 请求定位权限
     */
    private void checkPersissionGps() {
        PermissionUtil permissionUtil = new PermissionUtil(mContext);
        // GPS_CODE is the request code that identifies this permission result.
        permissionUtil.requestLocationPermission(GPS_CODE);
    }

    private void getLocation() {
        // The last location is kept as JSON under the "location" key. When nothing is stored, an
        // empty LocationMessage is used, so locationMessage is never left null by this method.
        String mes = (String) SPUtils.get("location", "");
        if (!TextUtils.isEmpty(mes)) {
            Gson gson = new Gson();
            locationMessage = gson.fromJson(mes, LocationMessage.class);

        } else {

            locationMessage = new LocationMessage();

        }

    }

}
