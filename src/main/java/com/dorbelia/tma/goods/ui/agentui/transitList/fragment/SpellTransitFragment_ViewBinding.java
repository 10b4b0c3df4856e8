/*
 * Binds the views of a SpellTransitFragment layout to that fragment's fields and sends clicks on
 * four views to its onViewClicked method. The constructor looks each id up in the source view and
 * sets the fields and listeners. unbind undoes the binding and may run only once per binding
 * object.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dorbelia.tma.goods.R;

public class SpellTransitFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can null the fragment's fields, and set to null on the first unbind, which is
     * how a repeated unbind is detected.
     */
    private SpellTransitFragment target;

    /**
     * The four View fields keep the click-bound views so unbind can detach their listeners later.
     */
    private View view2131297944;

    private View view2131296887;

    private View view2131297217;

    private View view2131297069;

    public SpellTransitFragment_ViewBinding(final SpellTransitFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is not found under source or the view is not of
        // the given class; the quoted text only names the field in that error.
        target.tvTruckNum = Utils.findRequiredViewAsType(source, R.id.tv_truck_num, "field 'tvTruckNum'", TextView.class);
        target.tvTruckType = Utils.findRequiredViewAsType(source, R.id.tv_truck_type, "field 'tvTruckType'", TextView.class);
        target.tvHedingduowei = Utils.findRequiredViewAsType(source, R.id.tv_hedingduowei, "field 'tvHedingduowei'", TextView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
        target.llDriverInfo = Utils.findRequiredViewAsType(source, R.id.ll_driver_info, "field 'llDriverInfo'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_content, "field 'mRecyclerView'", LRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ll_cw_show = Utils.findRequiredViewAsType(source, R.id.ll_cw_show, "field 'll_cw_show'", LinearLayout.class);
        // A view that is both a field and a click target is looked up once, cast into the field,
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_diaodu_num, "field 'tv_diaodu_num' and method 'onViewClicked'");
        target.tv_diaodu_num = Utils.castView(view, R.id.tv_diaodu_num, "field 'tv_diaodu_num'", TextView.class);
        view2131297944 = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables
        // itself, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'iv_select_all' and method 'onViewClicked'");
        target.iv_select_all = Utils.castView(view, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
        view2131296887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_bankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tv_bankcard'", TextView.class);
        target.ll_bankcard = Utils.findRequiredViewAsType(source, R.id.ll_bankcard, "field 'll_bankcard'", LinearLayout.class);
        target.llTruckInfo = Utils.findRequiredViewAsType(source, R.id.ll_truck_info, "field 'llTruckInfo'", LinearLayout.class);
        target.tv_totalweight = Utils.findRequiredViewAsType(source, R.id.tv_totalweight, "field 'tv_totalweight'", TextView.class);
        target.tv_totalqty = Utils.findRequiredViewAsType(source, R.id.tv_totalqty, "field 'tv_totalqty'", TextView.class);
        // This view and the next have no field on the fragment; they are kept only so their
        // listeners can be removed, and all four listeners pass the clicked view to the same
        // handler.
        view = Utils.findRequiredView(source, R.id.ll_truck_choose, "method 'onViewClicked'");
        view2131297217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driver_choose, "method 'onViewClicked'");
        view2131297069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpellTransitFragment target = this.target;
        // Calling unbind twice on the same binding throws, because target was cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its view references once the views are gone.
        target.tvTruckNum = null;
        target.tvTruckType = null;
        target.tvHedingduowei = null;
        target.tvDriverName = null;
        target.tvDriverPhone = null;
        target.llDriverInfo = null;
        target.mRecyclerView = null;
        target.llEmpty = null;
        target.ll_cw_show = null;
        target.tv_diaodu_num = null;
        target.iv_select_all = null;
        target.tv_bankcard = null;
        target.ll_bankcard = null;
        target.llTruckInfo = null;
        target.tv_totalweight = null;
        target.tv_totalqty = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds an anonymous listener that points at the fragment.
        view2131297944.setOnClickListener(null);
        view2131297944 = null;
        view2131296887.setOnClickListener(null);
        view2131296887 = null;
        view2131297217.setOnClickListener(null);
        view2131297217 = null;
        view2131297069.setOnClickListener(null);
        view2131297069 = null;
    }
}
