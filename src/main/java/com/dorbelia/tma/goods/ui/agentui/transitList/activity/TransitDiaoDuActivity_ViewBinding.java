/*
 * Binds TransitDiaoDuActivity's views by id and routes seven clickable views to its single
 * onViewClicked(View), which has to tell them apart by the view it receives. Every lookup is
 * required, so a layout missing any of these ids fails when the binding is constructed. Each
 * clickable view is also kept in a private field, so that unbind can detach its listener after
 * clearing the target's fields.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class TransitDiaoDuActivity_ViewBinding implements Unbinder {
    private TransitDiaoDuActivity target;

    /**
     * These clickable views are kept only for unbind; ll_truck_choose and ll_driver_choose are
     * held here but have no matching field on the target.
     */
    private View viewTvShengchengDiaodudan;
    private View viewLlTruckChoose;
    private View viewLlDriverChoose;
    private View viewLlDingeChajia;
    private View viewLlDenglv;
    private View viewLlDinge;
    private View viewCheckbox;

    public TransitDiaoDuActivity_ViewBinding(TransitDiaoDuActivity target) {
        // Uses the activity's window decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public TransitDiaoDuActivity_ViewBinding(final TransitDiaoDuActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup: the view is found as a plain View, cast to the field
        // type where a field exists, then given a listener.
        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTruckNum = Utils.findRequiredViewAsType(source, R.id.tv_truck_num, "field 'tvTruckNum'", TextView.class);
        target.tvTruckType = Utils.findRequiredViewAsType(source, R.id.tv_truck_type, "field 'tvTruckType'", TextView.class);
        target.tvHedingduowei = Utils.findRequiredViewAsType(source, R.id.tv_hedingduowei, "field 'tvHedingduowei'", TextView.class);
        target.llTruckInfo = Utils.findRequiredViewAsType(source, R.id.ll_truck_info, "field 'llTruckInfo'", LinearLayout.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
        target.llDriverInfo = Utils.findRequiredViewAsType(source, R.id.ll_driver_info, "field 'llDriverInfo'", LinearLayout.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.etTransportDinge = Utils.findRequiredViewAsType(source, R.id.et_transport_dinge, "field 'etTransportDinge'", EditText.class);
        target.et_ysjs = Utils.findRequiredViewAsType(source, R.id.et_ysjs, "field 'et_ysjs'", EditText.class);
        target.et_yszl = Utils.findRequiredViewAsType(source, R.id.et_yszl, "field 'et_yszl'", EditText.class);
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed the id.
        view = Utils.findRequiredView(source, R.id.ll_dinge, "field 'llDinge' and method 'onViewClicked'");
        target.llDinge = Utils.castView(view, R.id.ll_dinge, "field 'llDinge'", LinearLayout.class);
        viewLlDinge = view;
        // DebouncingOnClickListener suppresses repeat taps until the main thread has run again,
        // then forwards the tapped view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_root_chajia = Utils.findRequiredViewAsType(source, R.id.ll_root_chajia, "field 'll_root_chajia'", LinearLayout.class);
        target.etTransportDinglv = Utils.findRequiredViewAsType(source, R.id.et_transport_dinglv, "field 'etTransportDinglv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_denglv, "field 'llDenglv' and method 'onViewClicked'");
        target.llDenglv = Utils.castView(view, R.id.ll_denglv, "field 'llDenglv'", LinearLayout.class);
        viewLlDenglv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shengcheng_diaodudan, "field 'tvShengchengDiaodudan' and method 'onViewClicked'");
        target.tvShengchengDiaodudan = Utils.castView(view, R.id.tv_shengcheng_diaodudan, "field 'tvShengchengDiaodudan'", TextView.class);
        viewTvShengchengDiaodudan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivDinge = Utils.findRequiredViewAsType(source, R.id.iv_dinge, "field 'ivDinge'", ImageView.class);
        target.ivDinglv = Utils.findRequiredViewAsType(source, R.id.iv_dinglv, "field 'ivDinglv'", ImageView.class);
        // ll_fenrunfangshi is assigned as a plain View with no cast.
        target.ll_fenrunfangshi = Utils.findRequiredView(source, R.id.ll_fenrunfangshi, "field 'll_fenrunfangshi'");
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_bankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tv_bankcard'", TextView.class);
        target.tv_weight_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_weight_miaoshu, "field 'tv_weight_miaoshu'", TextView.class);
        target.tv_price_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_price_miaoshu, "field 'tv_price_miaoshu'", TextView.class);
        target.ll_bankcard = Utils.findRequiredViewAsType(source, R.id.ll_bankcard, "field 'll_bankcard'", LinearLayout.class);
        // Also left uncast; this view is both stored on the target and clickable.
        view = Utils.findRequiredView(source, R.id.ll_dinge_chajia, "field 'll_dinge_chajia' and method 'onViewClicked'");
        target.ll_dinge_chajia = view;
        viewLlDingeChajia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_dinge_chajia = Utils.findRequiredViewAsType(source, R.id.iv_dinge_chajia, "field 'iv_dinge_chajia'", ImageView.class);
        target.et_chajia1 = Utils.findRequiredViewAsType(source, R.id.et_chajia1, "field 'et_chajia1'", EditText.class);
        target.et_chajia2 = Utils.findRequiredViewAsType(source, R.id.et_chajia2, "field 'et_chajia2'", EditText.class);
        target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
        target.tv_danwei_dinge_chajia = Utils.findRequiredViewAsType(source, R.id.tv_danwei_dinge_chajia, "field 'tv_danwei_dinge_chajia'", TextView.class);
        // The checkbox gets a click listener rather than a checked-change listener, so
        // onViewClicked receives the tap and has to read the checked state itself.
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
        target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        viewCheckbox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_if_transit = Utils.findRequiredViewAsType(source, R.id.ll_if_transit, "field 'll_if_transit'", LinearLayout.class);
        // These two rows are click-only: no target field is assigned, only the listener and the
        // private reference.
        view = Utils.findRequiredView(source, R.id.ll_truck_choose, "method 'onViewClicked'");
        viewLlTruckChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driver_choose, "method 'onViewClicked'");
        viewLlDriverChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransitDiaoDuActivity target = this.target;
        // Target is nulled before anything else, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields set in the constructor; the two click-only rows have none to
        // clear.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvTruckNum = null;
        target.tvTruckType = null;
        target.tvHedingduowei = null;
        target.llTruckInfo = null;
        target.tvDriverName = null;
        target.tvDriverPhone = null;
        target.llDriverInfo = null;
        target.tv_weight = null;
        target.etTransportDinge = null;
        target.et_ysjs = null;
        target.et_yszl = null;
        target.llDinge = null;
        target.ll_root_chajia = null;
        target.etTransportDinglv = null;
        target.llDenglv = null;
        target.tvShengchengDiaodudan = null;
        target.ivDinge = null;
        target.ivDinglv = null;
        target.ll_fenrunfangshi = null;
        target.tv_price = null;
        target.tv_bankcard = null;
        target.tv_weight_miaoshu = null;
        target.tv_price_miaoshu = null;
        target.ll_bankcard = null;
        target.ll_dinge_chajia = null;
        target.iv_dinge_chajia = null;
        target.et_chajia1 = null;
        target.et_chajia2 = null;
        target.et_beizhu = null;
        target.tv_danwei_dinge_chajia = null;
        target.checkbox = null;
        target.ll_if_transit = null;

        // Each listener is removed so the view no longer calls into the released activity, and
        // then the private reference is dropped.
        viewTvShengchengDiaodudan.setOnClickListener(null);
        viewTvShengchengDiaodudan = null;
        viewLlTruckChoose.setOnClickListener(null);
        viewLlTruckChoose = null;
        viewLlDriverChoose.setOnClickListener(null);
        viewLlDriverChoose = null;
        viewLlDingeChajia.setOnClickListener(null);
        viewLlDingeChajia = null;
        viewLlDenglv.setOnClickListener(null);
        viewLlDenglv = null;
        viewLlDinge.setOnClickListener(null);
        viewLlDinge = null;
        viewCheckbox.setOnClickListener(null);
        viewCheckbox = null;
    }
}
