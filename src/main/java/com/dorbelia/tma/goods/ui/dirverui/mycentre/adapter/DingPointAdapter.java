/*
 * Lists point balances, one row per entry. Each row shows the owner name, the remaining points and
 * the merchant name, taken straight from the response with no formatting.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.StatisticalResponse;

import java.util.List;

public class DingPointAdapter extends BaseQuickAdapter<StatisticalResponse.DataBean, BaseViewHolder> {

    public DingPointAdapter(List<StatisticalResponse.DataBean> list) {
        super(R.layout.item_ding_point, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticalResponse.DataBean item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getOwnerName());
        ((TextView) helper.getView(R.id.tv_number)).setText(item.getRemainderPoint());
        ((TextView) helper.getView(R.id.tv_confirm_name)).setText(item.getMerchantName());
    }
}
