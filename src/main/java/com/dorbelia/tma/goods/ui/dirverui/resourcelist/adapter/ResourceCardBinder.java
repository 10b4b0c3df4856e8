/*
 * Holds the one static bind used by the resource list adapters to fill an item_resource_rob card
 * from plain String fields. bind writes route and goods text through a null-safe helper, then
 * chooses the quantity and price labels by value mode, detachable and hidden-price flags. Finally
 * it sets the remark row and registers the dial and grab child clicks.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.utils.StringUtils;

/**
 * Fills one goods-source card (item_resource_rob) the same way for every resource list: route,
 * goods, and the price / amount in the form the value mode asks for (charter "2" shows the charter
 * amount and total, other modes the unit price, or 电议 when the price is hidden).
 */
final class ResourceCardBinder {

    private ResourceCardBinder() {
    }

    static void bind(BaseViewHolder helper, String startPlate, String endPlate, String catalogName,
                     String prodDesc, String valuMode, String detachable, String ifHidePrice,
                     String price, String singleCarWeight, String weight, String totalPrice,
                     String weightUnit, String remark) {
        text(helper, R.id.tv_start_plate, startPlate);
        text(helper, R.id.tv_end_plate, endPlate);
        // An empty prodDesc shows the catalog name alone. Otherwise it is appended in brackets,
        // for example "Coal(lump)".
        text(helper, R.id.good_type_name, TextUtils.isEmpty(prodDesc) ? catalogName : catalogName + "(" + prodDesc + ")");
        // Only the unit is null-guarded here; a null weight or price is left to
        // strDeleteDecimalPoint.
        String unit = weightUnit == null ? "" : weightUnit;
        // Charter cards always show the whole weight and the total price, whatever detachable
        // says. A hidden price is not applied here.
        if (TextUtils.equals(valuMode, "2")) {
            text(helper, R.id.tv_title_shipment, "包车量");
            text(helper, R.id.total_weight, StringUtils.strDeleteDecimalPoint(weight, true) + unit);
            text(helper, R.id.tv_title_price, "包车总价");
            text(helper, R.id.tv_price, StringUtils.strDeleteDecimalPoint(totalPrice, true) + "元");
        } else {
            boolean detach = TextUtils.equals(detachable, "1");
            text(helper, R.id.tv_title_shipment, detach ? "单车量" : "货物总量");
            text(helper, R.id.total_weight, StringUtils.strDeleteDecimalPoint(detach ? singleCarWeight : weight, true) + unit);
            text(helper, R.id.tv_title_price, "单价");
            // A hidden price shows 电议 instead of the figure, and the unit is dropped with it.
            text(helper, R.id.tv_price, TextUtils.equals(ifHidePrice, "1") ? "电议"
                    : StringUtils.strDeleteDecimalPoint(price, true) + "元/" + unit);
        }
        TextView tvRemark = helper.getView(R.id.tv_remark);
        // The remark text is set even when the row is hidden. A null remark therefore prints as
        // "备注：null", though it stays invisible.
        tvRemark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        tvRemark.setText("备注：" + remark);
        // Every card registers both child ids, whichever list it belongs to.
        helper.addOnClickListener(R.id.iv_phone_dial, R.id.linear_confirm_robbing);
    }

    /**
     * Turns null into an empty string, so a recycled view never keeps text from an earlier item.
     */
    private static void text(BaseViewHolder helper, int id, String value) {
        ((TextView) helper.getView(id)).setText(value == null ? "" : value);
    }
}
