/*
 * Shows scan results through AgentRobAdapter's shared convert, with its own row layout and the
 * same field mapping as the goods hall.
 */
package com.dorbelia.tma.goods.ui.agentui.resourcelist.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.ScanRobListResponse;

import java.util.List;

/**
 * The broker's rows of goods sources found by a scan (AgentRobAdapter shows them).
 */
public class AgentScanRobAdapter extends AgentRobAdapter<ScanRobListResponse.DataBean> {

    public AgentScanRobAdapter(List<ScanRobListResponse.DataBean> data) {
        // This layout must contain every view id the shared convert looks up, including the three
        // action views.
        super(R.layout.item_agent_scan_rob, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanRobListResponse.DataBean item) {
        // ifHidePrice comes from the item, so a hidden price shows 电议 here as it does in the hall.
        convert(helper, item.getStartPlate(), item.getEndPlate(), item.getCatalogName(), item.getProdDesc(), item.getWeight(),
                item.getWeightUnit(), item.getIfHidePrice(), item.getValuMode(), item.getPrice(), item.getPublishNum());
    }
}
