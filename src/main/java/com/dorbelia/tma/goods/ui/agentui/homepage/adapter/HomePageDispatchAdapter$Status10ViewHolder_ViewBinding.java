/*
 * Connects the annotated fields of HomePageDispatchAdapter.Status10ViewHolder to views in an
 * inflated row, and later clears them. The constructor looks up each id in source and assigns the
 * matching holder field, throwing if a required view is absent or has the wrong type. unbind nulls
 * the same six fields and may be called only once.
 */
package com.dorbelia.tma.goods.ui.agentui.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class HomePageDispatchAdapter$Status10ViewHolder_ViewBinding implements Unbinder {
  private HomePageDispatchAdapter.Status10ViewHolder target;

  @UiThread
  public HomePageDispatchAdapter$Status10ViewHolder_ViewBinding(
      HomePageDispatchAdapter.Status10ViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing, so a layout
    // change shows which binding broke.
    target.mTvStartPlate = Utils.findRequiredViewAsType(source, R.id.tv_start_plate, "field 'mTvStartPlate'", TextView.class);
    target.mTvEndPlate = Utils.findRequiredViewAsType(source, R.id.tv_end_plate, "field 'mTvEndPlate'", TextView.class);
    target.tv_driverinfo = Utils.findRequiredViewAsType(source, R.id.tv_driverinfo, "field 'tv_driverinfo'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // view_line and ll_root are bound as plain View, so any view type in the layout satisfies
    // them.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.ll_root = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageDispatchAdapter.Status10ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartPlate = null;
    target.mTvEndPlate = null;
    target.tv_driverinfo = null;
    target.tv_phone = null;
    target.view_line = null;
    target.ll_root = null;
  }
}
