/*
 * Binds one delivery-detail row with company name, weight, quantity, material spec and pound
 * number, each read from the item and written to its own TextView.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitRestResponse;

import java.util.List;

public class TransitRestDetailAdapter extends BaseQuickAdapter<TransitRestResponse.DataBean.ContentBean, BaseViewHolder> {

    public TransitRestDetailAdapter(List<TransitRestResponse.DataBean.ContentBean> data) {
        super(R.layout.restdetail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransitRestResponse.DataBean.ContentBean item) {

        // TextUtils.isEmpty treats null and "" alike, so both fall back to "--"; every field below
        // follows the same rule.
        if (!TextUtils.isEmpty(item.getCorpName())) {
            ((TextView) helper.getView(R.id.tv_corpName)).setText(item.getCorpName());
        } else {
            ((TextView) helper.getView(R.id.tv_corpName)).setText("--");
        }

        // The weight string is parsed as a double and printed with four decimals in the default
        // locale, so "12.5" shows "12.5000". A non-numeric value throws NumberFormatException
        // here.
        if (!TextUtils.isEmpty(item.getDeliveryWeight())) {
            ((TextView) helper.getView(R.id.tv_totalWeight)).setText(String.format("%.4f", Double.parseDouble(item.getDeliveryWeight())));
        } else {
            ((TextView) helper.getView(R.id.tv_totalWeight)).setText("--");
        }

        // Quantity is shown as received, without the numeric formatting used for weight.
        if (!TextUtils.isEmpty(item.getDeliveryQty())) {
            ((TextView) helper.getView(R.id.tv_totalQty)).setText(item.getDeliveryQty());
        } else {
            ((TextView) helper.getView(R.id.tv_totalQty)).setText("--");
        }

        if (!TextUtils.isEmpty(item.getMaterialSpec())) {
            ((TextView) helper.getView(R.id.tv_materialSpec)).setText(item.getMaterialSpec());
        } else {
            ((TextView) helper.getView(R.id.tv_materialSpec)).setText("--");
        }

        if (!TextUtils.isEmpty(item.getPoundNum())) {
            ((TextView) helper.getView(R.id.tv_poundNum)).setText(item.getPoundNum());
        } else {
            ((TextView) helper.getView(R.id.tv_poundNum)).setText("--");
        }
    }
}
