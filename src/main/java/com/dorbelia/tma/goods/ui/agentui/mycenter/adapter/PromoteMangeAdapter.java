/*
 * Binds each promotion record to an item_promote_manage row. Most fields are copied straight from
 * the item, while the status, grab-flag and charge-type codes are mapped to Chinese labels and two
 * epoch-millisecond times are formatted. The number and link id, with their copy icons, are always
 * registered as child clicks. The operation area is shown or hidden by the flag given at
 * construction, and is registered as a child click either way.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.PromoteManageResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PromoteMangeAdapter extends BaseQuickAdapter<PromoteManageResponse.Data.Content, BaseViewHolder> {
    /**
     * This shared formatter serves both the promotion time and the effective end time.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The flag is fixed for the adapter's life and decides whether every row shows the operation
     * block. Because it is a boxed Boolean, a null passed in fails with a NullPointerException
     * when convert unboxes it.
     */
    private final Boolean mOperateVisable;

    public PromoteMangeAdapter(List<PromoteManageResponse.Data.Content> data, Boolean operateVisable) {
        super(R.layout.item_promote_manage, data);
        mOperateVisable = operateVisable;
    }

    /**
     * Unlike the two time fields, the plain text fields get no "--" placeholder, so they show
     * whatever string the item returns.
     */
    @Override
    protected void convert(BaseViewHolder helper, PromoteManageResponse.Data.Content item) {
        //编号
        helper.<TextView>getView(R.id.tv_resource_num).setText(item.getPublishNum());
        // 0:作废; 1:生效; 2:停用; 3:终止
        String status = "--";
        // Any status other than the four listed codes, null included, keeps the "--" default set
        // just above.
        if (TextUtils.equals(item.getValStatus(), "0")) {
            status = "作废";
        } else if (TextUtils.equals(item.getValStatus(), "1")) {
            status = "生效";
        } else if (TextUtils.equals(item.getValStatus(), "2")) {
            status = "停用";
        } else if (TextUtils.equals(item.getValStatus(), "3")) {
            status = "终止";
        }
        //状态
        helper.<TextView>getView(R.id.tv_status).setText(status);
        //推广联盟链接编号
        helper.<TextView>getView(R.id.tv_link_id).setText(item.getInitShareId());
        //总车数
        helper.<TextView>getView(R.id.tv_che_shu).setText(item.getTotVehicleNum());
        //可推车数
        helper.<TextView>getView(R.id.tv_tui_che_shu).setText(item.getVehicleMaxLimit());
        //司机可抢单
        helper.<TextView>getView(R.id.tv_drive_use).setText(TextUtils.equals(item.getDriverGrabFlag(), "1") ? "是" : "否");
        //订单查看数
        helper.<TextView>getView(R.id.tv_chakan).setText(item.getViewTimes());
        //已拉单车辆数
        helper.<TextView>getView(R.id.tv_grab_cheshu).setText(item.getVehicleGrabCount());
        //累计收费金额
        helper.<TextView>getView(R.id.tv_shou_fee).setText(item.getTotalInfoFeeAmount());
        //当前收费金额
        helper.<TextView>getView(R.id.tv_fee).setText(item.getCurInfoFeeAmount());
        //价格
        helper.<TextView>getView(R.id.tv_price).setText(item.getPrice());
        //姓名
        helper.<TextView>getView(R.id.tv_creat_name).setText(item.getCreatedName());
        //收费类型
        if (TextUtils.equals(item.getInfoFeeChargeType(), "0")) {
            // Charge type 0 means grab first and pay later, and 1 means pay first and grab later;
            // any other value shows "--".
            helper.<TextView>getView(R.id.tv_charge_type).setText("先抢单后付费");
        } else if (TextUtils.equals(item.getInfoFeeChargeType(), "1")) {
            helper.<TextView>getView(R.id.tv_charge_type).setText("先付费后抢单");
        } else {
            helper.<TextView>getView(R.id.tv_charge_type).setText("--");
        }
        //货源信息起始车牌号
        helper.<TextView>getView(R.id.tv_start_plate).setText(item.getStartPlate());
        //货源信息结束车牌号
        helper.<TextView>getView(R.id.tv_end_plate).setText(item.getEndPlate());
        //备注
        helper.<TextView>getView(R.id.tv_remark).setText(item.getRemark());
        //推广时间
        helper.<TextView>getView(R.id.tv_tui_time).setText(TextUtils.isEmpty(item.getCreatedTime())?"--":sdf.format(new Date(new Long(item.getCreatedTime()))));
        //有效时间
        helper.<TextView>getView(R.id.tv_youxiao_time).setText(TextUtils.isEmpty(item.getEffectiveEndTime())?"--":sdf.format(new Date(new Long(item.getEffectiveEndTime()))));
        //复制编号
        helper.addOnClickListener(R.id.tv_resource_num);
        //复制
        helper.addOnClickListener(R.id.iv_copy_num);
        //推广联盟链接编号
        helper.addOnClickListener(R.id.tv_link_id);
        //复制
        helper.addOnClickListener(R.id.iv_copy_id);
        // Visibility is set in both branches because rows are recycled; setting only one side
        // would let a reused row keep the other state.
        if(mOperateVisable){
            helper.getView(R.id.ll_oprate).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ll_oprate).setVisibility(View.GONE);

        }
        //操作
        helper.addOnClickListener(R.id.ll_oprate);

    }
}
