/*
 * Binds summary rows for transit locations to item_transit_rest, using the same content bean as
 * the detail list. Each row shows location, material category, total weight, total quantity and
 * cars in transit, and each falls back to "--" when empty. The detail icon is registered as a
 * child click so the host handles taps on it.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitDetailResponse;

import java.util.List;

/**
 * 中转统计adapter
 */
public class TransitRestAdapter extends BaseQuickAdapter<TransitDetailResponse.DataBean.ContentBean, BaseViewHolder> {


    public TransitRestAdapter(List<TransitDetailResponse.DataBean.ContentBean> data) {
        super(R.layout.item_transit_rest, data);
    }

    /**
     * Every field is set in both its filled and its empty branch, so a recycled holder never keeps
     * the previous row's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, TransitDetailResponse.DataBean.ContentBean item) {
        if (!TextUtils.isEmpty(item.getMidAddrName())) {
            //地点名称
            helper.<TextView>getView(R.id.tv_midAddrName).setText(item.getMidAddrName());
        } else {
            helper.<TextView>getView(R.id.tv_midAddrName).setText("--");
        }
        if (!TextUtils.isEmpty(item.getCatalogName())) {
            //物资品类
            helper.<TextView>getView(R.id.tv_catalogName).setText(item.getCatalogName());
        } else {
            helper.<TextView>getView(R.id.tv_catalogName).setText("--");
        }
        // Total weight is parsed to a double and printed with four decimals in the default locale,
        // so "3" shows as 3.0000, and non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getTotalWeight())) {
            //总重量
            helper.<TextView>getView(R.id.tv_totalWeight).setText(String.format("%.4f", Double.parseDouble( item.getTotalWeight())));
        } else {
            helper.<TextView>getView(R.id.tv_totalWeight).setText("--");
        }
        // Quantity and car count are copied as strings without parsing; only the weight is
        // reformatted.
        if (!TextUtils.isEmpty(item.getTotalQty())) {
            //总数量
            helper.<TextView>getView(R.id.tv_totalQty).setText(item.getTotalQty());
        } else {
            helper.<TextView>getView(R.id.tv_totalQty).setText("--");
        }
        if (!TextUtils.isEmpty(item.getTotalCars())) {
            //在途车辆数
            helper.<TextView>getView(R.id.tv_totalCars).setText(item.getTotalCars());
        } else {
            helper.<TextView>getView(R.id.tv_totalCars).setText("--");
        }
        //查看详情
        helper.addOnClickListener(R.id.iv_show_transit);
    }
}
