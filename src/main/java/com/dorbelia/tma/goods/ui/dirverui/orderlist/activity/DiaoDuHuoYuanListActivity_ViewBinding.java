/*
 * Binds the refresh layout and the RecyclerView into the list activity's fields and sends clicks
 * on the RecyclerView itself to its onViewClicked. unbind clears both fields and the listener, and
 * throws if called twice.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.goods.R;

public class DiaoDuHuoYuanListActivity_ViewBinding implements Unbinder {
    private DiaoDuHuoYuanListActivity target;

    /**
     * Holds rv so that unbind can detach its click listener.
     */
    private View view2131297513;

    public DiaoDuHuoYuanListActivity_ViewBinding(DiaoDuHuoYuanListActivity target) {
        // Searches the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DiaoDuHuoYuanListActivity_ViewBinding(final DiaoDuHuoYuanListActivity target, View source) {
        this.target = target;

        View view;
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // The view is fetched and cast separately because rv is both stored in a field and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.rv, "field 'rv' and method 'onViewClicked'");
        target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
        view2131297513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DiaoDuHuoYuanListActivity target = this.target;
        // A second unbind fails here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.rv = null;

        view2131297513.setOnClickListener(null);
        view2131297513 = null;
    }
}
