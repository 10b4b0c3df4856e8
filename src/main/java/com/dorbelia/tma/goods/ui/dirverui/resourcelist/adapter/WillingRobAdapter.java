package com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.DQResoureListResponse;

import java.util.List;

import cn.iwgang.countdownview.CountdownView;

/**
 * Timed-grab areas that are not open yet: the goods type and a countdown (cv_time) to the opening,
 * started from the area's remaining seconds. The list screen reads the countdown back on a tap.
 */
public class WillingRobAdapter extends BaseQuickAdapter<DQResoureListResponse.DataBean, BaseViewHolder> {

    public WillingRobAdapter(List<DQResoureListResponse.DataBean> data) {
        super(R.layout.item_willing_rob, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DQResoureListResponse.DataBean item) {
        ((TextView) helper.getView(R.id.tv_catalog_name)).setText(item.getCatalogName());
        CountdownView cvTime = helper.getView(R.id.cv_time);
        cvTime.start(Math.max(0, item.getSecond()) * 1000);
    }
}
