/*
 * Remembers, per item id, whether its SwipeRevealLayout row is open, and reapplies that state each
 * time a recycled row is bound to an id. The layouts map tracks which row currently shows each id,
 * so that with openOnlyOne the listener can close every other shown row when one opens. saveStates
 * and restoreStates carry the id map across a Bundle.
 */
package com.landaria.echatsdk.core.base.view;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the open / closed state of SwipeRevealLayout rows by item id, so recycled rows show the
 * right state; with openOnlyOne, opening one row closes the others.
 */
public class ViewBinderHelper {

    private static final String BUNDLE_KEY = "echat_swipe_open_states";

    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, final String id) {
        // A recycled layout may still be mapped to its previous id. Dropping that entry keeps one
        // id per layout, so openOnlyOne does not close a row that now shows another item.
        Iterator<SwipeRevealLayout> it = layouts.values().iterator();
        while (it.hasNext()) {
            if (it.next() == layout) {
                it.remove();
            }
        }
        layouts.put(id, layout);
        // The listener is removed before the state is applied, so restoring the state neither
        // rewrites openStates nor closes other rows.
        layout.setOnStateChangeListener(null);
        Boolean open = openStates.get(id);
        if (open != null && open) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setOnStateChangeListener(new SwipeRevealLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(SwipeRevealLayout changed, boolean opened) {
                openStates.put(id, opened);
                if (opened && openOnlyOne) {
                    for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
                        if (!entry.getKey().equals(id)) {
                            openStates.put(entry.getKey(), false);
                            entry.getValue().close(true);
                        }
                    }
                }
            }
        });
    }

    public void saveStates(Bundle outState) {
        if (outState == null) {
            return;
        }
        Bundle states = new Bundle();
        for (Map.Entry<String, Boolean> entry : openStates.entrySet()) {
            states.putBoolean(entry.getKey(), entry.getValue());
        }
        outState.putBundle(BUNDLE_KEY, states);
    }

    public void restoreStates(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(BUNDLE_KEY)) {
            return;
        }
        Bundle states = savedInstanceState.getBundle(BUNDLE_KEY);
        // Restoring replaces every stored state; ids absent from the bundle read as closed on
        // their next bind.
        openStates.clear();
        for (String key : states.keySet()) {
            openStates.put(key, states.getBoolean(key));
        }
    }
}
