/*
 * Connects the fragment's layout to its fields and click handling. The constructor finds each view
 * in source, casts it and stores it on the fragment, then wraps its clicks in debouncing
 * listeners; unbind undoes all of it. The view fields kept here exist only so unbind can remove
 * those listeners.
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
 * Binds the views and clicks for UpdateCredentials1Fragment. All five clickable views route to
 * onViewClicked.
 */
public class UpdateCredentials1Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, so a second unbind call throws
     * IllegalStateException.
     */
    private UpdateCredentials1Fragment target;

    private View view2131296769;
    private View view2131296773;
    private View viewTvYouxiaoqi1;
    private View viewTvYouxiaoqi2;
    private View view2131297883;

    /**
     * findRequiredView fails when an id is missing from source, so the layout must contain every
     * id bound here; each message string names the field and method for that error.
     */
    public UpdateCredentials1Fragment_ViewBinding(final UpdateCredentials1Fragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
        target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", UploadPicImageView.class);
        view2131296769 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // debounced, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
        target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", UploadPicImageView.class);
        view2131296773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain field with no listener, since it only displays the scanned card number.
        target.tv_id_card_num = Utils.findRequiredViewAsType(source, R.id.tv_id_card_num, "field 'tv_id_card_num'", TextView.class);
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
        // The commit button is not stored on the fragment; only the view reference is kept here so
        // unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        view2131297883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the fragment's view fields can
        // still be set to null below.
        UpdateCredentials1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv1 = null;
        target.iv2 = null;
        target.tv_id_card_num = null;
        target.tv_youxiaoqi1 = null;
        target.tv_youxiaoqi2 = null;

        // Removing the listeners means the views no longer reference the fragment after unbinding.
        view2131296769.setOnClickListener(null);
        view2131296769 = null;
        view2131296773.setOnClickListener(null);
        view2131296773 = null;
        viewTvYouxiaoqi1.setOnClickListener(null);
        viewTvYouxiaoqi1 = null;
        viewTvYouxiaoqi2.setOnClickListener(null);
        viewTvYouxiaoqi2 = null;
        view2131297883.setOnClickListener(null);
        view2131297883 = null;
    }
}
