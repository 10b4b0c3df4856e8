/*
 * Fills the three TextView fields of a ScaleContentAdapter.ViewHolder from its item view, and
 * nulls them again in unbind(). A layout missing any of the three ids, or using a non-TextView for
 * one, makes construction throw.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class ScaleContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScaleContentAdapter.ViewHolder target;

  /**
   * Called from ButterKnife.bind in the holder's constructor, so the fields are set before the
   * adapter first binds data.
   */
  public ScaleContentAdapter$ViewHolder_ViewBinding(ScaleContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvScaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_scale_number, "field 'tvScaleNumber'", TextView.class);
    target.tvShouWeight = Utils.findRequiredViewAsType(source, R.id.tv_shou_weight, "field 'tvShouWeight'", TextView.class);
    target.tvZhuangWeight = Utils.findRequiredViewAsType(source, R.id.tv_zhuang_weight, "field 'tvZhuangWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    ScaleContentAdapter.ViewHolder target = this.target;
    // A second unbind() throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScaleNumber = null;
    target.tvShouWeight = null;
    target.tvZhuangWeight = null;
  }
}
