/*
 * Wires the views of one activity's screen to that activity's fields and click handling, and later
 * undoes that wiring. Construction walks the given view hierarchy in a fixed order: each resource
 * id is looked up, cast to the widget type the activity field expects, and stored on the activity.
 * Clickable views also get a debounced listener that forwards every click to the activity's single
 * onClick(View). The binding keeps its own reference to each clickable view. That lets unbind()
 * later detach the listeners, after it has nulled every activity field, and it may run only once.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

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
 * Holds the bound activity plus one stored reference per clickable view. It is created once per
 * view hierarchy and released through the Unbinder contract. A caller that never calls unbind()
 * leaves the listeners attached, and so those listeners still reach the activity.
 */
public class JDispatchListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(). A null value is what marks the binding as
   * already released, so unbind() checks it before doing anything else.
   */
  private JDispatchListDetailActivity target;

  /**
   * This field and the following twenty-seven View fields exist only so unbind() can remove the
   * click listeners installed in the constructor. They are never read anywhere else. Each one is
   * assigned immediately before its view's listener is set.
   */
  private View ivBackView;

  private View tvShowAllMapView;

  private View tvOfferView;

  private View llCancelOrderView;

  private View tvEnsureOrderView;

  private View tvJchakanbangdanView;

  private View tvChakanhuidan1View;

  private View tvShangchuanhuidanAginView;

  private View tvEnsureOrder20View;

  private View tvEnsureOrder30View;

  private View ivBillSenderView;

  private View ivBillTakerView;

  private View ivSenderView;

  private View ivReceiverView;

  private View tvShangchuanhuidanView;

  private View tvChakanhuidan2JView;

  private View llFenrunXiugaiView;

  private View tvShangchuanhuidan20View;

  private View tvShangchuanhuidan30View;

  private View llXiugaijiageView;

  private View tvYunshuxieyiView;

  private View tvWeightChangeView;

  private View llStatus08View;

  private View tvChexiaoView;

  private View tvViewdetailView;

  private View tvYuanfaView;

  /**
   * Unlike most fields in this list, this view has no matching field on the activity. This binding
   * reference is therefore the only handle left for detaching its listener.
   */
  private View ivDriverPhoneView;

  private View tvChakanhuidan3View;

  /**
   * Binds against the activity's whole window by using the decor view as the search root. The
   * content view must already be set when this runs; otherwise the ids are not in the hierarchy
   * and the first required lookup throws.
   */
  public JDispatchListDetailActivity_ViewBinding(JDispatchListDetailActivity target) {
    // Delegates to the two-argument constructor. Every lookup therefore searches beneath the decor
    // view, including views that setContentView placed there.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup in the order written below. If any id is missing or any cast fails, an
   * IllegalStateException escapes the constructor. Fields assigned before that point stay set on
   * the activity, but the caller never receives a binding to unbind.
   */
  public JDispatchListDetailActivity_ViewBinding(JDispatchListDetailActivity target, View source) {
    // Stored so unbind() can reach the activity later. The click listeners below do not read this
    // field: they capture the constructor parameter.
    this.target = target;

    // Reused for each clickable view. The same object is cast for the activity field, saved for
    // unbind(), and given a listener, so all three steps refer to one view instance.
    View view;
    // findRequiredView throws an IllegalStateException when the id is absent from the source
    // hierarchy. The message includes this description, which names both the field and the click
    // method that needed the view, so a layout edit that drops the id reports exactly what broke.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout element is a different widget type. The activity field therefore never receives a
    // mistyped view.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept here only so unbind() can later call setOnClickListener(null) on this exact view.
    ivBackView = view;
    // DebouncingOnClickListener uses a single enabled flag shared by all its instances. While one
    // click is being handled, further clicks on any debounced view are dropped until the flag is
    // re-enabled on the next main-thread pass. This stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding forwards to this same onClick(View), so the
        // activity must tell the sources apart by the view passed in. The anonymous listener
        // captures the constructor parameter, not this.target, which is why unbind() must also
        // remove the listeners.
        target.onClick(p0);
      }
    });
    // For views that only display data, findRequiredViewAsType performs the lookup and the cast in
    // one call. No binding-side reference is kept, because there is no listener to detach later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatusDis = Utils.findRequiredViewAsType(source, R.id.tv_status_dis, "field 'mTvStatusDis'", TextView.class);
    target.mTvDiaodudanNum = Utils.findRequiredViewAsType(source, R.id.tv_diaodudan_num, "field 'mTvDiaodudanNum'", TextView.class);
    target.tv_huoyuandan_num = Utils.findRequiredViewAsType(source, R.id.tv_huoyuandan_num, "field 'tv_huoyuandan_num'", TextView.class);
    // Same pattern as the back view, with a TextView cast. If the layout element with this id is
    // not a TextView or a subclass of it, construction fails here.
    view = Utils.findRequiredView(source, R.id.tv_show_all_map, "field 'mTvShowAllMap' and method 'onClick'");
    target.mTvShowAllMap = Utils.castView(view, R.id.tv_show_all_map, "field 'mTvShowAllMap'", TextView.class);
    tvShowAllMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Starts a run of display-only TextView bindings. A layout change that swaps any of these ids
    // to a non-TextView widget will throw at the matching line during construction.
    target.mTvOrderPlate = Utils.findRequiredViewAsType(source, R.id.tv_order_plate, "field 'mTvOrderPlate'", TextView.class);
    target.mTvStartPlate = Utils.findRequiredViewAsType(source, R.id.tv_start_plate, "field 'mTvStartPlate'", TextView.class);
    target.mTvEndPlate = Utils.findRequiredViewAsType(source, R.id.tv_end_plate, "field 'mTvEndPlate'", TextView.class);
    target.mTvGoodsTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_desc, "field 'mTvGoodsTypeDesc'", TextView.class);
    target.mTvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'mTvQty'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvPlanDate = Utils.findRequiredViewAsType(source, R.id.tv_plan_date, "field 'mTvPlanDate'", TextView.class);
    target.mTvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'mTvBillTime'", TextView.class);
    target.mTvPickupDate = Utils.findRequiredViewAsType(source, R.id.tv_pickup_date, "field 'mTvPickupDate'", TextView.class);
    // Despite the field name, the cast here is to TextView, so the layout element with this id
    // must be a TextView or a subclass of one.
    target.mDeliveryList = Utils.findRequiredViewAsType(source, R.id.delivery_list, "field 'mDeliveryList'", TextView.class);
    target.mTvBillSender = Utils.findRequiredViewAsType(source, R.id.tv_bill_sender, "field 'mTvBillSender'", TextView.class);
    target.mTvBillTaker = Utils.findRequiredViewAsType(source, R.id.tv_bill_taker, "field 'mTvBillTaker'", TextView.class);
    target.mTvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'mTvSender'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    // Clickable TextView bound with the same three-step pattern: cast to the field type, store for
    // unbind(), then attach a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_offer, "field 'mTvOffer' and method 'onClick'");
    target.mTvOffer = Utils.castView(view, R.id.tv_offer, "field 'mTvOffer'", TextView.class);
    tvOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole LinearLayout is registered for clicks, not a child inside it. The View passed to
    // onClick is therefore the layout itself, and the activity's handler must match on this
    // container's id.
    view = Utils.findRequiredView(source, R.id.ll_cancel_order, "field 'll_cancel_order' and method 'onClick'");
    target.ll_cancel_order = Utils.castView(view, R.id.ll_cancel_order, "field 'll_cancel_order'", LinearLayout.class);
    llCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A separate clickable view from the _20 and _30 variants bound further down. Each one has its
    // own id and stored reference, but all three end in the same onClick method.
    view = Utils.findRequiredView(source, R.id.tv_ensure_order, "field 'mTvEnsureOrder' and method 'onClick'");
    target.mTvEnsureOrder = Utils.castView(view, R.id.tv_ensure_order, "field 'mTvEnsureOrder'", TextView.class);
    tvEnsureOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container bound without a listener. The activity only holds it in a field, for example to
    // change its visibility; this binding does nothing else with it.
    target.mLlStatus10 = Utils.findRequiredViewAsType(source, R.id.ll_status_10, "field 'mLlStatus10'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_Jchakanbangdan, "field 'tv_Jchakanbangdan' and method 'onClick'");
    target.tv_Jchakanbangdan = Utils.castView(view, R.id.tv_Jchakanbangdan, "field 'tv_Jchakanbangdan'", TextView.class);
    tvJchakanbangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clickable TextView whose listener is stored in tvChakanhuidan1View. A different view with
    // the id tv_chakanhuidan_3 is bound near the end without an activity field.
    view = Utils.findRequiredView(source, R.id.tv_chakanhuidan_1, "field 'tv_chakanhuidan_1' and method 'onClick'");
    target.tv_chakanhuidan_1 = Utils.castView(view, R.id.tv_chakanhuidan_1, "field 'tv_chakanhuidan_1'", TextView.class);
    tvChakanhuidan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two containers are looked up one after the other, and a third follows shortly after. Each
    // requires a distinct id, and a missing one stops construction at that line.
    target.mLlStatus90_1 = Utils.findRequiredViewAsType(source, R.id.ll_status_90_1, "field 'mLlStatus90_1'", LinearLayout.class);
    target.mLlStatus90_2 = Utils.findRequiredViewAsType(source, R.id.ll_status_90_2, "field 'mLlStatus90_2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shangchuanhuidan_agin, "field 'tv_shangchuanhuidan_agin' and method 'onClick'");
    target.tv_shangchuanhuidan_agin = Utils.castView(view, R.id.tv_shangchuanhuidan_agin, "field 'tv_shangchuanhuidan_agin'", TextView.class);
    tvShangchuanhuidanAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlStatus90_3 = Utils.findRequiredViewAsType(source, R.id.ll_status_90_3, "field 'mLlStatus90_3'", LinearLayout.class);
    // Bound exactly like mTvEnsureOrder but under its own id, so the activity's onClick receives a
    // different View for each of these buttons.
    view = Utils.findRequiredView(source, R.id.tv_ensure_order_20, "field 'mTvEnsureOrder20' and method 'onClick'");
    target.mTvEnsureOrder20 = Utils.castView(view, R.id.tv_ensure_order_20, "field 'mTvEnsureOrder20'", TextView.class);
    tvEnsureOrder20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlStatus20 = Utils.findRequiredViewAsType(source, R.id.ll_status_20, "field 'mLlStatus20'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure_order_30, "field 'mTvEnsureOrder30' and method 'onClick'");
    target.mTvEnsureOrder30 = Utils.castView(view, R.id.tv_ensure_order_30, "field 'mTvEnsureOrder30'", TextView.class);
    tvEnsureOrder30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlStatus30 = Utils.findRequiredViewAsType(source, R.id.ll_status_30, "field 'mLlStatus30'", LinearLayout.class);
    // Begins the step-indicator group of images, connector views and labels. None of them is
    // clickable here; all are stored on the activity for display updates.
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.iv_step1, "field 'ivStep1'", ImageView.class);
    // findRequiredView is used without a cast, so any widget type is accepted for this id. The
    // assignment compiles only if the activity declares this field as a View.
    target.viewLineStep1 = Utils.findRequiredView(source, R.id.view_line_step1, "field 'viewLineStep1'");
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'ivStep2'", ImageView.class);
    target.viewLineStep2 = Utils.findRequiredView(source, R.id.view_line_step2, "field 'viewLineStep2'");
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.iv_step3, "field 'ivStep3'", ImageView.class);
    target.tvStep1Qudan = Utils.findRequiredViewAsType(source, R.id.tv_step1_qudan, "field 'tvStep1Qudan'", TextView.class);
    target.ivDuihaoStep1 = Utils.findRequiredViewAsType(source, R.id.iv_duihao_step1, "field 'ivDuihaoStep1'", ImageView.class);
    target.tvStep2Zhuanghuo = Utils.findRequiredViewAsType(source, R.id.tv_step2_zhuanghuo, "field 'tvStep2Zhuanghuo'", TextView.class);
    target.ivDuihaoStep2 = Utils.findRequiredViewAsType(source, R.id.iv_duihao_step2, "field 'ivDuihaoStep2'", ImageView.class);
    target.tvStep3Songda = Utils.findRequiredViewAsType(source, R.id.tv_step3_songda, "field 'tvStep3Songda'", TextView.class);
    target.ivDuihaoStep3 = Utils.findRequiredViewAsType(source, R.id.iv_duihao_step3, "field 'ivDuihaoStep3'", ImageView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvTruckNum = Utils.findRequiredViewAsType(source, R.id.tv_truck_num, "field 'tvTruckNum'", TextView.class);
    // Despite the iv prefix, this element is cast to LinearLayout, so the layout must place a
    // LinearLayout (or a subclass) under this id. Any other widget type throws at construction.
    view = Utils.findRequiredView(source, R.id.iv_bill_sender, "field 'ivBillSender' and method 'onClick'");
    target.ivBillSender = Utils.castView(view, R.id.iv_bill_sender, "field 'ivBillSender'", LinearLayout.class);
    ivBillSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bill_taker, "field 'ivBillTaker' and method 'onClick'");
    target.ivBillTaker = Utils.castView(view, R.id.iv_bill_taker, "field 'ivBillTaker'", LinearLayout.class);
    ivBillTakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sender, "field 'ivSender' and method 'onClick'");
    target.ivSender = Utils.castView(view, R.id.iv_sender, "field 'ivSender'", LinearLayout.class);
    ivSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_receiver, "field 'ivReceiver' and method 'onClick'");
    target.ivReceiver = Utils.castView(view, R.id.iv_receiver, "field 'ivReceiver'", LinearLayout.class);
    ivReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clickable TextView. Its stored reference tvShangchuanhuidanView is distinct from the _agin,
    // _20 and _30 views, which use their own ids and fields.
    view = Utils.findRequiredView(source, R.id.tv_shangchuanhuidan, "field 'tvShangchuanhuidan' and method 'onClick'");
    target.tvShangchuanhuidan = Utils.castView(view, R.id.tv_shangchuanhuidan, "field 'tvShangchuanhuidan'", TextView.class);
    tvShangchuanhuidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only pair bound with findRequiredViewAsType, so no listener or stored reference goes
    // with either view.
    target.tvShoufeifenrunNum = Utils.findRequiredViewAsType(source, R.id.tv_shoufeifenrun_num, "field 'tvShoufeifenrunNum'", TextView.class);
    target.tvShoufeifenrunType = Utils.findRequiredViewAsType(source, R.id.tv_shoufeifenrun_type, "field 'tvShoufeifenrunType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chakanhuidan_2_j, "field 'tv_chakanhuidan_2_j' and method 'onClick'");
    target.tv_chakanhuidan_2_j = Utils.castView(view, R.id.tv_chakanhuidan_2_j, "field 'tv_chakanhuidan_2_j'", TextView.class);
    tvChakanhuidan2JView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clickable view assigned to the activity without castView, so the activity field must be
    // typed View. The same object is also stored in llFenrunXiugaiView for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_fenrun_xiugai, "field 'll_fenrun_xiugai' and method 'onClick'");
    target.ll_fenrun_xiugai = view;
    llFenrunXiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // An uncast lookup again: the id must be present, but its widget type is not checked.
    target.ll_fenrunfangshi = Utils.findRequiredView(source, R.id.ll_fenrunfangshi, "field 'll_fenrunfangshi'");
    target.tv_tidanhao = Utils.findRequiredViewAsType(source, R.id.tv_tidanhao, "field 'tv_tidanhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shangchuanhuidan_20, "field 'tv_shangchuanhuidan_20' and method 'onClick'");
    target.tv_shangchuanhuidan_20 = Utils.castView(view, R.id.tv_shangchuanhuidan_20, "field 'tv_shangchuanhuidan_20'", TextView.class);
    tvShangchuanhuidan20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangchuanhuidan_30, "field 'tv_shangchuanhuidan_30' and method 'onClick'");
    target.tv_shangchuanhuidan_30 = Utils.castView(view, R.id.tv_shangchuanhuidan_30, "field 'tv_shangchuanhuidan_30'", TextView.class);
    tvShangchuanhuidan30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container and the text view inside it are bound separately. The container is an uncast
    // View, while the text is checked against TextView.
    target.ll_beizhu = Utils.findRequiredView(source, R.id.ll_beizhu, "field 'll_beizhu'");
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    // Starts the card-details group. The container is cast to LinearLayout and the three text
    // fields to TextView; a wrong widget type at any of these ids throws.
    target.ll_bankcard_moren = Utils.findRequiredViewAsType(source, R.id.ll_bankcard_moren, "field 'll_bankcard_moren'", LinearLayout.class);
    target.tv_bankcard_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_bankName, "field 'tv_bankcard_bankName'", TextView.class);
    target.tv_bankcard_name = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_name, "field 'tv_bankcard_name'", TextView.class);
    target.tv_bankcard_num = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_num, "field 'tv_bankcard_num'", TextView.class);
    // A second card-details group under _yufu ids, bound the same way as the group above. The two
    // groups share no view objects.
    target.ll_yufu = Utils.findRequiredViewAsType(source, R.id.ll_yufu, "field 'll_yufu'", LinearLayout.class);
    target.tv_price_yufu = Utils.findRequiredViewAsType(source, R.id.tv_price_yufu, "field 'tv_price_yufu'", TextView.class);
    target.tv_yufu_status = Utils.findRequiredViewAsType(source, R.id.tv_yufu_status, "field 'tv_yufu_status'", TextView.class);
    target.tv_bankcard_bankName_yufu = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_bankName_yufu, "field 'tv_bankcard_bankName_yufu'", TextView.class);
    target.tv_bankcard_num_yufu = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_num_yufu, "field 'tv_bankcard_num_yufu'", TextView.class);
    target.tv_bankcard_name_yufu = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_name_yufu, "field 'tv_bankcard_name_yufu'", TextView.class);
    // Clickable container, cast to LinearLayout and stored in llXiugaijiageView, so unbind() can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_xiugaijiage, "field 'll_xiugaijiage' and method 'onClick'");
    target.ll_xiugaijiage = Utils.castView(view, R.id.ll_xiugaijiage, "field 'll_xiugaijiage'", LinearLayout.class);
    llXiugaijiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.ll_debang_baojia = Utils.findRequiredViewAsType(source, R.id.ll_debang_baojia, "field 'll_debang_baojia'", LinearLayout.class);
    target.tv_xiugaijiage = Utils.findRequiredViewAsType(source, R.id.tv_xiugaijiage, "field 'tv_xiugaijiage'", TextView.class);
    // The field and id both use the spelling "pirce". Renaming only one side breaks either
    // compilation or the id lookup.
    target.et_pirce_debang = Utils.findRequiredViewAsType(source, R.id.et_pirce_debang, "field 'et_pirce_debang'", EditText.class);
    target.tv_weight_danwei = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei, "field 'tv_weight_danwei'", TextView.class);
    target.ll_price_baoche = Utils.findRequiredViewAsType(source, R.id.ll_price_baoche, "field 'll_price_baoche'", LinearLayout.class);
    target.tv_weight_danwei_baoche = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei_baoche, "field 'tv_weight_danwei_baoche'", TextView.class);
    target.tv_price_baoche = Utils.findRequiredViewAsType(source, R.id.tv_price_baoche, "field 'tv_price_baoche'", TextView.class);
    target.tv_weight_baoche = Utils.findRequiredViewAsType(source, R.id.tv_weight_baoche, "field 'tv_weight_baoche'", TextView.class);
    // Clickable TextView using the same store-then-listen sequence as the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_yunshuxieyi, "field 'tv_yunshuxieyi' and method 'onClick'");
    target.tv_yunshuxieyi = Utils.castView(view, R.id.tv_yunshuxieyi, "field 'tv_yunshuxieyi'", TextView.class);
    tvYunshuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_jihua = Utils.findRequiredViewAsType(source, R.id.tv_jihua, "field 'tv_jihua'", TextView.class);
    target.ll_weight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'll_weight'", LinearLayout.class);
    target.ll_weight_zhuangche = Utils.findRequiredViewAsType(source, R.id.ll_weight_zhuangche, "field 'll_weight_zhuangche'", LinearLayout.class);
    // EditText bindings are cast to EditText. A plain TextView in the layout under this id would
    // fail the cast even though EditText itself extends TextView.
    target.et_weight_zhuangche = Utils.findRequiredViewAsType(source, R.id.et_weight_zhuangche, "field 'et_weight_zhuangche'", EditText.class);
    target.tv_weight_danwei_zhuangche = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei_zhuangche, "field 'tv_weight_danwei_zhuangche'", TextView.class);
    // Clickable TextView whose listener reference is kept in tvWeightChangeView.
    view = Utils.findRequiredView(source, R.id.tv_weight_change, "field 'tv_weight_change' and method 'onClick'");
    target.tv_weight_change = Utils.castView(view, R.id.tv_weight_change, "field 'tv_weight_change'", TextView.class);
    tvWeightChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two uncast container lookups are followed by two EditText lookups. Only the EditText ids are
    // type-checked.
    target.ll_weight_shouhuo = Utils.findRequiredView(source, R.id.ll_weight_shouhuo, "field 'll_weight_shouhuo'");
    target.ll_cheshu = Utils.findRequiredView(source, R.id.ll_cheshu, "field 'll_cheshu'");
    target.et_weight_shouhuo = Utils.findRequiredViewAsType(source, R.id.et_weight_shouhuo, "field 'et_weight_shouhuo'", EditText.class);
    target.et_cheshu = Utils.findRequiredViewAsType(source, R.id.et_cheshu, "field 'et_cheshu'", EditText.class);
    target.tv_weight_danwei_shuohuo = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei_shuohuo, "field 'tv_weight_danwei_shuohuo'", TextView.class);
    target.tv_jiacha = Utils.findRequiredViewAsType(source, R.id.tv_jiacha, "field 'tv_jiacha'", TextView.class);
    target.tv_chajia2 = Utils.findRequiredViewAsType(source, R.id.tv_chajia2, "field 'tv_chajia2'", TextView.class);
    // Another pair of uncast container lookups. Any widget type is accepted under these two ids.
    target.ll_chajia = Utils.findRequiredView(source, R.id.ll_chajia, "field 'll_chajia'");
    target.ll_picc = Utils.findRequiredView(source, R.id.ll_picc, "field 'll_picc'");
    target.tv_picc_money = Utils.findRequiredViewAsType(source, R.id.tv_picc_money, "field 'tv_picc_money'", TextView.class);
    // Clickable container cast to LinearLayout, routed to onClick like every other clickable view
    // in this binding.
    view = Utils.findRequiredView(source, R.id.ll_status_08, "field 'll_status_08' and method 'onClick'");
    target.ll_status_08 = Utils.castView(view, R.id.ll_status_08, "field 'll_status_08'", LinearLayout.class);
    llStatus08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_danjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", TextView.class);
    // Clickable TextView stored in tvChexiaoView for unbind().
    view = Utils.findRequiredView(source, R.id.tv_chexiao, "field 'tv_chexiao' and method 'onClick'");
    target.tv_chexiao = Utils.castView(view, R.id.tv_chexiao, "field 'tv_chexiao'", TextView.class);
    tvChexiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Starts a block of display-only TextViews and one LinearLayout container, all bound without
    // listeners.
    target.tv_ywdh = Utils.findRequiredViewAsType(source, R.id.tv_ywdh, "field 'tv_ywdh'", TextView.class);
    target.tv_cm = Utils.findRequiredViewAsType(source, R.id.tv_cm, "field 'tv_cm'", TextView.class);
    target.tv_xhld = Utils.findRequiredViewAsType(source, R.id.tv_xhld, "field 'tv_xhld'", TextView.class);
    target.tv_ksmc = Utils.findRequiredViewAsType(source, R.id.tv_ksmc, "field 'tv_ksmc'", TextView.class);
    target.ll_caigou = Utils.findRequiredViewAsType(source, R.id.ll_caigou, "field 'll_caigou'", LinearLayout.class);
    // Clickable TextView stored in tvViewdetailView for unbind().
    view = Utils.findRequiredView(source, R.id.tv_viewdetail, "field 'tv_viewdetail' and method 'onClick'");
    target.tv_viewdetail = Utils.castView(view, R.id.tv_viewdetail, "field 'tv_viewdetail'", TextView.class);
    tvViewdetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Starts a run of display-only text views followed by their LinearLayout containers. Each id
    // is required, so every one of them must exist in the layout.
    target.tv_jz = Utils.findRequiredViewAsType(source, R.id.tv_jz, "field 'tv_jz'", TextView.class);
    target.tv_mz = Utils.findRequiredViewAsType(source, R.id.tv_mz, "field 'tv_mz'", TextView.class);
    target.tv_pz = Utils.findRequiredViewAsType(source, R.id.tv_pz, "field 'tv_pz'", TextView.class);
    target.tv_cllx = Utils.findRequiredViewAsType(source, R.id.tv_cllx, "field 'tv_cllx'", TextView.class);
    target.tv_YuanFa_confirm = Utils.findRequiredViewAsType(source, R.id.tv_YuanFa_confirm, "field 'tv_YuanFa_confirm'", TextView.class);
    target.tv_sbdh = Utils.findRequiredViewAsType(source, R.id.tv_sbdh, "field 'tv_sbdh'", TextView.class);
    target.ll_YuanFa = Utils.findRequiredViewAsType(source, R.id.ll_YuanFa, "field 'll_YuanFa'", LinearLayout.class);
    target.ll_sbdh = Utils.findRequiredViewAsType(source, R.id.ll_sbdh, "field 'll_sbdh'", LinearLayout.class);
    target.ll_pz = Utils.findRequiredViewAsType(source, R.id.ll_pz, "field 'll_pz'", LinearLayout.class);
    target.ll_jz = Utils.findRequiredViewAsType(source, R.id.ll_jz, "field 'll_jz'", LinearLayout.class);
    target.ll_mz = Utils.findRequiredViewAsType(source, R.id.ll_mz, "field 'll_mz'", LinearLayout.class);
    target.ll_cllx = Utils.findRequiredViewAsType(source, R.id.ll_cllx, "field 'll_cllx'", LinearLayout.class);
    // Clickable TextView. Its id differs from tv_YuanFa_confirm and ll_YuanFa above, which are
    // bound without listeners.
    view = Utils.findRequiredView(source, R.id.tv_yuanfa, "field 'tv_yuanfa' and method 'onClick'");
    target.tv_yuanfa = Utils.castView(view, R.id.tv_yuanfa, "field 'tv_yuanfa'", TextView.class);
    tvYuanfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the click method: this view is never assigned to an activity
    // field. It must still exist, or construction throws here, and the reference is kept only in
    // ivDriverPhoneView.
    view = Utils.findRequiredView(source, R.id.iv_driver_phone, "method 'onClick'");
    ivDriverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as the previous view: it is required and given a listener, but the activity holds no
    // field for it, so tvChakanhuidan3View is its only handle.
    view = Utils.findRequiredView(source, R.id.tv_chakanhuidan_3, "method 'onClick'");
    tvChakanhuidan3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the binding. It may be called only once, after which neither the activity fields nor
   * the listeners tie the views to the activity.
   */
  @Override
  public void unbind() {
    // A local copy lets the code clear this.target right away while still reaching the activity's
    // fields below.
    JDispatchListDetailActivity target = this.target;
    // A second call finds target already null and throws before touching any field. A double
    // unbind therefore fails loudly instead of calling setOnClickListener on the nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling starts. If a later step failed, a retry would still throw
    // instead of running again on a half-released binding.
    this.target = null;

    // Nulls every activity field this binding assigned. After this point, any activity code that
    // still reads one of these fields gets null, so such access must not happen after unbind().
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvStatusDis = null;
    target.mTvDiaodudanNum = null;
    target.tv_huoyuandan_num = null;
    target.mTvShowAllMap = null;
    target.mTvOrderPlate = null;
    target.mTvStartPlate = null;
    target.mTvEndPlate = null;
    target.mTvGoodsTypeDesc = null;
    target.mTvQty = null;
    target.mTvPrice = null;
    target.mTvAmount = null;
    target.mTvPlanDate = null;
    target.mTvBillTime = null;
    target.mTvPickupDate = null;
    target.mDeliveryList = null;
    target.mTvBillSender = null;
    target.mTvBillTaker = null;
    target.mTvSender = null;
    target.mTvReceiver = null;
    target.mTvOffer = null;
    target.ll_cancel_order = null;
    target.mTvEnsureOrder = null;
    target.mLlStatus10 = null;
    target.tv_Jchakanbangdan = null;
    target.tv_chakanhuidan_1 = null;
    target.mLlStatus90_1 = null;
    target.mLlStatus90_2 = null;
    target.tv_shangchuanhuidan_agin = null;
    target.mLlStatus90_3 = null;
    target.mTvEnsureOrder20 = null;
    target.mLlStatus20 = null;
    target.mTvEnsureOrder30 = null;
    target.mLlStatus30 = null;
    target.ivStep1 = null;
    target.viewLineStep1 = null;
    target.ivStep2 = null;
    target.viewLineStep2 = null;
    target.ivStep3 = null;
    target.tvStep1Qudan = null;
    target.ivDuihaoStep1 = null;
    target.tvStep2Zhuanghuo = null;
    target.ivDuihaoStep2 = null;
    target.tvStep3Songda = null;
    target.ivDuihaoStep3 = null;
    target.tvDriver = null;
    target.tvTruckNum = null;
    target.ivBillSender = null;
    target.ivBillTaker = null;
    target.ivSender = null;
    target.ivReceiver = null;
    target.tvShangchuanhuidan = null;
    target.tvShoufeifenrunNum = null;
    target.tvShoufeifenrunType = null;
    target.tv_chakanhuidan_2_j = null;
    target.ll_fenrun_xiugai = null;
    target.ll_fenrunfangshi = null;
    target.tv_tidanhao = null;
    target.tv_shangchuanhuidan_20 = null;
    target.tv_shangchuanhuidan_30 = null;
    target.ll_beizhu = null;
    target.tv_beizhu = null;
    target.ll_bankcard_moren = null;
    target.tv_bankcard_bankName = null;
    target.tv_bankcard_name = null;
    target.tv_bankcard_num = null;
    target.ll_yufu = null;
    target.tv_price_yufu = null;
    target.tv_yufu_status = null;
    target.tv_bankcard_bankName_yufu = null;
    target.tv_bankcard_num_yufu = null;
    target.tv_bankcard_name_yufu = null;
    target.ll_xiugaijiage = null;
    target.ll_price = null;
    target.ll_debang_baojia = null;
    target.tv_xiugaijiage = null;
    target.et_pirce_debang = null;
    target.tv_weight_danwei = null;
    target.ll_price_baoche = null;
    target.tv_weight_danwei_baoche = null;
    target.tv_price_baoche = null;
    target.tv_weight_baoche = null;
    target.tv_yunshuxieyi = null;
    target.tv_jihua = null;
    target.ll_weight = null;
    target.ll_weight_zhuangche = null;
    target.et_weight_zhuangche = null;
    target.tv_weight_danwei_zhuangche = null;
    target.tv_weight_change = null;
    target.ll_weight_shouhuo = null;
    target.ll_cheshu = null;
    target.et_weight_shouhuo = null;
    target.et_cheshu = null;
    target.tv_weight_danwei_shuohuo = null;
    target.tv_jiacha = null;
    target.tv_chajia2 = null;
    target.ll_chajia = null;
    target.ll_picc = null;
    target.tv_picc_money = null;
    target.ll_status_08 = null;
    target.tv_danjia = null;
    target.tv_chexiao = null;
    target.tv_ywdh = null;
    target.tv_cm = null;
    target.tv_xhld = null;
    target.tv_ksmc = null;
    target.ll_caigou = null;
    target.tv_viewdetail = null;
    target.tv_jz = null;
    target.tv_mz = null;
    target.tv_pz = null;
    target.tv_cllx = null;
    target.tv_YuanFa_confirm = null;
    target.tv_sbdh = null;
    target.ll_YuanFa = null;
    target.ll_sbdh = null;
    target.ll_pz = null;
    target.ll_jz = null;
    target.ll_mz = null;
    target.ll_cllx = null;
    target.tv_yuanfa = null;

    // Each listener captured the activity, so detaching it breaks the path from a view back to the
    // activity. The reference is then dropped, and after that these views are not reachable
    // through this binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShowAllMapView.setOnClickListener(null);
    tvShowAllMapView = null;
    tvOfferView.setOnClickListener(null);
    tvOfferView = null;
    llCancelOrderView.setOnClickListener(null);
    llCancelOrderView = null;
    tvEnsureOrderView.setOnClickListener(null);
    tvEnsureOrderView = null;
    tvJchakanbangdanView.setOnClickListener(null);
    tvJchakanbangdanView = null;
    tvChakanhuidan1View.setOnClickListener(null);
    tvChakanhuidan1View = null;
    tvShangchuanhuidanAginView.setOnClickListener(null);
    tvShangchuanhuidanAginView = null;
    tvEnsureOrder20View.setOnClickListener(null);
    tvEnsureOrder20View = null;
    tvEnsureOrder30View.setOnClickListener(null);
    tvEnsureOrder30View = null;
    ivBillSenderView.setOnClickListener(null);
    ivBillSenderView = null;
    ivBillTakerView.setOnClickListener(null);
    ivBillTakerView = null;
    ivSenderView.setOnClickListener(null);
    ivSenderView = null;
    ivReceiverView.setOnClickListener(null);
    ivReceiverView = null;
    tvShangchuanhuidanView.setOnClickListener(null);
    tvShangchuanhuidanView = null;
    tvChakanhuidan2JView.setOnClickListener(null);
    tvChakanhuidan2JView = null;
    llFenrunXiugaiView.setOnClickListener(null);
    llFenrunXiugaiView = null;
    tvShangchuanhuidan20View.setOnClickListener(null);
    tvShangchuanhuidan20View = null;
    tvShangchuanhuidan30View.setOnClickListener(null);
    tvShangchuanhuidan30View = null;
    llXiugaijiageView.setOnClickListener(null);
    llXiugaijiageView = null;
    tvYunshuxieyiView.setOnClickListener(null);
    tvYunshuxieyiView = null;
    tvWeightChangeView.setOnClickListener(null);
    tvWeightChangeView = null;
    llStatus08View.setOnClickListener(null);
    llStatus08View = null;
    tvChexiaoView.setOnClickListener(null);
    tvChexiaoView = null;
    tvViewdetailView.setOnClickListener(null);
    tvViewdetailView = null;
    tvYuanfaView.setOnClickListener(null);
    tvYuanfaView = null;
    // The last two views have no activity fields, so detaching their listeners here is the only
    // cleanup they get.
    ivDriverPhoneView.setOnClickListener(null);
    ivDriverPhoneView = null;
    tvChakanhuidan3View.setOnClickListener(null);
    tvChakanhuidan3View = null;
  }
}
