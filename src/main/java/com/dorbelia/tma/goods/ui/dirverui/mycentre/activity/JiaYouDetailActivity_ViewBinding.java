/*
 * Finds the activity's views by id, stores them into its fields, and routes clicks on four of them
 * to its onClick; unbind undoes all of it. Those four clickable views are also kept here, so
 * unbind can remove their listeners.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class JiaYouDetailActivity_ViewBinding implements Unbinder {
  private JiaYouDetailActivity target;

  private View ivNavigationView;

  private View tvChooseTypeView;

  private View ivCallView;

  private View btJiyaouView;

  public JiaYouDetailActivity_ViewBinding(JiaYouDetailActivity target) {
    // Searches from the window's decor view, so every bound id must exist in the activity's
    // current layout.
    this(target, target.getWindow().getDecorView());
  }

  public JiaYouDetailActivity_ViewBinding(final JiaYouDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or its view has another type. Any layout
    // change must keep these ids and widget classes.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_jiayou_name = Utils.findRequiredViewAsType(source, R.id.tv_jiayou_name, "field 'tv_jiayou_name'", TextView.class);
    target.tv_jiayou_address = Utils.findRequiredViewAsType(source, R.id.tv_jiayou_address, "field 'tv_jiayou_address'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    // A view that also gets a click handler is looked up once, cast for the field, and then kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'iv_navigation' and method 'onClick'");
    target.iv_navigation = Utils.castView(view, R.id.iv_navigation, "field 'iv_navigation'", ImageView.class);
    ivNavigationView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onClick, which limits
    // repeated starts of the same flow from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_price3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tv_price3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'tv_choose_type' and method 'onClick'");
    target.tv_choose_type = Utils.castView(view, R.id.tv_choose_type, "field 'tv_choose_type'", TextView.class);
    tvChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'iv_call' and method 'onClick'");
    target.iv_call = Utils.castView(view, R.id.iv_call, "field 'iv_call'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_jiyaou, "field 'bt_jiyaou' and method 'onClick'");
    target.bt_jiyaou = Utils.castView(view, R.id.bt_jiyaou, "field 'bt_jiyaou'", Button.class);
    btJiyaouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiaYouDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.tv_jiayou_name = null;
    target.tv_jiayou_address = null;
    target.tv_open_time = null;
    target.tv_brand = null;
    target.iv_navigation = null;
    target.tv_distance = null;
    target.tv_price1 = null;
    target.tv_price2 = null;
    target.tv_price3 = null;
    target.tv_choose_type = null;
    target.iv_call = null;
    target.bt_jiyaou = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // click handlers.
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
    tvChooseTypeView.setOnClickListener(null);
    tvChooseTypeView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    btJiyaouView.setOnClickListener(null);
    btJiyaouView = null;
  }
}
