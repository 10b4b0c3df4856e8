package com.landaria.echatsdk.core.base.mvp;

/**
 * State holder of a screen. A presenter makes its models on first use (see BasePresenter.getModel)
 * and calls onCreate once, right after making one.
 */
public abstract class BaseModel {

    public abstract void onCreate();
}
