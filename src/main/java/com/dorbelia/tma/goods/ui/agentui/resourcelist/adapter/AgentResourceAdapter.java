/*
 * Passes each goods hall item's fields to AgentRobAdapter's shared convert and uses the same
 * item_agent_resource layout as the quote rows.
 */
package com.dorbelia.tma.goods.ui.agentui.resourcelist.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.ResourceRobListResponse;

import java.util.List;

/**
 * The broker's 货源大厅 (goods hall) rows (AgentRobAdapter shows them).
 */
public class AgentResourceAdapter extends AgentRobAdapter<ResourceRobListResponse.DataBean.ContentBean> {

    public AgentResourceAdapter(List<ResourceRobListResponse.DataBean.ContentBean> data) {
        super(R.layout.item_agent_resource, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceRobListResponse.DataBean.ContentBean item) {
        // All three actions stay visible and clickable here, and the item's own ifHidePrice can
        // replace the price with 电议.
        convert(helper, item.getStartPlate(), item.getEndPlate(), item.getCatalogName(), item.getProdDesc(), item.getWeight(),
                item.getWeightUnit(), item.getIfHidePrice(), item.getValuMode(), item.getPrice(), item.getPublishNum());
    }
}
