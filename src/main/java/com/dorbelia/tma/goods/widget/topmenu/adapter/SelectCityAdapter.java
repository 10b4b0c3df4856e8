/*
 * Adapter for a RecyclerView that shows one string per cell and binds each list entry into the
 * cell's text view. It keeps the caller's list reference instead of copying it, and modifyItem
 * swaps that reference and asks for a full rebind, so the item count and the bound text follow the
 * list given last.
 */
package com.dorbelia.tma.goods.widget.topmenu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter {

    private List<String> mLists;
    private Context mContext;

    public SelectCityAdapter(final List<String> mLists, Context context) {
        this.mLists = mLists;
        this.mContext = context;
    }

    public void modifyItem(List<String> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_select_vehicle_province, null);
        return new LiveItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type is ever created, so holders from onCreateViewHolder always pass this
        // check.
        if (holder instanceof LiveItemViewHolder) {
            LiveItemViewHolder liveHolder = (LiveItemViewHolder) holder;
            // The position indexes the same list that getItemCount measures, which keeps it in
            // range.
            liveHolder.tvCityName.setText(mLists.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    static class LiveItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvCityName;

        public LiveItemViewHolder(View itemView) {
            super(itemView);
            tvCityName = itemView.findViewById(R.id.tv_city);
        }

    }
}
