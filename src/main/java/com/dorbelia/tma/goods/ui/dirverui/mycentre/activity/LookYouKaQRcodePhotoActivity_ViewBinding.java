/*
 * Connects LookYouKaQRcodePhotoActivity's image view, day layout and day label to the views with
 * matching ids under a root view. unbind clears those fields again.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class LookYouKaQRcodePhotoActivity_ViewBinding implements Unbinder {
  private LookYouKaQRcodePhotoActivity target;

  @UiThread
  public LookYouKaQRcodePhotoActivity_ViewBinding(LookYouKaQRcodePhotoActivity target) {
    // Without an explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookYouKaQRcodePhotoActivity_ViewBinding(LookYouKaQRcodePhotoActivity target,
      View source) {
    this.target = target;

    // The description string names the field in the exception raised when the id is missing or the
    // view has a different type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ll_fkr_day = Utils.findRequiredViewAsType(source, R.id.ll_fkr_day, "field 'll_fkr_day'",
        LinearLayout.class);
    target.tv_fkr_day = Utils.findRequiredViewAsType(source, R.id.tv_fkr_day, "field 'tv_fkr_day'",
        TextView.class);
  }

  @Override
  public void unbind() {
    LookYouKaQRcodePhotoActivity target = this.target;
    // A second call to unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ll_fkr_day = null;
    target.tv_fkr_day = null;
  }
}
