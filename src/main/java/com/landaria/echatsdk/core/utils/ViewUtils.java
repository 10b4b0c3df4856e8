/*
 * Collects matching views by walking a view tree recursively through the children of each
 * ViewGroup.
 */
package com.landaria.echatsdk.core.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * View tree helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Every descendant of the view that is an instance of type, depth first. */
    public static List<View> getAllChildViews(View view, Class<? extends View> type) {
        List<View> result = new ArrayList<>();
        collect(view, type, result);
        return result;
    }

    private static void collect(View view, Class<? extends View> type, List<View> out) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The walk is pre-order: a match is added before its own descendants. type.isInstance
            // also matches subclasses. The root itself is never checked, and a root that is not a
            // ViewGroup yields an empty list.
            if (type.isInstance(child)) out.add(child);
            collect(child, type, out);
        }
    }
}
