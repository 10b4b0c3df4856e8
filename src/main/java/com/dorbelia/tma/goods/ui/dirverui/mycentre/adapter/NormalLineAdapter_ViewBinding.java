/*
 * Connects the four TextView fields of a NormalLineAdapter to views found by id under a given root
 * view, and disconnects them again. The constructor requires each id to exist as a TextView.
 * unbind clears the target's fields and may be called only once.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class NormalLineAdapter_ViewBinding implements Unbinder {
  private NormalLineAdapter target;

  @UiThread
  public NormalLineAdapter_ViewBinding(NormalLineAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing under
    // source or the view is not a TextView.
    target.mTvFromLocation = Utils.findRequiredViewAsType(source, R.id.tv_from_location, "field 'mTvFromLocation'", TextView.class);
    target.mTvToLocation = Utils.findRequiredViewAsType(source, R.id.tv_to_location, "field 'mTvToLocation'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);

    target.tv_company=  Utils.findRequiredViewAsType(source, R.id.tv_company1, "field 'tv_company'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalLineAdapter target = this.target;
    // The target reference is set to null just below, so a second unbind call finds null here and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFromLocation = null;
    target.mTvToLocation = null;
    target.mTvDelete = null;
    target.tv_company = null;
  }
}
