/*
 * Feeds BoxItem rows for MessageBoxActivity, holding the activity only weakly so the adapter does
 * not keep it alive. It stores a filter text and a ViewBinderHelper configured with
 * setOpenOnlyOne(true), whose state is saved to and restored from a Bundle.
 */
package com.landaria.echatsdk.ui.box;

import android.os.Bundle;

import com.landaria.echatsdk.core.base.rv.BaseItemAdapter;
import com.landaria.echatsdk.core.base.view.ViewBinderHelper;
import com.landaria.echatsdk.sdk.pro.BoxItem;

import java.lang.ref.WeakReference;

public class BoxAdpater extends BaseItemAdapter<BoxItem> {

    public final ViewBinderHelper binderHelper = new ViewBinderHelper();
    /**
     * May yield null once the activity has been collected, so getActivity callers must check it.
     */
    public WeakReference<MessageBoxActivity> activityRef;
    public String filterText;

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public String getFilterText() {
        return filterText;
    }

    public BoxAdpater(MessageBoxActivity activity) {
        this(false, activity);
    }

    public BoxAdpater(boolean updateable, MessageBoxActivity activity) {
        super(updateable);
        activityRef = new WeakReference<>(activity);
        binderHelper.setOpenOnlyOne(true);
    }

    public MessageBoxActivity getActivity() {
        return activityRef.get();
    }


    /**
     * The same Bundle written here is what restoreState reads back.
     */
    public void saveState(Bundle outState) {
        binderHelper.saveStates(outState);
    }

    public void restoreState(Bundle savedInstanceState) {
        binderHelper.restoreStates(savedInstanceState);
    }
}
