/*
 * Binds the close icon and the detail list of TransitChooseActivity to its fields by id, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * lookup root and passes it to the two-argument one. unbind may run only once.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class TransitChooseActivity_ViewBinding implements Unbinder {
  private TransitChooseActivity target;

  @UiThread
  public TransitChooseActivity_ViewBinding(TransitChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransitChooseActivity_ViewBinding(TransitChooseActivity target, View source) {
    this.target = target;

    target.iv_transitclose = Utils.findRequiredViewAsType(source, R.id.iv_transitclose, "field 'iv_transitclose'", ImageView.class);
    target.lv_transitdetail = Utils.findRequiredViewAsType(source, R.id.lv_transitdetail, "field 'lv_transitdetail'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransitChooseActivity target = this.target;
    // A second unbind finds target already null and fails at once instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_transitclose = null;
    target.lv_transitdetail = null;
  }
}
