package com.dorbelia.tma.goods.ui.dirverui.orderlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.ryan.rv_gallery.GalleryRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

/**
 * Binds the view fields of IsTransportDetailFragment.
 * Each lookup throws if the id is missing from the layout or the view has a different type.
 */
public class IsTransportDetailFragment_ViewBinding implements Unbinder {
  private IsTransportDetailFragment target;

  @UiThread
  public IsTransportDetailFragment_ViewBinding(IsTransportDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'mRecyclerView'", GalleryRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IsTransportDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
