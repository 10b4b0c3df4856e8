/*
 * Binds order records showing the old and new delivery numbers, broker name, validation status and
 * creation time, with "--" for missing values. The status code picks a label and shows the detail
 * button only while a record waits for confirmation. Clicks on that button go to the adapter's
 * child-click listener.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverFlyOrderListResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FlyOrderListAdapter extends BaseQuickAdapter<DriverFlyOrderListResponse.Data.Content, BaseViewHolder> {

    /**
     * One formatter is shared by all rows. It is only touched from convert, which the list calls
     * on the main thread.
     */
    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public FlyOrderListAdapter(List<DriverFlyOrderListResponse.Data.Content> data) {
        super(R.layout.item_fly_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverFlyOrderListResponse.Data.Content item) {

        ((TextView) helper.getView(R.id.tv_delivery_num_old)).setText(item.getDeliveryNum());
        ((TextView) helper.getView(R.id.tv_delivery_num_new)).setText(TextUtils.isEmpty(item.getDeliveryNumNew())?"--":item.getDeliveryNumNew());
        ((TextView) helper.getView(R.id.tv_jjr_name)).setText(item.getBrokerName());
        // The status stays "--" when the code is null or is not one of the three known values.
        String status="--";
        if(TextUtils.equals(item.getValStatus(),"0")){
            status="待确认";
            // Pending rows show the detail button. Confirmed and voided rows hide it, which also
            // clears visibility left over from a recycled pending row.
            helper.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(item.getValStatus(),"1")){
            status="已确认";
            helper.getView(R.id.tv_detail).setVisibility(View.GONE);
        }else if(TextUtils.equals(item.getValStatus(),"2")){
            status="作废";
            helper.getView(R.id.tv_detail).setVisibility(View.GONE);

        }
        ((TextView)helper.getView(R.id.tv_status)).setText(status);
        ((TextView)helper.getView(R.id.tv_time)).setText(TextUtils.isEmpty(item.getCreatedTime())?"--":sdf.format(new Date(new Long(item.getCreatedTime()))));
        helper.addOnClickListener(R.id.tv_detail);

    }
}
