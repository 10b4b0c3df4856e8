/*
 * Assigns PictureSeeActivity's photoView from the view with id photoView under a root view, and
 * throws IllegalStateException if that view is absent or not a PhotoView. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the field and the held
 * activity, and throws if it is called a second time.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

import uk.co.senab.photoview.PhotoView;

public class PictureSeeActivity_ViewBinding implements Unbinder {
  private PictureSeeActivity target;

  public PictureSeeActivity_ViewBinding(PictureSeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureSeeActivity_ViewBinding(PictureSeeActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PictureSeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
