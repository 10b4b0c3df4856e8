/*
 * Loads one goods source by id from the intent and renders it into view fields that the subclass
 * must bind before initView runs. initView reads the extras, styles the headings and, when an id
 * is present, calls queryInfo. When the response has data, it reveals the content, stores
 * dataBean, then calls showCommon followed by the subclass's showDetail. dataBean is the shared
 * state: it stays null until such a response arrives, and until then onViewClicked ignores every
 * click except back. Subclasses supply getLayoutId and showDetail, and may handle further clicks
 * through onOtherClick.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.ResourceRobListDetailRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.ResourceRobListDetailResponse;
import com.dorbelia.tma.goods.ui.dirverui.baidu.BaiduRoutePlanActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.ZafeiListAdapter;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.SaleProgressView;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.dorbelia.tma.goods.widget.dialog.UMengShareDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * What the driver's goods-source detail (ResourceDetailActivity) and the dispatched-order detail
 * (PaiDanDetailActivity) show alike: the goods source of extra "PUBLISHID" (and "publishShareId")
 * with its source, route, goods, dates, remark, badges and miscellaneous fees, plus calling the
 * sender, the route map and sharing. The views are bound by each screen's view binding.
 */
abstract class BaseResourceDetailActivity extends BaseActivity {
    /**
     * None of these fields is assigned in this class. Every one that initView and showCommon touch
     * must already be set by the subclass's binding when initView runs, or those calls throw
     * NullPointerException.
     */
    SaleProgressView mSpvRobbingProgress;
    TextView mTvPlaceForCollectionTips;
    TextView mTvLoadingPlaceTips;
    TextView mTvDestinationTips;
    TextView mTvDetachable;
    TextView mTvBillSource;
    TextView mTvSourceId;
    TextView mTvDependNum;
    TextView mTvGoodPrice;
    TextView mTvZhuangIime;
    TextView mTvRemark;
    LinearLayout mLinearRemark;
    TextView mTvBillSender;
    ImageView mIvPhoneDial;
    TextView mTvGetOrderPlate;
    TextView mTvStartPlate;
    TextView mTvEndPlate;
    TextView mTvEstimateKm;
    TextView mTvPickupDate;
    TextView mTvRobbing;
    LinearLayout mLinearRobbing;
    TextView mTvPublishNo;
    TextView mGoodTypeName;
    LinearLayout mLinearSeeMap;
    ImageView mImgShare;
    TextView tv_ding;
    TextView tv_yufu;
    TextView tv_plan;
    TextView tv_fee;
    LinearLayout llContent;
    LinearLayout llEmpty;
    RecyclerView rvZafei;
    LinearLayout llZafeiInfo;

    /**
     * Stays null until a response with data arrives; showDetail, the click handlers, callSender
     * and seeMap all read it.
     */
    protected ResourceRobListDetailResponse.DataBean dataBean;
    /**
     * Optional; it is added to the detail request only when non-empty.
     */
    protected String publishShareId;
    /**
     * Formats the millisecond take-delivery timestamp as year-month-day with 24-hour time; it is
     * used only in showCommon.
     */
    private final SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // A missing or empty id skips the request, so the page stays in its layout's initial state
        // and dataBean stays null.
        String publishId = getIntent().getStringExtra("PUBLISHID");
        publishShareId = getIntent().getStringExtra("publishShareId");
        mSpvRobbingProgress.setSideColor(0);
        mTvPlaceForCollectionTips.getPaint().setFakeBoldText(true);
        mTvLoadingPlaceTips.getPaint().setFakeBoldText(true);
        mTvDestinationTips.getPaint().setFakeBoldText(true);
        // The layout manager is set once here, before any fee adapter can be attached in
        // showCommon.
        rvZafei.setLayoutManager(new LinearLayoutManager(mContext));
        if (!TextUtils.isEmpty(publishId)) {
            queryInfo(publishId);
        }
    }

    private void queryInfo(String publishId) {
        // Integer.valueOf throws NumberFormatException for a non-numeric id, and nothing here
        // catches it.
        ResourceRobListDetailRequest request = new ResourceRobListDetailRequest(Integer.valueOf(publishId));
        if (!TextUtils.isEmpty(publishShareId)) {
            request.setPublishShareId(publishShareId);
        }
        ApiRef.getDefault().resoureListDetail(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<ResourceRobListDetailResponse>io_main())
                .subscribe(new RxSubscriber<ResourceRobListDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(ResourceRobListDetailResponse response) {
                        // A null response or null data changes nothing: visibility keeps its
                        // layout values and dataBean stays null.
                        if (response != null && response.getData() != null) {
                            llContent.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            // Must come before showCommon and showDetail, which both read
                            // dataBean.
                            dataBean = response.getData();
                            // Common fields are filled first, so showDetail can overwrite any of
                            // them.
                            showCommon();
                            showDetail();
                        }
                    }
                });
    }

    /** Fills what only one of the screens shows; dataBean is loaded. */
    protected abstract void showDetail();

    private void showCommon() {
        mTvBillSender.setText(dataBean.getClienter());
        mTvPublishNo.setText(dataBean.getPublishNum());
        mTvBillSource.setText(billSource(dataBean.getPublishType()));
        mTvSourceId.setText(dataBean.getPublishId());
        mTvDependNum.setText(dataBean.getDependNum());
        // A null, empty or "0" price leaves the view as it is. Otherwise "1" in the hidden flag
        // shows "****"; else, for example, price "120" and unit "吨" gives "120元/吨".
        if (!TextUtils.isEmpty(dataBean.getGoodPrice()) && !TextUtils.equals(dataBean.getGoodPrice(), "0")) {
            mTvGoodPrice.setText(TextUtils.equals(dataBean.getIfHiddenGoodsPrice(), "1") ? "****"
                    : dataBean.getGoodPrice() + "元/" + dataBean.getWeightUnit());
        }
        // Shows the catalog name alone, or with the product description in brackets when there is
        // one: catalog A and description B give "A(B)".
        mGoodTypeName.setText(TextUtils.isEmpty(dataBean.getProdDesc()) ? dataBean.getCatalogName()
                : dataBean.getCatalogName() + "(" + dataBean.getProdDesc() + ")");
        // Only "1" counts as splittable; any other value, null included, shows "不可拆".
        mTvDetachable.setText(TextUtils.equals(dataBean.getDetachable(), "1") ? "拆单" : "不可拆");
        // This badge is hidden only for team type "5". The three below it are shown only when
        // their flag is exactly "1".
        tv_ding.setVisibility(TextUtils.equals(dataBean.getAppointTeamType(), "5") ? View.GONE : View.VISIBLE);
        tv_yufu.setVisibility(TextUtils.equals(dataBean.getPrepayFlag(), "1") ? View.VISIBLE : View.GONE);
        tv_plan.setVisibility(TextUtils.equals(dataBean.getCarrierCarryMode(), "1") ? View.VISIBLE : View.GONE);
        tv_fee.setVisibility(TextUtils.equals(dataBean.getFeeFlag(), "1") ? View.VISIBLE : View.GONE);
        // Zero is treated as no date, and the view keeps its current text.
        if (dataBean.getTakeDeliveryDate() != 0) {
            mTvZhuangIime.setText(myFmt.format(dataBean.getTakeDeliveryDate()));
        }
        // Time left until pickup in whole minutes, never below zero.
        long left = Math.max(0, dataBean.getPickupDate() - System.currentTimeMillis()) / 60000;
        // For example, a pickup 3000 minutes ahead gives left = 3000: 3000 / 1440 = 2 days, 3000 %
        // 1440 / 60 = 2 hours and 3000 % 60 = 0 minutes, shown as "02 天 02 时 00 分" with the
        // numbers in red. A past pickup shows all zeros.
        mTvPickupDate.setText(Html.fromHtml(String.format(Locale.CHINA,
                "<font color='#FF0000'>%02d</font> 天 <font color='#FF0000'>%02d</font> 时 <font color='#FF0000'>%02d</font> 分",
                left / 1440, left % 1440 / 60, left % 60)));
        // The remaining weight and the grab progress apply only to splittable orders; otherwise
        // the whole row is hidden.
        if (TextUtils.equals(dataBean.getDetachable(), "1")) {
            mLinearRobbing.setVisibility(View.VISIBLE);
            mTvRobbing.setText("剩余" + StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), true) + dataBean.getWeightUnit());
            // A null grabRatio makes Float.parseFloat throw NullPointerException, and a
            // non-numeric one throws NumberFormatException. Both are RuntimeExceptions, so either
            // case draws the progress at 0.
            try {
                mSpvRobbingProgress.setScale(Float.parseFloat(dataBean.getGrabRatio()));
            } catch (RuntimeException e) {
                mSpvRobbingProgress.setScale(0f);
            }
        } else {
            mLinearRobbing.setVisibility(View.GONE);
        }
        mLinearRemark.setVisibility(TextUtils.isEmpty(dataBean.getRemark()) ? View.GONE : View.VISIBLE);
        mTvRemark.setText(dataBean.getRemark());
        mTvGetOrderPlate.setText(dataBean.getBillPlate());
        mTvStartPlate.setText(dataBean.getStartPlate());
        mTvEndPlate.setText(dataBean.getEndPlate());
        mTvEstimateKm.setText("约 " + dataBean.getEstimateKm() + " 公里");
        // A null or empty fee list hides the fee block. Otherwise a new ZafeiListAdapter is
        // attached on each load.
        if (dataBean.getFeeVoList() != null && dataBean.getFeeVoList().size() > 0) {
            llZafeiInfo.setVisibility(View.VISIBLE);
            rvZafei.setAdapter(new ZafeiListAdapter(dataBean.getFeeVoList()));
        } else {
            llZafeiInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the publish-type code to its source label. "4" and "6" share one label, and null or
     * unknown codes give an empty string.
     */
    private static String billSource(String publishType) {
        // A switch on a null String throws NullPointerException, so null is first turned into "".
        switch (publishType == null ? "" : publishType) {
            case "1":
                return "销售物流";
            case "2":
                return "采购物流";
            case "3":
                return "调拨物流";
            case "5":
                return "德邦物流";
            case "4":
            case "6":
                return "平台物流";
            default:
                return "";
        }
    }

    public void onViewClicked(View view) {
        // Back works even before the detail has loaded.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Everything else needs the loaded goods source.
        if (dataBean == null) {
            return;
        }
        // Dial, map and share are handled here; any other id is passed to the subclass through
        // onOtherClick.
        switch (view.getId()) {
            case R.id.iv_phone_dial:
                callSender();
                break;
            case R.id.linear_see_map:
                seeMap();
                break;
            case R.id.img_share:
                UMengShareDialog.Builder builder = new UMengShareDialog.Builder(mContext);
                // The "" + concatenation turns the getter values into Strings, whatever types they
                // return.
                builder.setPublishId("" + dataBean.getPublishId());
                builder.setPublishNum("" + dataBean.getPublishNum());
                builder.setCompanyName(dataBean.getOwnerName());
                builder.setEndPlate(dataBean.getEndPlate());
                builder.setStartPlate(dataBean.getStartPlate());
                builder.setGoodsTypeDesc(dataBean.getCatalogName());
                builder.setprodDesc(dataBean.getProdDesc());
                builder.create().show();
                break;
            default:
                onOtherClick(view);
                break;
        }
    }

    /** Clicks of the views only one screen has. */
    protected void onOtherClick(View view) {
    }

    /**
     * Asks for confirmation before dialing. The confirm text sits on the negative-button slot and
     * the cancel text on the positive one, so the dial action is attached through
     * setNegativeButton.
     */
    private void callSender() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确定拨打电话吗？");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_DIAL opens the dialer with the sender's number filled in. The driver
                // still has to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean.getClienterMobile())));
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /** Route from the device's location to the order-taking place, the loading place and the destination. */
    private void seeMap() {
        BaseRequestBean device = new BaseRequestBean();
        // The current position comes from the device info carried by a fresh BaseRequestBean.
        LatLng now = new LatLng(device.getDeviceInfo().getLatitude(), device.getDeviceInfo().getLongitude());
        LatLng bill = new LatLng(dataBean.getBillPlateLat(), dataBean.getBillPlateLng());
        LatLng start = new LatLng(dataBean.getStartPlateLat(), dataBean.getStartPlateLng());
        LatLng end = new LatLng(dataBean.getEndPlateLat(), dataBean.getEndPlateLng());
        Intent intent = new Intent(mContext, BaiduRoutePlanActivity.class);
        // The extras form three legs, each pairing startLocN with endLocN: device to order-taking
        // place, order-taking place to loading place, and loading place to destination.
        intent.putExtra("startLoc", now);
        intent.putExtra("endLoc", bill);
        intent.putExtra("startLoc1", bill);
        intent.putExtra("endLoc1", start);
        intent.putExtra("startLoc2", start);
        intent.putExtra("endLoc2", end);
        // Passed as a String, made through concatenation with "".
        intent.putExtra("estimateKm", dataBean.getEstimateKm() + "");
        intent.putExtra("startLocStr", dataBean.getStartPlate());
        intent.putExtra("getOrderStr", dataBean.getBillPlate());
        intent.putExtra("destinationStr", dataBean.getEndPlate());
        startActivity(intent);
    }
}
