/*
 * The constructor finds mDropDownMenu and three clickable views. Each of those views gets a
 * DebouncingOnClickListener that forwards to target.onViewClicked. The three views are kept in
 * fields so unbind can remove their listeners. unbind may run once; after it, target is null and a
 * second call throws.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorbelia.tma.goods.R;
import com.yyydjk.library.DropDownMenu;

/**
 * Binds the views of JiaYouZhanListActivity's layout that its fields and clicks name (written by hand: the class
 * carries no ButterKnife annotations, so the processor writes no binding for it).
 */
public class JiaYouZhanListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private JiaYouZhanListActivity target;
    /**
     * Kept only so unbind can remove the click listener it set on this view.
     */
    private View view_et_search_content;
    private View view_iv_search;
    private View view_iv_clear;

    /**
     * Uses the window's decor view as the root, so any view in the activity's content can be
     * found.
     */
    public JiaYouZhanListActivity_ViewBinding(JiaYouZhanListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JiaYouZhanListActivity_ViewBinding(final JiaYouZhanListActivity target, View source) {
        this.target = target;
        View view;
        // Throws if the id is missing from the layout or the view is not a DropDownMenu; the
        // quoted text names the field in that error.
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.mDropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
        view = Utils.findRequiredView(source, R.id.et_search_content, "method 'onClick'");
        view_et_search_content = view;
        // ButterKnife's debouncing drops a click that follows another too quickly, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views call the same onViewClicked with the clicked view, so that
                // method must tell them apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view_iv_search = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
        view_iv_clear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JiaYouZhanListActivity target = this.target;
        // Because target is cleared on the next line, a second unbind reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mDropDownMenu = null;
        // Removing the listeners drops their references to the activity along with the view
        // fields.
        view_et_search_content.setOnClickListener(null);
        view_et_search_content = null;
        view_iv_search.setOnClickListener(null);
        view_iv_search = null;
        view_iv_clear.setOnClickListener(null);
        view_iv_clear = null;
    }
}
