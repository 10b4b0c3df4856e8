/*
 * Adapts the dispatch route list to item_auto_paidan rows, each showing the route name. The 预约
 * button is registered as a child click, so the hosting screen's child-click listener decides what
 * joining a queue does.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.JxAssignInfoResponse;

import java.util.List;

/**
 * Routes the driver can queue on for automatic dispatch; tv_yuyue (预约) joins the route's queue.
 */
public class AutoPaiDanAdapter extends BaseQuickAdapter<JxAssignInfoResponse.Data.RouteInfo, BaseViewHolder> {

    public AutoPaiDanAdapter(List<JxAssignInfoResponse.Data.RouteInfo> data) {
        super(R.layout.item_auto_paidan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JxAssignInfoResponse.Data.RouteInfo item) {
        ((TextView) helper.getView(R.id.tv_route)).setText(item.getRouteName());
        // Registration only; the screen's child listener receives the tap together with the row
        // position.
        helper.addOnClickListener(R.id.tv_yuyue);
    }
}
