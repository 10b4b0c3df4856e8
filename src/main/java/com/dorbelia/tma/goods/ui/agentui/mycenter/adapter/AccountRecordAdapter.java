/*
 * Binds each delivery or fee record to one selectable row and shows "--" for any empty text field.
 * The row's checkbox writes the user's choice back into the record, so the screen can later
 * collect the checked records from the data list. Taps on the row's two action controls are passed
 * on through the adapter's child-click callback.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.AccountRecordResponse;

import java.util.List;

public class AccountRecordAdapter extends BaseQuickAdapter<AccountRecordResponse.Data.Content,BaseViewHolder>{



    public AccountRecordAdapter(List<AccountRecordResponse.Data.Content> data) {
        super(R.layout.item_account_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AccountRecordResponse.Data.Content item) {
        ((CheckBox)(helper.getView(R.id.ck_select))).setChecked(item.isCheckedFlag());
        ((TextView)(helper.getView(R.id.tv_publishShareId))).setText(TextUtils.isEmpty(item.getPublishShareId())?"--":item.getPublishShareId());//发布单id
        ((TextView)(helper.getView(R.id.tv_publish_num))).setText(TextUtils.isEmpty(item.getPublishNum())?"--":item.getPublishNum());//发布单号
        ((TextView)(helper.getView(R.id.tv_status))).setText(TextUtils.isEmpty(item.getDeliveryStatusDesc())?"--":item.getDeliveryStatusDesc());//状态
        ((TextView)(helper.getView(R.id.tv_trans_num))).setText( TextUtils.isEmpty(item.getTransNum())?"--":item.getTransNum());//配板单号
        ((TextView)(helper.getView(R.id.tv_delivery_num))).setText(TextUtils.isEmpty(item.getDeliveryNum())?"--":item.getDeliveryNum());//配载单号
        ((TextView)(helper.getView(R.id.tv_start_plate))).setText(TextUtils.isEmpty(item.getStartPlate())?"--":item.getStartPlate());
        ((TextView)(helper.getView(R.id.tv_end_plate))).setText(TextUtils.isEmpty(item.getEndPlate())?"--":item.getEndPlate());
        // Charge type "0" and "1" each map to a fixed label, and any other value, including null,
        // shows "--".
        if (TextUtils.equals(item.getInfoFeeChargeType(),"0")){
            ((TextView)(helper.getView(R.id.tv_charge_type))).setText("先抢单后付费");
        }else if (TextUtils.equals(item.getInfoFeeChargeType(),"1")){
            ((TextView)(helper.getView(R.id.tv_charge_type))).setText("先付费后抢单");
        }else {
            ((TextView)(helper.getView(R.id.tv_charge_type))).setText("--");

        }
        ((TextView)(helper.getView(R.id.tv_driver))).setText(TextUtils.isEmpty(item.getDriverName())?"--":item.getDriverName());
        ((TextView)(helper.getView(R.id.tv_car_num))).setText( TextUtils.isEmpty(item.getVehicleNum())?"--":item.getVehicleNum());
        ((TextView)(helper.getView(R.id.tv_fee))).setText(String.valueOf(item.getInfoFeeAmount()));
        ((TextView)(helper.getView(R.id.tv_created_name))).setText(TextUtils.isEmpty(item.getShareCreatedName())?"--":item.getShareCreatedName());
        ((TextView)(helper.getView(R.id.tv_price))).setText(TextUtils.isEmpty(item.getPrice())?"--":item.getPrice());
        ((TextView)(helper.getView(R.id.tv_pay_status))).setText(!TextUtils.isEmpty(item.getBusinessStatusDesc())?item.getBusinessStatusDesc():"--");

        //点击item中的控件
        helper.addOnClickListener(R.id.tv_fly_order);
        // Both action views are registered for child clicks, so the hosting screen must tell them
        // apart by view id inside its OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_pay_deatil);
        ((CheckBox)(helper.getView(R.id.ck_select))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses a click listener rather than a checked-change listener, so the setChecked
                // call during binding does not write back into the record. Only a real user tap
                // copies the new state into the record.
                item.setCheckedFlag(((CheckBox)(helper.getView(R.id.ck_select))).isChecked());
            }
        });
    }
}
