/*
 * Binds UpdateCredentials4Fragment's picture view, two date text views and commit button to the
 * fragment, and sends every view's clicks to onViewClicked. unbind releases them. Every view is
 * required, so a layout lacking any of the four ids fails when binding. unbind succeeds only once
 * for each binding.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.widget.UploadPicImageView;

public class UpdateCredentials4Fragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, which lets a repeated call be detected.
   */
  private UpdateCredentials4Fragment target;

  /**
   * The stored views exist so that unbind can remove their listeners. The commit button has no
   * fragment field and is kept only here.
   */
  private View iv4View;

  private View tvYouxiaoqi1View;

  private View tvYouxiaoqi2View;

  private View tvCommitView;

  /**
   * Looks up each required view and wires its clicks to target.onViewClicked. A missing id or
   * wrong type fails at bind time.
   */
  public UpdateCredentials4Fragment_ViewBinding(final UpdateCredentials4Fragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", UploadPicImageView.class);
    iv4View = view;
    // The debouncing listener drops clicks that arrive before the previous click's handling is
    // done, then passes the view on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youxiaoqi1, "field 'tv_youxiaoqi1' and method 'onViewClicked'");
    target.tv_youxiaoqi1 = Utils.castView(view, R.id.tv_youxiaoqi1, "field 'tv_youxiaoqi1'", TextView.class);
    tvYouxiaoqi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youxiaoqi2, "field 'tv_youxiaoqi2' and method 'onViewClicked'");
    target.tv_youxiaoqi2 = Utils.castView(view, R.id.tv_youxiaoqi2, "field 'tv_youxiaoqi2'", TextView.class);
    tvYouxiaoqi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound for commit. castView is skipped because no field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateCredentials4Fragment target = this.target;
    // The first unbind nulls target just below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared before the listeners are removed. After this the fragment must
    // not touch these views until it binds again.
    target.iv4 = null;
    target.tv_youxiaoqi1 = null;
    target.tv_youxiaoqi2 = null;

    iv4View.setOnClickListener(null);
    iv4View = null;
    tvYouxiaoqi1View.setOnClickListener(null);
    tvYouxiaoqi1View = null;
    tvYouxiaoqi2View.setOnClickListener(null);
    tvYouxiaoqi2View = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
