package com.landaria.echatsdk.core.base.mvp;

import android.content.Intent;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Logic half of a screen. BaseView.addPresenter binds it to its view and calls onBindView; the
 * view forwards its lifecycle (onResume, onPause, onDestroy) to it.
 */
public abstract class BasePresenter<V extends BaseView> {

    public V view;
    public final Map<Class<?>, Object> models = new HashMap<>();

    public V getView() {
        return view;
    }

    @SuppressWarnings("unchecked")
    final void bindView(BaseView baseView) {
        this.view = (V) baseView;
        onBindView();
    }

    /**
     * Called once the view is set, so getView() is usable from here on.
     */
    public abstract void onBindView();

    /**
     * The model of the given type, made on first use: a class through its no-argument constructor
     * (a BaseModel then gets onCreate), an interface as a plain property store whose setX stores
     * and getX / isX reads back (0 / false / null before the first set).
     */
    public <M> M getModel(Class<M> modelClass) {
        Object model = models.get(modelClass);
        if (model == null) {
            model = createModel(modelClass);
            models.put(modelClass, model);
        }
        return modelClass.cast(model);
    }

    private static Object createModel(Class<?> modelClass) {
        if (modelClass.isInterface()) {
            return Proxy.newProxyInstance(modelClass.getClassLoader(), new Class<?>[]{modelClass}, new PropertyStore());
        }
        try {
            Object model = modelClass.newInstance();
            if (model instanceof BaseModel) {
                ((BaseModel) model).onCreate();
            }
            return model;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create model " + modelClass.getName(), e);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static final class PropertyStore implements InvocationHandler {
        private final Map<String, Object> values = new HashMap<>();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            int argc = args == null ? 0 : args.length;
            if (method.getDeclaringClass() == Object.class) {
                if ("equals".equals(name)) {
                    return proxy == args[0];
                }
                return "hashCode".equals(name) ? System.identityHashCode(proxy) : "Model" + values;
            }
            if (name.startsWith("set") && argc == 1) {
                values.put(name.substring(3), args[0]);
                return null;
            }
            Class<?> type = method.getReturnType();
            Object value = null;
            if (argc == 0 && name.startsWith("get")) {
                value = values.get(name.substring(3));
            } else if (argc == 0 && name.startsWith("is")) {
                value = values.get(name.substring(2));
            }
            if (value == null && type.isPrimitive() && type != void.class) {
                return Array.get(Array.newInstance(type, 1), 0);
            }
            return value;
        }
    }
}
