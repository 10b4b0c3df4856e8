/*
 * Creates a binding that fills the twenty-eight view fields of an OrderAdapter2.Status10ViewHolder
 * from the item's root view and releases them on unbind. On top of the twenty-one fields shared
 * with the 00 binding, it sets tv_pay_10, tv_cexiao, ll_querenqudan, ll_xinxifei_cexiao,
 * rl_cexiao, tv_bohui and tv_tip_baofeng. Compared with the 02 binding, it lacks iv_zhifu and
 * tv_xinxifei_price. The constructor must complete before the adapter uses the holder. unbind then
 * nulls the same twenty-eight fields and clears the target.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

/**
 * Binds the views of OrderAdapter2.Status10ViewHolder from the ids its @BindView fields name; the holders of
 * statuses 20, 30 and 90 have bindings of their own.
 */
public class OrderAdapter2$Status10ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The first unbind sets it to null, so a second unbind is caught.
   */
  private OrderAdapter2.Status10ViewHolder target;

  /**
   * Lookups run against source, the item root. A missing id or a view of the wrong class makes the
   * ButterKnife Utils call throw IllegalStateException naming the quoted field, so the whole
   * holder fails at creation.
   */
  public OrderAdapter2$Status10ViewHolder_ViewBinding(OrderAdapter2.Status10ViewHolder target, View source) {
    this.target = target;

    target.tv_danjia_unit = Utils.findRequiredViewAsType(source, R.id.tv_danjia_unit, "field 'tv_danjia_unit'", TextView.class);
    target.mTvStatusDis = Utils.findRequiredViewAsType(source, R.id.tv_status_dis, "field 'mTvStatusDis'", TextView.class);
    target.mIvNumTitle = Utils.findRequiredViewAsType(source, R.id.iv_num_title, "field 'mIvNumTitle'", ImageView.class);
    target.mTvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'mTvNumTitle'", TextView.class);
    target.mTvStartPlate = Utils.findRequiredViewAsType(source, R.id.tv_start_plate, "field 'mTvStartPlate'", TextView.class);
    target.mTvEndPlate = Utils.findRequiredViewAsType(source, R.id.tv_end_plate, "field 'mTvEndPlate'", TextView.class);
    target.mTvGoodsTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_desc, "field 'mTvGoodsTypeDesc'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.ll_price_info = Utils.findRequiredViewAsType(source, R.id.ll_price_info, "field 'll_price_info'", LinearLayout.class);
    // ll_price_info_2, rl_cexiao, tv_bohui and ll_weight_danche are fetched untyped and accept any
    // view class.
    target.ll_price_info_2 = Utils.findRequiredView(source, R.id.ll_price_info_2, "field 'll_price_info_2'");
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvIsDirectional = Utils.findRequiredViewAsType(source, R.id.tv_isdirectional, "field 'mTvIsDirectional'", TextView.class);
    target.tv_diaodu_id = Utils.findRequiredViewAsType(source, R.id.tv_diaodu_id, "field 'tv_diaodu_id'", TextView.class);
    // tv_pay_10 stands where the 02 and 08 holders have tv_pay_02 and tv_pay_08.
    target.tv_pay_10 = Utils.findRequiredViewAsType(source, R.id.tv_pay_10, "field 'tv_pay_10'", TextView.class);
    target.tv_cexiao = Utils.findRequiredViewAsType(source, R.id.tv_cexiao, "field 'tv_cexiao'", TextView.class);
    target.ll_querenqudan = Utils.findRequiredViewAsType(source, R.id.ll_querenqudan, "field 'll_querenqudan'", LinearLayout.class);
    // Here ll_xinxifei_cexiao is cast to LinearLayout, unlike the Status02 binding, which takes it
    // as a plain View. A non-LinearLayout under this id fails for this holder only.
    target.ll_xinxifei_cexiao = Utils.findRequiredViewAsType(source, R.id.ll_xinxifei_cexiao, "field 'll_xinxifei_cexiao'", LinearLayout.class);
    // rl_cexiao is taken untyped, so the view's class is not checked.
    target.rl_cexiao = Utils.findRequiredView(source, R.id.rl_cexiao, "field 'rl_cexiao'");
    target.mTvDependNum = Utils.findRequiredViewAsType(source, R.id.tv_dependNum, "field 'mTvDependNum'", TextView.class);
    target.tv_baoche_weight = Utils.findRequiredViewAsType(source, R.id.tv_baoche_weight, "field 'tv_baoche_weight'", TextView.class);
    target.tv_baoche_weight_danwei = Utils.findRequiredViewAsType(source, R.id.tv_baoche_weight_danwei, "field 'tv_baoche_weight_danwei'", TextView.class);
    target.tv_baoche_price = Utils.findRequiredViewAsType(source, R.id.tv_baoche_price, "field 'tv_baoche_price'", TextView.class);
    target.tv_weight_danwei = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei, "field 'tv_weight_danwei'", TextView.class);
    // tv_bohui is bound as a plain View, not cast to TextView.
    target.tv_bohui = Utils.findRequiredView(source, R.id.tv_bohui, "field 'tv_bohui'");
    target.tv_tip_baofeng = Utils.findRequiredViewAsType(source, R.id.tv_tip_baofeng, "field 'tv_tip_baofeng'", TextView.class);
    target.ll_weight_danche = Utils.findRequiredView(source, R.id.ll_weight_danche, "field 'll_weight_danche'");
    target.tv_jihua = Utils.findRequiredViewAsType(source, R.id.tv_jihua, "field 'tv_jihua'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter2.Status10ViewHolder target = this.target;
    // The target goes into a local and the field is cleared before the views are released. A
    // repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-eight fields from the constructor are nulled. Any field added there must be added
    // here too, or its view stays reachable through the holder.
    target.tv_danjia_unit = null;
    target.mTvStatusDis = null;
    target.mIvNumTitle = null;
    target.mTvNumTitle = null;
    target.mTvStartPlate = null;
    target.mTvEndPlate = null;
    target.mTvGoodsTypeDesc = null;
    target.mTvWeight = null;
    target.ll_price_info = null;
    target.ll_price_info_2 = null;
    target.mTvAmount = null;
    target.mTvPrice = null;
    target.mTvIsDirectional = null;
    target.tv_diaodu_id = null;
    target.tv_pay_10 = null;
    target.tv_cexiao = null;
    target.ll_querenqudan = null;
    target.ll_xinxifei_cexiao = null;
    target.rl_cexiao = null;
    target.mTvDependNum = null;
    target.tv_baoche_weight = null;
    target.tv_baoche_weight_danwei = null;
    target.tv_baoche_price = null;
    target.tv_weight_danwei = null;
    target.tv_bohui = null;
    target.tv_tip_baofeng = null;
    target.ll_weight_danche = null;
    target.tv_jihua = null;
  }
}
