/*
 * Shows a goods source's miscellaneous fees as item_zafei rows. Each row sets the fee's field name
 * and value into two text views, with no formatting or null handling.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.GrabConfirmInfoResponse;

import java.util.List;

/**
 * Miscellaneous fees (杂费) of a goods source, one "name: value" row each.
 */
public class ZafeiListAdapter extends BaseQuickAdapter<GrabConfirmInfoResponse.DataBean.FeeVoListBean, BaseViewHolder> {

    public ZafeiListAdapter(List<GrabConfirmInfoResponse.DataBean.FeeVoListBean> data) {
        // The row layout holds the tv_name and tv_value views that convert fills for each fee.
        super(R.layout.item_zafei, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrabConfirmInfoResponse.DataBean.FeeVoListBean item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getFieldName());
        ((TextView) helper.getView(R.id.tv_value)).setText(item.getFieldValue());
    }
}
