/*
 * Lists delivery product entries with BaseQuickAdapter, inflating item_view_details for each row.
 * convert() writes the name and address as given, plus the quantity and weight after parsing them
 * as doubles.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryProductInfoResponse;

import java.util.List;

public class ViewDetailsAdapter extends BaseQuickAdapter<DeliveryProductInfoResponse.Data.deliveryProductVos, BaseViewHolder> {


    public ViewDetailsAdapter(List<DeliveryProductInfoResponse.Data.deliveryProductVos> data) {
        super(R.layout.item_view_details, data);
    }

    /**
     * Quantity is rounded to a whole number ("3.6" gives "4"), and weight is padded to four
     * decimals ("1.5" gives "1.5000"). A null or non-numeric value makes Double.parseDouble throw.
     */
    @Override
    protected void convert(BaseViewHolder helper, DeliveryProductInfoResponse.Data.deliveryProductVos item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getProductName());
        ((TextView) helper.getView(R.id.tv_js)).setText(String.format("%.0f", Double.parseDouble(item.getQty())));
        ((TextView) helper.getView(R.id.tv_ds)).setText(String.format("%.4f", Double.parseDouble(item.getWeight())));
        ((TextView) helper.getView(R.id.tv_xhd)).setText(item.getCorpAddr());
    }
}
