/*
 * Connects PromoteValideFragment's six view fields to the views with matching IDs in the inflated
 * layout, and releases them again. The constructor looks up each view as a required view of the
 * given type and passes the field name for the failure message. unbind sets every field back to
 * null.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.goods.R;

public class PromoteValideFragment_ViewBinding implements Unbinder {
    private PromoteValideFragment target;

    @UiThread
    public PromoteValideFragment_ViewBinding(PromoteValideFragment target, View source) {
        this.target = target;

        // Lookups run in field order, and the first missing or mistyped view stops the binding
        // with an exception.
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_daifenzhang = Utils.findRequiredViewAsType(source, R.id.tv_daifenzhang, "field 'tv_daifenzhang'", TextView.class);
        target.tv_daitixian = Utils.findRequiredViewAsType(source, R.id.tv_daitixian, "field 'tv_daitixian'", TextView.class);
        target.tv_yituikuan = Utils.findRequiredViewAsType(source, R.id.tv_yituikuan, "field 'tv_yituikuan'", TextView.class);
        target.tv_yidaozhang = Utils.findRequiredViewAsType(source, R.id.tv_yidaozhang, "field 'tv_yidaozhang'", TextView.class);
    }

    @Override
    public void unbind() {
        PromoteValideFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrl = null;
        target.mRecyclerView = null;
        target.tv_daifenzhang = null;
        target.tv_daitixian = null;
        target.tv_yituikuan = null;
        target.tv_yidaozhang = null;
    }
}
