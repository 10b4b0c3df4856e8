/*
 * Connects the views of a TransportSelectActivity layout to that activity's fields and sends
 * clicks on 21 of those views to its single onViewClicked(View) method. The constructor does the
 * work in one pass over the view tree. Each lookup either returns a view of the expected class or
 * throws IllegalStateException. Views that need a click listener are also kept in this object's
 * own fields, so that unbind() can later remove those listeners. unbind() reverses the binding
 * once: it nulls every bound field on the activity, detaches the listeners and drops the target,
 * and any later call fails.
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

/**
 * Implements the Unbinder contract as a one-shot object: binding happens only in the constructor,
 * and after a successful unbind() this instance cannot be reused or rebound, so a new instance is
 * needed for a new view tree.
 */
public class TransportSelectActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind(); a null value is the only marker
     * that the bindings have already been cleared.
     */
    private TransportSelectActivity target;

    /**
     * These fields hold only the views that received a click listener, in the order the
     * constructor attaches them. They exist so unbind() can call setOnClickListener(null) on each
     * one; views bound without a listener are not kept here.
     */
    private View view2131296884;
    private View view2131296942;
    private View view2131297053;
    private View view2131297082;
    private View view2131297109;
    private View view2131297073;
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
    private View view2131298228;
    private View view2131297908;
    private View view2131298486;

    /**
     * Uses the window's decor view as the root, so every id is searched across the activity's
     * whole window. The content view must already be set when this runs, otherwise the first
     * required lookup finds nothing and throws.
     */
    public TransportSelectActivity_ViewBinding(TransportSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Walks the ids in a fixed order, and the first missing or wrongly typed view throws
     * IllegalStateException with the quoted description in its message. In that case, earlier
     * fields on the target are already assigned and their listeners are attached, while later
     * fields stay unset.
     */
    public TransportSelectActivity_ViewBinding(final TransportSelectActivity target, View source) {
        this.target = target;

        // One local variable is reused for every clickable view. It carries the found view from
        // the lookup to the cast, to the field store and to the listener attachment.
        View view;
        // For clickable views, the view is first looked up untyped, then cast to the field's type,
        // and the same instance is then given the listener. A view of the wrong class therefore
        // fails in castView before any listener is attached to it.
        view = Utils.findRequiredView(source, R.id.iv_screen_back, "field 'ivScreenBack' and method 'onViewClicked'");
        target.ivScreenBack = Utils.castView(view, R.id.iv_screen_back, "field 'ivScreenBack'", ImageView.class);
        view2131296884 = view;
        // Every listener in this constructor forwards to the same onViewClicked with the clicked
        // view, so that method must tell the sources apart, for example by id.
        // DebouncingOnClickListener ignores a further click that arrives before it re-enables
        // itself, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields that need no click handling use the combined find-and-cast lookup. It throws if
        // the id is absent or the view is not an EditText.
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
        target.etDddNum = Utils.findRequiredViewAsType(source, R.id.et_ddd_num, "field 'etDddNum'", EditText.class);
        target.et_danjuhao = Utils.findRequiredViewAsType(source, R.id.et_danjuhao, "field 'et_danjuhao'", EditText.class);
        target.et_huopinmiaoshu = Utils.findRequiredViewAsType(source, R.id.et_huopinmiaoshu, "field 'et_huopinmiaoshu'", EditText.class);
        // The container ll_ddd_num gets a listener, while the EditText etDddNum inside the same
        // group above was bound without one. Taps on the container reach onViewClicked, but
        // nothing in this binding routes taps made directly on the text field.
        view = Utils.findRequiredView(source, R.id.ll_ddd_num, "field 'llDddNum' and method 'onViewClicked'");
        target.llDddNum = Utils.castView(view, R.id.ll_ddd_num, "field 'llDddNum'", LinearLayout.class);
        view2131297053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three address rows (from, load, end) follow the same shape: a TextView for display,
        // bound without a listener, and a LinearLayout row that carries the click handler.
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
        // The field llOrderCanuseTime is filled from the id ll_order_status. The description
        // string names the field, so an error message for this id mentions llOrderCanuseTime
        // rather than the id's name.
        view = Utils.findRequiredView(source, R.id.ll_order_status, "field 'llOrderCanuseTime' and method 'onViewClicked'");
        target.llOrderCanuseTime = Utils.castView(view, R.id.ll_order_status, "field 'llOrderCanuseTime'", LinearLayout.class);
        view2131297122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvScreenDetailSure is bound here without a listener; only the enclosing
        // ll_screen_detail_include container is wired to onViewClicked.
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
        // From here the bindings cover the address-picking panel: its back icon, title, search
        // field, the province, city and area tabs with their indicator views, the result list, and
        // the panel container.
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
        // The three indicator views are bound as plain View with no cast, so any view class under
        // these ids is accepted; only their absence causes a failure.
        target.viewScreenProvince = Utils.findRequiredView(source, R.id.view_screen_province, "field 'viewScreenProvince'");
        target.viewScreenCity = Utils.findRequiredView(source, R.id.view_screen_city, "field 'viewScreenCity'");
        target.viewScreenArea = Utils.findRequiredView(source, R.id.view_screen_area, "field 'viewScreenArea'");
        // The RecyclerView is only located here; its adapter and layout manager are not set by
        // this binding.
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
        // The name-search panel is bound next in the same pattern. Its back icon and its container
        // ll_screen_name_include are clickable, while the title, input field, search label and
        // result list are bound without listeners.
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
        // tvScreenNameSearch gets no listener in this binding, so any tap handling for it would
        // have to come from outside onViewClicked's wiring here.
        target.tvScreenNameSearch = Utils.findRequiredViewAsType(source, R.id.tv_screen_name_search, "field 'tvScreenNameSearch'", TextView.class);
        target.rvScreenName = Utils.findRequiredViewAsType(source, R.id.rv_screen_name, "field 'rvScreenName'", RecyclerView.class);
        // The confirm and reset labels both route to onViewClicked, as do the three status labels
        // bound below (tv_quanbu, tv_daidiaodu, tv_yizanting).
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
        view = Utils.findRequiredView(source, R.id.tv_quanbu, "field 'tv_quanbu' and method 'onViewClicked'");
        target.tv_quanbu = Utils.castView(view, R.id.tv_quanbu, "field 'tv_quanbu'", TextView.class);
        view2131298228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_daidiaodu, "field 'tv_daidiaodu' and method 'onViewClicked'");
        target.tv_daidiaodu = Utils.castView(view, R.id.tv_daidiaodu, "field 'tv_daidiaodu'", TextView.class);
        view2131297908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yizanting, "field 'tv_yizanting' and method 'onViewClicked'");
        target.tv_yizanting = Utils.castView(view, R.id.tv_yizanting, "field 'tv_yizanting'", TextView.class);
        view2131298486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // et_chuanming is the last lookup, so it is assigned only if every earlier view was found
        // and had the right type.
        target.et_chuanming = Utils.findRequiredViewAsType(source, R.id.et_chuanming, "field 'et_chuanming'", EditText.class);
    }

    /**
     * Clears everything the constructor set up. Call it once, when the bound views are no longer
     * used; the activity's view fields are null afterward.
     */
    @Override
    public void unbind() {
        TransportSelectActivity target = this.target;
        // A second call, or a call on an instance whose target was already cleared, throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before any other cleanup step, so even if a later step throws, a
        // repeated unbind() fails at the check above and does not run again.
        this.target = null;

        // Each field the constructor assigned is set back to null in the same order, so code on
        // the activity that reads these fields after unbind() sees null, not stale views.
        target.ivScreenBack = null;
        target.et_weituo_ren = null;
        target.linearContact = null;
        target.et_huoyuanbianhao = null;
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
        target.tv_quanbu = null;
        target.tv_daidiaodu = null;
        target.tv_yizanting = null;
        target.et_chuanming = null;

        // Each listener is an anonymous class that captures the target activity, so a kept view
        // would keep the activity reachable through it. Removing the listener breaks that chain,
        // and the field is nulled so this object drops the view too. These calls assume the
        // constructor finished; after a partial binding, these fields may still be null.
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
        view2131297168.setOnClickListener(null);
        view2131297168 = null;
        view2131298228.setOnClickListener(null);
        view2131298228 = null;
        view2131297908.setOnClickListener(null);
        view2131297908 = null;
        view2131298486.setOnClickListener(null);
        view2131298486 = null;
    }
}
