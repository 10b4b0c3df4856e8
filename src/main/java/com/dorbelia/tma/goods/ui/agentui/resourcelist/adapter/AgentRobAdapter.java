package com.dorbelia.tma.goods.ui.agentui.resourcelist.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

/**
 * The broker's goods source rows (AgentResourceAdapter of the goods hall, AgentScanRobAdapter of a scan): route,
 * goods, weight and price, with the actions call the shipper (iv_phone_dial), grab (linear_confirm_robbing) and
 * share (linear_confirm_share).
 */
public abstract class AgentRobAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    AgentRobAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    protected void convert(BaseViewHolder helper, String startPlate, String endPlate, String catalogName, String prodDesc,
                           String weight, String weightUnit, String ifHidePrice, String valuMode, String price, String publishNum) {
        helper.<TextView>getView(R.id.tv_start_plate).setText(startPlate);
        helper.<TextView>getView(R.id.tv_end_plate).setText(endPlate);
        helper.<TextView>getView(R.id.tv_goods).setText(TextUtils.isEmpty(prodDesc) ? catalogName : catalogName + "(" + prodDesc + ")");
        helper.<TextView>getView(R.id.tv_weight).setText(StringUtils.strDeleteDecimalPoint(weight, true) + weightUnit);
        // "1" hides the price from carriers (电议, price by phone)
        helper.<TextView>getView(R.id.tv_price).setText("1".equals(ifHidePrice) ? "电议"
                : "2".equals(valuMode) ? StringUtils.strDeleteDecimalPoint(price, true) + "元/车"
                : StringUtils.strDeleteDecimalPoint(price, true) + "元/" + weightUnit);
        helper.<TextView>getView(R.id.tv_publish_num).setText("货源号：" + publishNum);
        helper.addOnClickListener(R.id.iv_phone_dial);
        helper.addOnClickListener(R.id.linear_confirm_robbing);
        helper.addOnClickListener(R.id.linear_confirm_share);
    }
}
