/*
 * Looks up the refresh layout, the recycler view and the two total labels of ViewDetailsActivity
 * by id and stores them in its fields; unbind sets all four back to null. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is set.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.goods.R;

public class ViewDetailsActivity_ViewBinding implements Unbinder {
  private ViewDetailsActivity target;

  @UiThread
  public ViewDetailsActivity_ViewBinding(ViewDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewDetailsActivity_ViewBinding(ViewDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'srl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tv_heji_jian = Utils.findRequiredViewAsType(source, R.id.tv_heji_jian, "field 'tv_heji_jian'", TextView.class);
    target.tv_heji_dun = Utils.findRequiredViewAsType(source, R.id.tv_heji_dun, "field 'tv_heji_dun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewDetailsActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.mRv = null;
    target.tv_heji_jian = null;
    target.tv_heji_dun = null;
  }
}
