/*
 * Attaches the views of a Status30ViewHolder item to the holder's fields through ButterKnife and
 * clears them in unbind(). Its lookups largely match the Status20 binding. It additionally binds
 * ll_querenshouhuo and ll_baofengjicheng, but not mTvPickupDate, ll_querenzhuanghuo,
 * ll_daojishi_zhuangche, ll_cedan, iv_zhuanghuo or tv_zhuanghuo. The constructor must run before
 * unbind(), and unbind() may run only once.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class OrderAdapter2$Status30ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(). A null value here marks the binding as
   * already released.
   */
  private OrderAdapter2.Status30ViewHolder target;

  /**
   * Any id below that is absent from the source tree makes Utils throw, so the item layout for
   * this holder must contain all of them.
   */
  public OrderAdapter2$Status30ViewHolder_ViewBinding(OrderAdapter2.Status30ViewHolder target, View source) {
    this.target = target;

    // The typed lookup also checks the found view's class. A view with this id that is not a
    // TextView causes an exception rather than a later ClassCastException in the adapter.
    target.tv_pay_30 = Utils.findRequiredViewAsType(source, R.id.tv_pay_30, "field 'tv_pay_30'", TextView.class);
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
    target.ll_price_info = Utils.findRequiredViewAsType(source, R.id.ll_price_info, "field 'll_price_info'", LinearLayout.class);
    target.ll_querenshouhuo = Utils.findRequiredViewAsType(source, R.id.ll_querenshouhuo, "field 'll_querenshouhuo'", LinearLayout.class);
    target.ll_baofengjicheng = Utils.findRequiredViewAsType(source, R.id.ll_baofengjicheng, "field 'll_baofengjicheng'", LinearLayout.class);
    // Plain View lookup with no type check, also used for ll_price_info_2 and ll_weight_danche.
    target.tv_bohui = Utils.findRequiredView(source, R.id.tv_bohui, "field 'tv_bohui'");
    target.tv_weight_danwei = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei, "field 'tv_weight_danwei'", TextView.class);
    target.ll_price_info_2 = Utils.findRequiredView(source, R.id.ll_price_info_2, "field 'll_price_info_2'");
    target.tv_baoche_price = Utils.findRequiredViewAsType(source, R.id.tv_baoche_price, "field 'tv_baoche_price'", TextView.class);
    target.tv_baoche_weight = Utils.findRequiredViewAsType(source, R.id.tv_baoche_weight, "field 'tv_baoche_weight'", TextView.class);
    target.tv_baoche_weight_danwei = Utils.findRequiredViewAsType(source, R.id.tv_baoche_weight_danwei, "field 'tv_baoche_weight_danwei'", TextView.class);
    target.tv_diaodu_id = Utils.findRequiredViewAsType(source, R.id.tv_diaodu_id, "field 'tv_diaodu_id'", TextView.class);
    target.tv_tip_baofeng = Utils.findRequiredViewAsType(source, R.id.tv_tip_baofeng, "field 'tv_tip_baofeng'", TextView.class);
    target.tv_jihua = Utils.findRequiredViewAsType(source, R.id.tv_jihua, "field 'tv_jihua'", TextView.class);
    target.ll_weight_danche = Utils.findRequiredView(source, R.id.ll_weight_danche, "field 'll_weight_danche'");
  }

  /**
   * Gives up the holder's references to its item views by nulling each field set in the
   * constructor.
   */
  @Override
  public void unbind() {
    OrderAdapter2.Status30ViewHolder target = this.target;
    // Guards against a repeated unbind(): the second call sees target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means the binding is released even while the
    // resets below use the local copy.
    this.target = null;

    // This list must stay in step with the constructor. Any bound field left out here would still
    // hold its view after unbind().
    target.tv_pay_30 = null;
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
    target.ll_price_info = null;
    target.ll_querenshouhuo = null;
    target.ll_baofengjicheng = null;
    target.tv_bohui = null;
    target.tv_weight_danwei = null;
    target.ll_price_info_2 = null;
    target.tv_baoche_price = null;
    target.tv_baoche_weight = null;
    target.tv_baoche_weight_danwei = null;
    target.tv_diaodu_id = null;
    target.tv_tip_baofeng = null;
    target.tv_jihua = null;
    target.ll_weight_danche = null;
  }
}
