/*
 * Binds each bank card to a row whose background alternates between two drawables. Cards whose
 * authority flag is "1" are treated as complete and may offer a set-default action, and the
 * default card shows a marker. Card numbers of eight or more characters are masked to their first
 * and last four. Taps on the set-default control go to the screen through the child-click
 * callback.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;

import java.util.List;

public class AgentBankCardsAdapter extends BaseQuickAdapter<MyBankCardListResponse.DataBean,BaseViewHolder> {

    public AgentBankCardsAdapter(List<MyBankCardListResponse.DataBean> list) {
        super(R.layout.item_agent_bank_cards_01, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBankCardListResponse.DataBean item) {
        // Odd adapter positions get the shallow background and even ones the deep background. For
        // example, positions 0 and 2 are deep and position 1 is shallow.
        if (helper.getAdapterPosition() % 2 != 0){
            helper.getView(R.id.lineat_bank).setBackground(mContext.getResources().getDrawable(R.drawable.icon_my_bank_bg_shallow));

        }else{
            helper.getView(R.id.lineat_bank).setBackground(mContext.getResources().getDrawable(R.drawable.icon_my_bank_bg_deep));
        }

        if (TextUtils.equals(item.getAuthorityFlag(),"1")){//已完善
            ((TextView)helper.getView(R.id.tv_imperfect_tips)).setText("已完善");
            ((TextView)helper.getView(R.id.tv_imperfect_tips)).setVisibility(View.GONE);
            helper.getView(R.id.tv_set_default).setVisibility(View.VISIBLE);
        }else {
            ((TextView)helper.getView(R.id.tv_imperfect_tips)).setText("未完善");
            ((TextView)helper.getView(R.id.tv_imperfect_tips)).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_set_default).setVisibility(View.GONE);
        }

         // Must run after the authority-flag block, because it hides the set-default control again
         // for the default card. For example, with both flags "1" the marker shows and the
         // set-default control ends up hidden.
         if (TextUtils.equals(item.getDefaultFlag(),"1")){//默认银行卡
            helper.getView(R.id.img_default).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_set_default).setVisibility(View.GONE);
        }else {
             helper.getView(R.id.img_default).setVisibility(View.GONE);
         }


        ((TextView)helper.getView(R.id.et_bank_name)).setText(item.getBankName());
         // The card number must be non-null because its length is read directly. With seven or
         // fewer characters it is shown as is. Otherwise "6222021234567890" becomes "6222 ****
         // **** **** 7890".
         if(item.getBankNum().length()<8){
             ((TextView)helper.getView(R.id.tv_bank_num)).setText(item.getBankNum());
         }else {
             String bankNumTop = item.getBankNum().substring(0,4);
             String bankNumBottom = item.getBankNum().substring(item.getBankNum().length()-4,item.getBankNum().length());
             ((TextView)helper.getView(R.id.tv_bank_num)).setText(bankNumTop+" **** **** **** "+bankNumBottom);
             ((TextView)helper.getView(R.id.tv_bank_owner_name)).setText("("+item.getCardHolderName()+")");
         }

        ((TextView)helper.getView(R.id.tv_bank_owner_name)).setText("("+item.getCardHolderName()+")");
        //点击item中的控件
        helper.addOnClickListener(R.id.tv_set_default);
    }
}
