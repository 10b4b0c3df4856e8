/*
 * Wires each view field of an IsTransportAdapter.MyVH to the view with the matching id inside an
 * inflated row, and later drops those references again. The constructor looks up every id under
 * the given source view and stores the result on the holder, so it has to run after the row exists
 * and before anything reads the holder's fields. unbind clears the same fields and works once per
 * binding: it releases its own target reference first, so a second call fails instead of repeating
 * the work.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class IsTransportAdapter$MyVH_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks a binding that has
   * already been released.
   */
  private IsTransportAdapter.MyVH target;

  /**
   * Every lookup is required: Utils.findRequiredView throws when the id is not found under source,
   * so a layout missing any of these ids fails at holder creation rather than later with a null
   * field. The quoted field name is only used in that error message.
   */
  @UiThread
  public IsTransportAdapter$MyVH_ViewBinding(IsTransportAdapter.MyVH target, View source) {
    this.target = target;

    target.tv_zhonglei = Utils.findRequiredViewAsType(source, R.id.tv_zhonglei, "field 'tv_zhonglei'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_place_qudan = Utils.findRequiredViewAsType(source, R.id.tv_place_qudan, "field 'tv_place_qudan'", TextView.class);
    target.tv_place_start = Utils.findRequiredViewAsType(source, R.id.tv_place_start, "field 'tv_place_start'", TextView.class);
    target.tv_place_end = Utils.findRequiredViewAsType(source, R.id.tv_place_end, "field 'tv_place_end'", TextView.class);
    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
    // Plain findRequiredView keeps the View type and matches fields the holder declares as View,
    // such as ll_tab0 or tv_paiduiquhao; only TextView and ImageView fields go through the AsType
    // variant that also checks the class.
    target.ll_tab0 = Utils.findRequiredView(source, R.id.ll_tab0, "field 'll_tab0'");
    target.ll_tab1 = Utils.findRequiredView(source, R.id.ll_tab1, "field 'll_tab1'");
    target.iv_bill_sender = Utils.findRequiredView(source, R.id.iv_bill_sender, "field 'iv_bill_sender'");
    target.iv_bill_taker = Utils.findRequiredView(source, R.id.iv_bill_taker, "field 'iv_bill_taker'");
    target.iv_sender = Utils.findRequiredView(source, R.id.iv_sender, "field 'iv_sender'");
    target.iv_receiver = Utils.findRequiredView(source, R.id.iv_receiver, "field 'iv_receiver'");
    target.tv_bill_sender = Utils.findRequiredViewAsType(source, R.id.tv_bill_sender, "field 'tv_bill_sender'", TextView.class);
    target.tv_bill_taker = Utils.findRequiredViewAsType(source, R.id.tv_bill_taker, "field 'tv_bill_taker'", TextView.class);
    target.tv_sender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tv_sender'", TextView.class);
    target.tv_receiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tv_receiver'", TextView.class);
    target.tv_huoyuandan_num = Utils.findRequiredViewAsType(source, R.id.tv_huoyuandan_num, "field 'tv_huoyuandan_num'", TextView.class);
    target.tv_diaodu_num = Utils.findRequiredViewAsType(source, R.id.tv_diaodu_num, "field 'tv_diaodu_num'", TextView.class);
    target.ll_root = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.tv_do = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'tv_do'", TextView.class);
    target.tv_cndh = Utils.findRequiredViewAsType(source, R.id.tv_cndh, "field 'tv_cndh'", TextView.class);
    target.ll_beizhu = Utils.findRequiredView(source, R.id.ll_beizhu, "field 'll_beizhu'");
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.ll_zhuangxiegong = Utils.findRequiredView(source, R.id.ll_zhuangxiegong, "field 'll_zhuangxiegong'");
    target.tv_name_zhuangxiegong = Utils.findRequiredViewAsType(source, R.id.tv_name_zhuangxiegong, "field 'tv_name_zhuangxiegong'", TextView.class);
    target.iv_phone_zhuangxiegong = Utils.findRequiredView(source, R.id.iv_phone_zhuangxiegong, "field 'iv_phone_zhuangxiegong'");
    target.ll_paidui = Utils.findRequiredView(source, R.id.ll_paidui, "field 'll_paidui'");
    target.tv_paidui_num1 = Utils.findRequiredViewAsType(source, R.id.tv_paidui_num1, "field 'tv_paidui_num1'", TextView.class);
    target.tv_paidui_num2 = Utils.findRequiredViewAsType(source, R.id.tv_paidui_num2, "field 'tv_paidui_num2'", TextView.class);
    target.tv_paiduiquhao = Utils.findRequiredView(source, R.id.tv_paiduiquhao, "field 'tv_paiduiquhao'");
    target.ll_huoQuPaiDuiHao1 = Utils.findRequiredView(source, R.id.ll_huoQuPaiDuiHao1, "field 'll_huoQuPaiDuiHao1'");
    target.ll_huoQuPaiDuiHao2 = Utils.findRequiredView(source, R.id.ll_huoQuPaiDuiHao2, "field 'll_huoQuPaiDuiHao2'");
    target.tv_paidui_status = Utils.findRequiredViewAsType(source, R.id.tv_paidui_status, "field 'tv_paidui_status'", TextView.class);
    target.tv_paiduihao = Utils.findRequiredViewAsType(source, R.id.tv_paiduihao, "field 'tv_paiduihao'", TextView.class);
    target.tv_duiLieMingCheng = Utils.findRequiredViewAsType(source, R.id.tv_duiLieMingCheng, "field 'tv_duiLieMingCheng'", TextView.class);
    target.tv_estimateApproachTime = Utils.findRequiredViewAsType(source, R.id.tv_estimateApproachTime, "field 'tv_estimateApproachTime'", TextView.class);
    target.ll_estimateApproachTime = Utils.findRequiredView(source, R.id.ll_estimateApproachTime, "field 'll_estimateApproachTime'");
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_weijinchang_num = Utils.findRequiredViewAsType(source, R.id.tv_weijinchang_num, "field 'tv_weijinchang_num'", TextView.class);
    target.tv_quxiaopaidui = Utils.findRequiredViewAsType(source, R.id.tv_quxiaopaidui, "field 'tv_quxiaopaidui'", TextView.class);
    target.ll_cheliangshu = Utils.findRequiredView(source, R.id.ll_cheliangshu, "field 'll_cheliangshu'");
    target.view_cheliangshu = Utils.findRequiredView(source, R.id.view_cheliangshu, "field 'view_cheliangshu'");
    // ll_tab2 is looked up last although the holder declares it after ll_tab1; each lookup is
    // independent, so the order of these lines has no effect.
    target.ll_tab2 = Utils.findRequiredView(source, R.id.ll_tab2, "field 'll_tab2'");
  }

  /**
   * Fails with IllegalStateException on a second call, because the first call already set target
   * to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because this.target is cleared on the next lines, yet the holder's fields
    // still need nulling afterwards.
    IsTransportAdapter.MyVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled so the holder no longer keeps the row's views
    // reachable; a field added to the constructor needs a matching line in this list to be
    // released too.
    target.tv_zhonglei = null;
    target.tv_status = null;
    target.tv_place_qudan = null;
    target.tv_place_start = null;
    target.tv_place_end = null;
    target.iv_erweima = null;
    target.ll_tab0 = null;
    target.ll_tab1 = null;
    target.iv_bill_sender = null;
    target.iv_bill_taker = null;
    target.iv_sender = null;
    target.iv_receiver = null;
    target.tv_bill_sender = null;
    target.tv_bill_taker = null;
    target.tv_sender = null;
    target.tv_receiver = null;
    target.tv_huoyuandan_num = null;
    target.tv_diaodu_num = null;
    target.ll_root = null;
    target.tv_do = null;
    target.tv_cndh = null;
    target.ll_beizhu = null;
    target.tv_beizhu = null;
    target.ll_zhuangxiegong = null;
    target.tv_name_zhuangxiegong = null;
    target.iv_phone_zhuangxiegong = null;
    target.ll_paidui = null;
    target.tv_paidui_num1 = null;
    target.tv_paidui_num2 = null;
    target.tv_paiduiquhao = null;
    target.ll_huoQuPaiDuiHao1 = null;
    target.ll_huoQuPaiDuiHao2 = null;
    target.tv_paidui_status = null;
    target.tv_paiduihao = null;
    target.tv_duiLieMingCheng = null;
    target.tv_estimateApproachTime = null;
    target.ll_estimateApproachTime = null;
    target.tv_time = null;
    target.tv_weijinchang_num = null;
    target.tv_quxiaopaidui = null;
    target.ll_cheliangshu = null;
    target.view_cheliangshu = null;
    target.ll_tab2 = null;
  }
}
