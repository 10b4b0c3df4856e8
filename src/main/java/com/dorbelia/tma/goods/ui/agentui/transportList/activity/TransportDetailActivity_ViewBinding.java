/*
 * Binds the transport detail screen's views from a root view onto fields of
 * TransportDetailActivity. Taps on six of those views are sent to the activity's single
 * onViewClicked method. The other views are only looked up, cast where their field has a specific
 * type, and assigned. The clickable views are also kept in private fields so that unbind can
 * detach their listeners after nulling every bound field. unbind drops the target as well, so it
 * can run only once.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class TransportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private TransportDetailActivity target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners, each of which
   * captures the target activity.
   */
  private View ivPhoneDialView;

  private View ivDriverPhoneView;

  private View tvZhongzhiView;

  private View llStatusXinxifeiView;

  private View tvZantingView;

  private View tvKaiqiView;

  @UiThread
  public TransportDetailActivity_ViewBinding(TransportDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransportDetailActivity_ViewBinding(final TransportDetailActivity target, View source) {
    // Stored so unbind can reach the same activity's fields later.
    this.target = target;

    // Reused for each clickable lookup, holding the view between finding it, casting it and
    // attaching its listener.
    View view;
    // Each required lookup uses its description string to name the field, and for clickable views
    // also the method, in the error raised when the id is missing from source or the view has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_yunshu_num = Utils.findRequiredViewAsType(source, R.id.tv_yunshu_num, "field 'tv_yunshu_num'", TextView.class);
    target.tvStatusDis = Utils.findRequiredViewAsType(source, R.id.tv_status_dis, "field 'tvStatusDis'", TextView.class);
    target.tvGoodsTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_desc, "field 'tvGoodsTypeDesc'", TextView.class);
    target.tv_prod_desc = Utils.findRequiredViewAsType(source, R.id.tv_prod_desc, "field 'tv_prod_desc'", TextView.class);
    target.tvBillSource = Utils.findRequiredViewAsType(source, R.id.tv_bill_source, "field 'tvBillSource'", TextView.class);
    target.tvPublishNo = Utils.findRequiredViewAsType(source, R.id.tv_publish_no, "field 'tvPublishNo'", TextView.class);
    target.tvPickupDate = Utils.findRequiredViewAsType(source, R.id.tv_pickup_date, "field 'tvPickupDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.linearRemark = Utils.findRequiredViewAsType(source, R.id.linear_remark, "field 'linearRemark'", LinearLayout.class);
    target.tvBillSender = Utils.findRequiredViewAsType(source, R.id.tv_bill_sender, "field 'tvBillSender'", TextView.class);
    // Looked up once as a View, so the same instance is cast for ivPhoneDial and kept in
    // ivPhoneDialView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_phone_dial, "field 'ivPhoneDial' and method 'onViewClicked'");
    target.ivPhoneDial = Utils.castView(view, R.id.iv_phone_dial, "field 'ivPhoneDial'", ImageView.class);
    ivPhoneDialView = view;
    // The debounced listener forwards the tapped view. All six clickable views call the same
    // onViewClicked, so the view passed in is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlaceForCollectionTips = Utils.findRequiredViewAsType(source, R.id.tv_place_for_collection_tips, "field 'tvPlaceForCollectionTips'", TextView.class);
    target.tvGetOrderPlate = Utils.findRequiredViewAsType(source, R.id.tv_get_order_plate, "field 'tvGetOrderPlate'", TextView.class);
    target.tvLoadingPlaceTips = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_tips, "field 'tvLoadingPlaceTips'", TextView.class);
    target.tvStartPlate = Utils.findRequiredViewAsType(source, R.id.tv_start_plate, "field 'tvStartPlate'", TextView.class);
    target.tvDestinationTips = Utils.findRequiredViewAsType(source, R.id.tv_destination_tips, "field 'tvDestinationTips'", TextView.class);
    target.tvEndPlate = Utils.findRequiredViewAsType(source, R.id.tv_end_plate, "field 'tvEndPlate'", TextView.class);
    // Bound the same way as the dial icon above and routed to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_driver_phone, "field 'ivDriverPhone' and method 'onViewClicked'");
    target.ivDriverPhone = Utils.castView(view, R.id.iv_driver_phone, "field 'ivDriverPhone'", ImageView.class);
    ivDriverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvTruckNum = Utils.findRequiredViewAsType(source, R.id.tv_truck_num, "field 'tvTruckNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tv_weigth = Utils.findRequiredViewAsType(source, R.id.tv_weigth, "field 'tv_weigth'", TextView.class);
    target.tv_weigth_weidiaodu = Utils.findRequiredViewAsType(source, R.id.tv_weigth_weidiaodu, "field 'tv_weigth_weidiaodu'", TextView.class);
    target.tv_gongli = Utils.findRequiredViewAsType(source, R.id.tv_gongli, "field 'tv_gongli'", TextView.class);
    // Bound with findRequiredView and no cast, so the activity field must be declared as a plain
    // View. The same holds for the other uncast lookups below.
    target.ll_driver_info = Utils.findRequiredView(source, R.id.ll_driver_info, "field 'll_driver_info'");
    target.tv_diaodu = Utils.findRequiredView(source, R.id.tv_diaodu, "field 'tv_diaodu'");
    target.ll_danjia = Utils.findRequiredView(source, R.id.ll_danjia, "field 'll_danjia'");
    target.tv_danjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", TextView.class);
    target.ll_beizhu = Utils.findRequiredView(source, R.id.ll_beizhu, "field 'll_beizhu'");
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.ll_zhuangche_time = Utils.findRequiredView(source, R.id.ll_zhuangche_time, "field 'll_zhuangche_time'");
    // Cast to LinearLayout, so binding fails if the layout puts another view type under this id.
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tv_weight_danwei = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei, "field 'tv_weight_danwei'", TextView.class);
    target.ll_price_baoche = Utils.findRequiredViewAsType(source, R.id.ll_price_baoche, "field 'll_price_baoche'", LinearLayout.class);
    target.tv_weight_danwei_baoche = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei_baoche, "field 'tv_weight_danwei_baoche'", TextView.class);
    target.tv_price_baoche = Utils.findRequiredViewAsType(source, R.id.tv_price_baoche, "field 'tv_price_baoche'", TextView.class);
    target.tv_weight_baoche = Utils.findRequiredViewAsType(source, R.id.tv_weight_baoche, "field 'tv_weight_baoche'", TextView.class);
    target.tv_yunfei_yufu = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_yufu, "field 'tv_yunfei_yufu'", TextView.class);
    target.ll_yufu = Utils.findRequiredViewAsType(source, R.id.ll_yufu, "field 'll_yufu'", LinearLayout.class);
    target.tv_yufu = Utils.findRequiredViewAsType(source, R.id.tv_yufu, "field 'tv_yufu'", TextView.class);
    target.tv_jihua = Utils.findRequiredViewAsType(source, R.id.tv_jihua, "field 'tv_jihua'", TextView.class);
    // tv_zhongzhi is both shown and tappable, and it shares the single click handler.
    view = Utils.findRequiredView(source, R.id.tv_zhongzhi, "field 'tv_zhongzhi' and method 'onViewClicked'");
    target.tv_zhongzhi = Utils.castView(view, R.id.tv_zhongzhi, "field 'tv_zhongzhi'", TextView.class);
    tvZhongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_xinxifei_time = Utils.findRequiredView(source, R.id.ll_xinxifei_time, "field 'll_xinxifei_time'");
    target.tv_xinxifei_time = Utils.findRequiredViewAsType(source, R.id.tv_xinxifei_time, "field 'tv_xinxifei_time'", TextView.class);
    target.ll_status_diaodu = Utils.findRequiredView(source, R.id.ll_status_diaodu, "field 'll_status_diaodu'");
    // Unlike the other clickable views, ll_status_xinxifei is assigned without castView. Its field
    // therefore takes the plain View, and only its listener sets it apart from the uncast lookups.
    view = Utils.findRequiredView(source, R.id.ll_status_xinxifei, "field 'll_status_xinxifei' and method 'onViewClicked'");
    target.ll_status_xinxifei = view;
    llStatusXinxifeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_zhengdan = Utils.findRequiredView(source, R.id.tv_zhengdan, "field 'tv_zhengdan'");
    target.tv_zhengdan_tip = Utils.findRequiredView(source, R.id.tv_zhengdan_tip, "field 'tv_zhengdan_tip'");
    target.tv_weigth_danche = Utils.findRequiredViewAsType(source, R.id.tv_weigth_danche, "field 'tv_weigth_danche'", TextView.class);
    target.tv_cheshu_weidiaodu = Utils.findRequiredViewAsType(source, R.id.tv_cheshu_weidiaodu, "field 'tv_cheshu_weidiaodu'", TextView.class);
    target.ll_ywdh = Utils.findRequiredView(source, R.id.ll_ywdh, "field 'll_ywdh'");
    target.ll_xiaoshou = Utils.findRequiredView(source, R.id.ll_xiaoshou, "field 'll_xiaoshou'");
    target.ll_caigou = Utils.findRequiredView(source, R.id.ll_caigou, "field 'll_caigou'");
    target.tv_cm = Utils.findRequiredViewAsType(source, R.id.tv_cm, "field 'tv_cm'", TextView.class);
    target.tv_xpzfch = Utils.findRequiredViewAsType(source, R.id.tv_xpzfch, "field 'tv_xpzfch'", TextView.class);
    target.tv_ywdh = Utils.findRequiredViewAsType(source, R.id.tv_ywdh, "field 'tv_ywdh'", TextView.class);
    target.ll_zanting_kaiqi = Utils.findRequiredViewAsType(source, R.id.ll_zanting_kaiqi, "field 'll_zanting_kaiqi'", LinearLayout.class);
    // tv_zanting and tv_kaiqi are bound like the other clickable views, and both feed
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_zanting, "field 'tv_zanting' and method 'onViewClicked'");
    target.tv_zanting = Utils.castView(view, R.id.tv_zanting, "field 'tv_zanting'", TextView.class);
    tvZantingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaiqi, "field 'tv_kaiqi' and method 'onViewClicked'");
    target.tv_kaiqi = Utils.castView(view, R.id.tv_kaiqi, "field 'tv_kaiqi'", TextView.class);
    tvKaiqiView = view;
    // The last of the six listeners. Each one captures target, which is why unbind detaches them
    // all.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the fields below can still be cleared.
    TransportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second call fails the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any code running after
    // unbind sees null rather than a detached view.
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_yunshu_num = null;
    target.tvStatusDis = null;
    target.tvGoodsTypeDesc = null;
    target.tv_prod_desc = null;
    target.tvBillSource = null;
    target.tvPublishNo = null;
    target.tvPickupDate = null;
    target.tvRemark = null;
    target.linearRemark = null;
    target.tvBillSender = null;
    target.ivPhoneDial = null;
    target.tvPlaceForCollectionTips = null;
    target.tvGetOrderPlate = null;
    target.tvLoadingPlaceTips = null;
    target.tvStartPlate = null;
    target.tvDestinationTips = null;
    target.tvEndPlate = null;
    target.ivDriverPhone = null;
    target.tvDriver = null;
    target.tvTruckNum = null;
    target.tvPrice = null;
    target.tvQty = null;
    target.tvAmount = null;
    target.tv_weigth = null;
    target.tv_weigth_weidiaodu = null;
    target.tv_gongli = null;
    target.ll_driver_info = null;
    target.tv_diaodu = null;
    target.ll_danjia = null;
    target.tv_danjia = null;
    target.ll_beizhu = null;
    target.tv_beizhu = null;
    target.ll_zhuangche_time = null;
    target.ll_price = null;
    target.tv_weight_danwei = null;
    target.ll_price_baoche = null;
    target.tv_weight_danwei_baoche = null;
    target.tv_price_baoche = null;
    target.tv_weight_baoche = null;
    target.tv_yunfei_yufu = null;
    target.ll_yufu = null;
    target.tv_yufu = null;
    target.tv_jihua = null;
    target.tv_zhongzhi = null;
    target.ll_xinxifei_time = null;
    target.tv_xinxifei_time = null;
    target.ll_status_diaodu = null;
    target.ll_status_xinxifei = null;
    target.tv_pay = null;
    target.tv_zhengdan = null;
    target.tv_zhengdan_tip = null;
    target.tv_weigth_danche = null;
    target.tv_cheshu_weidiaodu = null;
    target.ll_ywdh = null;
    target.ll_xiaoshou = null;
    target.ll_caigou = null;
    target.tv_cm = null;
    target.tv_xpzfch = null;
    target.tv_ywdh = null;
    target.ll_zanting_kaiqi = null;
    target.tv_zanting = null;
    target.tv_kaiqi = null;

    // Detaching each listener removes the view's path to the anonymous listener and, through it,
    // to the activity.
    ivPhoneDialView.setOnClickListener(null);
    // Nulled after detaching, so the binding itself keeps no views either.
    ivPhoneDialView = null;
    ivDriverPhoneView.setOnClickListener(null);
    ivDriverPhoneView = null;
    tvZhongzhiView.setOnClickListener(null);
    tvZhongzhiView = null;
    llStatusXinxifeiView.setOnClickListener(null);
    llStatusXinxifeiView = null;
    tvZantingView.setOnClickListener(null);
    tvZantingView = null;
    tvKaiqiView.setOnClickListener(null);
    tvKaiqiView = null;
  }
}
