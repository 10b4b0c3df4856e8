package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belrovio.base.BaseActivity;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryRuleShowResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.CueillirCardInfoActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.DriverBindCardTipsActivity;
import com.dorbelia.tma.goods.utils.DateTimeDialogOnlyYMD;

/**
 * Detail screen for one dispatch. Each initStatus method sets the status label's text, text color
 * and background together, then shows or hides the panels for that status.
 */
public class DispatchListDetailActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {

    private String deliveryId;
    LinearLayout ll_cancel_order;
    LinearLayout ll_card_notice;
    LinearLayout ll_status_90_2;
    View ll_status_xinxifei;
    View ll_stop;
    View ll_xinxifei_time;
    View ll_yinhangka;
    /**
     * Read by the status methods alongside the bean they receive as a parameter.
     */
    private DDisPatchContent mBean;
    private DeliveryRuleShowResponse mDeliveryRuleShowResponse;
    LinearLayout mLlStatus10;
    LinearLayout mLlStatus20;
    LinearLayout mLlStatus30;
    LinearLayout mLlStatus90_1;
    LinearLayout mLlStatus90_3;
    TextView mTvEnsureOrder20;
    TextView mTvOffer;
    TextView mTvStatusDis;
    TextView tv_card_notice;
    TextView tv_chakanbangdan;
    TextView tv_chakanhuidan_1;
    TextView tv_chexiaodingdan_time;
    TextView tv_shangchuanhuidan_20;
    TextView tv_shangchuanhuidan_30;
    TextView tv_shangchuanhuidan_agin;
    TextView tv_stop_reason;
    TextView tv_xinxifei_price;
    TextView tv_xinxifei_time;
    /**
     * Starts at 0, so the first tap always passes the 3000 ms check: the current time in
     * milliseconds is far larger.
     */
    private long lastFullClickTime = 0;

    private void initMapData(DDisPatchContent bean) {

    }

    private void oneselfAndFive(String showProfitFlag, String showProfitHint) {
        // TextUtils.equals accepts null, so a null flag hides the notice. A null hint is
        // concatenated as the text null.
        if (TextUtils.equals(showProfitFlag, "1")) {
            ll_card_notice.setVisibility(View.VISIBLE);
            tv_card_notice.setText("注：" + showProfitHint);
        } else {
            ll_card_notice.setVisibility(View.GONE);
        }
    }

    /**
     * Sets only the label. No panel visibility is touched.
     */
    private void initStatus08() {
        mTvStatusDis.setText("待确认");
        mTvStatusDis.setTextColor(getResources().getColor(R.color.yellow_ff));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_yello_ff_rad3);
    }

    private void initStatus90(DDisPatchContent bean) {

        // The label comes from mBean's settle status. Pay bill status picks between "30", "10" and
        // "20" only when settle status is "1". Any other pay status, including null, and any
        // settle status other than "1" both fall back to the grey received label.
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

        // Only carrier type "3" hides the offer button. Other types leave its visibility as it
        // was, without setting it back to visible.
        if ("3".equals(bean.getCarrierType())) {
            mTvOffer.setVisibility(View.GONE);
        }

        // Order matters: settle status "1" is checked before delivery pic mode, and either one
        // shows only panel 90_3. Otherwise, with pictures, 90_1 is hidden and 90_2 is shown unless
        // sign status is "2". With no pictures, 90_1 is shown only when sign status is not "2" and
        // business mode is not "1", and 90_2 is always hidden.
        if ("1".equals(bean.getSettleStatus())) {
            mLlStatus90_1.setVisibility(View.GONE);
            ll_status_90_2.setVisibility(View.GONE);
            mLlStatus90_3.setVisibility(View.VISIBLE);
        } else if ("1".equals(bean.getDeliveryPicMode())) {
            mLlStatus90_1.setVisibility(View.GONE);
            ll_status_90_2.setVisibility(View.GONE);
            mLlStatus90_3.setVisibility(View.VISIBLE);
        } else {
            // A null list and an empty list are treated the same, as no uploaded pictures.
            if (bean.getPicUrlList() != null && bean.getPicUrlList().size() > 0) {
                mLlStatus90_1.setVisibility(View.GONE);
                if ("2".equals(mBean.getSignStatus())) {
                    ll_status_90_2.setVisibility(View.GONE);
                } else {
                    ll_status_90_2.setVisibility(View.VISIBLE);

                    if ("1".equals(mBean.getBusinessMode())) {
                        tv_shangchuanhuidan_agin.setVisibility(View.GONE);
                    } else {
                        tv_shangchuanhuidan_agin.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if ("2".equals(mBean.getSignStatus())) {
                    mLlStatus90_1.setVisibility(View.GONE);
                } else {
                    if ("1".equals(mBean.getBusinessMode())) {
                        mLlStatus90_1.setVisibility(View.GONE);
                    } else {
                        mLlStatus90_1.setVisibility(View.VISIBLE);
                    }
                }
                ll_status_90_2.setVisibility(View.GONE);
            }
        }
        //上传过磅单也显示查看磅单
        if (bean.getBdPicUrlList() != null && bean.getBdPicUrlList().size() > 0) {
            tv_chakanbangdan.setVisibility(View.VISIBLE);
        } else {
            tv_chakanbangdan.setVisibility(View.GONE);
        }
        //上传过回单也显示查看回单
        if (bean.getPicUrlList() != null && bean.getPicUrlList().size() > 0) {
            tv_chakanhuidan_1.setVisibility(View.VISIBLE);
        } else {
            tv_chakanhuidan_1.setVisibility(View.GONE);
        }
        // Runs after all the visibility above has been set.
        disPlayFlag(mBean.getDisPlayFlag());
    }


    private void initStatus30(DDisPatchContent bean) {
        ll_status_xinxifei.setVisibility(View.GONE);
        tv_xinxifei_time.setVisibility(View.GONE);

        // Both settle status "1" and delivery pic mode "1" hide the upload button. Otherwise its
        // label depends on whether pictures exist, and business mode "1" still hides it. The label
        // is set even when the button then ends up hidden.
        if ("1".equals(bean.getSettleStatus())) {
            tv_shangchuanhuidan_30.setVisibility(View.GONE);
        } else if ("1".equals(bean.getDeliveryPicMode())) {
            tv_shangchuanhuidan_30.setVisibility(View.GONE);
        } else {
            if (bean.getPicUrlList() != null && bean.getPicUrlList().size() > 0) {
                tv_shangchuanhuidan_30.setText("重新上传回单");
            } else {
                tv_shangchuanhuidan_30.setText("上传回单");
            }
            if ("1".equals(mBean.getBusinessMode())) {
                tv_shangchuanhuidan_30.setVisibility(View.GONE);
            } else {
                tv_shangchuanhuidan_30.setVisibility(View.VISIBLE);
            }
        }
        //上传过磅单也显示查看磅单
        if (bean.getBdPicUrlList() != null && bean.getBdPicUrlList().size() > 0) {
            tv_chakanbangdan.setVisibility(View.VISIBLE);
        } else {
            tv_chakanbangdan.setVisibility(View.GONE);
        }
        //上传过回单也显示查看回单
        if (bean.getPicUrlList() != null && bean.getPicUrlList().size() > 0) {
            tv_chakanhuidan_1.setVisibility(View.VISIBLE);
        } else {
            tv_chakanhuidan_1.setVisibility(View.GONE);
        }

        mTvStatusDis.setText("待收货");
        mTvStatusDis.setTextColor(getResources().getColor(R.color.blue_49));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_blue_49_rad3);
        // The panel is hidden only when the flag is "1" and the platform code is exactly "bf" or
        // "bf.ykt". The comparison is case-sensitive, and a null code keeps the panel visible.
        if ("1".equals(mBean.getBfjkFlag()) && ("bf".equals(bean.getExtPlatCode()) || "bf.ykt".equals(bean.getExtPlatCode()))) {
            mLlStatus30.setVisibility(View.GONE);
        } else {
            mLlStatus30.setVisibility(View.VISIBLE);
        }
    }

    private void initStatus20(DDisPatchContent bean) {
        ll_status_xinxifei.setVisibility(View.GONE);
        tv_xinxifei_time.setVisibility(View.GONE);

        if ("1".equals(bean.getSettleStatus())) {
            tv_shangchuanhuidan_20.setVisibility(View.GONE);
        } else if ("1".equals(bean.getDeliveryPicMode())) {
            tv_shangchuanhuidan_20.setVisibility(View.GONE);
        } else {
            if (bean.getPicUrlList() != null && bean.getPicUrlList().size() > 0) {
                tv_shangchuanhuidan_20.setText("重新上传回单");
            } else {
                tv_shangchuanhuidan_20.setText("上传回单");
            }
            if ("1".equals(mBean.getBusinessMode())) {
                tv_shangchuanhuidan_20.setVisibility(View.GONE);
            } else {
                tv_shangchuanhuidan_20.setVisibility(View.VISIBLE);
            }
        }
        //上传过磅单也显示查看磅单
        if (bean.getBdPicUrlList() != null && bean.getBdPicUrlList().size() > 0) {
            tv_chakanbangdan.setVisibility(View.VISIBLE);
        } else {
            tv_chakanbangdan.setVisibility(View.GONE);
        }
        //上传过回单也显示查看回单
        if (bean.getPicUrlList() != null && bean.getPicUrlList().size() > 0) {
            tv_chakanhuidan_1.setVisibility(View.VISIBLE);
        } else {
            tv_chakanhuidan_1.setVisibility(View.GONE);
        }
        mLlStatus20.setVisibility(View.VISIBLE);
        // Both branches set the label text, colors and background, and the clickable state of the
        // ensure button. This way a status shown again after a refresh keeps none of the previous
        // branch's style. Apply cancel flag "1" greys the label and makes the ensure button not
        // clickable.
        if ("1".equals(bean.getApplyCancelFlag())) {
            mTvStatusDis.setText("已申请撤单");
            mTvStatusDis.setTextColor(Color.parseColor("#666666"));
            mTvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            mTvEnsureOrder20.setTextColor(Color.parseColor("#333333"));
            mTvEnsureOrder20.setBackgroundColor(getResources().getColor(R.color.color_999));

            mTvEnsureOrder20.setClickable(false);
        } else {
            mTvStatusDis.setText("待装货");
            mTvStatusDis.setTextColor(getResources().getColor(R.color.green_statuszz));
            mTvStatusDis.setBackgroundResource(R.drawable.bg_box_lvse_36c_rad3);
            mTvEnsureOrder20.setTextColor(getResources().getColor(R.color.white));
            mTvEnsureOrder20.setBackgroundColor(getResources().getColor(R.color.blue_52));
            mTvEnsureOrder20.setClickable(true);
        }
    }

    private void initStatus02(DDisPatchContent bean) {
        mTvStatusDis.setText("待付费");
        mTvStatusDis.setTextColor(getResources().getColor(R.color.red_f0));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_red_f0_rad3);
        // The fee row and the countdown appear only when fee flag is "1" and fee status is not
        // "1". The amount is concatenated as-is, so a null amount is shown as the text null.
        if ("1".equals(mBean.getFeeFlag())) {
            if ("1".equals(mBean.getFeeStatus())) {
                ll_status_xinxifei.setVisibility(View.GONE);
                ll_xinxifei_time.setVisibility(View.GONE);
            } else {
                ll_status_xinxifei.setVisibility(View.VISIBLE);
                ll_xinxifei_time.setVisibility(View.VISIBLE);
                tv_xinxifei_price.setText("支付信息费" + mBean.getFeeAmount() + "元");
                startPayTime(mBean.getFeeDeadline());
            }
        } else {
            ll_xinxifei_time.setVisibility(View.GONE);
            ll_status_xinxifei.setVisibility(View.GONE);
        }
    }

    private void initStatus10(DDisPatchContent bean) {
        mTvStatusDis.setText("待取单");
        mTvStatusDis.setTextColor(getResources().getColor(R.color.red_f0));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_red_f0_rad3);
        mLlStatus10.setVisibility(View.VISIBLE);
        ll_status_xinxifei.setVisibility(View.GONE);
        tv_xinxifei_time.setVisibility(View.GONE);

        // Business mode "1" always shows the cancel row, without the countdown. Otherwise a null
        // or empty min time hides the row. Only carrier type "1" parses it as a long, and a
        // non-numeric value throws NumberFormatException here.
        if ("1".equals(bean.getBusinessMode())) {
            ll_cancel_order.setVisibility(View.VISIBLE);
            tv_chexiaodingdan_time.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(bean.getOrderCancelMinTime())) {
                ll_cancel_order.setVisibility(View.GONE);
            } else {
                if ("1".equals(mBean.getCarrierType())) {
                    startCeXiaoDingDanTime(Long.parseLong(bean.getOrderCancelMinTime()));
                } else {
                    ll_cancel_order.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initStatus00() {
        mTvStatusDis.setText("已取消");
        mTvStatusDis.setTextColor(Color.parseColor("#999999"));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
        // Besides the label, only ll_yinhangka is changed for this status.
        ll_yinhangka.setVisibility(View.GONE);
    }

    private void initStatus05(DDisPatchContent bean) {
        mTvStatusDis.setText("已终止");
        mTvStatusDis.setTextColor(Color.parseColor("#999999"));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
        ll_stop.setVisibility(View.VISIBLE);
        // A null or empty reason shows the fallback text instead of an empty reason.
        tv_stop_reason.setText(TextUtils.isEmpty(bean.getTerminationReason()) ? "终止原因：无" : "终止原因：" + bean.getTerminationReason());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The order of case labels does not matter in a Java switch: each id is matched by
            // value, so default placed first only catches unknown ids.
            default:
                break;
            case R.id.tv_cndh:
                toinPlantNavigate();
                break;
            case R.id.tv_yyzk_yyzk:// 预约制卡
                YuYueZhikaActivity();
                break;
            case R.id.tv_yyzk_cxyy:// 重新预约
                ChongXinYuYueActivity();
                break;
            case R.id.tv_offer:
                // Called with null here and with "yufu" from the prepaid view button.
                queryPayBill(null);
                break;
            case R.id.tv_xiugai:
                toChangeConfirmLoadingActivity();
                break;
            case R.id.tv_add_notice2:
                startActivity(new Intent(mContext, DriverBindCardTipsActivity.class));
                break;
            case R.id.tv_xiugai_tihuodanhao:
                changeTihuodanhao();
                break;
            case R.id.tv_quxiaopaidui:
                canclePaiDui();
                break;
            case R.id.tv_paiduiquhao:
                getPaiDuiQuHao();
                break;
            case R.id.tv_yunshuxieyi:
                toYunShuXieYiActivity();
                break;
            case R.id.tv_change_yinhangka:
                showBankDialog();
                break;
            case R.id.tv_shouhuo_change_cheshu:
                changeCheShu();
                break;
            // The weight button and the picture button share one handler. The same holds for the
            // loading pair below.
            case R.id.tv_weight_change_shouhuo:
            case R.id.tv_change_shouhuo_pic:
                changeShouHuoWeight();
                break;
            case R.id.tv_weight_change_zhuangche:
            case R.id.tv_change_zhuangche_pic:
                changeZhuangCheWeight();
                break;
            case R.id.tv_qurenlingqu:
                queRenLingQu();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_joomla:
                startActivity(new Intent(mContext, CueillirCardInfoActivity.class));
                break;
            case R.id.ll_status_xinxifei://支付信息费
                startShouYinTai();
                break;
            case R.id.tv_weituo_see:
                toDaiShouXieYiActivity();
                break;
            case R.id.tv_estimer_corriger://预估修正
                estimerCorriger();
                break;
            case R.id.tv_yichangshangbao://异常上报
                toYiChangShangBaoActivity();
                break;
            case R.id.tv_ensure_order: //去取单
                quDan();
                break;
            case R.id.tv_ensure_order_20://去装货
                toConfirmLoadingActivity();
                break;
            case R.id.tv_ensure_order_30://收货确认
                ifShowBankCard("shou");
                break;
            case R.id.tv_viewdetail:
                toViewDetailsActivity();
                break;
            case R.id.iv_receiver:
                if (null != mBean)
                    showPhoneDialog(mBean.getReceiverMobile());
                break;
            case R.id.iv_bill_sender:
                if (null != mBean)
                    showPhoneDialog(mBean.getBillSenderMobile());
                break;
            case R.id.iv_bill_taker:
                if (null != mBean)
                    showPhoneDialog(mBean.getBillerMobile());
                break;
            case R.id.iv_sender:
                if (null != mBean)
                    showPhoneDialog(mBean.getSenderMobile());
                break;
            case R.id.iv_phone_zhuangxiegong:
                showPhoneDialog(mBean.getStevedoreMobile());
                break;
            case R.id.tv_show_all_map:
                // ignore repeated taps within 3 seconds
                long nowTime = System.currentTimeMillis();
                // A tap opens the map only when more than 3000 ms have passed since the previous
                // tap. The time is stored on every tap, including ignored ones. With taps at t,
                // t+2000 and t+4000, only the first opens the map, because each gap is 2000 ms.
                if (nowTime - lastFullClickTime > 3000) {
                    toDispatchMapActivity();
                }
                lastFullClickTime = nowTime;

                break;
            //预览回单
            case R.id.tv_chakanhuidan_1:
            case R.id.tv_chakanhuidan_2:
            case R.id.tv_chakanhuidan_3:
                showPictureHuidanDialog();
                break;
            //上传回单
            case R.id.tv_shangchuanhuidan:
            case R.id.tv_shangchuanhuidan_20:
            case R.id.tv_shangchuanhuidan_30://上传回单
                // Upload goes ahead only when the upload flag is exactly "1". Any other value,
                // including null, shows a toast. The return leaves onClick, which here has the
                // same effect as break.
                if (!"1".equals(mDeliveryRuleShowResponse.getData().getDeliveryPicUploadFlag())) {
                    CommonUtil.showSingleToast("不可上传回单！");
                    return;
                }
                upLoadHuiDan("0");
                break;
            case R.id.tv_shangchuanhuidan_agin:
                if (!"1".equals(mDeliveryRuleShowResponse.getData().getDeliveryPicUploadFlag())) {
                    CommonUtil.showSingleToast("不可上传回单！");
                    return;
                }
                upLoadHuiDan("0");

                break;
            case R.id.tv_bohui_xiugai:
                toJBoHuiActivity();
                break;
            case R.id.tv_cexiaodingdan:
            case R.id.ll_cancel_order: //撤销订单
                checkBlackUser();
                break;
            case R.id.tv_refresh:// 刷新
                query();
                break;
            case R.id.tv_chakanbangdan://查看磅单
                showPictureBangDanDialog();
                break;
            case R.id.tv_chakanyunfei_yufu://查看运费预付
                queryPayBill("yufu");
                break;
            case R.id.tv_qr_code:
                Intent intent_qr_code = new Intent(mContext, QRActivity.class);
                // This passes this activity's deliveryId field, not the id read from mBean as the
                // card booking method does.
                intent_qr_code.putExtra("deliveryId", deliveryId);
                startActivity(intent_qr_code);
                break;

        }
    }

    private void YuYueZhikaActivity() {//预约制卡
        Intent intent = new Intent(mContext, ForespeakCardActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        startActivity(intent);
    }
}
