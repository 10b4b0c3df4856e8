/*
 * Connects the ResourceRobFragment fields to views in its inflated layout by id and releases them
 * on unbind. The constructor looks up six views, and each lookup fails with an error naming the
 * field if the id is missing or the view has another type. unbind nulls the stored target first,
 * so a second call throws "Bindings already cleared."
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.goods.R;

public class ResourceRobFragment_ViewBinding implements Unbinder {
  private ResourceRobFragment target;

  @UiThread
  public ResourceRobFragment_ViewBinding(ResourceRobFragment target, View source) {
    this.target = target;

    // The refresh layout and the main list are looked up first, then the inner "doing" and "will"
    // lists with their containers.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.rvInnerDoing = Utils.findRequiredViewAsType(source, R.id.rv_inner_doing, "field 'rvInnerDoing'", RecyclerView.class);
    target.llDoing = Utils.findRequiredViewAsType(source, R.id.ll_doing, "field 'llDoing'", LinearLayout.class);
    target.rvInnerWill = Utils.findRequiredViewAsType(source, R.id.rv_inner_will, "field 'rvInnerWill'", RecyclerView.class);
    target.llWilling = Utils.findRequiredViewAsType(source, R.id.ll_willing, "field 'llWilling'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceRobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before nulling the fields is what makes a repeated unbind throw instead of
    // silently doing nothing.
    this.target = null;

    target.mSrl = null;
    target.mRecyclerView = null;
    target.rvInnerDoing = null;
    target.llDoing = null;
    target.rvInnerWill = null;
    target.llWilling = null;
  }
}
