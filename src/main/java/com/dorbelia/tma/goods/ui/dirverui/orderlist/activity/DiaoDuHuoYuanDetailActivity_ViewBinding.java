/*
 * Looks up the detail screen's views by resource id, stores them in the activity's fields, and
 * sends clicks on the phone-dial icon and the dispatch view to the activity's onViewClicked. The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * fails when an id is missing. The two View fields keep the clickable views so that unbind can
 * remove their listeners. unbind then clears every field it set, and it works only once: target is
 * set to null first, so a second call throws.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.goods.R;

public class DiaoDuHuoYuanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
     */
    private DiaoDuHuoYuanDetailActivity target;

    /**
     * Keeps the phone-dial view so that unbind can detach the click listener set on it. The field
     * below does the same for the dispatch view.
     */
    private View view2131296868;
    private View view2131297942;

    /**
     * Searches the window's decor view, which holds the whole activity layout, so the content view
     * must already be set when this runs.
     */
    public DiaoDuHuoYuanDetailActivity_ViewBinding(DiaoDuHuoYuanDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches the given root. The quoted text names the field, and the method where
     * there is one, so that the failure message for a missing or wrongly typed view points at the
     * right member.
     */
    public DiaoDuHuoYuanDetailActivity_ViewBinding(final DiaoDuHuoYuanDetailActivity target, View source) {
        this.target = target;

        View view;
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
        // The view is fetched first and cast separately because the same view is both stored in a
        // field and given a click listener.
        view = Utils.findRequiredView(source, R.id.iv_phone_dial, "field 'ivPhoneDial' and method 'onViewClicked'");
        target.ivPhoneDial = Utils.castView(view, R.id.iv_phone_dial, "field 'ivPhoneDial'", ImageView.class);
        view2131296868 = view;
        // DebouncingOnClickListener drops taps that come while a previous tap is still being
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same onViewClicked, so that method must tell them
                // apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.tvPlaceForCollectionTips = Utils.findRequiredViewAsType(source, R.id.tv_place_for_collection_tips, "field 'tvPlaceForCollectionTips'", TextView.class);
        target.tvGetOrderPlate = Utils.findRequiredViewAsType(source, R.id.tv_get_order_plate, "field 'tvGetOrderPlate'", TextView.class);
        target.tvLoadingPlaceTips = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_tips, "field 'tvLoadingPlaceTips'", TextView.class);
        target.tvStartPlate = Utils.findRequiredViewAsType(source, R.id.tv_start_plate, "field 'tvStartPlate'", TextView.class);
        target.tvDestinationTips = Utils.findRequiredViewAsType(source, R.id.tv_destination_tips, "field 'tvDestinationTips'", TextView.class);
        target.tvEndPlate = Utils.findRequiredViewAsType(source, R.id.tv_end_plate, "field 'tvEndPlate'", TextView.class);
        target.tv_gongli = Utils.findRequiredViewAsType(source, R.id.tv_gongli, "field 'tv_gongli'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_diaodu, "field 'tv_diaodu' and method 'onViewClicked'");
        // The view is stored without a cast, so this field only has to accept a plain View.
        target.tv_diaodu = view;
        view2131297942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_danjia, ll_beizhu, dv and ll_zhuangche_time are bound without a type check. Only
        // their presence in the layout is required.
        target.ll_danjia = Utils.findRequiredView(source, R.id.ll_danjia, "field 'll_danjia'");
        target.tv_danjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", TextView.class);
        target.ll_beizhu = Utils.findRequiredView(source, R.id.ll_beizhu, "field 'll_beizhu'");
        target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
        target.dv = Utils.findRequiredView(source, R.id.dv, "field 'dv'");
        target.ll_zhuangche_time = Utils.findRequiredView(source, R.id.ll_zhuangche_time, "field 'll_zhuangche_time'");
        target.tv_yunfei_yufu = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_yufu, "field 'tv_yunfei_yufu'", TextView.class);
        // Unlike the untyped row bindings above, ll_yufu must be a LinearLayout or the lookup
        // fails.
        target.ll_yufu = Utils.findRequiredViewAsType(source, R.id.ll_yufu, "field 'll_yufu'", LinearLayout.class);
        target.tv_yufu = Utils.findRequiredViewAsType(source, R.id.tv_yufu, "field 'tv_yufu'", TextView.class);
        target.tv_jihua = Utils.findRequiredViewAsType(source, R.id.tv_jihua, "field 'tv_jihua'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_weight_can = Utils.findRequiredViewAsType(source, R.id.tv_weight_can, "field 'tv_weight_can'", TextView.class);
        target.tv_weight_danwei = Utils.findRequiredViewAsType(source, R.id.tv_weight_danwei, "field 'tv_weight_danwei'", TextView.class);
    }

    @Override
    public void unbind() {
        DiaoDuHuoYuanDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail later on the nulled listener
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the activity's fields are reset, so the guard above fires on
        // every later call.
        this.target = null;

        // Dropping these references stops the activity from holding views after its bindings are
        // released.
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
        target.tv_gongli = null;
        target.tv_diaodu = null;
        target.ll_danjia = null;
        target.tv_danjia = null;
        target.ll_beizhu = null;
        target.tv_beizhu = null;
        target.dv = null;
        target.ll_zhuangche_time = null;
        target.tv_yunfei_yufu = null;
        target.ll_yufu = null;
        target.tv_yufu = null;
        target.tv_jihua = null;
        target.tv_weight = null;
        target.tv_weight_can = null;
        target.tv_weight_danwei = null;

        // The anonymous listeners capture target. Removing them breaks the link from the views
        // back to the activity.
        view2131296868.setOnClickListener(null);
        view2131296868 = null;
        view2131297942.setOnClickListener(null);
        view2131297942 = null;
    }
}
