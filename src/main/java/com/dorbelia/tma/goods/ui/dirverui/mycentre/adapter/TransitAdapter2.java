/*
 * ListView adapter that shows each carrier address entry as its bold short name next to its
 * address id in parentheses. A view holder stored in the row's tag avoids repeated findViewById
 * calls. The constructor keeps the given list by reference, so addItem appends to the caller's
 * list, while modifyItem swaps in another list. Both then call notifyDataSetChanged to redraw.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindByCarrierForAppResponse;

import java.util.List;

public class TransitAdapter2 extends BaseAdapter {

    List<FindByCarrierForAppResponse.DataBean> list;
    private Context mContext;
    FindByCarrierForAppResponse.DataBean bean;

    public void addItem(FindByCarrierForAppResponse.DataBean item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public void modifyItem(List<FindByCarrierForAppResponse.DataBean> items) {
        list = items;
        notifyDataSetChanged();
    }

    public TransitAdapter2(List<FindByCarrierForAppResponse.DataBean> dataList, Context mContext) {
        this.list = dataList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The list must be non-null; a null list from the constructor or modifyItem throws here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids move when items shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.transit_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_shortName = convertView.findViewById(R.id.tv_shortName);
            viewHolder.tv_addrId = convertView.findViewById(R.id.tv_addrId);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Bold is reapplied on every call since convertView may be reused. An address id of 12
        // shows as "(12)".
        viewHolder.tv_shortName.getPaint().setFakeBoldText(true);
        viewHolder.tv_shortName.setText(list.get(position).getShortName());
        viewHolder.tv_addrId.getPaint().setFakeBoldText(true);
        viewHolder.tv_addrId.setText("(" + list.get(position).getAddrId() + ")");
        return convertView;
    }

    class ViewHolder {
        TextView tv_shortName;
        TextView tv_addrId;
    }

}
