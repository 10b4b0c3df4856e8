/*
 * Lists GPS fee payments, one row per record, with the month, fee name, payer name, payment time
 * and amount. Any empty field shows "--" instead.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindGpsFeeListResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GpsFeeInfoAdapter extends BaseQuickAdapter<FindGpsFeeListResponse.Data.PayList.Content, BaseViewHolder> {
    /**
     * The formatter is reused across rows. payedTime is read as epoch milliseconds and printed in
     * the default time zone.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public GpsFeeInfoAdapter(List<FindGpsFeeListResponse.Data.PayList.Content> list) {
        super(R.layout.item_gps_fee, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindGpsFeeListResponse.Data.PayList.Content item) {
        ((TextView) helper.getView(R.id.tv_time)).setText(TextUtils.isEmpty(item.getCostMonth()) ? "--" : item.getCostMonth());
        ((TextView) helper.getView(R.id.tv_fee_name)).setText(TextUtils.isEmpty(item.getCostName()) ? "--" : item.getCostName());
        ((TextView) helper.getView(R.id.tv_pay_name)).setText(TextUtils.isEmpty(item.getDistributionName()) ? "--" : item.getDistributionName());
        ((TextView) helper.getView(R.id.tv_pay_time)).setText(TextUtils.isEmpty(item.getPayedTime()) ? "--" : sdf2.format(new Date(new Long(item.getPayedTime()))) + "支付");
        ((TextView) helper.getView(R.id.tv_money)).setText(!TextUtils.isEmpty(item.getCostAmount()) ? item.getCostAmount() : "--");
    }
}
