package com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.ResourceRobListResponse;

import java.util.List;

/**
 * Goods-source cards of the 抢单大厅、优选货源 list; dial and grab clicks go to the item child listener.
 */
public class RobAdapter extends BaseQuickAdapter<ResourceRobListResponse.DataBean.ContentBean, BaseViewHolder> {

    public RobAdapter(List<ResourceRobListResponse.DataBean.ContentBean> data) {
        super(R.layout.item_resource_rob, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceRobListResponse.DataBean.ContentBean item) {
        ResourceCardBinder.bind(helper, item.getStartPlate(), item.getEndPlate(), item.getCatalogName(),
                item.getProdDesc(), item.getValuMode(), item.getDetachable(), item.getIfHidePrice(),
                item.getPrice(), item.getSingleCarWeight(), item.getWeight(), item.getTotalPrice(),
                item.getWeightUnit(), item.getRemark());
        // 平台保障 notice and the platform phone are only on the grab hall cards.
        helper.addOnClickListener(R.id.ll_pt_notice, R.id.ll_pt_phone);
    }
}
