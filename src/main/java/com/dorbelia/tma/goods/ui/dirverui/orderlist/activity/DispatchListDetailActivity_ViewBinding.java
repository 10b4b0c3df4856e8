/*
 * Connects a DispatchListDetailActivity to the views in its layout and wires up their taps. The
 * constructor looks up each view by resource id under a source view, casts it to the type the
 * activity field expects and stores it in that field. For views that react to taps it also
 * installs a debouncing listener that forwards to the activity's single onClick(View) method, and
 * keeps the view in a private field. unbind() reverses this: it nulls the activity's view fields,
 * detaches each listener it installed and drops its own references, and it may run only once per
 * binding. The constructor therefore has to run after the activity's content view exists, and
 * unbind() has to run before the views are discarded.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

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
 * Implements the library's Unbinder, so the activity can hold one object and later release every
 * view reference and listener with a single unbind() call. Each activity field is written directly
 * from this class, so those fields must stay non-private. Their names and declared types must also
 * match the assignments below, or this class stops compiling. Adding, renaming or retyping a bound
 * field in the activity means editing both the lookup in the constructor and the matching null
 * assignment in unbind().
 */
public class DispatchListDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), which sets it to
   * null and then treats that null as the marker that the binding was already released.
   */
  private DispatchListDetailActivity target;

  /**
   * Each private View field from here down holds one view that received a click listener. It is
   * kept only so unbind() can remove that listener later; views bound without a listener have no
   * such field. The names follow the layout ids used in the lookup, e.g. ivBackView holds the view
   * found at R.id.iv_back.
   */
  private View ivBackView;

  private View tvQrCodeView;

  private View tvShowAllMapView;

  private View tvOfferView;

  private View llCancelOrderView;

  private View tvEnsureOrderView;

  private View tvChakanbangdanView;

  private View tvChakanhuidan1View;

  private View tvShangchuanhuidanAginView;

  private View tvEnsureOrder20View;

  private View tvEnsureOrder30View;

  private View tvRefreshView;

  private View tvChakanhuidan2View;

  private View tvShangchuanhuidan20View;

  private View tvShangchuanhuidan30View;

  /**
   * Holds the same reference the activity receives in tv_bohui_xiugai. That activity field is
   * assigned without a cast, so here and there it is just a View.
   */
  private View tvBohuiXiugaiView;

  private View tvEstimerCorrigerView;

  /**
   * etWeightZhuangcheView and etWeightShouhuoView hold editable text inputs rather than buttons.
   * They still get a click listener, so taps on them reach onClick like taps on any other
   * clickable view.
   */
  private View etWeightZhuangcheView;

  private View tvWeightChangeZhuangcheView;

  private View etWeightShouhuoView;

  private View tvWeightChangeShouhuoView;

  private View tvYunshuxieyiView;

  private View tvViewdetailView;

  private View tvXiugaiView;

  private View tvChangeZhuangchePicView;

  private View tvShouhuoChangeCheshuView;

  private View tvChangeShouhuoPicView;

  private View tvXiugaiTihuodanhaoView;

  private View tvChangeYinhangkaView;

  private View tvJoomlaView;

  /**
   * Like tvBohuiXiugaiView, this view reaches the activity uncast, as the plain View in
   * ll_status_xinxifei. The same reference lives in both places until unbind().
   */
  private View llStatusXinxifeiView;

  private View tvQuxiaopaiduiView;

  private View tvChakanhuidan3View;

  private View tvCexiaodingdanView;

  private View tvAddNotice2View;

  private View tvYyzkYyzkView;

  private View tvYyzkCxyyView;

  private View tvCndhView;

  /**
   * The fields from here down to tvQurenlingquView belong to click-only views. The activity has no
   * field for them, so this private field is the only reference the binding keeps, and unbind()
   * touches only their listener.
   */
  private View ivBillSenderView;

  private View ivBillTakerView;

  private View ivSenderView;

  private View ivReceiverView;

  private View tvShangchuanhuidanView;

  private View ivPhoneZhuangxiegongView;

  private View tvChakanyunfeiYufuView;

  private View tvPaiduiquhaoView;

  private View tvYichangshangbaoView;

  private View tvWeituoSeeView;

  private View tvQurenlingquView;

  /**
   * Binds against the activity's window decor view, so every id is searched across the whole
   * window. getWindow() must return a window whose content is already inflated, i.e. this must run
   * after setContentView. If called earlier, the first required id cannot be found and the
   * constructor throws.
   */
  public DispatchListDetailActivity_ViewBinding(DispatchListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups in one pass, top to bottom. If an id is missing, findRequiredView throws
   * IllegalStateException with a message that quotes the description string, for example "field
   * 'mIvBack' and method 'onClick'". If a view has the wrong class, castView or
   * findRequiredViewAsType throws as well. In either case, fields assigned before the failure stay
   * set on the activity, and no Unbinder is returned to release them.
   */
  public DispatchListDetailActivity_ViewBinding(DispatchListDetailActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every clickable view. Each one is fetched into it, cast into
    // the activity field, copied to its private field and given a listener before the next lookup
    // overwrites it. Nothing reads it after the constructor returns.
    View view;
    // Clickable views use two steps. findRequiredView returns an untyped View, so the same
    // reference can go both to castView for the typed activity field and to a private field for
    // removing the listener later. Display-only views skip the private field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures the constructor parameter target, not this.target. Nulling
    // this.target in unbind() therefore does not stop it from calling the activity, which is why
    // unbind() also sets each listener to null. The library's debouncing is shared by all such
    // listeners: after one debounced click, further clicks on any debounced view are ignored until
    // the re-enable step posted to the main thread runs. An accidental double tap thus fires
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same onClick(View) and passes the tapped
        // view. The activity can tell the sources apart only by that view's id or identity.
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which performs the lookup and the cast in one
    // call. No private reference is kept for them, because there is no listener to remove later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatusDis = Utils.findRequiredViewAsType(source, R.id.tv_status_dis, "field 'mTvStatusDis'", TextView.class);
    target.mTvDiaodudanNum = Utils.findRequiredViewAsType(source, R.id.tv_diaodudan_num, "field 'mTvDiaodudanNum'", TextView.class);
    // The order of the lookups carries no meaning the code depends on. Moving a block only changes
    // which missing or mistyped id gets reported first when the layout and this class disagree.
    view = Utils.findRequiredView(source, R.id.tv_qr_code, "field 'mTvQrCode' and method 'onClick'");
    target.mTvQrCode = Utils.castView(view, R.id.tv_qr_code, "field 'mTvQrCode'", TextView.class);
    tvQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound like mTvQrCode above: a TextView that both fills an activity field and forwards its
    // taps, with tvShowAllMapView kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_show_all_map, "field 'mTvShowAllMap' and method 'onClick'");
    target.mTvShowAllMap = Utils.castView(view, R.id.tv_show_all_map, "field 'mTvShowAllMap'", TextView.class);
    tvShowAllMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The run from mTvOrderPlate to mTvReceiver is bound as TextView. If the layout changes any of
    // these ids to another widget class, the cast fails here, when the screen is built, rather
    // than at the first use of the field.
    target.mTvOrderPlate = Utils.findRequiredViewAsType(source, R.id.tv_order_plate, "field 'mTvOrderPlate'", TextView.class);
    target.mTvStartPlate = Utils.findRequiredViewAsType(source, R.id.tv_start_plate, "field 'mTvStartPlate'", TextView.class);
    target.mTvEndPlate = Utils.findRequiredViewAsType(source, R.id.tv_end_plate, "field 'mTvEndPlate'", TextView.class);
    target.mTvGoodsTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_desc, "field 'mTvGoodsTypeDesc'", TextView.class);
    // tv_qty keeps the layout id's spelling as its field name, unlike the m-prefixed neighbors.
    // The description string carries the field name, so error messages show whichever spelling the
    // field uses.
    target.tv_qty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tv_qty'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvPlanDate = Utils.findRequiredViewAsType(source, R.id.tv_plan_date, "field 'mTvPlanDate'", TextView.class);
    target.mTvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'mTvBillTime'", TextView.class);
    target.mTvPickupDate = Utils.findRequiredViewAsType(source, R.id.tv_pickup_date, "field 'mTvPickupDate'", TextView.class);
    target.mDeliveryList = Utils.findRequiredViewAsType(source, R.id.delivery_list, "field 'mDeliveryList'", TextView.class);
    target.mTvBillSender = Utils.findRequiredViewAsType(source, R.id.tv_bill_sender, "field 'mTvBillSender'", TextView.class);
    target.mTvBillTaker = Utils.findRequiredViewAsType(source, R.id.tv_bill_taker, "field 'mTvBillTaker'", TextView.class);
    target.mTvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'mTvSender'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    // mTvOffer is the first clickable view after the run of display fields. Its listener is added
    // only after the cast succeeds, so a mistyped view never receives one.
    view = Utils.findRequiredView(source, R.id.tv_offer, "field 'mTvOffer' and method 'onClick'");
    target.mTvOffer = Utils.castView(view, R.id.tv_offer, "field 'mTvOffer'", TextView.class);
    tvOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_cancel_order is a LinearLayout, not a TextView, yet it is clickable, so the whole row is
    // the tap target. castView checks it against LinearLayout.class, and the layout must keep a
    // LinearLayout at this id.
    view = Utils.findRequiredView(source, R.id.ll_cancel_order, "field 'll_cancel_order' and method 'onClick'");
    target.ll_cancel_order = Utils.castView(view, R.id.ll_cancel_order, "field 'll_cancel_order'", LinearLayout.class);
    llCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_chexiaodingdan_time sits between two clickable blocks but gets no listener. It is only
    // filled into the activity and cleared again in unbind().
    target.tv_chexiaodingdan_time = Utils.findRequiredViewAsType(source, R.id.tv_chexiaodingdan_time, "field 'tv_chexiaodingdan_time'", TextView.class);
    // mTvEnsureOrder is bound like the other clickable TextViews. Its private field
    // tvEnsureOrderView is cleared separately from tvEnsureOrder20View and tvEnsureOrder30View
    // below.
    view = Utils.findRequiredView(source, R.id.tv_ensure_order, "field 'mTvEnsureOrder' and method 'onClick'");
    target.mTvEnsureOrder = Utils.castView(view, R.id.tv_ensure_order, "field 'mTvEnsureOrder'", TextView.class);
    tvEnsureOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mLlStatus10 is bound as a LinearLayout, as are mLlStatus20, mLlStatus30 and the three
    // ll_status_90 rows below. No listener is attached to these rows here.
    target.mLlStatus10 = Utils.findRequiredViewAsType(source, R.id.ll_status_10, "field 'mLlStatus10'", LinearLayout.class);
    // tv_chakanbangdan and tv_chakanhuidan_1 are consecutive clickable TextViews. Each gets its
    // own listener and private field, so each can be detached on its own.
    view = Utils.findRequiredView(source, R.id.tv_chakanbangdan, "field 'tv_chakanbangdan' and method 'onClick'");
    target.tv_chakanbangdan = Utils.castView(view, R.id.tv_chakanbangdan, "field 'tv_chakanbangdan'", TextView.class);
    tvChakanbangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chakanhuidan_1, "field 'tv_chakanhuidan_1' and method 'onClick'");
    target.tv_chakanhuidan_1 = Utils.castView(view, R.id.tv_chakanhuidan_1, "field 'tv_chakanhuidan_1'", TextView.class);
    tvChakanhuidan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mLlStatus90_1 and mLlStatus90_3 carry the m prefix while ll_status_90_2 does not. Each
    // description string matches its field name exactly, so exception messages name the field as
    // it is written in the activity.
    target.mLlStatus90_1 = Utils.findRequiredViewAsType(source, R.id.ll_status_90_1, "field 'mLlStatus90_1'", LinearLayout.class);
    target.ll_status_90_2 = Utils.findRequiredViewAsType(source, R.id.ll_status_90_2, "field 'll_status_90_2'", LinearLayout.class);
    // tv_shangchuanhuidan_agin is a separate view from tv_shangchuanhuidan, which is bound near
    // the end as click-only. Both share the same onClick.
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
    // Ids with numeric suffixes, such as tv_ensure_order_20 and tv_ensure_order_30, are views
    // separate from tv_ensure_order. Each has its own listener and private field, and all of them
    // route to the same onClick.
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
    // tv_paidui_num1 and tv_paidui_num2 are two distinct TextViews with no listeners; the bindings
    // only fill and later clear them.
    target.tv_paidui_num1 = Utils.findRequiredViewAsType(source, R.id.tv_paidui_num1, "field 'tv_paidui_num1'", TextView.class);
    target.tv_paidui_num2 = Utils.findRequiredViewAsType(source, R.id.tv_paidui_num2, "field 'tv_paidui_num2'", TextView.class);
    // tvRefresh uses camel case in the activity, unlike the nearby snake-case fields. The mapping
    // from id to field is spelled out in each call, so the field name need not match the id.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_paidui = Utils.findRequiredViewAsType(source, R.id.ll_paidui, "field 'll_paidui'", LinearLayout.class);
    // The step indicators from ivStep1 through ivDuihaoStep4 are looked up without listeners. They
    // are cleared in unbind() along with the other display fields.
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.iv_step1, "field 'ivStep1'", ImageView.class);
    // viewLineStep1, viewLineStep2 and viewLineStep3 are bound with findRequiredView and no cast,
    // so their activity fields are typed View. Any View subclass in the layout is accepted at
    // these ids.
    target.viewLineStep1 = Utils.findRequiredView(source, R.id.view_line_step1, "field 'viewLineStep1'");
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'ivStep2'", ImageView.class);
    target.viewLineStep2 = Utils.findRequiredView(source, R.id.view_line_step2, "field 'viewLineStep2'");
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.iv_step3, "field 'ivStep3'", ImageView.class);
    target.viewLineStep3 = Utils.findRequiredView(source, R.id.view_line_step3, "field 'viewLineStep3'");
    target.tvStep4 = Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'tvStep4'", TextView.class);
    target.tvStep1Time = Utils.findRequiredViewAsType(source, R.id.tv_step1_time, "field 'tvStep1Time'", TextView.class);
    target.ivDuihaoStep1 = Utils.findRequiredViewAsType(source, R.id.iv_duihao_step1, "field 'ivDuihaoStep1'", ImageView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvStep2Qudan = Utils.findRequiredViewAsType(source, R.id.tv_step2_qudan, "field 'tvStep2Qudan'", TextView.class);
    target.ivDuihaoStep2 = Utils.findRequiredViewAsType(source, R.id.iv_duihao_step2, "field 'ivDuihaoStep2'", ImageView.class);
    target.tvStep3Zhuanghuo = Utils.findRequiredViewAsType(source, R.id.tv_step3_zhuanghuo, "field 'tvStep3Zhuanghuo'", TextView.class);
    target.ivDuihaoStep3 = Utils.findRequiredViewAsType(source, R.id.iv_duihao_step3, "field 'ivDuihaoStep3'", ImageView.class);
    target.tvStep4Songda = Utils.findRequiredViewAsType(source, R.id.tv_step4_songda, "field 'tvStep4Songda'", TextView.class);
    target.ivDuihaoStep4 = Utils.findRequiredViewAsType(source, R.id.iv_duihao_step4, "field 'ivDuihaoStep4'", ImageView.class);
    // tv_chakanhuidan_2 is one of three numbered views (_1, _2, _3) that are bound separately.
    // Each keeps its own private field for removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_chakanhuidan_2, "field 'tv_chakanhuidan_2' and method 'onClick'");
    target.tv_chakanhuidan_2 = Utils.castView(view, R.id.tv_chakanhuidan_2, "field 'tv_chakanhuidan_2'", TextView.class);
    tvChakanhuidan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_yunfen_show is kept as a plain View, like ll_beizhu, ll_bohui and other container ids
    // fetched with findRequiredView. The activity field must be typed View, or a supertype of it,
    // for the assignment to compile.
    target.ll_yunfen_show = Utils.findRequiredView(source, R.id.ll_yunfen_show, "field 'll_yunfen_show'");
    target.tv_tidanhao = Utils.findRequiredViewAsType(source, R.id.tv_tidanhao, "field 'tv_tidanhao'", TextView.class);
    // tv_shangchuanhuidan_20 and tv_shangchuanhuidan_30 follow the same suffix pattern as the
    // ensure-order views. Each is a TextView with its own listener and its own private field.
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
    target.tv_huoyuandan_num = Utils.findRequiredViewAsType(source, R.id.tv_huoyuandan_num, "field 'tv_huoyuandan_num'", TextView.class);
    target.ll_beizhu = Utils.findRequiredView(source, R.id.ll_beizhu, "field 'll_beizhu'");
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.ll_bohui = Utils.findRequiredView(source, R.id.ll_bohui, "field 'll_bohui'");
    // tv_bohui_xiugai skips castView and assigns the found View unchanged. The activity field is
    // therefore View-typed, and any widget class in the layout passes without a check.
    view = Utils.findRequiredView(source, R.id.tv_bohui_xiugai, "field 'tv_bohui_xiugai' and method 'onClick'");
    target.tv_bohui_xiugai = view;
    tvBohuiXiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_estimer_time = Utils.findRequiredViewAsType(source, R.id.tv_estimer_time, "field 'tv_estimer_time'", TextView.class);
    // tv_estimer_corriger is clickable. tv_pay_corriger a few lines below is bound only for
    // display.
    view = Utils.findRequiredView(source, R.id.tv_estimer_corriger, "field 'tv_estimer_corriger' and method 'onClick'");
    target.tv_estimer_corriger = Utils.castView(view, R.id.tv_estimer_corriger, "field 'tv_estimer_corriger'", TextView.class);
    tvEstimerCorrigerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    // Display-only here, unlike tv_estimer_corriger above, which has a listener. No private field
    // is kept for it.
    target.tv_pay_corriger = Utils.findRequiredViewAsType(source, R.id.tv_pay_corriger, "field 'tv_pay_corriger'", TextView.class);
    target.tv_bohui = Utils.findRequiredViewAsType(source, R.id.tv_bohui, "field 'tv_bohui'", TextView.class);
    target.tv_weight_danwei = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei, "field 'tv_weight_danwei'", TextView.class);
    target.tv_danjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", TextView.class);
    // ll_price_baoche and ll_price are both cast to LinearLayout. The TextViews for unit, price
    // and weight between them are separate fields from tv_weight_danwei and tv_danjia above.
    target.ll_price_baoche = Utils.findRequiredViewAsType(source, R.id.ll_price_baoche, "field 'll_price_baoche'", LinearLayout.class);
    target.tv_weight_danwei_baoche = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei_baoche, "field 'tv_weight_danwei_baoche'", TextView.class);
    target.tv_price_baoche = Utils.findRequiredViewAsType(source, R.id.tv_price_baoche, "field 'tv_price_baoche'", TextView.class);
    target.tv_weight_baoche = Utils.findRequiredViewAsType(source, R.id.tv_weight_baoche, "field 'tv_weight_baoche'", TextView.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    // ll_zhuangxiegong is stored uncast as a View. tv_name_zhuangxiegong below is a TextView
    // inside the same part of the layout, per their ids.
    target.ll_zhuangxiegong = Utils.findRequiredView(source, R.id.ll_zhuangxiegong, "field 'll_zhuangxiegong'");
    target.tv_name_zhuangxiegong = Utils.findRequiredViewAsType(source, R.id.tv_name_zhuangxiegong, "field 'tv_name_zhuangxiegong'", TextView.class);
    target.tv_baofeng_yuzhuangche_weight = Utils.findRequiredViewAsType(source, R.id.tv_baofeng_yuzhuangche_weight, "field 'tv_baofeng_yuzhuangche_weight'", TextView.class);
    target.ll_weight_zhuangche = Utils.findRequiredViewAsType(source, R.id.ll_weight_zhuangche, "field 'll_weight_zhuangche'", LinearLayout.class);
    // et_weight_zhuangche is cast to EditText and also gets a click listener, so a tap on this
    // input is routed to onClick in addition to the EditText's own handling. Its private field
    // etWeightZhuangcheView exists only for that listener.
    view = Utils.findRequiredView(source, R.id.et_weight_zhuangche, "field 'et_weight_zhuangche' and method 'onClick'");
    target.et_weight_zhuangche = Utils.castView(view, R.id.et_weight_zhuangche, "field 'et_weight_zhuangche'", EditText.class);
    etWeightZhuangcheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_weight_danwei_zhuangche = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei_zhuangche, "field 'tv_weight_danwei_zhuangche'", TextView.class);
    // tv_weight_change_zhuangche is the clickable TextView next to the input above. Both views are
    // click targets and both forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_weight_change_zhuangche, "field 'tv_weight_change_zhuangche' and method 'onClick'");
    target.tv_weight_change_zhuangche = Utils.castView(view, R.id.tv_weight_change_zhuangche, "field 'tv_weight_change_zhuangche'", TextView.class);
    tvWeightChangeZhuangcheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The receiving-weight group repeats the loading-weight pattern above: a LinearLayout row, a
    // clickable EditText, a unit TextView and a clickable change TextView.
    target.ll_weight_shouhuo = Utils.findRequiredViewAsType(source, R.id.ll_weight_shouhuo, "field 'll_weight_shouhuo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_weight_shouhuo, "field 'et_weight_shouhuo' and method 'onClick'");
    target.et_weight_shouhuo = Utils.castView(view, R.id.et_weight_shouhuo, "field 'et_weight_shouhuo'", EditText.class);
    etWeightShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is spelled tv_weight_danwei_shuohuo, matching R.id.tv_weight_danwei_shuohuo.
    // Renaming either side requires changing both this lookup and the matching line in unbind().
    target.tv_weight_danwei_shuohuo = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei_shuohuo, "field 'tv_weight_danwei_shuohuo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_weight_change_shouhuo, "field 'tv_weight_change_shouhuo' and method 'onClick'");
    target.tv_weight_change_shouhuo = Utils.castView(view, R.id.tv_weight_change_shouhuo, "field 'tv_weight_change_shouhuo'", TextView.class);
    tvWeightChangeShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_yunshuxieyi, tv_viewdetail and tv_xiugai are three clickable TextViews in a row. Each
    // keeps its own private field so that unbind() can remove each listener individually.
    view = Utils.findRequiredView(source, R.id.tv_yunshuxieyi, "field 'tv_yunshuxieyi' and method 'onClick'");
    target.tv_yunshuxieyi = Utils.castView(view, R.id.tv_yunshuxieyi, "field 'tv_yunshuxieyi'", TextView.class);
    tvYunshuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_viewdetail, "field 'tv_viewdetail' and method 'onClick'");
    target.tv_viewdetail = Utils.castView(view, R.id.tv_viewdetail, "field 'tv_viewdetail'", TextView.class);
    tvViewdetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiugai, "field 'tv_xiugai' and method 'onClick'");
    target.tv_xiugai = Utils.castView(view, R.id.tv_xiugai, "field 'tv_xiugai'", TextView.class);
    tvXiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The run from ll_yufu to iv_shouhuo binds containers and images for display only. The
    // LinearLayout and ImageView casts must match the layout at these ids.
    target.ll_yufu = Utils.findRequiredViewAsType(source, R.id.ll_yufu, "field 'll_yufu'", LinearLayout.class);
    target.tv_yunfei_yufu = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_yufu, "field 'tv_yunfei_yufu'", TextView.class);
    target.tv_status_yufu = Utils.findRequiredViewAsType(source, R.id.tv_status_yufu, "field 'tv_status_yufu'", TextView.class);
    target.ll_zhuangche_pic = Utils.findRequiredViewAsType(source, R.id.ll_zhuangche_pic, "field 'll_zhuangche_pic'", LinearLayout.class);
    target.iv_zhuangche = Utils.findRequiredViewAsType(source, R.id.iv_zhuangche, "field 'iv_zhuangche'", ImageView.class);
    target.ll_shouhuo_pic = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo_pic, "field 'll_shouhuo_pic'", LinearLayout.class);
    target.iv_shouhuo = Utils.findRequiredViewAsType(source, R.id.iv_shouhuo, "field 'iv_shouhuo'", ImageView.class);
    target.ll_shouhuo_cheshu = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo_cheshu, "field 'll_shouhuo_cheshu'", LinearLayout.class);
    // et_shouhuo_cheshu is an EditText without a click listener, unlike the two weight inputs
    // above. The nearby tv_shouhuo_change_cheshu is the clickable view for this group.
    target.et_shouhuo_cheshu = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_cheshu, "field 'et_shouhuo_cheshu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_zhuangche_pic, "field 'tv_change_zhuangche_pic' and method 'onClick'");
    target.tv_change_zhuangche_pic = Utils.castView(view, R.id.tv_change_zhuangche_pic, "field 'tv_change_zhuangche_pic'", TextView.class);
    tvChangeZhuangchePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhuo_change_cheshu, "field 'tv_shouhuo_change_cheshu' and method 'onClick'");
    target.tv_shouhuo_change_cheshu = Utils.castView(view, R.id.tv_shouhuo_change_cheshu, "field 'tv_shouhuo_change_cheshu'", TextView.class);
    tvShouhuoChangeCheshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_shouhuo_pic, "field 'tv_change_shouhuo_pic' and method 'onClick'");
    target.tv_change_shouhuo_pic = Utils.castView(view, R.id.tv_change_shouhuo_pic, "field 'tv_change_shouhuo_pic'", TextView.class);
    tvChangeShouhuoPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_tiHuoDanHao keeps mixed case in both the id and the field, and it is bound uncast as a
    // View. The lowercase tv_tihuodanhao below is a different view.
    target.ll_tiHuoDanHao = Utils.findRequiredView(source, R.id.ll_tiHuoDanHao, "field 'll_tiHuoDanHao'");
    target.tv_tihuodanhao = Utils.findRequiredViewAsType(source, R.id.tv_tihuodanhao, "field 'tv_tihuodanhao'", TextView.class);
    // tv_xiugai_tihuodanhao is clickable and is separate from tv_xiugai above, which has its own
    // listener and private field.
    view = Utils.findRequiredView(source, R.id.tv_xiugai_tihuodanhao, "field 'tv_xiugai_tihuodanhao' and method 'onClick'");
    target.tv_xiugai_tihuodanhao = Utils.castView(view, R.id.tv_xiugai_tihuodanhao, "field 'tv_xiugai_tihuodanhao'", TextView.class);
    tvXiugaiTihuodanhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_jihua = Utils.findRequiredViewAsType(source, R.id.tv_jihua, "field 'tv_jihua'", TextView.class);
    // tv_change_yinhangka is the only clickable view in the card-related group. The TextViews
    // after it and ll_yinhangka are bound for display only.
    view = Utils.findRequiredView(source, R.id.tv_change_yinhangka, "field 'tv_change_yinhangka' and method 'onClick'");
    target.tv_change_yinhangka = Utils.castView(view, R.id.tv_change_yinhangka, "field 'tv_change_yinhangka'", TextView.class);
    tvChangeYinhangkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_dangqianshoukuanka = Utils.findRequiredViewAsType(source, R.id.tv_dangqianshoukuanka, "field 'tv_dangqianshoukuanka'", TextView.class);
    target.tv_moren_yinhangka = Utils.findRequiredViewAsType(source, R.id.tv_moren_yinhangka, "field 'tv_moren_yinhangka'", TextView.class);
    target.tv_chikaren = Utils.findRequiredViewAsType(source, R.id.tv_chikaren, "field 'tv_chikaren'", TextView.class);
    target.tv_huowudanjia = Utils.findRequiredViewAsType(source, R.id.tv_huowudanjia, "field 'tv_huowudanjia'", TextView.class);
    target.tv_lushun = Utils.findRequiredViewAsType(source, R.id.tv_lushun, "field 'tv_lushun'", TextView.class);
    // ll_yunfen_qingkuang and ll_yinhangka are stored as plain Views. ll_card_notice, by contrast,
    // is cast to LinearLayout.
    target.ll_yunfen_qingkuang = Utils.findRequiredView(source, R.id.ll_yunfen_qingkuang, "field 'll_yunfen_qingkuang'");
    target.tv_beizhu_huoyuandan = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_huoyuandan, "field 'tv_beizhu_huoyuandan'", TextView.class);
    target.ll_yinhangka = Utils.findRequiredView(source, R.id.ll_yinhangka, "field 'll_yinhangka'");
    target.ll_card_notice = Utils.findRequiredViewAsType(source, R.id.ll_card_notice, "field 'll_card_notice'", LinearLayout.class);
    target.tv_card_notice = Utils.findRequiredViewAsType(source, R.id.tv_card_notice, "field 'tv_card_notice'", TextView.class);
    // tv_joomla is a clickable TextView whose name does not follow the id pattern of its
    // neighbors. It is used as it stands in the layout and in the activity.
    view = Utils.findRequiredView(source, R.id.tv_joomla, "field 'tv_joomla' and method 'onClick'");
    target.tv_joomla = Utils.castView(view, R.id.tv_joomla, "field 'tv_joomla'", TextView.class);
    tvJoomlaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_xinxifei_time is a plain View. The xinxifei row below is clickable and is also stored
    // uncast.
    target.ll_xinxifei_time = Utils.findRequiredView(source, R.id.ll_xinxifei_time, "field 'll_xinxifei_time'");
    target.tv_xinxifei_time = Utils.findRequiredViewAsType(source, R.id.tv_xinxifei_time, "field 'tv_xinxifei_time'", TextView.class);
    // ll_status_xinxifei is both a click target and stored uncast in the activity. The same View
    // reference therefore lives in the activity field and in llStatusXinxifeiView until unbind()
    // clears both.
    view = Utils.findRequiredView(source, R.id.ll_status_xinxifei, "field 'll_status_xinxifei' and method 'onClick'");
    target.ll_status_xinxifei = view;
    llStatusXinxifeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_xinxifei_price = Utils.findRequiredViewAsType(source, R.id.tv_xinxifei_price, "field 'tv_xinxifei_price'", TextView.class);
    // ll_paidui1, ll_paidui2 and ll_estimateApproachTime below are bound as plain Views. The
    // TextViews between them have no listeners.
    target.ll_paidui1 = Utils.findRequiredView(source, R.id.ll_paidui1, "field 'll_paidui1'");
    target.ll_paidui2 = Utils.findRequiredView(source, R.id.ll_paidui2, "field 'll_paidui2'");
    target.tv_paidui_time = Utils.findRequiredViewAsType(source, R.id.tv_paidui_time, "field 'tv_paidui_time'", TextView.class);
    target.tv_paiduihao = Utils.findRequiredViewAsType(source, R.id.tv_paiduihao, "field 'tv_paiduihao'", TextView.class);
    target.tv_duiLieMingCheng = Utils.findRequiredViewAsType(source, R.id.tv_duiLieMingCheng, "field 'tv_duiLieMingCheng'", TextView.class);
    target.tv_estimateApproachTime = Utils.findRequiredViewAsType(source, R.id.tv_estimateApproachTime, "field 'tv_estimateApproachTime'", TextView.class);
    target.ll_estimateApproachTime = Utils.findRequiredView(source, R.id.ll_estimateApproachTime, "field 'll_estimateApproachTime'");
    target.tv_weijinchang_num = Utils.findRequiredViewAsType(source, R.id.tv_weijinchang_num, "field 'tv_weijinchang_num'", TextView.class);
    target.tv_paidui_status = Utils.findRequiredViewAsType(source, R.id.tv_paidui_status, "field 'tv_paidui_status'", TextView.class);
    // tv_quxiaopaidui is the only clickable view in the queue group. view_quxiaopaidui right after
    // it is a separate uncast View bound for display.
    view = Utils.findRequiredView(source, R.id.tv_quxiaopaidui, "field 'tv_quxiaopaidui' and method 'onClick'");
    target.tv_quxiaopaidui = Utils.castView(view, R.id.tv_quxiaopaidui, "field 'tv_quxiaopaidui'", TextView.class);
    tvQuxiaopaiduiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The run from view_quxiaopaidui to ll_stop is made up mostly of uncast Views, mixed with
    // TextViews for their contents. None of them gets a listener.
    target.view_quxiaopaidui = Utils.findRequiredView(source, R.id.view_quxiaopaidui, "field 'view_quxiaopaidui'");
    target.view_cheliangshu = Utils.findRequiredView(source, R.id.view_cheliangshu, "field 'view_cheliangshu'");
    target.ll_cheliangshu = Utils.findRequiredView(source, R.id.ll_cheliangshu, "field 'll_cheliangshu'");
    target.ll_paidui_yangmeifengxi = Utils.findRequiredView(source, R.id.ll_paidui_yangmeifengxi, "field 'll_paidui_yangmeifengxi'");
    target.tv_chepaihao = Utils.findRequiredViewAsType(source, R.id.tv_chepaihao, "field 'tv_chepaihao'", TextView.class);
    target.ll_yichangxinxi = Utils.findRequiredView(source, R.id.ll_yichangxinxi, "field 'll_yichangxinxi'");
    target.ll_picc = Utils.findRequiredView(source, R.id.ll_picc, "field 'll_picc'");
    target.tv_picc_money = Utils.findRequiredViewAsType(source, R.id.tv_picc_money, "field 'tv_picc_money'", TextView.class);
    target.ll_stop = Utils.findRequiredView(source, R.id.ll_stop, "field 'll_stop'");
    target.tv_stop_reason = Utils.findRequiredViewAsType(source, R.id.tv_stop_reason, "field 'tv_stop_reason'", TextView.class);
    // tv_chakanhuidan_3 completes the numbered set. Its listener is detached by its own line in
    // unbind(), like those of _1 and _2.
    view = Utils.findRequiredView(source, R.id.tv_chakanhuidan_3, "field 'tv_chakanhuidan_3' and method 'onClick'");
    target.tv_chakanhuidan_3 = Utils.castView(view, R.id.tv_chakanhuidan_3, "field 'tv_chakanhuidan_3'", TextView.class);
    tvChakanhuidan3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_weituo = Utils.findRequiredView(source, R.id.ll_weituo, "field 'll_weituo'");
    target.tv_weituo_name = Utils.findRequiredViewAsType(source, R.id.tv_weituo_name, "field 'tv_weituo_name'", TextView.class);
    target.tv_weituo_phone = Utils.findRequiredViewAsType(source, R.id.tv_weituo_phone, "field 'tv_weituo_phone'", TextView.class);
    // ll_status_08 is cast to LinearLayout, like the other ll_status rows above. The layout must
    // keep that widget class at this id.
    target.ll_status_08 = Utils.findRequiredViewAsType(source, R.id.ll_status_08, "field 'll_status_08'", LinearLayout.class);
    // tv_cexiaodingdan is clickable and is a separate view from tv_chexiaodingdan_time near the
    // top, which is display-only.
    view = Utils.findRequiredView(source, R.id.tv_cexiaodingdan, "field 'tv_cexiaodingdan' and method 'onClick'");
    target.tv_cexiaodingdan = Utils.castView(view, R.id.tv_cexiaodingdan, "field 'tv_cexiaodingdan'", TextView.class);
    tvCexiaodingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_lianxiren_all = Utils.findRequiredViewAsType(source, R.id.ll_lianxiren_all, "field 'll_lianxiren_all'", LinearLayout.class);
    target.ll_yichang = Utils.findRequiredViewAsType(source, R.id.ll_yichang, "field 'll_yichang'", LinearLayout.class);
    // tv_add_notice2 is the only clickable view between the contact and exception rows and the
    // pay-type group.
    view = Utils.findRequiredView(source, R.id.tv_add_notice2, "field 'tv_add_notice2' and method 'onClick'");
    target.tv_add_notice2 = Utils.castView(view, R.id.tv_add_notice2, "field 'tv_add_notice2'", TextView.class);
    tvAddNotice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The run from tv_pay_type to iv_yyzk_yyzk binds LinearLayout, TextView and ImageView fields
    // for display only. A cast mismatch in any of them stops the constructor before the two
    // clickable yyzk views below are wired.
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.ll_caigou = Utils.findRequiredViewAsType(source, R.id.ll_caigou, "field 'll_caigou'", LinearLayout.class);
    target.ll_caigou2 = Utils.findRequiredViewAsType(source, R.id.ll_caigou2, "field 'll_caigou2'", LinearLayout.class);
    target.ll_caigou3 = Utils.findRequiredViewAsType(source, R.id.ll_caigou3, "field 'll_caigou3'", LinearLayout.class);
    target.tv_ccc = Utils.findRequiredViewAsType(source, R.id.tv_ccc, "field 'tv_ccc'", TextView.class);
    target.tv_xhld = Utils.findRequiredViewAsType(source, R.id.tv_xhld, "field 'tv_xhld'", TextView.class);
    target.tv_jz = Utils.findRequiredViewAsType(source, R.id.tv_jz, "field 'tv_jz'", TextView.class);
    target.tv_mz = Utils.findRequiredViewAsType(source, R.id.tv_mz, "field 'tv_mz'", TextView.class);
    target.tv_pz = Utils.findRequiredViewAsType(source, R.id.tv_pz, "field 'tv_pz'", TextView.class);
    target.tv_cllx = Utils.findRequiredViewAsType(source, R.id.tv_cllx, "field 'tv_cllx'", TextView.class);
    // The field is l_yuyuezhika, with a single l prefix, as the id is written. It is a different
    // view from ll_yyzk_yuyuezhika further down.
    target.l_yuyuezhika = Utils.findRequiredViewAsType(source, R.id.l_yuyuezhika, "field 'l_yuyuezhika'", LinearLayout.class);
    target.tv_yyzk_shenhe = Utils.findRequiredViewAsType(source, R.id.tv_yyzk_shenhe, "field 'tv_yyzk_shenhe'", TextView.class);
    target.iv_exclamation = Utils.findRequiredViewAsType(source, R.id.iv_exclamation, "field 'iv_exclamation'", ImageView.class);
    target.tv_yyzk_tishi = Utils.findRequiredViewAsType(source, R.id.tv_yyzk_tishi, "field 'tv_yyzk_tishi'", TextView.class);
    target.ll_yyzk_cheliangleixing = Utils.findRequiredViewAsType(source, R.id.ll_yyzk_cheliangleixing, "field 'll_yyzk_cheliangleixing'", LinearLayout.class);
    target.tv_yyzk_cllx = Utils.findRequiredViewAsType(source, R.id.tv_yyzk_cllx, "field 'tv_yyzk_cllx'", TextView.class);
    target.ll_yyzk_zhihuanleixing = Utils.findRequiredViewAsType(source, R.id.ll_yyzk_zhihuanleixing, "field 'll_yyzk_zhihuanleixing'", LinearLayout.class);
    target.tv_yyzk_zhlx = Utils.findRequiredViewAsType(source, R.id.tv_yyzk_zhlx, "field 'tv_yyzk_zhlx'", TextView.class);
    target.ll_yyzk_maozhong = Utils.findRequiredViewAsType(source, R.id.ll_yyzk_maozhong, "field 'll_yyzk_maozhong'", LinearLayout.class);
    target.tv_yyzk_mz = Utils.findRequiredViewAsType(source, R.id.tv_yyzk_mz, "field 'tv_yyzk_mz'", TextView.class);
    target.ll_yyzk_jingzhong = Utils.findRequiredViewAsType(source, R.id.ll_yyzk_jingzhong, "field 'll_yyzk_jingzhong'", LinearLayout.class);
    target.tv_yyzk_jz = Utils.findRequiredViewAsType(source, R.id.tv_yyzk_jz, "field 'tv_yyzk_jz'", TextView.class);
    target.ll_yyzk_kahao = Utils.findRequiredViewAsType(source, R.id.ll_yyzk_kahao, "field 'll_yyzk_kahao'", LinearLayout.class);
    target.tv_yyzk_kh = Utils.findRequiredViewAsType(source, R.id.tv_yyzk_kh, "field 'tv_yyzk_kh'", TextView.class);
    target.ll_yyzk_yuyuezhika = Utils.findRequiredViewAsType(source, R.id.ll_yyzk_yuyuezhika, "field 'll_yyzk_yuyuezhika'", LinearLayout.class);
    target.iv_yyzk_yyzk = Utils.findRequiredViewAsType(source, R.id.iv_yyzk_yyzk, "field 'iv_yyzk_yyzk'", ImageView.class);
    // tv_yyzk_yyzk and tv_yyzk_cxyy are clickable TextViews that share onClick. The ImageView
    // iv_yyzk_yyzk bound just above has no listener.
    view = Utils.findRequiredView(source, R.id.tv_yyzk_yyzk, "field 'tv_yyzk_yyzk' and method 'onClick'");
    target.tv_yyzk_yyzk = Utils.castView(view, R.id.tv_yyzk_yyzk, "field 'tv_yyzk_yyzk'", TextView.class);
    tvYyzkYyzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yyzk_cxyy, "field 'tv_yyzk_cxyy' and method 'onClick'");
    target.tv_yyzk_cxyy = Utils.castView(view, R.id.tv_yyzk_cxyy, "field 'tv_yyzk_cxyy'", TextView.class);
    tvYyzkCxyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_jz = Utils.findRequiredViewAsType(source, R.id.ll_jz, "field 'll_jz'", LinearLayout.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    // tv_cndh is the last view that both fills an activity field and gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_cndh, "field 'tv_cndh' and method 'onClick'");
    target.tv_cndh = Utils.castView(view, R.id.tv_cndh, "field 'tv_cndh'", TextView.class);
    tvCndhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the description string names only the method. These views get a listener but no
    // activity field, so the private field is the only reference to each one kept here, and
    // unbind() only detaches and drops it.
    view = Utils.findRequiredView(source, R.id.iv_bill_sender, "method 'onClick'");
    ivBillSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bill_taker, "method 'onClick'");
    ivBillTakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_sender and iv_receiver are click-only images. They are separate from the TextViews
    // mTvSender and mTvReceiver bound earlier, which take no clicks.
    view = Utils.findRequiredView(source, R.id.iv_sender, "method 'onClick'");
    ivSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_receiver, "method 'onClick'");
    ivReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_shangchuanhuidan is click-only. By contrast, tv_shangchuanhuidan_agin, _20 and _30 above
    // also fill activity fields.
    view = Utils.findRequiredView(source, R.id.tv_shangchuanhuidan, "method 'onClick'");
    tvShangchuanhuidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_phone_zhuangxiegong is click-only. ll_zhuangxiegong and tv_name_zhuangxiegong from the
    // same group are display fields with no listener.
    view = Utils.findRequiredView(source, R.id.iv_phone_zhuangxiegong, "method 'onClick'");
    ivPhoneZhuangxiegongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chakanyunfei_yufu, "method 'onClick'");
    tvChakanyunfeiYufuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_paiduiquhao, tv_yichangshangbao, tv_weituo_see and tv_qurenlingqu are the last click-only
    // views. Each is found, stored and given a listener in the same three steps.
    view = Utils.findRequiredView(source, R.id.tv_paiduiquhao, "method 'onClick'");
    tvPaiduiquhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yichangshangbao, "method 'onClick'");
    tvYichangshangbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weituo_see, "method 'onClick'");
    tvWeituoSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. If it fails, the binding is left half-built and no Unbinder exists to undo the
    // fields and listeners set above.
    view = Utils.findRequiredView(source, R.id.tv_qurenlingqu, "method 'onClick'");
    tvQurenlingquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the binding in three steps. It checks and clears this.target, nulls the activity's
   * view fields, then detaches and forgets each listener. A second call finds target null and
   * throws IllegalStateException, so it must be called exactly once per constructed binding.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first. The rest of the method works through
    // this local.
    DispatchListDetailActivity target = this.target;
    // Null means unbind() already ran. Throwing here prevents a second release, which would
    // otherwise fail with NullPointerException on the private listener fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work. Any later call then reports "Bindings already cleared."
    // instead of repeating the release.
    this.target = null;

    // Nulling the activity fields lets the views be collected while the activity object lives on.
    // Any later use of these fields then fails at once with NullPointerException instead of
    // touching views that are no longer on screen.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvStatusDis = null;
    target.mTvDiaodudanNum = null;
    target.mTvQrCode = null;
    target.mTvShowAllMap = null;
    target.mTvOrderPlate = null;
    target.mTvStartPlate = null;
    target.mTvEndPlate = null;
    target.mTvGoodsTypeDesc = null;
    target.tv_qty = null;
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
    target.tv_chexiaodingdan_time = null;
    target.mTvEnsureOrder = null;
    target.mLlStatus10 = null;
    target.tv_chakanbangdan = null;
    target.tv_chakanhuidan_1 = null;
    target.mLlStatus90_1 = null;
    target.ll_status_90_2 = null;
    target.tv_shangchuanhuidan_agin = null;
    target.mLlStatus90_3 = null;
    target.mTvEnsureOrder20 = null;
    target.mLlStatus20 = null;
    target.mTvEnsureOrder30 = null;
    target.mLlStatus30 = null;
    target.tv_paidui_num1 = null;
    target.tv_paidui_num2 = null;
    target.tvRefresh = null;
    target.ll_paidui = null;
    target.ivStep1 = null;
    target.viewLineStep1 = null;
    target.ivStep2 = null;
    target.viewLineStep2 = null;
    target.ivStep3 = null;
    target.viewLineStep3 = null;
    target.tvStep4 = null;
    target.tvStep1Time = null;
    target.ivDuihaoStep1 = null;
    target.tvOrderTime = null;
    target.tvStep2Qudan = null;
    target.ivDuihaoStep2 = null;
    target.tvStep3Zhuanghuo = null;
    target.ivDuihaoStep3 = null;
    target.tvStep4Songda = null;
    target.ivDuihaoStep4 = null;
    target.tv_chakanhuidan_2 = null;
    target.ll_yunfen_show = null;
    target.tv_tidanhao = null;
    target.tv_shangchuanhuidan_20 = null;
    target.tv_shangchuanhuidan_30 = null;
    target.tv_huoyuandan_num = null;
    target.ll_beizhu = null;
    target.tv_beizhu = null;
    target.ll_bohui = null;
    // tv_bohui_xiugai is nulled here and its listener is also removed below. The two lists overlap
    // for each view that had both an activity field and a listener.
    target.tv_bohui_xiugai = null;
    target.tv_reason = null;
    target.tv_estimer_time = null;
    target.tv_estimer_corriger = null;
    target.tv_pay_time = null;
    target.tv_pay_corriger = null;
    target.tv_bohui = null;
    target.tv_weight_danwei = null;
    target.tv_danjia = null;
    target.ll_price_baoche = null;
    target.tv_weight_danwei_baoche = null;
    target.tv_price_baoche = null;
    target.tv_weight_baoche = null;
    target.ll_price = null;
    target.ll_zhuangxiegong = null;
    target.tv_name_zhuangxiegong = null;
    target.tv_baofeng_yuzhuangche_weight = null;
    target.ll_weight_zhuangche = null;
    target.et_weight_zhuangche = null;
    target.tv_weight_danwei_zhuangche = null;
    target.tv_weight_change_zhuangche = null;
    target.ll_weight_shouhuo = null;
    target.et_weight_shouhuo = null;
    target.tv_weight_danwei_shuohuo = null;
    target.tv_weight_change_shouhuo = null;
    target.tv_yunshuxieyi = null;
    target.tv_viewdetail = null;
    target.tv_xiugai = null;
    target.ll_yufu = null;
    target.tv_yunfei_yufu = null;
    target.tv_status_yufu = null;
    target.ll_zhuangche_pic = null;
    target.iv_zhuangche = null;
    target.ll_shouhuo_pic = null;
    target.iv_shouhuo = null;
    target.ll_shouhuo_cheshu = null;
    target.et_shouhuo_cheshu = null;
    target.tv_change_zhuangche_pic = null;
    target.tv_shouhuo_change_cheshu = null;
    target.tv_change_shouhuo_pic = null;
    target.ll_tiHuoDanHao = null;
    target.tv_tihuodanhao = null;
    target.tv_xiugai_tihuodanhao = null;
    target.tv_jihua = null;
    target.tv_change_yinhangka = null;
    target.tv_dangqianshoukuanka = null;
    target.tv_moren_yinhangka = null;
    target.tv_chikaren = null;
    target.tv_huowudanjia = null;
    target.tv_lushun = null;
    target.ll_yunfen_qingkuang = null;
    target.tv_beizhu_huoyuandan = null;
    target.ll_yinhangka = null;
    target.ll_card_notice = null;
    target.tv_card_notice = null;
    target.tv_joomla = null;
    target.ll_xinxifei_time = null;
    target.tv_xinxifei_time = null;
    // ll_status_xinxifei also appears in both lists, as activity field here and as
    // llStatusXinxifeiView below.
    target.ll_status_xinxifei = null;
    target.tv_xinxifei_price = null;
    target.ll_paidui1 = null;
    target.ll_paidui2 = null;
    target.tv_paidui_time = null;
    target.tv_paiduihao = null;
    target.tv_duiLieMingCheng = null;
    target.tv_estimateApproachTime = null;
    target.ll_estimateApproachTime = null;
    target.tv_weijinchang_num = null;
    target.tv_paidui_status = null;
    target.tv_quxiaopaidui = null;
    target.view_quxiaopaidui = null;
    target.view_cheliangshu = null;
    target.ll_cheliangshu = null;
    target.ll_paidui_yangmeifengxi = null;
    target.tv_chepaihao = null;
    target.ll_yichangxinxi = null;
    target.ll_picc = null;
    target.tv_picc_money = null;
    target.ll_stop = null;
    target.tv_stop_reason = null;
    target.tv_chakanhuidan_3 = null;
    target.ll_weituo = null;
    target.tv_weituo_name = null;
    target.tv_weituo_phone = null;
    target.ll_status_08 = null;
    target.tv_cexiaodingdan = null;
    target.ll_lianxiren_all = null;
    target.ll_yichang = null;
    target.tv_add_notice2 = null;
    target.tv_pay_type = null;
    target.ll_caigou = null;
    target.ll_caigou2 = null;
    target.ll_caigou3 = null;
    target.tv_ccc = null;
    target.tv_xhld = null;
    target.tv_jz = null;
    target.tv_mz = null;
    target.tv_pz = null;
    target.tv_cllx = null;
    target.l_yuyuezhika = null;
    target.tv_yyzk_shenhe = null;
    target.iv_exclamation = null;
    target.tv_yyzk_tishi = null;
    target.ll_yyzk_cheliangleixing = null;
    target.tv_yyzk_cllx = null;
    target.ll_yyzk_zhihuanleixing = null;
    target.tv_yyzk_zhlx = null;
    target.ll_yyzk_maozhong = null;
    target.tv_yyzk_mz = null;
    target.ll_yyzk_jingzhong = null;
    target.tv_yyzk_jz = null;
    target.ll_yyzk_kahao = null;
    target.tv_yyzk_kh = null;
    target.ll_yyzk_yuyuezhika = null;
    target.iv_yyzk_yyzk = null;
    target.tv_yyzk_yyzk = null;
    target.tv_yyzk_cxyy = null;
    target.ll_jz = null;
    target.ll_pay_time = null;
    // tv_cndh is the last activity field. The click-only views from iv_bill_sender onward have no
    // activity field and appear only in the listener list below.
    target.tv_cndh = null;

    // Listeners are removed explicitly because each holds the activity through the captured
    // constructor parameter. Without this, the views would keep the activity reachable, and a tap
    // arriving after unbind() would still call onClick.
    ivBackView.setOnClickListener(null);
    // The private reference is dropped right after its listener is removed. A view added to the
    // constructor with a listener needs both lines here, or its listener outlives the binding.
    ivBackView = null;
    tvQrCodeView.setOnClickListener(null);
    tvQrCodeView = null;
    tvShowAllMapView.setOnClickListener(null);
    tvShowAllMapView = null;
    tvOfferView.setOnClickListener(null);
    tvOfferView = null;
    llCancelOrderView.setOnClickListener(null);
    llCancelOrderView = null;
    tvEnsureOrderView.setOnClickListener(null);
    tvEnsureOrderView = null;
    tvChakanbangdanView.setOnClickListener(null);
    tvChakanbangdanView = null;
    tvChakanhuidan1View.setOnClickListener(null);
    tvChakanhuidan1View = null;
    tvShangchuanhuidanAginView.setOnClickListener(null);
    tvShangchuanhuidanAginView = null;
    tvEnsureOrder20View.setOnClickListener(null);
    tvEnsureOrder20View = null;
    tvEnsureOrder30View.setOnClickListener(null);
    tvEnsureOrder30View = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    tvChakanhuidan2View.setOnClickListener(null);
    tvChakanhuidan2View = null;
    tvShangchuanhuidan20View.setOnClickListener(null);
    tvShangchuanhuidan20View = null;
    tvShangchuanhuidan30View.setOnClickListener(null);
    tvShangchuanhuidan30View = null;
    tvBohuiXiugaiView.setOnClickListener(null);
    tvBohuiXiugaiView = null;
    tvEstimerCorrigerView.setOnClickListener(null);
    tvEstimerCorrigerView = null;
    // The two clickable EditText inputs are detached the same way as the buttons. Without this,
    // taps on them would keep reaching onClick after unbind().
    etWeightZhuangcheView.setOnClickListener(null);
    etWeightZhuangcheView = null;
    tvWeightChangeZhuangcheView.setOnClickListener(null);
    tvWeightChangeZhuangcheView = null;
    etWeightShouhuoView.setOnClickListener(null);
    etWeightShouhuoView = null;
    tvWeightChangeShouhuoView.setOnClickListener(null);
    tvWeightChangeShouhuoView = null;
    tvYunshuxieyiView.setOnClickListener(null);
    tvYunshuxieyiView = null;
    tvViewdetailView.setOnClickListener(null);
    tvViewdetailView = null;
    tvXiugaiView.setOnClickListener(null);
    tvXiugaiView = null;
    tvChangeZhuangchePicView.setOnClickListener(null);
    tvChangeZhuangchePicView = null;
    tvShouhuoChangeCheshuView.setOnClickListener(null);
    tvShouhuoChangeCheshuView = null;
    tvChangeShouhuoPicView.setOnClickListener(null);
    tvChangeShouhuoPicView = null;
    tvXiugaiTihuodanhaoView.setOnClickListener(null);
    tvXiugaiTihuodanhaoView = null;
    tvChangeYinhangkaView.setOnClickListener(null);
    tvChangeYinhangkaView = null;
    tvJoomlaView.setOnClickListener(null);
    tvJoomlaView = null;
    // llStatusXinxifeiView's activity copy was already nulled above. Here only the listener and
    // the private reference are left to clear.
    llStatusXinxifeiView.setOnClickListener(null);
    llStatusXinxifeiView = null;
    tvQuxiaopaiduiView.setOnClickListener(null);
    tvQuxiaopaiduiView = null;
    tvChakanhuidan3View.setOnClickListener(null);
    tvChakanhuidan3View = null;
    tvCexiaodingdanView.setOnClickListener(null);
    tvCexiaodingdanView = null;
    tvAddNotice2View.setOnClickListener(null);
    tvAddNotice2View = null;
    tvYyzkYyzkView.setOnClickListener(null);
    tvYyzkYyzkView = null;
    tvYyzkCxyyView.setOnClickListener(null);
    tvYyzkCxyyView = null;
    tvCndhView.setOnClickListener(null);
    tvCndhView = null;
    // Click-only views start here. There is no activity field for them above, only the listener
    // and the private reference in these pairs.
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
    ivPhoneZhuangxiegongView.setOnClickListener(null);
    ivPhoneZhuangxiegongView = null;
    tvChakanyunfeiYufuView.setOnClickListener(null);
    tvChakanyunfeiYufuView = null;
    tvPaiduiquhaoView.setOnClickListener(null);
    tvPaiduiquhaoView = null;
    tvYichangshangbaoView.setOnClickListener(null);
    tvYichangshangbaoView = null;
    tvWeituoSeeView.setOnClickListener(null);
    tvWeituoSeeView = null;
    // Last pair. After it the binding holds neither views nor the activity, and only the
    // IllegalStateException on a second unbind() remains.
    tvQurenlingquView.setOnClickListener(null);
    tvQurenlingquView = null;
  }
}
