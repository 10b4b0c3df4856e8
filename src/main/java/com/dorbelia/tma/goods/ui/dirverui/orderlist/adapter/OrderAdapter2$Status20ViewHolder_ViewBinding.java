/*
 * Attaches the views of a Status20ViewHolder item to the holder's fields through ButterKnife, then
 * releases them again. The constructor finds each id under the given source view and stores the
 * result in the matching field, so the holder can be used as soon as this object exists. unbind()
 * nulls those same fields and the stored target, after which the holder no longer points at its
 * item's views. The constructor must come first, and unbind() may run only once per binding.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class OrderAdapter2$Status20ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null while bound and set to null by unbind(), which is how
   * a second unbind() is detected.
   */
  private OrderAdapter2.Status20ViewHolder target;

  /**
   * Each lookup below is required. If the source tree lacks an id, or a typed lookup finds a view
   * of another class, Utils throws and no binding is returned. Any layout used with this holder
   * therefore needs every id listed here.
   */
  public OrderAdapter2$Status20ViewHolder_ViewBinding(OrderAdapter2.Status20ViewHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the lookup fails. It
    // has no effect on which view is found.
    target.tv_pay_20 = Utils.findRequiredViewAsType(source, R.id.tv_pay_20, "field 'tv_pay_20'", TextView.class);
    target.tv_danjia_unit = Utils.findRequiredViewAsType(source, R.id.tv_danjia_unit, "field 'tv_danjia_unit'", TextView.class);
    target.mTvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'mTvNumTitle'", TextView.class);
    target.mTvDependNum = Utils.findRequiredViewAsType(source, R.id.tv_depend_num, "field 'mTvDependNum'", TextView.class);
    target.mIvNumTitle = Utils.findRequiredViewAsType(source, R.id.iv_num_title, "field 'mIvNumTitle'", ImageView.class);
    target.mTvStatusDis = Utils.findRequiredViewAsType(source, R.id.tv_status_dis, "field 'mTvStatusDis'", TextView.class);
    target.mTvGoodsTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_desc, "field 'mTvGoodsTypeDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvIsDirectional = Utils.findRequiredViewAsType(source, R.id.tv_is_directional, "field 'mTvIsDirectional'", TextView.class);
    target.mTvStartPlate = Utils.findRequiredViewAsType(source, R.id.tv_start_plate, "field 'mTvStartPlate'", TextView.class);
    target.mTvEndPlate = Utils.findRequiredViewAsType(source, R.id.tv_end_plate, "field 'mTvEndPlate'", TextView.class);
    target.mTvPickupDate = Utils.findRequiredViewAsType(source, R.id.tv_pickup_date, "field 'mTvPickupDate'", TextView.class);
    target.ll_price_info = Utils.findRequiredViewAsType(source, R.id.ll_price_info, "field 'll_price_info'", LinearLayout.class);
    target.ll_querenzhuanghuo = Utils.findRequiredViewAsType(source, R.id.ll_querenzhuanghuo, "field 'll_querenzhuanghuo'", LinearLayout.class);
    // Untyped lookup: the view is assigned as a plain View with no class check. The same holds at
    // the other findRequiredView calls, unlike the typed calls that check for TextView, ImageView
    // or LinearLayout.
    target.tv_bohui = Utils.findRequiredView(source, R.id.tv_bohui, "field 'tv_bohui'");
    target.tv_weight_danwei = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei, "field 'tv_weight_danwei'", TextView.class);
    target.ll_price_info_2 = Utils.findRequiredView(source, R.id.ll_price_info_2, "field 'll_price_info_2'");
    target.tv_baoche_price = Utils.findRequiredViewAsType(source, R.id.tv_baoche_price, "field 'tv_baoche_price'", TextView.class);
    target.tv_baoche_weight = Utils.findRequiredViewAsType(source, R.id.tv_baoche_weight, "field 'tv_baoche_weight'", TextView.class);
    target.tv_baoche_weight_danwei = Utils.findRequiredViewAsType(source, R.id.tv_baoche_weight_danwei, "field 'tv_baoche_weight_danwei'", TextView.class);
    target.ll_daojishi_zhuangche = Utils.findRequiredView(source, R.id.ll_daojishi_zhuangche, "field 'll_daojishi_zhuangche'");
    target.tv_diaodu_id = Utils.findRequiredViewAsType(source, R.id.tv_diaodu_id, "field 'tv_diaodu_id'", TextView.class);
    target.ll_cedan = Utils.findRequiredView(source, R.id.ll_cedan, "field 'll_cedan'");
    target.iv_zhuanghuo = Utils.findRequiredViewAsType(source, R.id.iv_zhuanghuo, "field 'iv_zhuanghuo'", ImageView.class);
    target.tv_zhuanghuo = Utils.findRequiredViewAsType(source, R.id.tv_zhuanghuo, "field 'tv_zhuanghuo'", TextView.class);
    target.tv_tip_baofeng = Utils.findRequiredViewAsType(source, R.id.tv_tip_baofeng, "field 'tv_tip_baofeng'", TextView.class);
    target.tv_jihua = Utils.findRequiredViewAsType(source, R.id.tv_jihua, "field 'tv_jihua'", TextView.class);
    target.ll_weight_danche = Utils.findRequiredView(source, R.id.ll_weight_danche, "field 'll_weight_danche'");
  }

  /**
   * Reverses the constructor by clearing every field it set, so the holder stops referencing the
   * views of its item.
   */
  @Override
  public void unbind() {
    OrderAdapter2.Status20ViewHolder target = this.target;
    // A second call finds target already null and fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped first, and the resets below work through the local copy, so
    // the binding counts as released from here on.
    this.target = null;

    // Resets exactly the fields the constructor assigned. A field added to the constructor has to
    // be nulled here too, or the holder keeps that view after unbind().
    target.tv_pay_20 = null;
    target.tv_danjia_unit = null;
    target.mTvNumTitle = null;
    target.mTvDependNum = null;
    target.mIvNumTitle = null;
    target.mTvStatusDis = null;
    target.mTvGoodsTypeDesc = null;
    target.mTvPrice = null;
    target.mTvWeight = null;
    target.mTvAmount = null;
    target.mTvIsDirectional = null;
    target.mTvStartPlate = null;
    target.mTvEndPlate = null;
    target.mTvPickupDate = null;
    target.ll_price_info = null;
    target.ll_querenzhuanghuo = null;
    target.tv_bohui = null;
    target.tv_weight_danwei = null;
    target.ll_price_info_2 = null;
    target.tv_baoche_price = null;
    target.tv_baoche_weight = null;
    target.tv_baoche_weight_danwei = null;
    target.ll_daojishi_zhuangche = null;
    target.tv_diaodu_id = null;
    target.ll_cedan = null;
    target.iv_zhuanghuo = null;
    target.tv_zhuanghuo = null;
    target.tv_tip_baofeng = null;
    target.tv_jihua = null;
    target.ll_weight_danche = null;
  }
}
