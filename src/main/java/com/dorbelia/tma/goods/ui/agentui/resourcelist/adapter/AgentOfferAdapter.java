package com.dorbelia.tma.goods.ui.agentui.resourcelist.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.BaoJiaResponse;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

/**
 * The broker's 我的报价单 (quotes) rows, in the goods hall's row: route, goods, weight and the price quoted, without
 * the hall's actions.
 */
public class AgentOfferAdapter extends BaseQuickAdapter<BaoJiaResponse.ContentBean, BaseViewHolder> {

    public AgentOfferAdapter(List<BaoJiaResponse.ContentBean> data) {
        super(R.layout.item_agent_resource, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoJiaResponse.ContentBean item) {
        helper.<TextView>getView(R.id.tv_start_plate).setText(item.getStartPlate());
        helper.<TextView>getView(R.id.tv_end_plate).setText(item.getEndPlate());
        helper.<TextView>getView(R.id.tv_goods).setText(TextUtils.isEmpty(item.getProdDesc())
                ? item.getCatalogName() : item.getCatalogName() + "(" + item.getProdDesc() + ")");
        helper.<TextView>getView(R.id.tv_weight).setText(StringUtils.strDeleteDecimalPoint(item.getWeight(), true) + item.getWeightUnit());
        helper.<TextView>getView(R.id.tv_price).setText("报价：" + StringUtils.strDeleteDecimalPoint(item.getQuotePrice(), true)
                + ("2".equals(item.getValuMode()) ? "元/车" : "元/" + item.getWeightUnit()));
        helper.<TextView>getView(R.id.tv_publish_num).setText("货源号：" + item.getPublishNum());
        helper.getView(R.id.iv_phone_dial).setVisibility(View.GONE);
        helper.getView(R.id.linear_confirm_robbing).setVisibility(View.GONE);
        helper.getView(R.id.linear_confirm_share).setVisibility(View.GONE);
    }
}
