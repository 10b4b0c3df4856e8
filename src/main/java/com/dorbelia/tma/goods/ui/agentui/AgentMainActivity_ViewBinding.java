/*
 * Looks up every view that AgentMainActivity needs from its inflated layout, stores each one in a
 * field of the activity, and gives the tappable ones a click handler. One constructor does all
 * lookups in a single pass; each clickable view gets a DebouncingOnClickListener that forwards to
 * the activity's one onClick(View) method. The binding also keeps its own reference to each
 * clickable view, because unbind() later detaches those listeners. Call order matters: the layout
 * must be in place before construction, and unbind() may run only once, after which the activity's
 * view fields are null.
 */
package com.dorbelia.tma.goods.ui.agentui;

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

/**
 * Holds the link between one activity instance and its views for one bind/unbind cycle; the
 * Unbinder interface is what the activity keeps to release the views later.
 */
public class AgentMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() detects that it
   * has already run.
   */
  private AgentMainActivity target;

  /**
   * Each of these fields keeps the raw View that received a click listener, separate from the
   * typed field on the activity, so that unbind() can still remove the listener after it has
   * nulled the activity's fields.
   */
  private View mLlFromAddressView;
  private View mLlLoadAddressView;
  private View mLlEndAddressView;
  private View mLlVarietyView;
  private View mLlDescriptView;
  private View mLlCompanyView;
  private View mScreenAddressBackView;
  private View mTvScreenProvinceView;
  private View mTvScreenCityView;
  private View mTvScreenAreaView;
  private View mScreenNameBackView;
  private View mTvScreenNameSearchView;
  private View mTvScreenDetailSureView;
  private View mTvScreenDetailResetView;
  private View mTvScreenAddressView;
  private View mLinearSortQueryView;
  private View mLlResourceTypeView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view; otherwise every required lookup fails and construction throws.
   */
  public AgentMainActivity_ViewBinding(AgentMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in layout-id order, one field at a time; if any id is missing from source or has an
   * unexpected class, the Utils helper throws and later fields stay unbound, so the constructor
   * either fully succeeds or leaves the activity half-bound.
   */
  public AgentMainActivity_ViewBinding(final AgentMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it; the quoted description only feeds
    // the exception message, naming the activity field that could not be filled.
    target.mRbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'mRbMy'", RadioButton.class);
    target.mMainBottomRg = Utils.findRequiredViewAsType(source, R.id.main_bottom_rg, "field 'mMainBottomRg'", RadioGroup.class);
    target.mMainNoscrollViewpager = Utils.findRequiredViewAsType(source, R.id.main_noscroll_viewpager, "field 'mMainNoscrollViewpager'", NoScrollViewPager.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", RelativeLayout.class);
    target.mTvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'mTvFromAddress'", TextView.class);
    // Clickable views are fetched once as a plain View so that the same object can be cast for the
    // activity field, remembered for unbind(), and given its listener; the description mentions
    // both the field and onClick so a failure points at both bindings.
    View view = Utils.findRequiredView(source, R.id.ll_from_address, "field 'mLlFromAddress' and method 'onClick'");
    target.mLlFromAddress = Utils.castView(view, R.id.ll_from_address, "field 'mLlFromAddress'", LinearLayout.class);
    mLlFromAddressView = view;
    // The debouncing listener ignores a tap that arrives before clicking is re-enabled on the main
    // thread; that enabled flag is shared by every listener of this class, so a rapid double tap,
    // even across two different bound views, yields only one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class routes here with itself as p0, so the activity's
        // onClick must tell the sources apart, typically by p0's id; adding a new clickable view
        // here without handling it there makes its taps do nothing.
        target.onClick(p0);
      }
    });
    target.mTvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'mTvLoadAddress'", TextView.class);
    // The local variable view is reused for each clickable lookup; its previous value is already
    // saved in a field, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.ll_load_address, "field 'mLlLoadAddress' and method 'onClick'");
    target.mLlLoadAddress = Utils.castView(view, R.id.ll_load_address, "field 'mLlLoadAddress'", LinearLayout.class);
    mLlLoadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'mTvEndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_address, "field 'mLlEndAddress' and method 'onClick'");
    target.mLlEndAddress = Utils.castView(view, R.id.ll_end_address, "field 'mLlEndAddress'", LinearLayout.class);
    mLlEndAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVariety = Utils.findRequiredViewAsType(source, R.id.tv_variety, "field 'mTvVariety'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_variety, "field 'mLlVariety' and method 'onClick'");
    target.mLlVariety = Utils.castView(view, R.id.ll_variety, "field 'mLlVariety'", LinearLayout.class);
    mLlVarietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDescript = Utils.findRequiredViewAsType(source, R.id.tv_descript, "field 'mTvDescript'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_descript, "field 'mLlDescript' and method 'onClick'");
    target.mLlDescript = Utils.castView(view, R.id.ll_descript, "field 'mLlDescript'", LinearLayout.class);
    mLlDescriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'mLlCompany' and method 'onClick'");
    target.mLlCompany = Utils.castView(view, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    mLlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names and layout ids do not always match, as with mEtContact and et_weituo_ren;
    // renaming a field requires changing the string here too, or error messages will name the
    // wrong field.
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_weituo_ren, "field 'mEtContact'", EditText.class);
    target.mEtScreenNumber = Utils.findRequiredViewAsType(source, R.id.et_huoyuanbianhao, "field 'mEtScreenNumber'", EditText.class);
    target.mEtHuoYuanId = Utils.findRequiredViewAsType(source, R.id.et_huoyuan_id, "field 'mEtHuoYuanId'", EditText.class);
    target.mEtDependNum = Utils.findRequiredViewAsType(source, R.id.et_dependNum, "field 'mEtDependNum'", EditText.class);
    // These two fields are assigned by their underscore names exactly as declared on the activity;
    // a rename on either side must be mirrored here.
    target.et_huopinmiaoshu = Utils.findRequiredViewAsType(source, R.id.et_huopinmiaoshu, "field 'et_huopinmiaoshu'", EditText.class);
    target.et_chuanming = Utils.findRequiredViewAsType(source, R.id.et_chuanming, "field 'et_chuanming'", EditText.class);
    target.mLlScreenDetailInclude = Utils.findRequiredViewAsType(source, R.id.ll_screen_detail_include, "field 'mLlScreenDetailInclude'", LinearLayout.class);
    // Back buttons in the screening panels are ImageViews; the cast is checked, so changing the
    // layout element to another type makes binding throw.
    view = Utils.findRequiredView(source, R.id.screen_address_back, "field 'mScreenAddressBack' and method 'onClick'");
    target.mScreenAddressBack = Utils.castView(view, R.id.screen_address_back, "field 'mScreenAddressBack'", ImageView.class);
    mScreenAddressBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvScreenAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_screen_address_title, "field 'mTvScreenAddressTitle'", TextView.class);
    // Province, city and area selectors share the same onClick, so the activity decides which
    // level was tapped from p0.
    view = Utils.findRequiredView(source, R.id.tv_screen_province, "field 'mTvScreenProvince' and method 'onClick'");
    target.mTvScreenProvince = Utils.castView(view, R.id.tv_screen_province, "field 'mTvScreenProvince'", TextView.class);
    mTvScreenProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_city, "field 'mTvScreenCity' and method 'onClick'");
    target.mTvScreenCity = Utils.castView(view, R.id.tv_screen_city, "field 'mTvScreenCity'", TextView.class);
    mTvScreenCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_area, "field 'mTvScreenArea' and method 'onClick'");
    target.mTvScreenArea = Utils.castView(view, R.id.tv_screen_area, "field 'mTvScreenArea'", TextView.class);
    mTvScreenAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvResourceType = Utils.findRequiredViewAsType(source, R.id.tv_resource_type, "field 'mTvResourceType'", TextView.class);
    // These three are bound as plain View with no cast, so any element type in the layout
    // satisfies them; they are not clickable through this binding.
    target.mViewScreenProvince = Utils.findRequiredView(source, R.id.view_screen_province, "field 'mViewScreenProvince'");
    target.mViewScreenCity = Utils.findRequiredView(source, R.id.view_screen_city, "field 'mViewScreenCity'");
    target.mViewScreenArea = Utils.findRequiredView(source, R.id.view_screen_area, "field 'mViewScreenArea'");
    // The two RecyclerViews are only located here; adapters and layout managers must be attached
    // by the activity afterwards.
    target.mRvScreenAddress = Utils.findRequiredViewAsType(source, R.id.rv_screen_address, "field 'mRvScreenAddress'", RecyclerView.class);
    target.mLlScreenAddressInclude = Utils.findRequiredViewAsType(source, R.id.ll_screen_address_include, "field 'mLlScreenAddressInclude'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.screen_name_back, "field 'mScreenNameBack' and method 'onClick'");
    target.mScreenNameBack = Utils.castView(view, R.id.screen_name_back, "field 'mScreenNameBack'", ImageView.class);
    mScreenNameBackView = view;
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
    mTvScreenNameSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvScreenName = Utils.findRequiredViewAsType(source, R.id.rv_screen_name, "field 'mRvScreenName'", RecyclerView.class);
    target.mLlScreenNameInclude = Utils.findRequiredViewAsType(source, R.id.ll_screen_name_include, "field 'mLlScreenNameInclude'", LinearLayout.class);
    // The DrawerLayout is bound with a checked cast; the confirm and reset views that follow get
    // click listeners, unlike the drawer itself.
    target.mDlScreen = Utils.findRequiredViewAsType(source, R.id.dl_screen, "field 'mDlScreen'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_screen_detail_sure, "field 'mTvScreenDetailSure' and method 'onClick'");
    target.mTvScreenDetailSure = Utils.castView(view, R.id.tv_screen_detail_sure, "field 'mTvScreenDetailSure'", TextView.class);
    mTvScreenDetailSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_detail_reset, "field 'mTvScreenDetailReset' and method 'onClick'");
    target.mTvScreenDetailReset = Utils.castView(view, R.id.tv_screen_detail_reset, "field 'mTvScreenDetailReset'", TextView.class);
    mTvScreenDetailResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdScreenAddress = Utils.findRequiredViewAsType(source, R.id.et_screen_address, "field 'mEdScreenAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_screen_address, "field 'mTvScreenAddress' and method 'onClick'");
    target.mTvScreenAddress = Utils.castView(view, R.id.tv_screen_address, "field 'mTvScreenAddress'", TextView.class);
    mTvScreenAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linearContact and the other views bound only with findRequiredViewAsType get no listener
    // here, so any tap handling for them must be set up elsewhere.
    target.linearContact = Utils.findRequiredViewAsType(source, R.id.linear_contact, "field 'linearContact'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_sort_query, "field 'mLinearSortQuery' and method 'onClick'");
    target.mLinearSortQuery = Utils.castView(view, R.id.linear_sort_query, "field 'mLinearSortQuery'", LinearLayout.class);
    mLinearSortQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.ll_chuanming = Utils.findRequiredViewAsType(source, R.id.ll_chuanming, "field 'll_chuanming'", LinearLayout.class);
    // The error description names the field 'll_resource_type' as written on the activity, and
    // this is the last listener registered, matching the last entry cleared in unbind().
    view = Utils.findRequiredView(source, R.id.ll_resource_type, "field 'll_resource_type' and method 'onClick'");
    target.ll_resource_type = Utils.castView(view, R.id.ll_resource_type, "field 'll_resource_type'", LinearLayout.class);
    mLlResourceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the views so the activity no longer holds them after its layout is gone; calling it
   * twice is treated as a usage error rather than ignored.
   */
  @Override
  public void unbind() {
    AgentMainActivity target = this.target;
    // A second call finds target already null and throws, so callers must keep track of whether
    // they have unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a failure partway through still counts as unbound on
    // the next call.
    this.target = null;

    // Every activity view field set by the constructor is reset to null here, so any activity code
    // that runs after unbind() and touches these fields will get a NullPointerException.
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
    target.et_chuanming = null;
    target.mLlScreenDetailInclude = null;
    target.mScreenAddressBack = null;
    target.mTvScreenAddressTitle = null;
    target.mTvScreenProvince = null;
    target.mTvScreenCity = null;
    target.mTvScreenArea = null;
    target.mTvResourceType = null;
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
    target.ll_chuanming = null;
    target.ll_resource_type = null;

    // Each listener is an anonymous class that captures both the final target and this binding, so
    // removing it stops the view from keeping the activity reachable; the saved raw views are
    // needed because the activity's fields were just nulled.
    mLlFromAddressView.setOnClickListener(null);
    mLlFromAddressView = null;
    mLlLoadAddressView.setOnClickListener(null);
    mLlLoadAddressView = null;
    mLlEndAddressView.setOnClickListener(null);
    mLlEndAddressView = null;
    mLlVarietyView.setOnClickListener(null);
    mLlVarietyView = null;
    mLlDescriptView.setOnClickListener(null);
    mLlDescriptView = null;
    mLlCompanyView.setOnClickListener(null);
    mLlCompanyView = null;
    mScreenAddressBackView.setOnClickListener(null);
    mScreenAddressBackView = null;
    mTvScreenProvinceView.setOnClickListener(null);
    mTvScreenProvinceView = null;
    mTvScreenCityView.setOnClickListener(null);
    mTvScreenCityView = null;
    mTvScreenAreaView.setOnClickListener(null);
    mTvScreenAreaView = null;
    mScreenNameBackView.setOnClickListener(null);
    mScreenNameBackView = null;
    mTvScreenNameSearchView.setOnClickListener(null);
    mTvScreenNameSearchView = null;
    mTvScreenDetailSureView.setOnClickListener(null);
    mTvScreenDetailSureView = null;
    mTvScreenDetailResetView.setOnClickListener(null);
    mTvScreenDetailResetView = null;
    mTvScreenAddressView.setOnClickListener(null);
    mTvScreenAddressView = null;
    mLinearSortQueryView.setOnClickListener(null);
    mLinearSortQueryView = null;
    // The clickable views are cleared in the same order they were bound, the last one here
    // matching the last listener registered in the constructor.
    mLlResourceTypeView.setOnClickListener(null);
    mLlResourceTypeView = null;
  }
}
