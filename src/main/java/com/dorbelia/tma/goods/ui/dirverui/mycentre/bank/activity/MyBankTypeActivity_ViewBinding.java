/*
 * Looks up the picker's views in a root view, stores them in MyBankTypeActivity's fields, and
 * routes clicks on btn_search and iv_clear to the activity's OnClick. The two clicked views are
 * also kept here so that unbind can detach their listeners. unbind clears every reference once.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorbelia.tma.goods.R;

/**
 * Binds the views of MyBankTypeActivity's layout that its fields and clicks name (written by hand: the class
 * carries no ButterKnife annotations, so the processor writes no binding for it).
 */
public class MyBankTypeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; this is also how a second unbind is detected.
     */
    private MyBankTypeActivity target;
    private View view_btn_search;
    private View view_iv_clear;

    /**
     * Uses the window's decor view as root, so it only finds the views after the activity has set
     * its content view.
     */
    public MyBankTypeActivity_ViewBinding(MyBankTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing or its view has
     * another type. The quoted field or method name appears in the exception message.
     */
    public MyBankTypeActivity_ViewBinding(final MyBankTypeActivity target, View source) {
        this.target = target;
        View view;
        target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        view_btn_search = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a fast double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
        view_iv_clear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyBankTypeActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEtBankName = null;
        target.mRecyclerView = null;
        target.mTvNotice = null;
        // Listeners are removed before the references are dropped, so later clicks no longer reach
        // the released activity.
        view_btn_search.setOnClickListener(null);
        view_btn_search = null;
        view_iv_clear.setOnClickListener(null);
        view_iv_clear = null;
    }
}
