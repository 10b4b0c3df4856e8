/*
 * Binds each vehicle record to a row showing type, tonnage, plate, contact person and phone,
 * enterprise check and vehicle code. It also shows whether the vehicle is enabled and whether it
 * is loaded. Each status code maps to an icon, a label or a styled badge, and codes the adapter
 * does not know fall back to a blank or default look. Taps on the phone and switch icons go to the
 * screen through child-click callbacks.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.VehicleFormResponse;

import java.util.List;

public class AngentMyCarAdapter extends BaseQuickAdapter<VehicleFormResponse.DataBean.ContentBean,BaseViewHolder>{

    public AngentMyCarAdapter(List<VehicleFormResponse.DataBean.ContentBean> list) {
        super(R.layout.item_angent_car_vehicle, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleFormResponse.DataBean.ContentBean item) {
        ((TextView)(helper.getView(R.id.tv_vehicl_type))).setText(item.getVehicleType());
        ((TextView)(helper.getView(R.id.tv_vehcile_deadweight))).setText("("+item.getTonnage()+"吨)");
        ((TextView)(helper.getView(R.id.tv_vehicle_num))).setText(item.getVehicleNum());
        ((TextView)(helper.getView(R.id.tv_vehicle_ascription))).setText(item.getContactPerson());//联系人
        // The mapping is "0" to 是 and "1" to 否. Any other value clears the text.
        if (TextUtils.equals(item.getTycCheckFlag(),"0")){
            ((TextView)(helper.getView(R.id.tv_tycCheckFlag))).setText("是");//企业认证
        }else if (TextUtils.equals(item.getTycCheckFlag(),"1")){
            ((TextView)(helper.getView(R.id.tv_tycCheckFlag))).setText("否");//企业认证
        }else {
            ((TextView)(helper.getView(R.id.tv_tycCheckFlag))).setText("");
        }
        ((TextView)(helper.getView(R.id.tv_vehicle_ascription_phone))).setText(item.getContactMobile());//手机号
        // An empty vehicle code shows the "未设置" placeholder instead of leaving the field blank.
        if (!TextUtils.isEmpty(item.getVehicleNo())){
            ((TextView)(helper.getView(R.id.tv_vehicle_on))).setText(item.getVehicleNo());
        }else {
            ((TextView)(helper.getView(R.id.tv_vehicle_on))).setText("未设置");
        }

        // Only "1" counts as enabled, which also hides the stopped tag. Every other value shows
        // the disabled icon and makes the stopped tag visible.
        if ("1".equals(item.getValStatus())){//启用状态 0-未启用，1-启用
            ((ImageView)(helper.getView(R.id.iv_switch))).setImageResource(R.drawable.icon_vehicle_enable);
            helper.getView(R.id.tv_tingyong).setVisibility(View.GONE);
        }else{
            ((ImageView)(helper.getView(R.id.iv_switch))).setImageResource(R.drawable.icon_vehicle_discontinue_use);
            helper.getView(R.id.tv_tingyong).setVisibility(View.VISIBLE);
        }

        // Unlike the driver list, unknown codes here get their own branch that clears both text
        // and background. The text colour keeps whatever the recycled row last had, which is
        // harmless while the text is empty.
        if ("1".equals(item.getOnRoadFlag())){//是否装载 0-否，1-是
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setText("装载");
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_box_red_f0_rad3));
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setTextColor(mContext.getResources().getColor(R.color.red_f0));
        }else if ("0".equals(item.getOnRoadFlag())){
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setText("空闲");
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_dispatch_green));
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setTextColor(mContext.getResources().getColor(R.color.green_statuszz));
        }else {
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setText("");
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setBackground(null);
        }

        //点击item中的控件
        helper.addOnClickListener(R.id.iv_phone);
        // Both icons share the adapter's child-click callback, so the handler must tell them apart
        // by view id.
        helper.addOnClickListener(R.id.iv_switch);
    }
}
