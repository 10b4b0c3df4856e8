package com.landaria.echatsdk.core.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Throwable chains.
 */
public final class ThrowableUtils {

    private ThrowableUtils() {
    }

    /** The throwable and its causes, outermost first (a cause loop is cut). */
    public static List<Throwable> getFullStackTraceList(Throwable throwable) {
        List<Throwable> list = new ArrayList<>();
        while (throwable != null && !list.contains(throwable)) {
            list.add(throwable);
            throwable = throwable.getCause();
        }
        return list;
    }

    /**
     * One line for the chain: the root cause and the frame where it was thrown, e.g.
     * "java.lang.IllegalStateException: x at a.B.c(B.java:10)".
     */
    public static String getSingleStackTrace(List<Throwable> throwables) {
        if (throwables == null || throwables.isEmpty()) return "";
        Throwable root = throwables.get(throwables.size() - 1);
        StringBuilder sb = new StringBuilder(root.toString());
        StackTraceElement[] trace = root.getStackTrace();
        if (trace != null && trace.length > 0) {
            sb.append(" at ").append(trace[0]);
        }
        return sb.toString();
    }
}
