/*
 * Binds each bank card to an item_loans_list row, showing the bank, holder name and shortened card
 * number. It styles tv_card_status either as the current default receiving card or as a prompt to
 * make the card the default.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.LoansBankCardListResponse;

import java.util.List;

public class LoansCardListAdapter extends BaseQuickAdapter<LoansBankCardListResponse.Data, BaseViewHolder> {

    public LoansCardListAdapter(List<LoansBankCardListResponse.Data> mList) {
        super(R.layout.item_loans_list,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoansBankCardListResponse.Data item) {
        ((TextView)helper.getView(R.id.et_bank_name)).setText(item.getBankName());
        // Only defaultFlag "1" marks the default card. Each branch sets the text, background and
        // colour, so a recycled row never keeps the other style.
        if (TextUtils.equals(item.getDefaultFlag(),"1")){
            ((TextView)helper.getView(R.id.tv_card_status)).setText("默认收款卡");
            helper.getView(R.id.tv_card_status).setBackgroundResource(R.drawable.shape_circle_white);
            ((TextView)helper.getView(R.id.tv_card_status)).setTextColor(Color.rgb(12,112,243));
        }else{
            ((TextView)helper.getView(R.id.tv_card_status)).setText("设为默认收款卡");
            helper.getView(R.id.tv_card_status).setBackgroundResource(R.drawable.shape_circle_trs_white);
            ((TextView)helper.getView(R.id.tv_card_status)).setTextColor(Color.WHITE);
        }
        ((TextView)helper.getView(R.id.tv_card_name)).setText(item.getCardHolderName());
        ((TextView)helper.getView(R.id.tv_card_num)).setText(item.getBankCardNumSimply());
        // A tap on tv_card_status is sent to the adapter's item-child click listener, so the
        // screen handles the default-card action rather than the adapter.
        helper.addOnClickListener(R.id.tv_card_status);
    }
}
