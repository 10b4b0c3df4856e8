/*
 * Lists open timed-grab areas as item_doing_rob rows that show only the goods catalog name. Row
 * taps are left to the hosting screen's listeners.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.DQResoureListResponse;

import java.util.List;

/**
 * Timed-grab areas that are open for grabbing now (抢单中).
 */
public class DoingRobAdapter extends BaseQuickAdapter<DQResoureListResponse.DataBean, BaseViewHolder> {

    public DoingRobAdapter(List<DQResoureListResponse.DataBean> data) {
        // The list is passed straight to the base adapter, which keeps it as its data.
        super(R.layout.item_doing_rob, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DQResoureListResponse.DataBean item) {
        ((TextView) helper.getView(R.id.tv_catalog_name)).setText(item.getCatalogName());
    }
}
