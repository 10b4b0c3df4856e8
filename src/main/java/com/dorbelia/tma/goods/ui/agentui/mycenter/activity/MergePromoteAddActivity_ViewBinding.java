/*
 * Connects MergePromoteAddActivity's view fields to the layout and routes their clicks to
 * onViewClicked. The constructor looks up each required id in the source view and assigns the
 * typed fields. For ll_zhuang, ll_shou, tv_sure and tv_cancel it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps each of those views in a
 * field so unbind can detach the listener. unbind may run once: it nulls the target's fields and
 * clears every listener it set.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class MergePromoteAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private MergePromoteAddActivity target;

  /**
   * Held only so unbind can remove the click listener from the ll_zhuang row.
   */
  private View view2131297261;

  private View view2131297180;

  private View view2131297822;

  private View view2131298344;

  @UiThread
  public MergePromoteAddActivity_ViewBinding(MergePromoteAddActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergePromoteAddActivity_ViewBinding(final MergePromoteAddActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw an exception naming the field when the id is missing from the
    // layout, rather than leaving the field null.
    target.tv_zhuang1 = Utils.findRequiredViewAsType(source, R.id.tv_zhuang1, "field 'tv_zhuang1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuang, "field 'll_zhuang' and method 'onViewClicked'");
    target.ll_zhuang = Utils.castView(view, R.id.ll_zhuang, "field 'll_zhuang'", LinearLayout.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zhuang2 = Utils.findRequiredViewAsType(source, R.id.tv_zhuang2, "field 'tv_zhuang2'", TextView.class);
    target.tv_shou1 = Utils.findRequiredViewAsType(source, R.id.tv_shou1, "field 'tv_shou1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shou, "field 'll_shou' and method 'onViewClicked'");
    target.ll_shou = Utils.castView(view, R.id.ll_shou, "field 'll_shou'", LinearLayout.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_shou2 = Utils.findRequiredViewAsType(source, R.id.tv_shou2, "field 'tv_shou2'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // tv_sure and tv_cancel get only a click listener and no field, so the activity holds no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view2131298344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MergePromoteAddActivity target = this.target;
    // A second unbind call throws here instead of reaching the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zhuang1 = null;
    target.ll_zhuang = null;
    target.tv_zhuang2 = null;
    target.tv_shou1 = null;
    target.ll_shou = null;
    target.tv_shou2 = null;
    target.et_remark = null;

    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131298344.setOnClickListener(null);
    view2131298344 = null;
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
  }
}
