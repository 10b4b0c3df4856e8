/*
 * Binds point-card credit records to item_roint_card_enter_record rows through BaseQuickAdapter,
 * which calls convert once for each item shown. Each row shows the dispatch number or a "none"
 * placeholder, the creation time, the points with a leading plus sign, and a directed or
 * non-directed label taken from the inner invoice flag.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.RointCardEnterResponse;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

public class PointCardInAdapter extends BaseQuickAdapter<RointCardEnterResponse.DataBean.ContentBean, BaseViewHolder> {


    public PointCardInAdapter(List<RointCardEnterResponse.DataBean.ContentBean> list) {
        super(R.layout.item_roint_card_enter_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RointCardEnterResponse.DataBean.ContentBean item) {
        // Both null and "" lead to the placeholder; "".equals(null) is false, so the empty-string
        // test cannot fail on null.
        if (!"".equals(item.getDeliveryId()) && item.getDeliveryId() != null) {
            ((TextView) helper.getView(R.id.tv_consumption_type)).setText("调度单号：" + item.getDeliveryId());
        } else {
            ((TextView) helper.getView(R.id.tv_consumption_type)).setText("调度单号：（无）");
        }
        ((TextView) helper.getView(R.id.iv_tiem)).setText(TimeUtils.getTimeString(item.getCreateTime()));
        ((TextView) helper.getView(R.id.tv_consumption_point)).setText("+" + StringUtils.strDeleteDecimalPoint(item.getPoints(), false) + " 点");
        // TextUtils.equals accepts null, so a missing flag shows the non-directed label; only
        // exactly "1" shows 定向.
        if (TextUtils.equals(item.getInnerInvoiceFlag(),"1")){
            ((TextView) helper.getView(R.id.tv_ding_flag)).setText("定向");
        }else {
            ((TextView) helper.getView(R.id.tv_ding_flag)).setText("非定向");
        }
    }
}
