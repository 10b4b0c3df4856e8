package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorbelia.tma.goods.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of LiveChannelListActivity's layout that its fields and clicks name (written by hand: the class
 * carries no ButterKnife annotations, so the processor writes no binding for it).
 */
public class LiveChannelListActivity_ViewBinding implements Unbinder {
    private LiveChannelListActivity target;

    public LiveChannelListActivity_ViewBinding(LiveChannelListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveChannelListActivity_ViewBinding(final LiveChannelListActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiveChannelListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mSrl = null;
    }
}
