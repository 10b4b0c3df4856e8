/*
 * Shows one row per shipment record in a BaseAdapter list: vehicle number, driver phone, company,
 * material category, material quantity, delivery weight, delivery quantity and dispatch time. A
 * null or empty value shows "--". Weight and time arrive as strings and are parsed before display.
 * The list is shared with the caller: addItem appends to it in place and modifyItem replaces the
 * reference. Both call notifyDataSetChanged so the list view requests its rows again.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitOutStoreResponse;

import java.util.List;

public class OutStoreAdapter extends BaseAdapter {

    List<TransitOutStoreResponse.Data> list;
    private Context mContext;

    /**
     * Appends to the same list the constructor or modifyItem received, so the caller's list grows
     * as well. That list must accept add; an unmodifiable list throws
     * UnsupportedOperationException.
     */
    public void addItem(TransitOutStoreResponse.Data item) {
        list.add(item);
        notifyDataSetChanged();
    }


    /**
     * Swaps in the new list reference without copying it; later addItem calls append to this list.
     */
    public void modifyItem(List<TransitOutStoreResponse.Data> items) {
        this.list = items;
        notifyDataSetChanged();
    }


    public OutStoreAdapter(List<TransitOutStoreResponse.Data> dataList, Context context){
        list = dataList;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row gets its eight views looked up once and cached as its tag; a recycled row gets
        // the same holder back from the tag.
        if (convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.outstore_item,null);
            holder = new ViewHolder();
            holder.tv_vehicleNum= convertView.findViewById(R.id.tv_vehicleNum);
            holder.tv_sourceDriverPhone= convertView.findViewById(R.id.tv_sourceDriverPhone);
            holder.tv_corpName= convertView.findViewById(R.id.tv_corpName);
            holder.tv_catalogName= convertView.findViewById(R.id.tv_catalogName);
            holder.tv_materialQty= convertView.findViewById(R.id.tv_materialQty);
            holder.tv_totalWeight= convertView.findViewById(R.id.tv_totalWeight);
            holder.tv_totalQty= convertView.findViewById(R.id.tv_totalQty);
            holder.tv_inOutStoreTime= convertView.findViewById(R.id.tv_inOutStoreTime);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        //在这里写数据的处理
        if (!TextUtils.isEmpty(list.get(position).getSourceVehicleNum())){
            // This field and every one below follow the same rule: TextUtils.isEmpty is true for
            // null and "", and either case shows "--", so a recycled row never keeps the previous
            // record's text.
            holder.tv_vehicleNum.setText(list.get(position).getSourceVehicleNum());
        }else {
            holder.tv_vehicleNum.setText("--");
        }
        if (!TextUtils.isEmpty(list.get(position).getSourceDriverPhone())){
            holder.tv_sourceDriverPhone.setText(list.get(position).getSourceDriverPhone());
        }else {
            holder.tv_sourceDriverPhone.setText("--");
        }
        if (!TextUtils.isEmpty(list.get(position).getCorpName())){
            holder.tv_corpName.setText(list.get(position).getCorpName());
        }else {
            holder.tv_corpName.setText("--");
        }
        if (!TextUtils.isEmpty(list.get(position).getMaterialCategory())){
            holder.tv_catalogName.setText(list.get(position).getMaterialCategory());
        }else {
            holder.tv_catalogName.setText("--");
        }
        if (!TextUtils.isEmpty(list.get(position).getMaterialQty())){
            holder.tv_materialQty.setText(list.get(position).getMaterialQty());
        }else {
            holder.tv_materialQty.setText("--");
        }
        if (!TextUtils.isEmpty(list.get(position).getDeliveryWeight())){
            // Weight is reformatted to four decimal places, so "12.5" shows as 12.5000 and
            // "3.14159" as 3.1416. Text that is not a number makes parseDouble throw
            // NumberFormatException out of getView.
            double delWeight=Double.parseDouble(list.get(position).getDeliveryWeight());
            holder.tv_totalWeight.setText(String.format("%.4f",delWeight));
        }else {
            holder.tv_totalWeight.setText("--");
        }
        if (!TextUtils.isEmpty(list.get(position).getDeliveryQty())){
            holder.tv_totalQty.setText(list.get(position).getDeliveryQty());
        }else {
            holder.tv_totalQty.setText("--");
        }
        if (!TextUtils.isEmpty(list.get(position).getDispatchTime())){
            // Dispatch time is a string of digits parsed to a long before TimeUtils turns it into
            // display text. Text that is not a number throws NumberFormatException here.
            String shipTime=TimeUtils.getTimeString( Long.parseLong(list.get(position).getDispatchTime()));
            holder.tv_inOutStoreTime.setText(shipTime);
        }else {
            holder.tv_inOutStoreTime.setText("--");
        }
        return convertView;
    }

    /**
     * Cached views for one row, filled once when the row is inflated.
     */
    class ViewHolder{

        TextView tv_vehicleNum;
        TextView tv_sourceDriverPhone;
        TextView tv_corpName;
        TextView tv_catalogName;
        TextView tv_materialQty;
        TextView tv_totalWeight;
        TextView tv_totalQty;
        TextView tv_inOutStoreTime;


    }

}
