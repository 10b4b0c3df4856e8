/*
 * Wires MainActivity's fields to views in its layout and routes their clicks back to it. The
 * constructor looks up each view by resource id, casts it to the field's type and stores it on the
 * activity. Fifteen of these views also get a debouncing click listener that forwards to
 * target.onClick, so MainActivity.onClick must tell them apart by view id. Those fifteen views are
 * also kept in fields of this class so unbind can remove their listeners later. unbind clears
 * every assigned field and listener and may run only once per binding.
 */
package com.dorbelia.tma.goods.ui.dirverui;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.view.NoScrollViewPager;
import com.dorbelia.tma.goods.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled by unbind, which uses it to tell
   * whether the bindings are still live.
   */
  private MainActivity target;

  /**
   * One reference per view that gets a click listener. unbind needs these because it nulls the
   * activity fields pointing at the same views before it removes the listeners.
   */
  private View llFromAddressView;
  private View llLoadAddressView;
  private View llEndAddressView;
  private View llVarietyView;
  private View llDescriptView;
  private View llCompanyView;
  private View screenAddressBackView;
  private View tvScreenProvinceView;
  private View tvScreenCityView;
  private View tvScreenAreaView;
  private View screenNameBackView;
  private View tvScreenNameSearchView;
  private View tvScreenDetailSureView;
  private View tvScreenDetailResetView;
  private View tvScreenAddressView;

  /**
   * Binds against the window's decor view, so ids anywhere in the window are searched. Call it
   * after setContentView; otherwise the required lookups below fail because the layout views are
   * not there yet.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from source, ButterKnife's Utils throws an
   * IllegalStateException whose message includes the quoted description, so the error names the
   * field to check. The typed variants also fail when the view exists but has a different class.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // These plain lookups only assign fields. Views bound this way get no listener here, so any
    // handling for them has to be set up by MainActivity.
    target.mRbResourceList = Utils.findRequiredViewAsType(source, R.id.rb_resource_list, "field 'mRbResourceList'", RadioButton.class);
    target.mRbOrderList = Utils.findRequiredViewAsType(source, R.id.rb_order_list, "field 'mRbOrderList'", RadioButton.class);
    target.mRbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'mRbMy'", RadioButton.class);
    target.mMainBottomRg = Utils.findRequiredViewAsType(source, R.id.main_bottom_rg, "field 'mMainBottomRg'", RadioGroup.class);
    target.mMainNoscrollViewpager = Utils.findRequiredViewAsType(source, R.id.main_noscroll_viewpager, "field 'mMainNoscrollViewpager'", NoScrollViewPager.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", RelativeLayout.class);
    target.mTvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'mTvFromAddress'", TextView.class);
    // Scratch variable reused for every clickable view. It holds the raw lookup so the same object
    // can be cast into the activity field, saved for unbind and given its listener.
    View view;
    // The description names both the field and the onClick method, so a missing ll_from_address id
    // reports both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_from_address, "field 'mLlFromAddress' and method 'onClick'");
    // castView reuses the view already found instead of searching source again, and checks that it
    // is a LinearLayout.
    target.mLlFromAddress = Utils.castView(view, R.id.ll_from_address, "field 'mLlFromAddress'", LinearLayout.class);
    // Saved before the listener is attached, because unbind calls setOnClickListener(null) on this
    // exact reference.
    llFromAddressView = view;
    // ButterKnife's DebouncingOnClickListener uses one static enabled flag shared by all its
    // instances. A click clears the flag and posts a runnable that sets it again, so a second tap
    // on any of these views before that runnable runs is ignored. doClick passes the clicked view
    // through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The load-address row follows the same pattern: a plain TextView field, then the clickable
    // LinearLayout, which is cast, saved and wired to onClick.
    target.mTvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'mTvLoadAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_load_address, "field 'mLlLoadAddress' and method 'onClick'");
    target.mLlLoadAddress = Utils.castView(view, R.id.ll_load_address, "field 'mLlLoadAddress'", LinearLayout.class);
    llLoadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'mTvEndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_address, "field 'mLlEndAddress' and method 'onClick'");
    target.mLlEndAddress = Utils.castView(view, R.id.ll_end_address, "field 'mLlEndAddress'", LinearLayout.class);
    llEndAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVariety = Utils.findRequiredViewAsType(source, R.id.tv_variety, "field 'mTvVariety'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_variety, "field 'mLlVariety' and method 'onClick'");
    target.mLlVariety = Utils.castView(view, R.id.ll_variety, "field 'mLlVariety'", LinearLayout.class);
    llVarietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDescript = Utils.findRequiredViewAsType(source, R.id.tv_descript, "field 'mTvDescript'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_descript, "field 'mLlDescript' and method 'onClick'");
    target.mLlDescript = Utils.castView(view, R.id.ll_descript, "field 'mLlDescript'", LinearLayout.class);
    llDescriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'mLlCompany' and method 'onClick'");
    target.mLlCompany = Utils.castView(view, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the ids and field names differ, for example et_weituo_ren fills mEtContact and
    // et_huoyuanbianhao fills mEtScreenNumber. The R.id reference decides which view is bound, so
    // renaming a layout id means changing that reference, not the field. These EditTexts get no
    // listener.
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_weituo_ren, "field 'mEtContact'", EditText.class);
    target.mEtScreenNumber = Utils.findRequiredViewAsType(source, R.id.et_huoyuanbianhao, "field 'mEtScreenNumber'", EditText.class);
    target.mEtHuoYuanId = Utils.findRequiredViewAsType(source, R.id.et_huoyuan_id, "field 'mEtHuoYuanId'", EditText.class);
    target.mEtDependNum = Utils.findRequiredViewAsType(source, R.id.et_dependNum, "field 'mEtDependNum'", EditText.class);
    target.et_huopinmiaoshu = Utils.findRequiredViewAsType(source, R.id.et_huopinmiaoshu, "field 'et_huopinmiaoshu'", EditText.class);
    target.mLlScreenDetailInclude = Utils.findRequiredViewAsType(source, R.id.ll_screen_detail_include, "field 'mLlScreenDetailInclude'", LinearLayout.class);
    // screen_address_back is cast to ImageView rather than LinearLayout. If the layout changes it
    // to another class, castView fails.
    view = Utils.findRequiredView(source, R.id.screen_address_back, "field 'mScreenAddressBack' and method 'onClick'");
    target.mScreenAddressBack = Utils.castView(view, R.id.screen_address_back, "field 'mScreenAddressBack'", ImageView.class);
    screenAddressBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvScreenAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_screen_address_title, "field 'mTvScreenAddressTitle'", TextView.class);
    // The province, city and area tabs each get their own listener, but all of them call the same
    // onClick, which has to branch on p0's id.
    view = Utils.findRequiredView(source, R.id.tv_screen_province, "field 'mTvScreenProvince' and method 'onClick'");
    target.mTvScreenProvince = Utils.castView(view, R.id.tv_screen_province, "field 'mTvScreenProvince'", TextView.class);
    tvScreenProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_city, "field 'mTvScreenCity' and method 'onClick'");
    target.mTvScreenCity = Utils.castView(view, R.id.tv_screen_city, "field 'mTvScreenCity'", TextView.class);
    tvScreenCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_area, "field 'mTvScreenArea' and method 'onClick'");
    target.mTvScreenArea = Utils.castView(view, R.id.tv_screen_area, "field 'mTvScreenArea'", TextView.class);
    tvScreenAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three use findRequiredView without a type, so the fields hold plain View objects and
    // any View subclass in the layout is accepted.
    target.mViewScreenProvince = Utils.findRequiredView(source, R.id.view_screen_province, "field 'mViewScreenProvince'");
    target.mViewScreenCity = Utils.findRequiredView(source, R.id.view_screen_city, "field 'mViewScreenCity'");
    target.mViewScreenArea = Utils.findRequiredView(source, R.id.view_screen_area, "field 'mViewScreenArea'");
    target.mRvScreenAddress = Utils.findRequiredViewAsType(source, R.id.rv_screen_address, "field 'mRvScreenAddress'", RecyclerView.class);
    target.mLlScreenAddressInclude = Utils.findRequiredViewAsType(source, R.id.ll_screen_address_include, "field 'mLlScreenAddressInclude'", LinearLayout.class);
    // screen_name_back is wired the same way as screen_address_back and also forwards to onClick.
    view = Utils.findRequiredView(source, R.id.screen_name_back, "field 'mScreenNameBack' and method 'onClick'");
    target.mScreenNameBack = Utils.castView(view, R.id.screen_name_back, "field 'mScreenNameBack'", ImageView.class);
    screenNameBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvScreenNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_screen_name_title, "field 'mTvScreenNameTitle'", TextView.class);
    target.mEtScreenNameContent = Utils.findRequiredViewAsType(source, R.id.et_screen_name_content, "field 'mEtScreenNameContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_screen_name_search, "field 'mTvScreenNameSearch' and method 'onClick'");
    target.mTvScreenNameSearch = Utils.castView(view, R.id.tv_screen_name_search, "field 'mTvScreenNameSearch'", TextView.class);
    tvScreenNameSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvScreenName = Utils.findRequiredViewAsType(source, R.id.rv_screen_name, "field 'mRvScreenName'", RecyclerView.class);
    target.mLlScreenNameInclude = Utils.findRequiredViewAsType(source, R.id.ll_screen_name_include, "field 'mLlScreenNameInclude'", LinearLayout.class);
    // mDlScreen is the support library's DrawerLayout. It is only looked up here, with no
    // listener.
    target.mDlScreen = Utils.findRequiredViewAsType(source, R.id.dl_screen, "field 'mDlScreen'", DrawerLayout.class);
    // The sure and reset buttons are bound to the same onClick as well, so they too are told apart
    // only by id.
    view = Utils.findRequiredView(source, R.id.tv_screen_detail_sure, "field 'mTvScreenDetailSure' and method 'onClick'");
    target.mTvScreenDetailSure = Utils.castView(view, R.id.tv_screen_detail_sure, "field 'mTvScreenDetailSure'", TextView.class);
    tvScreenDetailSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_detail_reset, "field 'mTvScreenDetailReset' and method 'onClick'");
    target.mTvScreenDetailReset = Utils.castView(view, R.id.tv_screen_detail_reset, "field 'mTvScreenDetailReset'", TextView.class);
    tvScreenDetailResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_screen_address fills mEdScreenAddress and gets no listener. The separate
    // tv_screen_address TextView is the clickable one.
    target.mEdScreenAddress = Utils.findRequiredViewAsType(source, R.id.et_screen_address, "field 'mEdScreenAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_screen_address, "field 'mTvScreenAddress' and method 'onClick'");
    target.mTvScreenAddress = Utils.castView(view, R.id.tv_screen_address, "field 'mTvScreenAddress'", TextView.class);
    tvScreenAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four lookups only assign fields. rb_putian_news is a RadioButton outside the set of
    // clickable views.
    target.linearContact = Utils.findRequiredViewAsType(source, R.id.linear_contact, "field 'linearContact'", LinearLayout.class);
    target.mLinearSortQuery = Utils.findRequiredViewAsType(source, R.id.linear_sort_query, "field 'mLinearSortQuery'", LinearLayout.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.rb_putian_news = Utils.findRequiredViewAsType(source, R.id.rb_putian_news, "field 'rb_putian_news'", RadioButton.class);
  }

  /**
   * Releases the activity's view references and the listeners, so the views stop reaching the
   * activity through their click listeners.
   */
  @Override
  public void unbind() {
    // Copying target into a local lets the field be cleared first while the method still writes to
    // the activity.
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, including those without listeners. A
    // field added to the binding must be added here too, or it keeps pointing at the old view.
    target.mRbResourceList = null;
    target.mRbOrderList = null;
    target.mRbMy = null;
    target.mMainBottomRg = null;
    target.mMainNoscrollViewpager = null;
    target.mLlContainer = null;
    target.mTvFromAddress = null;
    target.mLlFromAddress = null;
    target.mTvLoadAddress = null;
    target.mLlLoadAddress = null;
    target.mTvEndAddress = null;
    target.mLlEndAddress = null;
    target.mTvVariety = null;
    target.mLlVariety = null;
    target.mTvDescript = null;
    target.mLlDescript = null;
    target.mTvCompany = null;
    target.mLlCompany = null;
    target.mEtContact = null;
    target.mEtScreenNumber = null;
    target.mEtHuoYuanId = null;
    target.mEtDependNum = null;
    target.et_huopinmiaoshu = null;
    target.mLlScreenDetailInclude = null;
    target.mScreenAddressBack = null;
    target.mTvScreenAddressTitle = null;
    target.mTvScreenProvince = null;
    target.mTvScreenCity = null;
    target.mTvScreenArea = null;
    target.mViewScreenProvince = null;
    target.mViewScreenCity = null;
    target.mViewScreenArea = null;
    target.mRvScreenAddress = null;
    target.mLlScreenAddressInclude = null;
    target.mScreenNameBack = null;
    target.mTvScreenNameTitle = null;
    target.mEtScreenNameContent = null;
    target.mTvScreenNameSearch = null;
    target.mRvScreenName = null;
    target.mLlScreenNameInclude = null;
    target.mDlScreen = null;
    target.mTvScreenDetailSure = null;
    target.mTvScreenDetailReset = null;
    target.mEdScreenAddress = null;
    target.mTvScreenAddress = null;
    target.linearContact = null;
    target.mLinearSortQuery = null;
    target.mTvSort = null;
    target.rb_putian_news = null;

    // Each listener is removed through the saved reference, and then the reference is dropped.
    // Removing the listener ends the view's hold on the anonymous listener that captures target.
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
    screenAddressBackView.setOnClickListener(null);
    screenAddressBackView = null;
    tvScreenProvinceView.setOnClickListener(null);
    tvScreenProvinceView = null;
    tvScreenCityView.setOnClickListener(null);
    tvScreenCityView = null;
    tvScreenAreaView.setOnClickListener(null);
    tvScreenAreaView = null;
    screenNameBackView.setOnClickListener(null);
    screenNameBackView = null;
    tvScreenNameSearchView.setOnClickListener(null);
    tvScreenNameSearchView = null;
    tvScreenDetailSureView.setOnClickListener(null);
    tvScreenDetailSureView = null;
    tvScreenDetailResetView.setOnClickListener(null);
    tvScreenDetailResetView = null;
    tvScreenAddressView.setOnClickListener(null);
    tvScreenAddressView = null;
  }
}
