package com.belrovio.base;

import android.content.Context;

/**
 * Joins a screen (V) and its data source (M). The screen creates the presenter from its type
 * arguments, sets mContext, and binds both ends with setVM in initPresenter.
 */
public abstract class BasePresenter<V, M> {

    public Context mContext;
    public V mView;
    public M mModel;

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
    }
}
