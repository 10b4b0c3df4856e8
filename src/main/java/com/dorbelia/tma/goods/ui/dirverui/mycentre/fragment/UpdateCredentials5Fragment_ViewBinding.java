/*
 * Connects the fragment's layout to its fields and click handling. The constructor looks up each
 * view once, casts it where the fragment keeps a field, and attaches a listener that forwards to
 * onViewClicked. unbind reverses all of this. The views are also held in this class's own fields,
 * so their listeners can still be removed after the fragment's fields are cleared.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.widget.UploadPicImageView;

/**
 * Connects layout views to the fragment's fields. Clicks on iv4, the two date text views and
 * tv_commit are routed to onViewClicked.
 */
public class UpdateCredentials5Fragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this first, so a null value means the binding has already been released.
     */
    private UpdateCredentials5Fragment target;

    /**
     * Kept so unbind can detach every listener, including the one on tv_commit, which has no field
     * in the fragment.
     */
    private View viewIv4;
    private View viewTvYouxiaoqi1;
    private View viewTvYouxiaoqi2;
    private View viewTvCommit;

    public UpdateCredentials5Fragment_ViewBinding(final UpdateCredentials5Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onViewClicked'");
        target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", UploadPicImageView.class);
        viewIv4 = view;
        // ButterKnife's debouncing listener ignores a click that arrives while another is still
        // being handled, so a fast double tap does not open two pickers or send two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_youxiaoqi1, "field 'tv_youxiaoqi1' and method 'onViewClicked'");
        target.tv_youxiaoqi1 = Utils.castView(view, R.id.tv_youxiaoqi1, "field 'tv_youxiaoqi1'", TextView.class);
        viewTvYouxiaoqi1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_youxiaoqi2, "field 'tv_youxiaoqi2' and method 'onViewClicked'");
        target.tv_youxiaoqi2 = Utils.castView(view, R.id.tv_youxiaoqi2, "field 'tv_youxiaoqi2'", TextView.class);
        viewTvYouxiaoqi2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_commit is bound only for its click, so it is not cast and not stored in the fragment.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateCredentials5Fragment target = this.target;
        // A second call fails here instead of touching the views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment no longer holds the views once unbound.
        target.iv4 = null;
        target.tv_youxiaoqi1 = null;
        target.tv_youxiaoqi2 = null;

        viewIv4.setOnClickListener(null);
        viewIv4 = null;
        viewTvYouxiaoqi1.setOnClickListener(null);
        viewTvYouxiaoqi1 = null;
        viewTvYouxiaoqi2.setOnClickListener(null);
        viewTvYouxiaoqi2 = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
    }
}
