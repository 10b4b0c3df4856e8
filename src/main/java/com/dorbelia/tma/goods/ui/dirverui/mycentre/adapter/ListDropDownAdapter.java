/*
 * Backs a drop-down list of plain strings. setCheckItem stores which position is chosen and
 * redraws every row, and getView colours that single row blue on a light-blue background and all
 * others dark grey on white.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

import java.util.List;

/**
 * The options of one drop-down filter; the checked one is drawn highlighted.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Starts at 0, so the first option is drawn as checked before any setCheckItem call.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Any int is accepted; a position outside the list highlights no row at all.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. Both colours are set on every call, so a
        // reused row never keeps the highlight of its previous position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, parent, false);
        }
        TextView text = convertView.findViewById(R.id.text);
        text.setText(list.get(position));
        boolean checked = position == checkItemPosition;
        text.setTextColor(Color.parseColor(checked ? "#508AF0" : "#333333"));
        convertView.setBackgroundColor(Color.parseColor(checked ? "#F2F6FE" : "#FFFFFF"));
        return convertView;
    }
}
