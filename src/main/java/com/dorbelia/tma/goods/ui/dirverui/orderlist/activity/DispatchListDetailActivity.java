/*
 * Shows one driver dispatch order in detail and drives its actions, keyed by the deliveryId intent
 * extra. query loads the order into mBean and passes it to initData. initData sets sections by
 * status code, then hands status-specific parts to the initStatus methods; a rule request started
 * there finishes the weight, picture and car-count sections when it returns, while getPaiDuiInfo
 * fills the queue panel in parallel. Taps reach onClick, which starts chains of dialogs and server
 * calls; most successful writes post list-refresh events on RxBus and call query again so the
 * screen redraws from fresh data. Shared state lives in fields such as mBean,
 * mDeliveryRuleShowResponse, canChangeFlag, the current DDialogCheckChangeOrderStatus and four
 * countdown timers that onDestroy cancels.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.baidu.mapapi.model.LatLng;
import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.InputFilterMinMax;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.DispatchListDetailRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.LocationMessage;
import com.dorbelia.tma.goods.bean.ref.requestbean.PaiDuiQuHaoRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDDBankCardListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryRuleShowResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindByCarrierForAppResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.PaiDuiQuHaoResponse;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.presenter.DDialogCheckChangeOrderStatus;
import com.dorbelia.tma.goods.utils.DateTimeDialogOnlyYMD;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;

import java.text.SimpleDateFormat;

import rx.functions.Action1;
import com.baidu.location.BDLocation;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.util.TimeUtils;
import com.dorbelia.tma.goods.bean.ref.requestbean.QuXiaoPaiDuiRequest;
import com.dorbelia.tma.goods.service.LocationService;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import android.content.Context;
import com.bumptech.glide.Glide;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.bean.ref.requestbean.DeliveryRuleShowRequest;
import com.dorbelia.tma.goods.utils.StringUtils;
import android.content.Intent;
import android.graphics.Color;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.CueillirCardInfoActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.DriverBindCardTipsActivity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.belrovio.basebean.BaseRequestBean;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateStatusRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.requestbean.DDDBankCardListRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.DDDChangeYinHangKaRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.DDDDDetailChangeWeightRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.UpdateReportRequestBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.DaiShouXieYiActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.dorbelia.tma.goods.widget.dialog.BankCardTipsDialog;
import com.dorbelia.tma.goods.widget.dialog.DDDBankDialog;
import com.dorbelia.tma.goods.widget.dialog.DDDChangeBankYanZhengMaDialog;
import java.util.Date;
import java.util.List;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import com.belrovio.baserx.RxBus;
import com.dorbelia.tma.goods.bean.driver.responsebean.DispatchCancleCountResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.IfShowBankCardRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckBlackUserResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.IfShowBankCardResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PartiActivity;
import android.content.DialogInterface;
import android.util.Log;
import com.belrovio.util.SPUtils;
import com.belrovio.util.cacheutils.DataBuriedPointBean;
import com.dorbelia.tma.goods.bean.driver.requestbean.CancleDispatchRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.QueryPayBillRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateBaoFengDataRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.GraBillCheckRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.GraBillCheckResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_D_Response;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.UpdateCredentialsActivity;
import com.dorbelia.tma.goods.utils.DataCacheUtils;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import android.content.ActivityNotFoundException;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import cc.shinichi.library.ImagePreview;
import com.google.gson.Gson;
import com.dorbelia.tma.goods.bean.ref.requestbean.PausePayRequest;
import com.dorbelia.tma.goods.utils.PermissionUtil;
import com.dorbelia.tma.goods.widget.dialog.PausePayDialog;
import com.dorbelia.tma.goods.widget.dialog.YunFei_D_Dialog;
import java.util.ArrayList;

/**
 * Implements MyOnDateSetListener because initView passes this activity into the date dialog; a
 * date picked there comes back through onDateSet, which writes into the time field of the
 * estimate-correction popup.
 */
public class DispatchListDetailActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {
    /**
     * Shared by transitZhongzhuan, which starts the transit chooser with it, and onActivityResult,
     * which only handles a result whose request code equals it.
     */
    private static final int TRANSIT_REQUEST_CODE = 1000;
    @Override
    public int getLayoutId() {
        return R.layout.activity_dispatch_list_detail;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * One picker instance is built in initView and reused for every popup opening; estimerCorriger
     * toggles it with hideOrShow and the chosen date arrives in onDateSet.
     */
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYM;
    private PhotoAlbumFactory albumFactory;

    /**
     * Set by the rule-show callback inside initData and read by disPlayFlag; it keeps its previous
     * value until that callback runs again, so a refresh that fails the rule request leaves the
     * last decision in place. Starts false.
     */
    private boolean ll_shouhuo_pic_show;
    /**
     * Counterpart for the loading-picture section: true only when the rule callback found business
     * mode "1", status 30 or 90 and at least one loading picture flag set to "1".
     */
    private boolean ll_zhuangche_pic_show;
    
    @Override
    public void initView() {
        // Receives this activity as its date listener, so a chosen date ends up in onDateSet.
        dateTimeDialogOnlyYM = new DateTimeDialogOnlyYMD(mContext, this, true, true, true);
        albumFactory = new PhotoAlbumFactory();

        deliveryId = getIntent().getStringExtra("deliveryId");
        // When true, the bank card chooser opens right away, before the detail request has
        // answered.
        showBankCard = getIntent().getBooleanExtra("showBankCard", false);
        if (!TextUtils.isEmpty(deliveryId)) {
            // showBankDialog only needs deliveryId to list cards, so it can start before query has
            // filled mBean.
            if (showBankCard) {
                showBankDialog();
            }
            mTvTitle.setText("调度单详情");
        } else {
            return;
        }

        // Seeds currentLatLng from the last cached location, so a later queue request has
        // coordinates without waiting for a new fix.
        getNowLocation();

        // Listeners are registered before the first query so refresh and dialog events posted
        // later already find a handler.
        initCallBack();

        query();
    }

    /**
     * Subscribes this screen to RxBus keys through mRxManager and sets up the three editable
     * fields. A D_REFRESH_DIAODUDAN_DETAIL event reloads the order whatever its payload. The other
     * three keys forward a picture path, a transit name and a transit id into whichever
     * DDialogCheckChangeOrderStatus the latest action created; onActivityResult posts the two
     * transit keys after the transit chooser returns.
     */
    private void initCallBack() {
        mRxManager.on("D_REFRESH_DIAODUDAN_DETAIL", new Action1<String>() {
            @Override
            public void call(String s) {
                query();
            }
        });
        mRxManager.on("D_PIC_Detail", new Action1<String>() {
            @Override
            public void call(String s) {
               dDialogCheckChangeOrderStatus.setDialogPic(s);
            }
        });
        mRxManager.on("D_TRANSIT", new Action1<String>() {
            @Override
            public void call(String s) {
                dDialogCheckChangeOrderStatus.setDialogTransit(s);
            }
        });

        mRxManager.on("D_TRANSITID", new Action1<String>() {
            @Override
            public void call(String s) {
                dDialogCheckChangeOrderStatus.setDialogTransitId(s);
            }
        });

        // All three fields accept values from 0 to 10000; the third argument is 4 for the two
        // weights and 0 for the car count.
        et_weight_zhuangche.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000", 4)});
        et_weight_shouhuo.setFilters(new InputFilter[]{new InputFilterMinMax("0", "10000", 4)});
        et_shouhuo_cheshu.setFilters(new InputFilter[]{new InputFilterMinMax("0", "10000", 0)});

        // Any edit turns the button next to the field into "确定". changeCheShu reads that label to
        // choose between sending the value and just focusing the field, so the label is the only
        // record that the user has typed.
        et_shouhuo_cheshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // This also fires when code calls setText on the field, which is why the rule
               // callback resets the label to "修改" after filling it.
               tv_shouhuo_change_cheshu.setText("确定");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_weight_zhuangche.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_weight_change_zhuangche.setText("确定");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_weight_shouhuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              tv_weight_change_shouhuo.setText("确定");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerCancle != null) {
            timerCancle.cancel();
        }
        if (timerZhuangche != null) {
            timerZhuangche.cancel();
        }
        if (timer_pay != null) {
            timer_pay.cancel();
        }
        if (timerPaidui != null) {
            timerPaidui.cancel();
        }
    }

    /**
     * Inflated again each time estimerCorriger opens the popup, so no view state survives between
     * openings.
     */
    private View contentView;

    /**
     * 排 队 取 号
     */
    private void getPaiDuiQuHao() {
        checkGpsIsOn(0);
        checkPersissionGps();
        getNowLocation();

        // currentLatLng stays null until LocationService has produced a location at least once;
        // without coordinates no request is sent.
        if (currentLatLng == null) {
            CommonUtil.showSingleToast("没有获取到位置");
            return;
        }
        PaiDuiQuHaoRequest paiDuiQuHaoRequest = new PaiDuiQuHaoRequest();
        paiDuiQuHaoRequest.setDeliveryId("" + deliveryId);
        // The current position is sent as the end-plate latitude and longitude.
        paiDuiQuHaoRequest.setEndPlateLat(currentLatLng.latitude);
        paiDuiQuHaoRequest.setEndPlateLng(currentLatLng.longitude);
        ApiRef.getDefault().paiDuiQuHao(CommonUtil.getRequestBody(paiDuiQuHaoRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<PaiDuiQuHaoResponse>(mContext) {
                    @Override
                    protected void _onNext(PaiDuiQuHaoResponse paiDuiQuHaoResponse) {
                        getPaiDuiInfo();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    public void setTransitClickListener(TransitClickListener transitClickListener) {
        this.transitClickListener = transitClickListener;
    }

    /**
     * Callback pairing a transit display name with its id, the same pair that onActivityResult
     * posts as D_TRANSIT and D_TRANSITID.
     */
    public interface TransitClickListener {
        void transit(String transit, String transitId);
    }

    /**
     * Filled by getLocation from the cached "location" JSON; shouHuo calls getLocation before
     * reading it, so it is set whenever shouHuo reads it.
     */
    private LocationMessage locationMessage;


    /**
     * Must be assigned before initData runs. initData reads both its parameter and this field, and
     * calls getters on it without a null check.
     * Read by the status methods alongside the bean they receive as a parameter.
     */
    private DDisPatchContent mBean;
    /**
     * Computed in initData: false when the order is settled (settleStatus "1") or signStatus is
     * "2", true otherwise. The three edit methods for weights and the loading bill number check it
     * before doing anything. Starts false, so edits are refused until the first load.
     */
    private boolean canChangeFlag;
    /**
     * Set both by the rule request in initData and by getDeliveryRuleShow; it is null until the
     * first of them succeeds, which is why the upload buttons in onClick and disPlayFlag test it
     * for null.
     */
    private DeliveryRuleShowResponse mDeliveryRuleShowResponse;

    TextView mTvDiaodudanNum;
    TextView mTvTitle;
    TextView mTvQrCode;
    TextView mDeliveryList;
    ImageView mIvBack;
    LinearLayout mLlStatus10;
    LinearLayout mLlStatus20;
    TextView mTvEnsureOrder20;
    LinearLayout mLlStatus30;
    LinearLayout mLlStatus90_1;
    LinearLayout mLlStatus90_3;


    /**
     * The card picked in the bank dialog. It is assigned first in the dialog callback, so the
     * later steps of the chain (agreement, verification dialog, card change) can read it.
     */
    private DDDBankCardListResponse.DataBean mDDDBankCardBean;
    /**
     * Copied from the showBankCard extra; only read once in initView.
     */
    private boolean showBankCard;


    /**
     * 查询调度单详情
     */
    private void query() {
        DispatchListDetailRequest diao = new DispatchListDetailRequest(deliveryId);
        ApiRef.getDefault().dispatchDetail(CommonUtil.getRequestBody(diao)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<DDisPatchDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(DDisPatchDetailResponse dDisPatchDetailResponse) {
                        mBean = dDisPatchDetailResponse.getData();
                        // Starts an independent request; its callback writes only to queue views
                        // that initData does not touch, so the two can finish in either order.
                        getPaiDuiInfo();

                        initData(mBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    /**
     * True only when settleStatus is "1"; set inside initData before the bank card button is
     * styled, which depends on it.
     */
    private boolean isSettleFlag;
    private FindByCarrierForAppResponse findByCarrierForAppResponse;
    /**
     * Kept so a second tap on the correction button dismisses the open popup instead of stacking
     * another one.
     */
    private PopupWindow popupWindow;
    /**
     * Taken from the intent; most requests send it directly, while some send mBean.getDeliveryId()
     * from the loaded order instead.
     */
    private String deliveryId;

    /**
     * Latest queue data from getPaiDuiInfo; canclePaiDui reads its nodeId, so cancelling acts on
     * whatever queue entry was last loaded.
     */
    private PaiDuiQuHaoResponse.DataBean mPaiDuiQuHaoResponse;
    /**
     * The pattern always yields year, month and day joined by "-", so onDateSet can split the
     * result into exactly three parts.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Replaced by a new instance each time an action opens the status dialog; the RxBus handlers
     * from initCallBack forward data into the most recent one.
     */
    private DDialogCheckChangeOrderStatus dDialogCheckChangeOrderStatus;
    /**
     * Cancel-window countdown from startCeXiaoDingDanTime; like the other three timers it is
     * cancelled before being replaced and in onDestroy.
     */
    private CountDownTimer timerCancle;
    private CountDownTimer timerPaidui;
    private CountDownTimer timerZhuangche;
    private CountDownTimer timer_pay;
    private TransitClickListener transitClickListener;
    private TextView tv_time;
    /**
     * Time in milliseconds of the last tap on the full-map button, used to debounce it.
     */
    private long lastFullClickTime = 0L;
    //获取location
    private LatLng currentLatLng = null;
    /**
     * Request code handed to PermissionUtil when asking for location permission.
     */
    private int GPS_CODE = 8;
    /**
     * 是否已经排队
     */
    private int paiDuiStatus = 1;

    EditText et_shouhuo_cheshu;
    EditText et_weight_shouhuo;
    EditText et_weight_zhuangche;
    ImageView ivDuihaoStep1;
    ImageView ivDuihaoStep2;
    ImageView ivDuihaoStep3;
    ImageView ivDuihaoStep4;
    ImageView ivStep1;
    ImageView ivStep2;
    ImageView ivStep3;
    ImageView iv_exclamation;
    ImageView iv_shouhuo;
    ImageView iv_yyzk_yyzk;
    ImageView iv_zhuangche;
    LinearLayout l_yuyuezhika;
    View ll_beizhu;
    View ll_bohui;
    LinearLayout ll_caigou;
    LinearLayout ll_caigou2;
    LinearLayout ll_caigou3;
    LinearLayout ll_cancel_order;
    LinearLayout ll_card_notice;
    View ll_cheliangshu;
    View ll_estimateApproachTime;
    LinearLayout ll_jz;
    LinearLayout ll_lianxiren_all;
    LinearLayout ll_paidui;
    View ll_paidui1;
    View ll_paidui2;
    View ll_paidui_yangmeifengxi;
    LinearLayout ll_pay_time;
    View ll_picc;
    LinearLayout ll_price;
    LinearLayout ll_price_baoche;
    LinearLayout ll_shouhuo_cheshu;
    LinearLayout ll_shouhuo_pic;
    LinearLayout ll_status_08;
    LinearLayout ll_status_90_2;
    View ll_status_xinxifei;
    View ll_stop;
    View ll_tiHuoDanHao;
    LinearLayout ll_weight_shouhuo;
    LinearLayout ll_weight_zhuangche;
    View ll_weituo;
    View ll_xinxifei_time;
    LinearLayout ll_yichang;//运费异常
    //异常自动获取核减金额
    View ll_yichangxinxi;
    View ll_yinhangka;
    LinearLayout ll_yufu;
    View ll_yunfen_qingkuang;
    View ll_yunfen_show;
    LinearLayout ll_yyzk_cheliangleixing;
    LinearLayout ll_yyzk_jingzhong;
    LinearLayout ll_yyzk_kahao;
    LinearLayout ll_yyzk_maozhong;
    LinearLayout ll_yyzk_yuyuezhika;
    LinearLayout ll_yyzk_zhihuanleixing;
    LinearLayout ll_zhuangche_pic;
    View ll_zhuangxiegong;
    TextView mTvAmount;
    TextView mTvBillSender;
    TextView mTvBillTaker;
    TextView mTvBillTime;
    TextView mTvEndPlate;
    TextView mTvEnsureOrder;
    TextView mTvEnsureOrder30;
    TextView mTvGoodsTypeDesc;
    TextView mTvOffer;
    TextView mTvOrderPlate;
    TextView mTvPickupDate;
    TextView mTvPlanDate;
    TextView mTvPrice;
    TextView mTvReceiver;
    TextView mTvSender;
    TextView mTvShowAllMap;
    TextView mTvStartPlate;
    TextView mTvStatusDis;
    TextView tvOrderTime;
    TextView tvRefresh;
    TextView tvStep1Time;
    TextView tvStep2Qudan;
    TextView tvStep3Zhuanghuo;
    TextView tvStep4;
    TextView tvStep4Songda;
    TextView tv_add_notice2;
    TextView tv_baofeng_yuzhuangche_weight;
    TextView tv_beizhu;
    TextView tv_beizhu_huoyuandan;
    TextView tv_bohui;
    View tv_bohui_xiugai;
    TextView tv_card_notice;
    TextView tv_ccc;
    TextView tv_cexiaodingdan;
    TextView tv_chakanbangdan;
    TextView tv_chakanhuidan_1;
    TextView tv_chakanhuidan_2;
    TextView tv_chakanhuidan_3;
    TextView tv_change_shouhuo_pic;
    TextView tv_change_yinhangka;
    TextView tv_change_zhuangche_pic;
    TextView tv_chepaihao;
    TextView tv_chexiaodingdan_time;
    TextView tv_chikaren;
    TextView tv_cllx;
    TextView tv_cndh;
    TextView tv_dangqianshoukuanka;
    TextView tv_danjia;
    TextView tv_duiLieMingCheng;
    TextView tv_estimateApproachTime;
    TextView tv_estimer_corriger;
    TextView tv_estimer_time;
    TextView tv_huowudanjia;
    TextView tv_huoyuandan_num;
    TextView tv_jihua;
    TextView tv_joomla;
    TextView tv_jz;
    TextView tv_lushun;
    TextView tv_moren_yinhangka;
    TextView tv_mz;
    TextView tv_name_zhuangxiegong;
    TextView tv_paidui_num1;
    TextView tv_paidui_num2;
    TextView tv_paidui_status;
    TextView tv_paidui_time;
    TextView tv_paiduihao;
    TextView tv_pay_corriger;
    TextView tv_pay_time;
    TextView tv_pay_type;
    TextView tv_picc_money;
    TextView tv_price_baoche;
    TextView tv_pz;
    TextView tv_qty;
    TextView tv_quxiaopaidui;
    TextView tv_reason;
    TextView tv_shangchuanhuidan_20;
    TextView tv_shangchuanhuidan_30;
    TextView tv_shangchuanhuidan_agin;
    TextView tv_shouhuo_change_cheshu;
    TextView tv_status_yufu;
    TextView tv_stop_reason;
    TextView tv_tidanhao;
    TextView tv_tihuodanhao;
    TextView tv_viewdetail;
    TextView tv_weight_baoche;
    TextView tv_weight_change_shouhuo;
    TextView tv_weight_change_zhuangche;
    TextView tv_weight_danwei;
    TextView tv_weight_danwei_baoche;
    TextView tv_weight_danwei_shuohuo;
    TextView tv_weight_danwei_zhuangche;
    TextView tv_weijinchang_num;
    TextView tv_weituo_name;
    TextView tv_weituo_phone;
    TextView tv_xhld;
    TextView tv_xinxifei_price;
    TextView tv_xinxifei_time;
    TextView tv_xiugai;
    TextView tv_xiugai_tihuodanhao;
    TextView tv_yunfei_yufu;
    TextView tv_yunshuxieyi;
    TextView tv_yyzk_cllx;
    TextView tv_yyzk_cxyy;
    TextView tv_yyzk_jz;
    TextView tv_yyzk_kh;
    TextView tv_yyzk_mz;
    TextView tv_yyzk_shenhe;
    TextView tv_yyzk_tishi;
    TextView tv_yyzk_yyzk;
    TextView tv_yyzk_zhlx;
    View viewLineStep1;
    View viewLineStep2;
    View viewLineStep3;
    View view_cheliangshu;
    View view_quxiaopaidui;

    /*获取当前排队的信息*/
    private void getPaiDuiInfo() {
        DispatchListDetailRequest request = new DispatchListDetailRequest(deliveryId);
        ApiRef.getDefault().getPaiDuiInfo(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<PaiDuiQuHaoResponse>(mContext) {

                    @Override
                    protected void _onNext(PaiDuiQuHaoResponse bean) {
                        // Stored before branching so canclePaiDui has the node id even when the
                        // panel is in its not-queued state.
                        mPaiDuiQuHaoResponse = bean.getData();
                        if (bean.getData().getValStatus() == null) {
                            //没有排队，我要排队
                            getNowLocation();
                            paiDuiStatus = 1;

                            ll_paidui1.setVisibility(View.VISIBLE);
                            ll_paidui2.setVisibility(View.GONE);

                        } else {
                            paiDuiStatus = 2;
                            ll_paidui1.setVisibility(View.GONE);
                            ll_paidui2.setVisibility(View.VISIBLE);

                            tv_paiduihao.setText(mPaiDuiQuHaoResponse.getNodeName());
                            tv_paidui_time.setText(TimeUtils.getTimeStringOnlyYueRi(mPaiDuiQuHaoResponse.getSignTime()));
                            tv_weijinchang_num.setText(mPaiDuiQuHaoResponse.getNoneCount());
                            // Statuses 30 and 60 show a fixed status text and hide the cancel,
                            // count and estimate rows. Statuses 10 and 20 keep those rows and hide
                            // the status text. Status 90 hides all of them. Any other value leaves
                            // the visibilities from the previous load.
                            if ("30".equals(mPaiDuiQuHaoResponse.getValStatus())) {
                                tv_paidui_status.setText("已进场");
                                tv_quxiaopaidui.setVisibility(View.GONE);
                                view_cheliangshu.setVisibility(View.GONE);
                                ll_cheliangshu.setVisibility(View.GONE);
                                tv_paidui_status.setVisibility(View.VISIBLE);
                                ll_estimateApproachTime.setVisibility(View.GONE);
                            } else if ("60".equals(mPaiDuiQuHaoResponse.getValStatus())) {
                                tv_paidui_status.setText("已出场");
                                tv_quxiaopaidui.setVisibility(View.GONE);
                                view_cheliangshu.setVisibility(View.GONE);
                                ll_cheliangshu.setVisibility(View.GONE);
                                tv_paidui_status.setVisibility(View.VISIBLE);
                                ll_estimateApproachTime.setVisibility(View.GONE);
                            } else if ("10".equals(mPaiDuiQuHaoResponse.getValStatus())) {
                                tv_quxiaopaidui.setVisibility(View.VISIBLE);
                                tv_paidui_status.setText("新增");
                                view_cheliangshu.setVisibility(View.VISIBLE);
                                ll_cheliangshu.setVisibility(View.VISIBLE);
                                tv_paidui_status.setVisibility(View.GONE);
                                ll_estimateApproachTime.setVisibility(View.VISIBLE);
                            } else if ("20".equals(mPaiDuiQuHaoResponse.getValStatus())) {
                                tv_quxiaopaidui.setVisibility(View.VISIBLE);
                                tv_paidui_status.setText("叫号");
                                view_cheliangshu.setVisibility(View.VISIBLE);
                                ll_cheliangshu.setVisibility(View.VISIBLE);
                                tv_paidui_status.setVisibility(View.GONE);
                                ll_estimateApproachTime.setVisibility(View.VISIBLE);
                            } else if ("90".equals(mPaiDuiQuHaoResponse.getValStatus())) {
                                tv_paidui_status.setText("取消");
                                tv_quxiaopaidui.setVisibility(View.GONE);
                                view_cheliangshu.setVisibility(View.GONE);
                                ll_cheliangshu.setVisibility(View.GONE);
                                tv_paidui_status.setVisibility(View.GONE);
                                ll_estimateApproachTime.setVisibility(View.GONE);
                            }

                            tv_duiLieMingCheng.setText(mPaiDuiQuHaoResponse.getQueueName());

                            //排队倒计时的时间
                            startEstimateWaitTime(mPaiDuiQuHaoResponse.getEstimateWaitTime());

                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /*取消排队*/
    private void canclePaiDui() {
        BasicDialog basicDialog = new BasicDialog(mContext);
        basicDialog.hideTitle();
        basicDialog.setMyContent("确定要取消排队吗？");
        basicDialog.show();
        // Setting the listener after show still works, because the agree callback can only fire on
        // a later tap.
        basicDialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                QuXiaoPaiDuiRequest request = new QuXiaoPaiDuiRequest();
                request.setNodeId(mPaiDuiQuHaoResponse.getNodeId());

                ApiRef.getDefault().quXiaoPaiDui(CommonUtil.getRequestBody(request))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean o) {

                                getPaiDuiInfo();
                            }

                            @Override
                            protected void _onError(String message) {
                            }
                        });
            }
        });
    }

    /**
     * Updates currentLatLng only when a last location exists; otherwise the previous value, or
     * null, stays.
     */
    private void getNowLocation() {
        BDLocation lastLocation = LocationService.getLastLocation();
        if (lastLocation != null) {
            currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }

    /**
     * Renders the whole order from the bean in three stages. Direct fields and status-independent
     * sections are set first. A rule request is then started whose callback later sets weight,
     * picture and car-count sections. Finally one initStatus method is chosen by valStatus.
     * Several checks only set a view in one branch, so a view can keep its state from an earlier
     * load when a field is empty.
     */
    private void initData(DDisPatchContent bean) {

        //是否显示厂内导航
        if (!TextUtils.isEmpty(mBean.getInPlantNavigateFlag())) {
            if (mBean.getInPlantNavigateFlag().equals("1")) {
                tv_cndh.setVisibility(View.VISIBLE);
                mTvShowAllMap.setVisibility(View.GONE);
            } else {
                tv_cndh.setVisibility(View.GONE);
                mTvShowAllMap.setVisibility(View.VISIBLE);
            }
        }

        //是否显示货物修改信息
        if (mBean.getTruckUpdateFlag()) {
            tv_xiugai.setVisibility(View.VISIBLE);
        } else {
            tv_xiugai.setVisibility(View.GONE);
        }
        //是否显示查看详情
        if (!TextUtils.equals(mBean.getDeliveryProductFlag(),"1")){
            tv_viewdetail.setVisibility(View.GONE);
        }else {
            tv_viewdetail.setVisibility(View.VISIBLE);
        }

        tv_ccc.setText(mBean.getShipsName());
        tv_xhld.setText(mBean.getStockpileName());

        // Each weight is parsed as a double and printed with four decimals, so "12.5" becomes
        // "12.5000". A non-numeric string throws; an empty one skips the view and keeps its old
        // text.
        if (!TextUtils.isEmpty(mBean.getTruckLoadingWeight())) {
            tv_jz.setText(String.format("%.4f", Double.parseDouble(mBean.getTruckLoadingWeight())));
        }
        if (!TextUtils.isEmpty(mBean.getGrossWeight())) {
            tv_mz.setText(String.format("%.4f", Double.parseDouble(mBean.getGrossWeight())));
        }
        if (!TextUtils.isEmpty(mBean.getCarWeight())) {
            tv_pz.setText(String.format("%.4f", Double.parseDouble(mBean.getCarWeight())));
        }

        tv_cllx.setText(mBean.getUnloadWay());


        //采购计划号
        if (TextUtils.equals(mBean.getPublishType(), "2") && (TextUtils.equals(mBean.getValStatus(), "30") || TextUtils.equals(mBean.getValStatus(), "90"))) {
            ll_caigou.setVisibility(View.VISIBLE);
            ll_caigou2.setVisibility(View.VISIBLE);
            ll_caigou3.setVisibility(View.VISIBLE);
        } else {
            ll_caigou.setVisibility(View.GONE);
            ll_caigou2.setVisibility(View.GONE);
            ll_caigou3.setVisibility(View.GONE);
        }
        //在平台发货过后才展示
        if (TextUtils.equals(mBean.getValStatus(), "30") || TextUtils.equals(mBean.getValStatus(), "90")) {
            ll_jz.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the net weight row keeps its space in the layout
            // before shipment.
            ll_jz.setVisibility(View.INVISIBLE);
        }

//        根据ifTaxTransport字段判断是线上支付还是线下支付 ifTaxTransport为1则线上支付 为0 则为线下支付
        if (TextUtils.equals(bean.getIfTaxTransport(), "1")) {
            tv_pay_type.setText("平台线上支付");
        } else if (TextUtils.equals(bean.getIfTaxTransport(), "0")) {
            tv_pay_type.setText("货主线下支付");
        }

        // The appointment block is filled only for appointment flag "1" with status 30 or 90;
        // otherwise it is not hidden here. In this branch getAppointmentInfo() is called without a
        // null check, so the server must send it.
        if (TextUtils.equals(mBean.getAppointmentFlag(), "1") && (TextUtils.equals(mBean.getValStatus(), "30") || TextUtils.equals(mBean.getValStatus(), "90"))) {
            l_yuyuezhika.setVisibility(View.VISIBLE);
            if (TextUtils.equals(mBean.getAppointmentInfo().getVehicleChangeType(), "0")) {
                tv_yyzk_zhlx.setText("不置换");
            } else if (TextUtils.equals(mBean.getAppointmentInfo().getVehicleChangeType(), "1")) {
                tv_yyzk_zhlx.setText("物流换车");
            } else if (TextUtils.equals(mBean.getAppointmentInfo().getVehicleChangeType(), "2")) {
                tv_yyzk_zhlx.setText("自换车");
            }
            if (TextUtils.equals(mBean.getAppointmentInfo().getVehicleType(), "1")) {
                tv_yyzk_cllx.setText("后翻车");
            } else if (TextUtils.equals(mBean.getAppointmentInfo().getVehicleType(), "2")) {
                tv_yyzk_cllx.setText("侧翻车");
            }
            tv_yyzk_mz.setText(mBean.getAppointmentInfo().getGrossWeight());
            tv_yyzk_jz.setText(mBean.getAppointmentInfo().getNetWeight());
            tv_yyzk_kh.setText(mBean.getAppointmentInfo().getCardNum());
            //auditStatus审核状态（2-已通过，1-待审核，0-审核不通过，3-待预约）
            if (TextUtils.equals(mBean.getAppointmentInfo().getAuditStatus(), "3")) {
                tv_yyzk_shenhe.setText("待预约");
                tv_yyzk_shenhe.setTextColor(getResources().getColor(R.color.yellow_yy1));
                iv_exclamation.setImageResource(R.drawable.red_exclamation);
                tv_yyzk_tishi.setText("完成装货并拿到磅单后再进行预约制卡\n预约制卡前请先完成“确认装货”操作");
                tv_yyzk_tishi.setTextColor(getResources().getColor(R.color.red_yy2));
                ll_yyzk_cheliangleixing.setVisibility(View.GONE);
                ll_yyzk_zhihuanleixing.setVisibility(View.GONE);
                ll_yyzk_maozhong.setVisibility(View.GONE);
                ll_yyzk_jingzhong.setVisibility(View.GONE);
                ll_yyzk_kahao.setVisibility(View.GONE);
                ll_yyzk_yuyuezhika.setVisibility(View.VISIBLE);
                iv_yyzk_yyzk.setImageResource(R.drawable.wodeyuyue);
                tv_yyzk_yyzk.setVisibility(View.VISIBLE);
                tv_yyzk_cxyy.setVisibility(View.GONE);
            } else if (TextUtils.equals(mBean.getAppointmentInfo().getAuditStatus(), "1")) {
                tv_yyzk_shenhe.setText("待审核");
                tv_yyzk_shenhe.setTextColor(getResources().getColor(R.color.orange_yy1));
                iv_exclamation.setImageResource(R.drawable.red_exclamation);
                tv_yyzk_tishi.setText("如需要修改数据，请联系业务人员驳回");
                tv_yyzk_tishi.setTextColor(getResources().getColor(R.color.red_yy2));
                ll_yyzk_cheliangleixing.setVisibility(View.VISIBLE);
                ll_yyzk_zhihuanleixing.setVisibility(View.VISIBLE);
                ll_yyzk_maozhong.setVisibility(View.VISIBLE);
                ll_yyzk_jingzhong.setVisibility(View.VISIBLE);
                ll_yyzk_kahao.setVisibility(View.GONE);
                ll_yyzk_yuyuezhika.setVisibility(View.GONE);
                iv_yyzk_yyzk.setImageResource(R.drawable.wodeyuyue);
            } else if (TextUtils.equals(mBean.getAppointmentInfo().getAuditStatus(), "0")) {
                tv_yyzk_shenhe.setText("审核不通过");
                tv_yyzk_shenhe.setTextColor(getResources().getColor(R.color.red_yy1));
                iv_exclamation.setImageResource(R.drawable.red_exclamation);
                tv_yyzk_tishi.setText(mBean.getAppointmentInfo().getAuditReason());
                tv_yyzk_tishi.setTextColor(getResources().getColor(R.color.red_yy2));
                ll_yyzk_cheliangleixing.setVisibility(View.VISIBLE);
                ll_yyzk_zhihuanleixing.setVisibility(View.VISIBLE);
                ll_yyzk_maozhong.setVisibility(View.VISIBLE);
                ll_yyzk_jingzhong.setVisibility(View.VISIBLE);
                ll_yyzk_kahao.setVisibility(View.GONE);
                ll_yyzk_yuyuezhika.setVisibility(View.VISIBLE);
                iv_yyzk_yyzk.setImageResource(R.drawable.zhongxinpingjuan2);
                tv_yyzk_yyzk.setVisibility(View.GONE);
                tv_yyzk_cxyy.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(mBean.getAppointmentInfo().getAuditStatus(), "2")) {
                tv_yyzk_shenhe.setText("已通过");
                tv_yyzk_shenhe.setTextColor(getResources().getColor(R.color.green_yy1));
                iv_exclamation.setImageResource(R.drawable.green_exclamation);
                tv_yyzk_tishi.setText("已预约成功，可使用右上角的“进场二维码”扫码进场");
                tv_yyzk_tishi.setTextColor(getResources().getColor(R.color.green_yy1));
                ll_yyzk_cheliangleixing.setVisibility(View.VISIBLE);
                ll_yyzk_zhihuanleixing.setVisibility(View.VISIBLE);
                ll_yyzk_maozhong.setVisibility(View.VISIBLE);
                ll_yyzk_jingzhong.setVisibility(View.VISIBLE);
                ll_yyzk_kahao.setVisibility(View.VISIBLE);
                ll_yyzk_yuyuezhika.setVisibility(View.GONE);
                iv_yyzk_yyzk.setImageResource(R.drawable.wodeyuyue);
            }
        }

        if (TextUtils.equals(mBean.getAgreementShowFlag(), "1")) {
            tv_yunshuxieyi.setVisibility(View.VISIBLE);
        } else {
            tv_yunshuxieyi.setVisibility(View.GONE);
        }
        // Shows "暂无" when no expected time exists; estimerCorriger treats that same text as "no
        // time chosen".
        tv_estimer_time.setText(TextUtils.isEmpty(bean.getExpectTime()) ? "暂无" : bean.getExpectTime());
        oneselfAndFive(bean.getOneselfAndFiveFlag(), bean.getOneselfAndFiveContent());
        // The unit is appended to the labels, so a unit "t" gives "单车量（t）" and "单价（元/t）".
        tv_weight_danwei.setText("单车量（" + bean.getWeightUnit() + "）");
        tv_danjia.setText("单价（元/" + bean.getWeightUnit() + "）");
        // Only a settle error flag of "1" shows the freight anomaly row; empty or any other value
        // hides it.
        if (!TextUtils.isEmpty(bean.getSettleErrorFlag())) {
            if (bean.getSettleErrorFlag().equals("1")) {
                ll_yichang.setVisibility(View.VISIBLE);
            } else {
                ll_yichang.setVisibility(View.GONE);
            }
        } else {
            ll_yichang.setVisibility(View.GONE);
        }
        // Carrier type "1" shows the freight sections and the cancel link, and picks a layout by
        // valuation mode: "2" uses the charter rows with weight and price, any other value uses
        // the per-car rows with quantity, amount and price.
        if ("1".equals(bean.getCarrierType())) {
            ll_yunfen_show.setVisibility(View.VISIBLE);
            ll_yunfen_qingkuang.setVisibility(View.VISIBLE);
            tv_cexiaodingdan.setVisibility(View.VISIBLE);
            tv_weight_danwei.setText("单车量（" + bean.getWeightUnit() + "）");
            tv_weight_danwei_baoche.setText("包车量（" + bean.getWeightUnit() + "）");
            if ("2".equals(bean.getValuMode())) {
                ll_price.setVisibility(View.GONE);
                ll_price_baoche.setVisibility(View.VISIBLE);
                tv_weight_baoche.setText("" + StringUtils.strDeleteDecimalPoint(bean.getWeight(), false));
                tv_price_baoche.setText("" + StringUtils.strDeleteDecimalPoint(bean.getPrice(), false));

            } else {
                ll_price.setVisibility(View.VISIBLE);
                ll_price_baoche.setVisibility(View.GONE);
                tv_qty.setText(StringUtils.strDeleteDecimalPoint(bean.getWeight(), false));
                mTvAmount.setText(StringUtils.strDeleteDecimalPoint(bean.getPayAmount(), true));
                mTvPrice.setText(StringUtils.strDeleteDecimalPoint(bean.getPrice(), true));
            }
            // The goods price row is filled unless the price is empty or "0"; when the
            // hidden-price flag is "1" it shows "****" instead of the amount.
            if (!TextUtils.isEmpty(mBean.getGoodPrice()) && !TextUtils.equals(mBean.getGoodPrice(), "0")) {
                //ifHiddenGoodsPrice：0-否  1-是
                if (TextUtils.equals(mBean.getIfHiddenGoodsPrice(), "1")) {
                    tv_huowudanjia.setText("****");
                } else {
                    tv_huowudanjia.setText(mBean.getGoodPrice() + "元/" + mBean.getWeightUnit());
                }
            }
            //"1"：定额,"2":定率
            if ("1".equals(mBean.getLossType())) {
                tv_lushun.setText("定额" + StringUtils.strDeleteDecimalPoint(mBean.getLossWeight(), false, 3) + "(" + mBean.getWeightUnit() + "/车)");
            } else {
                tv_lushun.setText("定率:" + StringUtils.strDeleteDecimalPoint((mBean.getLossRatio() * 100.0) + "", false, 3) + "(%/车)");
            }
        } else {
            ll_yunfen_show.setVisibility(View.GONE);
            ll_yunfen_qingkuang.setVisibility(View.GONE);
            tv_cexiaodingdan.setVisibility(View.GONE);
        }
        mTvDiaodudanNum.setText(bean.getDeliveryNum() + "");
        tv_huoyuandan_num.setText("货源单号：" + bean.getPublishNum());
        //mTvGoodsTypeDesc 货物信息整合
        if (TextUtils.isEmpty(bean.getCatalogName())) {
            mTvGoodsTypeDesc.setText(bean.getProdDesc());
        } else {
            mTvGoodsTypeDesc.setText(bean.getCatalogName() + "(" + bean.getProdDesc() + ")");
        }
        if (!TextUtils.isEmpty(bean.getBillPlate())) {
            mTvOrderPlate.setText(bean.getBillPlate());
        }
        if (!TextUtils.isEmpty(bean.getStartPlate())) {
            mTvStartPlate.setText(bean.getStartPlate());
        }
        if (!TextUtils.isEmpty(bean.getEndPlate())) {
            mTvEndPlate.setText(bean.getEndPlate());
        }
        // The loading countdown runs only for statuses 10 and 20 with a deadline present; the
        // deadline is a millisecond timestamp string and is parsed with Long.parseLong, so it must
        // be numeric.
        if (!TextUtils.isEmpty(bean.getTakeDeliveryDate()) &&
                (TextUtils.equals("10", bean.getValStatus()) || TextUtils.equals("20", bean.getValStatus()))) {
            mTvPlanDate.setVisibility(View.GONE);
            startLoadingTime(Long.parseLong(bean.getTakeDeliveryDate()));
        } else {
            mTvPlanDate.setVisibility(View.GONE);
        }

//        val_status订单状态：
//        00-运单待审核
//        05-审核驳回
//        10-待抢单
//        20-待装货
//        30-待收货
//        90-已收货

        if ("00".equals(bean.getValStatus()) || "05".equals(bean.getValStatus())) {
            ivDuihaoStep1.setVisibility(View.INVISIBLE);
        } else {
            viewLineStep1.setBackgroundColor(getResources().getColor(R.color.blue_52));
            ivStep1.setImageResource(R.drawable.ddd_step1_s);
            tvStep1Time.setTextColor(getResources().getColor(R.color.blue_52));
        }

        tvOrderTime.setText(TimeUtils.getTimeString(bean.getCreatedTime()) + "抢单");

        if ("20".equals(bean.getValStatus()) || "30".equals(bean.getValStatus()) || "90".equals(bean.getValStatus())) {
            mTvBillTime.setVisibility(View.VISIBLE);
            ivDuihaoStep2.setVisibility(View.VISIBLE);
            viewLineStep2.setBackgroundColor(getResources().getColor(R.color.blue_52));
            ivStep2.setImageResource(R.drawable.ddd_step2_s);
            tvStep2Qudan.setTextColor(getResources().getColor(R.color.blue_52));
            // Bill, delivery and finish times arrive as millisecond strings and are parsed before
            // formatting; an empty value skips the text but keeps the view visible.
            if (!TextUtils.isEmpty(bean.getBillTime())) {
                mTvBillTime.setText(TimeUtils.getTimeString(Long.parseLong(bean.getBillTime())) + "  取单");
            }
        } else {
            mTvBillTime.setVisibility(View.GONE);
            ivDuihaoStep2.setVisibility(View.INVISIBLE);
            viewLineStep2.setBackgroundColor(getResources().getColor(R.color.huise_bdb));
            ivStep2.setImageResource(R.drawable.ddd_step2);
            tvStep2Qudan.setTextColor(getResources().getColor(R.color.color_999));
        }

        if ("30".equals(bean.getValStatus()) || "90".equals(bean.getValStatus())) {
            mTvPickupDate.setVisibility(View.VISIBLE);
            ivDuihaoStep3.setVisibility(View.VISIBLE);
            viewLineStep3.setBackgroundColor(getResources().getColor(R.color.blue_52));
            ivStep3.setImageResource(R.drawable.ddd_step3_s);
            tvStep3Zhuanghuo.setTextColor(getResources().getColor(R.color.blue_52));
            if (!TextUtils.isEmpty(bean.getDeliveryTime())) {
                mTvPickupDate.setText(TimeUtils.getTimeString(Long.parseLong(bean.getDeliveryTime())) + " 装货");
            }
        } else {
            mTvPickupDate.setVisibility(View.GONE);
            ivDuihaoStep3.setVisibility(View.INVISIBLE);
            viewLineStep3.setBackgroundColor(getResources().getColor(R.color.huise_bdb));
            ivStep3.setImageResource(R.drawable.ddd_step3);
            tvStep3Zhuanghuo.setTextColor(getResources().getColor(R.color.color_999));
        }

        if ("90".equals(bean.getValStatus())) {
            mDeliveryList.setVisibility(View.VISIBLE);
            ivDuihaoStep4.setVisibility(View.VISIBLE);
            tvStep4.setBackgroundResource(R.drawable.cicle4_select);
            tvStep4.setText("4");
            tvStep4Songda.setTextColor(getResources().getColor(R.color.blue_52));
            if (!TextUtils.isEmpty(bean.getFinishTime())) {
                mDeliveryList.setText(TimeUtils.getTimeString(Long.parseLong(bean.getFinishTime())) + " 收货");
            }
            //ifTaxTransport（平台线上支付） esPaymentTime（平台支付时间）  payBillStatus支付状态（10-待支付 +  30-支付失败）
            if (TextUtils.equals(bean.getIfTaxTransport(), "1") && (TextUtils.equals(bean.getPayBillStatus(), "10") || TextUtils.equals(bean.getPayBillStatus(), "30"))) {
                ll_pay_time.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.getEsPaymentTime())) {
                tv_pay_time.setText(TimeUtils.getTimeString(Long.parseLong(bean.getEsPaymentTime())));
            }

        } else {
            ll_pay_time.setVisibility(View.GONE);
            mDeliveryList.setVisibility(View.GONE);
            ivDuihaoStep4.setVisibility(View.INVISIBLE);
            tvStep4.setBackgroundResource(R.drawable.cicle4_default);
            tvStep4.setText("4");
            tvStep4Songda.setTextColor(getResources().getColor(R.color.color_999));
        }
        if (!TextUtils.isEmpty(bean.getBillSender())) {
            mTvBillSender.setText(bean.getBillSender());
        }
        if (!TextUtils.isEmpty(bean.getBiller())) {
            mTvBillTaker.setText(bean.getBiller());
        }
        if (!TextUtils.isEmpty(bean.getSender())) {
            mTvSender.setText(bean.getSender());
        }
        if (!TextUtils.isEmpty(bean.getReceiver())) {
            mTvReceiver.setText(bean.getReceiver());
        }
        if ("08".equals(mBean.getValStatus())) {
            ll_status_08.setVisibility(View.VISIBLE);
        } else {
            ll_status_08.setVisibility(View.GONE);
        }
        // All four action rows are hidden first, so after a refresh only the row that the matching
        // initStatus method shows again is visible, and a row from an earlier status does not
        // linger.
        mLlStatus10.setVisibility(View.GONE);
        mLlStatus90_3.setVisibility(View.GONE);
        mLlStatus20.setVisibility(View.GONE);
        mLlStatus30.setVisibility(View.GONE);
        // A non-empty pound number sets the text and shows the view again.
        if (TextUtils.isEmpty(bean.getPoundNum())) {
            tv_tidanhao.setVisibility(View.GONE);
        } else {
            tv_tidanhao.setVisibility(View.VISIBLE);
            tv_tidanhao.setText("提单号：" + bean.getPoundNum());
        }
        // Business mode "1" shows the loading bill number row. Its edit button is styled grey when
        // settled or rejected (signStatus "2") and blue otherwise; the style alone does not block
        // taps, since changeTihuodanhao checks canChangeFlag itself.
        if ("1".equals(mBean.getBusinessMode())) {
            ll_tiHuoDanHao.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mBean.getLoadingBillId())) {
                tv_tihuodanhao.setText(mBean.getLoadingBillId() + "");
            }
            if ("1".equals(mBean.getSettleStatus())) {
                tv_xiugai_tihuodanhao.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                tv_xiugai_tihuodanhao.setTextColor(getResources().getColor(R.color.color_999));
            } else {
                if ("2".equals(mBean.getSignStatus())) {
                    tv_xiugai_tihuodanhao.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                    tv_xiugai_tihuodanhao.setTextColor(getResources().getColor(R.color.color_999));
                } else {
                    tv_xiugai_tihuodanhao.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                    tv_xiugai_tihuodanhao.setTextColor(getResources().getColor(R.color.blue_52));
                }
            }

        } else {
            ll_tiHuoDanHao.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.getGoodsOwnerPs())) {
            tv_beizhu.setText("暂无");
        } else {
            tv_beizhu.setText(bean.getGoodsOwnerPs());
        }
        if (TextUtils.isEmpty(bean.getPuRemark())) {
            tv_beizhu_huoyuandan.setText("暂无");
        } else {
            tv_beizhu_huoyuandan.setText(bean.getPuRemark());
        }
        // signStatus "2" marks the order as rejected and shows the first rejection reason.
        if ("2".equals(mBean.getSignStatus())) {
            ll_bohui.setVisibility(View.VISIBLE);
            tv_bohui.setVisibility(View.VISIBLE);
            tv_reason.setText("" + mBean.getFirstRejectReason());
        } else {
            ll_bohui.setVisibility(View.GONE);
            tv_bohui.setVisibility(View.GONE);
        }

        //装卸公返回空成不显示，不为空则显示
        if (TextUtils.isEmpty(mBean.getStevedoreName())) {
            ll_zhuangxiegong.setVisibility(View.GONE);
        } else {
            ll_zhuangxiegong.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mBean.getStevedoreMobile())) {
                tv_name_zhuangxiegong.setText(mBean.getStevedoreName());
            } else {
                tv_name_zhuangxiegong.setText(mBean.getStevedoreName() + "/" + mBean.getStevedoreMobile());
            }
        }

        //预装车量
        if ("1".equals(mBean.getBusinessMode())) {
            if (TextUtils.isEmpty(mBean.getPreloadingWeight())) {
                tv_baofeng_yuzhuangche_weight.setText("预装车量：--");
            } else {
                tv_baofeng_yuzhuangche_weight.setText("预装车量：" + StringUtils.strDeleteDecimalPoint(mBean.getPreloadingWeight(), false, 3) + mBean.getWeightUnit());
            }
            tv_baofeng_yuzhuangche_weight.setVisibility(View.VISIBLE);
        } else {
            tv_baofeng_yuzhuangche_weight.setVisibility(View.GONE);
        }

        //判断settleStatus：1已对账后不可修改重量
        if ("1".equals(mBean.getSettleStatus())) {
            canChangeFlag = false;
            isSettleFlag=true;
            tv_weight_change_zhuangche.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            tv_weight_change_zhuangche.setTextColor(getResources().getColor(R.color.color_999));
            tv_weight_change_shouhuo.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            tv_weight_change_shouhuo.setTextColor(getResources().getColor(R.color.color_999));
            et_weight_zhuangche.setEnabled(false);
            et_weight_shouhuo.setEnabled(false);
        } else {
            isSettleFlag=false;
            if ("2".equals(mBean.getSignStatus())) {
                canChangeFlag = false;
                tv_weight_change_zhuangche.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                tv_weight_change_zhuangche.setTextColor(getResources().getColor(R.color.color_999));
                tv_weight_change_shouhuo.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                tv_weight_change_shouhuo.setTextColor(getResources().getColor(R.color.color_999));
                et_weight_zhuangche.setEnabled(false);
                et_weight_shouhuo.setEnabled(false);
            } else {
                canChangeFlag = true;
                tv_weight_change_zhuangche.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                tv_weight_change_zhuangche.setTextColor(getResources().getColor(R.color.blue_52));

                tv_weight_change_shouhuo.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                tv_weight_change_shouhuo.setTextColor(getResources().getColor(R.color.blue_52));
                if ("1".equals(mBean.getBusinessMode())) {
                    //自营上不修改
                    et_weight_zhuangche.setEnabled(false);
                    et_weight_shouhuo.setEnabled(false);
                } else {
                    et_weight_zhuangche.setEnabled(true);
                    et_weight_shouhuo.setEnabled(true);
                }
            }
        }

        // This callback runs after initData has returned and after the initStatus method has run,
        // so its visibility choices and its final disPlayFlag call override earlier ones.
        ApiRef.getDefault().getDeliveryRuleShow(CommonUtil.getRequestBody(new DeliveryRuleShowRequest(mBean.getDeliveryId()))).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<DeliveryRuleShowResponse>(mContext) {
            @Override
            protected void _onNext(DeliveryRuleShowResponse baseResposeBean) {
                //单车量
                mDeliveryRuleShowResponse = baseResposeBean;
                // Loading weight is shown for status 30 or 90 when the rules allow it; a stored
                // weight of zero counts as not set and leaves the field empty.
                if (("30".equals(mBean.getValStatus()) || "90".equals(mBean.getValStatus()))
                        && "1".equals(baseResposeBean.getData().getTruckLoadingWeightShowFlag())) {
                    ll_weight_zhuangche.setVisibility(View.VISIBLE);
                    tv_weight_danwei_zhuangche.setText(mBean.getWeightUnit());
                    if (!TextUtils.isEmpty(mBean.getTruckLoadingWeight()) && 0 != Double.parseDouble(mBean.getTruckLoadingWeight())) {
                        et_weight_zhuangche.setText(StringUtils.strDeleteDecimalPoint(mBean.getTruckLoadingWeight(), false, 6));
                    }
                    // setText above fires the TextWatcher, which switches the label to "确定";
                    // resetting it to "修改" here restores the edit-mode label.
                    et_weight_zhuangche.clearFocus();
                    tv_weight_change_zhuangche.setText("修改");
                    tv_weight_change_zhuangche.setClickable(true);
                } else {
                    ll_weight_zhuangche.setVisibility(View.GONE);
                }
                // The loading picture section needs business mode "1", status 30 or 90, and either
                // picture flag set to "1".
                if ("1".equals(mBean.getBusinessMode())
                        && ("30".equals(mBean.getValStatus()) || "90".equals(mBean.getValStatus()))
                        && (TextUtils.equals(mDeliveryRuleShowResponse.getData().getTruckLoadingBdpicShowFlag(), "1") || TextUtils.equals(mDeliveryRuleShowResponse.getData().getTruckLoadingPicShowFlag(), "1"))) {
                    ll_zhuangche_pic_show = true;
                    ll_zhuangche_pic.setVisibility(View.VISIBLE);
                    // The weighbridge picture wins when its flag is on and the list has an item;
                    // otherwise the plain picture list is used. The URL is the picture host
                    // followed by the stored path.
                    if ("1".equals(mDeliveryRuleShowResponse.getData().getTruckLoadingBdpicShowFlag()) && mBean.getBdPicUrlList().size() > 0) {
                        Glide.with((Context) mContext).load(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + mBean.getBdPicUrlList().get(0)).into(iv_zhuangche);
                    } else if ("1".equals(mDeliveryRuleShowResponse.getData().getTruckLoadingPicShowFlag()) && mBean.getPicUrlList().size() > 0) {
                        Glide.with((Context) mContext).load(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + mBean.getPicUrlList().get(0)).into(iv_zhuangche);
                    }

                    //已对账或已驳回时按钮置灰
                    if ("1".equals(mBean.getSettleStatus())) {
                        tv_change_zhuangche_pic.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_change_zhuangche_pic.setTextColor(getResources().getColor(R.color.color_999));
                        tv_weight_change_zhuangche.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_weight_change_zhuangche.setTextColor(getResources().getColor(R.color.color_999));

                    } else if ("2".equals(mBean.getSignStatus())) {
                        tv_change_zhuangche_pic.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_change_zhuangche_pic.setTextColor(getResources().getColor(R.color.color_999));
                        tv_weight_change_zhuangche.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_weight_change_zhuangche.setTextColor(getResources().getColor(R.color.color_999));
                    } else {
                        tv_change_zhuangche_pic.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                        tv_change_zhuangche_pic.setTextColor(getResources().getColor(R.color.blue_52));
                        tv_weight_change_zhuangche.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                        tv_weight_change_zhuangche.setTextColor(getResources().getColor(R.color.blue_52));
                    }

                } else {
                    ll_zhuangche_pic_show = false;
                    ll_zhuangche_pic.setVisibility(View.GONE);
                }
                // The receiving weight section applies only to status 90 with the rule flag on; as
                // with loading weight, zero is treated as empty and the label is reset after
                // setText.
                if ("90".equals(mBean.getValStatus()) && "1".equals(baseResposeBean.getData().getTakeDeliveryWeightShowFlag())) {
                    ll_weight_shouhuo.setVisibility(View.VISIBLE);
                    tv_weight_danwei_shuohuo.setText(mBean.getWeightUnit());
                    if (!TextUtils.isEmpty(mBean.getTakeDeliveryWeight()) && 0 != Double.parseDouble(mBean.getTakeDeliveryWeight())) {
                        et_weight_shouhuo.setText(StringUtils.strDeleteDecimalPoint(mBean.getTakeDeliveryWeight(), false, 6));
                    }
                    et_weight_shouhuo.clearFocus();
                    tv_weight_change_shouhuo.setText("修改");
                    tv_weight_change_shouhuo.setClickable(true);
                } else {
                    ll_weight_shouhuo.setVisibility(View.GONE);
                }
                //判断在什么状态，联合后台返回的数据来判断
                if ("1".equals(mBean.getBusinessMode())
                        && "90".equals(mBean.getValStatus())
                        && "1".equals(mDeliveryRuleShowResponse.getData().getTakeDeliveryPicShowFlag())) {
                    ll_shouhuo_pic.setVisibility(View.VISIBLE);
                    ll_shouhuo_pic_show = true;
                    if ("1".equals(mDeliveryRuleShowResponse.getData().getTakeDeliveryPicShowFlag())
                            && mBean.getPicUrlList().size() > 0) {
                        Glide.with((Context) mContext).load(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + mBean.getPicUrlList().get(0)).into(iv_shouhuo);
                    }

                    //已对账或已驳回时按钮置灰
                    if ("1".equals(mBean.getSettleStatus())) {
                        tv_change_shouhuo_pic.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_change_shouhuo_pic.setTextColor(getResources().getColor(R.color.color_999));
                        tv_weight_change_shouhuo.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_weight_change_shouhuo.setTextColor(getResources().getColor(R.color.color_999));
                    } else if ("2".equals(mBean.getSignStatus())) {
                        tv_change_shouhuo_pic.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_change_shouhuo_pic.setTextColor(getResources().getColor(R.color.color_999));
                        tv_weight_change_shouhuo.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_weight_change_shouhuo.setTextColor(getResources().getColor(R.color.color_999));
                    } else {
                        tv_change_shouhuo_pic.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                        tv_change_shouhuo_pic.setTextColor(getResources().getColor(R.color.blue_52));
                        tv_weight_change_shouhuo.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                        tv_weight_change_shouhuo.setTextColor(getResources().getColor(R.color.blue_52));
                    }
                } else {
                    ll_shouhuo_pic_show = false;
                    ll_shouhuo_pic.setVisibility(View.GONE);
                }

                // The car count section appears for status 90 when the rules report carry mode
                // "1". Its button is clickable only when the order is neither settled nor
                // rejected.
                if (("90".equals(mBean.getValStatus())) && "1".equals(baseResposeBean.getData().getCarrierCarryMode())) {
                    ll_shouhuo_cheshu.setVisibility(View.VISIBLE);
                    et_shouhuo_cheshu.setText(TextUtils.isEmpty(mBean.getPlanCarNum()) ? "" : mBean.getPlanCarNum());
                    if ("1".equals(mBean.getSettleStatus())) {
                        tv_shouhuo_change_cheshu.setClickable(false);
                        tv_shouhuo_change_cheshu.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_shouhuo_change_cheshu.setTextColor(getResources().getColor(R.color.color_999));
                    } else if ("2".equals(mBean.getSignStatus())) {
                        tv_shouhuo_change_cheshu.setClickable(false);
                        tv_shouhuo_change_cheshu.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                        tv_shouhuo_change_cheshu.setTextColor(getResources().getColor(R.color.color_999));
                    } else {
                        tv_shouhuo_change_cheshu.setClickable(true);
                        tv_shouhuo_change_cheshu.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
                        tv_shouhuo_change_cheshu.setTextColor(getResources().getColor(R.color.blue_52));
                    }
                    et_shouhuo_cheshu.clearFocus();
                    tv_shouhuo_change_cheshu.setText("修改");
                } else {
                    ll_shouhuo_cheshu.setVisibility(View.GONE);
                }
                // Runs last so the display flag can hide everything just set when it is "0".
                disPlayFlag(mBean.getDisPlayFlag());
            }

            @Override
            protected void _onError(String message) {
                ll_weight_zhuangche.setVisibility(View.GONE);
                ll_weight_shouhuo.setVisibility(View.GONE);
                ll_shouhuo_cheshu.setVisibility(View.GONE);
            }
        });

        //是否需要预付款
        if ("1".equals(mBean.getPrepayFlag())) {
            ll_yufu.setVisibility(View.VISIBLE);
            tv_yunfei_yufu.setText(StringUtils.strDeleteDecimalPoint(mBean.getPrepayAmount(), false) + "元");
            String status = "";//0：未分配  1：已支付 2:已分配未支付
            if ("0".equals(mBean.getPrepayPaystatus())) {
                status = "未分配";
                tv_status_yufu.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
                tv_status_yufu.setTextColor(getResources().getColor(R.color.color_999));
            } else if ("1".equals(mBean.getPrepayPaystatus())) {
                status = "已支付";
                tv_status_yufu.setTextColor(getResources().getColor(R.color.red_f0));
                tv_status_yufu.setBackgroundResource(R.drawable.bg_box_red_f0_rad3);
            } else if ("2".equals(mBean.getPrepayPaystatus())) {
                status = "已分配未支付";
                tv_status_yufu.setTextColor(getResources().getColor(R.color.color_999));
                tv_status_yufu.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            }
            tv_status_yufu.setText(status);
        } else {
            ll_yufu.setVisibility(View.GONE);
        }

        //是否显示计划运单
        if ("1".equals(mBean.getCarrierCarryMode())) {
            tv_jihua.setVisibility(View.VISIBLE);
        } else {
            tv_jihua.setVisibility(View.GONE);
        }

        // Shows the bank number through StringUtils.bankNum; defaultFlag "1" marks the card "默",
        // anything else "特".
        tv_dangqianshoukuanka.setText("当前收款卡：" + StringUtils.bankNum(mBean.getBankNum()));
        tv_chikaren.setText("持卡人：" + mBean.getCardHolderName());
        if ("1".equals(mBean.getDefaultFlag())) {
            tv_moren_yinhangka.setText("默");
        } else {
            tv_moren_yinhangka.setText("特");
        }
        //已对账后不可修改银行卡
        if (isSettleFlag) {
            tv_change_yinhangka.setClickable(false);
            tv_change_yinhangka.setBackgroundResource(R.drawable.bg_card_huise_999_rad3);
            tv_change_yinhangka.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_change_yinhangka.setClickable(true);
            tv_change_yinhangka.setBackgroundResource(R.drawable.bg_card_white);
            tv_change_yinhangka.setTextColor(getResources().getColor(R.color.blue_52));
        }


        //排队信息
        if ("1".equals(mBean.getActiveQueue())) {
            ll_paidui_yangmeifengxi.setVisibility(View.VISIBLE);
        } else {
            ll_paidui_yangmeifengxi.setVisibility(View.GONE);
        }
        tv_chepaihao.setText(mBean.getVehicleNum());

        // The anomaly info row follows the boolean config status from the bean.
        if (mBean.isPstConfigStatus()) {
            ll_yichangxinxi.setVisibility(View.VISIBLE);
        } else {
            ll_yichangxinxi.setVisibility(View.GONE);
        }
        //保存安心服务是否开启--若开启则显示
        if ("2".equals(mBean.getGoodsInsurancePayerType()) && "1".equals(mBean.getGoodsInsuranceFlag())
                && !TextUtils.isEmpty(mBean.getGoodsInsuranceAmount())) {
            ll_picc.setVisibility(View.VISIBLE);
            tv_picc_money.setText("当前货源单运输结束支付运费时,会从运费中扣除" + StringUtils.strDeleteDecimalPoint(mBean.getGoodsInsuranceAmount(), false) + "元作为本次订单安心运服务费");
        } else {
            ll_picc.setVisibility(View.GONE);
        }

        //委托撮合
        if ("1".equals(mBean.getCollFlag())) {
            ll_weituo.setVisibility(View.VISIBLE);
            tv_weituo_name.setText("" + mBean.getCollBrokerName());
            tv_weituo_phone.setText("" + mBean.getCollBrokerPhone());

            ll_yinhangka.setVisibility(View.GONE);
        } else {
            ll_yinhangka.setVisibility(View.VISIBLE);
            ll_weituo.setVisibility(View.GONE);
        }

        // Chooses the status renderer. For 10, 20 and 30 an unpaid required fee takes priority:
        // with feeFlag "1" and feeStatus "0", status 20 goes to initStatus02 and the loading row
        // stays hidden. initStatus00 runs after the commission block so its hiding of the bank
        // card row is not undone.
        if ("00".equals(bean.getValStatus())) {
            initStatus00();
            tv_estimer_corriger.setVisibility(View.GONE);
        } else if ("05".equals(bean.getValStatus())) {
            initStatus05(bean);
            tv_estimer_corriger.setVisibility(View.GONE);
        } else if ("08".equals(bean.getValStatus())) {
            initStatus08();
            tv_estimer_corriger.setVisibility(View.VISIBLE);
        } else if ("10".equals(bean.getValStatus())) {
            if (("1".equals(bean.getFeeFlag())) && !("1".equals(bean.getFeeStatus()))) {
                //是否费用确认标识（是否需要费用确认：0-否  1-是） 费用状态(1-已确认 0-待确认(只针对是否费用确认标识为是)
                initStatus02(bean);
            } else {
                initStatus10(bean);
            }
            tv_estimer_corriger.setVisibility(View.VISIBLE);
        } else if ("20".equals(bean.getValStatus())) {
            if (("1".equals(bean.getFeeFlag())) && !("1".equals(bean.getFeeStatus()))) {
                //是否费用确认标识（是否需要费用确认：0-否  1-是） 费用状态(1-已确认 0-待确认(只针对是否费用确认标识为是)
                initStatus02(bean);
            } else {
                initStatus20(bean);
            }
            tv_estimer_corriger.setVisibility(View.VISIBLE);
        } else if ("30".equals(bean.getValStatus())) {
            if (("1".equals(bean.getFeeFlag())) && !("1".equals(bean.getFeeStatus()))) {
                //是否费用确认标识（是否需要费用确认：0-否  1-是） 费用状态(1-已确认 0-待确认(只针对是否费用确认标识为是)
                initStatus02(bean);
            } else {
                initStatus30(bean);
            }
            tv_estimer_corriger.setVisibility(View.VISIBLE);
        } else if ("90".equals(bean.getValStatus())) {
            tv_estimer_corriger.setVisibility(View.GONE);
            initStatus90(bean);
        }
        initMapData(bean);
    }

    private void initMapData(DDisPatchContent bean) {

    }

    /**
     * Shows the card notice with the given hint only when the flag is "1"; otherwise hides it.
     */
    private void oneselfAndFive(String showProfitFlag, String showProfitHint) {
        if (TextUtils.equals(showProfitFlag, "1")) {
            ll_card_notice.setVisibility(View.VISIBLE);
            tv_card_notice.setText("注：" + showProfitHint);
        } else {
            ll_card_notice.setVisibility(View.GONE);
        }
    }

    /**
     * Status 08 only sets the chip; its row is shown earlier in initData.
     */
    private void initStatus08() {
        mTvStatusDis.setText("待确认");
        mTvStatusDis.setTextColor(getResources().getColor(R.color.yellow_ff));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_yello_ff_rad3);
    }

    /**
     * Renders status 90. For a settled order the chip follows payBillStatus: "30" shows "支付中",
     * "10" "待支付", "20" "已支付", anything else "已收货". An unsettled order always shows "已收货". The rest
     * picks which receipt row is visible and which view links show.
     */
    private void initStatus90(DDisPatchContent bean) {

        String settleStatus = mBean.getSettleStatus();

        if ("1".equals(settleStatus)) {
            String payBillStatus = bean.getPayBillStatus();
            if ("30".equals(payBillStatus)) {
                mTvStatusDis.setText("支付中");
                mTvStatusDis.setTextColor(Color.parseColor("#F05252"));
                mTvStatusDis.setBackgroundResource(R.drawable.bg_box_red_f0_rad3);

            } else if ("10".equals(payBillStatus)) {
                mTvStatusDis.setText("待支付");
                mTvStatusDis.setTextColor(Color.parseColor("#F05252"));
                mTvStatusDis.setBackgroundResource(R.drawable.bg_box_red_f0_rad3);

            } else if ("20".equals(payBillStatus)) {
                mTvStatusDis.setText("已支付");
                mTvStatusDis.setTextColor(Color.parseColor("#528AF0"));
                mTvStatusDis.setBackgroundResource(R.drawable.bg_box_blue_52_rad3);
            } else {
                mTvStatusDis.setText("已收货");
                mTvStatusDis.setTextColor(Color.parseColor("#333333"));
                mTvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            }
        } else {
            mTvStatusDis.setText("已收货");
            mTvStatusDis.setTextColor(Color.parseColor("#333333"));
            mTvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
        }

        // Carrier type "3" hides the freight offer link; other types leave it as it was.
        if ("3".equals(bean.getCarrierType())) {
            mTvOffer.setVisibility(View.GONE);
        }

        // Settled orders and picture mode "1" show only the third row. Otherwise, with receipts
        // uploaded, the second row shows unless rejected, and its re-upload button is hidden for
        // business mode "1". Without receipts, the first row shows only when not rejected and
        // business mode is not "1".
        if ("1".equals(bean.getSettleStatus())) {
            mLlStatus90_1.setVisibility(View.GONE);
            ll_status_90_2.setVisibility(View.GONE);
            mLlStatus90_3.setVisibility(View.VISIBLE);
        } else if ("1".equals(bean.getDeliveryPicMode())) {
            mLlStatus90_1.setVisibility(View.GONE);
            ll_status_90_2.setVisibility(View.GONE);
            mLlStatus90_3.setVisibility(View.VISIBLE);
        } else {
            if (bean.getPicUrlList() != null && bean.getPicUrlList().size() > 0) {
                mLlStatus90_1.setVisibility(View.GONE);
                if ("2".equals(mBean.getSignStatus())) {
                    ll_status_90_2.setVisibility(View.GONE);
                } else {
                    ll_status_90_2.setVisibility(View.VISIBLE);

                    if ("1".equals(mBean.getBusinessMode())) {
                        tv_shangchuanhuidan_agin.setVisibility(View.GONE);
                    } else {
                        tv_shangchuanhuidan_agin.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if ("2".equals(mBean.getSignStatus())) {
                    mLlStatus90_1.setVisibility(View.GONE);
                } else {
                    if ("1".equals(mBean.getBusinessMode())) {
                        mLlStatus90_1.setVisibility(View.GONE);
                    } else {
                        mLlStatus90_1.setVisibility(View.VISIBLE);
                    }
                }
                ll_status_90_2.setVisibility(View.GONE);
            }
        }
        //上传过磅单也显示查看磅单
        if (bean.getBdPicUrlList() != null && bean.getBdPicUrlList().size() > 0) {
            tv_chakanbangdan.setVisibility(View.VISIBLE);
        } else {
            tv_chakanbangdan.setVisibility(View.GONE);
        }
        //上传过回单也显示查看回单
        if (bean.getPicUrlList() != null && bean.getPicUrlList().size() > 0) {
            tv_chakanhuidan_1.setVisibility(View.VISIBLE);
        } else {
            tv_chakanhuidan_1.setVisibility(View.GONE);
        }
        // Called here and again at the end of the rule callback; the callback normally finishes
        // later, so its call decides the final state.
        disPlayFlag(mBean.getDisPlayFlag());
    }

    /**
     * Renders status 30. The upload button reads "重新上传回单" when receipts exist and "上传回单"
     * otherwise, and is hidden for settled orders, picture mode "1" or business mode "1".
     */
    private void initStatus30(DDisPatchContent bean) {
        ll_status_xinxifei.setVisibility(View.GONE);
        tv_xinxifei_time.setVisibility(View.GONE);

        if ("1".equals(bean.getSettleStatus())) {
            tv_shangchuanhuidan_30.setVisibility(View.GONE);
        } else if ("1".equals(bean.getDeliveryPicMode())) {
            tv_shangchuanhuidan_30.setVisibility(View.GONE);
        } else {
            if (bean.getPicUrlList() != null && bean.getPicUrlList().size() > 0) {
                tv_shangchuanhuidan_30.setText("重新上传回单");
            } else {
                tv_shangchuanhuidan_30.setText("上传回单");
            }
            if ("1".equals(mBean.getBusinessMode())) {
                tv_shangchuanhuidan_30.setVisibility(View.GONE);
            } else {
                tv_shangchuanhuidan_30.setVisibility(View.VISIBLE);
            }
        }
        //上传过磅单也显示查看磅单
        if (bean.getBdPicUrlList() != null && bean.getBdPicUrlList().size() > 0) {
            tv_chakanbangdan.setVisibility(View.VISIBLE);
        } else {
            tv_chakanbangdan.setVisibility(View.GONE);
        }
        //上传过回单也显示查看回单
        if (bean.getPicUrlList() != null && bean.getPicUrlList().size() > 0) {
            tv_chakanhuidan_1.setVisibility(View.VISIBLE);
        } else {
            tv_chakanhuidan_1.setVisibility(View.GONE);
        }

        mTvStatusDis.setText("待收货");
        mTvStatusDis.setTextColor(getResources().getColor(R.color.blue_49));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_blue_49_rad3);
        // With bfjkFlag "1" and platform code "bf" or "bf.ykt" the receiving row is hidden, so
        // receipt confirmation is not offered from this screen.
        if ("1".equals(mBean.getBfjkFlag()) && ("bf".equals(bean.getExtPlatCode()) || "bf.ykt".equals(bean.getExtPlatCode()))) {
            mLlStatus30.setVisibility(View.GONE);
        } else {
            mLlStatus30.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders status 20 with the same upload and view-link rules as status 30, then shows the
     * loading row.
     */
    private void initStatus20(DDisPatchContent bean) {
        ll_status_xinxifei.setVisibility(View.GONE);
        tv_xinxifei_time.setVisibility(View.GONE);

        if ("1".equals(bean.getSettleStatus())) {
            tv_shangchuanhuidan_20.setVisibility(View.GONE);
        } else if ("1".equals(bean.getDeliveryPicMode())) {
            tv_shangchuanhuidan_20.setVisibility(View.GONE);
        } else {
            if (bean.getPicUrlList() != null && bean.getPicUrlList().size() > 0) {
                tv_shangchuanhuidan_20.setText("重新上传回单");
            } else {
                tv_shangchuanhuidan_20.setText("上传回单");
            }
            if ("1".equals(mBean.getBusinessMode())) {
                tv_shangchuanhuidan_20.setVisibility(View.GONE);
            } else {
                tv_shangchuanhuidan_20.setVisibility(View.VISIBLE);
            }
        }
        //上传过磅单也显示查看磅单
        if (bean.getBdPicUrlList() != null && bean.getBdPicUrlList().size() > 0) {
            tv_chakanbangdan.setVisibility(View.VISIBLE);
        } else {
            tv_chakanbangdan.setVisibility(View.GONE);
        }
        //上传过回单也显示查看回单
        if (bean.getPicUrlList() != null && bean.getPicUrlList().size() > 0) {
            tv_chakanhuidan_1.setVisibility(View.VISIBLE);
        } else {
            tv_chakanhuidan_1.setVisibility(View.GONE);
        }
        mLlStatus20.setVisibility(View.VISIBLE);
        // An order with a pending cancel request shows "已申请撤单" and a grey, non-clickable loading
        // button; otherwise the button is blue and clickable.
        if ("1".equals(bean.getApplyCancelFlag())) {
            mTvStatusDis.setText("已申请撤单");
            mTvStatusDis.setTextColor(Color.parseColor("#666666"));
            mTvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
            mTvEnsureOrder20.setTextColor(Color.parseColor("#333333"));
            mTvEnsureOrder20.setBackgroundColor(getResources().getColor(R.color.color_999));

            mTvEnsureOrder20.setClickable(false);
        } else {
            mTvStatusDis.setText("待装货");
            mTvStatusDis.setTextColor(getResources().getColor(R.color.green_statuszz));
            mTvStatusDis.setBackgroundResource(R.drawable.bg_box_lvse_36c_rad3);
            mTvEnsureOrder20.setTextColor(getResources().getColor(R.color.white));
            mTvEnsureOrder20.setBackgroundColor(getResources().getColor(R.color.blue_52));
            mTvEnsureOrder20.setClickable(true);
        }
    }

    /**
     * Renders the unpaid-fee state. When the fee is still unconfirmed it shows the fee amount and
     * starts the payment countdown from feeDeadline, which startPayTime treats as seconds.
     */
    private void initStatus02(DDisPatchContent bean) {
        mTvStatusDis.setText("待付费");
        mTvStatusDis.setTextColor(getResources().getColor(R.color.red_f0));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_red_f0_rad3);
        if ("1".equals(mBean.getFeeFlag())) {
            if ("1".equals(mBean.getFeeStatus())) {
                ll_status_xinxifei.setVisibility(View.GONE);
                ll_xinxifei_time.setVisibility(View.GONE);
            } else {
                ll_status_xinxifei.setVisibility(View.VISIBLE);
                ll_xinxifei_time.setVisibility(View.VISIBLE);
                tv_xinxifei_price.setText("支付信息费" + mBean.getFeeAmount() + "元");
                startPayTime(mBean.getFeeDeadline());
            }
        } else {
            ll_xinxifei_time.setVisibility(View.GONE);
            ll_status_xinxifei.setVisibility(View.GONE);
        }
    }

    /**
     * Renders status 10. Business mode "1" always offers cancellation without a countdown. Other
     * modes offer it only when a cancel deadline exists and carrier type is "1"; then the
     * countdown runs and hides the row when it ends.
     */
    private void initStatus10(DDisPatchContent bean) {
        mTvStatusDis.setText("待取单");
        mTvStatusDis.setTextColor(getResources().getColor(R.color.red_f0));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_red_f0_rad3);
        mLlStatus10.setVisibility(View.VISIBLE);
        ll_status_xinxifei.setVisibility(View.GONE);
        tv_xinxifei_time.setVisibility(View.GONE);

        if ("1".equals(bean.getBusinessMode())) {
            ll_cancel_order.setVisibility(View.VISIBLE);
            tv_chexiaodingdan_time.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(bean.getOrderCancelMinTime())) {
                ll_cancel_order.setVisibility(View.GONE);
            } else {
                if ("1".equals(mBean.getCarrierType())) {
                    // The deadline is a millisecond timestamp string; Long.parseLong throws on
                    // anything non-numeric.
                    startCeXiaoDingDanTime(Long.parseLong(bean.getOrderCancelMinTime()));
                } else {
                    ll_cancel_order.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A cancelled order also hides the bank card row, since the card can no longer be changed.
     */
    private void initStatus00() {
        mTvStatusDis.setText("已取消");
        mTvStatusDis.setTextColor(Color.parseColor("#999999"));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
        ll_yinhangka.setVisibility(View.GONE);
    }

    private void initStatus05(DDisPatchContent bean) {
        mTvStatusDis.setText("已终止");
        mTvStatusDis.setTextColor(Color.parseColor("#999999"));
        mTvStatusDis.setBackgroundResource(R.drawable.bg_box_huise_99_rad3);
        ll_stop.setVisibility(View.VISIBLE);
        // Falls back to "终止原因：无" when no termination reason is given.
        tv_stop_reason.setText(TextUtils.isEmpty(bean.getTerminationReason()) ? "终止原因：无" : "终止原因：" + bean.getTerminationReason());
    }

    /**
     * Routes taps by view id. Many actions start a request chain rather than acting directly. For
     * example, receiving confirmation first checks that a bank card exists, and cancellation first
     * checks the blacklist and the remaining cancel count.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_cndh:
                toinPlantNavigate();
                break;
            case R.id.tv_yyzk_yyzk:// 预约制卡
                YuYueZhikaActivity();
                break;
            case R.id.tv_yyzk_cxyy:// 重新预约
                ChongXinYuYueActivity();
                break;
            case R.id.tv_offer:
                // A null argument opens the freight dialog; "yufu" from the prepay link opens the
                // prepay page instead.
                queryPayBill(null);
                break;
            case R.id.tv_xiugai:
                toChangeConfirmLoadingActivity();
                break;
            case R.id.tv_add_notice2:
                startActivity(new Intent(mContext, DriverBindCardTipsActivity.class));
                break;
            case R.id.tv_xiugai_tihuodanhao:
                changeTihuodanhao();
                break;
            case R.id.tv_quxiaopaidui:
                canclePaiDui();
                break;
            case R.id.tv_paiduiquhao:
                getPaiDuiQuHao();
                break;
            case R.id.tv_yunshuxieyi:
                toYunShuXieYiActivity();
                break;
            case R.id.tv_change_yinhangka:
                showBankDialog();
                break;
            case R.id.tv_shouhuo_change_cheshu:
                changeCheShu();
                break;
            case R.id.tv_weight_change_shouhuo:
            case R.id.tv_change_shouhuo_pic:
                changeShouHuoWeight();
                break;
            case R.id.tv_weight_change_zhuangche:
            case R.id.tv_change_zhuangche_pic:
                changeZhuangCheWeight();
                break;
            case R.id.tv_qurenlingqu:
                queRenLingQu();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_joomla:
                startActivity(new Intent(mContext, CueillirCardInfoActivity.class));
                break;
            case R.id.ll_status_xinxifei://支付信息费
                startShouYinTai();
                break;
            case R.id.tv_weituo_see:
                toDaiShouXieYiActivity();
                break;
            case R.id.tv_estimer_corriger://预估修正
                estimerCorriger();
                break;
            case R.id.tv_yichangshangbao://异常上报
                toYiChangShangBaoActivity();
                break;
            case R.id.tv_ensure_order: //去取单
                quDan();
                break;
            case R.id.tv_ensure_order_20://去装货
                toConfirmLoadingActivity();
                break;
            case R.id.tv_ensure_order_30://收货确认
                // Passing "shou" routes through the bank card check before any receiving step.
                ifShowBankCard("shou");
                break;
            case R.id.tv_viewdetail:
                toViewDetailsActivity();
                break;
            case R.id.iv_receiver:
                // The contact buttons skip the dialog while no order has loaded.
                if (null != mBean)
                    showPhoneDialog(mBean.getReceiverMobile());
                break;
            case R.id.iv_bill_sender:
                if (null != mBean)
                    showPhoneDialog(mBean.getBillSenderMobile());
                break;
            case R.id.iv_bill_taker:
                if (null != mBean)
                    showPhoneDialog(mBean.getBillerMobile());
                break;
            case R.id.iv_sender:
                if (null != mBean)
                    showPhoneDialog(mBean.getSenderMobile());
                break;
            case R.id.iv_phone_zhuangxiegong:
                showPhoneDialog(mBean.getStevedoreMobile());
                break;
            case R.id.tv_show_all_map:
                // ignore repeated taps within 3 seconds
                long nowTime = System.currentTimeMillis();
                // lastFullClickTime is updated on every tap, accepted or not. Taps at 0, 2000 and
                // 4000 ms open the map only once, because each gap is 2000 ms and never exceeds
                // 3000.
                if (nowTime - lastFullClickTime > 3000) {
                    toDispatchMapActivity();
                }
                lastFullClickTime = nowTime;

                break;
            //预览回单
            case R.id.tv_chakanhuidan_1:
            case R.id.tv_chakanhuidan_2:
            case R.id.tv_chakanhuidan_3:
                showPictureHuidanDialog();
                break;
            //上传回单
            case R.id.tv_shangchuanhuidan:
            case R.id.tv_shangchuanhuidan_20:
            case R.id.tv_shangchuanhuidan_30://上传回单
                // Uploading needs loaded rules with the upload flag "1"; before the rules arrive
                // the toast blocks the action. The "0" argument is passed on as cWFirst.
                if (mDeliveryRuleShowResponse == null || !"1".equals(mDeliveryRuleShowResponse.getData().getDeliveryPicUploadFlag())) {
                    CommonUtil.showSingleToast("不可上传回单！");
                    return;
                }
                upLoadHuiDan("0");
                break;
            case R.id.tv_shangchuanhuidan_agin:
                if (mDeliveryRuleShowResponse == null || !"1".equals(mDeliveryRuleShowResponse.getData().getDeliveryPicUploadFlag())) {
                    CommonUtil.showSingleToast("不可上传回单！");
                    return;
                }
                upLoadHuiDan("0");

                break;
            case R.id.tv_bohui_xiugai:
                toJBoHuiActivity();
                break;
            case R.id.tv_cexiaodingdan:
            // Both cancel entries start with the blacklist check, which leads to the count query
            // and then the confirmation dialog.
            case R.id.ll_cancel_order: //撤销订单
                checkBlackUser();
                break;
            case R.id.tv_refresh:// 刷新
                query();
                break;
            case R.id.tv_chakanbangdan://查看磅单
                showPictureBangDanDialog();
                break;
            case R.id.tv_chakanyunfei_yufu://查看运费预付
                queryPayBill("yufu");
                break;
            case R.id.tv_qr_code:
                // The QR page receives deliveryId only.
                Intent intent_qr_code = new Intent(mContext, QRActivity.class);
                intent_qr_code.putExtra("deliveryId", deliveryId);
                startActivity(intent_qr_code);
                break;

        }
    }

    /**
     * Opens booking for this order with only its id; re-booking below also passes the earlier
     * appointment data.
     */
    private void YuYueZhikaActivity() {//预约制卡
        Intent intent = new Intent(mContext, ForespeakCardActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        startActivity(intent);
    }

    /**
     * Pre-fills the booking page with the rejected appointment's vehicle type, change type,
     * weights and pound picture path; getAppointmentInfo() must be non-null.
     */
    private void ChongXinYuYueActivity() {
        Intent intent = new Intent(mContext, ForespeakCardActivity.class);
        intent.putExtra("deliveryId",mBean.getDeliveryId());
        intent.putExtra("vehicleType",mBean.getAppointmentInfo().getVehicleType());
        intent.putExtra("vehicleChangeType",mBean.getAppointmentInfo().getVehicleChangeType());
        intent.putExtra("grossWeight",mBean.getAppointmentInfo().getGrossWeight());
        intent.putExtra("netWeight",mBean.getAppointmentInfo().getNetWeight());
        intent.putExtra("poundPicPath",mBean.getAppointmentInfo().getPoundPicPath());
        startActivity(intent);
    }

    /**
     * Toggles the estimate-correction popup. Opening it dims the window to 0.4 alpha, which the
     * dismiss listener restores to 1. The popup's time field starts with the current estimate.
     * Submitting needs a real time and a reason, sends them with updateDriverReport and closes the
     * popup without waiting for the server.
     */
    private void estimerCorriger() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        contentView = LayoutInflater.from(mContext).inflate(R.layout.estimer_corriger_pop, null);
        popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 当弹出Popupwindow时，背景变暗
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
         // Reassigns the activity field so onDateSet writes into this popup's view; each new popup
         // takes over the field.
         tv_time = contentView.findViewById(R.id.tv_time);
        EditText et_estimer_reason = contentView.findViewById(R.id.et_estimer_reason);
        TextView tv_estimer_xiugai = contentView.findViewById(R.id.tv_estimer_xiugai);
        tv_time.setText(tv_estimer_time.getText().toString());

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateTimeDialogOnlyYM.hideOrShow();
            }
        });

        tv_estimer_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both placeholder texts count as "no time chosen"; "暂无" is what initData shows
                // when the order has no expected time.
                if (TextUtils.equals(tv_time.getText().toString(),"请选择时间") ||
                        TextUtils.equals(tv_time.getText().toString(),"暂无")){
                    CommonUtil.showSingleToast("请选择预计送达时间");
                    return;
                }
                if (TextUtils.isEmpty(et_estimer_reason.getText().toString())){
                    CommonUtil.showSingleToast("请输入原因");
                    return;
                }
                updateDriverReport(tv_time.getText().toString(),et_estimer_reason.getText().toString());
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Sends the new expected time and reason; success reloads the order so the displayed estimate
     * updates.
     */
    public void updateDriverReport(String expectedTime,String reason){
        ApiRef.getDefault().updateDriverReport(CommonUtil.getRequestBody(new UpdateReportRequestBean(deliveryId,expectedTime,reason))).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        query();
                        CommonUtil.showSingleToast("修改成功");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void onDateSet(Date date, int type) {
        String[] time = mFormatter.format(date).split("-");
        if (type == 1) {
            tv_time.setText(time[0]);
        }
        if (type == 2) {
            tv_time.setText(time[0] + "-" + time[1]);
        }
        if (type == 3) {
            tv_time.setText(time[0] + "-" + time[1] + "-" + time[2]);
        }
    }

    /**
     * Opens the agreement page in mode "0" for this order's broker.
     */
    private void toDaiShouXieYiActivity() {
        Intent intent = new Intent(mContext, DaiShouXieYiActivity.class);
        intent.putExtra("flag", "0");
        intent.putExtra("brokerId", mBean.getCollBrokerId());
        startActivity(intent);
    }

    /**
     * Passes the whole order bean to the report page.
     */
    private void toYiChangShangBaoActivity() {
        Intent intent = new Intent(mContext, YiChangShangBaoActivity.class);
        intent.putExtra("mBean", mBean);
        startActivity(intent);
    }

    /**
     * Builds cashier data from the order for paying the info fee. The order weight fills both the
     * single-car and total weight fields, the pay amount becomes the total price, and the order
     * number is tagged with type "DD".
     */
    private void startShouYinTai() {
        CashierDeskInfo info = new CashierDeskInfo();
        info.setPayMoney(mBean.getFeeAmount());
        info.setCatalogName(mBean.getCatalogName());
        info.setProdDesc(mBean.getProdDesc());
        info.setStartPlate(mBean.getStartPlate());
        info.setEndPlate(mBean.getEndPlate());
        info.setValuMode(mBean.getValuMode());
        info.setPrice(mBean.getPrice() + "");
        info.setSingleCarWeight(mBean.getWeight() + "");
        info.setWeight(mBean.getWeight() + "");
        info.setTotalPrice(mBean.getPayAmount());
        info.setWeightUnit(mBean.getWeightUnit());
        info.setCarNumber(mBean.getVehicleNum());
        info.setRemark(mBean.getGoodsOwnerPs());
        info.setDanhao(mBean.getDeliveryNum() + "");
        info.setDanHaoType("DD");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CASHIERDESKINFO", info);
        startActivity(CashierDeskActivity.class, bundle);
    }

    //获取银行卡列表并弹窗选择
    private void showBankDialog() {
        ApiRef.getDefault().bankCardListDDD(CommonUtil.getRequestBody(new DDDBankCardListRequest(deliveryId)))
                .compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<DDDBankCardListResponse>(mContext) {
            @Override
            protected void _onNext(DDDBankCardListResponse bean) {
                List<DDDBankCardListResponse.DataBean> list = bean.getData();
                // The list is iterated without a null check, so the response must always carry
                // one.
                for (int i = 0; i < list.size(); i++) {
                    if ("1".equals(list.get(i).getIfBindCard())) {
                        list.get(i).setCheck(true);
                    }
                }
                DDDBankDialog dialog = new DDDBankDialog(mContext, bean);
                dialog.show();
                dialog.setListener(new DDDBankDialog.ClickListener() {
                    @Override
                    public void agreeClick(DDDBankCardListResponse.DataBean dataBean) {
                        mDDDBankCardBean = dataBean;
                        BankEntrustinforResquest bean = new BankEntrustinforResquest();
                        bean.setBankName(mDDDBankCardBean.getBankName());
                        bean.setBankNum(mDDDBankCardBean.getBankNum());
                        bean.setCardHolderName(mDDDBankCardBean.getCardHolderName());
                        bean.setCardHolderNum(mDDDBankCardBean.getCardHolderNum());
                        // Info type 1 is sent both here and in the agreement save request.
                        bean.setInfoType(1);
                        consignationData(bean);
                    }
                });
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    //托管协议
    public void consignationData(BankEntrustinforResquest bean) {
        ApiRef.getDefault().getConsignationData(CommonUtil.getRequestBody(bean)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
                    @Override
                    protected void _onNext(BankEntrustinforResponse bean) {
                        if (bean.getData().isWhetherIAm()) {
                            yanZhangMaDialog();
                        } else {
                            if (!bean.getData().isConsignationStatus()) {
                                //弹窗托管协议
                                BankCardTipsDialog bankCardTipsDialog = new BankCardTipsDialog();
                                bankCardTipsDialog.setListener(new BankCardTipsDialog.AgreeClickListener(){
                                    @Override
                                    public void agreeClick() {
                                        bankCardTipsDialog.hideDialog();
                                        BankEntrustinforSaveRequest request = new BankEntrustinforSaveRequest();
                                        request.setConsignationPath(bean.getData().getConsignationPath());
                                        request.setInfoType(1);
                                        request.setTblId(mDDDBankCardBean.getTblId());
                                        agreeConsignation(request, mDDDBankCardBean);
                                    }
                                });
                                bankCardTipsDialog.show(mContext,bean.getData().getConsignationPath(),true);
                            } else {
                                yanZhangMaDialog();
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //托管签约
    public void agreeConsignation(BankEntrustinforSaveRequest bankEntrustinforSaveRequest, DDDBankCardListResponse.DataBean dataBean) {
        ApiRef.getDefault().agreeConsignation(CommonUtil.getRequestBody(bankEntrustinforSaveRequest)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
                    @Override
                    protected void _onNext(BankEntrustinforResponse o) {
                        yanZhangMaDialog();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //验证码弹窗
    private void yanZhangMaDialog() {
        String content = "由卡" + StringUtils.bankNum(mBean.getBankNum()) + "(" + mBean.getCardHolderName() + ")" +
                "\n换为" + StringUtils.bankNum(mDDDBankCardBean.getBankNum()) + "(" + mDDDBankCardBean.getCardHolderName() + ")" +
                "\n是否确认更换？";
        DDDChangeBankYanZhengMaDialog dddChangeBankYanZhengMaDialog = new DDDChangeBankYanZhengMaDialog(mContext,content);
        dddChangeBankYanZhengMaDialog.show();
        dddChangeBankYanZhengMaDialog.setListener(new DDDChangeBankYanZhengMaDialog.ClickListener() {
            @Override
            public void agreeClick(String yanZhengma) {
                changeYinHangKa(mDDDBankCardBean.getTblId(),yanZhengma);
            }

            @Override
            public void getCode() {
                getBankCode();
            }
        });
    }

    //获取验证码
    private void getBankCode() {
        ApiRef.getDefault().sendBankCode(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.io_main()).
                subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //修改银行卡
    private void changeYinHangKa(String tblId,String yanzhengma){
        DDDChangeYinHangKaRequest request = new DDDChangeYinHangKaRequest();
        request.setDeliveryId(deliveryId);
        request.setTblId(tblId);
        request.setVerifyMode("0");
        request.setVerifyCode(yanzhengma);
        ApiRef.getDefault().dddBindYinHangKa(CommonUtil.getRequestBody(request)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("修改成功");
                        query();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Only business mode "1" allows editing the loading bill number, and only while canChangeFlag
     * is true. The status dialog opens in mode "20" with the current number, and its status
     * callback saves through updateBaoFengData.
     */
    private void changeTihuodanhao() {
        if("1".equals(mBean.getBusinessMode())){
            if(!canChangeFlag){
                CommonUtil.showSingleToast("示例公司已将订单签收，您不可修改");
                return;
            }
            dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
            dDialogCheckChangeOrderStatus.setTiDanHao(mBean.getLoadingBillId());
            dDialogCheckChangeOrderStatus.handleDialog("20",mBean,mDeliveryRuleShowResponse,mContext,true);
            dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
                @Override
                public void zhuangCheDan(View view) {

                }

                @Override
                public void shouHuoDan(View view) {

                }

                @Override
                public void zhongZhuanKu() {

                }
                @Override
                public void upDateStatus(UpdateStatusRequest beanst, String configparam) {
                    updateBaoFengData(beanst, configparam);
                }
                @Override
                public void huiDanCW(UpdateStatusRequest beanst) {

                }
            });
        }

    }

    /**
     * Two-phase button. When the label is "确定" (set by the TextWatcher after an edit) it sends the
     * value; otherwise it focuses the field with the cursor at the end. Clicks stay disabled
     * during the request. Empty input or an error enables them again, and success reloads the
     * order, which restores the label and clickability.
     */
    private void changeCheShu() {
        if("确定".equals(tv_shouhuo_change_cheshu.getText().toString())){
            tv_shouhuo_change_cheshu.setClickable(false);
            if(TextUtils.isEmpty(et_shouhuo_cheshu.getText().toString())){
                CommonUtil.showSingleToast("请输入收货车数");
                tv_shouhuo_change_cheshu.setClickable(true);
                return;
            }
            DDDDDetailChangeWeightRequest request = new DDDDDetailChangeWeightRequest();
            request.setDeliveryId(deliveryId);
            request.setType("2");
            request.setPlanCarNum(et_shouhuo_cheshu.getText().toString());
            // Type "2" requests carry both the car count and the receiving weight; here the weight
            // is taken unchanged from mBean so the stored receiving weight is resent with the new
            // count.
            request.setWeight(mBean.getTakeDeliveryWeight());
            ApiRef.getDefault().changeWeight(CommonUtil.getRequestBody(request)).compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean bean) {
                            CommonUtil.showSingleToast("修改成功");
                            query();
                        }

                        @Override
                        protected void _onError(String message) {
                            CommonUtil.showSingleToast("修改失败");
                            tv_shouhuo_change_cheshu.setClickable(true);
                        }
                    });
        }
        else{
            et_shouhuo_cheshu.requestFocus();
            if(!TextUtils.isEmpty(et_shouhuo_cheshu.getText().toString())){
                et_shouhuo_cheshu.setSelection(et_shouhuo_cheshu.getText().toString().length());
            }
        }
    }

    private void toYunShuXieYiActivity() {
        Intent intent = new Intent(mContext, YunShuXieYiActivity.class);
        intent.putExtra("deliveryId", deliveryId);
        startActivity(intent);
    }

    //修改收货重量
    private void changeShouHuoWeight() {
        if ("1".equals(mBean.getBusinessMode())) {
            if (!canChangeFlag) {
                CommonUtil.showSingleToast("示例企业已将订单签收，您不可修改");
                return;
            }
            dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
            dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {

                @Override
                public void shouHuoDan(View view) {
                    upLoadHuiDan("4");
                }

                @Override
                public void zhuangCheDan(View view) {

                }

                @Override
                public void upDateStatus(UpdateStatusRequest request, String message) {
                    updateBaoFengData(request, message);
                }

                @Override
                public void zhongZhuanKu() {

                }

                @Override
                public void huiDanCW(UpdateStatusRequest request) {

                }
            });
            dDialogCheckChangeOrderStatus.handleDialog("90", mBean, mDeliveryRuleShowResponse, mContext, true);
        } else {
            if (!canChangeFlag) {
                return;
            }
            if ("确定".equals(tv_weight_change_shouhuo.getText().toString())) {
                if (TextUtils.isEmpty(et_weight_shouhuo.getText().toString())) {
                    CommonUtil.showSingleToast("请输入收货量");
                    return;
                }
                tv_weight_change_shouhuo.setClickable(false);
                DDDDDetailChangeWeightRequest mDDDDDetailChangeWeightRequest = new DDDDDetailChangeWeightRequest();
                mDDDDDetailChangeWeightRequest.setDeliveryId(deliveryId);
                mDDDDDetailChangeWeightRequest.setType("2");
                // The type "2" request also sends the current car count from mBean, mirroring
                // changeCheShu, which sends the current weight.
                mDDDDDetailChangeWeightRequest.setPlanCarNum(mBean.getPlanCarNum());
                mDDDDDetailChangeWeightRequest.setWeight(et_weight_shouhuo.getText().toString());
                ApiRef.getDefault()
                        .changeWeight(CommonUtil.getRequestBody(mDDDDDetailChangeWeightRequest))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                CommonUtil.showSingleToast("修改成功");
                                query();
                            }

                            @Override
                            protected void _onError(String message) {
                                CommonUtil.showSingleToast("修改失败");
                                tv_weight_change_shouhuo.setClickable(true);
                            }
                        });
            } else {
                et_weight_shouhuo.requestFocus();
                if (!TextUtils.isEmpty(et_weight_shouhuo.getText().toString())) {
                    et_weight_shouhuo.setSelection(et_weight_shouhuo.getText().toString().length());
                }
            }
        }
    }

    //修改装车重量
    private void changeZhuangCheWeight() {
        if ("1".equals(mBean.getBusinessMode())) {
            if (!canChangeFlag) {
                CommonUtil.showSingleToast("示例企业已将订单签收，您不可修改");
                return;
            }
            dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
            dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {

                @Override
                public void shouHuoDan(View view) {

                }

                @Override
                public void zhuangCheDan(View view) {
                    upLoadHuiDan("4");
                }

                @Override
                public void upDateStatus(UpdateStatusRequest request, String message) {
                    updateBaoFengData(request, message);
                }

                @Override
                public void zhongZhuanKu() {

                }

                @Override
                public void huiDanCW(UpdateStatusRequest request) {

                }
            });
            dDialogCheckChangeOrderStatus.handleDialog("30", mBean, mDeliveryRuleShowResponse, mContext, true);
        } else {
            if (!canChangeFlag) {
                return;
            }
            if ("确定".equals(tv_weight_change_zhuangche.getText().toString())) {
                if (TextUtils.isEmpty(et_weight_zhuangche.getText().toString())) {
                    CommonUtil.showSingleToast("请输入装车量");
                    return;
                }
                tv_weight_change_zhuangche.setClickable(false);
                DDDDDetailChangeWeightRequest mDDDDDetailChangeWeightRequest = new DDDDDetailChangeWeightRequest();
                mDDDDDetailChangeWeightRequest.setDeliveryId(deliveryId);
                mDDDDDetailChangeWeightRequest.setType("1");
                mDDDDDetailChangeWeightRequest.setWeight(et_weight_zhuangche.getText().toString());
                ApiRef.getDefault()
                        .changeWeight(CommonUtil.getRequestBody(mDDDDDetailChangeWeightRequest))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                CommonUtil.showSingleToast("修改成功");
                                query();
                            }

                            @Override
                            protected void _onError(String message) {
                                CommonUtil.showSingleToast("修改失败");
                                tv_weight_change_zhuangche.setClickable(true);
                            }
                        });

            } else {
                et_weight_zhuangche.requestFocus();
                if (!TextUtils.isEmpty(et_weight_zhuangche.getText().toString())) {
                    et_weight_zhuangche.setSelection(et_weight_zhuangche.getText().toString().length());
                }
            }
        }
    }

    //确认领取
    private void queRenLingQu() {
        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
        dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
            @Override
            public void upDateStatus(UpdateStatusRequest request, String message) {
                updateDispatchStatus(request, message);
            }

            @Override
            public void shouHuoDan(View view) {

            }

            @Override
            public void zhuangCheDan(View view) {

            }

            @Override
            public void zhongZhuanKu() {

            }

            @Override
            public void huiDanCW(UpdateStatusRequest request) {

            }
        });
        dDialogCheckChangeOrderStatus.handleDialog("08", mBean, mDeliveryRuleShowResponse, mContext, false);
    }

    //查询是否已有银行卡
    private void ifShowBankCard(final String status) {
        IfShowBankCardRequest mIfShowBankCardRequest = new IfShowBankCardRequest(mBean.getDeliveryId());
        ApiRef.getDefault()
                .ifShowBankCard(CommonUtil.getRequestBody(mIfShowBankCardRequest))
                .compose(RxSchedulers.<IfShowBankCardResponse>io_main())
                .subscribe(new RxSubscriber<IfShowBankCardResponse>(mContext) {
                    @Override
                    protected void _onNext(IfShowBankCardResponse showBankCardResponse) {
                        if (!showBankCardResponse.isData()) {//无银行卡信息
                            showBankDialog();
                        } else {
                            //装货
                            if (TextUtils.equals(status, "zhuang")) {
                                zhuangHuo();
                                return;
                            }
                            if (TextUtils.equals(status, "shou")) {
                                if(TextUtils.equals(mBean.getRecognizePoundFlag(),"1")){
                                    //开启识别过磅  打开 拍照过磅页面
                                    Intent intent = new Intent(mContext,ScaleActivity.class);
                                    intent.putExtra("mBean",mBean);
                                    startActivity(intent);
                                }else{
                                    shouHuo();
                                }
                                return;
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 取单
     */
    private void quDan() {
        getDeliveryRuleShow("qu");
    }

    /**
     * 装货
     */
    private void zhuangHuo() {
        getDeliveryRuleShow("zhuang");
    }

    //确认收货
    private void shouHuo() {

        if ("1".equals(mBean.getAntiCrossingGoodsFlag())){
            if (!checkGpsIsOn(1)) {  //判断GPS是否开启
                return;
            }

            if (!CommonUtil.jurisductionGps((Activity) mContext)) {
                ActivityCompat.requestPermissions(((Activity) mContext), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                return;
            } else {
                getLocation();
                // A fresh LocationMessage from getLocation carries no stored position; either
                // coordinate being 0.0 counts as no fix.
                if(locationMessage.getLocationLat()==0.0||locationMessage.getLocationLng()==0.0){
                    com.dorbelia.tma.goods.widget.dialog.BasicDialog dialog=new com.dorbelia.tma.goods.widget.dialog.BasicDialog(mContext);
                    dialog.setMyContent("未能获取到您当前位置，请检查手机位置是否正常运行再进行确认收货！！");
                    dialog.noCancle();
                    dialog.show();
                    return;
                }
                if(!mBean.getEndPlateCountry().equals(locationMessage.getDistrict())){//防套单
                    com.dorbelia.tma.goods.widget.dialog.BasicDialog  dialog=new com.dorbelia.tma.goods.widget.dialog.BasicDialog(mContext);
                    // When province, city and district are all empty the generic location message
                    // is shown; otherwise the message names the current place.
                    if(TextUtils.isEmpty(locationMessage.getProvince())&&TextUtils.isEmpty(locationMessage.getCity())&&TextUtils.isEmpty(locationMessage.getDistrict())){
                        dialog.setMyContent("未能获取到您当前位置，请检查手机位置是否正常运行再进行确认收货！！");
                    }else{
                        dialog.setMyContent("您当前的位置在["+locationMessage.getProvince()
                                +locationMessage.getCity()
                                +locationMessage.getDistrict()
                                +"]，与收货地不匹配，请到实际收货地后再进行确认收货！");
                    }
                    dialog.noCancle();
                    dialog.show();
                    return;
                }
            }
        }


        getDeliveryRuleShow("shou");
    }

    private void toViewDetailsActivity() {
        Intent intent = new Intent(mContext, ViewDetailsActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        startActivity(intent);
    }

    private void toinPlantNavigate() {
        Intent intent = new Intent(mContext, PartiActivity.class);
        intent.putExtra("title", "厂内导航");
        intent.putExtra("inPlantNavigateUrl", mBean.getInPlantNavigateUrl());
        startActivity(intent);
    }

    /**
     * Publish type "2" also passes car weight, unload way and gross weight; the first weighbridge
     * picture is passed when one exists, and picture type is always "1".
     */
    private void toChangeConfirmLoadingActivity() {
        Intent intent = new Intent(mContext, ChangeConfirmLoadingActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        if (TextUtils.equals(mBean.getPublishType(), "2")) {
            intent.putExtra("carWeight", mBean.getCarWeight());
            intent.putExtra("unloadWay", mBean.getUnloadWay());
            intent.putExtra("grossWeight", mBean.getGrossWeight());
        }
        intent.putExtra("weight", mBean.getTruckLoadingWeight());
        if (mBean.getBdPicUrlList() != null && mBean.getBdPicUrlList().size() > 0) {
            intent.putExtra("picUrl", mBean.getBdPicUrlList().get(0));
        }
        intent.putExtra("picType", "1");
        startActivity(intent);
    }

    /**
     * Weights and plate number are passed for every publish type except "1".
     */
    private void toConfirmLoadingActivity() {
        Intent intent = new Intent(mContext, ConfirmLoadingActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        if (!TextUtils.equals(mBean.getPublishType(), "1")) {
            intent.putExtra("grossWeight", mBean.getGrossWeight());
            intent.putExtra("carWeight", mBean.getCarWeight());
            intent.putExtra("weight", mBean.getTruckLoadingWeight());
            intent.putExtra("vehicleNum", mBean.getVehicleNum());
        }
        startActivity(intent);
    }

    private void toDispatchMapActivity() {
        Intent intent = new Intent(mContext, DispatchMapActivity.class);
        intent.putExtra("deliveryId", deliveryId);
        startActivity(intent);
    }

    /**
     * Business mode "1" opens a different rejection page; both receive the whole bean.
     */
    private void toJBoHuiActivity() {
        if ("1".equals(mBean.getBusinessMode())) {
            Intent intent = new Intent(mContext, DBaoFengBoHuiActivity.class);
            intent.putExtra("mBean", mBean);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, DBoHuiActivity.class);
            intent.putExtra("mBean", mBean);
            startActivity(intent);
        }
    }

    /**
     * Opens the receipt uploader. Title "1" means receipts already exist and "0" means none.
     * cWFirst is passed through unchanged: "0" from the upload buttons, "4" from the dialogs'
     * picture callbacks and "1" from the receipt-with-picture callback. Without camera permission
     * it only requests it, so the user must tap again after granting.
     */
    private void upLoadHuiDan(String cWFirst) {
        String title = "";
        if (mBean.getPicUrlList() != null && mBean.getPicUrlList().size() > 0) {
            title = "1";
        } else {
            title = "0";
        }
        if (!CommonUtil.jurisductionCamera((Activity) mContext)) {
            ActivityCompat.requestPermissions(((Activity) mContext), new String[]{"android.permission.CAMERA"}, 1);
        } else {
            Intent intent = new Intent(mContext, ShangChuanHuiDaiActivity.class);
            intent.putExtra("deliveryId", deliveryId + "");
            intent.putExtra("title", title);
            intent.putExtra("mBean", mBean);
            intent.putExtra("cWFirst", cWFirst);
            intent.putExtra("mDeliveryRuleShowResponse", mDeliveryRuleShowResponse);
            startActivity(intent);
        }
    }

    //中转选择
    private void transitZhongzhuan() {
        Intent intent = new Intent(mContext, TransitChooseActivity.class);
        intent.putExtra("deliveryId", deliveryId);
        // The request code must match the check in onActivityResult.
        startActivityForResult(intent, TRANSIT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TRANSIT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            TextUtils.isEmpty(data.getStringExtra("addrid"));
            if (!TextUtils.isEmpty(data.getStringExtra("shortName"))) {
                CommonUtil.showSingleToast(data.getStringExtra("shortName"));
            }
            postTransitName(data.getStringExtra("shortName"));
            postTransitId(data.getStringExtra("addrid"));
        }
    }

    /**
     * Posted to D_TRANSIT, which initCallBack forwards to setDialogTransit on the current dialog.
     */
    private void postTransitName(String name) {
        RxBus.getInstance().post("D_TRANSIT", name);
    }

    private void postTransitId(String id) {
        RxBus.getInstance().post("D_TRANSITID", id);
    }

    //查询账号及车辆的黑名单状态
    private void checkBlackUser() {
        BaseRequestBean requestBeanTemp = new BaseRequestBean();
        ApiRef.getDefault()
                .checkBlackUser(CommonUtil.getRequestBody(requestBeanTemp))
                .compose(RxSchedulers.<CheckBlackUserResponse>io_main())
                .subscribe(new RxSubscriber<CheckBlackUserResponse>(mContext, false) {
                    @Override
                    protected void _onNext(CheckBlackUserResponse checkBlackUserResponse) {
                        if (checkBlackUserResponse.getData().getBlackFlag().equals("Y")) {
                            CommonUtil.showSingleToast("您的账号已被列为黑名单");
                        } else if (checkBlackUserResponse.getData().getVehicleFlag().equals("Y")) {
                            CommonUtil.showSingleToast("您的车辆已被列为黑名单");
                        } else {
                            queryCancelNumber();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * An empty count stops the flow silently; otherwise the confirmation dialog shows it.
     */
    private void queryCancelNumber() {
        ApiRef.getDefault()
                .cancleCount(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<DispatchCancleCountResponse>io_main())
                .subscribe(new RxSubscriber<DispatchCancleCountResponse>(mContext) {
                    @Override
                    protected void _onNext(DispatchCancleCountResponse body) {
                        if (!TextUtils.isEmpty(body.getData())) {
                            showCancelOrderDialog(body.getData());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * The count is parsed as an int: "2" produces the message with two remaining cancels, a
     * negative value such as "-1" warns of blacklisting instead, and a non-numeric value throws.
     */
    private void showCancelOrderDialog(String cancelCountRest) {
        BasicDialog dialog = new BasicDialog(mContext);
        if (Integer.parseInt(cancelCountRest) >= 0) {
            dialog.setMyContent("您还有" + cancelCountRest + "次撤单机会，超过撤单次数将进入黑名单不可再次抢单，确认撤单吗？");
        } else {
            dialog.setMyContent("撤单后会被拉入黑名单");
        }
        dialog.hideTitle();
        dialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                cancleDispatch();
            }
        });
        dialog.show();
    }

    /**
     * Cancels the order. Success posts the four list-refresh events, adds a refund note when a fee
     * was required (feeFlag "1") and reloads the order.
     */
    private void cancleDispatch() {
        ApiRef.getDefault().cancleDispatch(CommonUtil.getRequestBody(new CancleDispatchRequest(deliveryId)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("撤单成功！");
                        RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                        RxBus.getInstance().post("REFRESH_YUNSHUZHONG_ORDER", "");
                        RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                        RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");
                        if("1".equals(mBean.getFeeFlag())){
                            CommonUtil.showSingleToast("撤销订单后，系统将在48小时内将服务费原路退回到您的账户！");
                        }
                        query();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 查询用车规则后，按状态打开对应的操作弹窗
     */
    private void getDeliveryRuleShow(String dDstatus) {
        ApiRef.getDefault().getDeliveryRuleShow(CommonUtil.getRequestBody(new DeliveryRuleShowRequest(mBean.getDeliveryId())))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<DeliveryRuleShowResponse>(mContext) {
                    @Override
                    protected void _onNext(DeliveryRuleShowResponse baseResposeBean) {
                        mDeliveryRuleShowResponse = baseResposeBean;
                        if (TextUtils.equals(dDstatus, "qu")) {
                            go2QuDan();
                        } else if (TextUtils.equals(dDstatus, "zhuang")) {
                            go2ZhuangChe(baseResposeBean);
                        } else if (TextUtils.equals(dDstatus, "shou")) {
                            go2ShouHuo(baseResposeBean);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e("wzy", message);
                    }
                });
    }

    /**
     * 去提货 操作
     */
    private void go2QuDan() {
        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
        dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
            @Override
            public void huiDanCW(UpdateStatusRequest mBean) {
            }

            @Override
            public void zhuangCheDan(View view) {
            }

            @Override
            public void zhongZhuanKu() {
            }

            @Override
            public void shouHuoDan(View view) {
            }

            @Override
            public void upDateStatus(UpdateStatusRequest mBean, String msg) {
                updateDispatchStatus(mBean, msg);
            }
        });
        dDialogCheckChangeOrderStatus.handleDialog("20", mBean, null, mContext, false);
    }

    /**
     * 去装车 操作
     */
    private void go2ZhuangChe(DeliveryRuleShowResponse deliveryRuleShowResponse) {
        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
        dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
            @Override
            public void huiDanCW(UpdateStatusRequest mBean) {
            }

            @Override
            public void zhuangCheDan(View view) {
                upLoadHuiDan("4");
            }

            @Override
            public void zhongZhuanKu() {
            }

            @Override
            public void shouHuoDan(View view) {
            }

            @Override
            public void upDateStatus(UpdateStatusRequest mBean, String msg) {
                updateDispatchStatus(mBean, msg);
            }
        });
        dDialogCheckChangeOrderStatus.handleDialog("30", mBean, deliveryRuleShowResponse, mContext, false);
    }

    /**
     * Null until huiDanCW first runs; the D_CW_SHOUHUO_Detail handler is registered only after it
     * is set, so the handler never sees null.
     */
    private UpdateStatusRequest mCwShouHuoRequest;
    /**
     * Stays true for the activity's lifetime once the handler is registered; go2ShouHuo builds a
     * new dialog each time, but the handler is not added again.
     */
    private boolean mCwShouHuoRegistered;

    /**
     * 去收货 操作
     */
    private void go2ShouHuo(DeliveryRuleShowResponse deliveryRuleShowResponse) {
        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
        dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
            @Override
            public void huiDanCW(UpdateStatusRequest mBean) {
                upLoadHuiDan("1");
                // The receipt is not sent straight away. It waits for a "D_CW_SHOUHUO_Detail"
                // event and uses its string as the picture URL. The listener is registered once;
                // later calls to huiDanCW only replace the pending request.
                mCwShouHuoRequest = mBean;
                if (mCwShouHuoRegistered) {
                    return;
                }
                mCwShouHuoRegistered = true;
                mRxManager.on("D_CW_SHOUHUO_Detail", new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The picture URL from the event is written into the latest request
                        // passed to huiDanCW before it is sent as the receipt.
                        mCwShouHuoRequest.setPicUrl(s);
                        updateDispatchStatus(mCwShouHuoRequest, "已确认收货!");
                    }
                });
            }

            @Override
            public void zhuangCheDan(View view) {
            }

            @Override
            public void zhongZhuanKu() {
                transitZhongzhuan();
            }

            @Override
            public void shouHuoDan(View view) {
                upLoadHuiDan("4");
            }

            @Override
            public void upDateStatus(UpdateStatusRequest mBean, String msg) {
                updateDispatchStatus(mBean, msg);
            }
        });
        dDialogCheckChangeOrderStatus.handleDialog("90", mBean, deliveryRuleShowResponse, mContext, false);
    }

    /**
     * Saves weight and picture edits for business mode "1". Status "30" sends the weighbridge
     * picture and loading weight, "90" the receipt picture and receiving weight, and any other
     * status neither. An empty loading bill id falls back to the order's pound number. Success
     * posts the four list refreshes and reloads.
     */
    private void updateBaoFengData(UpdateStatusRequest request, String msg) {
        UpdateBaoFengDataRequest updateBaoFengDataRequest = new UpdateBaoFengDataRequest();
        if ("30".equals(request.getStatus())) {
            // 装车单
            updateBaoFengDataRequest.setBdPicUrl(request.getPicUrl());
            updateBaoFengDataRequest.setTruckLoadingWeight(request.getWeight());
        } else if ("90".equals(request.getStatus())) {
            // 确认收货
            updateBaoFengDataRequest.setPicUrl(request.getPicUrl());
            updateBaoFengDataRequest.setTakeDeliveryWeight(request.getWeight());
        }
        if (TextUtils.isEmpty(request.getLoadingBillId())) {
            updateBaoFengDataRequest.setLoadingBillId(mBean.getPoundNum());
        } else {
            updateBaoFengDataRequest.setLoadingBillId(request.getLoadingBillId());
        }
        updateBaoFengDataRequest.setDeliveryId(request.getDeliveryId());
        ApiRef.getDefault().updateBaoFengData(CommonUtil.getRequestBody(updateBaoFengDataRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("修改成功");
                        RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                        RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                        RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");
                        RxBus.getInstance().post("REFRESH_YUNSHUZHONG_ORDER", "");
                        query();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 修改用车单状态  点击确认收货  收货单  或装车单
     */
    private void updateDispatchStatus(UpdateStatusRequest request, String msg) {
        if (TextUtils.equals("30", request.getStatus())) {
            ApiRef.getDefault().truckLoad(CommonUtil.getRequestBody(request))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean baseResposeBean) {
                            // Records a loading tracking entry tagged "6" and "4" with the current
                            // time and order number.
                            DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("6", "4");
                            dataBuriedPointBean.setConfirmLoadingDate(String.valueOf(System.currentTimeMillis()));
                            dataBuriedPointBean.setDeliveryNum(mBean.getDeliveryNum());
                            DataCacheUtils.setDataToList(dataBuriedPointBean);

                            CommonUtil.showSingleToast(msg);
                            RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                            RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                            RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");
                            RxBus.getInstance().post("REFRESH_YUNSHUZHONG_ORDER", "");
                            query();
                            // query is asynchronous, so mBean here is still the order as it was
                            // before the reload; the id posted is the same either way.
                            RxBus.getInstance().post("NET_FREIGHT_START", mBean.getDeliveryId());
                            //判断是否需要预约
                            if (TextUtils.equals(mBean.getAppointmentFlag(), "1")) {
                                Intent intent = new Intent(mContext, ForespeakCardActivity.class);
                                intent.putExtra("deliveryId", mBean.getDeliveryId());
                                startActivity(intent);
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("wzy", message);
                        }
                    });
        } else {
            ApiRef.getDefault().updateDispatchStatus(CommonUtil.getRequestBody(request))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean baseResposeBean) {
                            // Confirmed receipt shows the follow-up dialog instead of the toast
                            // and posts NET_FREIGHT_STOP; other statuses show the message.
                            if ("90".equals(request.getStatus())) {
                                DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("6", "5");
                                dataBuriedPointBean.setConfirmReceiptDate(String.valueOf(System.currentTimeMillis()));
                                dataBuriedPointBean.setDeliveryNum(mBean.getDeliveryNum());
                                DataCacheUtils.setDataToList(dataBuriedPointBean);
                                RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                                RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                                RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");
                                RxBus.getInstance().post("REFRESH_YUNSHUZHONG_ORDER", "");
                                query();
                                getDialog();
                                RxBus.getInstance().post("NET_FREIGHT_STOP", mBean.getDeliveryId());
                            } else {
                                CommonUtil.showSingleToast(msg);
                                RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                                RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                                RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");
                                RxBus.getInstance().post("REFRESH_YUNSHUZHONG_ORDER", "");
                                query();
                                // A confirmed pickup ("20") is tracked and then checked for
                                // incomplete driver or vehicle documents.
                                if("20".equals(request.getStatus())){
                                    DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("6", "3");
                                    dataBuriedPointBean.setConfirmPickingDate(String.valueOf(System.currentTimeMillis()));
                                    dataBuriedPointBean.setDeliveryNum(mBean.getDeliveryNum());
                                    DataCacheUtils.setDataToList(dataBuriedPointBean);

                                    grabBillPostCheck(mBean.getDeliveryId());
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                        }
                    });
        }
    }

    //司机确认提货，判断是否进行证照提示
    private void grabBillPostCheck(String deliveryId) {
        ApiRef.getDefault()
                .grabBillPostCheck(CommonUtil.getRequestBody(new GraBillCheckRequest(deliveryId)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<GraBillCheckResponse>(mContext) {
                    @Override
                    protected void _onNext(GraBillCheckResponse billCheckResponse) {
                        if (TextUtils.equals(billCheckResponse.getData().getDriverAndVehicleInfoPerfect(), "0")) {
                            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                            builder.setContent(billCheckResponse.getData().getDriverAndVehicleInfoDescription());
                            builder.setNegativeButton("立即更换", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent1 = new Intent(DispatchListDetailActivity.this.mContext, UpdateCredentialsActivity.class);
                                    startActivity(intent1);
                                }
                            });
                            builder.setPositiveButton("稍后再说", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * After receipt the user can close the dialog or jump to the resource list. Jumping records a
     * tracking entry, stores channel "2" under GRABBILL_CHANNEL, posts CHECK_TO_RESOURCE_LIST and
     * closes this screen.
     */
    public void getDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确认收货成功!您可以选择:");
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("查看货源", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("6", "5");
                dataBuriedPointBean.setSeePublishDate(String.valueOf(System.currentTimeMillis()));
                DataCacheUtils.setDataToList(dataBuriedPointBean);
                SPUtils.put("GRABBILL_CHANNEL", "2");
                RxBus.getInstance().post("CHECK_TO_RESOURCE_LIST", "");
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * 司机查询运费信息接口
     */
    private void queryPayBill(String s) {
        QueryPayBillRequest queryPayBillRequest = new QueryPayBillRequest();
        queryPayBillRequest.setDeliveryId(mBean.getDeliveryId());
        queryPayBillRequest.setSettleBillId(mBean.getSettleBillId());
        ApiRef.getDefault().queryPayBill_D(CommonUtil.getRequestBody(queryPayBillRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<QueryPayBill_D_Response>(mContext) {
                    @Override
                    protected void _onNext(QueryPayBill_D_Response body) {
                        if (body.getData() == null) {
                            CommonUtil.showSingleToast("暂无相关信息");
                        } else {
                            if ("yufu".equals(s)) {
                                Intent intent = new Intent(mContext, DYunFei_yufu_DetailActivity.class);
                                intent.putExtra("carrierType", mBean.getCarrierType());
                                intent.putExtra("settleStatus", mBean.getSettleStatus());
                                intent.putExtra("data", body.getData());
                                startActivity(intent);
                            } else {
                                showFreightDialog(body.getData());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 运费弹窗
     */
    private void showFreightDialog(QueryPayBill_D_Response.DataBean data) {
        YunFei_D_Dialog.Builder builder = new YunFei_D_Dialog.Builder(mContext);
        builder.setmBean(data).setListener(new YunFei_D_Dialog.MyItemClickListener() {
            @Override
            public void pausePay() {
                showPausePayDialog();
            }

            @Override
            public void yunFeiXaingQing() {
                Intent intent = new Intent(mContext, DYunFeiDetailActivity.class);
                intent.putExtra("carrierType", mBean.getCarrierType());
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * @function 暂不支付弹窗
     */
    private void showPausePayDialog() {
        PausePayDialog dialog = new PausePayDialog();
        dialog.show(mContext);
        dialog.setListener(new PausePayDialog.AgreeClickListener() {
            @Override
            public void agreeClick(String reason) {
                ApiRef.getDefault().deliveryPausePay(CommonUtil.getRequestBody(new PausePayRequest(mBean.getDeliveryId(),
                        reason))).compose(RxSchedulers.<BaseResposeBean>io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("暂不支付申请提交成功!");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
            }
        });
    }

    /**
     * 查看磅单图片
     */
    private void showPictureBangDanDialog() {
        if (mBean.getBdPicUrlList().size() > 0) {
            List<String> bdPicUrlList = mBean.getBdPicUrlList();
            ArrayList<String> picUrl = new ArrayList<>();
            for (int i = 0; i < bdPicUrlList.size(); i++) {
                String url = ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + bdPicUrlList.get(i);
                picUrl.add(url);
            }
            ImagePreview.getInstance()
                    .setContext(mContext)

                    // 显示关闭按钮
                    .setShowCloseButton(true)
                    // 可以拖拽关闭
                    .setEnableDragClose(true)
                    // 不显示下载按钮
                    .setShowDownButton(false)
                    .setImageList(picUrl)

                    // 开始预览
                    .start();
        }
    }

    /**
     * @function 查看电子回单
     */
    private void showPictureHuidanDialog() {
        if (mBean.getPicUrlList() != null && mBean.getPicUrlList().size() > 0) {
            List<String> picUrlList = mBean.getPicUrlList();
            ArrayList<String> picUrl = new ArrayList<>();
            for (int i = 0; i < picUrlList.size(); i++) {
                String url = ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + picUrlList.get(i);
                picUrl.add(url);
            }
            ImagePreview.getInstance()
                    .setContext(mContext)

                    // 显示关闭按钮
                    .setShowCloseButton(true)
                    // 可以拖拽关闭
                    .setEnableDragClose(true)
                    // 不显示下载按钮
                    .setShowDownButton(false)
                    .setImageList(picUrl)

                    // 开始预览
                    .start();

        }
    }

    /**
     * @function 拨打电话窗口
     */
    private void showPhoneDialog(String phoneNo) {
        if (TextUtils.isEmpty(phoneNo)) {
            CommonUtil.showSingleToast("抱歉，暂无联系方式");
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确定拨打电话吗？");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent data = new Intent(Intent.ACTION_DIAL);
                Uri telUri = Uri.parse("tel:" + phoneNo);
                data.setData(telUri);
                startActivity(data);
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
     * @param takeDeliveryDate 装车截止时间（毫秒时间戳）
     * @function 装车时间倒计时
     */
    private void startLoadingTime(final long takeDeliveryDate) {
        if (timerZhuangche != null) {
            timerZhuangche.cancel();
        }
        long reduceTime = takeDeliveryDate - System.currentTimeMillis();
        if (reduceTime > 0) {
            timerZhuangche = new CountDownTimer(reduceTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long[] tick = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    // Null checks guard ticks that arrive while the view reference is unset.
                    if (mTvPlanDate != null) {
                        mTvPlanDate.setText(Html.fromHtml("装车倒计时：<font color=\"#f05252\">" + tick[0] + "</font> 天 <font color=\"#f05252\">" + tick[1] + "</font> 时 <font color=\"#f05252\">" + tick[2] + "</font> 分"));
                    }
                }

                @Override
                public void onFinish() {
                    if (mTvPlanDate != null) {
                        mTvPlanDate.setText("装车截止时间：" + TimeUtils.getTimeString(takeDeliveryDate));
                    }
                }
            }.start();
        } else {
            if (mTvPlanDate != null) {
                mTvPlanDate.setText("装车截止时间：" + TimeUtils.getTimeString(takeDeliveryDate));
            }
        }
    }

    /**
     * @param cancelDeadline 可撤销订单的截止时间（毫秒时间戳）
     * @function 取消订单倒计时
     */
    private void startCeXiaoDingDanTime(long cancelDeadline) {
        if (timerCancle != null) {
            timerCancle.cancel();
        }

        long reduceTime = cancelDeadline - System.currentTimeMillis();
        timerCancle = new CountDownTimer(reduceTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long[] tick = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                if (tv_chexiaodingdan_time != null) {
                    tv_chexiaodingdan_time.setText(Html.fromHtml("倒计时：<font color=\"#f05252\">" + tick[2] + "</font> 分 <font color=\"#f05252\">" + tick[3] + "</font> 秒"));
                }
            }

            @Override
            public void onFinish() {
                if (ll_cancel_order != null) {
                    ll_cancel_order.setVisibility(View.GONE);

                }

            }
        }.start();

    }

    /**
     * @function 预计进场等待时间倒计时
     */
    private void startEstimateWaitTime(long estimatedArrivalDate) {
        if (timerPaidui != null) {
            timerPaidui.cancel();
        }

        long reduceTime = estimatedArrivalDate;

        if (reduceTime > 0) {
            timerPaidui = new CountDownTimer(reduceTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long[] tick = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    tv_estimateApproachTime.setText(tick[1] + "时" + tick[2] + "分钟后");
                }
                @Override
                public void onFinish() {
                    tv_estimateApproachTime.setText("已到预计进场时间");

                }
            }.start();
        } else {
            tv_estimateApproachTime.setText("等待进场通知");

        }
    }

    /**
     * @param remainingSeconds 剩余支付时长（秒）
     * @function 信息费倒计时
     */
    private void  startPayTime(long remainingSeconds) {
        if (timer_pay != null) {
            timer_pay.cancel();
        }
        long reduceTime = remainingSeconds * 1000;
        if (reduceTime > 0) {
            timer_pay = new CountDownTimer(reduceTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long[] tick = TimeUtils.getReduceDayHourMinitusSecond(millisUntilFinished);
                    tv_xinxifei_time.setText(tick[2] + "分" + tick[3] + "秒内未支付，订单将自动取消。");
                }

                @Override
                public void onFinish() {
                    tv_xinxifei_time.setText("此订单因长时间未支付，订单已自动取消");
                    ll_status_xinxifei.setClickable(false);
                    tv_xinxifei_price.setBackgroundColor(getResources().getColor(R.color.color_999));

                }
            }.start();
        } else {
            tv_xinxifei_time.setText("此订单因长时间未支付，订单已自动取消");
            ll_status_xinxifei.setClickable(false);
            tv_xinxifei_price.setBackgroundColor(getResources().getColor(R.color.color_999));

        }
    }

    /**
     * @function 根据标志显示或隐藏重量、凭证和单据入口
     */
    private void disPlayFlag(String orderStatus) {
        if ("0".equals(orderStatus)) {
            tv_weight_danwei.setVisibility(View.GONE);
            tv_qty.setVisibility(View.GONE);

            ll_weight_zhuangche.setVisibility(View.GONE);
            ll_zhuangche_pic.setVisibility(View.GONE);
            ll_weight_shouhuo.setVisibility(View.GONE);
            ll_shouhuo_pic.setVisibility(View.GONE);

            tv_chakanhuidan_2.setVisibility(View.GONE);

            tv_chakanbangdan.setVisibility(View.GONE);
            tv_chakanhuidan_1.setVisibility(View.GONE);
            tv_chakanhuidan_3.setVisibility(View.GONE);
            tv_shangchuanhuidan_agin.setVisibility(View.GONE);
        } else {

            //显示重量件数
            tv_weight_danwei.setVisibility(View.VISIBLE);
            tv_qty.setVisibility(View.VISIBLE);

            //装车重量
            if (("30".equals(mBean.getValStatus()) || "90".equals(mBean.getValStatus())) && mDeliveryRuleShowResponse != null && "1".equals(mDeliveryRuleShowResponse.getData().getTruckLoadingWeightShowFlag())) {
                ll_weight_zhuangche.setVisibility(View.VISIBLE);
            } else {
                ll_weight_zhuangche.setVisibility(View.GONE);
            }

            //装车凭证
            if (ll_zhuangche_pic_show){
                ll_zhuangche_pic.setVisibility(View.VISIBLE);
            }else {
                ll_zhuangche_pic.setVisibility(View.GONE);
            }


            if ("90".equals(mBean.getValStatus())
                    && mDeliveryRuleShowResponse != null
                    && "1".equals(mDeliveryRuleShowResponse.getData().getTakeDeliveryWeightShowFlag())) {
                ll_weight_shouhuo.setVisibility(View.VISIBLE);
            } else {
                ll_weight_shouhuo.setVisibility(View.GONE);
            }

            if (ll_shouhuo_pic_show){
                ll_shouhuo_pic.setVisibility(View.VISIBLE);
            }else {
                ll_shouhuo_pic.setVisibility(View.GONE);
            }

            tv_chakanhuidan_2.setVisibility(View.VISIBLE);


            //显示磅单
            if (mBean.getBdPicUrlList() != null && mBean.getBdPicUrlList().size() > 0) {
                tv_chakanbangdan.setVisibility(View.VISIBLE);
            } else {
                tv_chakanbangdan.setVisibility(View.GONE);
            }

            //显示电子回单
            if (mBean.getPicUrlList() != null && mBean.getPicUrlList().size() > 0) {
                tv_chakanhuidan_1.setVisibility(View.VISIBLE);
            } else {
                tv_chakanhuidan_1.setVisibility(View.GONE);
            }

            tv_chakanhuidan_3.setVisibility(View.VISIBLE);
            tv_shangchuanhuidan_agin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查GPS是否已经开启，未开启时弹窗引导去设置
     *
     * @param mtag 0 为普通提示，其他为收货时的提示
     * @return GPS是否已开启
     */
    private boolean checkGpsIsOn(int mtag) {

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {/*未开启GPS*/
            BasicDialog dialog = new BasicDialog(mContext);
            dialog.hideTitle();
            if (mtag == 0) {
                dialog.setMyContent("GPS位置未开启，前去开启");
            } else {
                dialog.setMyContent("未能获取到您的位置不能收货，请检查手机定位是否打开");
            }
            dialog.setListener(new BasicDialog.ClickListener() {
                @Override
                public void agreeClick() {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });

            dialog.show();

        }
        return ok;
    }

    /**
     * 请求定位权限
     */
    private void checkPersissionGps() {
        PermissionUtil permissionUtil = new PermissionUtil(mContext);
        permissionUtil.requestLocationPermission(GPS_CODE);
    }

    /**
     * Reads the last stored location JSON from preferences under "location". When nothing is
     * stored it creates an empty LocationMessage, whose coordinates shouHuo then tests against
     * 0.0.
     */
    private void getLocation() {
        String mes = (String) SPUtils.get("location", "");
        if (!TextUtils.isEmpty(mes)) {
            Gson gson = new Gson();
            locationMessage = gson.fromJson(mes, LocationMessage.class);

        } else {

            locationMessage = new LocationMessage();

        }

    }
}
