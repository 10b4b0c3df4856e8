/*
 * Fills the header of a single-order dispatch from the intent's "mBean". The weight label and
 * value follow robDeliveryFlag, and the price wording follows valuMode. The price is the order's
 * price for a JJR user and carryPriceTax for anyone else. The transit checkbox and the two
 * car-pooling images keep their choice in fields that dispatchWeights() writes into the request,
 * which the base class then sends. firstOrder() hands the base the same bean for the truck choice.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransprotDiaoduRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运输单调度 (by amount): one transport order ("mBean") goes to a chosen truck and driver, with the
 * broker's profit sharing taken from the config ("mConfig"), or for an admin broker chosen here
 * (定额 / 定率 / 定额+差价). "生成调度单" dispatches at once, "预调度" sends it as a pre-dispatch.
 * Views are bound by TransportDiaoDuActivity_ViewBinding.
 */
public class TransportDiaoDuActivity extends TransportDiaoDuBaseActivity {

    TextView tv_weight;
    LinearLayout llDenglv;
    TextView tv_price;
    TextView tv_weight_miaoshu;
    TextView tv_price_miaoshu;
    TextView tv_yudiaodu;
    TextView tv_danwei_dinge_chajia;
    CheckBox checkbox;
    LinearLayout ll_if_transit;
    LinearLayout ll_carpooling_dispatch;
    ImageView iv_carpooling_no;
    ImageView iv_carpooling_yes;

    private JYunShuDanContent mBean;
    /**
     * Sent as transitFlag. The checkbox is unchecked in initView(), so this starts as "0".
     */
    private String transitFlag = "0";// 0不是中转调度  1是中转调度
    /**
     * Starts false; sent as dispatchType "2" when true and "1" otherwise.
     */
    private boolean carpooling;// 是否拼车调度

    @Override
    public int getLayoutId() {
        return R.layout.activity_transport_diaodu;
    }

    @Override
    public void initView() {
        initDispatch();
        tvTitle.setText("运输单调度");
        // Without a bean, initView() stops after the title, and the header and the transit and
        // car-pooling rows are left as laid out.
        mBean = (JYunShuDanContent) getIntent().getSerializableExtra("mBean");
        checkbox.setChecked(false);
        if (mBean == null) {
            return;
        }
        tv_danwei_dinge_chajia.setText("元/" + mBean.getWeightUnit());
        // For robDeliveryFlag "2" or "3" the single-car weight is shown, the same weight
        // dispatchWeights() sends. Any other flag shows the delivery weight.
        if ("2".equals(mBean.getRobDeliveryFlag()) || "3".equals(mBean.getRobDeliveryFlag())) {
            tv_weight.setText(StringUtils.strDeleteDecimalPoint(mBean.getSingleCarWeight(), false) + mBean.getWeightUnit());
        } else {
            tv_weight.setText(StringUtils.strDeleteDecimalPoint(mBean.getDeliveryWeight(), false) + mBean.getWeightUnit());
        }
        // A JJR user sees price; any other user type sees carryPriceTax.
        String price = "JJR".equals(userType) ? mBean.getPrice() : mBean.getCarryPriceTax();
        // valuMode "2" shows the price as a total in 元, labelled per car for flag "2" and per
        // charter otherwise. Any other mode shows a unit price per weight unit.
        if ("2".equals(mBean.getValuMode())) {
            // 包车
            if ("2".equals(mBean.getRobDeliveryFlag())) {
                tv_weight_miaoshu.setText("单车量");
                tv_price_miaoshu.setText("单车总价");
            } else {
                tv_weight_miaoshu.setText("包车量");
                tv_price_miaoshu.setText("包车总价");
            }
            tv_price.setText(StringUtils.strDeleteDecimalPoint(price, false) + "元");
        } else {
            tv_weight_miaoshu.setText("运输量");
            tv_price_miaoshu.setText("单价");
            tv_price.setText(StringUtils.strDeleteDecimalPoint(price, false) + "元/" + mBean.getWeightUnit());
        }
        // Only a sales order (publishType "1") can be dispatched through a transit warehouse.
        ll_if_transit.setVisibility("1".equals(mBean.getPublishType()) ? View.VISIBLE : View.GONE);
        // Car pooling is offered for orders dispatched by quantity.
        ll_carpooling_dispatch.setVisibility("1".equals(mBean.getRobDeliveryFlag()) ? View.VISIBLE : View.GONE);
        // Draws the starting state: carpooling is false, so the "no" image is checked.
        showCarpooling();
    }

    @Override
    protected JYunShuDanContent firstOrder() {
        return mBean;
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                // Runs after the click has already toggled the box, so the flag follows its new
                // state.
                transitFlag = checkbox.isChecked() ? "1" : "0";
                break;
            case R.id.iv_carpooling_no:
                carpooling = false;
                showCarpooling();
                break;
            case R.id.iv_carpooling_yes:
                carpooling = true;
                showCarpooling();
                break;
            case R.id.tv_yudiaodu:
                // Pre-dispatch. The base's generate button calls diaodu("0") for an immediate
                // dispatch.
                diaodu("1");
                break;
            default:
                super.onViewClicked(view);
        }
    }

    /**
     * The two images act as one radio pair: exactly one shows the checked drawable.
     */
    private void showCarpooling() {
        iv_carpooling_yes.setImageResource(carpooling ? R.drawable.ysd_check : R.drawable.ysd_uncheck);
        iv_carpooling_no.setImageResource(carpooling ? R.drawable.ysd_uncheck : R.drawable.ysd_check);
    }

    @Override
    protected List<TransprotDiaoduRequest.DispatchWeightListBean> dispatchWeights(TransprotDiaoduRequest request) {
        // Fields that only this screen knows are set on the request before the base adds driver,
        // vehicle and profit sharing.
        request.setDispatchType(carpooling ? "2" : "1");
        request.setRobDeliveryFlag(mBean.getRobDeliveryFlag());
        request.setTransitFlag(transitFlag);
        List<TransprotDiaoduRequest.DispatchWeightListBean> list = new ArrayList<>();
        TransprotDiaoduRequest.DispatchWeightListBean item = new TransprotDiaoduRequest.DispatchWeightListBean();
        // Uses the same flag test as the header, so the weight and quantity sent match the weight
        // shown.
        if ("2".equals(mBean.getRobDeliveryFlag()) || "3".equals(mBean.getRobDeliveryFlag())) {
            item.setDispatchWeight(mBean.getSingleCarWeight());
            item.setDispatchQty(mBean.getSingleCarQty());
        } else {
            item.setDispatchWeight(mBean.getDeliveryWeight());
            item.setDispatchQty(mBean.getDeliveryQty());
        }
        item.setTransId(mBean.getTransId());
        item.setTransferId(mBean.getTransferId());
        // Always one entry and never null, so the base never stops here for bad input.
        list.add(item);
        return list;
    }
}
