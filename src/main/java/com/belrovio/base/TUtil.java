package com.belrovio.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates a screen's presenter or model from the type arguments it gives its base class, e.g.
 * index 0 of BaseActivity&lt;MyPresenter, MyModel&gt; is MyPresenter.
 */
class TUtil {

    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        Class<?> c = o.getClass();
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // a list screen's item type (PageListActivity<T>) is no presenter or model
                if (i < args.length && args[i] instanceof Class && (BasePresenter.class.isAssignableFrom((Class<?>) args[i])
                        || BaseModel.class.isAssignableFrom((Class<?>) args[i]))) {
                    try {
                        return (T) ((Class<?>) args[i]).newInstance();
                    } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
