/*
 * Lists store-type entries in a BaseAdapter, one bold label per row naming an in-store or
 * out-store shift entry from the store-type code. addItem appends in place to the caller's list
 * and modifyItem swaps in a new list; both notify so the rows are redrawn.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.responsebean.StoreTypeBean;

import java.util.List;

public class StoreTypeAdapter extends BaseAdapter {

    List<StoreTypeBean> list;
    private Context mContext;

    /**
     * Mutates the held list, which is the one the caller passed in, so that list must accept add.
     */
    public void addItem(StoreTypeBean item) {
        list.add(item);
        notifyDataSetChanged();
    }


    public void modifyItem(List<StoreTypeBean> items) {
        this.list = items;
        notifyDataSetChanged();
    }


    public StoreTypeAdapter(List<StoreTypeBean> dataList, Context context){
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
        if (convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.storetype_item,null);
            holder = new ViewHolder();
            holder.tv_storetype= convertView.findViewById(R.id.tv_storetype);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        //在这里写数据的处理
        TextPaint tp = holder.tv_storetype.getPaint();
        // Fake bold thickens the stroke of the view's own paint without a bold font, and it is
        // applied again on every bind.
        tp.setFakeBoldText(true);
        // Code "0" gives 当班入库 and "1" gives 当班出库. TextUtils.equals accepts null, and any other
        // value leaves whatever text the view already had, from the layout or from a recycled row.
        if (TextUtils.equals(list.get(position).getStoreType(), "0")){
            holder.tv_storetype.setText("当班入库");
        }
        if (TextUtils.equals(list.get(position).getStoreType(), "1")){
            holder.tv_storetype.setText("当班出库");
        }

        return convertView;
    }

    class ViewHolder{

        TextView tv_storetype;
    }

}
