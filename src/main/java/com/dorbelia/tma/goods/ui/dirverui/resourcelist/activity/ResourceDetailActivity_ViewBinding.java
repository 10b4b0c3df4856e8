/*
 * Fills a ResourceDetailActivity's view fields from its layout and routes clicks on five views
 * (phone dial, submission button, see-map row, share image and back) to the activity's single
 * onViewClicked. Each binding step finds a required view under the source root, casts it to the
 * field's declared type and assigns it, so a missing or mistyped view stops binding with an
 * exception. The five click views are also held here so unbind can later detach their listeners.
 * unbind works once: it clears the target, nulls all bound fields on the activity and then removes
 * the listeners.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.widget.SaleProgressView;

public class ResourceDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; non-null from construction until unbind, which uses its null state to
     * reject a repeat call.
     */
    private ResourceDetailActivity target;

    /**
     * Five views that carry click listeners, one field each, so unbind can remove every listener
     * without going through the activity; nothing reads the digits in the names.
     */
    private View view2131296403;
    private View view2131296868;
    private View view2131296962;
    private View view2131296748;
    private View view2131296791;

    /**
     * Uses the window's decor view as the search root, which requires the content view to be set
     * first, or the first findRequiredView call throws.
     */
    public ResourceDetailActivity_ViewBinding(ResourceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below searches under source; target is final so the anonymous click listeners
     * can capture it.
     */
    public ResourceDetailActivity_ViewBinding(final ResourceDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each pair finds the view by id and casts it to the field's type. Either step throws with
        // the quoted field name in its message if the layout lacks the id or holds a different
        // view type there, so binding never leaves a required field silently null.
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
        // The phone dial image is both stored in a field and wired for clicks, which is why its
        // description mentions both.
        view = Utils.findRequiredView(source, R.id.iv_phone_dial, "field 'mIvPhoneDial' and method 'onViewClicked'");
        target.mIvPhoneDial = Utils.castView(view, R.id.iv_phone_dial, "field 'mIvPhoneDial'", ImageView.class);
        // Held so unbind can later detach this listener after mIvPhoneDial itself has been nulled.
        view2131296868 = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one's
        // handling has been re-enabled, so a quick double tap produces a single onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through unchanged; a tap on btn_submission, for example,
                // reaches the same onViewClicked with that Button as p0, so the handler must
                // branch on the view it receives.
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
        // Unlike the other detail binding in this package, this one also binds a submission Button
        // and routes its clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_submission, "field 'mBtnSubmission' and method 'onViewClicked'");
        target.mBtnSubmission = Utils.castView(view, R.id.btn_submission, "field 'mBtnSubmission'", Button.class);
        // Stored so its listener can be removed during unbind.
        view2131296403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pickup_date, "field 'mTvPickupDate'");
        target.mTvPickupDate = Utils.castView(view, R.id.tv_pickup_date, "field 'mTvPickupDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_robbing, "field 'mTvRobbing'");
        target.mTvRobbing = Utils.castView(view, R.id.tv_robbing, "field 'mTvRobbing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_robbing, "field 'mLinearRobbing'");
        target.mLinearRobbing = Utils.castView(view, R.id.linear_robbing, "field 'mLinearRobbing'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_publish_no, "field 'mTvPublishNo'");
        target.mTvPublishNo = Utils.castView(view, R.id.tv_publish_no, "field 'mTvPublishNo'", TextView.class);
        // ll_addr_name keeps its underscore name; the field name in the description must match the
        // field on the activity, since it is only used in error messages.
        view = Utils.findRequiredView(source, R.id.ll_addr_name, "field 'll_addr_name'");
        target.ll_addr_name = Utils.castView(view, R.id.ll_addr_name, "field 'll_addr_name'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_addr_name, "field 'mTvAddrName'");
        target.mTvAddrName = Utils.castView(view, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rob_tips, "field 'mTvRobTips'");
        target.mTvRobTips = Utils.castView(view, R.id.tv_rob_tips, "field 'mTvRobTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_total_title, "field 'mTvTotalTitle'");
        target.mTvTotalTitle = Utils.castView(view, R.id.tv_total_title, "field 'mTvTotalTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_split_price, "field 'mTvSplitPrice'");
        target.mTvSplitPrice = Utils.castView(view, R.id.tv_split_price, "field 'mTvSplitPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_single_car_weight, "field 'mTvSingleCarWeight'");
        target.mTvSingleCarWeight = Utils.castView(view, R.id.tv_single_car_weight, "field 'mTvSingleCarWeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
        target.mTvAmount = Utils.castView(view, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_rob, "field 'mLinearRob'");
        target.mLinearRob = Utils.castView(view, R.id.linear_rob, "field 'mLinearRob'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.good_type_name, "field 'mGoodTypeName'");
        target.mGoodTypeName = Utils.castView(view, R.id.good_type_name, "field 'mGoodTypeName'", TextView.class);
        // The see-map row is bound as a LinearLayout and also forwards its clicks to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.linear_see_map, "field 'mLinearSeeMap' and method 'onViewClicked'");
        target.mLinearSeeMap = Utils.castView(view, R.id.linear_see_map, "field 'mLinearSeeMap'", LinearLayout.class);
        view2131296962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_shipment, "field 'mTvTitleShipment'");
        target.mTvTitleShipment = Utils.castView(view, R.id.tv_title_shipment, "field 'mTvTitleShipment'", TextView.class);
        // The share image gets the same treatment: stored on the activity, remembered here, and
        // given a debouncing listener.
        view = Utils.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onViewClicked'");
        target.mImgShare = Utils.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From tv_ding through mTvInvalidation every binding is field-only, with no listener to
        // remove later.
        view = Utils.findRequiredView(source, R.id.tv_ding, "field 'tv_ding'");
        target.tv_ding = Utils.castView(view, R.id.tv_ding, "field 'tv_ding'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_yufu, "field 'tv_yufu'");
        target.tv_yufu = Utils.castView(view, R.id.tv_yufu, "field 'tv_yufu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tv_plan'");
        target.tv_plan = Utils.castView(view, R.id.tv_plan, "field 'tv_plan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fee, "field 'tv_fee'");
        target.tv_fee = Utils.castView(view, R.id.tv_fee, "field 'tv_fee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jiayou_tips, "field 'tv_jiayou_tips'");
        target.tv_jiayou_tips = Utils.castView(view, R.id.tv_jiayou_tips, "field 'tv_jiayou_tips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_yufu_tips, "field 'tv_yufu_tips'");
        target.tv_yufu_tips = Utils.castView(view, R.id.tv_yufu_tips, "field 'tv_yufu_tips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_price_unit, "field 'tvPriceUnit'");
        target.tvPriceUnit = Utils.castView(view, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rv_zafei, "field 'rvZafei'");
        target.rvZafei = Utils.castView(view, R.id.rv_zafei, "field 'rvZafei'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_zafei_info, "field 'llZafeiInfo'");
        target.llZafeiInfo = Utils.castView(view, R.id.ll_zafei_info, "field 'llZafeiInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_invalidation, "field 'mTvInvalidation'");
        target.mTvInvalidation = Utils.castView(view, R.id.tv_invalidation, "field 'mTvInvalidation'", TextView.class);
        // iv_back is click-only, with no activity field, so view2131296791 is the one reference
        // this binding keeps to it.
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
        // Takes a local copy of target so the field can be cleared before the activity's own
        // fields are reset.
        ResourceDetailActivity target = this.target;
        // Calling unbind twice throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every one of the activity's bound view fields, so the activity stops holding the
        // view tree; any later read of these fields gets null.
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
        // The submission button is cleared along with the other fields; its listener is removed
        // separately below.
        target.mBtnSubmission = null;
        target.mTvPickupDate = null;
        target.mTvRobbing = null;
        target.mLinearRobbing = null;
        target.mTvPublishNo = null;
        target.ll_addr_name = null;
        target.mTvAddrName = null;
        target.mTvRobTips = null;
        target.mTvTotalTitle = null;
        target.mTvSplitPrice = null;
        target.mTvSingleCarWeight = null;
        target.mTvAmount = null;
        target.mLinearRob = null;
        target.mGoodTypeName = null;
        target.mLinearSeeMap = null;
        target.mTvTitleShipment = null;
        target.mImgShare = null;
        target.tv_ding = null;
        target.tv_yufu = null;
        target.tv_plan = null;
        target.tv_fee = null;
        target.tv_jiayou_tips = null;
        target.tv_yufu_tips = null;
        target.tvPriceUnit = null;
        target.llContent = null;
        target.llEmpty = null;
        target.rvZafei = null;
        target.llZafeiInfo = null;
        target.mTvInvalidation = null;

        // Detaching each of the five listeners frees the activity reference captured by its
        // anonymous class; each holding field is then nulled so this binding keeps no views
        // either.
        view2131296868.setOnClickListener(null);
        view2131296868 = null;
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
        view2131296962.setOnClickListener(null);
        view2131296962 = null;
        view2131296748.setOnClickListener(null);
        view2131296748 = null;
        view2131296791.setOnClickListener(null);
        view2131296791 = null;
    }
}
