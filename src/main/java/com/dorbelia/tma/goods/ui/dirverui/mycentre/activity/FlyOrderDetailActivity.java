/*
 * Shows one fly order for a driver to accept or refuse. initView reads the order id from the
 * intent, query fetches the detail, and initDelivery and initPublish paint the response's delivery
 * and publish parts into the ButterKnife-bound views. The fetched detail is kept in the data field
 * so the phone buttons handled in onClick can read the sender's number later. Refuse and agree
 * each go through a confirmation dialog in flyOrderNotice. flyOrderOperate then calls the reject
 * or pass endpoint, posts two RxBus refresh events and closes the screen. When the publish carries
 * a spell list, FlySubAdapter renders each entry in a RecyclerView with its own dial button, and
 * callNum checks the CALL_PHONE permission before offering the dialer.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.DriverFlyOrderDetailRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.FlyOrderOperateRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverFlyOrderDetailResponse;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.SaleProgressView;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FlyOrderDetailActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.mTvDependNum)
    TextView mTvDependNum;
    @BindView(R.id.mTvNumTitle)
    TextView mTvNumTitle;
    @BindView(R.id.mTvIsDirectional)
    TextView mTvIsDirectional;
    @BindView(R.id.tv_diaodu_id)
    TextView tv_diaodu_id;
    /**
     * Status label. initDelivery chooses its text from the delivery's valStatus, settleStatus,
     * payBillStatus and applyCancelFlag, and for most codes its colour as well.
     */
    @BindView(R.id.mTvStatusDis)
    TextView mTvStatusDis;
    /*装地*/
    @BindView(R.id.mTvStartPlate)
    TextView mTvStartPlate;
    /*卸点*/
    @BindView(R.id.mTvEndPlate)
    TextView mTvEndPlate;
    /*货源信息*/
    @BindView(R.id.mTvGoodsTypeDesc)
    TextView mTvGoodsTypeDesc;
    /*货物单价*/
    @BindView(R.id.tv_danjia_unit)
    TextView tv_danjia_unit;
    /*重量单位*/
    @BindView(R.id.tv_weight_danwei)
    TextView tv_weight_danwei;
    /*卖货重量*/
    @BindView(R.id.mTvWeight)
    TextView mTvWeight;
    /*卖货基础金额*/
    @BindView(R.id.mTvAmount)
    TextView mTvAmount;
    /*卖货单价*/
    @BindView(R.id.mTvPrice)
    TextView mTvPrice;
    /*信息费*/
    @BindView(R.id.tvFeeOld1)
    TextView tvFeeOld1;
    @BindView(R.id.ll_price_info)
    LinearLayout ll_price_info;
    /*非包车金额*/
    @BindView(R.id.ll_price_info1)
    LinearLayout ll_price_info1;

    /*包车金额*/
    @BindView(R.id.ll_price_info2)
    View ll_price_info2;

    /*重量*/
    @BindView(R.id.ll_weight_danche)
    View ll_weight_danche;

    /*包车重量*/
    @BindView(R.id.tv_baoche_weight)
    TextView tv_baoche_weight;

    /*包车重量单位*/
    @BindView(R.id.tv_baoche_weight_danwei)
    TextView tv_baoche_weight_danwei;

    /*包车价格*/
    @BindView(R.id.tv_baoche_price)
    TextView tv_baoche_price;

    /*信息费*/
    @BindView(R.id.tvFeeOld2)
    TextView tvFeeOld2;

    /**
     * Shown only when the publish's docuType is "2", together with tv_ping_count, which then holds
     * the combined sheet count.
     */
    @BindView(R.id.tv_ping)
    TextView tv_ping;
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;

    /*计划*/
    @BindView(R.id.tv_plan)
    TextView tv_plan;
    /*定*/
    @BindView(R.id.tv_ding)
    TextView tv_ding;
    /*拆*/
    @BindView(R.id.tv_split)
    TextView tv_split;

    /**
     * The views ending in 1 belong to the header inside ll_2, which is used when the publish has a
     * spell list. initPublish sets the prepay, fee, fuel-station, appoint and plan ones from the
     * same flags as their unsuffixed twins, so both headers agree.
     */
    @BindView(R.id.tv_ping1)
    TextView tv_ping1;
    @BindView(R.id.tv_zheng1)
    TextView tv_zheng1;

    /*计划*/
    @BindView(R.id.tv_plan1)
    TextView tv_plan1;
    /*定*/
    @BindView(R.id.tv_ding1)
    TextView tv_ding1;
    /*拆*/
    @BindView(R.id.tv_split1)
    TextView tv_split1;
    /*预*/
    @BindView(R.id.tv_yufu1)
    TextView tv_yufu1;
    /*费*/
    @BindView(R.id.tv_fee1)
    TextView tv_fee1;
    /*加油站*/
    @BindView(R.id.iv_jiayouzhan1)
    ImageView iv_jiayouzhan1;
    /*发布编号*/
    @BindView(R.id.tv_publish_no1)
    TextView tv_publish_no1;
    /*拼单张数*/
    @BindView(R.id.tv_ping_count1)
    TextView tv_ping_count1;
    /*发布公司*/
    @BindView(R.id.publish_company_name1)
    TextView publish_company_name1;

    /**
     * ll_1 holds the single-publish header and ll_2 the combined header. The spell-list check at
     * the end of initPublish makes exactly one of them visible.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    /*电话*/
    @BindView(R.id.linear_phone_dial1)
    LinearLayout linear_phone_dial1;

    @BindView(R.id.tv_yufu)
    TextView tv_yufu;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_fee_new)
    TextView tv_fee_new;
    @BindView(R.id.iv_jiayouzhan)
    ImageView iv_jiayouzhan;
    @BindView(R.id.publish_company_name)
    TextView publish_company_name;
    @BindView(R.id.start_place_of_loading)
    TextView start_place_of_loading;
    @BindView(R.id.end_destination)
    TextView end_destination;
    @BindView(R.id.good_type_name)
    TextView good_type_name;
    @BindView(R.id.good_prod_desc)
    TextView good_prod_desc;
    @BindView(R.id.good_unit_price)
    TextView good_unit_price;
    @BindView(R.id.title_line)
    View title_line;
    /**
     * Made visible, and given its adapter and LinearLayoutManager, only when the publish's spell
     * list is non-null and non-empty. Otherwise it is hidden.
     */
    @BindView(R.id.resoure_recycler_view)
    RecyclerView resoure_recycler_view;
    @BindView(R.id.sub_line)
    View sub_line;
    @BindView(R.id.tv_publish_no)
    TextView tv_publish_no;

    @BindView(R.id.tv_jihua)
    TextView tv_jihua;
    @BindView(R.id.ll_price_unit)
    LinearLayout ll_price_unit;
    @BindView(R.id.tv_bid_for_bid1)
    TextView tv_bid_for_bid1;
    @BindView(R.id.tv_weight_unit)
    TextView tv_weight_unit;
    @BindView(R.id.tv_price_unit)
    TextView tv_price_unit;
    @BindView(R.id.linear_offer_weight)
    LinearLayout linear_offer_weight;
    @BindView(R.id.tv_offer_weight)
    TextView tv_offer_weight;
    @BindView(R.id.tv_bid_for_bid)
    TextView tv_bid_for_bid;
    @BindView(R.id.linear_phone_dial)
    LinearLayout linear_phone_dial;
    @BindView(R.id.iv_phone_dial1)
    ImageView iv_phone_dial1;
    @BindView(R.id.total_weight)
    TextView total_weight;
    /**
     * Progress bar for the grabbed share. It is shown and scaled from grabRatio only for
     * detachable publishes and hidden for the rest.
     */
    @BindView(R.id.spv_robbing_progress)
    SaleProgressView spv_robbing_progress;
    @BindView(R.id.tv_robbing_total)
    TextView tv_robbing_total;
    @BindView(R.id.tv_title_shipment)
    TextView tv_title_shipment;
    @BindView(R.id.total_amount)
    TextView total_amount;

    @BindView(R.id.tv_title_amount)
    TextView tv_title_amount;
    @BindView(R.id.view_dotted_line)
    View view_dotted_line;
    @BindView(R.id.tv_bohui)
    View tv_bohui;
    @BindView(R.id.tv_title_price)
    TextView tv_title_price;
    @BindView(R.id.tv_ping_count)
    TextView tv_ping_count;

    @BindView(R.id.starting_linear)
    LinearLayout starting_linear;
    @BindView(R.id.end_linear)
    LinearLayout end_linear;
    /**
     * Read once from the "flyOrderId" intent extra. The detail query and both the reject and pass
     * requests are built from it, so all three calls address the same order.
     */
    private String flyOrderId;

    /**
     * Stays null until query receives a response with a data body. onClick checks it before
     * reading the sender's phone, so a phone tap before loading does nothing.
     */
    private DriverFlyOrderDetailResponse.Data data;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fly_order_detail;
    }

    @Override
    public void initView() {
        setTitle("飞单确认");
        // The id must be read before query runs, because query builds its request body from this
        // field. A missing extra gives a null id, which is sent as it is.
        flyOrderId = getIntent().getStringExtra("flyOrderId");
        query();
    }

    private void query() {
        // io_main moves the request off the main thread and delivers the result back on it, which
        // is why _onNext can write to the views directly.
        ApiRef.getDefault().driverFlyOrderDetail(CommonUtil.getRequestBody(new DriverFlyOrderDetailRequest(flyOrderId)))
                .compose(RxSchedulers.<DriverFlyOrderDetailResponse>io_main())
                .subscribe(new RxSubscriber<DriverFlyOrderDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(DriverFlyOrderDetailResponse integerResposeBean) {
                        // A null response or null data changes nothing: the views keep their
                        // layout defaults and data stays null.
                        if(integerResposeBean != null) {
                            if(integerResposeBean.getData() != null) {
                                // The detail is stored before painting. The delivery and publish
                                // parts are painted independently, so a response carrying only one
                                // of them still fills that half.
                                data = integerResposeBean.getData();
                                tvNotice.setText(integerResposeBean.getData().getText());
                                if (data.getDelivery() != null) {
                                    initDelivery(data.getDelivery());
                                }
                                 if (data.getPublish() != null) {
                                    initPublish(data.getPublish());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fills the dispatch half of the screen: number, id, status label, plates, goods text, the
     * price block chosen by carrierType and valuMode, and the plan and weight visibility flags.
     */
    private void initDelivery(DriverFlyOrderDetailResponse.Data.Delivery delivery) {

        mTvDependNum.setText(delivery.getDeliveryNum());
        tv_diaodu_id.setText("调度单ID：" + delivery.getDeliveryId());
        // The valStatus code picks the label. For example, "20" with applyCancelFlag "1" shows
        // 已申请撤单 in #333333, and "20" without that flag shows 待装货 in #0FBDBB. The "00" and "05"
        // branches set only the text and keep the layout's colour, and a code matching no branch
        // leaves the label untouched.
        if (TextUtils.equals("00", delivery.getValStatus())) {
            mTvStatusDis.setText("已取消");
        } else if (TextUtils.equals("05", delivery.getValStatus())) {
            mTvStatusDis.setText("已终止");
        } else if (TextUtils.equals("08", delivery.getValStatus())) {
            mTvStatusDis.setText("待确认");
            mTvStatusDis.setTextColor(Color.parseColor("#FF8540"));
        } else if (TextUtils.equals("10", delivery.getValStatus())) {
            mTvStatusDis.setText("待取单");
            mTvStatusDis.setTextColor(Color.parseColor("#FF8540"));
        } else if (TextUtils.equals("20", delivery.getValStatus())) {
            if ("1".equals(delivery.getApplyCancelFlag())) {
                mTvStatusDis.setText("已申请撤单");
                mTvStatusDis.setTextColor(Color.parseColor("#333333"));
            } else {
                mTvStatusDis.setText("待装货");
                mTvStatusDis.setTextColor(Color.parseColor("#0FBDBB"));
            }
        } else if (TextUtils.equals("30", delivery.getValStatus())) {
            mTvStatusDis.setText("待收货");
            mTvStatusDis.setTextColor(Color.parseColor("#3039ED"));
        } else if (TextUtils.equals("90", delivery.getValStatus())) {
            // For "90" the text first becomes 已完成 and is then always replaced. With settleStatus
            // "1", payBillStatus "30" gives 支付中, "10" gives 待支付, "20" gives 已支付, and anything else
            // gives 已收货. Any other settleStatus also gives 已收货.
            mTvStatusDis.setText("已完成");
            String settleStatus = delivery.getSettleStatus();
            if ("1".equals(settleStatus)) {
                String payBillStatus = delivery.getPayBillStatus();
                if ("30".equals(payBillStatus)) {
                    mTvStatusDis.setText("支付中");
                    mTvStatusDis.setTextColor(Color.parseColor("#F05252"));
                } else if ("10".equals(payBillStatus)) {
                    mTvStatusDis.setText("待支付");
                    mTvStatusDis.setTextColor(Color.parseColor("#F05252"));
                } else if ("20".equals(payBillStatus)) {
                    mTvStatusDis.setText("已支付");
                    mTvStatusDis.setTextColor(Color.parseColor("#528AF0"));
                } else {
                    mTvStatusDis.setText("已收货");
                    mTvStatusDis.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                mTvStatusDis.setText("已收货");
                mTvStatusDis.setTextColor(Color.parseColor("#333333"));
            }
        }
        mTvStartPlate.setText(delivery.getStartPlate());
        mTvEndPlate.setText(delivery.getEndPlate());
        // A catalogName of 煤 with prodDesc 块 gives 煤(块). An empty or null description shows the
        // catalog name alone.
        if (TextUtils.isEmpty(delivery.getProdDesc())) {
            mTvGoodsTypeDesc.setText(delivery.getCatalogName());
        } else {
            mTvGoodsTypeDesc.setText(delivery.getCatalogName() + "(" + delivery.getProdDesc() + ")");
        }
        tv_danjia_unit.setText("元/" + delivery.getWeightUnit());
        // Price blocks appear only for carrierType "1"; any other carrier type hides both. Inside,
        // valuMode "2" shows the charter block ll_price_info2 with weight, price and fee. Any
        // other mode shows ll_price_info1 with weight, pay amount, price and fee.
        if ("1".equals(delivery.getCarrierType())) {
            tv_weight_danwei.setText(delivery.getWeightUnit());
            tv_baoche_weight_danwei.setText(delivery.getWeightUnit());

            if ("2".equals(delivery.getValuMode())) {
                ll_price_info1.setVisibility(View.GONE);
                ll_price_info2.setVisibility(View.VISIBLE);
                tv_baoche_weight.setText(StringUtils.strDeleteDecimalPoint(delivery.getWeight(), true));
                tv_baoche_price.setText(StringUtils.strDeleteDecimalPoint(delivery.getPrice(), true));
                // An empty or null info fee is shown as "--" rather than as blank text.
                tvFeeOld2.setText(!TextUtils.isEmpty(delivery.getInfoFeeAmount()) ? delivery.getInfoFeeAmount() : "--");
            } else {
                ll_price_info1.setVisibility(View.VISIBLE);
                ll_price_info2.setVisibility(View.GONE);
                mTvWeight.setText(StringUtils.strDeleteDecimalPoint(delivery.getWeight(), true));
                mTvAmount.setText(StringUtils.strDeleteDecimalPoint(delivery.getPayAmount(), true));
                mTvPrice.setText(StringUtils.strDeleteDecimalPoint(delivery.getPrice(), true));
                tvFeeOld1.setText(!TextUtils.isEmpty(delivery.getInfoFeeAmount()) ? delivery.getInfoFeeAmount() : "--");
            }
        } else {
            ll_price_info1.setVisibility(View.GONE);
            ll_price_info2.setVisibility(View.GONE);
        }



        // The plan badge follows carrierCarryMode: it is visible only for "1".
        if ("1".equals(delivery.getCarrierCarryMode())) {
            tv_jihua.setVisibility(View.VISIBLE);
        } else {
            tv_jihua.setVisibility(View.GONE);
        }

        // Only a disPlayFlag of exactly "0" hides the weight row. Null or any other value shows
        // it.
        if("0".equals(delivery.getDisPlayFlag())){
            ll_weight_danche.setVisibility(View.GONE);
        }else{
            ll_weight_danche.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills the source half of the screen. It branches first on valuMode (charter "2" or not) and
     * detachable ("1" or not) for the titles, weights, prices and progress, then sets the tag
     * badges and text. Last, it switches between the single header and the spell-list layout. That
     * switch must stay last, because its tv_split visibility overrides the ones set earlier.
     */
    private void initPublish(DriverFlyOrderDetailResponse.Data.Publish publish) {
        tv_publish_no.setText(publish.getPublishNum());
        tv_weight_unit.setText(publish.getWeightUnit());
        tv_price_unit.setText("元/" + publish.getWeightUnit());
        tv_fee_new.setText(TextUtils.isEmpty(publish.getInfoFeeAmount()) ? "--" : publish.getInfoFeeAmount());

        // In charter mode the unit-price title, value and unit row are hidden, and the shipment
        // and amount titles are relabelled for a whole-vehicle price.
        if (TextUtils.equals(publish.getValuMode(), "2")) {
            /*包车*/
            tv_title_price.setVisibility(View.GONE);
            good_unit_price.setVisibility(View.GONE);
            ll_price_unit.setVisibility(View.GONE);
            tv_title_shipment.setText("包车量");
            tv_title_amount.setText("包车总价");

            // Detachable charter orders show singleCarWeight as the weight, plus the grab
            // progress. Non-detachable ones show the full weight and hide the progress, bar and
            // dotted line.
            if (TextUtils.equals(publish.getDetachable(), "1")) {
                tv_split.setVisibility(View.VISIBLE);
                tv_split.setText("拆单");
                total_weight.setText(StringUtils.strDeleteDecimalPoint(publish.getSingleCarWeight(), true));
                /*动画*/
                spv_robbing_progress.setVisibility(View.VISIBLE);
                tv_robbing_total.setVisibility(View.VISIBLE);
                view_dotted_line.setVisibility(View.VISIBLE);
                // Example: grabRatio "40" with weightUnit 吨 gives 已抢40% , 剩余 followed by the
                // formatted publish weight and 吨. The remaining figure is the publish's weight
                // field.
                tv_robbing_total.setText("已抢" + publish.getGrabRatio() + "% , 剩余" + StringUtils.strDeleteDecimalPoint(publish.getWeight(), true) + publish.getWeightUnit());
                // Float.valueOf throws NumberFormatException for a non-numeric ratio and
                // NullPointerException for null, so this step expects grabRatio to be a numeric
                // string.
                spv_robbing_progress.setScale(Float.valueOf(publish.getGrabRatio()));
            } else {
                tv_split.setVisibility(View.VISIBLE);
                tv_split.setText("不可拆");
                total_weight.setText(StringUtils.strDeleteDecimalPoint(publish.getWeight(), true));
                spv_robbing_progress.setVisibility(View.GONE);
                tv_robbing_total.setVisibility(View.GONE);
                view_dotted_line.setVisibility(View.GONE);
            }
            // The charter total is always shown. Unlike the non-charter branches, ifHidePrice is
            // not consulted here.
            total_amount.setText(StringUtils.strDeleteDecimalPoint(publish.getTotalPrice(), true));

        } else {
            /*非包车*/
            tv_title_price.setVisibility(View.VISIBLE);
            good_unit_price.setVisibility(View.VISIBLE);
            ll_price_unit.setVisibility(View.VISIBLE);
            if (TextUtils.equals(publish.getDetachable(), "1")) {
                tv_split.setVisibility(View.VISIBLE);
                tv_split.setText("拆单");
                tv_title_shipment.setText("单车量");
                tv_title_amount.setText("总价");
                // An ifHidePrice of "1" replaces both figures: the unit price shows 电议 and the
                // total shows "-".
                if (TextUtils.equals(publish.getIfHidePrice(), "1")) {
                    good_unit_price.setText("电议");
                    total_amount.setText("-");
                } else {
                    good_unit_price.setText(StringUtils.strDeleteDecimalPoint(publish.getPrice(), true));
                    total_amount.setText(StringUtils.strDeleteDecimalPoint(publish.getTotalPrice(), true));
                }
                // Detachable non-charter publishes show the per-car weight under the 单车量 title,
                // while the progress text reports the remaining overall weight.
                total_weight.setText(StringUtils.strDeleteDecimalPoint(publish.getSingleCarWeight(), true));
                /*动画*/
                spv_robbing_progress.setVisibility(View.VISIBLE);
                tv_robbing_total.setVisibility(View.VISIBLE);
                view_dotted_line.setVisibility(View.VISIBLE);
                tv_robbing_total.setText("已抢" + publish.getGrabRatio() + "% , 剩余" + StringUtils.strDeleteDecimalPoint(publish.getWeight(), true) + publish.getWeightUnit());
                spv_robbing_progress.setScale(Float.valueOf(publish.getGrabRatio()));
            } else {
                tv_split.setVisibility(View.VISIBLE);
                tv_split.setText("不可拆");
                // Non-detachable non-charter publishes are titled 货物总量 and show the full weight
                // without any grab progress.
                tv_title_shipment.setText("货物总量");
                spv_robbing_progress.setVisibility(View.GONE);
                tv_robbing_total.setVisibility(View.GONE);
                view_dotted_line.setVisibility(View.GONE);
                if (TextUtils.equals(publish.getIfHidePrice(), "1")) {
                    good_unit_price.setText("电议");
                    total_amount.setText("-");
                } else {
                    good_unit_price.setText(StringUtils.strDeleteDecimalPoint(publish.getPrice(), true));
                    total_amount.setText(StringUtils.strDeleteDecimalPoint(publish.getTotalPrice(), true));
                }
                spv_robbing_progress.setVisibility(View.GONE);
                tv_robbing_total.setVisibility(View.GONE);
                view_dotted_line.setVisibility(View.GONE);
                total_weight.setText(StringUtils.strDeleteDecimalPoint(publish.getWeight(), true));
            }
        }

        /*平*/
        if (TextUtils.equals(publish.getDocuType(), "2")) {
            tv_ping.setVisibility(View.VISIBLE);
            tv_ping_count.setVisibility(View.VISIBLE);
            // A combinedNumber of 3 shows (3张).
            tv_ping_count.setText("(" + publish.getCombinedNumber() + "张)");
        } else {
            tv_ping.setVisibility(View.GONE);
            tv_ping_count.setVisibility(View.GONE);
        }
        /*预*/
        tv_yufu.setVisibility(TextUtils.equals(publish.getPrepayFlag(), "1") ? View.VISIBLE : View.GONE);
        tv_yufu1.setVisibility(TextUtils.equals(publish.getPrepayFlag(), "1") ? View.VISIBLE : View.GONE);

        /*费*/
        tv_fee.setVisibility(TextUtils.equals(publish.getFeeFlag(), "1") ? View.VISIBLE : View.GONE);
        tv_fee1.setVisibility(TextUtils.equals(publish.getFeeFlag(), "1") ? View.VISIBLE : View.GONE);
        /*加油站*/
        iv_jiayouzhan.setVisibility(TextUtils.equals(publish.getJsType(), "2") ? View.VISIBLE : View.GONE);
        iv_jiayouzhan1.setVisibility(TextUtils.equals(publish.getJsType(), "2") ? View.VISIBLE : View.GONE);
        /*发布公司*/
        publish_company_name.setText(publish.getSender());
        /*定*/
        tv_ding.setVisibility(TextUtils.equals(publish.getAppointTeamType(), "5") ? View.GONE : View.VISIBLE);
        // Unlike the other badges, this one is shown by default and hidden only when
        // appointTeamType is "5". A null value therefore shows it.
        tv_ding1.setVisibility(TextUtils.equals(publish.getAppointTeamType(), "5") ? View.GONE : View.VISIBLE);
        /*计划*/
        tv_plan.setVisibility(TextUtils.equals(publish.getCarrierCarryMode(), "1") ? View.VISIBLE : View.GONE);
        tv_plan1.setVisibility(TextUtils.equals(publish.getCarrierCarryMode(), "1") ? View.VISIBLE : View.GONE);
        /*装点*/
        start_place_of_loading.setText(publish.getStartPlate());
        /*卸点*/
        end_destination.setText(publish.getEndPlate());
        /*货种*/
        good_type_name.setText(publish.getCatalogName());
        /*货物描述*/
        good_prod_desc.setText(TextUtils.isEmpty(publish.getProdDesc()) ? "" : "(" + publish.getProdDesc() + ")");


        // A non-null, non-empty spell list switches to the combined layout. The list feeds
        // FlySubAdapter, the single header ll_1 and its dial row are hidden, and the ll_2 header
        // is filled from the publish itself.
        if (publish.getSpellList() != null && publish.getSpellList().size() > 0) {
            final FlySubAdapter flySubAdapter = new FlySubAdapter(publish.getSpellList());
            resoure_recycler_view.setVisibility(View.VISIBLE);
            resoure_recycler_view.setAdapter(flySubAdapter);
            resoure_recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            tv_split.setVisibility(View.GONE);
            ll_1.setVisibility(View.GONE);
            linear_phone_dial.setVisibility(View.GONE);
            ll_2.setVisibility(View.VISIBLE);
            title_line.setVisibility(View.GONE);
            sub_line.setVisibility(View.VISIBLE);
            tv_publish_no1.setText(publish.getPublishNum());
            // The sheet count is repeated here because ll_2 has its own count view, separate from
            // tv_ping_count in ll_1.
            tv_ping_count1.setText("(" + publish.getCombinedNumber() + "张)");
            publish_company_name1.setText(publish.getSender());
            // The combined header's dial row calls the publish's own sender, and each list item
            // dials its entry's sender.
            linear_phone_dial1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callNum(publish.getSenderMobile());
                }
            });
            // position indexes the adapter's data list, which holds the spell-list entries passed
            // in above. Only the iv_phone_dial child is handled.
            flySubAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_phone_dial:
                            callNum(flySubAdapter.getData().get(position).getSenderMobile());
                            break;
                    }
                }
            });

        } else {
            // Without a spell list the single header and its dial row return, and tv_split is made
            // visible again after being hidden in the other branch.
            ll_1.setVisibility(View.VISIBLE);
            linear_phone_dial.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
            title_line.setVisibility(View.VISIBLE);
            sub_line.setVisibility(View.GONE);
            resoure_recycler_view.setVisibility(View.GONE);
            tv_split.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds each spell-list entry into item_rob_docu_pri. The hidden-price, weight, badge and text
     * rules match the ones initPublish applies to a single publish.
     */
    public class FlySubAdapter extends BaseQuickAdapter<DriverFlyOrderDetailResponse.Data.Publish.SpellListBean, BaseViewHolder> {

        public FlySubAdapter(@Nullable List<DriverFlyOrderDetailResponse.Data.Publish.SpellListBean> data) {
            super(R.layout.item_rob_docu_pri, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DriverFlyOrderDetailResponse.Data.Publish.SpellListBean item) {
            ((TextView)helper.getView(R.id.tv_publish_no)).setText(item.getPublishNum());
            ((TextView)helper.getView(R.id.tv_weight_unit)).setText(item.getWeightUnit());
            ((TextView)helper.getView(R.id.tv_price_unit)).setText("元/" + item.getWeightUnit());
            if (TextUtils.equals(item.getIfHidePrice(), "1")) {
                ((TextView)helper.getView(R.id.good_unit_price)).setText("电议");
                ((TextView)helper.getView(R.id.total_amount)).setText("-");
            } else {
                ((TextView)helper.getView(R.id.good_unit_price)).setText(StringUtils.strDeleteDecimalPoint(item.getPrice(), true));
                ((TextView)helper.getView(R.id.total_amount)).setText(StringUtils.strDeleteDecimalPoint(item.getTotalPrice(), true));
            }
            ((TextView)helper.getView(R.id.total_weight)).setText(StringUtils.strDeleteDecimalPoint(item.getWeight(), true));
            // The badge rules are as in initPublish. docuType "2", prepayFlag "1", feeFlag "1" and
            // jsType "2" show their views, and appointTeamType "5" hides tv_ding1.
            helper.getView(R.id.tv_ping).setVisibility(TextUtils.equals(item.getDocuType(), "2") ? View.VISIBLE : View.GONE);
            helper.getView(R.id.tv_ding1).setVisibility(TextUtils.equals(item.getAppointTeamType(), "5") ? View.GONE : View.VISIBLE);
            helper.getView(R.id.tv_yufu).setVisibility(TextUtils.equals(item.getPrepayFlag(), "1") ? View.VISIBLE : View.GONE);
            helper.getView(R.id.tv_fee).setVisibility(TextUtils.equals(item.getFeeFlag(), "1") ? View.VISIBLE : View.GONE);
            helper.getView(R.id.iv_jiayouzhan).setVisibility(TextUtils.equals(item.getJsType(), "2") ? View.VISIBLE : View.GONE);
            ((TextView)helper.getView(R.id.publish_company_name)).setText(item.getSender());
            ((TextView)helper.getView(R.id.start_place_of_loading)).setText(item.getStartPlate());
            ((TextView)helper.getView(R.id.end_destination)).setText(item.getEndPlate());
            ((TextView)helper.getView(R.id.good_type_name)).setText(item.getCatalogName());
            ((TextView)helper.getView(R.id.good_prod_desc)).setText(TextUtils.isEmpty(item.getProdDesc()) ? "" : "(" + item.getProdDesc() + ")");
            // Registers iv_phone_dial as a child-click view. Without this, the
            // OnItemChildClickListener set in initPublish would never receive the dial tap.
            helper.addOnClickListener(R.id.iv_phone_dial);

        }
    }

    /**
     * ButterKnife wires four view ids here. Refuse maps to type "0" and agree to type "1", and
     * both phone ids dial the publish's sender.
     */
    @OnClick({R.id.iv_phone, R.id.iv_phone_dial1,R.id.tv_fly_refuse,R.id.tv_fly_agree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fly_refuse:
                flyOrderNotice("0");
                break;
            case R.id.tv_fly_agree:
                flyOrderNotice("1");
                break;
            case R.id.iv_phone:
            case R.id.iv_phone_dial1:
                // the detail may not be loaded yet
                if (data != null && data.getPublish() != null) {
                    callNum(data.getPublish().getSenderMobile());
                }
                break;
        }
    }

    /**
     * Asks for confirmation before acting. The 确定 label sits on the negative button and is the one
     * that runs flyOrderOperate, while 取消 on the positive button only dismisses. type "0" shows
     * the refuse prompt, and any other value shows the agree prompt.
     */
    private void flyOrderNotice(final String type) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        if(TextUtils.equals("0",type)){
            builder.setContent("确定拒绝飞单吗？");
        }else{
            builder.setContent("确定同意飞单吗？");
        }
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                flyOrderOperate(type);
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

    private void flyOrderOperate(String type) {
        // Only "0" reaches the reject endpoint, and every other type goes to the pass endpoint.
        // Both send a FlyOrderOperateRequest built from the same flyOrderId.
        if (TextUtils.equals("0", type)) {
            ApiRef.getDefault().driverRejectFlyOrder(CommonUtil.getRequestBody(new FlyOrderOperateRequest(flyOrderId)))
                    .compose(RxSchedulers.<BaseResposeBean>io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean baseResposeBean) {
                            CommonUtil.showSingleToast("飞单已拒绝");
                            // Both refresh tags are posted before finish, on the success path
                            // only. Subscribers to the pending and processed lists can then reload
                            // after this screen closes.
                            RxBus.getInstance().post("FlyOrderPendingRefresh", "");
                            RxBus.getInstance().post("FlyOrderProcessedRefresh", "");
                            finish();
                        }
                    });
        } else {
            ApiRef.getDefault().driverPassFlyOrder(CommonUtil.getRequestBody(new FlyOrderOperateRequest(flyOrderId)))
                    .compose(RxSchedulers.<BaseResposeBean>io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean baseResposeBean) {
                            CommonUtil.showSingleToast("飞单已同意");
                            RxBus.getInstance().post("FlyOrderPendingRefresh", "");
                            RxBus.getInstance().post("FlyOrderProcessedRefresh", "");
                            finish();
                        }
                    });
        }
    }

    /**
     * Has three outcomes. With CALL_PHONE granted it shows a confirmation dialog and then fires an
     * ACTION_DIAL intent. Without it, if the rationale flag is true, only a toast appears.
     * Otherwise the permission is requested with request code 1. Neither path without permission
     * dials in this call, so the user must tap again after granting.
     */
    private void callNum(final String phone) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CALL_PHONE)) {
                CommonUtil.showSingleToast("未获取拨打电话权限！");
            } else {
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent("确定拨打电话吗？");
            // As in flyOrderNotice, the confirming 确定 action is on the negative button and 取消 on
            // the positive one.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call. A null phone concatenates to tel:null.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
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
