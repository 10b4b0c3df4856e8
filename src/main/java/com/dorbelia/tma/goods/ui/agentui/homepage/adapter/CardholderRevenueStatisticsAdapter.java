/*
 * Binds one cardholder income summary per row: the bank owner's name and the quarterly and yearly
 * amounts, each amount colored red when its warning flag is set and gray otherwise.
 */
package com.dorbelia.tma.goods.ui.agentui.homepage.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentBankIncomeSummaryResponse;

import java.util.List;

public class CardholderRevenueStatisticsAdapter extends BaseQuickAdapter<AgentBankIncomeSummaryResponse.DataBean, BaseViewHolder> {
    public CardholderRevenueStatisticsAdapter(List<AgentBankIncomeSummaryResponse.DataBean> list) {
        super(R.layout.item_card_holde_revenue_statistics, list);
    }

    /**
     * Empty or null amounts display as "0"; for example a quarterAmount of "" shows 0, while
     * "1500" shows as is.
     */
    @Override
    protected void convert(BaseViewHolder helper, AgentBankIncomeSummaryResponse.DataBean item) {
        ((TextView)helper.getView(R.id.tv_payee_name)).setText(item.getBankOwner());

        ((TextView)helper.getView(R.id.tv_quarterly_income)).setText(TextUtils.isEmpty(item.getQuarterAmount()) ? "0" : item.getQuarterAmount());

        ((TextView)helper.getView(R.id.tv_annual_income)).setText(TextUtils.isEmpty(item.getYearAmount()) ? "0" : item.getYearAmount());

        // The color is set in both branches because rows are recycled: without the else, a row
        // once flagged red would stay red when reused for an unflagged item.
        if(item.isIfQuarterWarning()){
            ((TextView)helper.getView(R.id.tv_quarterly_income)).setTextColor(mContext.getResources().getColor(R.color.red));
        }else{
            ((TextView)helper.getView(R.id.tv_quarterly_income)).setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }

        // The yearly color follows isIfYearWarning independently of the quarterly one, so a row
        // can show one red and one gray amount.
        if(item.isIfYearWarning()){
            ((TextView)helper.getView(R.id.tv_annual_income)).setTextColor(mContext.getResources().getColor(R.color.red));
        }else{
            ((TextView)helper.getView(R.id.tv_annual_income)).setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }
    }
}
