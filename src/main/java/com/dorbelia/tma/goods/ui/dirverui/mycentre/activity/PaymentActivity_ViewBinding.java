/*
 * Binds PaymentActivity's goodsName, its only @BindView field, and releases it again. The
 * one-argument constructor searches the window's decor view; unbind nulls the field and throws if
 * it is called a second time.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // Fails at bind time if goods_name is missing from the layout or is not a TextView.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A cleared target marks a binding that was already released, so a second unbind throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsName = null;
  }
}
