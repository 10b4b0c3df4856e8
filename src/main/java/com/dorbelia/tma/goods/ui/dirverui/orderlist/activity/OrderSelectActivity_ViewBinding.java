/*
 * Binds the order filter screen's views into OrderSelectActivity. The constructor finds each id
 * inside a root view in a fixed sequence and assigns it to the activity's field. For each
 * clickable view it installs a debounced handler that forwards to the single onViewClicked, and it
 * keeps that view in a private field here so unbind can later remove the listener. Text, edit,
 * list and spinner views are bound without handlers. unbind may run once: it nulls every field it
 * set on the activity, then detaches and drops every stored listener view.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class OrderSelectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. It is null afterwards, which unbind uses to
   * reject a repeated call.
   */
  private OrderSelectActivity target;

  /**
   * These View fields duplicate the typed references given to the activity, so unbind can still
   * reach the views after the activity's fields are nulled.
   */
  private View ivScreenBackView;

  private View linearContactView;

  private View llDddNumView;

  private View llFromAddressView;

  private View llLoadAddressView;

  private View llEndAddressView;

  private View llVarietyView;

  private View llDescriptView;

  private View llCompanyView;

  private View llOrderStatusView;

  private View llScreenDetailIncludeView;

  private View screenAddressBackView;

  private View llScreenAddressIncludeView;

  private View screenNameBackView;

  private View tvDddSureView;

  private View tvDddResetView;

  private View linearOperationView;

  private View llScreenNameIncludeView;

  public OrderSelectActivity_ViewBinding(OrderSelectActivity target) {
    // Searches the whole window's decor view, so the layout must be set on the activity before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSelectActivity_ViewBinding(final OrderSelectActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view. The view is looked up untyped, cast into the
    // activity's field, remembered here, then given a handler.
    View view;
    // If any required id is missing, the lookup throws and the remaining views stay unbound.
    // Fields and handlers set before that point remain in place.
    view = Utils.findRequiredView(source, R.id.iv_screen_back, "field 'ivScreenBack' and method 'onViewClicked'");
    target.ivScreenBack = Utils.castView(view, R.id.iv_screen_back, "field 'ivScreenBack'", ImageView.class);
    ivScreenBackView = view;
    // Every handler in this constructor calls the same onViewClicked, so that method must branch
    // on the clicked view's id. The debouncing listener drops a further click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step. The cast throws if the layout
    // holds a different widget type under this id.
    target.et_weituo_ren = Utils.findRequiredViewAsType(source, R.id.et_weituo_ren, "field 'et_weituo_ren'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_contact, "field 'linearContact' and method 'onViewClicked'");
    target.linearContact = Utils.castView(view, R.id.linear_contact, "field 'linearContact'", LinearLayout.class);
    linearContactView = view;
    // Same pattern as ivScreenBack: an untyped lookup, a cast into the activity field, a copy kept
    // for unbind, and a debounced handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_huoyuanbianhao = Utils.findRequiredViewAsType(source, R.id.et_huoyuanbianhao, "field 'et_huoyuanbianhao'", EditText.class);
    target.etDddNum = Utils.findRequiredViewAsType(source, R.id.et_ddd_num, "field 'etDddNum'", EditText.class);
    target.et_ddd_id = Utils.findRequiredViewAsType(source, R.id.et_ddd_id, "field 'et_ddd_id'", EditText.class);
    target.et_huopinmiaoshu = Utils.findRequiredViewAsType(source, R.id.et_huopinmiaoshu, "field 'et_huopinmiaoshu'", EditText.class);
    // Only llDddNum receives clicks; etDddNum, bound above, has no handler.
    view = Utils.findRequiredView(source, R.id.ll_ddd_num, "field 'llDddNum' and method 'onViewClicked'");
    target.llDddNum = Utils.castView(view, R.id.ll_ddd_num, "field 'llDddNum'", LinearLayout.class);
    llDddNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The from, load and end address, variety, description and company entries each pair a text
    // view, bound without a handler, with a clickable layout that forwards to onViewClicked.
    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_from_address, "field 'llFromAddress' and method 'onViewClicked'");
    target.llFromAddress = Utils.castView(view, R.id.ll_from_address, "field 'llFromAddress'", LinearLayout.class);
    llFromAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_load_address, "field 'llLoadAddress' and method 'onViewClicked'");
    target.llLoadAddress = Utils.castView(view, R.id.ll_load_address, "field 'llLoadAddress'", LinearLayout.class);
    llLoadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_address, "field 'llEndAddress' and method 'onViewClicked'");
    target.llEndAddress = Utils.castView(view, R.id.ll_end_address, "field 'llEndAddress'", LinearLayout.class);
    llEndAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVariety = Utils.findRequiredViewAsType(source, R.id.tv_variety, "field 'tvVariety'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_variety, "field 'llVariety' and method 'onViewClicked'");
    target.llVariety = Utils.castView(view, R.id.ll_variety, "field 'llVariety'", LinearLayout.class);
    llVarietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescript = Utils.findRequiredViewAsType(source, R.id.tv_descript, "field 'tvDescript'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_descript, "field 'llDescript' and method 'onViewClicked'");
    target.llDescript = Utils.castView(view, R.id.ll_descript, "field 'llDescript'", LinearLayout.class);
    llDescriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    // The id ll_order_status is stored in the activity field llOrderCanuseTime, while the copy
    // kept for unbind is named llOrderStatusView. A rename on any side must keep the id, the
    // activity field and this field in step.
    view = Utils.findRequiredView(source, R.id.ll_order_status, "field 'llOrderCanuseTime' and method 'onViewClicked'");
    target.llOrderCanuseTime = Utils.castView(view, R.id.ll_order_status, "field 'llOrderCanuseTime'", LinearLayout.class);
    llOrderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvScreenDetailSure gets no handler of its own, unlike tv_ddd_sure and tv_ddd_reset, which
    // are bound further down.
    target.tvScreenDetailSure = Utils.findRequiredViewAsType(source, R.id.tv_screen_detail_sure, "field 'tvScreenDetailSure'", TextView.class);
    // The detail include layout is itself clickable, and its clicks reach onViewClicked just like
    // those of the buttons.
    view = Utils.findRequiredView(source, R.id.ll_screen_detail_include, "field 'llScreenDetailInclude' and method 'onViewClicked'");
    target.llScreenDetailInclude = Utils.castView(view, R.id.ll_screen_detail_include, "field 'llScreenDetailInclude'", LinearLayout.class);
    llScreenDetailIncludeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Starts the address group. It has a clickable back image, a title, an input, the current
    // address, province, city and area labels, their plain View companions and a list, then a
    // clickable include layout.
    view = Utils.findRequiredView(source, R.id.screen_address_back, "field 'screenAddressBack' and method 'onViewClicked'");
    target.screenAddressBack = Utils.castView(view, R.id.screen_address_back, "field 'screenAddressBack'", ImageView.class);
    screenAddressBackView = view;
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
    // Bound as plain View with no type check, so any widget type under these ids is accepted.
    target.viewScreenProvince = Utils.findRequiredView(source, R.id.view_screen_province, "field 'viewScreenProvince'");
    target.viewScreenCity = Utils.findRequiredView(source, R.id.view_screen_city, "field 'viewScreenCity'");
    target.viewScreenArea = Utils.findRequiredView(source, R.id.view_screen_area, "field 'viewScreenArea'");
    // The list is only found here; its adapter and layout manager are left to the activity.
    target.rvScreenAddress = Utils.findRequiredViewAsType(source, R.id.rv_screen_address, "field 'rvScreenAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen_address_include, "field 'llScreenAddressInclude' and method 'onViewClicked'");
    target.llScreenAddressInclude = Utils.castView(view, R.id.ll_screen_address_include, "field 'llScreenAddressInclude'", LinearLayout.class);
    llScreenAddressIncludeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name group repeats the address pattern: a clickable back image, a title, an input, a
    // search text and a list, then a clickable include layout.
    view = Utils.findRequiredView(source, R.id.screen_name_back, "field 'screenNameBack' and method 'onViewClicked'");
    target.screenNameBack = Utils.castView(view, R.id.screen_name_back, "field 'screenNameBack'", ImageView.class);
    screenNameBackView = view;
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
    // Confirm and reset both route to onViewClicked, like every other handler here, so the
    // activity must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_ddd_sure, "field 'tv_ddd_sure' and method 'onViewClicked'");
    target.tv_ddd_sure = Utils.castView(view, R.id.tv_ddd_sure, "field 'tv_ddd_sure'", TextView.class);
    tvDddSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddd_reset, "field 'tv_ddd_reset' and method 'onViewClicked'");
    target.tv_ddd_reset = Utils.castView(view, R.id.tv_ddd_reset, "field 'tv_ddd_reset'", TextView.class);
    tvDddResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_operation, "field 'linearOperation' and method 'onViewClicked'");
    target.linearOperation = Utils.castView(view, R.id.linear_operation, "field 'linearOperation'", LinearLayout.class);
    linearOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view bound, and its listener is the last one removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_screen_name_include, "field 'llScreenNameInclude' and method 'onViewClicked'");
    target.llScreenNameInclude = Utils.castView(view, R.id.ll_screen_name_include, "field 'llScreenNameInclude'", LinearLayout.class);
    llScreenNameIncludeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final binding, with no handler; item selection on this spinner is left to the activity.
    target.spinner_chaxunfanwei = Utils.findRequiredViewAsType(source, R.id.spinner_chaxunfanwei, "field 'spinner_chaxunfanwei'", Spinner.class);
  }

  @Override
  public void unbind() {
    OrderSelectActivity target = this.target;
    // A second unbind fails here, because the first nulled target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its view references. Any activity code that touches
    // them after unbind sees null.
    target.ivScreenBack = null;
    target.et_weituo_ren = null;
    target.linearContact = null;
    target.et_huoyuanbianhao = null;
    target.etDddNum = null;
    target.et_ddd_id = null;
    target.et_huopinmiaoshu = null;
    target.llDddNum = null;
    target.tvFromAddress = null;
    target.llFromAddress = null;
    target.tvLoadAddress = null;
    target.llLoadAddress = null;
    target.tvEndAddress = null;
    target.llEndAddress = null;
    target.tvVariety = null;
    target.llVariety = null;
    target.tvDescript = null;
    target.llDescript = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.tv_order_status = null;
    // The order status row is cleared through its activity name llOrderCanuseTime; the matching
    // stored view, llOrderStatusView, is cleared below.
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
    target.spinner_chaxunfanwei = null;

    // Listeners are removed before the stored views are dropped, because each anonymous handler
    // captures target and would keep the activity reachable through the view. Every stored view is
    // non-null here: an instance exists only if the constructor finished binding all of them.
    ivScreenBackView.setOnClickListener(null);
    ivScreenBackView = null;
    linearContactView.setOnClickListener(null);
    linearContactView = null;
    llDddNumView.setOnClickListener(null);
    llDddNumView = null;
    llFromAddressView.setOnClickListener(null);
    llFromAddressView = null;
    llLoadAddressView.setOnClickListener(null);
    llLoadAddressView = null;
    llEndAddressView.setOnClickListener(null);
    llEndAddressView = null;
    llVarietyView.setOnClickListener(null);
    llVarietyView = null;
    llDescriptView.setOnClickListener(null);
    llDescriptView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llOrderStatusView.setOnClickListener(null);
    llOrderStatusView = null;
    llScreenDetailIncludeView.setOnClickListener(null);
    llScreenDetailIncludeView = null;
    screenAddressBackView.setOnClickListener(null);
    screenAddressBackView = null;
    llScreenAddressIncludeView.setOnClickListener(null);
    llScreenAddressIncludeView = null;
    screenNameBackView.setOnClickListener(null);
    screenNameBackView = null;
    tvDddSureView.setOnClickListener(null);
    tvDddSureView = null;
    tvDddResetView.setOnClickListener(null);
    tvDddResetView = null;
    linearOperationView.setOnClickListener(null);
    linearOperationView = null;
    llScreenNameIncludeView.setOnClickListener(null);
    llScreenNameIncludeView = null;
  }
}
