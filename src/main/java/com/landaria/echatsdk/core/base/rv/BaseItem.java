package com.landaria.echatsdk.core.base.rv;

import android.support.v7.widget.RecyclerView;

/**
 * One row of a BaseItemAdapter: it names its layout and binds itself into the row's views.
 */
public abstract class BaseItem<T extends BaseItem> {

    public final int layoutId;
    /**
     * Set by the adapter when the row is bound.
     */
    public BaseItemAdapter adapter;

    public BaseItem(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public BaseItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Position of this item in its adapter, or -1 when not in one.
     */
    public int getIndex() {
        return adapter == null ? -1 : adapter.getItems().indexOf(this);
    }

    /**
     * Stable id used when the adapter has stable ids.
     */
    public long getItemId() {
        return RecyclerView.NO_ID;
    }

    public abstract void bind(ItemViewHolder holder, int position);

    /**
     * Rebinds this item's row after its data changed.
     */
    public void update() {
        int index = getIndex();
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }
}
