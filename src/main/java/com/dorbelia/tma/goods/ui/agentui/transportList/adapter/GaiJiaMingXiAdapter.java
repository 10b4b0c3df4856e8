/*
 * Fills one row per price-change record, showing the dispatch number, the amount in yuan, the
 * pricing type, who made the change and when. BaseQuickAdapter inflates item_gaijiamingxi for each
 * row and calls convert with the row's holder and record.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.responsebean.GaiJiaMingXiResponse;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

public class GaiJiaMingXiAdapter extends BaseQuickAdapter<GaiJiaMingXiResponse.DataBean.DetailsBean,BaseViewHolder> {
    public GaiJiaMingXiAdapter(List<GaiJiaMingXiResponse.DataBean.DetailsBean> detailsBeans) {
        super(R.layout.item_gaijiamingxi,detailsBeans);
    }

    /**
     * Every view is set on each call, because rows are reused and must not show a previous
     * record's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, GaiJiaMingXiResponse.DataBean.DetailsBean item) {
        // An empty delivery number clears the view, so no text from a previous row remains.
        if(!TextUtils.isEmpty(item.getDeliveryNum())) {
            ((TextView) helper.getView(R.id.tv_diaodu_num)).setText(item.getDeliveryNum()+"");
        } else {
            ((TextView) helper.getView(R.id.tv_diaodu_num)).setText("");
        }
        ((TextView) helper.getView(R.id.tv_money)).setText(StringUtils.strDeleteDecimalPoint(item.getPrice(),false)+"元");
        // Only mode "1" is labelled 单价. Every other value, including null, shows 包车.
        if("1".equals(item.getValuMode())) {
            ((TextView) helper.getView(R.id.tv_yunfeileixing)).setText("单价");
        }else {
            ((TextView) helper.getView(R.id.tv_yunfeileixing)).setText("包车");
        }
        ((TextView) helper.getView(R.id.tv_gaijiaren)).setText(item.getCreatedName());
        ((TextView) helper.getView(R.id.tv_time)).setText(TimeUtils.getTimeString(item.getCreatedTime()));
    }
}
