/*
 * Wires a ResourceAgentDetailActivity to its layout using Butter Knife. The constructor looks up
 * each required view by resource id, casts it, and stores it in a field of the activity. It also
 * attaches debounced click listeners that all forward to the activity's single onViewClicked
 * method. The binding keeps the activity and the six clickable views so that unbind can later null
 * every view field of the activity and detach each listener. Construction must happen after the
 * activity's layout is in place, and unbind may run only once per binding.
 */
package com.dorbelia.tma.goods.ui.agentui.resourcelist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.widget.SaleProgressView;

/**
 * Holds the state that unbind needs to undo construction. An instance is used once, from
 * construction to a single unbind call.
 */
public class ResourceAgentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared to null at the start of unbind, so null here means the
   * bindings have already been cleared.
   */
  private ResourceAgentDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. The back button has no
   * activity field at all, so for it these saved references are the only way to reach its listener
   * later.
   */
  private View phoneDialView;
  private View submissionView;
  private View shareView;
  private View seeMapView;
  private View imgShareView;
  private View backView;

  /**
   * Binds against the window's decor view, so every id below must already be present in the
   * window. Calling this before the activity has set its content view makes the first lookup fail
   * with an IllegalStateException from Butter Knife.
   */
  public ResourceAgentDetailActivity_ViewBinding(ResourceAgentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view has the
   * wrong class, and the quoted description (such as field 'mTvRemark') appears in the message.
   * Fields assigned before such a failure stay set on the activity.
   */
  public ResourceAgentDetailActivity_ViewBinding(final ResourceAgentDetailActivity target,
      View source) {
    this.target = target;

    // Plain field bindings: find the view by id, check and cast it to the declared type, then
    // assign it straight into the activity's field.
    target.mSpvRobbingProgress = Utils.findRequiredViewAsType(source, R.id.spv_robbing_progress, "field 'mSpvRobbingProgress'", SaleProgressView.class);
    target.mTvPlaceForCollectionTips = Utils.findRequiredViewAsType(source, R.id.tv_place_for_collection_tips, "field 'mTvPlaceForCollectionTips'", TextView.class);
    target.mTvLoadingPlaceTips = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_tips, "field 'mTvLoadingPlaceTips'", TextView.class);
    target.mTvDestinationTips = Utils.findRequiredViewAsType(source, R.id.tv_destination_tips, "field 'mTvDestinationTips'", TextView.class);
    target.mTvDetachable = Utils.findRequiredViewAsType(source, R.id.tv_detachable, "field 'mTvDetachable'", TextView.class);
    target.mTvBillSource = Utils.findRequiredViewAsType(source, R.id.tv_bill_source, "field 'mTvBillSource'", TextView.class);
    target.mTvSourceId = Utils.findRequiredViewAsType(source, R.id.tv_source_id, "field 'mTvSourceId'", TextView.class);
    target.mTvDependNum = Utils.findRequiredViewAsType(source, R.id.tv_dependNum, "field 'mTvDependNum'", TextView.class);
    target.mTvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodPrice, "field 'mTvGoodPrice'", TextView.class);
    target.mTvZhuangIime = Utils.findRequiredViewAsType(source, R.id.tv_zhuang_time, "field 'mTvZhuangIime'", TextView.class);
    target.mTvFandanIime = Utils.findRequiredViewAsType(source, R.id.tv_fadan_time, "field 'mTvFandanIime'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mLinearRemark = Utils.findRequiredViewAsType(source, R.id.linear_remark, "field 'mLinearRemark'", LinearLayout.class);
    target.mTvBillSender = Utils.findRequiredViewAsType(source, R.id.tv_bill_sender, "field 'mTvBillSender'", TextView.class);
    // A view that both fills a field and carries a click handler is found once as a plain View,
    // then cast for the field. The uncast reference is kept for unbind. The description names both
    // the field and the method, so a missing id reports both.
    View view = Utils.findRequiredView(source, R.id.iv_phone_dial, "field 'mIvPhoneDial' and method 'onViewClicked'");
    target.mIvPhoneDial = Utils.castView(view, R.id.iv_phone_dial, "field 'mIvPhoneDial'", ImageView.class);
    phoneDialView = view;
    // Butter Knife's DebouncingOnClickListener drops any click that arrives before an earlier
    // debounced click has re-enabled the listeners on the main thread. Rapid double taps on these
    // views therefore reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through unchanged, which is how the one shared
        // handler can tell the six views apart.
        target.onViewClicked(p0);
      }
    });
    target.mTvGetOrderPlate = Utils.findRequiredViewAsType(source, R.id.tv_get_order_plate, "field 'mTvGetOrderPlate'", TextView.class);
    target.mTvStartPlate = Utils.findRequiredViewAsType(source, R.id.tv_start_plate, "field 'mTvStartPlate'", TextView.class);
    target.mTvEndPlate = Utils.findRequiredViewAsType(source, R.id.tv_end_plate, "field 'mTvEndPlate'", TextView.class);
    target.mTvEstimateKm = Utils.findRequiredViewAsType(source, R.id.tv_estimate_km, "field 'mTvEstimateKm'", TextView.class);
    target.ll_grab = Utils.findRequiredViewAsType(source, R.id.ll_grab, "field 'll_grab'", LinearLayout.class);
    // Same pattern as the phone dial view. The local variable view is reused for each clickable
    // lookup, so the reference must be saved before the next findRequiredView overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_submission, "field 'mTvSubmission' and method 'onViewClicked'");
    target.mTvSubmission = Utils.castView(view, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
    submissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInvalidation = Utils.findRequiredViewAsType(source, R.id.tv_invalidation, "field 'mTvInvalidation'", TextView.class);
    target.mTvPickupDate = Utils.findRequiredViewAsType(source, R.id.tv_pickup_date, "field 'mTvPickupDate'", TextView.class);
    target.mTvRobbing = Utils.findRequiredViewAsType(source, R.id.tv_robbing, "field 'mTvRobbing'", TextView.class);
    target.mLinearRobbing = Utils.findRequiredViewAsType(source, R.id.linear_robbing, "field 'mLinearRobbing'", LinearLayout.class);
    target.mTvPublishNo = Utils.findRequiredViewAsType(source, R.id.tv_publish_no, "field 'mTvPublishNo'", TextView.class);
    target.ll_addr_name = Utils.findRequiredViewAsType(source, R.id.ll_addr_name, "field 'll_addr_name'", LinearLayout.class);
    target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
    target.mTvRobTips = Utils.findRequiredViewAsType(source, R.id.tv_rob_tips, "field 'mTvRobTips'", TextView.class);
    target.mTvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'mTvTotalTitle'", TextView.class);
    target.mTvSplitPrice = Utils.findRequiredViewAsType(source, R.id.tv_split_price, "field 'mTvSplitPrice'", TextView.class);
    target.mTvSingleCarWeight = Utils.findRequiredViewAsType(source, R.id.tv_single_car_weight, "field 'mTvSingleCarWeight'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mLinearRob = Utils.findRequiredViewAsType(source, R.id.linear_rob, "field 'mLinearRob'", LinearLayout.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    target.mLinearTextPrompt = Utils.findRequiredViewAsType(source, R.id.linear_text_prompt, "field 'mLinearTextPrompt'", LinearLayout.class);
    target.mGoodTypeName = Utils.findRequiredViewAsType(source, R.id.good_type_name, "field 'mGoodTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_see_map, "field 'mLinearSeeMap' and method 'onViewClicked'");
    target.mLinearSeeMap = Utils.castView(view, R.id.linear_see_map, "field 'mLinearSeeMap'", LinearLayout.class);
    seeMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleShipment = Utils.findRequiredViewAsType(source, R.id.tv_title_shipment, "field 'mTvTitleShipment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onViewClicked'");
    target.mImgShare = Utils.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // More plain field bindings, each failing the same way as above if its id is missing or has
    // the wrong class.
    target.tv_ding = Utils.findRequiredViewAsType(source, R.id.tv_ding, "field 'tv_ding'", TextView.class);
    target.tv_yufu = Utils.findRequiredViewAsType(source, R.id.tv_yufu, "field 'tv_yufu'", TextView.class);
    target.tv_plan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_zheng = Utils.findRequiredViewAsType(source, R.id.tv_zheng, "field 'tv_zheng'", TextView.class);
    target.tv_jiayou_tips = Utils.findRequiredViewAsType(source, R.id.tv_jiayou_tips, "field 'tv_jiayou_tips'", TextView.class);
    target.tv_yufu_tips = Utils.findRequiredViewAsType(source, R.id.tv_yufu_tips, "field 'tv_yufu_tips'", TextView.class);
    target.tvDingxiang = Utils.findRequiredViewAsType(source, R.id.tv_dingxiang, "field 'tvDingxiang'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The back view is bound for its click only. No activity field receives it, so backView is the
    // only reference the binding keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It first clears the activity's view fields so the activity stops
   * holding them. It then removes each listener so the views no longer reference the anonymous
   * listeners, which capture target.
   */
  @Override
  public void unbind() {
    ResourceAgentDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so that even if a later step throws, a repeat call still
    // reports the bindings as cleared rather than running again.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order. A field added to the
    // constructor needs a matching line here, or the activity keeps that view after unbinding.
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
    target.mTvFandanIime = null;
    target.mTvRemark = null;
    target.mLinearRemark = null;
    target.mTvBillSender = null;
    target.mIvPhoneDial = null;
    target.mTvGetOrderPlate = null;
    target.mTvStartPlate = null;
    target.mTvEndPlate = null;
    target.mTvEstimateKm = null;
    target.ll_grab = null;
    target.mTvSubmission = null;
    target.mTvShare = null;
    target.mTvInvalidation = null;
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
    target.mTvPrompt = null;
    target.mLinearTextPrompt = null;
    target.mGoodTypeName = null;
    target.mLinearSeeMap = null;
    target.mTvTitleShipment = null;
    target.mImgShare = null;
    target.tv_ding = null;
    target.tv_yufu = null;
    target.tv_plan = null;
    target.tv_fee = null;
    target.tv_zheng = null;
    target.tv_jiayou_tips = null;
    target.tv_yufu_tips = null;
    target.tvDingxiang = null;
    target.tvPriceUnit = null;
    target.llContent = null;
    target.llEmpty = null;

    // Setting the listener to null drops the anonymous DebouncingOnClickListener, whose captured
    // target would otherwise still link the view to the activity. The saved reference is then
    // nulled as well.
    phoneDialView.setOnClickListener(null);
    phoneDialView = null;
    submissionView.setOnClickListener(null);
    submissionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    seeMapView.setOnClickListener(null);
    seeMapView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    // The back view gets the same listener removal even though it never had an activity field to
    // clear above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
