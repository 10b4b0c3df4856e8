/*
 * Binds the scanned goods sources onto item_resource_rob cards through ResourceCardBinder. Card
 * layout, labels and the dial and grab child clicks therefore match the other resource lists.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.ScanRobListResponse;

import java.util.List;

/**
 * Goods-source cards of the 扫码货源 list; dial and grab clicks go to the item child listener.
 */
public class ScanRobAdapter extends BaseQuickAdapter<ScanRobListResponse.DataBean, BaseViewHolder> {

    public ScanRobAdapter(List<ScanRobListResponse.DataBean> data) {
        super(R.layout.item_resource_rob, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanRobListResponse.DataBean item) {
        // The positional String arguments must stay in bind's order, since swapping two of them
        // would still compile.
        ResourceCardBinder.bind(helper, item.getStartPlate(), item.getEndPlate(), item.getCatalogName(),
                item.getProdDesc(), item.getValuMode(), item.getDetachable(), item.getIfHidePrice(),
                item.getPrice(), item.getSingleCarWeight(), item.getWeight(), item.getTotalPrice(),
                item.getWeightUnit(), item.getRemark());
    }
}
