/*
 * Backs a ListView of transit warehouses, inflating item_transit rows that show each warehouse's
 * short name. Positions index straight into the list it was given.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindByCarrierForAppResponse;

import java.util.List;

/**
 * ListView rows of transit warehouses (中转库), each showing its short name.
 */
public class TransitAdapter extends BaseAdapter {
    /**
     * The caller's list is held directly. Changes the caller makes appear after
     * notifyDataSetChanged, and a null list fails in getCount.
     */
    private final List<FindByCarrierForAppResponse.DataBean> list;
    private final Context context;

    public TransitAdapter(List<FindByCarrierForAppResponse.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is offered and inflates only when none is.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_transit, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getShortName());
        return convertView;
    }
}
