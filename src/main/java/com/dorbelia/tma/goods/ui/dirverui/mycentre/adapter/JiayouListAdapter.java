/*
 * Fills one item_jiayou_list row from each station bean of the page query response. The base quick
 * adapter calls convert once per row, and the list it was given is its data.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.PageQueryListResponse;

import java.util.List;

/**
 * One row per gas station of the station list: name, address, distance and price.
 */
public class JiayouListAdapter extends BaseQuickAdapter<PageQueryListResponse.DataBean.ContentBean, BaseViewHolder> {

    public JiayouListAdapter(List<PageQueryListResponse.DataBean.ContentBean> list) {
        super(R.layout.item_jiayou_list, list);
    }

    /**
     * Null or empty distance and price show "--"; otherwise a unit is added, so a distance of
     * "3.2" shows "3.2km" and a price of "7.5" shows "¥7.5".
     */
    @Override
    protected void convert(BaseViewHolder helper, PageQueryListResponse.DataBean.ContentBean item) {
        ((TextView) helper.getView(R.id.tv_jiayou_name)).setText(item.getStationName());
        ((TextView) helper.getView(R.id.tv_address)).setText(item.getStationAddress());
        ((TextView) helper.getView(R.id.tv_distance)).setText(TextUtils.isEmpty(item.getDistance()) ? "--" : item.getDistance() + "km");
        ((TextView) helper.getView(R.id.tv_price)).setText(TextUtils.isEmpty(item.getUnitPrice()) ? "--" : "¥" + item.getUnitPrice());
    }
}
