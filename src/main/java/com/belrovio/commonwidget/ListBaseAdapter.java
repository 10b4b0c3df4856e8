/*
 * Row count is the size of mDataList. Each row view is inflated from getLayoutId() into a
 * SuperViewHolder and filled by the subclass's onBindItemHolder, which reads mDataList by
 * position. setDataList swaps the data and redraws every row.
 */
package com.belrovio.commonwidget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A one-row-layout RecyclerView adapter over a list: subclasses give the row layout and bind row
 * positions.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Replaces the rows with list's items.
     */
    public void setDataList(Collection<T> list) {
        mDataList.clear();
        // list must not be null. Its items are copied into mDataList, so later changes to the
        // caller's collection reach the adapter only through another setDataList call.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
}
