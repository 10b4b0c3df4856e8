package com.landaria.echatsdk.core.base.rv;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over BaseItems: the view type is the item's layout, and each item binds
 * its own row.
 */
public class BaseItemAdapter<T extends BaseItem> extends RecyclerView.Adapter<ItemViewHolder> {

    public List<T> items = new ArrayList<>();

    /**
     * @param updateable true when items give stable ids (BaseItem.getItemId), so rows can be
     *                   updated in place
     */
    public BaseItemAdapter(boolean updateable) {
        setHasStableIds(updateable);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Uses the given list itself; callers notify the adapter.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Replaces the contents with the given items; callers notify the adapter (e.g. with a DiffUtil
     * result).
     */
    public void updateAll(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        T item = items.get(position);
        item.adapter = this;
        item.bind(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
