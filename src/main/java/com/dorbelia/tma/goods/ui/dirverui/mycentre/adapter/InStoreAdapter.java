/*
 * Backs a list widget with transit warehouse stock records. Each row shows the company, in/out
 * status, material category, material quantity, delivery weight and delivery quantity, with "--"
 * for empty fields. A row is inflated once and then reused through a holder stored as its tag,
 * which caches the six text views. The list is held by reference: addItem appends to the caller's
 * list and modifyItem swaps in a new one, and both trigger a full redraw.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitInStoreResponse;

import java.util.List;

public class InStoreAdapter extends BaseAdapter {

    /**
     * The list is shared with whoever passed it in. It must be non-null for getCount, and mutable
     * for addItem.
     */
    List<TransitInStoreResponse.Data> list;
    private Context mContext;

    /**
     * Appends to the same list object the constructor or modifyItem received, so the caller sees
     * the new item too. notifyDataSetChanged makes the widget call getCount and getView again.
     */
    public void addItem(TransitInStoreResponse.Data item) {
        list.add(item);
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference without copying, so later changes the caller makes to items show on
     * the next redraw.
     */
    public void modifyItem(List<TransitInStoreResponse.Data> items) {
        this.list = items;
        notifyDataSetChanged();
    }


    public InStoreAdapter(List<TransitInStoreResponse.Data> dataList, Context context) {
        this.list = dataList;
        this.mContext = context;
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
        // The id is just the position, so an item's id changes when items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a row is inflated and its views
        // are cached in a new holder. Otherwise the cached holder is reused and findViewById is
        // skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.instore_item, null);
            holder = new ViewHolder();
            holder.tv_corpName = convertView.findViewById(R.id.tv_corpName);
            holder.tv_storeStatus = convertView.findViewById(R.id.tv_storeStatus);
            holder.tv_catalogName = convertView.findViewById(R.id.tv_catalogName);
            holder.tv_materialQty = convertView.findViewById(R.id.tv_materialQty);
            holder.tv_totalWeight = convertView.findViewById(R.id.tv_totalWeight);
            holder.tv_totalQty = convertView.findViewById(R.id.tv_totalQty);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(!TextUtils.isEmpty(list.get(position).getCorpName())){
            holder.tv_corpName.setText(list.get(position).getCorpName());
        }else{
            holder.tv_corpName.setText("--");
        }

        // Status codes "0", "1" and "2" map to in, out and half-out, and an empty status shows
        // "--".
        if(!TextUtils.isEmpty(list.get(position).getStoreStatus())){
            if(TextUtils.equals(list.get(position).getStoreStatus(),"0")){
                holder.tv_storeStatus.setText("入");
            }else if(TextUtils.equals(list.get(position).getStoreStatus(),"1")){
                holder.tv_storeStatus.setText("出");
            }else if(TextUtils.equals(list.get(position).getStoreStatus(),"2")){
                holder.tv_storeStatus.setText("半出");
            }

        }else{
            holder.tv_storeStatus.setText("--");
        }

        if(!TextUtils.isEmpty(list.get(position).getMaterialCategory())){
            holder.tv_catalogName.setText(list.get(position).getMaterialCategory());
        }else{
            holder.tv_catalogName.setText("--");
        }

        if(!TextUtils.isEmpty(list.get(position).getMaterialQty())){
            holder.tv_materialQty.setText(list.get(position).getMaterialQty());
        }else{
            holder.tv_materialQty.setText("--");
        }

        if(!TextUtils.isEmpty(list.get(position).getDeliveryWeight())){
            // parseDouble throws NumberFormatException on non-numeric text. The value is shown
            // with four decimals in the default locale, so "12.5" becomes 12.5000.
            double weight = Double.parseDouble(list.get(position).getDeliveryWeight());
            String weightText = String.format("%.4f", weight);
            holder.tv_totalWeight.setText(weightText);
        }else{
            holder.tv_totalWeight.setText("--");
        }

        if(!TextUtils.isEmpty(list.get(position).getDeliveryQty())){
            holder.tv_totalQty.setText(list.get(position).getDeliveryQty());
        }else{
            holder.tv_totalQty.setText("--");
        }
        return convertView;
    }

    /**
     * Holds one inflated row's text views and is kept as that row's tag. There is one instance per
     * inflated row, not one per data item.
     */
    class ViewHolder {
        TextView tv_corpName;
        TextView tv_storeStatus;
        TextView tv_catalogName;
        TextView tv_materialQty;
        TextView tv_totalWeight;
        TextView tv_totalQty;
    }
}
