/*
 * Binds each bank card to a row showing bank name, holder, masked number and reserved phone. The
 * status label works both as a default-card badge and as a button that sets this card as the
 * default for receiving payments. A rebind action appears only when both the again flag and the
 * oneself flag allow it. The label and the rebind action are reported to the screen through
 * child-click callbacks.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;

import java.util.List;

public class AgentBankCardsNewAdapter extends BaseQuickAdapter<MyBankCardListResponse.DataBean,BaseViewHolder> {

    public AgentBankCardsNewAdapter(List<MyBankCardListResponse.DataBean> list) {
        super(R.layout.item_agent_bank_cards, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBankCardListResponse.DataBean item) {

        ((TextView)helper.getView(R.id.et_bank_name)).setText(item.getBankName());//银行名称
        // The default card gets the white badge with blue text. Any other card gets the
        // transparent-white background and white text.
        if (TextUtils.equals(item.getDefaultFlag(),"1")){//默认银行卡
            helper.getView(R.id.tv_card_status).setVisibility(View.VISIBLE);
            ((TextView)helper.getView(R.id.tv_card_status)).setText("默认收款卡");
            helper.getView(R.id.tv_card_status).setBackgroundResource(R.drawable.shape_circle_white);
            ((TextView)helper.getView(R.id.tv_card_status)).setTextColor(Color.rgb(12, 112, 243));
        }else {
            ((TextView)helper.getView(R.id.tv_card_status)).setText("设为默认收款卡");
            helper.getView(R.id.tv_card_status).setBackgroundResource(R.drawable.shape_circle_trs_white);
            ((TextView)helper.getView(R.id.tv_card_status)).setTextColor(Color.WHITE);
        }
        ((TextView)helper.getView(R.id.tv_card_name)).setText(item.getCardHolderName());
         // The number must be non-null. Values shorter than eight characters appear unmasked,
         // while longer ones keep only the first and last four, for example "1234 **** **** ****
         // 5678".
         if(item.getBankNum().length()<8){
             ((TextView)helper.getView(R.id.tv_card_num)).setText(item.getBankNum());//银行卡号
         }else {
             String bankNumTop = item.getBankNum().substring(0,4);
             String bankNumBottom = item.getBankNum().substring(item.getBankNum().length()-4,item.getBankNum().length());
             ((TextView)helper.getView(R.id.tv_card_num)).setText(bankNumTop+" **** **** **** "+bankNumBottom);
         }
        // Shown only when againFlag is "0" and oneselfFlag is "1". Every other pair of values,
        // including nulls, hides it.
        if (TextUtils.equals("0",item.getAgainFlag())&&TextUtils.equals("1",item.getOneselfFlag())){//是否能够重新认证
            helper.getView(R.id.tv_card_bind).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_card_bind).setVisibility(View.GONE);
        }
        // The empty case both hides the icon and clears the text, so a recycled row never keeps
        // the phone number of an earlier card.
        if (TextUtils.isEmpty(item.getReservedPhone())){//银行预留手机号
            helper.getView(R.id.iv_phone_holder).setVisibility(View.GONE);
            ((TextView)helper.getView(R.id.tv_card_phone)).setText("");
        }else{
            helper.getView(R.id.iv_phone_holder).setVisibility(View.VISIBLE);
            ((TextView)helper.getView(R.id.tv_card_phone)).setText(item.getReservedPhone());
        }

        //点击item中的控件
        helper.addOnClickListener(R.id.tv_card_status);//设置默认银行卡
        // Rebind taps reach the same child-click callback as the status label and are told apart
        // by view id.
        helper.addOnClickListener(R.id.tv_card_bind);//重新认证
    }
}
