package com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter;

import android.os.SystemClock;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.DQResoureListResponse;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import cn.iwgang.countdownview.CountdownView;

/**
 * Timed-grab areas that are not open yet: the goods type and a countdown (cv_time) to the opening,
 * started from the area's remaining seconds. The list screen reads the countdown back on a tap.
 */
public class WillingRobAdapter extends BaseQuickAdapter<DQResoureListResponse.DataBean, BaseViewHolder> {

    private final Map<DQResoureListResponse.DataBean, Long> mEndTimes = new IdentityHashMap<>();

    public WillingRobAdapter(List<DQResoureListResponse.DataBean> data) {
        super(R.layout.item_willing_rob, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DQResoureListResponse.DataBean item) {
        ((TextView) helper.getView(R.id.tv_catalog_name)).setText(item.getCatalogName());
        CountdownView cvTime = helper.getView(R.id.cv_time);
        Long endTime = mEndTimes.get(item);
        if (endTime == null) {
            endTime = SystemClock.elapsedRealtime() + Math.max(0, item.getSecond()) * 1000L;
            mEndTimes.put(item, endTime);
        }
        cvTime.start(Math.max(0, endTime - SystemClock.elapsedRealtime()));
    }
}
