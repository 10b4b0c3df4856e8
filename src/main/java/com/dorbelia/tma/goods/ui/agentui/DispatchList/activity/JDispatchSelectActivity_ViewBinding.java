/*
 * Looks up the views of the dispatch filter screen inside a root view, stores each one in a field
 * of the given activity, and wires clickable ones so a click calls the activity's single
 * onViewClicked method. The constructor does all lookups in one pass, and a view that is absent or
 * of the wrong type makes it throw at once instead of leaving a null field. Every clickable view
 * is also kept in a field of this object so that unbind can later remove its listener. unbind then
 * clears both the activity's view fields and these kept views, and it may be called only once per
 * binding.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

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

/**
 * 类说明：调度筛选界面
 */

public class JDispatchSelectActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, and the null check there is
     * what makes a second unbind call fail.
     */
    private JDispatchSelectActivity target;

    /**
     * Each field from here to the end of the list holds one view that was given a click listener,
     * 20 in all. unbind needs these references to detach the listeners. Adding a new clickable
     * view means adding a field here, assigning it in the constructor and clearing it in unbind.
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
    private View view2131298256;
    private View view2131298386;

    /**
     * Convenience form for binding an activity: it passes the window's decor view as the search
     * root, so every id in the activity's whole layout can be found. The layout must already be
     * set on the activity, or the lookups throw.
     */
    public JDispatchSelectActivity_ViewBinding(JDispatchSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each clickable view is handled by the same four steps: find it by id, cast it to the field's
     * type, store it in this object, and attach a listener. target is final so that the anonymous
     * listeners can capture it. The quoted description strings only feed the error message raised
     * when a lookup or cast fails.
     */
    public JDispatchSelectActivity_ViewBinding(final JDispatchSelectActivity target, View source) {
        this.target = target;

        // Scratch reference reused for every clickable view. Its current value is copied into a
        // dedicated field before it is overwritten.
        View view;
        // findRequiredView throws IllegalStateException when the id is missing under source. The
        // description names the field and method, so the failure points at the binding that broke.
        view = Utils.findRequiredView(source, R.id.iv_screen_back, "field 'ivScreenBack' and method 'onViewClicked'");
        // castView checks the view against ImageView and throws with the field description on a
        // mismatch, rather than a bare ClassCastException.
        target.ivScreenBack = Utils.castView(view, R.id.iv_screen_back, "field 'ivScreenBack'", ImageView.class);
        // Kept only so that unbind can reach this view again after the activity's own field has
        // been cleared.
        view2131296884 = view;
        // DebouncingOnClickListener drops clicks that arrive before its reset runs on the main
        // thread, so a fast double tap triggers onViewClicked once. Because all views share one
        // handler, onViewClicked has to tell them apart by the passed view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        //委托人
        target.et_weituo_ren = Utils.findRequiredViewAsType(source, R.id.et_weituo_ren, "field 'et_weituo_ren'", EditText.class);
        //电话
        view = Utils.findRequiredView(source, R.id.linear_contact, "field 'linearContact' and method 'onViewClicked'");
        // The contact row is clickable as a whole, so the listener sits on the LinearLayout and
        // not on any child inside it.
        target.linearContact = Utils.castView(view, R.id.linear_contact, "field 'linearContact'", LinearLayout.class);
        view2131296942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These four EditText fields are only looked up and cast in one call by
        // findRequiredViewAsType. They get no listener, so their text has to be read by the
        // activity itself.
        target.et_huoyuanbianhao = Utils.findRequiredViewAsType(source, R.id.et_huoyuanbianhao, "field 'et_huoyuanbianhao'", EditText.class);
        target.etDddNum = Utils.findRequiredViewAsType(source, R.id.et_ddd_num, "field 'etDddNum'", EditText.class);
        target.et_ddd_id= Utils.findRequiredViewAsType(source, R.id.et_ddd_id, "field 'et_ddd_id'", EditText.class);
        target.et_huopinmiaoshu= Utils.findRequiredViewAsType(source, R.id.et_huopinmiaoshu, "field 'et_huopinmiaoshu'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_ddd_num, "field 'llDddNum' and method 'onViewClicked'");
        target.llDddNum = Utils.castView(view, R.id.ll_ddd_num, "field 'llDddNum'", LinearLayout.class);
        view2131297053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // Each text view here pairs with the clickable row bound next. Only the row receives
        // clicks, so a tap anywhere on the row reaches onViewClicked with the row view, not with
        // the text view.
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

        // Same row pattern as the address rows: the TextView is a plain field and the LinearLayout
        // carries the click.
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
        // Same pattern again: the company text is a plain field and its row is the click target.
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
        // The field name does not match the layout id here. The description string names
        // llOrderCanuseTime, so an error message would report that field and not the id's name.
        view = Utils.findRequiredView(source, R.id.ll_order_status, "field 'llOrderCanuseTime' and method 'onViewClicked'");
        target.llOrderCanuseTime = Utils.castView(view, R.id.ll_order_status, "field 'llOrderCanuseTime'", LinearLayout.class);
        view2131297122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The confirm text inside the detail panel has no listener of its own. Clicks are bound on
        // the enclosing llScreenDetailInclude, so onViewClicked sees that container view instead.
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

        // 更多地址
        view = Utils.findRequiredView(source, R.id.screen_address_back, "field 'screenAddressBack' and method 'onViewClicked'");
        // Back button of the address panel. Like the main back button, it is an ImageView, and the
        // cast checks for that type.
        target.screenAddressBack = Utils.castView(view, R.id.screen_address_back, "field 'screenAddressBack'", ImageView.class);
        view2131297535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title, input, labels and list of the address panel are bound as fields only. Any input
        // or list handling for them must be set up by the activity after binding.
        target.tvScreenAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_screen_address_title, "field 'tvScreenAddressTitle'", TextView.class);
        target.etScreenAddress = Utils.findRequiredViewAsType(source, R.id.et_screen_address, "field 'etScreenAddress'", EditText.class);
        target.tvScreenAddress = Utils.findRequiredViewAsType(source, R.id.tv_screen_address, "field 'tvScreenAddress'", TextView.class);
        target.tvScreenProvince = Utils.findRequiredViewAsType(source, R.id.tv_screen_province, "field 'tvScreenProvince'", TextView.class);
        target.tvScreenCity = Utils.findRequiredViewAsType(source, R.id.tv_screen_city, "field 'tvScreenCity'", TextView.class);
        target.tvScreenArea = Utils.findRequiredViewAsType(source, R.id.tv_screen_area, "field 'tvScreenArea'", TextView.class);
        // These three are bound as plain View with no cast, so any view type in the layout is
        // accepted for them.
        target.viewScreenProvince = Utils.findRequiredView(source, R.id.view_screen_province, "field 'viewScreenProvince'");
        target.viewScreenCity = Utils.findRequiredView(source, R.id.view_screen_city, "field 'viewScreenCity'");
        target.viewScreenArea = Utils.findRequiredView(source, R.id.view_screen_area, "field 'viewScreenArea'");
        target.rvScreenAddress = Utils.findRequiredViewAsType(source, R.id.rv_screen_address, "field 'rvScreenAddress'", RecyclerView.class);
        // The address panel container itself is clickable. A tap on empty space in the panel
        // reaches onViewClicked with this container.
        view = Utils.findRequiredView(source, R.id.ll_screen_address_include, "field 'llScreenAddressInclude' and method 'onViewClicked'");
        target.llScreenAddressInclude = Utils.castView(view, R.id.ll_screen_address_include, "field 'llScreenAddressInclude'", LinearLayout.class);
        view2131297166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // 更多锁别名
        view = Utils.findRequiredView(source, R.id.screen_name_back, "field 'screenNameBack' and method 'onViewClicked'");
        // Back button of the name panel, wired the same way as the address panel's back button.
        target.screenNameBack = Utils.castView(view, R.id.screen_name_back, "field 'screenNameBack'", ImageView.class);
        view2131297536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Name panel title, input fields, search label and list are bound without listeners. The
        // search text view therefore does not react to clicks through this binding.
        target.tvScreenNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_screen_name_title, "field 'tvScreenNameTitle'", TextView.class);
        target.etScreenNameContent = Utils.findRequiredViewAsType(source, R.id.et_screen_name_content, "field 'etScreenNameContent'", EditText.class);
        target.et_chepaihao= Utils.findRequiredViewAsType(source, R.id.et_chepaihao, "field 'et_chepaihao'", EditText.class);

        target.tvScreenNameSearch = Utils.findRequiredViewAsType(source, R.id.tv_screen_name_search, "field 'tvScreenNameSearch'", TextView.class);
        target.rvScreenName = Utils.findRequiredViewAsType(source, R.id.rv_screen_name, "field 'rvScreenName'", RecyclerView.class);

        // The confirm and reset buttons both route to onViewClicked. The two are separate click
        // targets, each with its own kept field.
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
        // Operation row, bound as a LinearLayout with a click listener like the other rows.
        view = Utils.findRequiredView(source, R.id.linear_operation, "field 'linearOperation' and method 'onViewClicked'");
        target.linearOperation = Utils.castView(view, R.id.linear_operation, "field 'linearOperation'", LinearLayout.class);
        view2131296950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Container of the name panel, bound clickable in the same way as the address panel
        // container.
        view = Utils.findRequiredView(source, R.id.ll_screen_name_include, "field 'llScreenNameInclude' and method 'onViewClicked'");
        target.llScreenNameInclude = Utils.castView(view, R.id.ll_screen_name_include, "field 'llScreenNameInclude'", LinearLayout.class);
        view2131297168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A Spinner gets no click listener here. Reacting to its selection has to be set up
        // separately by the activity.
        target.spinner_chaxunfanwei = Utils.findRequiredViewAsType(source, R.id.spinner_chaxunfanwei, "field 'spinner_chaxunfanwei'", Spinner.class);

        // Two more EditText fields whose text is read by the activity rather than delivered
        // through a callback.
        target.et_sibanghao= Utils.findRequiredViewAsType(source, R.id.et_sibanghao, "field 'et_sibanghao'", EditText.class);
        target.et_chuanming= Utils.findRequiredViewAsType(source, R.id.et_chuanming, "field 'et_chuanming'", EditText.class);

        // Two TextViews that act directly as click targets, with no enclosing row. They are the
        // last two entries in the list of kept views.
        view = Utils.findRequiredView(source, R.id.tv_resource_type, "field 'mTvResourceType' and method 'onViewClicked'");
        target.mTvResourceType = Utils.castView(view, R.id.tv_resource_type, "field 'mTvResourceType'", TextView.class);
        view2131298256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_trans_type, "field 'mTvTransType' and method 'onViewClicked'");
        target.mTvTransType = Utils.castView(view, R.id.tv_trans_type, "field 'mTvTransType'", TextView.class);
        view2131298386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local so the field can be cleared before the activity's views are,
        // while still being usable below.
        JDispatchSelectActivity target = this.target;
        // A second call finds target already null and throws here, so unbind must run exactly once
        // for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that even if a later step fails, another unbind call still hits the
        // guard above.
        this.target = null;

        // Setting every bound field on the activity to null drops its references to the old view
        // tree. Code in the activity that touches these fields after unbind gets a
        // NullPointerException.
        target.ivScreenBack = null;
        //委托人
        target.et_weituo_ren = null;
        //电话
        target.linearContact = null;

        target.et_huoyuanbianhao = null;
        target.etDddNum = null;
        target.et_ddd_id = null;
        target.et_huopinmiaoshu=null;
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
        target.et_chepaihao=null;
        target.tvScreenNameSearch = null;
        target.rvScreenName = null;
        target.tv_ddd_sure = null;
        target.tv_ddd_reset = null;
        target.linearOperation = null;
        target.llScreenNameInclude = null;
        // The Spinner and the fields after it are cleared like the rest. A field added in the
        // constructor must also be cleared here, or the activity keeps holding that view.
        target.spinner_chaxunfanwei = null;

        target.et_sibanghao=null;
        target.et_chuanming=null;

        target.mTvResourceType=null;
        target.mTvTransType=null;
        // Removing each listener breaks the link from view to listener to activity, since every
        // listener captured target. Each kept field is set to null after its listener is removed,
        // so a failed second unbind stops at the guard and never reaches these calls.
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
        // The last two kept views are detached and cleared, which matches the 20 fields declared
        // at the top.
        view2131298256.setOnClickListener(null);
        view2131298256 = null;
        view2131298386.setOnClickListener(null);
        view2131298386 = null;
    }
}
