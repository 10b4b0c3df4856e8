/*
 * Adapts DiffUtil's position-based callback to comparing items: the size and position methods look
 * up both lists and pass the items to the two abstract comparisons. oldList starts empty, so
 * without setOldList every new item counts as inserted.
 */
package com.landaria.echatsdk.core.base.rv;

import android.support.v7.util.DiffUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * DiffUtil callback between an old list (setOldList) and the new list given at construction;
 * subclasses compare two items.
 */
public abstract class BaseDiffCallback<T> extends DiffUtil.Callback {

    public List<T> oldList = new ArrayList<>();
    public final List<T> newList;

    public BaseDiffCallback(List<T> newList) {
        this.newList = newList;
    }

    /**
     * Must be called before DiffUtil.calculateDiff runs; the list is stored as given.
     */
    public void setOldList(List<T> oldList) {
        this.oldList = oldList;
    }

    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public abstract boolean areContentsTheSame(T oldItem, T newItem);

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
