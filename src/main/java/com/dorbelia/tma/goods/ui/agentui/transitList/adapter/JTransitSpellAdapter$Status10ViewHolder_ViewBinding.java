/*
 * Fills the view fields of JTransitSpellAdapter.Status10ViewHolder from an inflated
 * item_transit_spell row, and clears them again. ButterKnife.bind in the holder constructor finds
 * this class by name. The constructor assigns each id's view to the holder field of the same name.
 * unbind() sets the same fields to null, and only once.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class JTransitSpellAdapter$Status10ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind(). A second call detects that and throws.
   */
  private JTransitSpellAdapter.Status10ViewHolder target;

  public JTransitSpellAdapter$Status10ViewHolder_ViewBinding(JTransitSpellAdapter.Status10ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws IllegalStateException with the quoted
    // field description. Any fields not yet assigned stay null.
    target.tv_ywdh = Utils.findRequiredViewAsType(source, R.id.tv_ywdh, "field 'tv_ywdh'", TextView.class);
    target.tv_goods_type_desc = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_desc, "field 'tv_goods_type_desc'", TextView.class);
    target.tv_goods_type_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_desc2, "field 'tv_goods_type_desc2'", TextView.class);
    target.tv_ktjs = Utils.findRequiredViewAsType(source, R.id.tv_ktjs, "field 'tv_ktjs'", TextView.class);
    target.tv_ktdl = Utils.findRequiredViewAsType(source, R.id.tv_ktdl, "field 'tv_ktdl'", TextView.class);
    target.tv_pdjs = Utils.findRequiredViewAsType(source, R.id.tv_pdjs, "field 'tv_pdjs'", TextView.class);
    target.tv_pdzl = Utils.findRequiredViewAsType(source, R.id.tv_pdzl, "field 'tv_pdzl'", TextView.class);
    target.tv_xiugai = Utils.findRequiredViewAsType(source, R.id.tv_xiugai, "field 'tv_xiugai'", TextView.class);
    target.tv_shanchu = Utils.findRequiredViewAsType(source, R.id.tv_shanchu, "field 'tv_shanchu'", TextView.class);
    target.iv_is_check = Utils.findRequiredViewAsType(source, R.id.iv_is_check, "field 'iv_is_check'", ImageView.class);
    // ll_check must be a LinearLayout in the layout, because the value is cast to that class.
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JTransitSpellAdapter.Status10ViewHolder target = this.target;
    // The field is cleared before the views are nulled, so a repeated call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ywdh = null;
    target.tv_goods_type_desc = null;
    target.tv_goods_type_desc2 = null;
    target.tv_ktjs = null;
    target.tv_ktdl = null;
    target.tv_pdjs = null;
    target.tv_pdzl = null;
    target.tv_xiugai = null;
    target.tv_shanchu = null;
    target.iv_is_check = null;
    target.ll_check = null;
  }
}
