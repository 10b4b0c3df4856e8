/*
 * Renders vehicle annual-inspection applications and picks one of three row layouts per item from
 * its item type. Every layout gets the same core fields: the application time, vehicle number,
 * inspection date and applicant. The item type also decides the status label, whether the audit
 * remark is filled in, and whether taps on the revoke button reach the adapter's child-click
 * listener.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.CarsCheckResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CarAnnualReviewAdapter extends BaseMultiItemQuickAdapter<CarsCheckResponse.DataBean.ContentBean,BaseViewHolder> {


    public CarAnnualReviewAdapter(List<CarsCheckResponse.DataBean.ContentBean> mList) {
        super(mList);

        // Each type value an item can report needs a layout registered here and a matching case in
        // convert. Without that case the row's fields are left unfilled.
        addItemType(0, R.layout.item_car_check_00);
        addItemType(1, R.layout.item_car_check_20);
        addItemType(2, R.layout.item_car_check_30);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CarsCheckResponse.DataBean.ContentBean item) {
        // The formatter is built for each bound row and uses the default locale and time zone.
        // createdTime must be a decimal string of epoch milliseconds, or new Long throws
        // NumberFormatException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 0: rejected, 1: approved, 2: newly submitted (can be revoked)
        switch (helper.getItemViewType()) {
            case 0:
                ((TextView)helper.getView(R.id.tv_time)).setText("申请时间：" + sdf.format(new Date((new Long(item.getCreatedTime())))));
                ((TextView)helper.getView(R.id.tv_car_number)).setText(item.getVehicleNum());
                ((TextView)helper.getView(R.id.tv_check_time)).setText(item.getAnnualDate());
                ((TextView)helper.getView(R.id.tv_name)).setText(item.getCreatedName());
                ((TextView)helper.getView(R.id.tv_status)).setText("审核不通过");
                ((TextView)helper.getView(R.id.tv_remark)).setText(item.getAuditedRemark());
                break;
            case 1:
                ((TextView)helper.getView(R.id.tv_time)).setText("申请时间：" + sdf.format(new Date((new Long(item.getCreatedTime())))));

                ((TextView)helper.getView(R.id.tv_car_number)).setText(item.getVehicleNum());
                ((TextView)helper.getView(R.id.tv_check_time)).setText(item.getAnnualDate());
                ((TextView)helper.getView(R.id.tv_name)).setText(item.getCreatedName());
                ((TextView)helper.getView(R.id.tv_status)).setText("审核通过");

                break;
            case 2:
                ((TextView)helper.getView(R.id.tv_time)).setText("申请时间：" + sdf.format(new Date((new Long(item.getCreatedTime())))));

                ((TextView)helper.getView(R.id.tv_car_number)).setText(item.getVehicleNum());
                ((TextView)helper.getView(R.id.tv_check_time)).setText(item.getAnnualDate());
                ((TextView)helper.getView(R.id.tv_name)).setText(item.getCreatedName());
                ((TextView)helper.getView(R.id.tv_status)).setText("新增");
                // Only newly submitted rows register the revoke button, so only their clicks reach
                // the item-child click listener with this row's position.
                helper.addOnClickListener(R.id.bt_revocation);

                break;
        }
    }
}
