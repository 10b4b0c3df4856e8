/*
 * Shows each carrier route as its start and end provinces joined by "-". Taps on the row's delete
 * area go to the screen through the child-click callback.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentLuXianLResponse;

import java.util.List;

public class ChengYunLuXianAdapter extends BaseQuickAdapter<AgentLuXianLResponse.DataBean.ContentBean, BaseViewHolder> {


    public ChengYunLuXianAdapter(List<AgentLuXianLResponse.DataBean.ContentBean> list) {
        super(R.layout.item_chengyun_luxian, list);
    }

    /**
     * For example, a start of "河北" and an end of "山东" display as "河北-山东". A null province prints
     * as "null".
     */
    @Override
    protected void convert(BaseViewHolder helper, AgentLuXianLResponse.DataBean.ContentBean item) {
        ((TextView)helper.getView(R.id.tv_name)).setText(item.getStartProvince()+"-"+item.getEndProvince());
        //点击item中的控件
        helper.addOnClickListener(R.id.ll_delete);
    }
}
