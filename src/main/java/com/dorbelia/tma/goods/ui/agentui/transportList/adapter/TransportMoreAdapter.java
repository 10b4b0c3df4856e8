/*
 * Lists the orders combined into one row as a small nested list, one line each for transport
 * number, goods category and weight with its unit. TransportAdapter creates a new instance from
 * the spell list on each bind.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

/**
 * The orders combined into one transport-list row (its spell list): number, goods and weight.
 */
public class TransportMoreAdapter extends RecyclerView.Adapter<TransportMoreAdapter.Holder> {

    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private final List<JYunShuDanContent> mList;

    public TransportMoreAdapter(List<JYunShuDanContent> list) {
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transport_more, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JYunShuDanContent bean = mList.get(position);
        holder.tv_ysdh.setText(bean.getTransNum());
        holder.tv_goods.setText(bean.getCatalogName());
        // Formats the weight the same way as the parent row, with the unit appended.
        holder.tv_weight.setText(StringUtils.strDeleteDecimalPoint(bean.getDeliveryWeight(), false) + bean.getWeightUnit());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up its three views once, when the holder is created, and reuses them on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tv_ysdh;
        final TextView tv_goods;
        final TextView tv_weight;

        Holder(View itemView) {
            super(itemView);
            tv_ysdh = itemView.findViewById(R.id.tv_ysdh);
            tv_goods = itemView.findViewById(R.id.tv_goods);
            tv_weight = itemView.findViewById(R.id.tv_weight);
        }
    }
}
