/*
 * Fills the view fields of JTransitAdapter.Status10ViewHolder from an inflated row, and clears
 * them again. ButterKnife.bind in the holder's constructor finds this class by name and calls its
 * constructor with the holder and the row's root view. The constructor looks up each id under that
 * view and assigns the result to the holder's package-private field of the same name. unbind()
 * sets those same fields to null and works only once per instance. The ids here must match the
 * item_transit_10_cw layout that the adapter inflates, or creating a row fails.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class JTransitAdapter$Status10ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set to null on the first unbind() so that a second call can detect
   * it.
   */
  private JTransitAdapter.Status10ViewHolder target;

  /**
   * Each findRequiredView* call throws IllegalStateException if the id is missing under source,
   * and the quoted field description goes into its message. The AsType form also throws when the
   * view has a different class. The first failure ends the constructor, so the fields assigned
   * after it stay null.
   */
  public JTransitAdapter$Status10ViewHolder_ViewBinding(JTransitAdapter.Status10ViewHolder target, View source) {
    this.target = target;

    target.tv_ywdh = Utils.findRequiredViewAsType(source, R.id.tv_ywdh, "field 'tv_ywdh'", TextView.class);
    target.tv_start_plate = Utils.findRequiredViewAsType(source, R.id.tv_start_plate, "field 'tv_start_plate'", TextView.class);
    target.tv_end_plate = Utils.findRequiredViewAsType(source, R.id.tv_end_plate, "field 'tv_end_plate'", TextView.class);
    target.tv_goods_type_desc = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_desc, "field 'tv_goods_type_desc'", TextView.class);
    target.tv_goods_type_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_desc2, "field 'tv_goods_type_desc2'", TextView.class);
    target.tv_kddl = Utils.findRequiredViewAsType(source, R.id.tv_kddl, "field 'tv_kddl'", TextView.class);
    target.tv_kdjs = Utils.findRequiredViewAsType(source, R.id.tv_kdjs, "field 'tv_kdjs'", TextView.class);
    target.tv_ysdh = Utils.findRequiredViewAsType(source, R.id.tv_ysdh, "field 'tv_ysdh'", TextView.class);
    target.tv_qcph = Utils.findRequiredViewAsType(source, R.id.tv_qcph, "field 'tv_qcph'", TextView.class);
    target.tv_cm = Utils.findRequiredViewAsType(source, R.id.tv_cm, "field 'tv_cm'", TextView.class);
    // The ll_ sections are stored as plain View, so only their presence is checked. The adapter
    // only toggles their visibility and sets click listeners on them.
    target.ll_caigou = Utils.findRequiredView(source, R.id.ll_caigou, "field 'll_caigou'");
    target.ll_xiaoshou = Utils.findRequiredView(source, R.id.ll_xiaoshou, "field 'll_xiaoshou'");
    target.ll_j_transit_spell = Utils.findRequiredView(source, R.id.ll_j_transit_spell, "field 'll_j_transit_spell'");
    target.tv_erweima_see = Utils.findRequiredViewAsType(source, R.id.tv_erweima_see, "field 'tv_erweima_see'", TextView.class);
    target.ll_transport_diaodu = Utils.findRequiredView(source, R.id.ll_transport_diaodu, "field 'll_transport_diaodu'");
    target.tv_ghzzk = Utils.findRequiredViewAsType(source, R.id.tv_ghzzk, "field 'tv_ghzzk'", TextView.class);
    target.ll_ksmc = Utils.findRequiredView(source, R.id.ll_ksmc, "field 'll_ksmc'");
    target.tv_ksmc = Utils.findRequiredViewAsType(source, R.id.tv_ksmc, "field 'tv_ksmc'", TextView.class);
    target.ll_sbdh = Utils.findRequiredView(source, R.id.ll_sbdh, "field 'll_sbdh'");
    target.tv_sbdh = Utils.findRequiredViewAsType(source, R.id.tv_sbdh, "field 'tv_sbdh'", TextView.class);
    target.tv_diaodu_zhengche = Utils.findRequiredViewAsType(source, R.id.tv_diaodu_zhengche, "field 'tv_diaodu_zhengche'", TextView.class);
    target.tv_chakanhuidan = Utils.findRequiredViewAsType(source, R.id.tv_chakanhuidan, "field 'tv_chakanhuidan'", TextView.class);
    // This is the only field bound as an ImageView. The adapter only reads and sets its
    // visibility.
    target.iv_j_transport_diaodu = Utils.findRequiredViewAsType(source, R.id.iv_j_transport_diaodu, "field 'iv_j_transport_diaodu'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is cleared before any field is nulled. A
    // repeated unbind() then finds null and throws instead of clearing an already-cleared holder
    // again.
    JTransitAdapter.Status10ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references its row's views. Binding data into
    // this holder afterwards would hit null fields.
    target.tv_ywdh = null;
    target.tv_start_plate = null;
    target.tv_end_plate = null;
    target.tv_goods_type_desc = null;
    target.tv_goods_type_desc2 = null;
    target.tv_kddl = null;
    target.tv_kdjs = null;
    target.tv_ysdh = null;
    target.tv_qcph = null;
    target.tv_cm = null;
    target.ll_caigou = null;
    target.ll_xiaoshou = null;
    target.ll_j_transit_spell = null;
    target.tv_erweima_see = null;
    target.ll_transport_diaodu = null;
    target.tv_ghzzk = null;
    target.ll_ksmc = null;
    target.tv_ksmc = null;
    target.ll_sbdh = null;
    target.tv_sbdh = null;
    target.tv_diaodu_zhengche = null;
    target.tv_chakanhuidan = null;
    target.iv_j_transport_diaodu = null;
  }
}
