/*
 * Shows one freight listing to an agent and lets them grab it, share it, call the shipper or open
 * a route map. initView reads the listing id and an optional share id from the launching Intent
 * and posts a detail query. A successful query stores its data in dataBean, and initDate maps it
 * onto the bound views. The grab flow runs from the submission click through checkGrabBill, a
 * confirmation dialog and an optional service-fee dialog, then ends in either the cashier screen
 * (pinParam) or the direct grab request (grab). Sharing and dialing first request runtime
 * permissions, and onRequestPermissionsResult opens the matching dialog by request code.
 */
package com.dorbelia.tma.goods.ui.agentui.resourcelist.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.CheckGrabBillRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.requestbean.GrabBillRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.ResourceRobListDetailRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckGrabBillResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GrabillResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.ResourceRobListDetailResponse;
import com.dorbelia.tma.goods.ui.dirverui.baidu.BaiduRoutePlanActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.SaleProgressView;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.dorbelia.tma.goods.widget.dialog.UMengShareDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

public class ResourceAgentDetailActivity extends BaseActivity {
    public final String TAG = ResourceAgentDetailActivity.class.getSimpleName();
    /**
     * Detail from the query. It is null until _onNext stores it, and the click handlers and
     * dialogs read it instead of fetching again.
     */
    private ResourceRobListDetailResponse.DataBean dataBean;
    /**
     * Renders epoch-millisecond values as year-month-day and 24-hour time down to seconds, for the
     * load and creation time fields in initDate.
     */
    private SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @BindView(R.id.tv_plan)
    TextView tv_plan;
    @BindView(R.id.tv_dingxiang)
    TextView tvDingxiang;
    @BindView(R.id.tv_total_title)
    TextView mTvTotalTitle;
    @BindView(R.id.tv_publish_no)
    TextView mTvPublishNo;
    @BindView(R.id.tv_yufu)
    TextView tv_yufu;
    @BindView(R.id.tv_yufu_tips)
    TextView tv_yufu_tips;
    @BindView(R.id.tv_bill_source)
    TextView mTvBillSource;
    @BindView(R.id.tv_detachable)
    TextView mTvDetachable;
    @BindView(R.id.tv_ding)
    TextView tv_ding;
    @BindView(R.id.tv_source_id)
    TextView mTvSourceId;
    @BindView(R.id.tv_depend_num)
    TextView mTvDependNum;
    @BindView(R.id.tv_pickup_date)
    TextView mTvPickupDate;
    @BindView(R.id.tv_good_price)
    TextView mTvGoodPrice;
    @BindView(R.id.tv_rob_tips)
    TextView mTvRobTips;
    @BindView(R.id.good_type_name)
    TextView mGoodTypeName;
    @BindView(R.id.tv_bill_sender)
    TextView mTvBillSender;
    @BindView(R.id.tv_single_car_weight)
    TextView mTvSingleCarWeight;
    @BindView(R.id.tv_split_price)
    TextView mTvSplitPrice;
    @BindView(R.id.tv_get_order_plate)
    TextView mTvGetOrderPlate;
    @BindView(R.id.ll_grab)
    LinearLayout ll_grab;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_start_plate)
    TextView mTvStartPlate;
    @BindView(R.id.tv_end_plate)
    TextView mTvEndPlate;
    @BindView(R.id.tv_estimate_km)
    TextView mTvEstimateKm;
    @BindView(R.id.tv_tips)
    TextView mTvDestinationTips;
    @BindView(R.id.tv_robbing)
    TextView mTvRobbing;
    @BindView(R.id.spv_robbing_progress)
    SaleProgressView mSpvRobbingProgress;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.linear_remark)
    LinearLayout mLinearRemark;

    @BindView(R.id.linear_text_prompt)
    LinearLayout mLinearTextPrompt;
    @BindView(R.id.tv_ing)
    TextView mTvInvalidation;
    @BindView(R.id.linear_rob)
    LinearLayout mLinearRob;
    @BindView(R.id.ll_addr_name)
    LinearLayout ll_addr_name;
    @BindView(R.id.tv_addr_name)
    TextView mTvAddrName;
    @BindView(R.id.linear_see_map)
    LinearLayout mLinearSeeMap;
    @BindView(R.id.linear_robbing)
    LinearLayout mLinearRobbing;
    @BindView(R.id.iv_phone_dial)
    ImageView mIvPhoneDial;
    @BindView(R.id.img_share)
    ImageView mImgShare;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_submission)
    TextView mTvSubmission;
    private String mobSubmission;
    /**
     * Optional share id from the launching Intent. When non-empty it is attached to the detail
     * query and the grab request, and it is always forwarded to the promote screen and the
     * mini-program call, even when empty.
     */
    private String publishShareId;
    @BindView(R.id.tv_total_car_number)
    TextView mTvPlaceForCollectionTips;
    @BindView(R.id.tv_loading_place_tips)
    TextView mTvLoadingPlaceTips;
    @BindView(R.id.tv_amount_tips)
    TextView mTvTitleShipment;
    @BindView(R.id.tv_zhuang_ime)
    TextView mTvZhuangIime;
    @BindView(R.id.tv_fandan_ime)
    TextView mTvFandanIime;
    @BindView(R.id.tv_tishi)
    TextView mTvPrompt;
    @BindView(R.id.tv_fee)
    TextView tv_fee;

    @BindView(R.id.tv_zheng)
    TextView tv_zheng;

    TextView tv_jiayou_tips;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resource_agent_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("货源单详情");
        // Registered before the query so that a GRAB_SUCCESS_FINISH event, including the one
        // grab() posts, closes this screen.
        initCallback();
        String publishId = getIntent().getStringExtra("PUBLISHID");
        publishShareId = getIntent().getStringExtra("publishShareId");
        // Without a listing id no query is sent, so dataBean stays null and the click guard leaves
        // only back active.
        if (!TextUtils.isEmpty(publishId)) {
            queryInfo(publishId);
        }
        mSpvRobbingProgress.setSideColor(0);
        // setFakeBoldText makes the paint draw bold strokes over whatever typeface the view
        // already has, so these headings stand out without a bold font.
        mTvPlaceForCollectionTips.getPaint().setFakeBoldText(true);
        mTvLoadingPlaceTips.getPaint().setFakeBoldText(true);
        mTvDestinationTips.getPaint().setFakeBoldText(true);
        mTvSplitPrice.getPaint().setFakeBoldText(true);
        mTvSingleCarWeight.getPaint().setFakeBoldText(true);
        mTvAmount.getPaint().setFakeBoldText(true);
    }

    private void initCallback() {
        // The Bundle payload is ignored. Receiving the event is enough to finish the activity.
        mRxManager.on("GRAB_SUCCESS_FINISH", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                ResourceAgentDetailActivity.this.finish();
            }
        });
    }

    private void queryInfo(String publishId) {
        // publishId must be a decimal integer string. new Integer parses it and throws
        // NumberFormatException before any request is built if it is not.
        ResourceRobListDetailRequest resourceRobListDetailRequest = new ResourceRobListDetailRequest(new Integer(publishId));
        if (!TextUtils.isEmpty(publishShareId)) {
            resourceRobListDetailRequest.setPublishShareId(publishShareId);
        }
        // The request body is serialised by CommonUtil, and the io_main transformer decides the
        // threads on which the call and the callbacks run.
        ApiRef.getDefault().resoureListDetail(CommonUtil.getRequestBody(resourceRobListDetailRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ResourceRobListDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(ResourceRobListDetailResponse resourceRobListResponse) {

                        // Only a response with non-null data switches from the empty view to the
                        // content view and fills dataBean. A null body or null data leaves the
                        // screen showing the empty view.
                        if (resourceRobListResponse != null && resourceRobListResponse.getData() != null) {
                            mImgShare.setVisibility(View.VISIBLE);
                            llContent.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            dataBean = resourceRobListResponse.getData();
                            initDate();
                        }
                    }

                    // Failure leaves dataBean null, so the click guard in onViewClicked keeps
                    // every action except back inactive.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Fills the views from dataBean. Most branches compare string flag codes with
     * TextUtils.equals, which treats a null flag as matching nothing, so an unknown or missing
     * code leaves that view as the layout defines it.
     */
    private void initDate() {
        if (dataBean == null) {
            return;
        }
        if (null != dataBean.getClienter()) {
            mTvBillSender.setText(dataBean.getClienter());
        }
        mTvPublishNo.setText(dataBean.getPublishNum());
        // publishType codes 1 to 6 each pick a source label, and codes 4 and 6 share a label. Only
        // code 2 also reveals the row with the start address name.
        if (TextUtils.equals(dataBean.getPublishType(), "1")) {
            mTvBillSource.setText("销售物流");
        } else if (TextUtils.equals(dataBean.getPublishType(), "2")) {
            mTvBillSource.setText("采购物流");
            ll_addr_name.setVisibility(View.VISIBLE);
            mTvAddrName.setText(dataBean.getStartAddrName());
        } else if (TextUtils.equals(dataBean.getPublishType(), "3")) {
            mTvBillSource.setText("调拨物流");
        } else if (TextUtils.equals(dataBean.getPublishType(), "4")) {
            mTvBillSource.setText("平台物流");
        } else if (TextUtils.equals(dataBean.getPublishType(), "5")) {
            mTvBillSource.setText("德邦物流");
        } else if (TextUtils.equals(dataBean.getPublishType(), "6")) {
            mTvBillSource.setText("平台物流");
        }

        mTvSourceId.setText(dataBean.getPublishId());
        mTvDependNum.setText(dataBean.getDependNum());

        // The comparison with "0" is textual, so "0" hides the goods price but "0.00" does not.
        // When not hidden, for example price 12 with unit 吨, the text becomes "12元/吨", while
        // ifHiddenGoodsPrice "1" masks it as ****.
        if (!TextUtils.isEmpty(dataBean.getGoodPrice())&&!TextUtils.equals(dataBean.getGoodPrice(),"0")) {
            if (TextUtils.equals(dataBean.getIfHiddenGoodsPrice(), "1")) {
                mTvGoodPrice.setText("****");
            }else {
                mTvGoodPrice.setText(dataBean.getGoodPrice() + "元/" + dataBean.getWeightUnit());
            }
        }

        mGoodTypeName.setText(dataBean.getCatalogName());
        // A non-empty product description rewrites the catalog line as catalog(description).
        // Otherwise the plain catalog name set just above stays.
        if (!TextUtils.isEmpty(dataBean.getProdDesc())) {
            mGoodTypeName.setText(dataBean.getCatalogName() + "(" + dataBean.getProdDesc() + ")");
        }
        // valuMode "2" is charter pricing. The unit-price column is hidden and the amount field
        // shows getPrice as the whole charter price. The weight shown is per vehicle when the
        // listing is detachable and the full weight otherwise.
        if (TextUtils.equals(dataBean.getValuMode(), "2")) {
            tvPriceUnit.setVisibility(View.GONE);
            mTvSplitPrice.setVisibility(View.GONE);
            mTvRobTips.setText("包车费用");
            mTvTitleShipment.setText("包车量(" + dataBean.getWeightUnit() + ")");
            mTvTotalTitle.setText("包车总价(元)");
            if (TextUtils.equals(dataBean.getDetachable(), "1")) {
                mTvDetachable.setText("拆单");
                mTvSingleCarWeight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getSingleCarWeight(), true));
            } else {
                mTvDetachable.setText("不可拆");
                mTvSingleCarWeight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), true));
            }
            mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(), true));
            // The progress bar gets fixed counts of 100 total and 50 current, not values from
            // dataBean.
            mSpvRobbingProgress.setTotalAndCurrentCount(100, 50);
        } else {
            // Any valuMode other than "2" is per-unit pricing, with the unit price and the total
            // shown separately. In both sub-branches below, ifHidePrice "1" replaces them with 电议
            // and "-".
            tvPriceUnit.setVisibility(View.VISIBLE);
            tvPriceUnit.setText("单价(元/" + dataBean.getWeightUnit() + ")");
            mTvSplitPrice.setVisibility(View.VISIBLE);

            // Detachable listings are labelled per vehicle and show the single-car weight. The
            // else branch shows the total weight under a goods-total heading.
            if (TextUtils.equals(dataBean.getDetachable(), "1")) {
                mTvRobTips.setText("单车费用");
                mTvTitleShipment.setText("单车量(" + dataBean.getWeightUnit() + ")");

                if (TextUtils.equals(dataBean.getIfHidePrice(),"1")){
                    mTvSplitPrice.setText("电议");
                    mTvAmount.setText("-");
                }else {
                    mTvSplitPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(), true));
                    mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getTotalPrice(), true));
                }
                mTvSingleCarWeight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getSingleCarWeight(), true));
                mSpvRobbingProgress.setTotalAndCurrentCount(100, 50);
                mTvDetachable.setText(R.string.resource_dismantling);
            } else {
                mTvDetachable.setText("不可拆");
                mTvTitleShipment.setText("货物总量(" + dataBean.getWeightUnit() + ")");

                mTvSingleCarWeight.setText(StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), true));

                if (TextUtils.equals(dataBean.getIfHidePrice(),"1")){
                    mTvSplitPrice.setText("电议");
                    mTvAmount.setText("-");
                }else {
                    mTvSplitPrice.setText(StringUtils.strDeleteDecimalPoint(dataBean.getPrice(), true));
                    mTvAmount.setText(StringUtils.strDeleteDecimalPoint(dataBean.getTotalPrice(), true));
                }
            }
        }

        // tv_ding shows for every appointTeamType except "5". Each other badge shows only when its
        // flag equals the code given.
        tv_ding.setVisibility(TextUtils.equals(dataBean.getAppointTeamType(), "5") ? View.GONE : View.VISIBLE);
        tv_yufu.setVisibility(TextUtils.equals(dataBean.getPrepayFlag(), "1") ? View.VISIBLE : View.GONE);
        tv_plan.setVisibility(TextUtils.equals(dataBean.getCarrierCarryMode(), "1") ? View.VISIBLE : View.GONE);
        tv_fee.setVisibility(TextUtils.equals(dataBean.getFeeFlag(), "1") ? View.VISIBLE : View.GONE);
        tv_zheng.setVisibility(TextUtils.equals(dataBean.getRobDeliveryFlag(), "3") ? View.VISIBLE : View.GONE);

        // A zero epoch value is treated as unset, leaving that time field with its layout text.
        if (dataBean.getTakeDeliveryDate() != 0) {
            mTvZhuangIime.setText(myFmt.format(dataBean.getTakeDeliveryDate()));
        }
        if (dataBean.getCreatedTime() != 0) {
            mTvFandanIime.setText(myFmt.format(dataBean.getCreatedTime()));
        }


        // The countdown targets the pickup date and falls back to the take-delivery date when the
        // pickup date is 0.
        long takeDeliveryDate = dataBean.getPickupDate() == 0 ? dataBean.getTakeDeliveryDate() : dataBean.getPickupDate();

        Date now = new Date();
        long nowDate = now.getTime();
        // Past deadlines are clamped to 0, so an expired or unset target (both dates 0) reads 00 天
        // 00 时 00 分 instead of negative numbers.
        long surplusDate = takeDeliveryDate - nowDate;
        if (surplusDate < 0) {
            surplusDate = 0;
        }
        long msPerSecond = 1000;
        long msPerMinute = 60 * msPerSecond;
        long msPerHour = 60 * msPerMinute;
        long msPerDay = 24 * msPerHour;
        // Example: 90,061,000 ms left is 1 day (86,400,000), then 3,661,000 ms remain, giving 1
        // hour and 1 minute. Seconds are dropped.
        long day = surplusDate / msPerDay;
        long hour = surplusDate % msPerDay / msPerHour;
        long minute = surplusDate % msPerDay % msPerHour / msPerMinute;
        // The pattern pads to at least two digits, so 1 becomes "01", while 123 days stays "123".
        DecimalFormat dfDate = new DecimalFormat("#####00");
        String dayDf = dfDate.format(day);
        String hourDf = dfDate.format(hour);
        String minuteDf = dfDate.format(minute);
        // Html.fromHtml turns the font tags into red spans on the three numbers, leaving the unit
        // characters in the default colour.
        String timeHtml = "<font color='#FF0000'>" + dayDf + "</font> 天 <font color='#FF0000'>" + hourDf + "</font> 时 <font color='#FF0000'>" + minuteDf + "</font> 分";

        mTvPickupDate.setText(Html.fromHtml(timeHtml));

        // Detachable listings also show the remaining weight and set the progress bar's scale from
        // the grab ratio.
        if (TextUtils.equals(dataBean.getDetachable(), "1")) {
            mLinearRobbing.setVisibility(View.VISIBLE);
            mTvRobbing.setText("剩余" + StringUtils.strDeleteDecimalPoint(dataBean.getWeight(), true) + dataBean.getWeightUnit());
            mSpvRobbingProgress.setScale(Float.valueOf(dataBean.getGrabRatio()));
        }
        if (!TextUtils.isEmpty(dataBean.getRemark())) {
            mTvRemark.setText(dataBean.getRemark());
            mLinearRemark.setVisibility(View.VISIBLE);
        }

        mTvGetOrderPlate.setText(dataBean.getBillPlate());
        mTvStartPlate.setText(dataBean.getStartPlate());
        mTvEndPlate.setText(dataBean.getEndPlate());
        mTvEstimateKm.setText("约 " + dataBean.getEstimateKm() + " 公里");
        // The grab row is revealed whenever data has loaded. Whether its inner grab area shows
        // depends on shareDisabled below.
        mLinearRob.setVisibility(View.VISIBLE);
        // The prepay tip repeats the prepay flag check used for the tv_yufu badge and adds the
        // amount, with grey labels around the value.
        if (TextUtils.equals(dataBean.getPrepayFlag(), "1")) {
            tv_yufu_tips.setVisibility(View.VISIBLE);
            String tips = "<font color='#333333'>预付运费：</font> " + dataBean.getPrepayAmount() + " <font color='#333333'>元</font> (装车完成后支付于司机)";
            tv_yufu_tips.setText(Html.fromHtml(tips));
        }


        // shareDisabled "1" swaps the whole grab area for the invalidation notice. Otherwise the
        // area shows, and the text share button follows ifCanShare.
        if (TextUtils.equals(dataBean.getShareDisabled(), "1")) {
            mTvInvalidation.setVisibility(View.VISIBLE);
            ll_grab.setVisibility(View.GONE);
        } else {
            mTvInvalidation.setVisibility(View.GONE);
            ll_grab.setVisibility(View.VISIBLE);

            if (TextUtils.equals(dataBean.getIfCanShare(), "1")) {
                mTvShare.setVisibility(View.VISIBLE);
            } else {
                mTvShare.setVisibility(View.GONE);
            }


            // Only docuType "2" touches the submission button. If spellListPas is not "1" it hides
            // both that button and the share image, and for other docuTypes both keep the
            // visibility set earlier.
            if (TextUtils.equals(dataBean.getDocuType(), "2")) {
                if (TextUtils.equals(dataBean.getSpellListPas(), "1")) {
                    mTvSubmission.setVisibility(View.VISIBLE);
                } else {
                    mTvSubmission.setVisibility(View.GONE);
                    mImgShare.setVisibility(View.GONE);
                }

            }

        }

    }

    /**
     * Butter Knife routes clicks on the six listed view ids to this single handler, which branches
     * on the view id.
     */
    @OnClick({R.id.iv_back, R.id.img_share, R.id.tv_submission, R.id.iv_phone_dial, R.id.linear_see_map, R.id.tv_share})
    public void onViewClicked(View view) {
        // Until the detail has loaded, every click in this handler except back is ignored,
        // since each other branch reads dataBean.
        if (dataBean == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the promote screen with the listing's identifying and route fields. The
            // receiver reads the values under these exact keys.
            case R.id.tv_share:
                Bundle bundle = new Bundle();
                bundle.putSerializable("PUBLISHID", dataBean.getPublishId());
                bundle.putSerializable("publishShareId", publishShareId);
                bundle.putSerializable("publishNum", dataBean.getPublishNum());
                bundle.putSerializable("ownerName", dataBean.getOwnerName());
                bundle.putSerializable("endPlate", dataBean.getEndPlate());
                bundle.putSerializable("startPlate", dataBean.getStartPlate());
                bundle.putSerializable("catalogName", dataBean.getCatalogName());
                bundle.putSerializable("prodDesc", dataBean.getProdDesc());

                startActivity(PromoteAgentResourceActivity.class, bundle);
                break;
            case R.id.linear_see_map:

                // The device position comes from a fresh BaseRequestBean's device info and forms
                // the first leg of the route, from the device to the order place.
                LatLng startLatLng = new LatLng(new BaseRequestBean().getDeviceInfo().getLatitude(), new BaseRequestBean().getDeviceInfo().getLongitude());

                LatLng endLatLng = new LatLng(dataBean.getBillPlateLat(), dataBean.getBillPlateLng());

                //startLoc1: 接单地的经纬度；endLoc1: 装车地的经纬度
                LatLng startLoc1 = new LatLng(dataBean.getBillPlateLat(), dataBean.getBillPlateLng());
                LatLng endLoc1 = new LatLng(dataBean.getStartPlateLat(), dataBean.getStartPlateLng());
                LatLng startLoc2 = new LatLng(dataBean.getStartPlateLat(), dataBean.getStartPlateLng());
                // The second leg runs from the loading place to the destination. Together with the
                // first leg and the order-to-loading leg, three routes are passed to the planner.
                LatLng endLoc2 = new LatLng(dataBean.getEndPlateLat(), dataBean.getEndPlateLng());

                // Concatenating with "" turns the estimate into a string, because the planner
                // reads estimateKm as a string extra.
                String estimateKm = dataBean.getEstimateKm() + "";
                Intent intent = new Intent(ResourceAgentDetailActivity.this, BaiduRoutePlanActivity.class);
                intent.putExtra("startLoc", startLatLng);
                intent.putExtra("endLoc", endLatLng);
                intent.putExtra("startLoc1", startLoc1);
                intent.putExtra("endLoc1", endLoc1);
                intent.putExtra("startLoc2", startLoc2);
                intent.putExtra("endLoc2", endLoc2);

                intent.putExtra("estimateKm", estimateKm);
                intent.putExtra("startLocStr", dataBean.getStartPlate());
                intent.putExtra("getOrderStr", dataBean.getBillPlate());
                intent.putExtra("destinationStr", dataBean.getEndPlate());
                startActivity(intent);
                break;
            // Dialing only requests CALL_PHONE with code 1, and the confirmation dialog opens from
            // onRequestPermissionsResult. On API levels below 23 no request is made, so no dialog
            // follows.
            case R.id.iv_phone_dial:
                if (Build.VERSION.SDK_INT >= 23) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
                break;
            // Sharing requests a set of permissions with code 2, and the share dialog opens from
            // onRequestPermissionsResult when that request returns.
            case R.id.img_share:
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS
                    };
                    ActivityCompat.requestPermissions(ResourceAgentDetailActivity.this, mPermissionList, 2);
                }
                break;
            // infoFeeSkipWXFlag "1" hands the grab to the mini-program with the listing and share
            // ids. Any other value starts the server check and dialog chain in the app.
            case R.id.tv_submission:
                if (TextUtils.equals(dataBean.getInfoFeeSkipWXFlag(), "1")) {
                    MiniProgramUtil.openMiniProgram(mContext, "resource", dataBean.getPublishId(), publishShareId, "");
                } else {
                    checkGrabBill();
                }

                break;
        }
    }

    /**
     * Asks the server about grabbing this listing before confirming. The string in the response
     * data, when non-empty, becomes the last paragraph of the confirmation text.
     */
    private void checkGrabBill() {
        ApiRef.getDefault().checkGrabBill(CommonUtil.getRequestBody(new CheckGrabBillRequest(dataBean.getPublishId())))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CheckGrabBillResponse>(mContext, true) {
                    @Override
                    protected void _onNext(CheckGrabBillResponse bean) {
                        showGrabConfirmDialog(bean.getData());
                    }
                });
    }

    /**
     * Builds the confirmation text in a fixed order: the question, then the whole-listing warning
     * for robDeliveryFlag "3", then the owner's remark, then the server's note. Blank lines
     * separate the parts.
     */
    private void showGrabConfirmDialog(String data) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        String mesg = "是否确认抢单?";

        if (TextUtils.equals(dataBean.getRobDeliveryFlag(), "3")) {
            mesg = mesg + "\n\n此单为整单货源，抢单则抢全部量。对于未调度的量货主会根据市场情况变动价格。请您选择是否抢单？";
        }

        if (!TextUtils.isEmpty(dataBean.getRemark())) {
            mesg = mesg + "\n\n货主备注：" + dataBean.getRemark();
        }

        if (!TextUtils.isEmpty(data)) {
            mesg = mesg + "\n\n" + data;
        }
        builder.setContent(mesg);
        // The negative slot carries the confirm label and action, and the positive slot cancels.
        // Code that changes the buttons must keep this pairing.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


                // When goods insurance is on ("1") and its payer type is "2", the service-fee
                // dialog comes first. Otherwise feeFlag "1" goes to the cashier and any other
                // value grabs directly, the same routing showPiccDialog applies after its own
                // confirm.
                if (TextUtils.equals(dataBean.getGoodsInsuranceFlag(), "1")
                        && TextUtils.equals(dataBean.getGoodsInsurancePayerType(), "2")) {
                    showPiccDialog();
                } else {
                    if (TextUtils.equals(dataBean.getFeeFlag(), "1")) {
                        pinParam();
                    } else {
                        grab();
                    }
                }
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


    /**
     * Asks the agent to accept the service fee taken from the freight payment. For robDeliveryFlag
     * "3" the text itemises vehicle count and per-vehicle fee as well as the total; other listings
     * state only the total.
     */
    private void showPiccDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        String mesg;
        if (TextUtils.equals(dataBean.getRobDeliveryFlag(), "3")) {
            mesg = "当前货源单为平台派单货源单，货源单运输结束支付运费时，会从运费中扣除一定费用作本次订单安心运服务费（总共"
                    +dataBean.getGoodsInsuranceVehicleNum()+
                    "车，单车安心运服务费"+dataBean.getGoodsInsuranceVehicleAmount()+"元，共计"+dataBean.getGoodsInsuranceAmount()+"元），确认要抢单吗？";
        } else {
            mesg = "当前货源单运输结束支付运费时，会从运费中扣除"+dataBean.getGoodsInsuranceAmount()+"元作为本次订单安心运服务费，确认要抢单吗？";
        }
        builder.setContent(mesg);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The routing here matches the non-insurance path in showGrabConfirmDialog, so
                // both paths reach the cashier or the grab in the same way.
                if (TextUtils.equals(dataBean.getFeeFlag(), "1")) {
                    pinParam();
                } else {
                    grab();
                }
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

    /**
     * One instance is kept for the activity and each pinParam call overwrites its fields before
     * passing it to the cashier screen.
     */
    CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();
    /**
     * Copies the fee amount and the listing's display and pricing fields into the cashier payload,
     * tagged with the listing id and a fixed type code. The cashier screen then takes over
     * payment; no grab request is sent from here.
     */
    private void pinParam() {
        cashierDeskInfo.setPayMoney(dataBean.getFeeAmount());
        cashierDeskInfo.setCatalogName(dataBean.getCatalogName());
        cashierDeskInfo.setProdDesc(dataBean.getProdDesc());
        cashierDeskInfo.setStartPlate(dataBean.getStartPlate());
        cashierDeskInfo.setEndPlate(dataBean.getEndPlate());
        cashierDeskInfo.setValuMode(dataBean.getValuMode());
        cashierDeskInfo.setDetachable(dataBean.getDetachable());
        cashierDeskInfo.setIfHidePrice(dataBean.getIfHidePrice());
        cashierDeskInfo.setPrice(dataBean.getPrice());
        cashierDeskInfo.setSingleCarWeight(dataBean.getSingleCarWeight());
        cashierDeskInfo.setWeight(dataBean.getWeight());
        cashierDeskInfo.setTotalPrice(dataBean.getTotalPrice());
        cashierDeskInfo.setWeightUnit(dataBean.getWeightUnit());
        cashierDeskInfo.setRemark(dataBean.getRemark());
        cashierDeskInfo.setDanhao(dataBean.getPublishId());
        cashierDeskInfo.setDanHaoType("HY");

        Bundle bundle = new Bundle();
        bundle.putSerializable("CASHIERDESKINFO", cashierDeskInfo);
        startActivity(CashierDeskActivity.class, bundle);
    }

    /**
     * Sends the grab with fixed flag values and the optional share id. The listing id must parse
     * as an int, or Integer.parseInt throws before the request is sent.
     */
    private void grab() {
        GrabBillRequest grabBillRequest = new GrabBillRequest();
        grabBillRequest.setSpecialVersion("1");
        grabBillRequest.setIfZntsFlag("0");
        grabBillRequest.setOperateType("APP");
        grabBillRequest.setPublishId(Integer.parseInt(dataBean.getPublishId()));
        if (!TextUtils.isEmpty(publishShareId)) {
            grabBillRequest.setPublishShareId(publishShareId);
        }
        ApiRef.getDefault().grabBill(CommonUtil.getRequestBody(grabBillRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<GrabillResponse>(mContext, true) {
                    @Override
                    protected void _onNext(GrabillResponse bean) {
                        // On success three events go out: one to refresh the list,
                        // GRAB_SUCCESS_FINISH (which also reaches this screen's own listener) and
                        // one for the home page. The activity then finishes itself.
                        CommonUtil.showSingleToast("抢单成功");
                        RxBus.getInstance().post("REFRESH_ROB_LIST", null);
                        RxBus.getInstance().post("GRAB_SUCCESS_FINISH", null);
                        RxBus.getInstance().post("CLICK_HOME_PAGE_DAIDIAODU", "");
                        finish();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 2 comes from the share image click. The dialog is filled from dataBean,
        // which the click guard ensured was loaded before the request was made.
        if (requestCode == 2) {
            UMengShareDialog.Builder ubuilder = new UMengShareDialog.Builder(mContext);
            ubuilder.setPublishId("" + dataBean.getPublishId());
            ubuilder.setPublishNum("" + dataBean.getPublishNum());
            ubuilder.setCompanyName(dataBean.getOwnerName());
            ubuilder.setEndPlate(dataBean.getEndPlate());
            ubuilder.setStartPlate(dataBean.getStartPlate());
            ubuilder.setGoodsTypeDesc(dataBean.getCatalogName());
            ubuilder.setprodDesc(dataBean.getProdDesc());
            ubuilder.create().show();
        } else if (requestCode == 1) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent("确定拨打电话吗？");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean.getClienterMobile()));
                    mContext.startActivity(intent);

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
    }
}
