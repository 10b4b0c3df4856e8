/*
 * Maps each quote's fields onto AgentRobAdapter's shared row and then adapts the row to a quote
 * list. The price label gets a 报价 prefix, and the call, grab and share actions are hidden, so a
 * quote row cannot be tapped for them.
 */
package com.dorbelia.tma.goods.ui.agentui.resourcelist.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.BaoJiaResponse;

import java.util.List;

/**
 * The broker's 我的报价单 (quotes) rows, in the goods hall's row (AgentRobAdapter shows them): route, goods, weight and
 * the price quoted, without the hall's actions.
 */
public class AgentOfferAdapter extends AgentRobAdapter<BaoJiaResponse.ContentBean> {

    public AgentOfferAdapter(List<BaoJiaResponse.ContentBean> data) {
        super(R.layout.item_agent_resource, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoJiaResponse.ContentBean item) {
        // ifHidePrice is passed as null, so the price never turns into 电议 here. valuMode "2"
        // prices the quote per vehicle, and any other value prices it per weight unit, with
        // quotePrice filling the price slot.
        convert(helper, item.getStartPlate(), item.getEndPlate(), item.getCatalogName(), item.getProdDesc(), item.getWeight(),
                item.getWeightUnit(), null, item.getValuMode(), item.getQuotePrice(), item.getPublishNum());
        TextView price = helper.getView(R.id.tv_price);
        // The prefix is added after the shared convert has filled in the text, so a price shown as
        // "…元/车" becomes "报价：…元/车".
        price.setText("报价：" + price.getText());
        // The shared convert still registers click listeners on these three views, but a view set
        // to GONE cannot be tapped.
        helper.getView(R.id.iv_phone_dial).setVisibility(View.GONE);
        helper.getView(R.id.linear_confirm_robbing).setVisibility(View.GONE);
        helper.getView(R.id.linear_confirm_share).setVisibility(View.GONE);
    }
}
