/*
 * Connects a ForespeakCardActivity to its layout. The constructor finds each view by id inside a
 * root view and stores it in the activity's matching field. It also attaches a click handler to
 * the picture and to the commit view, and both handlers forward to the activity's onViewClicked.
 * The two clickable views are kept here so unbind can detach their listeners. unbind may run only
 * once: it clears the activity's fields and removes both listeners.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class ForespeakCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ForespeakCardActivity target;

  private View ivPicView;

  private View tvCommitView;

  public ForespeakCardActivity_ViewBinding(ForespeakCardActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found. The window must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForespeakCardActivity_ViewBinding(final ForespeakCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. A layout change that
    // drops or retypes one of these views stops binding here, and the fields assigned before that
    // point stay set.
    target.rg_car_type = Utils.findRequiredViewAsType(source, R.id.rg_car_type, "field 'rg_car_type'", RadioGroup.class);
    target.rb_car1 = Utils.findRequiredViewAsType(source, R.id.rb_car1, "field 'rb_car1'", RadioButton.class);
    target.rb_car2 = Utils.findRequiredViewAsType(source, R.id.rb_car2, "field 'rb_car2'", RadioButton.class);
    target.rg_zhihuan_type = Utils.findRequiredViewAsType(source, R.id.rg_zhihuan_type, "field 'rg_zhihuan_type'", RadioGroup.class);
    target.rb_zhihuan1 = Utils.findRequiredViewAsType(source, R.id.rb_zhihuan1, "field 'rb_zhihuan1'", RadioButton.class);
    target.rb_zhihuan2 = Utils.findRequiredViewAsType(source, R.id.rb_zhihuan2, "field 'rb_zhihuan2'", RadioButton.class);
    target.rb_zhihuan3 = Utils.findRequiredViewAsType(source, R.id.rb_zhihuan3, "field 'rb_zhihuan3'", RadioButton.class);
    target.et_mao = Utils.findRequiredViewAsType(source, R.id.et_mao, "field 'et_mao'", EditText.class);
    target.et_jing = Utils.findRequiredViewAsType(source, R.id.et_jing, "field 'et_jing'", EditText.class);
    // Looked up untyped first, so the same View can be cast into the field and also kept for
    // listener removal in unbind.
    View view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onViewClicked'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    ivPicView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a quick double tap reaches onViewClicked once. Both handlers call the same method, so the
    // activity tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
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
    ForespeakCardActivity target = this.target;
    // A second call fails here, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_car_type = null;
    target.rb_car1 = null;
    target.rb_car2 = null;
    target.rg_zhihuan_type = null;
    target.rb_zhihuan1 = null;
    target.rb_zhihuan2 = null;
    target.rb_zhihuan3 = null;
    target.et_mao = null;
    target.et_jing = null;
    target.iv_pic = null;
    target.tv_commit = null;

    // Removing the listeners cuts the link from these views back to the activity through the
    // anonymous handlers, which capture target.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
