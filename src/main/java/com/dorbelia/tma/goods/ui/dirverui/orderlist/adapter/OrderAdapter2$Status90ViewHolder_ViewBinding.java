/*
 * Attaches the views of a Status90ViewHolder item to the holder's fields through ButterKnife and
 * clears them in unbind(). Besides the fields shared with the other status bindings, it binds
 * tv_yichang, tv_huidan_or_yunfei, ll_huidan_or_yunfei and ll_main. It does not bind the loading
 * or receiving rows such as ll_querenzhuanghuo or ll_querenshouhuo. Construction fills every
 * field; unbind() reverses it exactly once.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class OrderAdapter2$Status90ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. Set in the constructor and nulled by unbind(); null means the bindings are
   * already cleared.
   */
  private OrderAdapter2.Status90ViewHolder target;

  /**
   * All the lookups are required. An item layout lacking any of these ids, or holding a view of
   * the wrong class under a typed lookup, makes construction throw.
   */
  public OrderAdapter2$Status90ViewHolder_ViewBinding(OrderAdapter2.Status90ViewHolder target, View source) {
    this.target = target;

    target.tv_pay_90 = Utils.findRequiredViewAsType(source, R.id.tv_pay_90, "field 'tv_pay_90'", TextView.class);
    target.mTvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'mTvNumTitle'", TextView.class);
    target.mTvDependNum = Utils.findRequiredViewAsType(source, R.id.tv_depend_num, "field 'mTvDependNum'", TextView.class);
    target.mIvNumTitle = Utils.findRequiredViewAsType(source, R.id.iv_num_title, "field 'mIvNumTitle'", ImageView.class);
    target.mTvStatusDis = Utils.findRequiredViewAsType(source, R.id.tv_status_dis, "field 'mTvStatusDis'", TextView.class);
    target.tv_yichang = Utils.findRequiredViewAsType(source, R.id.tv_yichang, "field 'tv_yichang'", TextView.class);
    target.mTvGoodsTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_desc, "field 'mTvGoodsTypeDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvIsDirectional = Utils.findRequiredViewAsType(source, R.id.tv_is_directional, "field 'mTvIsDirectional'", TextView.class);
    target.mTvStartPlate = Utils.findRequiredViewAsType(source, R.id.tv_start_plate, "field 'mTvStartPlate'", TextView.class);
    target.mTvEndPlate = Utils.findRequiredViewAsType(source, R.id.tv_end_plate, "field 'mTvEndPlate'", TextView.class);
    target.ll_price_info = Utils.findRequiredViewAsType(source, R.id.ll_price_info, "field 'll_price_info'", LinearLayout.class);
    target.tv_huidan_or_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_huidan_or_yunfei, "field 'tv_huidan_or_yunfei'", TextView.class);
    target.ll_huidan_or_yunfei = Utils.findRequiredViewAsType(source, R.id.ll_huidan_or_yunfei, "field 'll_huidan_or_yunfei'", LinearLayout.class);
    // Untyped lookups like this one assign the view as found, with no class check. The same
    // applies to ll_price_info_2 and ll_weight_danche.
    target.tv_bohui = Utils.findRequiredView(source, R.id.tv_bohui, "field 'tv_bohui'");
    target.tv_weight_danwei = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei, "field 'tv_weight_danwei'", TextView.class);
    target.ll_price_info_2 = Utils.findRequiredView(source, R.id.ll_price_info_2, "field 'll_price_info_2'");
    target.tv_baoche_price = Utils.findRequiredViewAsType(source, R.id.tv_baoche_price, "field 'tv_baoche_price'", TextView.class);
    target.tv_baoche_weight = Utils.findRequiredViewAsType(source, R.id.tv_baoche_weight, "field 'tv_baoche_weight'", TextView.class);
    target.tv_baoche_weight_danwei = Utils.findRequiredViewAsType(source, R.id.tv_baoche_weight_danwei, "field 'tv_baoche_weight_danwei'", TextView.class);
    target.tv_diaodu_id = Utils.findRequiredViewAsType(source, R.id.tv_diaodu_id, "field 'tv_diaodu_id'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tv_tip_baofeng = Utils.findRequiredViewAsType(source, R.id.tv_tip_baofeng, "field 'tv_tip_baofeng'", TextView.class);
    target.tv_jihua = Utils.findRequiredViewAsType(source, R.id.tv_jihua, "field 'tv_jihua'", TextView.class);
    target.ll_weight_danche = Utils.findRequiredView(source, R.id.ll_weight_danche, "field 'll_weight_danche'");
    // tv_danjia_unit is looked up last here, while the other status bindings look it up second.
    // The order has no effect, since each lookup is independent.
    target.tv_danjia_unit = Utils.findRequiredViewAsType(source, R.id.tv_danjia_unit, "field 'tv_danjia_unit'", TextView.class);
  }

  /**
   * Undoes the constructor: each field it assigned is set back to null so the holder no longer
   * reaches its item views.
   */
  @Override
  public void unbind() {
    OrderAdapter2.Status90ViewHolder target = this.target;
    // Only one unbind() is allowed. A repeat finds target null and throws instead of clearing a
    // holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked released before its fields are reset, working through the local copy
    // taken above.
    this.target = null;

    // Clears the same set of fields as the constructor, including tv_danjia_unit at the end. Both
    // lists must change together.
    target.tv_pay_90 = null;
    target.mTvNumTitle = null;
    target.mTvDependNum = null;
    target.mIvNumTitle = null;
    target.mTvStatusDis = null;
    target.tv_yichang = null;
    target.mTvGoodsTypeDesc = null;
    target.mTvPrice = null;
    target.mTvWeight = null;
    target.mTvAmount = null;
    target.mTvIsDirectional = null;
    target.mTvStartPlate = null;
    target.mTvEndPlate = null;
    target.ll_price_info = null;
    target.tv_huidan_or_yunfei = null;
    target.ll_huidan_or_yunfei = null;
    target.tv_bohui = null;
    target.tv_weight_danwei = null;
    target.ll_price_info_2 = null;
    target.tv_baoche_price = null;
    target.tv_baoche_weight = null;
    target.tv_baoche_weight_danwei = null;
    target.tv_diaodu_id = null;
    target.ll_main = null;
    target.tv_tip_baofeng = null;
    target.tv_jihua = null;
    target.ll_weight_danche = null;
    target.tv_danjia_unit = null;
  }
}
