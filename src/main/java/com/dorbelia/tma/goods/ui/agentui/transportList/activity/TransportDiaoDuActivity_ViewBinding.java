/*
 * Wires a TransportDiaoDuActivity to its layout through the ButterKnife Unbinder contract. The
 * constructor looks up each required view by resource id and stores it in a field of the activity.
 * Ten of those views get a click listener, and every one of these listeners forwards to the single
 * target.onViewClicked(View), so that method must tell the views apart by id. The clickable views
 * are also kept in this object's own fields, so that unbind() can later null the activity's fields
 * and detach each listener. The expected order is one constructor call, then at most one unbind().
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class TransportDiaoDuActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks that unbinding has already
   * happened.
   */
  private TransportDiaoDuActivity target;

  /**
   * This field and the nine below hold the views that received click listeners, so unbind() can
   * detach them even after the activity's own fields are nulled.
   */
  private View llDingeView;

  private View llDenglvView;

  private View tvShengchengDiaodudanView;

  private View llDingeChajiaView;

  private View tvYudiaoduView;

  private View checkboxView;

  private View ivCarpoolingNoView;

  private View ivCarpoolingYesView;

  private View llTruckChooseView;

  private View llDriverChooseView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise each required lookup below fails and throws.
   */
  public TransportDiaoDuActivity_ViewBinding(TransportDiaoDuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order, and the first missing id or wrong widget type throws, leaving the
   * fields before it assigned and the rest untouched.
   */
  public TransportDiaoDuActivity_ViewBinding(final TransportDiaoDuActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTruckNum = Utils.findRequiredViewAsType(source, R.id.tv_truck_num, "field 'tvTruckNum'", TextView.class);
    target.tvTruckType = Utils.findRequiredViewAsType(source, R.id.tv_truck_type, "field 'tvTruckType'", TextView.class);
    target.tvHedingduowei = Utils.findRequiredViewAsType(source, R.id.tv_hedingduowei, "field 'tvHedingduowei'", TextView.class);
    target.llTruckInfo = Utils.findRequiredViewAsType(source, R.id.ll_truck_info, "field 'llTruckInfo'", LinearLayout.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    target.llDriverInfo = Utils.findRequiredViewAsType(source, R.id.ll_driver_info, "field 'llDriverInfo'", LinearLayout.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.etTransportDinge = Utils.findRequiredViewAsType(source, R.id.et_transport_dinge, "field 'etTransportDinge'", EditText.class);
    // The description string only feeds the error message, which names both the field and the
    // handler that need this id; castView then checks that the view is a LinearLayout.
    View view = Utils.findRequiredView(source, R.id.ll_dinge, "field 'llDinge' and method 'onViewClicked'");
    target.llDinge = Utils.castView(view, R.id.ll_dinge, "field 'llDinge'", LinearLayout.class);
    llDingeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread's next posted
    // message runs, so a rapid double tap reaches onViewClicked once. The listener captures the
    // final target, which keeps the activity reachable from the view until unbind() clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_root_chajia = Utils.findRequiredViewAsType(source, R.id.ll_root_chajia, "field 'll_root_chajia'", LinearLayout.class);
    target.etTransportDinglv = Utils.findRequiredViewAsType(source, R.id.et_transport_dinglv, "field 'etTransportDinglv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_denglv, "field 'llDenglv' and method 'onViewClicked'");
    target.llDenglv = Utils.castView(view, R.id.ll_denglv, "field 'llDenglv'", LinearLayout.class);
    llDenglvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shengcheng_diaodudan, "field 'tvShengchengDiaodudan' and method 'onViewClicked'");
    target.tvShengchengDiaodudan = Utils.castView(view, R.id.tv_shengcheng_diaodudan, "field 'tvShengchengDiaodudan'", TextView.class);
    tvShengchengDiaodudanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDinge = Utils.findRequiredViewAsType(source, R.id.iv_dinge, "field 'ivDinge'", ImageView.class);
    target.ivDinglv = Utils.findRequiredViewAsType(source, R.id.iv_dinglv, "field 'ivDinglv'", ImageView.class);
    // Kept as a plain View with no cast, so any widget type at this id is accepted.
    target.ll_fenrunfangshi = Utils.findRequiredView(source, R.id.ll_fenrunfangshi, "field 'll_fenrunfangshi'");
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_bankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tv_bankcard'", TextView.class);
    target.tv_weight_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_weight_miaoshu, "field 'tv_weight_miaoshu'", TextView.class);
    target.tv_price_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_price_miaoshu, "field 'tv_price_miaoshu'", TextView.class);
    target.ll_bankcard = Utils.findRequiredViewAsType(source, R.id.ll_bankcard, "field 'll_bankcard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_dinge_chajia, "field 'll_dinge_chajia' and method 'onViewClicked'");
    // Assigned without castView, so the field takes the view as a plain View whatever its widget
    // type.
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
    view = Utils.findRequiredView(source, R.id.tv_yudiaodu, "field 'tv_yudiaodu' and method 'onViewClicked'");
    target.tv_yudiaodu = Utils.castView(view, R.id.tv_yudiaodu, "field 'tv_yudiaodu'", TextView.class);
    tvYudiaoduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_danwei_dinge_chajia = Utils.findRequiredViewAsType(source, R.id.tv_danwei_dinge_chajia, "field 'tv_danwei_dinge_chajia'", TextView.class);
    // CheckBox toggles its checked state before click listeners run, so onViewClicked reads the
    // new state.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_if_transit = Utils.findRequiredViewAsType(source, R.id.ll_if_transit, "field 'll_if_transit'", LinearLayout.class);
    target.ll_carpooling_dispatch = Utils.findRequiredViewAsType(source, R.id.ll_carpooling_dispatch, "field 'll_carpooling_dispatch'", LinearLayout.class);
    // iv_carpooling_no and iv_carpooling_yes share the same handler; onViewClicked has to use the
    // view id to tell the two choices apart.
    view = Utils.findRequiredView(source, R.id.iv_carpooling_no, "field 'iv_carpooling_no' and method 'onViewClicked'");
    target.iv_carpooling_no = Utils.castView(view, R.id.iv_carpooling_no, "field 'iv_carpooling_no'", ImageView.class);
    ivCarpoolingNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_carpooling_yes, "field 'iv_carpooling_yes' and method 'onViewClicked'");
    target.iv_carpooling_yes = Utils.castView(view, R.id.iv_carpooling_yes, "field 'iv_carpooling_yes'", ImageView.class);
    ivCarpoolingYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click handler, with no activity field, so llTruckChooseView is the only
    // reference kept for later detaching.
    view = Utils.findRequiredView(source, R.id.ll_truck_choose, "method 'onViewClicked'");
    llTruckChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the truck chooser: no activity field, only the listener and the kept view.
    view = Utils.findRequiredView(source, R.id.ll_driver_choose, "method 'onViewClicked'");
    llDriverChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind() a second time throws IllegalStateException, because target is already null.
   */
  @Override
  public void unbind() {
    // Copies target to a local before the field is nulled, so the clearing below still reaches the
    // activity while this object no longer refers to it.
    TransportDiaoDuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity outlive its views without holding onto them;
    // code that reads these fields after unbind() gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTruckNum = null;
    target.tvTruckType = null;
    target.tvHedingduowei = null;
    target.llTruckInfo = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.llDriverInfo = null;
    target.tv_weight = null;
    target.etTransportDinge = null;
    target.llDinge = null;
    target.ll_root_chajia = null;
    target.etTransportDinglv = null;
    target.llDenglv = null;
    target.tvShengchengDiaodudan = null;
    target.ivDinge = null;
    target.ivDinglv = null;
    target.ll_fenrunfangshi = null;
    target.tv_price = null;
    target.tv_bankcard = null;
    target.tv_weight_miaoshu = null;
    target.tv_price_miaoshu = null;
    target.ll_bankcard = null;
    target.ll_dinge_chajia = null;
    target.iv_dinge_chajia = null;
    target.et_chajia1 = null;
    target.et_chajia2 = null;
    target.et_beizhu = null;
    target.tv_yudiaodu = null;
    target.tv_danwei_dinge_chajia = null;
    target.checkbox = null;
    target.ll_if_transit = null;
    target.ll_carpooling_dispatch = null;
    target.iv_carpooling_no = null;
    target.iv_carpooling_yes = null;

    // Detaching each listener drops the view's reference to the activity captured in the anonymous
    // class; the kept view fields are then nulled as well.
    llDingeView.setOnClickListener(null);
    llDingeView = null;
    llDenglvView.setOnClickListener(null);
    llDenglvView = null;
    tvShengchengDiaodudanView.setOnClickListener(null);
    tvShengchengDiaodudanView = null;
    llDingeChajiaView.setOnClickListener(null);
    llDingeChajiaView = null;
    tvYudiaoduView.setOnClickListener(null);
    tvYudiaoduView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    ivCarpoolingNoView.setOnClickListener(null);
    ivCarpoolingNoView = null;
    ivCarpoolingYesView.setOnClickListener(null);
    ivCarpoolingYesView = null;
    // These two views exist only in this object's fields, so this is the single place their
    // listeners are removed.
    llTruckChooseView.setOnClickListener(null);
    llTruckChooseView = null;
    llDriverChooseView.setOnClickListener(null);
    llDriverChooseView = null;
  }
}
