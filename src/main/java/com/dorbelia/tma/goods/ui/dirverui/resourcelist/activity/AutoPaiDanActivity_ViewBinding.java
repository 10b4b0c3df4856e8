/*
 * Binds the views of AutoPaiDanActivity's layout to that activity's fields and routes clicks on
 * four of them to its single onClick method. It also undoes that binding in unbind. The
 * one-argument constructor searches under the window's decor view, so it needs the activity's
 * content view to be set first. Every lookup is required: a missing id or a view of the wrong type
 * makes Butter Knife throw while binding. Unbind nulls the activity's fields, detaches the four
 * listeners and may run only once per binding.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.widget.MyScrollView;

public class AutoPaiDanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the marker that this binding has already been
   * released.
   */
  private AutoPaiDanActivity target;

  /**
   * These four fields keep the clickable views so unbind can still reach them and clear their
   * listeners after it has nulled the activity's own fields.
   */
  private View view2131297822;

  private View view2131298250;

  private View view2131297888;

  private View view2131297093;

  /**
   * Uses the decor view as the search root because it contains the whole window content, so every
   * id below must already be inflated there.
   */
  public AutoPaiDanActivity_ViewBinding(AutoPaiDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root under which every id is looked up; the target is declared final so
   * the anonymous click listeners can capture it.
   */
  public AutoPaiDanActivity_ViewBinding(final AutoPaiDanActivity target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, which need both a field and a listener.
    View view;
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Found first as a plain View and then cast, because the same reference is also stored and
    // given a listener; the description string names the field and method for Butter Knife's error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Stored here because the target's tvCancel field is nulled before listeners are cleared in
    // unbind.
    view2131297822 = view;
    // The debouncing listener drops rapid repeat clicks; doClick forwards the clicked view so
    // onClick can tell the four sources apart, presumably by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener use the one-step lookup that finds and casts together.
    target.llStatus2 = Utils.findRequiredViewAsType(source, R.id.ll_status_2, "field 'llStatus2'", LinearLayout.class);
    target.start_place_of_loading = Utils.findRequiredViewAsType(source, R.id.start_place_of_loading, "field 'start_place_of_loading'", TextView.class);
    target.end_destination = Utils.findRequiredViewAsType(source, R.id.end_destination, "field 'end_destination'", TextView.class);
    target.good_type_name = Utils.findRequiredViewAsType(source, R.id.good_type_name, "field 'good_type_name'", TextView.class);
    target.good_prod_desc = Utils.findRequiredViewAsType(source, R.id.good_prod_desc, "field 'good_prod_desc'", TextView.class);
    target.tv_offer_weight = Utils.findRequiredViewAsType(source, R.id.tv_offer_weight, "field 'tv_offer_weight'", TextView.class);
    target.linear_offer_weight = Utils.findRequiredViewAsType(source, R.id.linear_offer_weight, "field 'linear_offer_weight'", LinearLayout.class);
    target.tv_title_price = Utils.findRequiredViewAsType(source, R.id.tv_title_price, "field 'tv_title_price'", TextView.class);
    target.tv_title_shipment = Utils.findRequiredViewAsType(source, R.id.tv_title_shipment, "field 'tv_title_shipment'", TextView.class);
    target.tv_title_amount = Utils.findRequiredViewAsType(source, R.id.tv_title_amount, "field 'tv_title_amount'", TextView.class);
    target.good_unit_price = Utils.findRequiredViewAsType(source, R.id.good_unit_price, "field 'good_unit_price'", TextView.class);
    target.tv_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tv_price_unit'", TextView.class);
    target.ll_price_unit = Utils.findRequiredViewAsType(source, R.id.ll_price_unit, "field 'll_price_unit'", LinearLayout.class);
    target.total_weight = Utils.findRequiredViewAsType(source, R.id.total_weight, "field 'total_weight'", TextView.class);
    target.tv_weight_unit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'tv_weight_unit'", TextView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    target.ll_price_info = Utils.findRequiredViewAsType(source, R.id.ll_price_info, "field 'll_price_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    view2131298250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A LinearLayout container, not only the text views, also forwards clicks to onClick.
    view = Utils.findRequiredView(source, R.id.ll_info_detail, "field 'll_info_detail' and method 'onClick'");
    target.ll_info_detail = Utils.castView(view, R.id.ll_info_detail, "field 'll_info_detail'", LinearLayout.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStatus3 = Utils.findRequiredViewAsType(source, R.id.ll_status_3, "field 'llStatus3'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.llStatus1 = Utils.findRequiredViewAsType(source, R.id.ll_status_1, "field 'llStatus1'", LinearLayout.class);
    target.mslContent = Utils.findRequiredViewAsType(source, R.id.msl_content, "field 'mslContent'", MyScrollView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AutoPaiDanActivity target = this.target;
    // A second call to unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulling each field drops the activity's references to the view hierarchy.
    target.tvRoute = null;
    target.tvSort = null;
    target.tvTime = null;
    target.tvCancel = null;
    target.llStatus2 = null;
    target.start_place_of_loading = null;
    target.end_destination = null;
    target.good_type_name = null;
    target.good_prod_desc = null;
    target.tv_offer_weight = null;
    target.linear_offer_weight = null;
    target.tv_title_price = null;
    target.tv_title_shipment = null;
    target.tv_title_amount = null;
    target.good_unit_price = null;
    target.tv_price_unit = null;
    target.ll_price_unit = null;
    target.total_weight = null;
    target.tv_weight_unit = null;
    target.total_amount = null;
    target.ll_price_info = null;
    target.tvReject = null;
    target.tvConfirm = null;
    target.ll_info_detail = null;
    target.llStatus3 = null;
    target.tvNotice = null;
    target.mRecyclerView = null;
    target.llStatus1 = null;
    target.mslContent = null;
    target.llEmpty = null;
    target.mSrl = null;

    // Removing the listeners breaks the path from each view back to the target that the anonymous
    // listeners captured.
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
    view2131298250.setOnClickListener(null);
    view2131298250 = null;
    view2131297888.setOnClickListener(null);
    view2131297888 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
  }
}
