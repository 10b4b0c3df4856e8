/*
 * Each bank-card bean is bound to an item_bank_card_choose row. The number is shown as
 * StringUtils.bankNum formats it, and the tick follows the bean's isCheck flag.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDDBankCardListResponse;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

/**
 * Bank cards an order's freight can be paid to; the card marked checked shows the tick.
 */
public class DDDBankAdapter extends BaseQuickAdapter<DDDBankCardListResponse.DataBean, BaseViewHolder> {

    public DDDBankAdapter(List<DDDBankCardListResponse.DataBean> data) {
        super(R.layout.item_bank_card_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DDDBankCardListResponse.DataBean item) {
        ((TextView) helper.getView(R.id.tv_bank_name)).setText(item.getBankName());
        ((TextView) helper.getView(R.id.tv_bank_num)).setText(StringUtils.bankNum(item.getBankNum()));
        ((TextView) helper.getView(R.id.tv_holder_name)).setText(item.getCardHolderName());
        // The adapter only reads the flag. To move the tick, a caller has to change isCheck on the
        // beans and refresh the adapter. INVISIBLE keeps the tick's space in the row layout.
        helper.getView(R.id.iv_check).setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
    }
}
