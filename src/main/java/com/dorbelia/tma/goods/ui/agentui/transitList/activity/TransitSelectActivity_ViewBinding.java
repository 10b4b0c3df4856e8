/*
 * Binds the views of a TransitSelectActivity layout into that activity's fields and sends clicks
 * on nineteen of those views to the activity's single onViewClicked(View) method. The constructor
 * finds each required view under a root view and casts it to the field's type. For each clickable
 * view it also keeps a private reference, so its listener can be removed later. unbind() undoes
 * all of this: it nulls the activity's bound fields, detaches every stored listener and drops the
 * references. The binding holds the activity until unbind() runs, and unbind() may run only once.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.activity;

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

/**
 * Implements Unbinder so the owner can keep this object and release the views through it when the
 * activity's views are no longer wanted.
 */
public class TransitSelectActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind() sets it to null, and that null also marks the
   * binding as already released.
   */
  private TransitSelectActivity target;

  /**
   * Each viewNNN field holds one view that was given a click listener, only so unbind() can detach
   * that listener; views bound without a listener get no such field.
   */
  private View view2131296884;

  private View view2131296942;

  private View view2131297053;

  private View view2131297082;

  private View view2131297109;

  private View view2131297073;

  private View view2131297215;

  private View view2131297222;

  private View view2131297059;

  private View view2131297042;

  private View view2131297122;

  private View view2131297167;

  private View view2131297535;

  private View view2131297166;

  private View view2131297536;

  private View view2131297926;

  private View view2131297925;

  private View view2131296950;

  private View view2131297168;

  /**
   * Searches the window's decor view, so the whole window hierarchy is scanned. Call it after the
   * activity's content view is set, otherwise the required lookups throw.
   */
  public TransitSelectActivity_ViewBinding(TransitSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. A missing view or a wrong
   * type throws IllegalStateException built from the quoted description. Fields assigned before
   * the failing lookup stay set on the activity.
   */
  public TransitSelectActivity_ViewBinding(final TransitSelectActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same uncast View can be cast into
    // the field, stored for unbind() and given a listener.
    View view;
    // Lookup and cast are split here because the uncast View is still needed below; the
    // description names both the field and the method, so an error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_screen_back, "field 'ivScreenBack' and method 'onViewClicked'");
    target.ivScreenBack = Utils.castView(view, R.id.iv_screen_back, "field 'ivScreenBack'", ImageView.class);
    view2131296884 = view;
    // The library's debouncing listener forwards a click to doClick only while a shared flag is
    // enabled, then disables it until a posted step re-enables it, so a second tap on any
    // debounced view in between is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reports to this same method with the clicked view, so onViewClicked
        // has to tell them apart by view id. A new clickable view needs its own case there.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use the combined find-and-cast call; since they get no
    // listener, no reference is kept for unbind().
    target.et_weituo_ren = Utils.findRequiredViewAsType(source, R.id.et_weituo_ren, "field 'et_weituo_ren'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_contact, "field 'linearContact' and method 'onViewClicked'");
    target.linearContact = Utils.castView(view, R.id.linear_contact, "field 'linearContact'", LinearLayout.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_huoyuanbianhao = Utils.findRequiredViewAsType(source, R.id.et_huoyuanbianhao, "field 'et_huoyuanbianhao'", EditText.class);
    target.et_yewudanhao = Utils.findRequiredViewAsType(source, R.id.et_yewudanhao, "field 'et_yewudanhao'", EditText.class);
    target.etDddNum = Utils.findRequiredViewAsType(source, R.id.et_ddd_num, "field 'etDddNum'", EditText.class);
    target.et_danjuhao = Utils.findRequiredViewAsType(source, R.id.et_danjuhao, "field 'et_danjuhao'", EditText.class);
    target.et_huopinmiaoshu = Utils.findRequiredViewAsType(source, R.id.et_huopinmiaoshu, "field 'et_huopinmiaoshu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_ddd_num, "field 'llDddNum' and method 'onViewClicked'");
    target.llDddNum = Utils.castView(view, R.id.ll_ddd_num, "field 'llDddNum'", LinearLayout.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each address row binds a TextView that shows the value and a LinearLayout row that takes the
    // click; only the row layout gets a listener.
    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_from_address, "field 'llFromAddress' and method 'onViewClicked'");
    target.llFromAddress = Utils.castView(view, R.id.ll_from_address, "field 'llFromAddress'", LinearLayout.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_load_address, "field 'llLoadAddress' and method 'onViewClicked'");
    target.llLoadAddress = Utils.castView(view, R.id.ll_load_address, "field 'llLoadAddress'", LinearLayout.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_address, "field 'llEndAddress' and method 'onViewClicked'");
    target.llEndAddress = Utils.castView(view, R.id.ll_end_address, "field 'llEndAddress'", LinearLayout.class);
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout with id ll_transit is stored in the field transit; its text views tvtransit and
    // tvtransitid are bound at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.ll_transit, "field 'transit' and method 'onViewClicked'");
    target.transit = Utils.castView(view, R.id.ll_transit, "field 'transit'", LinearLayout.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVariety = Utils.findRequiredViewAsType(source, R.id.tv_variety, "field 'tvVariety'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_variety, "field 'llVariety' and method 'onViewClicked'");
    target.llVariety = Utils.castView(view, R.id.ll_variety, "field 'llVariety'", LinearLayout.class);
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescript = Utils.findRequiredViewAsType(source, R.id.tv_descript, "field 'tvDescript'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_descript, "field 'llDescript' and method 'onViewClicked'");
    target.llDescript = Utils.castView(view, R.id.ll_descript, "field 'llDescript'", LinearLayout.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    // The view is chosen by the id R.id.ll_order_status, while the field and the error text use
    // llOrderCanuseTime, so search by the id when tracing this row in the layout.
    view = Utils.findRequiredView(source, R.id.ll_order_status, "field 'llOrderCanuseTime' and method 'onViewClicked'");
    target.llOrderCanuseTime = Utils.castView(view, R.id.ll_order_status, "field 'llOrderCanuseTime'", LinearLayout.class);
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvScreenDetailSure is bound without a listener, so its clicks do not reach onViewClicked
    // through this binding; the enclosing llScreenDetailInclude does get one.
    target.tvScreenDetailSure = Utils.findRequiredViewAsType(source, R.id.tv_screen_detail_sure, "field 'tvScreenDetailSure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen_detail_include, "field 'llScreenDetailInclude' and method 'onViewClicked'");
    target.llScreenDetailInclude = Utils.castView(view, R.id.ll_screen_detail_include, "field 'llScreenDetailInclude'", LinearLayout.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address panel follows: its back image and its container layout take clicks, while the
    // title, input, tab labels, tab marker views and list are plain fields.
    view = Utils.findRequiredView(source, R.id.screen_address_back, "field 'screenAddressBack' and method 'onViewClicked'");
    target.screenAddressBack = Utils.castView(view, R.id.screen_address_back, "field 'screenAddressBack'", ImageView.class);
    view2131297535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScreenAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_screen_address_title, "field 'tvScreenAddressTitle'", TextView.class);
    target.etScreenAddress = Utils.findRequiredViewAsType(source, R.id.et_screen_address, "field 'etScreenAddress'", EditText.class);
    target.tvScreenAddress = Utils.findRequiredViewAsType(source, R.id.tv_screen_address, "field 'tvScreenAddress'", TextView.class);
    target.tvScreenProvince = Utils.findRequiredViewAsType(source, R.id.tv_screen_province, "field 'tvScreenProvince'", TextView.class);
    target.tvScreenCity = Utils.findRequiredViewAsType(source, R.id.tv_screen_city, "field 'tvScreenCity'", TextView.class);
    target.tvScreenArea = Utils.findRequiredViewAsType(source, R.id.tv_screen_area, "field 'tvScreenArea'", TextView.class);
    // These three fields are typed as plain View, so the lookup result is stored without a cast.
    target.viewScreenProvince = Utils.findRequiredView(source, R.id.view_screen_province, "field 'viewScreenProvince'");
    target.viewScreenCity = Utils.findRequiredView(source, R.id.view_screen_city, "field 'viewScreenCity'");
    target.viewScreenArea = Utils.findRequiredView(source, R.id.view_screen_area, "field 'viewScreenArea'");
    // castView checks the class, so the layout must use the support-library RecyclerView or a
    // subclass of it, otherwise binding throws.
    target.rvScreenAddress = Utils.findRequiredViewAsType(source, R.id.rv_screen_address, "field 'rvScreenAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen_address_include, "field 'llScreenAddressInclude' and method 'onViewClicked'");
    target.llScreenAddressInclude = Utils.castView(view, R.id.ll_screen_address_include, "field 'llScreenAddressInclude'", LinearLayout.class);
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name panel repeats the address panel's pattern: a clickable back image, a title, an
    // input, a search label and a list, with its container bound further down.
    view = Utils.findRequiredView(source, R.id.screen_name_back, "field 'screenNameBack' and method 'onViewClicked'");
    target.screenNameBack = Utils.castView(view, R.id.screen_name_back, "field 'screenNameBack'", ImageView.class);
    view2131297536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScreenNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_screen_name_title, "field 'tvScreenNameTitle'", TextView.class);
    target.etScreenNameContent = Utils.findRequiredViewAsType(source, R.id.et_screen_name_content, "field 'etScreenNameContent'", EditText.class);
    target.tvScreenNameSearch = Utils.findRequiredViewAsType(source, R.id.tv_screen_name_search, "field 'tvScreenNameSearch'", TextView.class);
    target.rvScreenName = Utils.findRequiredViewAsType(source, R.id.rv_screen_name, "field 'rvScreenName'", RecyclerView.class);
    // The confirm and reset labels are TextViews that take clicks, unlike tvScreenDetailSure
    // above.
    view = Utils.findRequiredView(source, R.id.tv_ddd_sure, "field 'tv_ddd_sure' and method 'onViewClicked'");
    target.tv_ddd_sure = Utils.castView(view, R.id.tv_ddd_sure, "field 'tv_ddd_sure'", TextView.class);
    view2131297926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddd_reset, "field 'tv_ddd_reset' and method 'onViewClicked'");
    target.tv_ddd_reset = Utils.castView(view, R.id.tv_ddd_reset, "field 'tv_ddd_reset'", TextView.class);
    view2131297925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linearOperation and llScreenNameInclude are the last views given listeners; the views after
    // them are fields only.
    view = Utils.findRequiredView(source, R.id.linear_operation, "field 'linearOperation' and method 'onViewClicked'");
    target.linearOperation = Utils.castView(view, R.id.linear_operation, "field 'linearOperation'", LinearLayout.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen_name_include, "field 'llScreenNameInclude' and method 'onViewClicked'");
    target.llScreenNameInclude = Utils.castView(view, R.id.ll_screen_name_include, "field 'llScreenNameInclude'", LinearLayout.class);
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five are plain lookups with no listener. They run after every listener is attached, so
    // a failure here leaves those listeners in place on the views.
    target.tvtransit = Utils.findRequiredViewAsType(source, R.id.tv_transit, "field 'tvtransit'", TextView.class);
    target.tvtransitid = Utils.findRequiredViewAsType(source, R.id.tv_transitid, "field 'tvtransitid'", TextView.class);
    target.et_sbdh = Utils.findRequiredViewAsType(source, R.id.et_sbdh, "field 'et_sbdh'", EditText.class);
    target.et_qcph = Utils.findRequiredViewAsType(source, R.id.et_qcph, "field 'et_qcph'", EditText.class);
    target.et_ksmc = Utils.findRequiredViewAsType(source, R.id.et_ksmc, "field 'et_ksmc'", EditText.class);
  }

  /**
   * Releases the views; the owner calls it once, when the bound views should no longer be used.
   */
  @Override
  public void unbind() {
    // Local copy so the field can be cleared before the activity's view fields are nulled.
    TransitSelectActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields read as null, so any activity code that can run
    // after unbind() has to check for null.
    target.ivScreenBack = null;
    target.et_weituo_ren = null;
    target.linearContact = null;
    target.et_huoyuanbianhao = null;
    target.et_yewudanhao = null;
    target.etDddNum = null;
    target.et_danjuhao = null;
    target.et_huopinmiaoshu = null;
    target.llDddNum = null;
    target.tvFromAddress = null;
    target.llFromAddress = null;
    target.tvLoadAddress = null;
    target.llLoadAddress = null;
    target.tvEndAddress = null;
    target.llEndAddress = null;
    target.transit = null;
    target.tvVariety = null;
    target.llVariety = null;
    target.tvDescript = null;
    target.llDescript = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.tv_order_status = null;
    target.llOrderCanuseTime = null;
    target.tvScreenDetailSure = null;
    target.llScreenDetailInclude = null;
    target.screenAddressBack = null;
    target.tvScreenAddressTitle = null;
    target.etScreenAddress = null;
    target.tvScreenAddress = null;
    target.tvScreenProvince = null;
    target.tvScreenCity = null;
    target.tvScreenArea = null;
    target.viewScreenProvince = null;
    target.viewScreenCity = null;
    target.viewScreenArea = null;
    target.rvScreenAddress = null;
    target.llScreenAddressInclude = null;
    target.screenNameBack = null;
    target.tvScreenNameTitle = null;
    target.etScreenNameContent = null;
    target.tvScreenNameSearch = null;
    target.rvScreenName = null;
    target.tv_ddd_sure = null;
    target.tv_ddd_reset = null;
    target.linearOperation = null;
    target.llScreenNameInclude = null;
    target.tvtransit = null;
    target.tvtransitid = null;
    target.et_sbdh = null;
    target.et_qcph = null;
    target.et_ksmc = null;

    // Each listener is removed before its reference is dropped, since the reference is needed to
    // reach the view. The listeners capture the activity, so removing them stops views that
    // outlive the binding from keeping it reachable.
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
    view2131297926.setOnClickListener(null);
    view2131297926 = null;
    view2131297925.setOnClickListener(null);
    view2131297925 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    // Detaches the last stored listener, which pairs with the final listener set in the
    // constructor; each of the nineteen stored views is handled once.
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
