/*
 * Binds each broker fee-rule record to an item_my_lirun row. The toll type picks one of three
 * title and content pairs, the valid-status flag picks the switch icon, and the update time is
 * shown last. Taps on the switch icon and the delete text are registered as child clicks, so the
 * hosting screen handles toggling and deleting through the adapter's child-click listener.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.responsebean.MyFenRunListResponse;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

public class JLiRunAdapter extends BaseQuickAdapter<MyFenRunListResponse.DataBean, BaseViewHolder> {


    public JLiRunAdapter(List<MyFenRunListResponse.DataBean> data) {
        super(R.layout.item_my_lirun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFenRunListResponse.DataBean item) {
        // The type codes are compared with the constant string first, so a null or unknown code
        // falls through to the fixed-plus-difference branch instead of throwing.
        String broker_people_toll_type = item.getBrokerTollType();
        //经纪人收费方式：1 定额分配 2 定率分配 其他 定额加价差分配

        if ("1".equals(broker_people_toll_type)) {
            helper.<TextView>getView(R.id.tv_title).setText("定额分配");
            helper.<TextView>getView(R.id.tv_content).setText("经纪人收费金额：" + StringUtils.strDeleteDecimalPoint(item.getBrokerTollAmount(), false) + "元");
        } else if ("2".equals(broker_people_toll_type)) {
            helper.<TextView>getView(R.id.tv_title).setText("定率分配");
            // The ratio is multiplied by 100 before formatting, so a stored 0.5 is shown as 50
            // followed by a percent sign.
            helper.<TextView>getView(R.id.tv_content).setText("经纪人收费定率：" + StringUtils.strDeleteDecimalPoint(item.getBrokerTollRatio() * 100, false) + "%");
        } else {
            helper.<TextView>getView(R.id.tv_title).setText("定额+价差分配");
            helper.<TextView>getView(R.id.tv_content).setText("定额金额：" + StringUtils.strDeleteDecimalPoint(item.getBrokerTollAmount(), false) + "元\n价差单价：" + StringUtils.strDeleteDecimalPoint(item.getBrokerTollPriceDiff(), false) + "元");
        }

        // The same constant-first comparison applies here, so a null status shows the disabled
        // icon.
        String status = item.getValStatus();//有效标识：1 启用，其他 停用
        if ("1".equals(status)) {
            helper.<ImageView>getView(R.id.iv_kaiguan).setImageResource(R.drawable.my_lirun_qiyong);
        } else {
            helper.<ImageView>getView(R.id.iv_kaiguan).setImageResource(R.drawable.my_lirun_tingyong);
        }
        helper.<TextView>getView(R.id.tv_time).setText("最后修改时间：" + com.belrovio.util.TimeUtils.getTimeString(item.getUpdatedTime()));
        helper.addOnClickListener(R.id.iv_kaiguan);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
