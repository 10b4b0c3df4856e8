/*
 * Binds each driver record to a row showing name, current vehicle, loading status, phone, enabled
 * state and creation time. The user type given at construction decides whether the row also shows
 * the driver's agreement status: only "JJR" shows it, and every other type hides it. Status codes
 * map to text, colour and background resources, and unknown codes fall back to a default look.
 * Phone and switch taps are passed to the screen through child-click callbacks, and the screen
 * handles the call or the enable toggle.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentMyDriverResponse;

import java.util.List;

public class AgentMyDriverAdapter  extends BaseQuickAdapter<AgentMyDriverResponse.DataBean.ContentBean, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind. Changing it later has no effect on rows
     * until they are bound again.
     */
    private String userType;

    public AgentMyDriverAdapter(List<AgentMyDriverResponse.DataBean.ContentBean> list,String type) {
        super(R.layout.item_agent_driver_my, list);
        this.userType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentMyDriverResponse.DataBean.ContentBean item) {
        ((TextView)helper.getView(R.id.tv_driver_name)).setText(item.getDriverName());
        // An empty vehicle number clears the field rather than showing the bare "当面车辆：" prefix.
        // This also keeps a recycled row from showing an old plate.
        if(!TextUtils.isEmpty(item.getVehicleNum())) {
            ((TextView)helper.getView(R.id.tv_dangmian_cheliang)).setText("当面车辆："+item.getVehicleNum());
        } else {
            ((TextView)helper.getView(R.id.tv_dangmian_cheliang)).setText("");
        }

        // Only "1" counts as loaded. Any other value, including null or unknown codes, shows the
        // green idle style.
        if ("1".equals(item.getOnRoadFlag())){//是否装载 0-否，1-是
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setText("装载");
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_box_red_f0_rad3));
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setTextColor(mContext.getResources().getColor(R.color.red_f0));
        }else{
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setText("空闲");
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_dispatch_green));
            ((TextView)helper.getView(R.id.tv_vehicle_status)).setTextColor(mContext.getResources().getColor(R.color.green_statuszz));

        }
        ((TextView)helper.getView(R.id.tv_vehicle_ascription_phone)).setText("联系电话："+item.getPhone());//手机号


        //启用停用state.0-停用，1-启用
        if ("0".equals(item.getAcceptStatus())){
            ((ImageView)helper.getView(R.id.iv_switch)).setImageResource(R.drawable.icon_vehicle_discontinue_use);
        }else if ("1".equals(item.getAcceptStatus())){
            ((ImageView)helper.getView(R.id.iv_switch)).setImageResource(R.drawable.icon_vehicle_enable);
        }else{
            ((ImageView)helper.getView(R.id.iv_switch)).setImageResource(R.drawable.icon_vehicle_discontinue_use);
        }
        // For "JJR" users, code "2" gets the green pending style and "0", "3" and "-1" get the red
        // style with their own labels. Any other code hides the badge. For every other user type
        // the badge is always hidden, so recycled rows cannot show a stale status.
        if ("JJR".equals(userType)){//经纪人身份 展示司机的签约状态 其他人身份不展示
            if ("2".equals(item.getItmAgmFlag())){
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setText("待确认");
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setTextColor(mContext.getResources().getColor(R.color.green_statuszz));
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_dispatch_green));
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setVisibility(View.VISIBLE);
            }else if ("0".equals(item.getItmAgmFlag())){//	0未签订
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setText("未签约");
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setTextColor(mContext.getResources().getColor(R.color.red_f0));
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_box_red_f0_rad3));
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setVisibility(View.VISIBLE);
            }else if ("3".equals(item.getItmAgmFlag())){
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setText("已解约");
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setTextColor(mContext.getResources().getColor(R.color.red_f0));
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_box_red_f0_rad3));
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setVisibility(View.VISIBLE);
            }else if ("-1".equals(item.getItmAgmFlag())){//	-1拒签
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setText("已拒签");
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setTextColor(mContext.getResources().getColor(R.color.red_f0));
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_box_red_f0_rad3));
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setVisibility(View.VISIBLE);
            }else{
                ((TextView)helper.getView(R.id.tv_status_xieyi)).setVisibility(View.GONE);
            }
        }else {
            ((TextView)helper.getView(R.id.tv_status_xieyi)).setVisibility(View.GONE);
        }

        ((TextView)helper.getView(R.id.tv_driver_establish_deta)).setText(TimeUtils.getTimeString(item.getCreatedTime()));
        //点击item中的控件
        helper.addOnClickListener(R.id.iv_phone);
        // The switch icon only shows the current accept status, because any code other than "1"
        // shows the disabled image. Toggling is left to the screen's child-click handler.
        helper.addOnClickListener(R.id.iv_switch);
    }
}
