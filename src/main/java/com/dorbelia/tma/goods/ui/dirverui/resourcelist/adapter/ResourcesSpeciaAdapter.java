package com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.DQResoureListDetailResponse;

import java.util.List;

/**
 * Cards of the timed-grab area (定时抢单). A card whose robbing is "Y" is open and shows the grab
 * button; any other card shows the closed button, which only tells the driver it is not open yet.
 */
public class ResourcesSpeciaAdapter extends BaseQuickAdapter<DQResoureListDetailResponse.DataBean, BaseViewHolder> {

    public ResourcesSpeciaAdapter(List<DQResoureListDetailResponse.DataBean> data) {
        super(R.layout.item_resource_rob, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DQResoureListDetailResponse.DataBean item) {
        ResourceCardBinder.bind(helper, item.getStartPlate(), item.getEndPlate(), item.getCatalogName(),
                item.getProdDesc(), item.getValuMode(), item.getDetachable(), item.getIfHidePrice(),
                item.getPrice(), item.getSingleCarWeight(), item.getWeight(), item.getTotalPrice(),
                item.getWeightUnit(), item.getRemark());
        boolean open = TextUtils.equals(item.getRobbing(), "Y");
        helper.getView(R.id.linear_confirm_robbing).setVisibility(open ? View.VISIBLE : View.GONE);
        helper.getView(R.id.linear_noconfirm_robbing).setVisibility(open ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.linear_noconfirm_robbing);
    }
}
