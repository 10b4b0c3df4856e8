/*
 * Each JYunShuDanContent is bound to an item_diaoduhuoyuan row with its number, start and end
 * places, a goods text and the quantity left to dispatch. Taps on the two registered child views
 * reach the caller through the adapter's item-child click listener.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

/**
 * Transport orders a broker shares by QR code (调度货源): number, route, goods and the quantity
 * still to dispatch. ll_qiangdan and ll_transport_diaodu both lead to the grab.
 */
public class DiaoDuDanHuoYuanAdapter extends BaseQuickAdapter<JYunShuDanContent, BaseViewHolder> {

    public DiaoDuDanHuoYuanAdapter(List<JYunShuDanContent> data) {
        super(R.layout.item_diaoduhuoyuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JYunShuDanContent item) {
        ((TextView) helper.getView(R.id.tv_trans_num)).setText("运输单号：" + item.getTransNum());
        ((TextView) helper.getView(R.id.tv_start_plate)).setText(item.getStartPlate());
        ((TextView) helper.getView(R.id.tv_end_plate)).setText(item.getEndPlate());
        ((TextView) helper.getView(R.id.tv_goods_type_desc)).setText(TextUtils.isEmpty(item.getProdDesc())
                ? item.getCatalogName() : item.getCatalogName() + "(" + item.getProdDesc() + ")");
        ((TextView) helper.getView(R.id.tv_weight)).setText("可调度量：" + StringUtils.strDeleteDecimalPoint(item.getDeliveryWeight(), true)
                + (item.getWeightUnit() == null ? "" : item.getWeightUnit()));
        // Both ids lead to the same child-click listener; the caller tells them apart by the
        // view's id.
        helper.addOnClickListener(R.id.ll_qiangdan, R.id.ll_transport_diaodu);
    }
}
