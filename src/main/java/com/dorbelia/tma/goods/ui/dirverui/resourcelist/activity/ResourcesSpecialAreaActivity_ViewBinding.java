/*
 * Attaches the six view fields of ResourcesSpecialAreaActivity to views of its layout when
 * constructed, and clears them in unbind. The one-argument constructor searches the activity's
 * decor view, so the content view must be set before it runs.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.iwgang.countdownview.CountdownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

/**
 * Binds the view fields of ResourcesSpecialAreaActivity.
 * Each lookup throws if the id is missing from the layout or the view has a different type.
 */
public class ResourcesSpecialAreaActivity_ViewBinding implements Unbinder {
  private ResourcesSpecialAreaActivity target;

  @UiThread
  public ResourcesSpecialAreaActivity_ViewBinding(ResourcesSpecialAreaActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourcesSpecialAreaActivity_ViewBinding(ResourcesSpecialAreaActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.cvTime = Utils.findRequiredViewAsType(source, R.id.cv_time, "field 'cvTime'", CountdownView.class);
    target.linearTips = Utils.findRequiredViewAsType(source, R.id.linear_tips, "field 'linearTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesSpecialAreaActivity target = this.target;
    // unbind is one-shot: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference before nulling the fields, so this binding no longer holds the activity.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.mSrl = null;
    target.mRecyclerView = null;
    target.cvTime = null;
    target.linearTips = null;
  }
}
