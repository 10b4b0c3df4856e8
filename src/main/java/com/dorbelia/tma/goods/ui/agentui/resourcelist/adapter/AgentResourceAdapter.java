package com.dorbelia.tma.goods.ui.agentui.resourcelist.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.ResourceRobListResponse;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

/**
 * The broker's 货源大厅 (goods hall) rows: route, goods, weight and price, with the actions call the shipper
 * (iv_phone_dial), grab (linear_confirm_robbing) and share (linear_confirm_share).
 */
public class AgentResourceAdapter extends BaseQuickAdapter<ResourceRobListResponse.DataBean.ContentBean, BaseViewHolder> {

    public AgentResourceAdapter(List<ResourceRobListResponse.DataBean.ContentBean> data) {
        super(R.layout.item_agent_resource, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceRobListResponse.DataBean.ContentBean item) {
        helper.<TextView>getView(R.id.tv_start_plate).setText(item.getStartPlate());
        helper.<TextView>getView(R.id.tv_end_plate).setText(item.getEndPlate());
        helper.<TextView>getView(R.id.tv_goods).setText(TextUtils.isEmpty(item.getProdDesc())
                ? item.getCatalogName() : item.getCatalogName() + "(" + item.getProdDesc() + ")");
        helper.<TextView>getView(R.id.tv_weight).setText(StringUtils.strDeleteDecimalPoint(item.getWeight(), true) + item.getWeightUnit());
        // "1" hides the price from carriers (电议, price by phone)
        helper.<TextView>getView(R.id.tv_price).setText("1".equals(item.getIfHidePrice()) ? "电议"
                : "2".equals(item.getValuMode()) ? StringUtils.strDeleteDecimalPoint(item.getPrice(), true) + "元/车"
                : StringUtils.strDeleteDecimalPoint(item.getPrice(), true) + "元/" + item.getWeightUnit());
        helper.<TextView>getView(R.id.tv_publish_num).setText("货源号：" + item.getPublishNum());
        helper.addOnClickListener(R.id.iv_phone_dial);
        helper.addOnClickListener(R.id.linear_confirm_robbing);
        helper.addOnClickListener(R.id.linear_confirm_share);
    }
}
