/*
 * Binds each transit record to an item_transit_detail row. The in/out status code sets both a
 * short label and a background colour, and each text field falls back to "--" when empty. Weight
 * is rounded to four decimals, and the weighing time is parsed from an epoch-millisecond string.
 * The static storeType read from TransitDetailActivity switches one label between dispatch and
 * receipt, and the detail icon is registered as a child click.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitDetailResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.TransitDetailActivity;

import java.util.List;

/**
 * 中转详情adapter
 */
public class TransitDetailAdapter extends BaseQuickAdapter<TransitDetailResponse.DataBean.ContentBean, BaseViewHolder> {


    public TransitDetailAdapter(List<TransitDetailResponse.DataBean.ContentBean> data) {
        super(R.layout.item_transit_detail, data);
    }

    /**
     * Every field is written in both its filled and its empty branch, because the holder may be
     * reused from another row and would otherwise keep stale text.
     */
    @Override
    protected void convert(BaseViewHolder helper, TransitDetailResponse.DataBean.ContentBean item) {
        //出入状态样式
        //0：入 1：出 2：半出 默认：--
        if (TextUtils.equals(item.getStoreStatus(), "0")) {
            // TextUtils.equals accepts null, so a missing status code reaches the final branch
            // instead of throwing.
            helper.<TextView>getView(R.id.tv_storeStatus).setText("入");
            // The background is coloured only for the three known states, and the "--" branch
            // clears it.
            helper.<TextView>getView(R.id.tv_storeStatus).setBackgroundColor(Color.parseColor("#F4C90B"));
        } else if (TextUtils.equals(item.getStoreStatus(), "1")) {
            helper.<TextView>getView(R.id.tv_storeStatus).setText("出");
            helper.<TextView>getView(R.id.tv_storeStatus).setBackgroundColor(Color.parseColor("#FA6400"));
        } else if (TextUtils.equals(item.getStoreStatus(), "2")) {
            helper.<TextView>getView(R.id.tv_storeStatus).setText("半出");
            helper.<TextView>getView(R.id.tv_storeStatus).setBackgroundColor(Color.parseColor("#FA0082"));
        } else {
            helper.<TextView>getView(R.id.tv_storeStatus).setText("--");
            helper.<TextView>getView(R.id.tv_storeStatus).setBackgroundColor(Color.TRANSPARENT);
        }
        // TextUtils.isEmpty treats null and the empty string alike, so both show the "--"
        // placeholder.
        if (!TextUtils.isEmpty(item.getVehicleNum())) {
            //车牌号
            helper.<TextView>getView(R.id.tv_vehicleNum).setText(item.getVehicleNum());
        } else {
            helper.<TextView>getView(R.id.tv_vehicleNum).setText("--");
        }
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
        if (!TextUtils.isEmpty(item.getMaterialQty())) {
            //物料数量
            helper.<TextView>getView(R.id.tv_materialQty).setText(item.getMaterialQty() );
        } else {
            helper.<TextView>getView(R.id.tv_materialQty).setText("--");
        }
        // The weight string is parsed as a double and printed with four decimals, so "12.5" shows
        // as 12.5000, and a non-numeric string throws NumberFormatException. String.format uses
        // the default locale here, which decides the decimal separator.
        if (!TextUtils.isEmpty(item.getTotalWeight())) {
            //总重量，保留四位小数
            helper.<TextView>getView(R.id.tv_totalWeight).setText(String.format("%.4f", Double.parseDouble( item.getTotalWeight())));
        } else {
            helper.<TextView>getView(R.id.tv_totalWeight).setText("--");
        }
        if (!TextUtils.isEmpty(item.getTotalQty())) {
            //数量
            helper.<TextView>getView(R.id.tv_totalQty).setText(item.getTotalQty());
        } else {
            helper.<TextView>getView(R.id.tv_totalQty).setText("--");
        }
        if (!TextUtils.isEmpty(item.getPoundNum())) {
            //地磅单号
            helper.<TextView>getView(R.id.tv_poundNum).setText(item.getPoundNum());
        } else {
            helper.<TextView>getView(R.id.tv_poundNum).setText("--");
        }
        // The weighing time must be a decimal epoch-millisecond string, because Long.parseLong
        // converts it before TimeUtils formats it.
        if (!TextUtils.isEmpty(item.getInOutStoreTime())) {
            //过磅时间
            helper.<TextView>getView(R.id.tv_inOutStoreTime).setText(com.belrovio.util.TimeUtils.getTimeString(Long.parseLong(item.getInOutStoreTime())));
        } else {
            helper.<TextView>getView(R.id.tv_inOutStoreTime).setText("--");
        }
        // storeType is a static field of TransitDetailActivity, so every row shows the same label.
        // A value of 1 gives 调度 and 0 gives 收货. Any other non-empty or empty value leaves the
        // label untouched, so it keeps the layout's text or whatever a recycled row last set.
        if (!TextUtils.isEmpty(TransitDetailActivity.storeType)) {
            //收货切换样式
            if (TextUtils.equals(TransitDetailActivity.storeType, "1")) {
                //调度
                helper.<TextView>getView(R.id.tv_store_type).setText("调度");

            }
            if (TextUtils.equals(TransitDetailActivity.storeType, "0")) {
                //收货
                helper.<TextView>getView(R.id.tv_store_type).setText("收货");

            }

        }
        //查看详情
        helper.addOnClickListener(R.id.iv_show_transit);
    }
}
