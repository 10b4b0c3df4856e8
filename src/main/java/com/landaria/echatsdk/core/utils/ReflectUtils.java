/*
 * Wraps a class loaded by name and, after newInstance, an object of it. reflect loads the class;
 * newInstance picks a matching declared constructor, makes it accessible and calls it; get returns
 * the object through an unchecked cast. Calls chain, as in reflect(name).newInstance(args).get().
 */
package com.landaria.echatsdk.core.utils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;

/**
 * Builds objects of classes known by name.
 */
public final class ReflectUtils {

    private final Class<?> type;
    private final Object object;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static ReflectUtils reflect(String className) {
        try {
            return new ReflectUtils(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            // A missing class surfaces as IllegalArgumentException with the class name as its
            // message.
            throw new IllegalArgumentException(className, e);
        }
    }

    public static <T extends AccessibleObject> T accessible(T accessible) {
        if (accessible != null && !accessible.isAccessible()) accessible.setAccessible(true);
        return accessible;
    }

    /**
     * A new instance by the constructor that takes the arguments; of several, the one with the
     * most specific parameter types.
     */
    public ReflectUtils newInstance(Object... args) {
        Constructor<?> best = null;
        // Private constructors are considered too, since getDeclaredConstructors returns all
        // declared ones and accessible opens the chosen one.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (!accepts(params, args)) continue;
            // For a String argument both (Object) and (String) accept it, and (String) wins
            // because Object is assignable from String. Among equally narrow ones, the first in
            // the returned order stays.
            if (best == null || narrower(params, best.getParameterTypes())) best = constructor;
        }
        if (best == null) throw new IllegalArgumentException("no constructor of " + type.getName() + " takes the arguments");
        try {
            return new ReflectUtils(type, accessible(best).newInstance(args));
        } catch (Exception e) {
            throw new IllegalStateException("cannot make " + type.getName(), e);
        }
    }

    private static boolean accepts(Class<?>[] params, Object[] args) {
        if (params.length != args.length) return false;
        for (int i = 0; i < params.length; i++) {
            // A null argument fits any reference parameter but no primitive one.
            if (args[i] == null) {
                if (params[i].isPrimitive()) return false;
            } else if (!box(params[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean narrower(Class<?>[] a, Class<?>[] b) {
        for (int i = 0; i < a.length; i++) {
            // Compares boxed types, so an int parameter counts as Integer.
            if (!box(b[i]).isAssignableFrom(box(a[i]))) return false;
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // char is the only primitive a parameter can have that is left at this point.
        return Character.class;
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
