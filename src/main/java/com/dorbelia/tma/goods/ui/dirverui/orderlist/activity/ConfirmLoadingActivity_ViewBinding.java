/*
 * Connects ConfirmLoadingActivity's view fields to views found under a root view, and sends clicks
 * on iv_pic, tv_commit and tv_smds to the activity's onViewClicked, which gets the clicked view
 * and can tell them apart by id. The constructor does all lookups and listener wiring in one pass.
 * unbind undoes both: it nulls the activity's fields and detaches the three listeners through the
 * stored view references. unbind may run only once per binding.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class ConfirmLoadingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ConfirmLoadingActivity target;

  /**
   * The three view fields keep each click-wired view so unbind can detach its listener later; for
   * tv_smds this is the only reference, since the activity has no field for it.
   */
  private View view2131296874;

  private View view2131297883;

  private View view2131298311;

  public ConfirmLoadingActivity_ViewBinding(ConfirmLoadingActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window; the
    // activity's layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmLoadingActivity_ViewBinding(final ConfirmLoadingActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent or the view has the wrong type, and the
    // quoted description names the failing field in the error.
    target.rg_car_type = Utils.findRequiredViewAsType(source, R.id.rg_car_type, "field 'rg_car_type'", RadioGroup.class);
    target.rb_car0 = Utils.findRequiredViewAsType(source, R.id.rb_car0, "field 'rb_car0'", RadioButton.class);
    target.rb_car1 = Utils.findRequiredViewAsType(source, R.id.rb_car1, "field 'rb_car1'", RadioButton.class);
    target.rb_car2 = Utils.findRequiredViewAsType(source, R.id.rb_car2, "field 'rb_car2'", RadioButton.class);
    target.ll_grossWeight = Utils.findRequiredViewAsType(source, R.id.ll_grossWeight, "field 'll_grossWeight'", LinearLayout.class);
    target.ll_carWeight = Utils.findRequiredViewAsType(source, R.id.ll_carWeight, "field 'll_carWeight'", LinearLayout.class);
    target.ll_cartype = Utils.findRequiredViewAsType(source, R.id.ll_cartype, "field 'll_cartype'", LinearLayout.class);
    target.ll_wbbdh = Utils.findRequiredViewAsType(source, R.id.ll_wbbdh, "field 'll_wbbdh'", LinearLayout.class);
    target.tv_wbbdh = Utils.findRequiredViewAsType(source, R.id.tv_wbbdh, "field 'tv_wbbdh'", TextView.class);
    target.et_mao = Utils.findRequiredViewAsType(source, R.id.et_mao, "field 'et_mao'", EditText.class);
    target.et_jing = Utils.findRequiredViewAsType(source, R.id.et_jing, "field 'et_jing'", EditText.class);
    target.et_pi = Utils.findRequiredViewAsType(source, R.id.et_pi, "field 'et_pi'", EditText.class);
    // iv_pic is both a field and a click target: it is found once as a plain View, cast for the
    // field, and the uncast view is kept for the listener.
    View view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onViewClicked'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view2131296874 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_jingzhong = Utils.findRequiredViewAsType(source, R.id.ll_jingzhong, "field 'll_jingzhong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view2131297883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_smds is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_smds, "method 'onViewClicked'");
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmLoadingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_car_type = null;
    target.rb_car0 = null;
    target.rb_car1 = null;
    target.rb_car2 = null;
    target.ll_grossWeight = null;
    target.ll_carWeight = null;
    target.ll_cartype = null;
    target.ll_wbbdh = null;
    target.tv_wbbdh = null;
    target.et_mao = null;
    target.et_jing = null;
    target.et_pi = null;
    target.iv_pic = null;
    target.ll_jingzhong = null;
    target.tv_commit = null;

    // Detaching the listeners drops the anonymous listeners and the activity reference they
    // capture, so the views no longer keep the activity reachable.
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131297883.setOnClickListener(null);
    view2131297883 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
  }
}
