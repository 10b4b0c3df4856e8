/*
 * Shows cargo catalog names with BaseQuickAdapter, drawing each row as selected or unselected from
 * the item's select flag.
 */
package com.dorbelia.tma.goods.ui.dirverui.main.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.CargoTypeResponse;

import java.util.List;

public class CustomAdapter extends BaseQuickAdapter<CargoTypeResponse.DataBean, BaseViewHolder> {
    /**
     * Every row uses item_custom_detail; the given list becomes the base adapter's data.
     */
    public CustomAdapter(List<CargoTypeResponse.DataBean> data) {
        super(R.layout.item_custom_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CargoTypeResponse.DataBean item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getCatalogName());
        // Selected items get opaque white text (ARGB 0xffffffff) on bg_commit_blue; others get
        // main_blue text on bg_edit_blue. A change to select shows only after the item is rebound.
        if(item.getSelect()) {
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(0xffffffff);
            ((TextView) helper.getView(R.id.tv_name)).setBackgroundResource(R.drawable.bg_commit_blue);
        } else {
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.main_blue));
            ((TextView) helper.getView(R.id.tv_name)).setBackgroundResource(R.drawable.bg_edit_blue);
        }
    }
}
