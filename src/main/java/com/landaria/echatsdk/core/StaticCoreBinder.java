/*
 * Supplies the ICore implementation to EChatSDK, which creates this binder by class name through
 * reflection, passing the Application, and then calls getCoreFactory to obtain its core.
 */
package com.landaria.echatsdk.core;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 实现ICoreFactoryBinder接口，提供ICore实例
 */
public class StaticCoreBinder implements ICoreFactoryBinder {
    /**
     * context
     */
    public WeakReference<Context> contextRef;

    /**
     * @param context 上下文
     */
    public StaticCoreBinder(Context context) {
        // A weak reference, so this binder does not keep the context alive.
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * @return ICore接口
     */
    @Override
    public ICore getCoreFactory() {
        // The stored context is not used here.
        return EChatCore.getInstance();
    }

    /**
     * @param application 应用
     */
    public StaticCoreBinder(Application application) {
        // Keeps the application-wide context rather than the object passed in.
        this.contextRef = new WeakReference<>(application.getApplicationContext());
    }
}
