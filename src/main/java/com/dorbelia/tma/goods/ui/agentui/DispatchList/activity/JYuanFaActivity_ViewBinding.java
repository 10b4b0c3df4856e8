/*
 * Connects JYuanFaActivity's fields to their views by id and routes clicks on iv_pic and tv_commit
 * to onViewClicked through debouncing listeners. The constructor does all lookups at once. unbind
 * later nulls every field and removes both listeners, and it may run only once.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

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

public class JYuanFaActivity_ViewBinding implements Unbinder {
  private JYuanFaActivity target;

  /**
   * Kept so unbind can remove the iv_pic click listener.
   */
  private View view2131296874;

  /**
   * Kept so unbind can remove the tv_commit click listener.
   */
  private View view2131297883;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  public JYuanFaActivity_ViewBinding(JYuanFaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JYuanFaActivity_ViewBinding(final JYuanFaActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is absent or the view has another type.
    target.rg_car_type = Utils.findRequiredViewAsType(source, R.id.rg_car_type, "field 'rg_car_type'", RadioGroup.class);
    target.rb_car0 = Utils.findRequiredViewAsType(source, R.id.rb_car0, "field 'rb_car0'", RadioButton.class);
    target.rb_car1 = Utils.findRequiredViewAsType(source, R.id.rb_car1, "field 'rb_car1'", RadioButton.class);
    target.rb_car2 = Utils.findRequiredViewAsType(source, R.id.rb_car2, "field 'rb_car2'", RadioButton.class);
    target.ll_grossWeight = Utils.findRequiredViewAsType(source, R.id.ll_grossWeight, "field 'll_grossWeight'", LinearLayout.class);
    target.ll_carWeight = Utils.findRequiredViewAsType(source, R.id.ll_carWeight, "field 'll_carWeight'", LinearLayout.class);
    target.ll_cartype = Utils.findRequiredViewAsType(source, R.id.ll_cartype, "field 'll_cartype'", LinearLayout.class);
    target.et_mao = Utils.findRequiredViewAsType(source, R.id.et_mao, "field 'et_mao'", EditText.class);
    target.et_jing = Utils.findRequiredViewAsType(source, R.id.et_jing, "field 'et_jing'", EditText.class);
    target.et_pi = Utils.findRequiredViewAsType(source, R.id.et_pi, "field 'et_pi'", EditText.class);
    View view;
    // This lookup both fills the iv_pic field and attaches the click handler to the same view.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onViewClicked'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view2131296874 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view2131297883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JYuanFaActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_car_type = null;
    target.rb_car0 = null;
    target.rb_car1 = null;
    target.rb_car2 = null;
    target.ll_grossWeight = null;
    target.ll_carWeight = null;
    target.ll_cartype = null;
    target.et_mao = null;
    target.et_jing = null;
    target.et_pi = null;
    target.iv_pic = null;
    target.tv_commit = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131297883.setOnClickListener(null);
    view2131297883 = null;
  }
}
