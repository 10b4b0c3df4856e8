/*
 * Turns recommended goods sources into item_resource_rob cards by passing each field to
 * ResourceCardBinder.bind. That shared binder fills the card and registers the dial and grab child
 * clicks, so cards look the same as on the other lists.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.RecommendRobListResponse;

import java.util.List;

/**
 * Goods-source cards of the 推荐货源 list; dial and grab clicks go to the item child listener.
 */
public class RecommendRobAdapter extends BaseQuickAdapter<RecommendRobListResponse.DataBean, BaseViewHolder> {

    public RecommendRobAdapter(List<RecommendRobListResponse.DataBean> data) {
        super(R.layout.item_resource_rob, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendRobListResponse.DataBean item) {
        // Arguments are positional Strings of the same type, so their order must match bind's
        // parameter list exactly.
        ResourceCardBinder.bind(helper, item.getStartPlate(), item.getEndPlate(), item.getCatalogName(),
                item.getProdDesc(), item.getValuMode(), item.getDetachable(), item.getIfHidePrice(),
                item.getPrice(), item.getSingleCarWeight(), item.getWeight(), item.getTotalPrice(),
                item.getWeightUnit(), item.getRemark());
    }
}
