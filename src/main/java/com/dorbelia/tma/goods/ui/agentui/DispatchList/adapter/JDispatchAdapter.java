/*
 * Binds a list of dispatch records to RecyclerView rows whose layout, labels and buttons depend on
 * each record's status code. getItemViewType maps valStatus to one of six view types,
 * onCreateViewHolder inflates the matching layout into a ButterKnife-bound holder, and
 * onBindViewHolder hands that holder to the init method for its status. Each init method fills the
 * shared route, goods, driver and truck fields, calls a price helper that chooses between the
 * JK_U12 price block, the ll_price_info_2 layout and the ll_price_info layout, and wires buttons
 * to the ItemChildClick listener. Status 10 and 20 rows run a per-holder CountDownTimer toward the
 * loading deadline, and those timers are also kept in a SparseArray so onDestory can cancel them.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.commonwidget.SuperViewHolder;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.InputFilterMinMax;
import com.belrovio.util.SPUtils;
import com.belrovio.util.SoftInputUtil;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.JDisPatchContent;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ConfirmLoadingActivity;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

public class JDispatchAdapter extends RecyclerView.Adapter<SuperViewHolder> {


    /**
     * Used to start ConfirmLoadingActivity from status 20 rows and to show the soft keyboard when
     * a status 90 price is edited.
     */
    private Context mContext;
    /**
     * Kept by reference, not copied, so getItemCount and every bind read the caller's current
     * list; the caller must notify the adapter after changing it.
     */
    private List<JDisPatchContent> mList;
    /**
     * Every row button except confirm loading calls into this listener, so it must be set through
     * setItemChildClick before the user can click; until then a click throws NullPointerException.
     */
    private ItemChildClick itemChildClick;
    /**
     * Holds the countdown timers started for status 10 and 20 rows, keyed by the hash code of each
     * holder's pickup-date TextView, so that onDestory can cancel all of them at once.
     */
    private SparseArray<CountDownTimer> mArray;

    /**
     * The click handlers read this field when clicked rather than capturing it at bind time, so
     * replacing the listener also takes effect for rows that are already bound.
     */
    public void setItemChildClick(ItemChildClick itemChildClick) {
        this.itemChildClick = itemChildClick;
    }

    /**
     * The timer map is created here, so it exists before any row binds and starts a countdown.
     */
    public JDispatchAdapter(Context context, List<JDisPatchContent> mList) {
        this.mContext = context;
        this.mList = mList;
        mArray = new SparseArray<>();
    }

    /**
     * Each view type produced by getItemViewType maps to its own layout and holder class; this
     * mapping and the instanceof chain in onBindViewHolder must stay in step, or a row would be
     * bound by the wrong init method.
     */
    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        switch (viewType) {
            case 30:
                superViewHolder = new JDispatchAdapter.Status30ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diapatch_30_j, parent, false));
                break;
            case 8:
                superViewHolder = new JDispatchAdapter.Status08ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diapatch_08_j, parent, false));
                break;

            case 10:
                superViewHolder = new JDispatchAdapter.Status10ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diapatch_10_j, parent, false));
                break;

            case 20:
                superViewHolder = new JDispatchAdapter.Status20ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diapatch_20_j, parent, false));
                break;

            case 90:
                superViewHolder =new JDispatchAdapter.Status90ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diapatch_90_j, parent, false));
                break;
            // Type 0 and any unexpected type share the 00 layout, which matches the fallback value
            // 0 returned by getItemViewType.
            case 0:
            default:
                superViewHolder = new JDispatchAdapter.Status00ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diapatch_00_j, parent, false));
                break;
        }
        return superViewHolder;
    }

    /**
     * The holder's concrete class picks the init method, and the adapter position is passed along
     * so each click handler can report which row was clicked to the listener.
     */
    @Override
    public void onBindViewHolder(SuperViewHolder holder, final int position) {
        // The record is looked up fresh on each bind, so a recycled holder always shows the record
        // now at this position.
        final JDisPatchContent dataBean = mList.get(position);
        if(holder instanceof Status00ViewHolder){
            initStatus00Data((Status00ViewHolder) holder,dataBean,position);
        }else if(holder instanceof Status08ViewHolder){
            initStatus08Data((Status08ViewHolder)holder,dataBean,position);
        }else if(holder instanceof Status10ViewHolder){
            initStatus10Data((Status10ViewHolder)holder,dataBean,position);
        }else if(holder instanceof Status20ViewHolder){
            initStatus20Data((Status20ViewHolder)holder,dataBean,position);
        }else if(holder instanceof Status30ViewHolder){
            initStatus30Data((Status30ViewHolder)holder,dataBean,position);
        }else if(holder instanceof Status90ViewHolder){
            initStatus90Data((Status90ViewHolder)holder,dataBean,position);
        }
    }

    /**
     * Binds view type 0, which covers status "00" and "05" and also every status that
     * getItemViewType does not map to a type of its own. For example, a record in status "08" seen
     * by a user whose stored USER_TYPE is not "JJR" falls back to type 0 and lands here, where it
     * shows "已取消" because it is not "05".
     */
    private void initStatus00Data(Status00ViewHolder holder,JDisPatchContent dataBean,final int position){
        // The unit label is "元/" followed by the record's weight unit, so a unit of "吨" gives
        // "元/吨".
        holder.tv_danjia_unit.setText("元/"+dataBean.getWeightUnit());
        // Only the exact status "05" gets the "已终止" text; "00" and every fallback status get
        // "已取消".
        if("05".equals(dataBean.getValStatus())){
            holder.tv_status_dis.setText("已终止");
        }else {
            holder.tv_status_dis.setText("已取消");
        }
        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        // TextUtils.isEmpty also treats null as empty. A catalog name "A" with no product
        // description shows "A", and with description "B" it shows "A(B)".
        if(TextUtils.isEmpty(dataBean.getProdDesc())){
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        }else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName()+"("+dataBean.getProdDesc()+")");
        }
        // Appending "" makes the argument a String, so setText always takes the text overload
        // rather than the int resource-id one; a null value would appear as the word null.
        holder.mTvDependNum.setText(dataBean.getDeliveryNum()+"");
        holder.tv_diaodu_id.setText("调度单ID："+dataBean.getDeliveryId());
        holder.tv_driver.setText(dataBean.getDriverName()+"");
        holder.tv_truck_num.setText(dataBean.getVehicleNum()+"");
        // The position captured at bind time is what the listener receives, and it refers to
        // mList.
        holder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.callDriver(position);
            }
        });

        // The flag is set in both branches because holders are recycled: without the GONE branch,
        // a row could keep a visible tv_jihua from an earlier record. Only the exact value "1"
        // shows it; null or any other value hides it.
        if("1".equals(dataBean.getCarrierCarryMode())){
            //是否计划
            holder.tv_jihua.setVisibility(View.VISIBLE);
        }else{
            holder.tv_jihua.setVisibility(View.GONE);
        }

        //调度员调度00/08/10/20状态初始化逻辑相同
        initDebangView00(holder,dataBean,position);
    }

    /**
     * Reached only when the stored USER_TYPE is "JJR" and the status is "08". Unlike the other
     * status views, this one has no tv_jihua and no loading countdown, and it adds the ll_cexiao
     * button.
     */
    private void initStatus08Data(Status08ViewHolder holder,JDisPatchContent dataBean,final int position){
        holder.tv_danjia_unit.setText("元/"+dataBean.getWeightUnit());
        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        if(TextUtils.isEmpty(dataBean.getProdDesc())){
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        }else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName()+"("+dataBean.getProdDesc()+")");
        }
        holder.mTvDependNum.setText(dataBean.getDeliveryNum()+"");
        holder.tv_diaodu_id.setText("调度单ID："+dataBean.getDeliveryId());
        holder.tv_driver.setText(dataBean.getDriverName()+"");
        holder.tv_truck_num.setText(dataBean.getVehicleNum()+"");
        //调度员调度00/08/10/20状态初始化逻辑相同
        initDebangView08(holder,dataBean,position);
        //点击拨打电话
        holder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.callDriver(position);
            }
        });
        // ll_cexiao hands the row position to ceDanYuDiaoDu; status 10, 20 and 30 rows wire the
        // same button to the same callback.
        holder.ll_cexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.ceDanYuDiaoDu(position);
            }
        });
    }

    /**
     * Binds status "10" rows. Besides the common fields it wires the ll_querenqudan button, the
     * ll_cexiao button and the loading-deadline countdown.
     */
    private void initStatus10Data(Status10ViewHolder holder,JDisPatchContent dataBean,final int position){
        holder.tv_danjia_unit.setText("元/"+dataBean.getWeightUnit());
        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        if(TextUtils.isEmpty(dataBean.getProdDesc())){
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        }else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName()+"("+dataBean.getProdDesc()+")");
        }
        holder.mTvDependNum.setText(dataBean.getDeliveryNum()+"");
        holder.tv_diaodu_id.setText("调度单ID："+dataBean.getDeliveryId());
        holder.tv_driver.setText(dataBean.getDriverName()+"");
        holder.tv_truck_num.setText(dataBean.getVehicleNum()+"");
        //调度员调度00/08/10/20状态初始化逻辑相同
        initDebangView10(holder,dataBean,position);
        //点击拨打电话
        holder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.callDriver(position);
            }
        });
        //确认取单
        holder.ll_querenqudan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.querenqudan(position);
            }
        });
        //装车截止时间倒计时
        if(TextUtils.isEmpty(dataBean.getTakeDeliveryDate())){
            holder.ll_daojishi_zhuangche.setVisibility(View.GONE);
        }else {
            // Long.parseLong throws NumberFormatException for non-numeric text, so a malformed
            // deadline fails this bind instead of hiding the block.
            startLoadingTimeStatus10(holder, Long.parseLong(dataBean.getTakeDeliveryDate()));
            holder.ll_daojishi_zhuangche.setVisibility(View.VISIBLE);
        }

        if("1".equals(dataBean.getCarrierCarryMode())){
            //是否计划
            holder.tv_jihua.setVisibility(View.VISIBLE);
        }else{
            holder.tv_jihua.setVisibility(View.GONE);
        }

        // This listener is attached after the countdown is set up, but the order does not matter,
        // because nothing in the countdown touches ll_cexiao.
        holder.ll_cexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.ceDanYuDiaoDu(position);
            }
        });
    }

    /**
     * Binds status "20" rows. Confirm loading opens an activity directly, while call, cancel and
     * the countdown behave as in status 10.
     */
    private void initStatus20Data(Status20ViewHolder holder,JDisPatchContent dataBean,final int position){
        holder.tv_danjia_unit.setText("元/"+dataBean.getWeightUnit());
        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        if(TextUtils.isEmpty(dataBean.getProdDesc())){
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        }else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName()+"("+dataBean.getProdDesc()+")");
        }
        holder.mTvDependNum.setText(dataBean.getDeliveryNum()+"");
        holder.tv_diaodu_id.setText("调度单ID："+dataBean.getDeliveryId());
        holder.tv_driver.setText(dataBean.getDriverName()+"");
        holder.tv_truck_num.setText(dataBean.getVehicleNum()+"");
        //点击拨打电话
        holder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.callDriver(position);
            }
        });
        //确认装货
        holder.ll_querenzhuanghuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This path skips ItemChildClick and starts ConfirmLoadingActivity with the
                // "deliveryId" extra itself. Starting an activity from a non-Activity context
                // without FLAG_ACTIVITY_NEW_TASK throws on Android, so the constructor should
                // receive an Activity.
                Intent intent = new Intent(mContext, ConfirmLoadingActivity.class);

                // getDeliveryId is read when the user clicks, from the record captured for this
                // bind.
                intent.putExtra("deliveryId",dataBean.getDeliveryId());
                mContext.startActivity(intent);
            }
        });

        //调度员调度00/08/10/20状态初始化逻辑相同
        initDebangView20(holder,dataBean,position);


        //装车截止时间倒计时
        if(TextUtils.isEmpty(dataBean.getTakeDeliveryDate())){
            holder.ll_daojishi_zhuangche.setVisibility(View.GONE);
        }else {
            startLoadingTimeStatus20(holder, Long.parseLong(dataBean.getTakeDeliveryDate()));
            holder.ll_daojishi_zhuangche.setVisibility(View.VISIBLE);
        }

        if("1".equals(dataBean.getCarrierCarryMode())){
            //是否计划
            holder.tv_jihua.setVisibility(View.VISIBLE);
        }else{
            holder.tv_jihua.setVisibility(View.GONE);
        }
        //撤销调度
        holder.ll_cexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.ceDanYuDiaoDu(position);
            }
        });

    }

    /**
     * Binds status "30" rows. It adds the ll_querenshouhuo button, and the ll_yuanfa button, which
     * appears only under the condition below.
     */
    private void initStatus30Data(Status30ViewHolder holder,JDisPatchContent dataBean,final int position){
        holder.tv_danjia_unit.setText("元/"+dataBean.getWeightUnit());
        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        if(TextUtils.isEmpty(dataBean.getProdDesc())){
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        }else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName()+"("+dataBean.getProdDesc()+")");
        }
        holder.mTvDependNum.setText(dataBean.getDeliveryNum()+"");
        holder.tv_diaodu_id.setText("调度单ID："+dataBean.getDeliveryId());
        holder.tv_driver.setText(dataBean.getDriverName()+"");
        holder.tv_truck_num.setText(dataBean.getVehicleNum()+"");
        //点击拨打电话
        holder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.callDriver(position);
            }
        });

        //确认收货
        holder.ll_querenshouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives only the position and must look the record up in the same
                // list to act on it.
                itemChildClick.queRenShouHuo(position);
            }
        });

        if("1".equals(dataBean.getCarrierCarryMode())){
            holder.tv_jihua.setVisibility(View.VISIBLE);
        }else{
            holder.tv_jihua.setVisibility(View.GONE);
        }
        //调度员调度00/08/10/20状态初始化逻辑相同
        initDebangView30(holder,dataBean,position);

        //撤销调度
        holder.ll_cexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.ceDanYuDiaoDu(position);
            }
        });

        // publishType为2且dzStatus为空时显示
         if(TextUtils.equals(dataBean.getPublishType(),"2") && TextUtils.isEmpty(dataBean.getDzStatus()))
         {
             // TextUtils.equals is null-safe, so a null publishType simply fails the check. The
             // button shows only when publishType is exactly "2" and dzStatus is null or empty.
             holder.ll_yuanfa.setVisibility(View.VISIBLE);
         }else
         {
             holder.ll_yuanfa.setVisibility(View.GONE);
         }
        // The listener is attached even when the button is hidden; a GONE view receives no
        // touches, so YuanfaConfirm fires only for rows that met the condition.
        holder.ll_yuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.YuanfaConfirm(position);
            }
        });

    }

    /**
     * Binds status "90" rows. settleStatus "1" locks the price and shows the payment state, while
     * any other value allows price editing for JK_U12 records and drives the receipt button from
     * the picture list.
     */
    private void initStatus90Data(Status90ViewHolder holder,JDisPatchContent dataBean,final int position){
        holder.tv_danjia_unit.setText("元/"+dataBean.getWeightUnit());
        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        if(TextUtils.isEmpty(dataBean.getProdDesc())){
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        }else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName()+"("+dataBean.getProdDesc()+")");
        }

        if("1".equals(dataBean.getCarrierCarryMode())){
            holder.tv_jihua.setVisibility(View.VISIBLE);
        }else{
            holder.tv_jihua.setVisibility(View.GONE);
        }
        holder.mTvDependNum.setText(dataBean.getDeliveryNum()+"");
        holder.tv_diaodu_id.setText("调度单ID："+dataBean.getDeliveryId());
        holder.tv_driver.setText(dataBean.getDriverName()+"");
        holder.tv_truck_num.setText(dataBean.getVehicleNum()+"");
        //点击拨打电话
        holder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.callDriver(position);
            }
        });


        //是否已结算
        final String settleStatus = dataBean.getSettleStatus();
        // Settled rows use initDebangView90NoChange, which hides the edit-price button, so the
        // price of a settled record cannot be edited from this row.
        if("1".equals(settleStatus)){
            holder.tv_huidan_or_yunfei.setText("查看运费");
            initDebangView90NoChange(holder,dataBean,position);
            String payBillStatus = dataBean.getPayBillStatus();

            //支付状态：
            //10待支付 20已支付 30支付中
            if("30".equals(payBillStatus)){
                holder.mTvStatusDis.setText("支付中");
                holder.mTvStatusDis.setTextColor(Color.parseColor("#F05252"));
            }else if("10".equals(payBillStatus)){
                holder.mTvStatusDis.setText("待支付");
                holder.mTvStatusDis.setTextColor(Color.parseColor("#F05252"));
            }else if("20".equals(payBillStatus)){
                holder.mTvStatusDis.setText("已支付");
                holder.mTvStatusDis.setTextColor(Color.parseColor("#528AF0"));
            }else {
                holder.mTvStatusDis.setText("已收货");
                holder.mTvStatusDis.setTextColor(Color.parseColor("#333333"));
            }
        }else {
            // Unsettled rows always show "已收货". The text color is reset here because a recycled
            // holder may still carry a payment color.
            holder.mTvStatusDis.setText("已收货");
            initDebangView90(holder,dataBean,position);
            holder.mTvStatusDis.setTextColor(Color.parseColor("#333333"));
            // The label depends on whether the record has any receipt pictures: one or more gives
            // "查看回单", none gives "上传回单".
            if(dataBean.getPicUrlList().size()>0){
                holder.tv_huidan_or_yunfei.setText("查看回单");
            }else {
                holder.tv_huidan_or_yunfei.setText("上传回单");
            }
        }
        // settleStatus was captured when the row was bound, but the picture list is read again at
        // click time. If the list changes before the click, the callback chosen can differ from
        // the label shown.
        holder.ll_huidan_or_yunfei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("1".equals(settleStatus)){
                    //订单已结算
                    itemChildClick.chakanyunfei(position);
                }else{
                    //订单没有结算，查看回单
                    if(dataBean.getPicUrlList().size()>0){
                        itemChildClick.chaKanhuidan(position);
                    }else {
                        // This branch runs only when the picture list is empty, so the size check
                        // below always sets flag to "0" before shangchuanhuidan is called.
                        String flag = "1";
                        if(dataBean.getPicUrlList().size()<=0){
                            flag = "0";
                        }
                        itemChildClick.shangchuanhuidan(position,flag);
                    }
                }
            }
        });
    }

    /**
     * Used only for unsettled status 90 rows. For JK_U12 records it shows an editable price block
     * with a two-step edit button; for any other source it shows the read-only weight and price
     * layout, chosen by valuMode.
     */
    private void initDebangView90(final Status90ViewHolder holder, JDisPatchContent dataBean,final int position){
        String fromType = dataBean.getFromType();
        if("JK_U12".equals(fromType)){
            //JK_U12来源显示调度价格模块
            holder.ll_xiugaijiage.setVisibility(View.VISIBLE);
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
            holder.ll_debang.setVisibility(View.VISIBLE);
            // The field is reset to the record's price and locked on every bind, so a recycled row
            // never keeps a half-edited price or an enabled field from another record.
            holder.et_pirce_debang.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false));
            holder.tv_xiugaijiage.setText("修改价格");
            holder.et_pirce_debang.setEnabled(false);
            // The filter array is replaced on each bind, so earlier filters on the recycled
            // EditText do not accumulate.
            holder.et_pirce_debang.setFilters(new InputFilterMinMax[] {
                    new InputFilterMinMax("0","55000", 2)});
            // The button's own label stores the edit state: "修改价格" means locked and "确定修改" means
            // editing. Rebinding resets it at the top of this branch.
            holder.ll_xiugaijiage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String xiugai = holder.tv_xiugaijiage.getText().toString();
                    // The first click unlocks the field, focuses it, moves the caret to the end of
                    // the text and opens the keyboard, then switches the label so that the next
                    // click submits.
                    if("修改价格".equals(xiugai)){
                        holder.et_pirce_debang.setEnabled(true);
                        holder.et_pirce_debang.requestFocus();
                        holder.et_pirce_debang.setSelection(holder.et_pirce_debang.getText().toString().length());
                        SoftInputUtil.showSoftInput(mContext);
                        holder.tv_xiugaijiage.setText("确定修改");
                    }else {
                        // Only these five exact strings count as a zero price and trigger the
                        // toast; any other text, for example "120", is passed to the listener
                        // exactly as typed.
                        if(TextUtils.isEmpty(holder.et_pirce_debang.getText().toString())
                                || "0".equals(holder.et_pirce_debang.getText().toString())
                                || "0.".equals(holder.et_pirce_debang.getText().toString())
                                || "0.0".equals(holder.et_pirce_debang.getText().toString())
                                || "0.00".equals(holder.et_pirce_debang.getText().toString())
                                ){
                            CommonUtil.showSingleToast("请先输入价格范围为1-55000元");
                        }else {
                            // The label stays "确定修改" after submitting, so further clicks submit
                            // again until the row is rebound after the listener updates the data.
                            itemChildClick.xiuGaiJiaGeItem(position,holder.et_pirce_debang.getText().toString());
                        }
                    }
                }
            });

        }else {
            // The edit button is hidden for non-JK_U12 sources, so a recycled holder that last
            // showed a JK_U12 record does not keep it visible.
            holder.ll_xiugaijiage.setVisibility(View.GONE);
            holder.ll_debang.setVisibility(View.GONE);
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            //2.包车 , 1.计量
            if("2".equals(dataBean.getValuMode())){
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false)+"");
                // The stored USER_TYPE picks the price field: "JJR" shows getPrice and every other
                // type shows getCarryPriceTax. The same rule applies in the ll_price_info branch
                // below.
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }else{
                //计量
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                // The ll_price_info layout shows weight, amount and price; only the amount passes
                // true to strDeleteDecimalPoint.
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(),true));
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }
        }
    }

    /**
     * Shared layout switch for status 00 rows. Each path sets ll_debang, ll_price_info and
     * ll_price_info_2 explicitly, so a recycled holder never shows two price blocks at once.
     * JK_U12 shows only the price in et_pirce_debang, which has no edit button in this layout.
     */
    private void initDebangView00(Status00ViewHolder holder,JDisPatchContent dataBean,final int position){
        String fromType = dataBean.getFromType();
        if("JK_U12".equals(fromType)){
            //JK_U12来源显示调度价格模块
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
            holder.ll_debang.setVisibility(View.VISIBLE);
            // No filter or enabled state is set here, so the field keeps whatever the layout
            // declares.
            holder.et_pirce_debang.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false));
        }else {
            holder.ll_debang.setVisibility(View.GONE);
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            //2.包车 , 1.计量
            if("2".equals(dataBean.getValuMode())){
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false)+"");
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }else{
                //计量
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(),true));
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }
        }
    }

    /**
     * Identical to initDebangView00 except for the holder type. A change to the price rules must
     * be made in all seven helpers of this shape, or the statuses will display prices differently.
     */
    private void initDebangView08(Status08ViewHolder holder,JDisPatchContent dataBean,final int position){
        String fromType = dataBean.getFromType();
        if("JK_U12".equals(fromType)){
            //JK_U12来源显示调度价格模块
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
            holder.ll_debang.setVisibility(View.VISIBLE);
            holder.et_pirce_debang.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false));
        }else {
            holder.ll_debang.setVisibility(View.GONE);
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            //2.包车 , 1.计量
            if("2".equals(dataBean.getValuMode())){
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false)+"");
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }else{
                //计量
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(),true));
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }
        }
    }

    /**
     * Same layout switch as for status 00, applied to the status 10 holder; the JK_U12 branch
     * shows the price but offers no way to edit it.
     */
    private void initDebangView10(Status10ViewHolder holder,JDisPatchContent dataBean,final int position){
        String fromType = dataBean.getFromType();
        if("JK_U12".equals(fromType)){
            //JK_U12来源显示调度价格模块
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
            holder.ll_debang.setVisibility(View.VISIBLE);
            holder.et_pirce_debang.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false));
        }else {
            holder.ll_debang.setVisibility(View.GONE);
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            //2.包车 , 1.计量
            if("2".equals(dataBean.getValuMode())){
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false)+"");
                // The USER_TYPE check is read from stored preferences on every bind, so a change
                // of user type shows up on the next bind without recreating the adapter.
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }else{
                //计量
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(),true));
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }
        }
    }

    /**
     * Same layout switch, applied to the status 20 holder. The confirm-loading button and the
     * countdown are handled by the caller, not here.
     */
    private void initDebangView20(Status20ViewHolder holder,JDisPatchContent dataBean,final int position){
        String fromType = dataBean.getFromType();
        if("JK_U12".equals(fromType)){
            //JK_U12来源显示调度价格模块
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
            holder.ll_debang.setVisibility(View.VISIBLE);
            holder.et_pirce_debang.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false));
        }else {
            holder.ll_debang.setVisibility(View.GONE);
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            //2.包车 , 1.计量
            if("2".equals(dataBean.getValuMode())){
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false)+"");
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }else{
                //计量
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(),true));
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }
        }
    }

    /**
     * Same layout switch, applied to the status 30 holder; it is called before the ll_cexiao and
     * ll_yuanfa wiring in initStatus30Data.
     */
    private void initDebangView30(Status30ViewHolder holder,JDisPatchContent dataBean,final int position){
        String fromType = dataBean.getFromType();
        if("JK_U12".equals(fromType)){
            //JK_U12来源显示调度价格模块
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
            holder.ll_debang.setVisibility(View.VISIBLE);
            holder.et_pirce_debang.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false));
        }else {
            holder.ll_debang.setVisibility(View.GONE);
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            //2.包车 , 1.计量
            if("2".equals(dataBean.getValuMode())){
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false)+"");
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }else{
                //计量
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(),true));
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }
        }
    }

    /**
     * Read-only version of initDebangView90 for settled rows. For JK_U12 it shows the price but
     * hides ll_xiugaijiage; for other sources it behaves like the read-only branch of
     * initDebangView90.
     */
    private void initDebangView90NoChange(final Status90ViewHolder holder, JDisPatchContent dataBean,final int position){
        String fromType = dataBean.getFromType();
        if("JK_U12".equals(fromType)){
            //JK_U12来源显示调度价格模块，不可修改
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
            holder.ll_debang.setVisibility(View.VISIBLE);
            // et_pirce_debang's enabled state is not changed here. Hiding the edit button is what
            // keeps the settled price from being submitted.
            holder.et_pirce_debang.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false));
            holder.ll_xiugaijiage.setVisibility(View.GONE);
        }else {
            holder.ll_debang.setVisibility(View.GONE);
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            //2.包车 , 1.计量
            if("2".equals(dataBean.getValuMode())){
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false)+"");
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }else{
                //计量
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getWeight()),false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(),true));
                if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(),false)+"");
                }else {
                    holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getCarryPriceTax(),false)+"");
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // The count always follows the current size of the shared list, so it must only change on
        // the main thread and be followed by a notify call.
        return mList.size();
    }

    /**
     * The checks run in a fixed order. "00" or "05" gives 0; "08" gives 8 only when the stored
     * USER_TYPE is "JJR"; "10", "20", "30" and "90" give their own numbers; anything else gives 0.
     * For example, "08" for a non-JJR user returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        JDisPatchContent dataBean = mList.get(position);
        // getValStatus must not be null here, because equals is called on it directly.
        if (dataBean.getValStatus().equals("00") || "05".equals(dataBean.getValStatus())) {
            return 0;
        }
        // When the stored USER_TYPE is not "JJR", a status "08" record skips this check and falls
        // through to the final return 0.
        if("JJR".equals(SPUtils.get("USER_TYPE",""))&&dataBean.getValStatus().equals("08")){
            return 8;
        }
        if (dataBean.getValStatus().equals("10")) {
            return 10;
        }
        if (dataBean.getValStatus().equals("20")) {
            return 20;
        }
        if (dataBean.getValStatus().equals("30")) {
            return 30;
        }
        if(dataBean.getValStatus().equals("90")){
            return 90;
        }
        // Any unmatched status is drawn with the 00 layout, which then shows "已取消" unless the
        // status is "05".
        return 0;
    }

    //定义回调接口
    public interface ItemChildClick {
        //拨打电话
        void callDriver(int position);
        //确认装货
        void queRenZhuangHuo(int position);

        //确认取单
        void querenqudan(int position);

        //撤销调度
        void ceDanYuDiaoDu(int position);

        //修改价格
        void xiuGaiJiaGeItem(int position,String price);

        //上传回单
        void shangchuanhuidan(int position,String status);


        //查看回单
        void chaKanhuidan(int position);

        //查看运费
        void chakanyunfei(int position);
        //确认收货
        void queRenShouHuo(int position);
        /**
         * Called from the ll_yuanfa button of a status 30 row, which is visible only when
         * publishType is "2" and dzStatus is empty.
         */
        void YuanfaConfirm(int position);
    }

    /**
     * The host should call this when the list screen goes away, so that no countdown keeps
     * updating detached views. It cancels every stored timer but leaves the map entries in place.
     */
    public void onDestory() {
        if (mArray == null) {
            return;
        }
        // SparseArray is walked by index through keyAt, because its keys are arbitrary hash codes,
        // not 0 to size-1.
        for (int i = 0; i < mArray.size(); i++) {
            CountDownTimer countDownTimer = mArray.get(mArray.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    //装车截止时间倒计时
    private void startLoadingTimeStatus20(final Status20ViewHolder holder, final long takeDeliveryDate) {
        // A recycled holder may still be running the countdown for its previous record. Cancelling
        // it first stops two timers from writing to the same TextView.
        if (holder.timerZhuangche != null) {
            holder.timerZhuangche.cancel();
        }
        // takeDeliveryDate is epoch milliseconds, like System.currentTimeMillis. For example, a
        // deadline 90,000,000 ms ahead gives a time of 90,000,000 and starts the timer; a past
        // deadline gives zero or less and skips it.
        long time = takeDeliveryDate - System.currentTimeMillis();
        if (time > 0) {
            // A 1000 ms interval refreshes the text every second, although only days, hours and
            // minutes are displayed.
            holder.timerZhuangche = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The first three entries of the returned array fill the day, hour and minute
                    // slots of the HTML template, each wrapped in a colored font tag.
                    long[] times = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    holder.mTvPickupDate.setText(Html.fromHtml("装车倒计时：<font color=\"#f05252\">"
                            + times[0] + "</font> 天 <font color=\"#f05252\">"
                            + times[1] + "</font> 时 <font color=\"#f05252\">"
                            + times[2] + "</font> 分"));
                }

                @Override
                public void onFinish() {
                    holder.mTvPickupDate.setText("装车截止时间：" + TimeUtils.getTimeString(takeDeliveryDate));
                }
            };
            holder.timerZhuangche.start();
        } else {
            // No timer is started for a past deadline, but any earlier timer on this holder was
            // already cancelled above.
            holder.mTvPickupDate.setText("装车截止时间：" + TimeUtils.getTimeString(takeDeliveryDate));
        }
        // The key comes from the TextView's hash code, so rebinding the same holder replaces its
        // entry instead of adding one. When no timer is started, the entry stores the holder's
        // current field, which may be a cancelled timer or null; onDestory skips nulls.
        mArray.put(holder.mTvPickupDate.hashCode(), holder.timerZhuangche);
    }

    //装车截止时间倒计时
    private void startLoadingTimeStatus10(final Status10ViewHolder holder, final long takeDeliveryDate) {
        if (holder.timerZhuangche != null) {
            holder.timerZhuangche.cancel();
        }
        // For example, a deadline 60,000 ms ahead gives a time of 60,000 and a one-minute
        // countdown, while any time of zero or less shows the deadline text immediately.
        long time = takeDeliveryDate - System.currentTimeMillis();
        if (time > 0) {
            holder.timerZhuangche = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long[] times = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    holder.mTvPickupDate.setText(Html.fromHtml("装车倒计时：<font color=\"#f05252\">"
                            + times[0] + "</font> 天 <font color=\"#f05252\">"
                            + times[1] + "</font> 时 <font color=\"#f05252\">"
                            + times[2] + "</font> 分"));
                }

                @Override
                public void onFinish() {
                    holder.mTvPickupDate.setText("装车截止时间：" + TimeUtils.getTimeString(takeDeliveryDate));
                }
            };
            holder.timerZhuangche.start();
        } else {
            holder.mTvPickupDate.setText("装车截止时间：" + TimeUtils.getTimeString(takeDeliveryDate));
        }
        // Each status 10 holder has its own pickup-date TextView, so its key does not overwrite
        // entries for other holders.
        mArray.put(holder.mTvPickupDate.hashCode(), holder.timerZhuangche);
    }

    /**
     * Holder for view type 0, bound from item_diapatch_00_j. It has no timer and no action buttons
     * apart from the phone view, and tv_status_dis carries the "已终止" or "已取消" text.
     */
    public  static class Status00ViewHolder extends SuperViewHolder {
        @BindView(R.id.mTvNumTitle)
        TextView mTvNumTitle;
        @BindView(R.id.mIvNumTitle)
        ImageView mIvNumTitle;
        @BindView(R.id.mTvDependNum)
        TextView mTvDependNum;
        @BindView(R.id.mTvStartPlate)
        TextView mTvStartPlate;
        @BindView(R.id.mTvEndPlate)
        TextView mTvEndPlate;
        @BindView(R.id.mTvGoodsTypeDesc)
        TextView mTvGoodsTypeDesc;
        @BindView(R.id.mTvIsDirectional)
        TextView mTvIsDirectional;
        @BindView(R.id.mTvWeight)
        TextView mTvWeight;
        @BindView(R.id.mTvPrice)
        TextView mTvPrice;
        @BindView(R.id.mTvAmount)
        TextView mTvAmount;
        @BindView(R.id.tv_danjia_unit)
        TextView tv_danjia_unit;
        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        //是否计划
        @BindView(R.id.tv_jihua)
        TextView tv_jihua;
        //包车模式
        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;
        //司机
        @BindView(R.id.tv_driver)
        TextView tv_driver;
        //车牌号
        @BindView(R.id.tv_truck_num)
        TextView tv_truck_num;
        //拨打电话
        @BindView(R.id.tv_phone)
        View tv_phone;
        //调度员改调度价格
        @BindView(R.id.et_pirce_debang)
        EditText et_pirce_debang;
        //调度员讲价格模块
        @BindView(R.id.ll_debang)
        View ll_debang;

        /**
         * Together with ll_price_info_2 and ll_debang, this view is shown or hidden by
         * initDebangView00, and at most one of the three is visible after a bind.
         */
        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;

        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;

        /**
         * This view exists only in the 00 layout; the other holders show status through
         * mTvStatusDis or not at all.
         */
        @BindView(R.id.tv_status_dis)
        TextView tv_status_dis;

        /**
         * ButterKnife binds the annotated fields against the holder's root view, so every ID
         * listed here must exist in the inflated layout, or binding fails when the holder is
         * created.
         */
        public Status00ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }
    }


    /**
     * Holder for view type 8, bound from item_diapatch_08_j. It carries the cancel button but has
     * no tv_jihua and no pickup-date text, so initStatus08Data sets neither.
     */
    public  static class Status08ViewHolder extends SuperViewHolder {
        @BindView(R.id.mTvNumTitle)
        TextView mTvNumTitle;
        @BindView(R.id.mIvNumTitle)
        ImageView mIvNumTitle;
        @BindView(R.id.mTvDependNum)
        TextView mTvDependNum;
        @BindView(R.id.mTvFromType)
        TextView mTvFromType;
        @BindView(R.id.mTvStartPlate)
        TextView mTvStartPlate;
        @BindView(R.id.mTvEndPlate)
        TextView mTvEndPlate;
        @BindView(R.id.mTvGoodsTypeDesc)
        TextView mTvGoodsTypeDesc;
        @BindView(R.id.mTvIsDirectional)
        TextView mTvIsDirectional;
        @BindView(R.id.mTvWeight)
        TextView mTvWeight;
        @BindView(R.id.mTvPrice)
        TextView mTvPrice;
        @BindView(R.id.mTvAmount)
        TextView mTvAmount;
        @BindView(R.id.mTvStatusDis)
        TextView mTvStatusDis;
        @BindView(R.id.rl_zhuangche_jiezhi)
        View rl_zhuangche_jiezhi;
        @BindView(R.id.tv_danjia_unit)
        TextView tv_danjia_unit;
        //包车模式
        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;

        /**
         * Wired in initStatus08Data to ceDanYuDiaoDu.
         */
        @BindView(R.id.ll_cexiao)
        LinearLayout ll_cexiao;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;
        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        //调度员讲价格模块
        @BindView(R.id.ll_debang)
        View ll_debang;
        //调度员改调度价格
        @BindView(R.id.et_pirce_debang)
        EditText et_pirce_debang;
        //拨打电话
        @BindView(R.id.tv_phone)
        View tv_phone;
        //司机
        @BindView(R.id.tv_driver)
        TextView tv_driver;
        //车牌号
        @BindView(R.id.tv_truck_num)
        TextView tv_truck_num;

        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;

        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;

        CountDownTimer timerZhuangche;

        /**
         * Binding happens once, when the holder is created; later binds reuse the same view
         * references.
         */
        public Status08ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }
    }

    /**
     * Holder for status "10", bound from item_diapatch_10_j. It owns a CountDownTimer that
     * startLoadingTimeStatus10 replaces and cancels on each bind that has a deadline.
     */
    public  static class Status10ViewHolder extends SuperViewHolder {
        @BindView(R.id.mTvNumTitle)
        TextView mTvNumTitle;
        @BindView(R.id.mIvNumTitle)
        ImageView mIvNumTitle;
        @BindView(R.id.mTvDependNum)
        TextView mTvDependNum;
        @BindView(R.id.mTvFromType)
        TextView mTvFromType;
        @BindView(R.id.mTvStartPlate)
        TextView mTvStartPlate;
        @BindView(R.id.mTvEndPlate)
        TextView mTvEndPlate;
        @BindView(R.id.mTvGoodsTypeDesc)
        TextView mTvGoodsTypeDesc;
        @BindView(R.id.mTvIsDirectional)
        TextView mTvIsDirectional;
        @BindView(R.id.mTvWeight)
        TextView mTvWeight;
        @BindView(R.id.mTvPrice)
        TextView mTvPrice;
        @BindView(R.id.mTvAmount)
        TextView mTvAmount;
        /**
         * Receives both the live countdown text and the final deadline text, and its hash code is
         * the key of this holder's timer in mArray.
         */
        @BindView(R.id.mTvPickupDate)
        TextView mTvPickupDate;
        @BindView(R.id.mTvStatusDis)
        TextView mTvStatusDis;
        @BindView(R.id.rl_zhuangche_jiezhi)
        View rl_zhuangche_jiezhi;
        @BindView(R.id.tv_danjia_unit)
        TextView tv_danjia_unit;
        //包车模式
        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;

        /**
         * Wired in initStatus10Data to querenqudan.
         */
        @BindView(R.id.ll_querenqudan)
        LinearLayout ll_querenqudan;
        @BindView(R.id.ll_cexiao)
        LinearLayout ll_cexiao;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;
        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        @BindView(R.id.ll_debang)
        View ll_debang;
        @BindView(R.id.et_pirce_debang)
        EditText et_pirce_debang;
        @BindView(R.id.tv_jihua)
        TextView tv_jihua;
        //拨打电话
        @BindView(R.id.tv_phone)
        View tv_phone;
        //司机
        @BindView(R.id.tv_driver)
        TextView tv_driver;
        //车牌号
        @BindView(R.id.tv_truck_num)
        TextView tv_truck_num;
        //装车截止时间模块
        @BindView(R.id.ll_daojishi_zhuangche)
        View ll_daojishi_zhuangche;
        //倒计时时间
        CountDownTimer timerZhuangche;
        /**
         * Shown by initDebangView10 for non-JK_U12 records whose valuMode is not "2".
         */
        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;

        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;

        /**
         * Created only by onCreateViewHolder for view type 10.
         */
        public Status10ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }
    }

    /**
     * Holder for status "20", bound from item_diapatch_20_j. Like the status 10 holder it owns a
     * countdown timer, and it adds the confirm-loading button, which opens an activity directly.
     */
    public  static class Status20ViewHolder extends SuperViewHolder {
        @BindView(R.id.mTvNumTitle)
        TextView mTvNumTitle;
        @BindView(R.id.mIvNumTitle)
        ImageView mIvNumTitle;
        @BindView(R.id.mTvDependNum)
        TextView mTvDependNum;
        @BindView(R.id.mTvFromType)
        TextView mTvFromType;
        @BindView(R.id.mTvStartPlate)
        TextView mTvStartPlate;
        @BindView(R.id.mTvEndPlate)
        TextView mTvEndPlate;
        @BindView(R.id.mTvGoodsTypeDesc)
        TextView mTvGoodsTypeDesc;
        @BindView(R.id.mTvIsDirectional)
        TextView mTvIsDirectional;
        @BindView(R.id.mTvWeight)
        TextView mTvWeight;
        @BindView(R.id.mTvPrice)
        TextView mTvPrice;
        @BindView(R.id.mTvAmount)
        TextView mTvAmount;
        /**
         * Countdown and deadline text target; this holder's timer is stored in mArray under this
         * view's hash code.
         */
        @BindView(R.id.mTvPickupDate)
        TextView mTvPickupDate;
        @BindView(R.id.mTvStatusDis)
        TextView mTvStatusDis;
        @BindView(R.id.rl_zhuangche_jiezhi_shijian)
        RelativeLayout rl_zhuangche_jiezhi_shijian;
        //倒计时时间
        CountDownTimer timerZhuangche;
        @BindView(R.id.tv_danjia_unit)
        TextView tv_danjia_unit;
        //包车模式
        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;

        /**
         * Its click starts ConfirmLoadingActivity with the record's deliveryId instead of calling
         * the listener.
         */
        @BindView(R.id.ll_querenzhuanghuo)
        LinearLayout ll_querenzhuanghuo;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;
        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        @BindView(R.id.ll_debang)
        View ll_debang;
        @BindView(R.id.et_pirce_debang)
        EditText et_pirce_debang;
        @BindView(R.id.tv_jihua)
        TextView tv_jihua;
        //拨打电话
        @BindView(R.id.tv_phone)
        View tv_phone;
        //司机
        @BindView(R.id.tv_driver)
        TextView tv_driver;
        //车牌号
        @BindView(R.id.tv_truck_num)
        TextView tv_truck_num;
        //装车截止时间模块
        @BindView(R.id.ll_daojishi_zhuangche)
        View ll_daojishi_zhuangche;
        @BindView(R.id.ll_cexiao)
        LinearLayout ll_cexiao;
        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;

        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;


        /**
         * Created only by onCreateViewHolder for view type 20.
         */
        public Status20ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }
    }

    /**
     * Holder for status "30", bound from item_diapatch_30_j. It adds the receipt-confirm and
     * ll_yuanfa buttons and has no countdown timer.
     */
    public  static class Status30ViewHolder extends SuperViewHolder {
        @BindView(R.id.mTvNumTitle)
        TextView mTvNumTitle;
        @BindView(R.id.mIvNumTitle)
        ImageView mIvNumTitle;
        @BindView(R.id.mTvDependNum)
        TextView mTvDependNum;
        @BindView(R.id.mTvFromType)
        TextView mTvFromType;
        @BindView(R.id.mTvStartPlate)
        TextView mTvStartPlate;
        @BindView(R.id.mTvEndPlate)
        TextView mTvEndPlate;
        @BindView(R.id.mTvGoodsTypeDesc)
        TextView mTvGoodsTypeDesc;
        @BindView(R.id.mTvIsDirectional)
        TextView mTvIsDirectional;
        @BindView(R.id.mTvWeight)
        TextView mTvWeight;
        @BindView(R.id.mTvPrice)
        TextView mTvPrice;
        @BindView(R.id.mTvAmount)
        TextView mTvAmount;
        @BindView(R.id.mTvPickupDate)
        TextView mTvPickupDate;
        @BindView(R.id.mTvStatusDis)
        TextView mTvStatusDis;
        @BindView(R.id.mLlPlan)
        LinearLayout mLlPlan;
        @BindView(R.id.tv_danjia_unit)
        TextView tv_danjia_unit;
        //拨打电话
        @BindView(R.id.tv_phone)
        View tv_phone;
        //司机
        @BindView(R.id.tv_driver)
        TextView tv_driver;
        //车牌号
        @BindView(R.id.tv_truck_num)
        TextView tv_truck_num;
        //确认收货
        @BindView(R.id.ll_querenshouhuo)
        LinearLayout ll_querenshouhuo;

        //包车模式
        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;
        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        @BindView(R.id.ll_debang)
        View ll_debang;
        @BindView(R.id.et_pirce_debang)
        EditText et_pirce_debang;
        @BindView(R.id.tv_jihua)
        TextView tv_jihua;
        @BindView(R.id.ll_cexiao)
        LinearLayout ll_cexiao;
        /**
         * Visibility is recomputed on every bind from publishType and dzStatus.
         */
        @BindView(R.id.ll_yuanfa)
        LinearLayout ll_yuanfa;
        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;

        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;

        /**
         * Created only by onCreateViewHolder for view type 30.
         */
        public Status30ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }
    }

    /**
     * Holder for status "90", bound from item_diapatch_90_j. It adds the settled-state text, the
     * combined receipt-or-freight button and the two-step price edit controls.
     */
    public  static class Status90ViewHolder extends SuperViewHolder {
        @BindView(R.id.mTvNumTitle)
        TextView mTvNumTitle;
        @BindView(R.id.mIvNumTitle)
        ImageView mIvNumTitle;
        @BindView(R.id.mTvDependNum)
        TextView mTvDependNum;
        @BindView(R.id.mTvFromType)
        TextView mTvFromType;
        @BindView(R.id.mTvStartPlate)
        TextView mTvStartPlate;
        @BindView(R.id.mTvEndPlate)
        TextView mTvEndPlate;
        @BindView(R.id.mTvGoodsTypeDesc)
        TextView mTvGoodsTypeDesc;
        @BindView(R.id.mTvIsDirectional)
        TextView mTvIsDirectional;
        @BindView(R.id.mTvWeight)
        TextView mTvWeight;
        @BindView(R.id.mTvPrice)
        TextView mTvPrice;
        @BindView(R.id.mTvAmount)
        TextView mTvAmount;
        @BindView(R.id.mTvStatusDis)
        TextView mTvStatusDis;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;

        @BindView(R.id.tv_danjia_unit)
        TextView tv_danjia_unit;
        //包车模式
        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;
        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        @BindView(R.id.ll_debang)
        View ll_debang;
        @BindView(R.id.et_pirce_debang)
        EditText et_pirce_debang;
        @BindView(R.id.tv_jihua)
        TextView tv_jihua;
        //拨打电话
        @BindView(R.id.tv_phone)
        View tv_phone;
        //司机
        @BindView(R.id.tv_driver)
        TextView tv_driver;
        //车牌号
        @BindView(R.id.tv_truck_num)
        TextView tv_truck_num;
        /**
         * Its label is set by initStatus90Data, and the click handler branches on the same data
         * rather than on this text.
         */
        @BindView(R.id.tv_huidan_or_yunfei)
        TextView tv_huidan_or_yunfei;
        @BindView(R.id.ll_huidan_or_yunfei)
        LinearLayout ll_huidan_or_yunfei;
        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;
        /**
         * Shown only for unsettled JK_U12 records; every other path through the price helpers
         * hides it.
         */
        @BindView(R.id.ll_xiugaijiage)
        LinearLayout ll_xiugaijiage;
        /**
         * Its text doubles as the edit state: "修改价格" means locked and "确定修改" means editing.
         */
        @BindView(R.id.tv_xiugaijiage)
        TextView tv_xiugaijiage;
        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;

        /**
         * Created only by onCreateViewHolder for view type 90.
         */
        public Status90ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }

    }
}
