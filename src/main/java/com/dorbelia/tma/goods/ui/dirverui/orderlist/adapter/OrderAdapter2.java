/*
 * Binds a list of dispatch orders into a RecyclerView for the driver, choosing one of seven row
 * layouts per order from its status code and fee flags. getItemViewType maps the status and fee
 * fields to a view type, onCreateViewHolder inflates the matching layout into a ButterKnife-bound
 * holder, and onBindViewHolder hands the order to one initStatusXXData method that fills text,
 * toggles sections and wires buttons. Most button taps are passed on, with the row position, to an
 * ItemChildClick the host installs; the confirm-loading button instead starts
 * ConfirmLoadingActivity itself. Three binders run CountDownTimers, which are recorded in mArray
 * so the host can stop them all through onDestory.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.commonwidget.SuperViewHolder;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ConfirmLoadingActivity;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

/**
 * Each row's layout, and the holder class that goes with it, is decided by getItemViewType;
 * onCreateViewHolder and onBindViewHolder must stay in step with the type codes it returns (0, 2,
 * 8, 10, 20, 30, 90).
 */
public class OrderAdapter2 extends RecyclerView.Adapter<SuperViewHolder> {
    /**
     * The list passed to the constructor is held as is, not copied, so the host changes rows by
     * editing this same list and then calling the adapter's notify methods.
     */
    private List<DDisPatchContent> mList;
    /**
     * Used only by the confirm-loading button, which builds an Intent and calls startActivity on
     * it; the context must therefore be able to start an activity.
     */
    private Context mContext;

    /**
     * Every button listener except confirm-loading calls this field directly with no null check,
     * so the host must set it before any row can be clicked.
     */
    private ItemChildClick itemChildClick;

    /**
     * Can be called at any time; listeners read the field when clicked, not when bound, so a later
     * call takes effect for rows already on screen.
     */
    public void setItemChildClick(ItemChildClick itemChildClick) {
        this.itemChildClick = itemChildClick;
    }

    /**
     * Every callback gets the adapter position captured when the row was last bound; the host is
     * expected to look up the order in its own list with that index.
     */
    public interface ItemChildClick {
        /**
         * 撤单
         */
        void ceDan(int pos);

        /**
         * 信息费支付
         */

        void xinXiFei(int pos);

        /**
         * 信息费撤销
         */

        void xinXiFeiCeXiao(int pos);

        /**
         * 确认装货
         */
        void queRenZhuangHuo(int pos);

        /**
         * 确认收货
         */
        void queRenShouHuo(int pos);

        /**
         * 确认领取
         */
        void queRenLingQu(int pos);

        /**
         * 取单
         */
        void querenqudan(int pos);


        /**
         * 查看运费
         *
         * @param pos
         */
        void chakanyunfei(int pos);

        /**
         * 上传回单
         *
         * @param pos
         */
        void shangchuanhuidan(int pos, String after);


        /**
         * Sent by the completed-order row when the order is settled and its carrier type is "3",
         * or when it is unsettled, has no receipt pictures and its business mode is "1".
         */
        void chakanXiangQing(int pos);

        /**
         * Sent by the completed-order row when the order is not settled, was not rejected, and
         * already has at least one receipt picture.
         */
        void chaKanhuidan(int pos);

        /**
         * Sent by the completed-order row when the order is unsettled and its sign status is "2",
         * the same case that shows the rejected badge.
         */
        void xiuGaiXinXi(int pos);

        /**
         * 提单交验
         */

        void tiDanJiaoYan(int pos);
    }

    /**
     * Keyed by the hashCode of the TextView a timer writes to, so rebinding the same holder
     * overwrites its own entry instead of adding a new one; values may be null when no timer was
     * ever started for that view.
     */
    private SparseArray<CountDownTimer> mArray;

    /**
     * Only sets up state; no timer runs until rows are bound.
     */
    public OrderAdapter2(Context context, List<DDisPatchContent> list) {
        this.mList = list;
        this.mContext = context;
        // Created here, so onDestory's null check only matters if the field is cleared elsewhere.
        mArray = new SparseArray<>();
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; the
     * holder constructors then bind their fields with ButterKnife.
     */
    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder viewHolder;
        // The cases mirror the codes produced by getItemViewType; a code added there needs a case
        // here, or the row falls back to the cancelled/terminated layout.
        switch (viewType) {
            case 0:
                viewHolder = new Status00ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_00, parent, false));
                break;
            case 2:
                viewHolder = new Status02ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_02, parent, false));
                break;
            case 8:
                viewHolder = new Status08ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_08, parent, false));
                break;
            case 10:
                viewHolder = new Status10ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_10, parent, false));
                break;
            case 20:
                viewHolder = new Status20ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_20, parent, false));
                break;
            case 30:
                viewHolder = new Status30ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_30, parent, false));
                break;
            case 90:
                viewHolder = new Status90ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_90, parent, false));
                break;
            // Any unknown type gets the status-00 layout, which onBindViewHolder then fills
            // through initStatus00Data.
            default:
                viewHolder = new Status00ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_00, parent, false));
                break;

        }
        return viewHolder;
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so the binder used always
     * matches the holder the RecyclerView created or reused.
     */
    @Override
    public void onBindViewHolder(SuperViewHolder holder, final int position) {
        // Read fresh on each bind; the listeners wired below capture this bean and the position,
        // so they must be rebound every time a holder is reused.
        final DDisPatchContent dataBean = mList.get(position);
        // The order of the instanceof checks does not matter, since the holder classes are
        // separate subclasses of SuperViewHolder.
        if (holder instanceof Status00ViewHolder) {
            initStatus00Data((Status00ViewHolder) holder, dataBean);
        } else if (holder instanceof Status02ViewHolder) {
            initStatus02Data((Status02ViewHolder) holder, dataBean, position);
        } else if (holder instanceof Status08ViewHolder) {
            initStatus08Data((Status08ViewHolder) holder, dataBean, position);
        } else if (holder instanceof Status10ViewHolder) {
            initStatus10Data((Status10ViewHolder) holder, dataBean, position);
        } else if (holder instanceof Status20ViewHolder) {
            initStatus20Data((Status20ViewHolder) holder, dataBean, position);
        } else if (holder instanceof Status30ViewHolder) {
            initStatus30Data((Status30ViewHolder) holder, dataBean, position);
        } else if (holder instanceof Status90ViewHolder) {
            initStatus90Data((Status90ViewHolder) holder, dataBean, position);
        }
    }

    //已取消 已终止
    private void initStatus00Data(Status00ViewHolder holder, DDisPatchContent dataBean) {
        // The unit text is built as "元/" plus the weight unit, so a unit of "吨" shows "元/吨".
        holder.tv_danjia_unit.setText("元/" + dataBean.getWeightUnit());
        // Only codes "00" and "05" set a label; any other status routed here by the view-type
        // fallback keeps whatever text the view already had.
        if ("00".equals(dataBean.getValStatus())) {
            holder.mTvStatusDis.setText("已取消");
        } else if ("05".equals(dataBean.getValStatus())) {
            holder.mTvStatusDis.setText("已终止");
        }

        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        // When the product description is empty the catalog name stands alone; otherwise catalog
        // "A" and description "B" display as "A(B)".
        if (TextUtils.isEmpty(dataBean.getProdDesc())) {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        } else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName() + "(" + dataBean.getProdDesc() + ")");
        }


        // Only carrier type "1" shows a price block; valuation mode "2" uses the second block
        // (weight and price only), any other mode uses the first (weight, amount and price). Other
        // carrier types hide both.
        if ("1".equals(dataBean.getCarrierType())) {
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            // Both blocks have their visibility set on every bind, because a reused holder may
            // still show the block chosen for an earlier order.
            if ("2".equals(dataBean.getValuMode())) {
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false) + "");
                holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            } else {
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(), true));
                holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            }
        } else {
            // Hiding both blocks here leaves the weight, amount and price texts untouched, so they
            // keep old values but are not visible.
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
        }
        // Adding "" turns the delivery count into a String; passing an int to setText would be
        // read as a string resource id instead.
        holder.mTvDependNum.setText(dataBean.getDeliveryNum() + "");
        holder.tv_diaodu_id.setText("调度单ID：" + dataBean.getDeliveryId());

        // Carry mode "1" shows the plan tag; any other value, including null, hides it.
        if ("1".equals(dataBean.getCarrierCarryMode())) {
            holder.tv_jihua.setVisibility(View.VISIBLE);
        } else {
            holder.tv_jihua.setVisibility(View.GONE);
        }
        // Layout ll_weight_danche is hidden only when the display flag is exactly "0".
        isShowWeight(holder.ll_weight_danche, dataBean.getDisPlayFlag());
    }


    //待确认取单
    private void initStatus02Data(Status02ViewHolder holder, DDisPatchContent dataBean, final int pos) {
        //信息费待支付
        if ("1".equals(dataBean.getInfoFeeFlag()) && "0".equals(dataBean.getInfoFeeStatus())) {
            // The pay prompt shows only when an info fee applies (flag "1") and is still unpaid
            // (status "0"); for an amount of 50 it reads "去支付50元信息费>".
            holder.tv_pay_02.setVisibility(View.VISIBLE);
            holder.tv_pay_02.setText("去支付" + dataBean.getInfoFeeAmount() + "元信息费>");
        } else {
            holder.tv_pay_02.setVisibility(View.GONE);
        }
        // Status-02 rows share the goods, price and id layout logic with the other binders; only
        // the fee and timer parts below differ.
        holder.tv_danjia_unit.setText("元/" + dataBean.getWeightUnit());
        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        if (TextUtils.isEmpty(dataBean.getProdDesc())) {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        } else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName() + "(" + dataBean.getProdDesc() + ")");
        }


        // Same price-block rule as the other binders: carrier type "1" shows a block, valuation
        // mode "2" picks the second one.
        if ("1".equals(dataBean.getCarrierType())) {
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            if ("2".equals(dataBean.getValuMode())) {
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false) + "");
                holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            } else {
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(), true));
                holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            }

        } else {
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
        }
        holder.mTvDependNum.setText(dataBean.getDeliveryNum() + "");
        holder.tv_diaodu_id.setText("调度单ID：" + dataBean.getDeliveryId());
        // Shows the info-fee amount while that fee is pending, otherwise the separate fee amount,
        // always followed by "元".
        if ("1".equals(dataBean.getInfoFeeFlag()) && "0".equals(dataBean.getInfoFeeStatus())) {
            holder.tv_xinxifei_price.setText(dataBean.getInfoFeeAmount() + "元");
        } else {
            holder.tv_xinxifei_price.setText(dataBean.getFeeAmount() + "元");
        }
        // The pay prompt and the whole take-order area both send xinXiFei, so in this state either
        // tap leads to paying.
        holder.tv_pay_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.xinXiFei(pos);

            }
        });
        // Listeners are replaced on each bind so that pos refers to the row currently shown, not
        // to an earlier order that used this holder.
        holder.ll_querenqudan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.xinXiFei(pos);
            }
        });

        // Revoking the fee is reported with the same position; whether the button is visible is
        // decided further down.
        holder.ll_xinxifei_cexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.xinXiFeiCeXiao(pos);
            }
        });
        // The deadline source follows the same pending-info-fee test as the amount above, so the
        // countdown and the price shown refer to the same fee.
        if ("1".equals(dataBean.getInfoFeeFlag()) && "0".equals(dataBean.getInfoFeeStatus())) {
            startPayTime(holder, dataBean.getInfoFeeDeadline());
        } else {
            startPayTime(holder, dataBean.getFeeDeadline());
        }


        // The settlement tip shows when business mode is "1" and the settle status is anything
        // other than "1", including null.
        if ("1".equals(dataBean.getBusinessMode()) && !"1".equals(dataBean.getSettleStatus())) {
            //待结算
            holder.tv_tip_baofeng.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_baofeng.setVisibility(View.GONE);
        }


        // Carry mode "1" shows the plan tag, any other value hides it.
        if ("1".equals(dataBean.getCarrierCarryMode())) {
            holder.tv_jihua.setVisibility(View.VISIBLE);
        } else {
            holder.tv_jihua.setVisibility(View.GONE);
        }
        if ("1".equals(dataBean.getInfoFeeFlag()) && "0".equals(dataBean.getInfoFeeStatus())) {
            //信息费待支付
            holder.ll_xinxifei_cexiao.setVisibility(View.VISIBLE);
        } else {
            // With no pending info fee, the revoke area is hidden only once the fee status is "1";
            // any other status, null included, keeps it visible.
            if ("1".equals(dataBean.getFeeStatus())) {
                holder.ll_xinxifei_cexiao.setVisibility(View.GONE);
            } else {
                holder.ll_xinxifei_cexiao.setVisibility(View.VISIBLE);
            }
        }
        // Applied last, after the other visibility changes, so the weight layout follows the
        // display flag whatever the branches above did.
        isShowWeight(holder.ll_weight_danche, dataBean.getDisPlayFlag());
    }

    //已取单 待确认
    private void initStatus08Data(Status08ViewHolder holder, DDisPatchContent dataBean, final int position) {
        // Same pending-info-fee test as the other binders; this row has no countdown, only the pay
        // prompt.
        if ("1".equals(dataBean.getInfoFeeFlag()) && "0".equals(dataBean.getInfoFeeStatus())) {
            holder.tv_pay_08.setVisibility(View.VISIBLE);
            holder.tv_pay_08.setText("去支付" + dataBean.getInfoFeeAmount() + "元信息费>");
        } else {
            holder.tv_pay_08.setVisibility(View.GONE);
        }
        holder.tv_danjia_unit.setText("元/" + dataBean.getWeightUnit());
        // The label is fixed for this layout, because getItemViewType routes only status "08"
        // here.
        holder.mTvStatusDis.setText("待确认");
        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        if (TextUtils.isEmpty(dataBean.getProdDesc())) {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        } else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName() + "(" + dataBean.getProdDesc() + ")");
        }

        if ("1".equals(dataBean.getCarrierType())) {
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            if ("2".equals(dataBean.getValuMode())) {
                //包车
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false) + "");
                holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            } else {
                //非包车
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(), true));
                holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            }

        } else {
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
        }
        holder.mTvDependNum.setText(dataBean.getDeliveryNum() + "");
        holder.tv_diaodu_id.setText("调度单ID：" + dataBean.getDeliveryId());
        // The pay prompt sends xinXiFei, while the main button below sends queRenLingQu, so the
        // two buttons lead to different host actions.
        holder.tv_pay_08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.xinXiFei(position);
            }
        });
        // Rebound on each bind so the captured position matches the order now in this holder.
        holder.ll_querenqudan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.queRenLingQu(position);

            }
        });
    }


    //已下单 待取单
    private void initStatus10Data(Status10ViewHolder holder, DDisPatchContent dataBean, final int pos) {


        //信息费待支付
        if ("1".equals(dataBean.getInfoFeeFlag()) && "0".equals(dataBean.getInfoFeeStatus())) {
            // While the info fee is pending the pay prompt shows with its amount, for example
            // "去支付20元信息费>" for 20.
            holder.tv_pay_10.setVisibility(View.VISIBLE);
            holder.tv_pay_10.setText("去支付" + dataBean.getInfoFeeAmount() + "元信息费>");

            // Given getItemViewType, a pending info fee with charge type "1" is routed to view
            // type 2, so a row with a pending fee that reaches this binder has a different charge
            // type and the revoke button shows.
            if (TextUtils.equals(dataBean.getInfoFeeChargeType(), "1")) {
                holder.ll_xinxifei_cexiao.setVisibility(View.GONE);
            } else {
                holder.ll_xinxifei_cexiao.setVisibility(View.VISIBLE);
            }

        } else {
            // With no pending info fee, both the pay prompt and the revoke button are hidden.
            holder.ll_xinxifei_cexiao.setVisibility(View.GONE);
            holder.tv_pay_10.setVisibility(View.GONE);
        }
        holder.tv_danjia_unit.setText("元/" + dataBean.getWeightUnit());
        // Status "10" is the only status routed here, so this label is set on every bind of this
        // layout.
        if ("10".equals(dataBean.getValStatus())) {
            holder.mTvStatusDis.setText("待取单");
        }
        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        if (TextUtils.isEmpty(dataBean.getProdDesc())) {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        } else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName() + "(" + dataBean.getProdDesc() + ")");
        }


        if ("1".equals(dataBean.getCarrierType())) {
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            if ("2".equals(dataBean.getValuMode())) {
                //包车
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false) + "");
                holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            } else {
                //非包车
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(), true));
                holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            }

        } else {
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
        }

        holder.mTvDependNum.setText(dataBean.getDeliveryNum() + "");
        holder.tv_diaodu_id.setText("调度单ID：" + dataBean.getDeliveryId());

        // All three buttons of this layout are rewired on each bind so their captured position is
        // current.
        holder.tv_pay_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.xinXiFei(pos);
            }
        });
        // The main button here sends querenqudan, unlike the status-02 layout where the same area
        // sends xinXiFei.
        holder.ll_querenqudan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.querenqudan(pos);
            }
        });

        holder.ll_xinxifei_cexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.xinXiFeiCeXiao(pos);
            }
        });


        // The cancel-window countdown needs a non-empty time and a business mode other than "1";
        // all other cases hide the cancel area.
        if (!TextUtils.isEmpty(dataBean.getOrderCancelMinTime()) && !"1".equals(dataBean.getBusinessMode())) {
            // Even inside the allowed case only carrier type "1" shows the countdown; other
            // carrier types hide it and start no timer.
            if ("1".equals(dataBean.getCarrierType())) {
                holder.rl_cexiao.setVisibility(View.VISIBLE);
                // The string is parsed as an absolute time in milliseconds; startCancleOrderTime
                // subtracts the current time to get what is left.
                startCancleOrderTime(holder, Long.parseLong(dataBean.getOrderCancelMinTime()));
            } else {
                holder.rl_cexiao.setVisibility(View.GONE);
            }


        } else {
            holder.rl_cexiao.setVisibility(View.GONE);
        }


        // Same settlement-tip rule as the other binders: business mode "1" with settle status not
        // "1".
        if ("1".equals(dataBean.getBusinessMode()) && !"1".equals(dataBean.getSettleStatus())) {
            //待结算
            holder.tv_tip_baofeng.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_baofeng.setVisibility(View.GONE);
        }


        if ("1".equals(dataBean.getCarrierCarryMode())) {
            holder.tv_jihua.setVisibility(View.VISIBLE);
        } else {
            holder.tv_jihua.setVisibility(View.GONE);
        }

        isShowWeight(holder.ll_weight_danche, dataBean.getDisPlayFlag());
    }

    //待装货
    private void initStatus20Data(Status20ViewHolder holder, DDisPatchContent dataBean, final int pos) {
        //信息费待支付
        if ("1".equals(dataBean.getInfoFeeFlag()) && "0".equals(dataBean.getInfoFeeStatus())) {
            // Same pending-info-fee test; the prompt sends xinXiFei when tapped.
            holder.tv_pay_20.setVisibility(View.VISIBLE);
            holder.tv_pay_20.setText("去支付" + dataBean.getInfoFeeAmount() + "元信息费>");
        } else {
            holder.tv_pay_20.setVisibility(View.GONE);
        }
        holder.tv_danjia_unit.setText("元/" + dataBean.getWeightUnit());

        //apply_cancel_flag 0未申请 1已申请
        if ("1".equals(dataBean.getApplyCancelFlag())) {
            // Apply-cancel flag "1" greys the status text and the confirm-loading icon and label,
            // hides the cancel button and disables the confirm-loading area.
            holder.mTvStatusDis.setText("已申请撤单");
            holder.mTvStatusDis.setTextColor(Color.parseColor("#333333"));
            holder.ll_cedan.setVisibility(View.GONE);

            holder.iv_zhuanghuo.setImageResource(R.drawable.ddd_queren_huise);
            holder.tv_zhuanghuo.setTextColor(Color.parseColor("#999999"));
            // Disabling the layout stops its click listener from firing, so no
            // ConfirmLoadingActivity is started while a cancel request is open.
            holder.ll_querenzhuanghuo.setEnabled(false);
        } else {
            // Every property changed in the branch above is set back here, so a holder reused from
            // a cancel-requested order does not stay greyed out or disabled.
            holder.mTvStatusDis.setText("待装货");
            holder.mTvStatusDis.setTextColor(Color.parseColor("#0FBDBB"));
            holder.iv_zhuanghuo.setImageResource(R.drawable.ddd_querenqudan);
            holder.tv_zhuanghuo.setTextColor(Color.parseColor("#528AF0"));
            holder.ll_querenzhuanghuo.setEnabled(true);

            // The cancel button shows only when the bill-cancel flag is exactly "1"; any other
            // value, null included, hides it.
            if ("1".equals(dataBean.getBillCancelFlag())) {
                //如果为1 显示撤单  为0  不显示撤单
                holder.ll_cedan.setVisibility(View.VISIBLE);
            } else {
                holder.ll_cedan.setVisibility(View.GONE);
            }
        }

        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        if (TextUtils.isEmpty(dataBean.getProdDesc())) {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        } else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName() + "(" + dataBean.getProdDesc() + ")");
        }


        if ("1".equals(dataBean.getCarrierType())) {
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            if ("2".equals(dataBean.getValuMode())) {
                //包车
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false) + "");
                holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            } else {
                //非包车
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(), true));
                holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            }

        } else {
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
        }

        holder.mTvDependNum.setText(dataBean.getDeliveryNum() + "");
        holder.tv_diaodu_id.setText("调度单ID：" + dataBean.getDeliveryId());

        holder.tv_pay_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.xinXiFei(pos);
            }
        });

        // Starts the activity directly instead of calling the host, passing the order's data in
        // the Intent extras.
        holder.ll_querenzhuanghuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delivery id is always sent, so the opened screen can identify the order.
                Intent intent = new Intent(mContext, ConfirmLoadingActivity.class);
                intent.putExtra("deliveryId", dataBean.getDeliveryId());

                // Weight and vehicle extras are added only when the publish type is not "1"; with
                // publish type "1" the activity gets the delivery id alone.
                if (!TextUtils.equals(dataBean.getPublishType(), "1")) {
                    intent.putExtra("grossWeight", dataBean.getGrossWeight());
                    intent.putExtra("carWeight", dataBean.getCarWeight());
                    intent.putExtra("weight", dataBean.getTruckLoadingWeight());
                    intent.putExtra("vehicleNum", dataBean.getVehicleNum());
                }
                // Runs from the context given to the constructor.
                mContext.startActivity(intent);

            }
        });

        // The cancel button reports to the host; it is only reachable when the bill-cancel flag
        // shows it and no cancel request is open.
        holder.ll_cedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.ceDan(pos);
            }
        });

        // An empty delivery date hides the loading countdown; otherwise the string is parsed as an
        // absolute time in milliseconds.
        if (TextUtils.isEmpty(dataBean.getTakeDeliveryDate())) {
            holder.ll_daojishi_zhuangche.setVisibility(View.GONE);
        } else {
            // The timer is set up before the area is made visible, so the first text shown is
            // already the countdown or the deadline.
            startLoadingTime(holder, Long.parseLong(dataBean.getTakeDeliveryDate()));
            holder.ll_daojishi_zhuangche.setVisibility(View.VISIBLE);
        }

        if ("1".equals(dataBean.getBusinessMode()) && !"1".equals(dataBean.getSettleStatus())) {
            //待结算
            holder.tv_tip_baofeng.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_baofeng.setVisibility(View.GONE);
        }

        if ("1".equals(dataBean.getCarrierCarryMode())) {
            holder.tv_jihua.setVisibility(View.VISIBLE);
        } else {
            holder.tv_jihua.setVisibility(View.GONE);
        }

        isShowWeight(holder.ll_weight_danche, dataBean.getDisPlayFlag());
    }

    //待收货
    private void initStatus30Data(Status30ViewHolder holder, DDisPatchContent dataBean, final int pos) {
        //信息费待支付
        if ("1".equals(dataBean.getInfoFeeFlag()) && "0".equals(dataBean.getInfoFeeStatus())) {
            // Same pending-info-fee test; the prompt sends xinXiFei when tapped.
            holder.tv_pay_30.setVisibility(View.VISIBLE);
            holder.tv_pay_30.setText("去支付" + dataBean.getInfoFeeAmount() + "元信息费>");
        } else {
            holder.tv_pay_30.setVisibility(View.GONE);
        }
        holder.tv_danjia_unit.setText("元/" + dataBean.getWeightUnit());

        // Only status "30" reaches this binder, so the label is set on every bind.
        if ("30".equals(dataBean.getValStatus())) {
            holder.mTvStatusDis.setText("待收货");
        }

        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        if (TextUtils.isEmpty(dataBean.getProdDesc())) {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        } else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName() + "(" + dataBean.getProdDesc() + ")");
        }


        if ("1".equals(dataBean.getCarrierType())) {
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            if ("2".equals(dataBean.getValuMode())) {
                //包车
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false) + "");
                holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            } else {
                //非包车
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(), true));
                holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            }
        } else {
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
        }

        holder.mTvDependNum.setText(dataBean.getDeliveryNum() + "");
        holder.tv_diaodu_id.setText("调度单ID：" + dataBean.getDeliveryId());

        holder.tv_pay_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.xinXiFei(pos);
            }
        });

        // Confirm-receipt and the bill-check button below share the same place; only one of them
        // is made visible further down.
        holder.ll_querenshouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.queRenShouHuo(pos);
            }
        });


        // This button reports tiDanJiaoYan; it is shown instead of confirm-receipt only for the
        // platform codes tested below.
        holder.ll_baofengjicheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.tiDanJiaoYan(pos);
            }
        });


        if ("1".equals(dataBean.getBusinessMode()) && !"1".equals(dataBean.getSettleStatus())) {
            //待结算
            holder.tv_tip_baofeng.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_baofeng.setVisibility(View.GONE);
        }

        if ("1".equals(dataBean.getCarrierCarryMode())) {
            holder.tv_jihua.setVisibility(View.VISIBLE);
        } else {
            holder.tv_jihua.setVisibility(View.GONE);
        }

        // Confirm-receipt is replaced only when the flag is "1" and the platform code is exactly
        // "bf" or "bf.ykt"; every other combination shows confirm-receipt and hides the bill-check
        // button.
        if ("1".equals(dataBean.getBfjkFlag())) {
            // Comparing the literal first means a null platform code falls through to the else
            // branch instead of throwing.
            if ("bf".equals(dataBean.getExtPlatCode()) || "bf.ykt".equals(dataBean.getExtPlatCode())) {
                holder.ll_querenshouhuo.setVisibility(View.GONE);
                holder.ll_baofengjicheng.setVisibility(View.VISIBLE);
            } else {
                holder.ll_querenshouhuo.setVisibility(View.VISIBLE);
                holder.ll_baofengjicheng.setVisibility(View.GONE);
            }
        } else {
            holder.ll_querenshouhuo.setVisibility(View.VISIBLE);
            holder.ll_baofengjicheng.setVisibility(View.GONE);
        }

        isShowWeight(holder.ll_weight_danche, dataBean.getDisPlayFlag());
    }

    //已收货 已完成
    private void initStatus90Data(Status90ViewHolder holder, DDisPatchContent dataBean, final int pos) {
        //信息费待支付
        if ("1".equals(dataBean.getInfoFeeFlag()) && "0".equals(dataBean.getInfoFeeStatus())) {
            // Same pending-info-fee test; a completed order can still show the pay prompt.
            holder.tv_pay_90.setVisibility(View.VISIBLE);
            holder.tv_pay_90.setText("去支付" + dataBean.getInfoFeeAmount() + "元信息费>");
        } else {
            holder.tv_pay_90.setVisibility(View.GONE);
        }
        holder.tv_danjia_unit.setText("元/" + dataBean.getWeightUnit());
        // This label may be replaced further down by the payment-state text once the order is
        // settled.
        if ("90".equals(dataBean.getValStatus())) {
            holder.mTvStatusDis.setText("已完成");
        }
        // The empty check makes a null flag go to the hidden branch instead of reaching equals on
        // null.
        if (!TextUtils.isEmpty(dataBean.getSettleErrorFlag()) && dataBean.getSettleErrorFlag().equals("1")) {
            //显示异常标记
            holder.tv_yichang.setVisibility(View.VISIBLE);
        } else {
            holder.tv_yichang.setVisibility(View.GONE);
        }
        holder.mTvStartPlate.setText(dataBean.getStartPlate());
        holder.mTvEndPlate.setText(dataBean.getEndPlate());
        if (TextUtils.isEmpty(dataBean.getProdDesc())) {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName());
        } else {
            holder.mTvGoodsTypeDesc.setText(dataBean.getCatalogName() + "(" + dataBean.getProdDesc() + ")");
        }


        if ("1".equals(dataBean.getCarrierType())) {
            holder.tv_weight_danwei.setText(dataBean.getWeightUnit());
            holder.tv_baoche_weight_danwei.setText(dataBean.getWeightUnit());
            if ("2".equals(dataBean.getValuMode())) {
                //包车
                holder.ll_price_info.setVisibility(View.GONE);
                holder.ll_price_info_2.setVisibility(View.VISIBLE);
                holder.tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false) + "");
                holder.tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            } else {
                //非包车
                holder.ll_price_info.setVisibility(View.VISIBLE);
                holder.ll_price_info_2.setVisibility(View.GONE);
                holder.mTvWeight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), false));
                holder.mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPayAmount(), true));
                holder.mTvPrice.setText(StringUtils.strDeleteDecimalPoint(Double.valueOf(dataBean.getPrice()), false) + "");
            }
        } else {
            holder.ll_price_info.setVisibility(View.GONE);
            holder.ll_price_info_2.setVisibility(View.GONE);
        }

        // Sign status "2" shows the rejected badge; only then does business mode "1" tint the row,
        // and every other case resets the background to white so reused holders lose the tint.
        if ("2".equals(dataBean.getSignStatus())) {
            //已驳回
            holder.tv_bohui.setVisibility(View.VISIBLE);
            if ("1".equals(dataBean.getBusinessMode())) {
                holder.ll_main.setBackgroundColor(Color.parseColor("#E5EEFF"));
            } else {
                holder.ll_main.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.tv_bohui.setVisibility(View.GONE);
            holder.ll_main.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Stored in a final local so the click listener below uses the same settle status that
        // chose the label.
        final String settleStatus = dataBean.getSettleStatus();
        // For settled orders the button reads "查看运费", or "查看详情" for carrier type "3"; isShowHuiDan
        // gets null here, so the button is always visible in this branch.
        if ("1".equals(settleStatus)) {
            holder.tv_huidan_or_yunfei.setText("查看运费");
            isShowHuiDan(holder.ll_huidan_or_yunfei, null);
            // This overrides the label set just above; the listener checks carrier type "3" the
            // same way to choose chakanXiangQing over chakanyunfei.
            if ("3".equals(dataBean.getCarrierType())) {
                holder.tv_huidan_or_yunfei.setText("查看详情");
                isShowHuiDan(holder.ll_huidan_or_yunfei, null);
            }
            // Pay-bill status picks the status text and colour: "30" paying, "10" awaiting
            // payment, "20" paid, anything else falls back to the plain received label.
            String payBillStatus = dataBean.getPayBillStatus();
            if ("30".equals(payBillStatus)) {
                holder.mTvStatusDis.setText("支付中");
                holder.mTvStatusDis.setTextColor(Color.parseColor("#F05252"));
            } else if ("10".equals(payBillStatus)) {
                holder.mTvStatusDis.setText("待支付");
                holder.mTvStatusDis.setTextColor(Color.parseColor("#F05252"));
            } else if ("20".equals(payBillStatus)) {
                holder.mTvStatusDis.setText("已支付");
                holder.mTvStatusDis.setTextColor(Color.parseColor("#528AF0"));
            } else {
                holder.mTvStatusDis.setText("已收货");
                holder.mTvStatusDis.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            // Unsettled orders always show the received label and choose the button from sign
            // status, receipt pictures and business mode.
            holder.mTvStatusDis.setText("已收货");
            holder.mTvStatusDis.setTextColor(Color.parseColor("#333333"));
            // A rejected order offers "修改信息"; the button stays visible because the display flag is
            // not passed.
            if ("2".equals(dataBean.getSignStatus())) {
                holder.tv_huidan_or_yunfei.setText("修改信息");
                isShowHuiDan(holder.ll_huidan_or_yunfei, null);
            } else {
                // With receipt pictures the button reads "查看回单" and follows the display flag; the
                // list must not be null, as size is read directly.
                if (dataBean.getPicUrlList().size() > 0) {
                    holder.tv_huidan_or_yunfei.setText("查看回单");
                    isShowHuiDan(holder.ll_huidan_or_yunfei, dataBean.getDisPlayFlag());
                } else {
                    // Without pictures, business mode "1" offers "查看详情" (always visible), and
                    // other modes offer "上传回单", hidden when the display flag is "0".
                    if ("1".equals(dataBean.getBusinessMode())) {
                        holder.tv_huidan_or_yunfei.setText("查看详情");
                        isShowHuiDan(holder.ll_huidan_or_yunfei, null);
                    } else {
                        holder.tv_huidan_or_yunfei.setText("上传回单");
                        isShowHuiDan(holder.ll_huidan_or_yunfei, dataBean.getDisPlayFlag());
                    }
                }
            }

        }

        // The listener repeats the same decision tree as the label code above, so each label sends
        // its matching callback; both must be changed together.
        holder.ll_huidan_or_yunfei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settle status was captured at bind time, while the other fields are read from
                // the bean when tapped.
                if ("1".equals(settleStatus)) {
                    if ("3".equals(dataBean.getCarrierType())) {
                        itemChildClick.chakanXiangQing(pos);
                    } else {
                        itemChildClick.chakanyunfei(pos);
                    }


                } else if ("2".equals(dataBean.getSignStatus())) {
                    // Reached for unsettled orders with sign status "2", matching the "修改信息"
                    // label.
                    itemChildClick.xiuGaiXinXi(pos);
                } else {
                    // The picture count is read at tap time; at least one picture sends
                    // chaKanhuidan.
                    if (dataBean.getPicUrlList().size() > 0) {
                        itemChildClick.chaKanhuidan(pos);
                    } else {
                        // Business mode "1" with no pictures sends chakanXiangQing, matching the
                        // "查看详情" label.
                        if ("1".equals(dataBean.getBusinessMode())) {
                            //查看详情
                            itemChildClick.chakanXiangQing(pos);
                        } else {
                            // The list was just found to have no entries, so the size read here is
                            // zero and the flag passed is "0".
                            int size = dataBean.getPicUrlList().size();

                            // A size above zero would pass "1"; the host receives the flag as the
                            // second argument of shangchuanhuidan.
                            itemChildClick.shangchuanhuidan(pos, size > 0 ? "1" : "0");
                        }
                    }

                }
            }
        });


        // Like the other layouts, the pay prompt sends xinXiFei with this row's position.
        holder.tv_pay_90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemChildClick.xinXiFei(pos);
            }
        });


        // Delivery count and dispatch id are filled for every completed order, whatever branch ran
        // above.
        holder.mTvDependNum.setText(dataBean.getDeliveryNum() + "");
        holder.tv_diaodu_id.setText("调度单ID：" + dataBean.getDeliveryId());

        // Same settlement-tip rule: business mode "1" and settle status not "1".
        if ("1".equals(dataBean.getBusinessMode()) && !"1".equals(dataBean.getSettleStatus())) {
            //待结算
            holder.tv_tip_baofeng.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_baofeng.setVisibility(View.GONE);
        }
        if ("1".equals(dataBean.getCarrierCarryMode())) {
            holder.tv_jihua.setVisibility(View.VISIBLE);
        } else {
            holder.tv_jihua.setVisibility(View.GONE);
        }
        // Only the weight layout follows the display flag here; the receipt button was handled by
        // isShowHuiDan above.
        isShowWeight(holder.ll_weight_danche, dataBean.getDisPlayFlag());
    }


    /**
     * Hides the view only when displayFlag is exactly "0"; null or any other value shows it, which
     * is why callers pass null to force it visible.
     */
    private void isShowHuiDan(LinearLayout ll_huidan_or_yunfei, String displayFlag) {
        //displayFlag 为 0 时隐藏
        if ("0".equals(displayFlag)) {
            ll_huidan_or_yunfei.setVisibility(View.GONE);

        } else {
            ll_huidan_or_yunfei.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as isShowHuiDan, but takes a plain View, so it works for whatever view type each
     * layout uses for its weight area.
     */
    private void isShowWeight(View ll_weight_danche, String displayFlag) {
        //displayFlag 为 0 时隐藏
        if ("0".equals(displayFlag)) {
            ll_weight_danche.setVisibility(View.GONE);
        } else {
            ll_weight_danche.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the shared list size on each call, so the list must be edited only together with a
     * notify call.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns one of 0, 2, 8, 10, 20, 30 or 90; statuses with no branch below stay at 0 and use
     * the cancelled/terminated layout.
     */
    @Override
    public int getItemViewType(int position) {
        // Starts at 0 so an unknown or null status falls back to the status-00 layout.
        int itemViewType = 0;
        DDisPatchContent dataBean = mList.get(position);
        // Statuses "00" and "05" share one layout; initStatus00Data tells them apart by the label
        // it writes.
        if ("00".equals(dataBean.getValStatus()) || "05".equals(dataBean.getValStatus())) {
            //已取消 或者已终止
            itemViewType = 0;
        } else if ("08".equals(dataBean.getValStatus())) {
            //已取单
            itemViewType = 8;
        } else if ("10".equals(dataBean.getValStatus())) {
            //已下单 待取单
            if ("1".equals(dataBean.getFeeFlag()) && !"1".equals(dataBean.getFeeStatus())) {
                // An unpaid fee (flag "1" with status not "1") sends a status-10 order to the
                // type-2 layout with the pay countdown.
                itemViewType = 2;
            } else {
                // With no unpaid fee, a pending info fee of charge type "1" also goes to type 2;
                // for example flag "1", status "0", charge type "2" gives 10.
                if ("1".equals(dataBean.getInfoFeeFlag()) && "0".equals(dataBean.getInfoFeeStatus())) {
                    // TextUtils.equals accepts null on both sides, so a missing charge type counts
                    // as not "1" and keeps the type at 10.
                    if (TextUtils.equals(dataBean.getInfoFeeChargeType(), "1")) {
                        itemViewType = 2;
                    } else {
                        itemViewType = 10;
                    }
                } else {
                    itemViewType = 10;
                }

            }

        } else if ("20".equals(dataBean.getValStatus())) {
            //待装货
            if ("1".equals(dataBean.getFeeFlag()) && !"1".equals(dataBean.getFeeStatus())) {
                // Status "20" uses the same fee checks as "10": an unpaid fee, or a pending info
                // fee of charge type "1", selects type 2, otherwise type 20.
                itemViewType = 2;
            } else {
                if ("1".equals(dataBean.getInfoFeeFlag()) && "0".equals(dataBean.getInfoFeeStatus())) {
                    if (TextUtils.equals(dataBean.getInfoFeeChargeType(), "1")) {
                        itemViewType = 2;
                    } else {
                        itemViewType = 20;
                    }
                } else {
                    itemViewType = 20;
                }

            }

        } else if ("30".equals(dataBean.getValStatus())) {
            //待收货
            if ("1".equals(dataBean.getFeeFlag()) && !"1".equals(dataBean.getFeeStatus())) {
                // Status "30" follows the same pattern, giving type 2 or type 30.
                itemViewType = 2;
            } else {
                if ("1".equals(dataBean.getInfoFeeFlag()) && "0".equals(dataBean.getInfoFeeStatus())) {
                    if (TextUtils.equals(dataBean.getInfoFeeChargeType(), "1")) {
                        itemViewType = 2;
                    } else {
                        itemViewType = 30;
                    }
                } else {
                    itemViewType = 30;
                }

            }

        } else if ("90".equals(dataBean.getValStatus())) {
            //已收货 已完成
            itemViewType = 90;
        }
        // Status "08" and "90" skip the fee checks, so their rows never use the type-2 layout.
        return itemViewType;
    }

    /**
     * Cancels every timer recorded in mArray; the host should call this when it is torn down,
     * because the timers keep updating the holders' views.
     */
    public void onDestory() {


        // Returns early if the map was cleared, though the constructor always creates it.
        if (mArray == null) {
            return;
        }
        // Walks by index and looks each timer up by its key; entries can be null when a row never
        // started a timer, hence the null check.
        for (int i = 0; i < mArray.size(); i++) {
            // 遍历取出SparseArray中的每个计时器
            CountDownTimer view = mArray.get(mArray.keyAt(i));
            // 不为空则取消计时
            if (view != null)
                view.cancel();
        }

    }


    /**
     * 已下单 待取单
     */
    public static class Status10ViewHolder extends SuperViewHolder {
        /**
         * Fields for the status-10 layout; ButterKnife fills the annotated ones in the
         * constructor.
         */
        @BindView(R.id.tv_danjia_unit)
        TextView tv_danjia_unit;
        @BindView(R.id.tv_status_dis)
        TextView mTvStatusDis;
        @BindView(R.id.iv_num_title)
        ImageView mIvNumTitle;
        @BindView(R.id.tv_num_title)
        TextView mTvNumTitle;
        @BindView(R.id.tv_start_plate)
        TextView mTvStartPlate;
        @BindView(R.id.tv_end_plate)
        TextView mTvEndPlate;
        @BindView(R.id.tv_goods_type_desc)
        TextView mTvGoodsTypeDesc;
        @BindView(R.id.tv_weight)
        TextView mTvWeight;
        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;
        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_isdirectional)
        TextView mTvIsDirectional;
        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        @BindView(R.id.tv_pay_10)
        TextView tv_pay_10;
        @BindView(R.id.tv_cexiao)
        TextView tv_cexiao;
        @BindView(R.id.ll_querenqudan)
        LinearLayout ll_querenqudan;
        @BindView(R.id.ll_xinxifei_cexiao)
        LinearLayout ll_xinxifei_cexiao;
        @BindView(R.id.rl_cexiao)
        View rl_cexiao;
        /**
         * Not bound to a view; it holds the cancel-window timer so startCancleOrderTime can cancel
         * it before starting a new one on the same holder.
         */
        CountDownTimer timerCancleOrder;
        @BindView(R.id.tv_dependNum)
        TextView mTvDependNum;
        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;
        @BindView(R.id.tv_bohui)
        View tv_bohui;

        @BindView(R.id.tv_tip_baofeng)
        TextView tv_tip_baofeng;
        @BindView(R.id.ll_weight_danche)
        View ll_weight_danche;
        @BindView(R.id.tv_jihua)
        TextView tv_jihua;

        /**
         * Binds against the root view provided by SuperViewHolder.
         */
        public Status10ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }

    }

    /**
     * 待确认取单
     */
    public static class Status02ViewHolder extends SuperViewHolder {
        /**
         * Fields for the type-2 layout, shared by status 10, 20 and 30 orders that still owe a
         * fee.
         */
        @BindView(R.id.tv_status_dis)
        TextView mTvStatusDis;
        @BindView(R.id.iv_num_title)
        ImageView mIvNumTitle;
        @BindView(R.id.tv_num_title)
        TextView mTvNumTitle;
        @BindView(R.id.tv_start_plate)
        TextView mTvStartPlate;
        @BindView(R.id.tv_end_plate)
        TextView mTvEndPlate;
        @BindView(R.id.tv_goods_type_desc)
        TextView mTvGoodsTypeDesc;
        @BindView(R.id.tv_weight)
        TextView mTvWeight;
        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;
        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_isdirectional)
        TextView mTvIsDirectional;
        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        @BindView(R.id.tv_pay_02)
        TextView tv_pay_02;
        @BindView(R.id.tv_cexiao)
        TextView tv_cexiao;
        @BindView(R.id.ll_querenqudan)
        LinearLayout ll_querenqudan;
        @BindView(R.id.ll_xinxifei_cexiao)
        View ll_xinxifei_cexiao;
        @BindView(R.id.iv_zhifu)
        ImageView iv_zhifu;
        @BindView(R.id.tv_dependNum)
        TextView mTvDependNum;
        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;
        @BindView(R.id.tv_danjia_unit)
        TextView tv_danjia_unit;
        @BindView(R.id.tv_bohui)
        View tv_bohui;

        @BindView(R.id.tv_xinxifei_price)
        TextView tv_xinxifei_price;
        @BindView(R.id.rl_cexiao)
        View rl_cexiao;
        @BindView(R.id.tv_tip_baofeng)
        TextView tv_tip_baofeng;
        @BindView(R.id.ll_weight_danche)
        View ll_weight_danche;
        @BindView(R.id.tv_jihua)
        TextView tv_jihua;

        /**
         * Holds the running pay timer of this holder, so a rebind can cancel it before
         * startPayTime creates the next one.
         */
        CountDownTimer timer_pay;

        /**
         * Binds against the root view from SuperViewHolder.
         */
        public Status02ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }

    }

    /**
     * 已取单 待确认
     */
    public static class Status08ViewHolder extends SuperViewHolder {
        /**
         * Fields for the status-08 layout, which shows order data and two buttons.
         */
        @BindView(R.id.tv_danjia_unit)
        TextView tv_danjia_unit;
        @BindView(R.id.tv_status_dis)
        TextView mTvStatusDis;
        @BindView(R.id.iv_num_title)
        ImageView mIvNumTitle;
        @BindView(R.id.tv_num_title)
        TextView mTvNumTitle;
        @BindView(R.id.tv_start_plate)
        TextView mTvStartPlate;
        @BindView(R.id.tv_end_plate)
        TextView mTvEndPlate;
        @BindView(R.id.tv_goods_type_desc)
        TextView mTvGoodsTypeDesc;
        @BindView(R.id.tv_weight)
        TextView mTvWeight;
        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;
        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_isdirectional)
        TextView mTvIsDirectional;
        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        @BindView(R.id.tv_pay_08)
        TextView tv_pay_08;
        @BindView(R.id.ll_querenqudan)
        LinearLayout ll_querenqudan;
        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_dependNum)
        TextView mTvDependNum;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;
        @BindView(R.id.tv_bohui)
        View tv_bohui;

        CountDownTimer timerCancleOrder;

        /**
         * Binds against the root view from SuperViewHolder.
         */
        public Status08ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }

    }


    /**
     * 待装货
     */
    public static class Status20ViewHolder extends SuperViewHolder {
        /**
         * Fields for the status-20 layout, including the confirm-loading and cancel buttons and
         * the loading countdown.
         */
        TextView tv_danjia_unit;
        @BindView(R.id.tv_status_dis)
        TextView mTvStatusDis;
        @BindView(R.id.iv_num_title)
        ImageView mIvNumTitle;
        @BindView(R.id.tv_num_title)
        TextView mTvNumTitle;
        @BindView(R.id.tv_start_plate)
        TextView mTvStartPlate;
        @BindView(R.id.tv_end_plate)
        TextView mTvEndPlate;
        @BindView(R.id.tv_goods_type_desc)
        TextView mTvGoodsTypeDesc;
        @BindView(R.id.tv_weight)
        TextView mTvWeight;

        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;
        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_isdirectional)
        TextView mTvIsDirectional;
        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        @BindView(R.id.tv_pay_20)
        TextView tv_pay_20;
        @BindView(R.id.tv_pickupDate)
        TextView mTvPickupDate;
        /**
         * Holds this holder's loading timer, cancelled by startLoadingTime before a new one is
         * created.
         */
        CountDownTimer timerZhuangche;
        @BindView(R.id.tv_dependNum)
        TextView mTvDependNum;
        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;
        @BindView(R.id.ll_cedan)
        View ll_cedan;

        @BindView(R.id.iv_zhuanghuo)
        ImageView iv_zhuanghuo;
        @BindView(R.id.ll_querenzhuanghuo)
        LinearLayout ll_querenzhuanghuo;
        @BindView(R.id.tv_zhuanghuo)
        TextView tv_zhuanghuo;

        @BindView(R.id.ll_daojishi_zhuangche)
        View ll_daojishi_zhuangche;

        @BindView(R.id.tv_bohui)
        View tv_bohui;

        @BindView(R.id.tv_tip_baofeng)
        TextView tv_tip_baofeng;
        @BindView(R.id.ll_weight_danche)
        View ll_weight_danche;
        @BindView(R.id.tv_jihua)
        TextView tv_jihua;

        /**
         * Binds against the root view from SuperViewHolder.
         */
        public Status20ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }

    }

    /**
     * 待收货
     */
    public static class Status30ViewHolder extends SuperViewHolder {
        /**
         * Fields for the status-30 layout, including the confirm-receipt and bill-check buttons.
         */
        TextView tv_danjia_unit;
        @BindView(R.id.tv_status_dis)
        TextView mTvStatusDis;
        @BindView(R.id.iv_num_title)
        ImageView mIvNumTitle;
        @BindView(R.id.tv_num_title)
        TextView mTvNumTitle;
        @BindView(R.id.tv_start_plate)
        TextView mTvStartPlate;
        @BindView(R.id.tv_end_plate)
        TextView mTvEndPlate;
        @BindView(R.id.tv_goods_type_desc)
        TextView mTvGoodsTypeDesc;
        @BindView(R.id.tv_weight)
        TextView mTvWeight;
        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;
        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_isdirectional)
        TextView mTvIsDirectional;
        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        @BindView(R.id.tv_pay_30)
        TextView tv_pay_30;
        @BindView(R.id.ll_querenshouhuo)
        LinearLayout ll_querenshouhuo;
        @BindView(R.id.ll_baofengjicheng)
        LinearLayout ll_baofengjicheng;

        @BindView(R.id.tv_dependNum)
        TextView mTvDependNum;
        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;
        @BindView(R.id.tv_bohui)
        View tv_bohui;
        @BindView(R.id.tv_tip_baofeng)
        TextView tv_tip_baofeng;
        @BindView(R.id.ll_weight_danche)
        View ll_weight_danche;
        @BindView(R.id.tv_jihua)
        TextView tv_jihua;

        /**
         * Binds against the root view from SuperViewHolder.
         */
        public Status30ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }

    }

    /**
     * 已完成
     */
    public static class Status90ViewHolder extends SuperViewHolder {
        /**
         * Fields for the status-90 layout, whose single button changes label and action with
         * settlement and receipt state.
         */
        TextView tv_danjia_unit;
        @BindView(R.id.tv_status_dis)
        TextView mTvStatusDis;
        @BindView(R.id.iv_num_title)
        ImageView mIvNumTitle;
        @BindView(R.id.tv_num_title)
        TextView mTvNumTitle;
        @BindView(R.id.tv_start_plate)
        TextView mTvStartPlate;
        @BindView(R.id.tv_end_plate)
        TextView mTvEndPlate;
        @BindView(R.id.tv_goods_type_desc)
        TextView mTvGoodsTypeDesc;


        @BindView(R.id.tv_weight)
        TextView mTvWeight;
        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;
        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_isdirectional)
        TextView mTvIsDirectional;
        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        @BindView(R.id.tv_pay_90)
        TextView tv_pay_90;

        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;

        /**
         * The one multi-purpose button; its label is in tv_huidan_or_yunfei and its action is
         * chosen when clicked.
         */
        @BindView(R.id.ll_huidan_or_yunfei)
        LinearLayout ll_huidan_or_yunfei;
        @BindView(R.id.tv_huidan_or_yunfei)
        TextView tv_huidan_or_yunfei;
        @BindView(R.id.tv_dependNum)
        TextView mTvDependNum;
        @BindView(R.id.tv_bohui)
        View tv_bohui;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.tv_yichang)
        TextView tv_yichang;
        @BindView(R.id.tv_tip_baofeng)
        TextView tv_tip_baofeng;
        @BindView(R.id.ll_weight_danche)
        View ll_weight_danche;
        @BindView(R.id.tv_jihua)
        TextView tv_jihua;

        /**
         * Binds against the root view from SuperViewHolder.
         */
        public Status90ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }

    }

    /**
     * 下单( 已取消，已终止)
     */
    public static class Status00ViewHolder extends SuperViewHolder {
        /**
         * Fields for the status-00 layout, also used for any unknown view type; it has no buttons.
         */
        @BindView(R.id.tv_danjia_unit)
        TextView tv_danjia_unit;
        @BindView(R.id.tv_status_dis)
        TextView mTvStatusDis;
        @BindView(R.id.iv_num_title)
        ImageView mIvNumTitle;
        @BindView(R.id.tv_num_title)
        TextView mTvNumTitle;
        @BindView(R.id.tv_start_plate)
        TextView mTvStartPlate;
        @BindView(R.id.tv_end_plate)
        TextView mTvEndPlate;
        @BindView(R.id.tv_goods_type_desc)
        TextView mTvGoodsTypeDesc;
        @BindView(R.id.tv_weight)
        TextView mTvWeight;
        @BindView(R.id.ll_price_info)
        LinearLayout ll_price_info;
        @BindView(R.id.ll_price_info_2)
        View ll_price_info_2;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_isdirectional)
        TextView mTvIsDirectional;

        @BindView(R.id.tv_diaodu_id)
        TextView tv_diaodu_id;
        @BindView(R.id.tv_dependNum)
        TextView mTvDependNum;
        @BindView(R.id.tv_baoche_weight)
        TextView tv_baoche_weight;
        @BindView(R.id.tv_baoche_weight_danwei)
        TextView tv_baoche_weight_danwei;
        @BindView(R.id.tv_baoche_price)
        TextView tv_baoche_price;
        @BindView(R.id.tv_weight_danwei)
        TextView tv_weight_danwei;
        @BindView(R.id.tv_jihua)
        TextView tv_jihua;

        @BindView(R.id.ll_weight_danche)
        View ll_weight_danche;

        /**
         * Binds against the root view from SuperViewHolder.
         */
        public Status00ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }

    }

    /**
     * Shows a days/hours/minutes countdown to takeDeliveryDate (absolute milliseconds) and the
     * plain deadline once it has passed.
     */
    private void startLoadingTime(Status20ViewHolder holder, final long takeDeliveryDate) {
        // Cancelling first keeps a reused holder from running two timers that both write to
        // mTvPickupDate.
        if (holder.timerZhuangche != null) {
            holder.timerZhuangche.cancel();
        }
        // Remaining time is the deadline minus now; a deadline 90,000 ms ahead gives a 90-second
        // countdown.
        long reduceTime = takeDeliveryDate - System.currentTimeMillis();
        // Zero or negative time skips the timer and writes the deadline at once, so no timer is
        // left running for a past date.
        if (reduceTime > 0) {
            holder.timerZhuangche = new CountDownTimer(reduceTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The text below uses index 0 as days, 1 as hours and 2 as minutes.
                    long[]
                            reduceTime = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    // Html.fromHtml turns the font tags into coloured spans, so only the numbers
                    // are drawn in the red colour.
                    Spanned spanned = Html.fromHtml("装车倒计时：" +
                            "<font color=\"#f05252\">" + (reduceTime[0]) + "</font>" +
                            " 天 " +
                            "<font color=\"#f05252\">" + (reduceTime[1]) + "</font>" +
                            " 时 " +
                            "<font color=\"#f05252\">" + (reduceTime[2]) + "</font>" +
                            " 分");
                    holder.mTvPickupDate.setText(spanned);

                }

                @Override
                public void onFinish() {

                    // When the countdown ends the text switches to the fixed deadline, the same
                    // text the else branch writes.
                    holder.mTvPickupDate.setText("装车截止时间：" + TimeUtils.getTimeString(takeDeliveryDate));

                }
            };
            // Ticks every 1000 ms, although only days, hours and minutes are displayed.
            holder.timerZhuangche.start();
        } else {
            // The holder keeps the cancelled timer from before, or null, so the map entry below
            // does not hold a running timer.
            holder.mTvPickupDate.setText("装车截止时间：" + TimeUtils.getTimeString(takeDeliveryDate));
        }
        // Keyed by the TextView's hashCode, so each holder keeps one entry that is overwritten on
        // every bind.
        mArray.put(holder.mTvPickupDate.hashCode(), holder.timerZhuangche);
    }


    /**
     * Unlike the other two timers, billTime here is a remaining time in seconds, not an absolute
     * date.
     */
    private void startPayTime(Status02ViewHolder holder, final long billTime) {
        // Cancelling first stops a reused holder's old pay timer from overwriting the text for the
        // new order.
        if (holder.timer_pay != null) {
            holder.timer_pay.cancel();
        }
        // Seconds are turned into milliseconds; 300 gives 300,000 ms, so a 5-minute countdown.
        long reduceTime = 1000 * billTime;
        // Zero or negative time goes straight to the expired state and starts no timer.
        if (reduceTime > 0) {
            holder.timer_pay = new CountDownTimer(reduceTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long[] reduceTime = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    // Uses index 2 as minutes and 3 as seconds; days and hours are not part of
                    // this text.
                    holder.tv_cexiao.setText(reduceTime[2] + "分" + reduceTime[3] + "秒内未支付，订单将自动取消。");
                    holder.iv_zhifu.setImageResource(R.drawable.ddd_xinxifei);
                    // Re-enabled on every tick, so a holder left disabled by an earlier expired
                    // order becomes clickable again.
                    holder.ll_querenqudan.setEnabled(true);
                }

                @Override
                public void onFinish() {
                    // On expiry the payment icon switches and the take-order area is disabled, so
                    // its xinXiFei listener no longer fires.
                    holder.tv_cexiao.setText("此订单因长时间未支付，订单已自动取消");
                    holder.iv_zhifu.setImageResource(R.drawable.ddd_xinxifei_no);
                    holder.ll_querenqudan.setEnabled(false);
                }
            };
            holder.timer_pay.start();
        } else {
            // Same expired state as onFinish, shown immediately when no time is left.
            holder.tv_cexiao.setText("此订单因长时间未支付，订单已自动取消");
            holder.iv_zhifu.setImageResource(R.drawable.ddd_xinxifei_no);
            holder.ll_querenqudan.setEnabled(false);
        }

        // Stored under the countdown text's hashCode; in the expired case this is the cancelled
        // earlier timer or null.
        mArray.put(holder.tv_cexiao.hashCode(), holder.timer_pay);
    }


    /**
     * Shows how long the order can still be cancelled; billTime is an absolute time in
     * milliseconds.
     */
    private void startCancleOrderTime(Status10ViewHolder holder, final long billTime) {
        if (holder.timerCancleOrder != null) {
            holder.timerCancleOrder.cancel();
        }
        // Remaining time is billTime minus now; 60,000 ms ahead gives a countdown of one minute.
        long reduceTime = billTime - System.currentTimeMillis();
        if (reduceTime > 0) {
            holder.timerCancleOrder = new CountDownTimer(reduceTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long[] reduceTime = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    // Uses index 2 as minutes and 3 as seconds, like the pay countdown.
                    holder.tv_cexiao.setText("您可在" + reduceTime[2] + "分" + reduceTime[3] + "秒内撤销该单");
                }

                @Override
                public void onFinish() {
                    // When the window closes the whole cancel area is hidden, not just the text.
                    holder.rl_cexiao.setVisibility(View.GONE);
                }
            };
            holder.timerCancleOrder.start();
        } else {
            // A time already past hides the cancel area at once and starts no timer.
            holder.rl_cexiao.setVisibility(View.GONE);
        }
        // Shares the tv_cexiao key scheme with startPayTime; each holder has its own TextView, so
        // its entry is overwritten on rebind.
        mArray.put(holder.tv_cexiao.hashCode(), holder.timerCancleOrder);
    }
}
