/*
 * Wires a PaiDanDetailActivity to the views of its layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the activity. It also hooks four views
 * (phone dial, see-map row, share image and back) to the activity's single onViewClicked through
 * debouncing click listeners. Those four views are also kept in this object's own fields, because
 * unbind needs them to detach the listeners. unbind may run once per binding: it clears the
 * target, then every bound field on the activity, then every listener.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.widget.SaleProgressView;

public class PaiDanDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private PaiDanDetailActivity target;

    /**
     * Each of these four holds one view that received a click listener, so unbind can remove
     * exactly that listener; the digits in the names are not read anywhere.
     */
    private View view2131296748;
    private View view2131296962;
    private View view2131296868;
    private View view2131296791;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the first required lookup finds nothing and throws.
     */
    public PaiDanDetailActivity_ViewBinding(PaiDanDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; target is final because each anonymous listener
     * below captures it and keeps the activity reachable from that view.
     */
    public PaiDanDetailActivity_ViewBinding(final PaiDanDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source, and
        // castView throws when the view is not the requested type. The quoted string only names
        // the field in that error. A layout change that drops or retypes any view below therefore
        // fails here at bind time, not later with a NullPointerException.
        view = Utils.findRequiredView(source, R.id.spv_robbing_progress, "field 'mSpvRobbingProgress'");
        target.mSpvRobbingProgress = Utils.castView(view, R.id.spv_robbing_progress, "field 'mSpvRobbingProgress'", SaleProgressView.class);
        view = Utils.findRequiredView(source, R.id.tv_place_for_collection_tips, "field 'mTvPlaceForCollectionTips'");
        target.mTvPlaceForCollectionTips = Utils.castView(view, R.id.tv_place_for_collection_tips, "field 'mTvPlaceForCollectionTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_loading_place_tips, "field 'mTvLoadingPlaceTips'");
        target.mTvLoadingPlaceTips = Utils.castView(view, R.id.tv_loading_place_tips, "field 'mTvLoadingPlaceTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_destination_tips, "field 'mTvDestinationTips'");
        target.mTvDestinationTips = Utils.castView(view, R.id.tv_destination_tips, "field 'mTvDestinationTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_detachable, "field 'mTvDetachable'");
        target.mTvDetachable = Utils.castView(view, R.id.tv_detachable, "field 'mTvDetachable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bill_source, "field 'mTvBillSource'");
        target.mTvBillSource = Utils.castView(view, R.id.tv_bill_source, "field 'mTvBillSource'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_source_id, "field 'mTvSourceId'");
        target.mTvSourceId = Utils.castView(view, R.id.tv_source_id, "field 'mTvSourceId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dependNum, "field 'mTvDependNum'");
        target.mTvDependNum = Utils.castView(view, R.id.tv_dependNum, "field 'mTvDependNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_goodPrice, "field 'mTvGoodPrice'");
        target.mTvGoodPrice = Utils.castView(view, R.id.tv_goodPrice, "field 'mTvGoodPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zhuang_time, "field 'mTvZhuangIime'");
        target.mTvZhuangIime = Utils.castView(view, R.id.tv_zhuang_time, "field 'mTvZhuangIime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
        target.mTvRemark = Utils.castView(view, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_remark, "field 'mLinearRemark'");
        target.mLinearRemark = Utils.castView(view, R.id.linear_remark, "field 'mLinearRemark'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bill_sender, "field 'mTvBillSender'");
        target.mTvBillSender = Utils.castView(view, R.id.tv_bill_sender, "field 'mTvBillSender'", TextView.class);
        // The description names both the field and the method because this one view is stored on
        // the activity and also wired for clicks.
        view = Utils.findRequiredView(source, R.id.iv_phone_dial, "field 'mIvPhoneDial' and method 'onViewClicked'");
        target.mIvPhoneDial = Utils.castView(view, R.id.iv_phone_dial, "field 'mIvPhoneDial'", ImageView.class);
        // Saved before the listener is attached so that unbind can reach this view even after the
        // activity's field is cleared.
        view2131296868 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one's
        // handling has been re-enabled, so a fast double tap here calls onViewClicked once, not
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four click views call the same onViewClicked with the clicked view, so the
                // handler can only tell them apart by this argument, for example by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_order_plate, "field 'mTvGetOrderPlate'");
        target.mTvGetOrderPlate = Utils.castView(view, R.id.tv_get_order_plate, "field 'mTvGetOrderPlate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_plate, "field 'mTvStartPlate'");
        target.mTvStartPlate = Utils.castView(view, R.id.tv_start_plate, "field 'mTvStartPlate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_end_plate, "field 'mTvEndPlate'");
        target.mTvEndPlate = Utils.castView(view, R.id.tv_end_plate, "field 'mTvEndPlate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_estimate_km, "field 'mTvEstimateKm'");
        target.mTvEstimateKm = Utils.castView(view, R.id.tv_estimate_km, "field 'mTvEstimateKm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pickup_date, "field 'mTvPickupDate'");
        target.mTvPickupDate = Utils.castView(view, R.id.tv_pickup_date, "field 'mTvPickupDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_robbing, "field 'mTvRobbing'");
        target.mTvRobbing = Utils.castView(view, R.id.tv_robbing, "field 'mTvRobbing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_robbing, "field 'mLinearRobbing'");
        target.mLinearRobbing = Utils.castView(view, R.id.linear_robbing, "field 'mLinearRobbing'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_publish_no, "field 'mTvPublishNo'");
        target.mTvPublishNo = Utils.castView(view, R.id.tv_publish_no, "field 'mTvPublishNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.good_type_name, "field 'mGoodTypeName'");
        target.mGoodTypeName = Utils.castView(view, R.id.good_type_name, "field 'mGoodTypeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_see_map, "field 'mLinearSeeMap' and method 'onViewClicked'");
        target.mLinearSeeMap = Utils.castView(view, R.id.linear_see_map, "field 'mLinearSeeMap'", LinearLayout.class);
        view2131296962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onViewClicked'");
        target.mImgShare = Utils.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_ding through llZafeiInfo are plain field bindings with no listener, so unbind only
        // nulls them.
        view = Utils.findRequiredView(source, R.id.tv_ding, "field 'tv_ding'");
        target.tv_ding = Utils.castView(view, R.id.tv_ding, "field 'tv_ding'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_yufu, "field 'tv_yufu'");
        target.tv_yufu = Utils.castView(view, R.id.tv_yufu, "field 'tv_yufu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tv_plan'");
        target.tv_plan = Utils.castView(view, R.id.tv_plan, "field 'tv_plan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fee, "field 'tv_fee'");
        target.tv_fee = Utils.castView(view, R.id.tv_fee, "field 'tv_fee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rv_zafei, "field 'rvZafei'");
        target.rvZafei = Utils.castView(view, R.id.rv_zafei, "field 'rvZafei'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_zafei_info, "field 'llZafeiInfo'");
        target.llZafeiInfo = Utils.castView(view, R.id.ll_zafei_info, "field 'llZafeiInfo'", LinearLayout.class);
        // iv_back has a click handler but no field on the activity, so the listener field set
        // below is the only reference this binding keeps to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so the field can be nulled first while the local still reaches
        // the activity for the clearing below.
        PaiDanDetailActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the views be collected even if the activity object lives
        // on; the activity must not read these fields after unbind.
        target.mSpvRobbingProgress = null;
        target.mTvPlaceForCollectionTips = null;
        target.mTvLoadingPlaceTips = null;
        target.mTvDestinationTips = null;
        target.mTvDetachable = null;
        target.mTvBillSource = null;
        target.mTvSourceId = null;
        target.mTvDependNum = null;
        target.mTvGoodPrice = null;
        target.mTvZhuangIime = null;
        target.mTvRemark = null;
        target.mLinearRemark = null;
        target.mTvBillSender = null;
        target.mIvPhoneDial = null;
        target.mTvGetOrderPlate = null;
        target.mTvStartPlate = null;
        target.mTvEndPlate = null;
        target.mTvEstimateKm = null;
        target.mTvPickupDate = null;
        target.mTvRobbing = null;
        target.mLinearRobbing = null;
        target.mTvPublishNo = null;
        target.mGoodTypeName = null;
        target.mLinearSeeMap = null;
        target.mImgShare = null;
        target.tv_ding = null;
        target.tv_yufu = null;
        target.tv_plan = null;
        target.tv_fee = null;
        target.llContent = null;
        target.llEmpty = null;
        target.rvZafei = null;
        target.llZafeiInfo = null;

        // Removing each listener drops its captured reference to the activity; the holding field
        // is nulled right after, so a view that outlives the activity no longer pins it.
        view2131296868.setOnClickListener(null);
        view2131296868 = null;
        view2131296962.setOnClickListener(null);
        view2131296962 = null;
        view2131296748.setOnClickListener(null);
        view2131296748 = null;
        view2131296791.setOnClickListener(null);
        view2131296791 = null;
    }
}
