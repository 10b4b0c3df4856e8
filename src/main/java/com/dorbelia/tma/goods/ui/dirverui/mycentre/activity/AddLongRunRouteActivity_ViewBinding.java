/*
 * Looks up the views of the activity's layout, stores them in the given AddLongRunRouteActivity's
 * fields, and wires the ten clickable ones to the activity's single onViewClicked method. The
 * constructor does all the lookups at once, so any missing id or wrong widget type makes it throw
 * before the activity can use a half-filled set of fields. Each clickable view is also kept in a
 * field of its own here, because unbind needs it later to remove the listener. Construction and
 * unbind must happen in that order, once each: the target field is the shared state that tells
 * whether bindings are live.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class AddLongRunRouteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind also uses it to detect a second call.
   */
  private AddLongRunRouteActivity target;

  /**
   * The view fields from here on hold only the views that got a click listener, so unbind can
   * detach those listeners after the activity's own fields have been nulled.
   */
  private View view2131296791;

  private View view2131296968;

  private View view2131296944;

  private View view2131296938;

  private View view2131296373;

  private View view2131297536;

  private View view2131298273;

  private View view2131298272;

  private View view2131298271;

  private View view2131297535;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window; the layout
   * must already be set on the activity, or the first required lookup throws.
   */
  public AddLongRunRouteActivity_ViewBinding(AddLongRunRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLongRunRouteActivity_ViewBinding(final AddLongRunRouteActivity target,
      View source) {
    // Stored first so that unbind can later reach the same activity whose fields are filled below.
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout whose widget type changed
    // fails here rather than at first use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296791 = view;
    // The anonymous listener captures target, so while it stays attached, the view keeps the
    // activity reachable. DebouncingOnClickListener drops a click that comes before its posted
    // re-enable has run, which stops a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method with itself as p0, so the activity must tell
        // the sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which combines lookup and cast; they
    // need no extra field here because unbind only has to null them on the target.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_starting_place, "field 'linearStartingPlace' and method 'onViewClicked'");
    target.linearStartingPlace = Utils.castView(view, R.id.linear_starting_place, "field 'linearStartingPlace'", LinearLayout.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_destination, "field 'linearDestination' and method 'onViewClicked'");
    target.linearDestination = Utils.castView(view, R.id.linear_destination, "field 'linearDestination'", LinearLayout.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_ascription_company, "field 'linearAscriptionCompany' and method 'onViewClicked'");
    target.linearAscriptionCompany = Utils.castView(view, R.id.linear_ascription_company, "field 'linearAscriptionCompany'", LinearLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_submission, "field 'btnAddSubmission' and method 'onViewClicked'");
    target.btnAddSubmission = Utils.castView(view, R.id.btn_add_submission, "field 'btnAddSubmission'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Bound without a listener; only the view reference is handed to the activity.
    target.etScreenNameContent = Utils.findRequiredViewAsType(source, R.id.et_screen_name_content, "field 'etScreenNameContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_screen_name_search, "field 'tvScreenNameSearch' and method 'onViewClicked'");
    target.tvScreenNameSearch = Utils.castView(view, R.id.tv_screen_name_search, "field 'tvScreenNameSearch'", TextView.class);
    view2131298273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the required lookup and the RecyclerView cast must succeed, or the constructor throws.
    target.mRvScreenName = Utils.findRequiredViewAsType(source, R.id.rv_screen_name, "field 'mRvScreenName'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_screen_detail_sure, "field 'tvScreenDetailSure' and method 'onViewClicked'");
    target.tvScreenDetailSure = Utils.castView(view, R.id.tv_screen_detail_sure, "field 'tvScreenDetailSure'", TextView.class);
    view2131298272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_detail_reset, "field 'tvScreenDetailReset' and method 'onViewClicked'");
    target.tvScreenDetailReset = Utils.castView(view, R.id.tv_screen_detail_reset, "field 'tvScreenDetailReset'", TextView.class);
    view2131298271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlScreenNameInclude = Utils.findRequiredViewAsType(source, R.id.ll_screen_name_include, "field 'mLlScreenNameInclude'", LinearLayout.class);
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
    target.mTvScreenProvince = Utils.findRequiredViewAsType(source, R.id.tv_screen_province, "field 'mTvScreenProvince'", TextView.class);
    target.mTvScreenCity = Utils.findRequiredViewAsType(source, R.id.tv_screen_city, "field 'mTvScreenCity'", TextView.class);
    target.mTvScreenArea = Utils.findRequiredViewAsType(source, R.id.tv_screen_area, "field 'mTvScreenArea'", TextView.class);
    // Plain View fields skip the cast, so any widget type with this id is accepted.
    target.mViewScreenProvince = Utils.findRequiredView(source, R.id.view_screen_province, "field 'mViewScreenProvince'");
    target.mViewScreenCity = Utils.findRequiredView(source, R.id.view_screen_city, "field 'mViewScreenCity'");
    target.mViewScreenArea = Utils.findRequiredView(source, R.id.view_screen_area, "field 'mViewScreenArea'");
    target.mRvScreenAddress = Utils.findRequiredViewAsType(source, R.id.rv_screen_address, "field 'mRvScreenAddress'", RecyclerView.class);
    target.mLlScreenAddressInclude = Utils.findRequiredViewAsType(source, R.id.ll_screen_address_include, "field 'mLlScreenAddressInclude'", LinearLayout.class);
    // Bound as a DrawerLayout; a different root type under this id makes the cast throw.
    target.mDlScreen = Utils.findRequiredViewAsType(source, R.id.dl_screen, "field 'mDlScreen'", DrawerLayout.class);
    target.tvStartingPlace = Utils.findRequiredViewAsType(source, R.id.tv_starting_place, "field 'tvStartingPlace'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // Last lookup; once it returns, every field that unbind nulls has been set.
    target.linearOperation = Utils.findRequiredViewAsType(source, R.id.linear_operation, "field 'linearOperation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are released.
    AddLongRunRouteActivity target = this.target;
    // A second unbind, or one on an instance whose target was already cleared, fails fast instead
    // of calling setOnClickListener on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance counts as unbound even if a later step throws.
    this.target = null;

    // Releases every view the constructor assigned, so the activity no longer references its
    // layout after this call.
    target.ivBack = null;
    target.tvTitle = null;
    target.linearStartingPlace = null;
    target.linearDestination = null;
    target.linearAscriptionCompany = null;
    target.btnAddSubmission = null;
    target.screenNameBack = null;
    target.tvScreenNameTitle = null;
    target.etScreenNameContent = null;
    target.tvScreenNameSearch = null;
    target.mRvScreenName = null;
    target.tvScreenDetailSure = null;
    target.tvScreenDetailReset = null;
    target.mLlScreenNameInclude = null;
    target.screenAddressBack = null;
    target.tvScreenAddressTitle = null;
    target.mTvScreenProvince = null;
    target.mTvScreenCity = null;
    target.mTvScreenArea = null;
    target.mViewScreenProvince = null;
    target.mViewScreenCity = null;
    target.mViewScreenArea = null;
    target.mRvScreenAddress = null;
    target.mLlScreenAddressInclude = null;
    target.mDlScreen = null;
    target.tvStartingPlace = null;
    target.tvDestination = null;
    target.tvCompanyName = null;
    target.linearOperation = null;

    // Each listener holds target, so detaching it lets a view that outlives this call drop its
    // link to the activity. The field is nulled after its listener is removed, because the
    // reference is needed for that call.
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
    view2131298273.setOnClickListener(null);
    view2131298273 = null;
    view2131298272.setOnClickListener(null);
    view2131298272 = null;
    view2131298271.setOnClickListener(null);
    view2131298271 = null;
    // Same detach-then-null order for the last clickable view; after this the binding holds no
    // references at all.
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
  }
}
