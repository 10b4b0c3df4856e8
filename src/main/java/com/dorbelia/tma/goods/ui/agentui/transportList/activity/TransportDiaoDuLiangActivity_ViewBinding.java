/*
 * Connects the views of TransportDiaoDuLiangActivity to its fields and sends clicks from six views
 * to its single onViewClicked handler. The constructor looks up each view by resource id, casts it
 * where the field needs a narrower type, and stores it on the activity. For each clickable view it
 * also keeps the view and attaches a debouncing listener. unbind reverses this by clearing the
 * activity fields and detaching and dropping each listener; it works once per binding, after
 * construction.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class TransportDiaoDuLiangActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private TransportDiaoDuLiangActivity target;

  /**
   * The six View fields keep each clickable view so unbind can remove its listener, including the
   * two views that have no field on the activity.
   */
  private View llDinglvView;

  private View llDingeView;

  private View tvShengchengDiaodanView;

  private View llDingeChajiaView;

  private View llTruckChooseView;

  private View llDriverChooseView;

  public TransportDiaoDuLiangActivity_ViewBinding(TransportDiaoDuLiangActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set. Otherwise every lookup below fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  public TransportDiaoDuLiangActivity_ViewBinding(TransportDiaoDuLiangActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTruckNum = Utils.findRequiredViewAsType(source, R.id.tv_truck_num, "field 'tvTruckNum'", TextView.class);
    target.tvTruckType = Utils.findRequiredViewAsType(source, R.id.tv_truck_type, "field 'tvTruckType'", TextView.class);
    target.tvHedingduowei = Utils.findRequiredViewAsType(source, R.id.tv_hedingduowei, "field 'tvHedingduowei'", TextView.class);
    target.llTruckInfo = Utils.findRequiredViewAsType(source, R.id.ll_truck_info, "field 'llTruckInfo'", LinearLayout.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    target.llDriverInfo = Utils.findRequiredViewAsType(source, R.id.ll_driver_info, "field 'llDriverInfo'", LinearLayout.class);
    target.etTransportDinglv = Utils.findRequiredViewAsType(source, R.id.et_transport_dinglv, "field 'etTransportDinglv'", EditText.class);
    target.etTransportDinge = Utils.findRequiredViewAsType(source, R.id.et_transport_dinge, "field 'etTransportDinge'", EditText.class);
    View view;
    // The view is looked up once, then cast for the field, stored for unbind, and given a
    // listener. All six click listeners call the same onViewClicked, so that method must tell the
    // views apart, such as by id.
    view = Utils.findRequiredView(source, R.id.ll_denglv, "field 'llDinglv' and method 'onViewClicked'");
    target.llDinglv = Utils.castView(view, R.id.ll_denglv, "field 'llDinglv'", LinearLayout.class);
    llDinglvView = view;
    // The debouncing listener ignores further clicks until the current click has been handled, so
    // quick repeated taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dinge, "field 'llDinge' and method 'onViewClicked'");
    target.llDinge = Utils.castView(view, R.id.ll_dinge, "field 'llDinge'", LinearLayout.class);
    llDingeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_root_chajia = Utils.findRequiredViewAsType(source, R.id.ll_root_chajia, "field 'll_root_chajia'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shengcheng_diaodudan, "field 'tvShengchengDiaodudan' and method 'onViewClicked'");
    target.tvShengchengDiaodudan = Utils.castView(view, R.id.tv_shengcheng_diaodudan, "field 'tvShengchengDiaodudan'", TextView.class);
    tvShengchengDiaodanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDinglv = Utils.findRequiredViewAsType(source, R.id.iv_dinglv, "field 'ivDinglv'", ImageView.class);
    target.ivDinge = Utils.findRequiredViewAsType(source, R.id.iv_dinge, "field 'ivDinge'", ImageView.class);
    // Looked up without a type, so the activity field receives a plain View.
    target.ll_fenrunfangshi = Utils.findRequiredView(source, R.id.ll_fenrunfangshi, "field 'll_fenrunfangshi'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tv_bankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tv_bankcard'", TextView.class);
    target.ll_bankcard = Utils.findRequiredViewAsType(source, R.id.ll_bankcard, "field 'll_bankcard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_dinge_chajia, "field 'll_dinge_chajia' and method 'onViewClicked'");
    // Assigned uncast, so this field is also a plain View, unlike the LinearLayout casts above.
    target.ll_dinge_chajia = view;
    llDingeChajiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_dinge_chajia = Utils.findRequiredViewAsType(source, R.id.iv_dinge_chajia, "field 'iv_dinge_chajia'", ImageView.class);
    target.et_chajia1 = Utils.findRequiredViewAsType(source, R.id.et_chajia1, "field 'et_chajia1'", EditText.class);
    target.et_chajia2 = Utils.findRequiredViewAsType(source, R.id.et_chajia2, "field 'et_chajia2'", EditText.class);
    target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
    // Bound only for its click method; the kept reference is the only handle unbind has to detach
    // this listener.
    view = Utils.findRequiredView(source, R.id.ll_truck_choose, "method 'onViewClicked'");
    llTruckChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver_choose, "method 'onViewClicked'");
    llDriverChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransportDiaoDuLiangActivity target = this.target;
    // A second call, or a call on a binding whose target was already cleared, fails here instead
    // of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a repeated call is caught by the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTruckNum = null;
    target.tvTruckType = null;
    target.tvHedingduowei = null;
    target.llTruckInfo = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.llDriverInfo = null;
    target.etTransportDinglv = null;
    target.etTransportDinge = null;
    target.llDinglv = null;
    target.llDinge = null;
    target.ll_root_chajia = null;
    target.tvShengchengDiaodudan = null;
    target.ivDinglv = null;
    target.ivDinge = null;
    target.ll_fenrunfangshi = null;
    target.mRv = null;
    target.tv_bankcard = null;
    target.ll_bankcard = null;
    target.ll_dinge_chajia = null;
    target.iv_dinge_chajia = null;
    target.et_chajia1 = null;
    target.et_chajia2 = null;
    target.et_beizhu = null;

    // Each listener captures the activity, so removing the listeners drops the views' references
    // to it after the fields are nulled.
    llDinglvView.setOnClickListener(null);
    llDinglvView = null;
    llDingeView.setOnClickListener(null);
    llDingeView = null;
    tvShengchengDiaodanView.setOnClickListener(null);
    tvShengchengDiaodanView = null;
    llDingeChajiaView.setOnClickListener(null);
    llDingeChajiaView = null;
    llTruckChooseView.setOnClickListener(null);
    llTruckChooseView = null;
    llDriverChooseView.setOnClickListener(null);
    llDriverChooseView = null;
  }
}
