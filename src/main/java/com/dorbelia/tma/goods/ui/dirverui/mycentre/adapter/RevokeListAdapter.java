/*
 * Binds cancellation requests to item_revoke_list rows through BaseQuickAdapter. Each row shows
 * the dispatch number, a status label from the cancel-type code, the applicant role and name, the
 * remark and the audit time.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.OrderCancleListResponse;

import java.util.List;

public class RevokeListAdapter extends BaseQuickAdapter<OrderCancleListResponse.DataBean.ContentBean, BaseViewHolder> {

    public RevokeListAdapter(List<OrderCancleListResponse.DataBean.ContentBean> list) {
        super(R.layout.item_revoke_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCancleListResponse.DataBean.ContentBean item) {
        ((TextView) helper.getView(R.id.tv_is_directional)).setText("调度单号：" + item.getDeliveryNum());

        // Codes other than these four set no status text.
        if (item.getDeliveryCancelType().equals("00")) {
            //00：已撤销 05：已驳回 10：待审核 20：已通过
            ((TextView) helper.getView(R.id.tv_status)).setText("撤销");
        }else if (item.getDeliveryCancelType().equals("05")){
            ((TextView) helper.getView(R.id.tv_status)).setText("审核不通过");
        }else if (item.getDeliveryCancelType().equals("10")){
            ((TextView) helper.getView(R.id.tv_status)).setText("待审核");
        }else if (item.getDeliveryCancelType().equals("20")){
            ((TextView) helper.getView(R.id.tv_status)).setText("审核通过");
        }

        String s;
        // ApplyType "1" shows the applicant as 货主, and any other value shows 司机; the creator's
        // name follows in parentheses. A null remark prints as the text null through string
        // concatenation.
        if (item.getApplyType().equals("1")) {
            s = "货主";
        } else {
            s = "司机";
        }
        ((TextView) helper.getView(R.id.tv_name)).setText("申请人：" + s + "  (" + item.getCreatedName() + ")");
        ((TextView) helper.getView(R.id.tv_remark)).setText("备注：" + item.getRemark());
        ((TextView) helper.getView(R.id.tv_time)).setText(TimeUtils.getTimeString(item.getAuditTime()));
    }

}
