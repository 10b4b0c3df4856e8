/*
 * Shows a list of JYunShuDanContent records as transit rows, each inflated from item_transit_10_cw
 * and held in a Status10ViewHolder. onBindViewHolder hands each record to initStatus10Data, which
 * writes the text fields, switches row sections by publish type, and decides whether the QR entry
 * is visible. It also attaches click listeners that pass the row position to a DiaoDuClick
 * callback. That callback must be set through setDiaoDuClick before the user taps, because the
 * listeners call it without a null check. onDestory cancels any CountDownTimer held in mArray.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrovio.commonwidget.SuperViewHolder;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.ui.agentui.transportList.adapter.TransportMoreAdapter;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.List;

/**
 * There is a single row class. Every record is bound by the same method, whatever its fields
 * contain.
 */
public class JTransitAdapter extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * This is the list instance passed by the caller, stored without a copy. Changes the caller
     * makes to it show up once the adapter is notified, and getItemCount reads its size directly.
     */
    private List<JYunShuDanContent> mList;
    private Context mContext;
    private TransportMoreAdapter mDataAdapter = null;
    private SparseArray<CountDownTimer> mArray;
    private final String userType = (String) SPUtils.get("USER_TYPE", "");

    /**
     * Left null until setDiaoDuClick is called. A tap before that throws NullPointerException
     * inside the click listener.
     */
    private DiaoDuClick diaoDuClick;

    public void setDiaoDuClick(DiaoDuClick diaoDuClick) {
        this.diaoDuClick = diaoDuClick;
    }

    public JTransitAdapter(Context context, List<JYunShuDanContent> list) {
        mContext = context;
        mList = list;
        mArray = new SparseArray<>();
    }


    /**
     * Both branches inflate item_transit_10_cw into a Status10ViewHolder, so every view type gets
     * the same row.
     */
    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = null;
        if (viewType != 10)
            holder = new Status10ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transit_10_cw, parent, false));
        else
            holder = new Status10ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transit_10_cw, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, final int position) {
        // The holder check below always passes, because onCreateViewHolder creates only
        // Status10ViewHolder.
        final JYunShuDanContent dataBean = mList.get(position);
        if (holder instanceof Status10ViewHolder) {
            initStatus10Data((Status10ViewHolder) holder, dataBean, position);
        }

    }

    /**
     * Views are recycled, so every value and visibility changed for one publish type is set again
     * in the other branches. Otherwise a row would keep the state of the record it showed before.
     */
    private void initStatus10Data(final Status10ViewHolder holder, final JYunShuDanContent dataBean, final int position) {
        holder.tv_ywdh.setText(dataBean.getDependNum());//运单号
        holder.tv_start_plate.setText(dataBean.getMidAddrName());//起始地
        holder.tv_end_plate.setText(dataBean.getEndPlate());//目的地
        holder.tv_goods_type_desc.setText(dataBean.getProdDesc());//货品品名
        holder.tv_goods_type_desc2.setText(dataBean.getCatalogName());//货品类目
        holder.tv_kddl.setText(StringUtils.strDeleteDecimalPoint(dataBean.getDeliveryWeight(), true));//可调度量
        holder.tv_kdjs.setText(dataBean.getDeliveryQty());//可调件数
        holder.tv_ysdh.setText(dataBean.getTransNum());//运输单号
        holder.tv_qcph.setText(dataBean.getSourceVehicleNum());//原车牌号
        holder.tv_cm.setText(dataBean.getShipsName());//船名
        holder.tv_ksmc.setText(dataBean.getAddrName());//矿属名称
        holder.tv_sbdh.setText(dataBean.getPoundNum());//磅单号
        // 按发布类型切换显示内容
        if (TextUtils.equals(dataBean.getPublishType(), "1")) {
            // Publish type "1" shows the sales and pound-number sections and the spell entry. It
            // replaces the dispatch label text and background and hides the whole-vehicle icon.
            holder.ll_caigou.setVisibility(View.GONE);
            holder.ll_xiaoshou.setVisibility(View.VISIBLE);
            holder.ll_j_transit_spell.setVisibility(View.VISIBLE);
            holder.ll_sbdh.setVisibility(View.VISIBLE);
            holder.tv_diaodu_zhengche.setText("整车\n拼单");
            holder.tv_diaodu_zhengche.setBackground(mContext.getResources().getDrawable(R.drawable.bg_box_blue_rad5));
            holder.iv_j_transport_diaodu.setVisibility(View.GONE);
            holder.tv_chakanhuidan.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(dataBean.getPublishType(), "2")) {
            // Publish type "2" restores the label text, background and icon visibility captured
            // from the layout in the holder constructor. This undoes any type "1" state left by a
            // recycled row. The pound-number section is hidden.
            holder.ll_caigou.setVisibility(View.VISIBLE);
            holder.ll_xiaoshou.setVisibility(View.GONE);
            holder.ll_j_transit_spell.setVisibility(View.GONE);
            holder.ll_sbdh.setVisibility(View.GONE);
            holder.tv_diaodu_zhengche.setText(holder.defaultZhengcheText);
            holder.tv_diaodu_zhengche.setBackground(holder.defaultZhengcheBg);
            holder.iv_j_transport_diaodu.setVisibility(holder.defaultDiaoduIconVisibility);
            holder.tv_chakanhuidan.setVisibility(View.GONE);
        } else {
            // Any other value, including null, is treated like "2", except that the pound-number
            // section stays visible.
            holder.ll_caigou.setVisibility(View.VISIBLE);
            holder.ll_xiaoshou.setVisibility(View.GONE);
            holder.ll_j_transit_spell.setVisibility(View.GONE);
            holder.ll_sbdh.setVisibility(View.VISIBLE);
            holder.tv_diaodu_zhengche.setText(holder.defaultZhengcheText);
            holder.tv_diaodu_zhengche.setBackground(holder.defaultZhengcheBg);
            holder.iv_j_transport_diaodu.setVisibility(holder.defaultDiaoduIconVisibility);
            holder.tv_chakanhuidan.setVisibility(View.GONE);
        }
        //判断二维码显示隐藏
        if (TextUtils.isEmpty(dataBean.getDeliveryWeight()) || Float.valueOf(dataBean.getDeliveryWeight()) <= 0 || TextUtils.equals(dataBean.getSupportQrShareFlag(), "0")) {
            // Hidden when the deliverable weight is empty, 0 or less (e.g. "0.00") or the share
            // flag is "0". Float.valueOf throws on a non-numeric weight before the flag is
            // checked.
            holder.tv_erweima_see.setVisibility(View.GONE);
        } else {
            // Shown only when the weight parses to a number above 0 and the share flag is not "0".
            // For example, "1.5" with flag "1" shows the QR entry.
            holder.tv_erweima_see.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind and capture the position of that bind. If rows move
        // without being rebound, the callbacks receive the old index.
        holder.tv_erweima_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaoDuClick.erWerMaSee(position);
            }
        });
        //点击拼单
        holder.ll_j_transit_spell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaoDuClick.toSpell(position);
            }
        });
        //点击改变转单
        holder.tv_ghzzk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaoDuClick.changeTransit(position);
            }
        });
        // 查看汇单
        holder.tv_chakanhuidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaoDuClick.HuiDan(position);
            }
        });
        // The dispatch tap first asks for confirmation. The callback runs only from the 确定 button.
        holder.ll_transport_diaodu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                builder.setContent("列表中与当前同磅单号的产品将自动加入拼单，是否继续？");
                // 确定 is attached as the negative button and 取消 as the positive one. Only the 确定
                // handler dismisses the dialog and then forwards the position to click().
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        diaoDuClick.click(position);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * An empty list gives 0 rows. A null list throws here.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Always returns 10, so the record's contents never change the view type or the recycling
     * pool.
     */
    @Override
    public int getItemViewType(int position) {
        JYunShuDanContent orderListBean = mList.get(position);
        return 10;
    }


    /**
     * The views are assigned by JTransitAdapter$Status10ViewHolder_ViewBinding, found by
     * ButterKnife.bind through this class's name. That is why the field names must match the ones
     * that class writes.
     */
    public static class Status10ViewHolder extends SuperViewHolder {

        //运单号
        TextView tv_ywdh;
        //起始地 零担为货物发货地
        TextView tv_start_plate;
        //终到地
        TextView tv_end_plate;
        //货品品名
        TextView tv_goods_type_desc;
        //货品类目
        TextView tv_goods_type_desc2;
        //可调度量
        TextView tv_kddl;
        //可调件数
        TextView tv_kdjs;
        //原运单号
        TextView tv_ysdh;
        // 车牌号
        TextView tv_qcph;
        // 承运车船
        TextView tv_cm;
        // 采购列表
        View ll_caigou;
        // 销售列表
        View ll_xiaoshou;
        // 拼单
        View ll_j_transit_spell;
        // 二维码显示隐藏
        TextView tv_erweima_see;
        // 转单
        View ll_transport_diaodu;
        // 选择转单状态
        TextView tv_ghzzk;
        // 矿属
        View ll_ksmc;
        // 矿属名称
        TextView tv_ksmc;
        // 磅单
        View ll_sbdh;
        // 磅单号
        TextView tv_sbdh;
        // 调度状态
        TextView tv_diaodu_zhengche;
        // 查看汇单
        TextView tv_chakanhuidan;
        // 整车图标
        ImageView iv_j_transport_diaodu;
        // 布局中的初始状态
        CharSequence defaultZhengcheText;
        /**
         * The label background read from the layout, reapplied for publish types other than "1".
         */
        Drawable defaultZhengcheBg;
        /**
         * The icon visibility read from the layout, reapplied for publish types other than "1".
         */
        int defaultDiaoduIconVisibility;

        public Status10ViewHolder(View itemView) {
            super(itemView);
            // Must run before the default values are captured. Until binding, tv_diaodu_zhengche
            // and iv_j_transport_diaodu are null.
            ButterKnife.bind(this, getRootView());
            defaultZhengcheText = tv_diaodu_zhengche.getText();
            defaultZhengcheBg = tv_diaodu_zhengche.getBackground();
            defaultDiaoduIconVisibility = iv_j_transport_diaodu.getVisibility();
        }

    }

    /**
     * Cancels each non-null timer in mArray and returns early if the map is null. The timers stay
     * in the map after being cancelled.
     */
    public void onDestory() {
        if (mArray == null) {
            return;
        }
        for (int i = 0; i < mArray.size(); ++i) {
            final CountDownTimer timer =
                    mArray.get(mArray.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Receives the row positions that were current when the rows were bound. This adapter calls
     * five of these methods: click, HuiDan, changeTransit, toSpell and erWerMaSee.
     */
    public interface DiaoDuClick {
        void click(int position);

        void HuiDan(int position);

        void changeTransit(int position);

        void xinXiFeiCeXiao(int position);

        void toSpell(int position);

        void erWeiMa(int position);

        void erWerMaSee(int position);

        void checkClick(int position);
    }
}
