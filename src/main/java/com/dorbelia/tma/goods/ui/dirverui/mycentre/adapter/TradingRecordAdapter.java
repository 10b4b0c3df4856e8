/*
 * Binds each trading-record row with route, signed amount, fee label, time, reference number,
 * payee and an optional refund button. convert chooses texts from two codes on the item: fee type
 * "2" against any other value, and trade type "1" (shown as a debit) against "2" (shown as a
 * credit). For fee type "2" rows of a user whose saved USER_TYPE is "GR", the refund button opens
 * a DriverRefundDialog. The reason entered there is posted through ApiRef's refund call, and the
 * button is hidden once a response arrives.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.DriverRefundRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.TradingRecordResponse;
import com.dorbelia.tma.goods.widget.dialog.DriverRefundDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TradingRecordAdapter extends BaseQuickAdapter<TradingRecordResponse.DataBean.SocialPayResultAppVoPageBean.ContentBean, BaseViewHolder> {

    public TradingRecordAdapter(List<TradingRecordResponse.DataBean.SocialPayResultAppVoPageBean.ContentBean> data) {
        super(R.layout.item_trading_record, data);
    }

    /**
     * Runs for every bound row, including recycled holders, so bold text and visibility are set
     * again on each call rather than once.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final TradingRecordResponse.DataBean.SocialPayResultAppVoPageBean.ContentBean item) {
        ((TextView) helper.getView(R.id.tv_start_address)).getPaint().setFakeBoldText(true);
        ((TextView) helper.getView(R.id.tv_start_address)).setText(item.getStartPlate());
        ((TextView) helper.getView(R.id.tv_end_address)).getPaint().setFakeBoldText(true);
        ((TextView) helper.getView(R.id.tv_end_address)).setText(item.getEndPlate());
        ((TextView) helper.getView(R.id.tv_money_type)).getPaint().setFakeBoldText(true);

        // getFeeType() must be non-null because equals is called on it, and any value other than
        // "2" takes the service-fee branch. Trade type "1" prefixes "-" in color_333 and "2"
        // prefixes "+" in flag_red, so amount 50 with trade type "2" shows "+50". Other trade
        // types set nothing, and the views keep what the holder last showed.
        if (item.getFeeType().equals("2")){
            if (TextUtils.equals(item.getTradeType(),"1")){
                ((TextView) helper.getView(R.id.tv_money)).setTextColor(mContext.getResources().getColor(R.color.color_333));
                ((TextView) helper.getView(R.id.tv_money)).setText("-" + item.getAmount());
                ((TextView) helper.getView(R.id.tv_money_type)).setText("信息费支付");
            } else if (TextUtils.equals(item.getTradeType(),"2")){
                ((TextView) helper.getView(R.id.tv_money)).setTextColor(mContext.getResources().getColor(R.color.flag_red));
                ((TextView) helper.getView(R.id.tv_money)).setText("+" + item.getAmount());
                ((TextView) helper.getView(R.id.tv_money_type)).setText("信息费退款");
            }
        }else {
            if (TextUtils.equals(item.getTradeType(),"1")){
                ((TextView) helper.getView(R.id.tv_money)).setTextColor(mContext.getResources().getColor(R.color.color_333));
                ((TextView) helper.getView(R.id.tv_money)).setText("-" + item.getAmount());
                ((TextView) helper.getView(R.id.tv_money_type)).setText("服务费支付");
            } else if (TextUtils.equals(item.getTradeType(),"2")){
                ((TextView) helper.getView(R.id.tv_money)).setTextColor(mContext.getResources().getColor(R.color.flag_red));
                ((TextView) helper.getView(R.id.tv_money)).setText("+" + item.getAmount());
                ((TextView) helper.getView(R.id.tv_money_type)).setText("服务费退款");
            }
        }

        // The trade time is passed through new Long into Date, so it is read as epoch
        // milliseconds. The pattern drops the year and uses the device's default time zone.
        final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        ((TextView) helper.getView(R.id.tv_time)).setText(sdf.format(new Date(new Long(item.getTradeTime()))));

        // Fee type "2" shows the business number, labelled as a dispatch number when its type is
        // "10" and as a waybill number otherwise. Other fee types show the publish number instead.
        if (item.getFeeType().equals("2")){
            if (item.getBusinessNumberType().equals("10")){
                ((TextView) helper.getView(R.id.tv_hy_num)).getPaint().setFakeBoldText(true);
                ((TextView) helper.getView(R.id.tv_hy_num)).setText("调度单号：" + item.getBusinessNumber());
            }else {
                ((TextView) helper.getView(R.id.tv_hy_num)).getPaint().setFakeBoldText(true);
                ((TextView) helper.getView(R.id.tv_hy_num)).setText("运单号：" + item.getBusinessNumber());
            }
        }else {
                    ((TextView) helper.getView(R.id.tv_hy_num)).getPaint().setFakeBoldText(true);
                    ((TextView) helper.getView(R.id.tv_hy_num)).setText("货源单号：" + item.getPublishNum());
        }

        // Non-"2" rows get empty text so a recycled holder does not keep an earlier payee.
        if (item.getFeeType().equals("2")){

            ((TextView) helper.getView(R.id.tv_receiver)).setText("收款人：" + item.getReceiver());
        } else {
            ((TextView) helper.getView(R.id.tv_receiver)).setText("");
        }

        // Because | binds tighter than &&, this reads as fee type "2" and USER_TYPE "GR" and payed
        // status "4" or "1". The status is only read, twice, when the first two checks pass.
        if (item.getFeeType().equals("2") && ((String) SPUtils.get("USER_TYPE", "")).equals("GR") && item.getPayedStatus().equals("4") | item.getPayedStatus().equals("1")){
            helper.getView(R.id.tv_tuikuan).setVisibility(View.VISIBLE);
            // A fresh listener replaces the one from the row this holder last showed, capturing
            // this row's item and holder.
            helper.getView(R.id.tv_tuikuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DriverRefundDialog driverRefundDialog = new DriverRefundDialog();
                    driverRefundDialog.show(mContext);
                    driverRefundDialog.setListener(new DriverRefundDialog.AgreeClickListener(){

                        @Override
                        public void agreeClick(String recordReason) {
                            // The dialog's recordReason and the row's getSocialBillDId() go into a
                            // DriverRefundRequest, which CommonUtil turns into the request body.
                            ApiRef.getDefault()
                                    .refund(CommonUtil.getRequestBody(new DriverRefundRequest(recordReason,item.getSocialBillDId())))
                                    .compose(RxSchedulers.<BaseResposeBean>io_main())
                                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                                        @Override
                                        protected void _onNext(BaseResposeBean baseResposeBean) {
                                            // Only a delivered response hides the button. The item
                                            // is left unchanged, so a later bind re-evaluates the
                                            // condition above.
                                            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
                                        }
                                    });
                        }
                    });
                }
            });
        } else {
            helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
        }

    }
}
