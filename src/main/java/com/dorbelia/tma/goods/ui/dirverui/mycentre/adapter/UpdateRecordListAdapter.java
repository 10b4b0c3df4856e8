/*
 * Lists a driver's document update requests with audit status, validity dates, submit time and
 * vehicle number, using one registered item type. The audit status picks the label and whether the
 * revoke button and remark row appear. A zero start date and the card type from setCardType decide
 * which date rows and labels show. Dates are formatted as yyyy-MM-dd and passed through
 * getDateString.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryDriverPageResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UpdateRecordListAdapter extends BaseMultiItemQuickAdapter<QueryDriverPageResponse.DataBean.ContentBean, BaseViewHolder> {
    /**
     * -1 matches neither card-type case, so rows keep the default date layout until setCardType is
     * called. Setting it does not rebind rows by itself.
     */
    private int cardType = -1;
    public UpdateRecordListAdapter(List<QueryDriverPageResponse.DataBean.ContentBean> mList) {
        super(mList);
        // Only view type 1 has a layout and a branch in convert, so items must report type 1 to be
        // bound.
        addItemType(1, R.layout.item_update_record_list);

    }
    public void setCardType(int cardType){
        this.cardType=cardType;
    }
    @Override
    protected void convert(BaseViewHolder helper, QueryDriverPageResponse.DataBean.ContentBean item) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        switch (helper.getItemViewType()) {
            case 1:
                // Status 0 (pending) shows the revoke button and registers it as a child click for
                // the screen's item-child click listener. Statuses 1 (approved), 2 (rejected, with
                // remark row ll_2) and 3 (revoked) set labels; any other value leaves tv_status as
                // last bound.
                if (item.getAuditStatus() == 0) {
                    ((TextView) helper.getView(R.id.tv_status)).setText("待审核");
                    helper.getView(R.id.bt_revocation).setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.bt_revocation);

                } else {
                    helper.getView(R.id.bt_revocation).setVisibility(View.GONE);
                }
                if (item.getAuditStatus() == 1) {
                    ((TextView) helper.getView(R.id.tv_status)).setText("审核通过");

                }
                if (item.getAuditStatus() == 2) {
                    ((TextView) helper.getView(R.id.tv_status)).setText("审核未通过");
                    helper.getView(R.id.ll_2).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_beizhu)).setText(item.getAuditRemark());
                } else {
                    helper.getView(R.id.ll_2).setVisibility(View.GONE);
                }
                if (item.getAuditStatus() == 3) {
                    ((TextView) helper.getView(R.id.tv_status)).setText("撤销");
                }
                ((TextView) helper.getView(R.id.tv_driver_name)).setText(item.getName());

                ((TextView) helper.getView(R.id.tv_time_begin)).setText(getDateString(sdf.format(new Date(new Long(item.getLimitBegDate())))));
                ((TextView) helper.getView(R.id.tv_time_end)).setText(getDateString(sdf.format(new Date(new Long(item.getLimitEndDate())))));
                ((TextView) helper.getView(R.id.tv_commit_time)).setText(getDateString(sdf.format(new Date(new Long(item.getCreatedTime())))));
                // With a zero start date, ll_1 is hidden, tv_1 is relabelled, and the end time
                // written above is overwritten with getValidDate().
                if (item.getLimitBegDate()==0L){
                    helper.getView(R.id.ll_1).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_1)).setText("检验有效期至：");
                    ((TextView) helper.getView(R.id.tv_time_end)).setText(getDateString(sdf.format(new Date(new Long(item.getValidDate())))));
                }else {
                    helper.getView(R.id.ll_1).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_1)).setText("证件有效期（止）：");
                }

                // These checks run after the start-date branch and override it. Type 4 hides ll_1
                // and ll_3, and type 5 hides ll_1 and shows getValidDate() under the trailer
                // annual-review label, even for a nonzero start date.
                if (cardType==4){
                    helper.getView(R.id.ll_1).setVisibility(View.GONE);
                    helper.getView(R.id.ll_3).setVisibility(View.GONE);
                }
                if (cardType==5){
                    helper.getView(R.id.ll_1).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_1)).setText("挂车年审日期：");
                    ((TextView) helper.getView(R.id.tv_time_end)).setText(getDateString(sdf.format(new Date(new Long(item.getValidDate())))));
                }

                if (!TextUtils.isEmpty(item.getVehicleNum())) {
                    helper.getView(R.id.ll_car_num).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_car_num)).setText(item.getVehicleNum());
                } else {
                    helper.getView(R.id.ll_car_num).setVisibility(View.GONE);
                }
                break;
        }


    }
    // Timestamps of 0 format as a 1970 date and are shown as "--"
    private String getDateString(String date) {
        // The test is on the formatted text, so any real 1970 date also shows as "--".
        if (date.contains("1970")) {
            return "--";
        }
        return date;
    }
}
