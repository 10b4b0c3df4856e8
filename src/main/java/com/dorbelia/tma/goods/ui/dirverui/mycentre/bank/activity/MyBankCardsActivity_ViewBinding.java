/*
 * Binds MyBankCardsActivity's mSrl and mRv to the srl and rv views and routes clicks on rl_title
 * and tv_shanchu_jilu to onViewClicked through debouncing listeners; unbind reverses all of it.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.goods.R;

public class MyBankCardsActivity_ViewBinding implements Unbinder {
    private MyBankCardsActivity target;

    private View rlTitleView;
    private View tvShanchuJiluView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set, or the required-view lookups fail.
     */
    public MyBankCardsActivity_ViewBinding(MyBankCardsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyBankCardsActivity_ViewBinding(final MyBankCardsActivity target, View source) {
        this.target = target;

        View view;
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_title, "method 'onViewClicked'");
        rlTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shanchu_jilu, "method 'onViewClicked'");
        tvShanchuJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyBankCardsActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrl = null;
        target.mRv = null;

        // Listeners are removed as well as fields nulled, so the views stop holding the activity
        // through the anonymous listeners that capture it.
        rlTitleView.setOnClickListener(null);
        rlTitleView = null;
        tvShanchuJiluView.setOnClickListener(null);
        tvShanchuJiluView = null;
    }
}
