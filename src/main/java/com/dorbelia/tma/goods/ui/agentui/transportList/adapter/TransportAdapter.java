/*
 * Binds each order of the caller's list to one row and decides, from its status codes and the
 * logged-in user type, which labels and actions appear. isDaiDiaoDu is the common test: the
 * dispatch button, the combined-dispatch checkbox and both QR actions depend on it, and statusName
 * checks it before the raw status. Rows that hold combined orders show them in a nested
 * TransportMoreAdapter list. Each tap is forwarded, with the row's bind-time position, to the
 * DiaoDuClick set by the owner.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.commonwidget.SuperViewHolder;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Rows of the transport-order lists (to dispatch, sales, purchase): numbers, route, goods, what is
 * left to dispatch and the price, with the actions dispatch, select for combined dispatch, cancel
 * the info fee and the QR codes. Taps go to DiaoDuClick with the row position.
 */
public class TransportAdapter extends RecyclerView.Adapter<SuperViewHolder> {

    private List<JYunShuDanContent> mList;
    private Context mContext;
    /**
     * Timers keyed by int, which onDestory cancels one by one.
     */
    private SparseArray<CountDownTimer> mArray;
    /**
     * Read once when the adapter is created; a missing value gives "". It controls which price is
     * shown and whether the QR generate action appears.
     */
    private final String userType = (String) SPUtils.get("USER_TYPE", "");
    private DiaoDuClick diaoDuClick;

    /**
     * Keeps the caller's list rather than a copy, so the caller's changes become visible once it
     * notifies the adapter.
     */
    public TransportAdapter(Context context, List<JYunShuDanContent> list) {
        mContext = context;
        mList = list;
        mArray = new SparseArray<>();
    }

    /**
     * Must be set before any row can be tapped, because every listener calls it directly.
     */
    public void setDiaoDuClick(DiaoDuClick diaoDuClick) {
        this.diaoDuClick = diaoDuClick;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transport_cw, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder superHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) superHolder;
        JYunShuDanContent bean = mList.get(position);
        holder.tv_ysdh.setText(bean.getTransNum());
        holder.tv_start_plate.setText(bean.getStartPlate());
        holder.tv_end_plate.setText(bean.getEndPlate());
        // Example: catalog "Coal" with description "lump" shows "Coal(lump)"; an empty or null
        // description shows only "Coal".
        holder.tv_goods_type_desc.setText(TextUtils.isEmpty(bean.getProdDesc())
                ? bean.getCatalogName() : bean.getCatalogName() + "(" + bean.getProdDesc() + ")");
        holder.tv_kddl.setText(StringUtils.strDeleteDecimalPoint(bean.getDeliveryWeight(), false) + bean.getWeightUnit());
        // Users of type "JJR" see getPrice; every other type, including "", sees getCarryPriceTax.
        String price = "JJR".equals(userType) ? bean.getPrice() : bean.getCarryPriceTax();
        // With valuMode "2" the price reads as a total, "<price>元"; any other mode reads per unit,
        // for example "<price>元/吨" when the unit is 吨.
        holder.tv_price.setText("2".equals(bean.getValuMode())
                ? StringUtils.strDeleteDecimalPoint(price, false) + "元"
                : StringUtils.strDeleteDecimalPoint(price, false) + "元/" + bean.getWeightUnit());
        holder.tv_status.setText(statusName(bean));
        // Only rows still waiting for dispatch, dispatched by quantity and not yet combined can be
        // picked for a combined dispatch.
        boolean canCheck = isDaiDiaoDu(bean) && "1".equals(bean.getRobDeliveryFlag())
                && (bean.getSpellList() == null || bean.getSpellList().size() == 0);
        holder.ll_check.setVisibility(canCheck ? View.VISIBLE : View.GONE);
        // Shows the row's check flag as stored; this adapter never changes it, so the owner must
        // update the bean and rebind after checkClick.
        holder.iv_is_check.setImageResource(bean.isCheck() ? R.drawable.ysd_check : R.drawable.ysd_uncheck);
        // The dispatch action appears only for rows that are waiting for dispatch.
        holder.ll_transport_diaodu.setVisibility(isDaiDiaoDu(bean) ? View.VISIBLE : View.GONE);
        // Shown when a fee applies (feeFlag "1") and feeStatus is anything but "1", null included.
        holder.tv_xinxifei_cexiao.setVisibility("1".equals(bean.getFeeFlag()) && !"1".equals(bean.getFeeStatus())
                ? View.VISIBLE : View.GONE);
        // Only an explicit "0" turns sharing off, so a null flag still allows it; the row must
        // also be waiting for dispatch.
        boolean canShare = !TextUtils.equals(bean.getSupportQrShareFlag(), "0") && isDaiDiaoDu(bean);
        // "GS" users can view an existing code but cannot generate one.
        holder.tv_erweima.setVisibility(canShare && !"GS".equals(userType) ? View.VISIBLE : View.GONE);
        holder.tv_erweima_see.setVisibility(canShare ? View.VISIBLE : View.GONE);
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // always shows its own combined orders.
        if (bean.getSpellList() != null && bean.getSpellList().size() > 0) {
            holder.rv_more.setVisibility(View.VISIBLE);
            holder.rv_more.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rv_more.setAdapter(new TransportMoreAdapter(bean.getSpellList()));
        } else {
            holder.rv_more.setVisibility(View.GONE);
        }
        // Each listener captures the position passed to this bind and reports it as it is, so the
        // owner looks the bean up in the same list.
        holder.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaoDuClick.checkClick(position);
            }
        });
        holder.ll_transport_diaodu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaoDuClick.click(position);
            }
        });
        holder.tv_xinxifei_cexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaoDuClick.xinXiFeiCeXiao(position);
            }
        });
        holder.tv_erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaoDuClick.erWeiMa(position);
            }
        });
        holder.tv_erweima_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaoDuClick.erWerMaSee(position);
            }
        });
    }

    // Waiting for dispatch: status "10", or status "20" marked as to be dispatched
    private static boolean isDaiDiaoDu(JYunShuDanContent bean) {
        // Example: status "10" is waiting; status "20" with toBeDispatch "1" is waiting; status
        // "20" with any other toBeDispatch is not.
        return "10".equals(bean.getValStatus()) || ("20".equals(bean.getValStatus()) && "1".equals(bean.getToBeDispatch()));
    }

    /**
     * The waiting test comes first, so a "20" that is still to be dispatched reads 待调度 instead of
     * 已调度.
     */
    private static String statusName(JYunShuDanContent bean) {
        if (isDaiDiaoDu(bean)) {
            return "待调度";
        }
        // A null status becomes "", because switching on a null String throws
        // NullPointerException; "" and any unknown code give an empty label.
        switch (bean.getValStatus() == null ? "" : bean.getValStatus()) {
            case "20":
                return "已调度";
            case "50":
                return "已暂停";
            case "90":
                return "已终止";
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return mList.size();
    }

    /**
     * Cancels the rows' count-down timers; call when the list's screen goes away.
     */
    public void onDestory() {
        // Returns early when there is no timer map.
        if (mArray == null) {
            return;
        }
        // Walks the map by index, using keyAt, because its keys need not be consecutive.
        for (int i = 0; i < mArray.size(); ++i) {
            CountDownTimer timer = mArray.get(mArray.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Row actions reported by position in the adapter's list: dispatch, toggle the
     * combined-dispatch check, cancel the info fee, generate a QR code and view the QR code.
     */
    public interface DiaoDuClick {
        void click(int position);

        void checkClick(int position);

        void xinXiFeiCeXiao(int position);

        void erWeiMa(int position);

        void erWerMaSee(int position);
    }

    static class MyViewHolder extends SuperViewHolder {
        @BindView(R.id.tv_ysdh)
        TextView tv_ysdh;//运输单号
        @BindView(R.id.tv_status)
        TextView tv_status;//状态
        @BindView(R.id.tv_start_plate)
        TextView tv_start_plate;//起始地
        @BindView(R.id.tv_end_plate)
        TextView tv_end_plate;//目的地
        @BindView(R.id.tv_goods_type_desc)
        TextView tv_goods_type_desc;//货品
        @BindView(R.id.tv_kddl)
        TextView tv_kddl;//可调度量
        @BindView(R.id.tv_price)
        TextView tv_price;//单价
        @BindView(R.id.rv_more)
        RecyclerView rv_more;
        @BindView(R.id.ll_check)
        View ll_check;//拼单选择
        @BindView(R.id.iv_is_check)
        ImageView iv_is_check;
        @BindView(R.id.ll_transport_diaodu)
        View ll_transport_diaodu;//调度
        @BindView(R.id.tv_xinxifei_cexiao)
        TextView tv_xinxifei_cexiao;//撤销信息费
        @BindView(R.id.tv_erweima)
        TextView tv_erweima;//生成二维码
        @BindView(R.id.tv_erweima_see)
        TextView tv_erweima_see;//查看二维码

        /**
         * Binds the annotated views against the holder's root view.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, getRootView());
        }
    }
}
