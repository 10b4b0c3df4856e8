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

/**
 * Detail screen for one dispatch order, picked by the "deliveryId" intent extra; dates chosen in
 * DateTimeDialogOnlyYMD come back through MyOnDateSetListener.
 */
public class DispatchListDetailActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {
    private static final int TRANSIT_REQUEST_CODE = 1000;
    @Override
    public int getLayoutId() {
        return R.layout.activity_dispatch_list_detail;
    }

    @Override
    public void initPresenter() {

    }

    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYM;
    private PhotoAlbumFactory albumFactory;

    private boolean ll_shouhuo_pic_show;
    private boolean ll_zhuangche_pic_show;
    
    @Override
    public void initView() {
        dateTimeDialogOnlyYM = new DateTimeDialogOnlyYMD(mContext, this, true, true, true);
        albumFactory = new PhotoAlbumFactory();

        // Without a deliveryId the screen stops here: no location fix, no event subscriptions, no
        // input filters or text watchers, and no detail query, so the input fields below stay
        // unbounded.
        deliveryId = getIntent().getStringExtra("deliveryId");
        // The extra defaults to false, so the bank card dialog opens only when the caller asks for
        // it and a deliveryId is present.
        showBankCard = getIntent().getBooleanExtra("showBankCard", false);
        if (!TextUtils.isEmpty(deliveryId)) {
            if (showBankCard) {
                showBankDialog();
            }
            mTvTitle.setText("调度单详情");
        } else {
            return;
        }

        getNowLocation();

        initCallBack();

        query();
    }

    private void initCallBack() {
        // Event keys must match the strings used on the posting side exactly, or the handler never
        // runs.
        mRxManager.on("D_REFRESH_DIAODUDAN_DETAIL", new Action1<String>() {
            @Override
            public void call(String s) {
                query();
            }
        });
        mRxManager.on("D_PIC_Detail", new Action1<String>() {
            @Override
            public void call(String s) {
               // These three handlers write straight into dDialogCheckChangeOrderStatus, so the
               // dialog must exist before any of these events is posted.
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

        // Both weight fields and the vehicle count get the same "0" to "10000" bounds; the count
        // passes 0 as the last argument where the weights pass 4.
        et_weight_zhuangche.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000", 4)});
        et_weight_shouhuo.setFilters(new InputFilter[]{new InputFilterMinMax("0", "10000", 4)});
        et_shouhuo_cheshu.setFilters(new InputFilter[]{new InputFilterMinMax("0", "10000", 0)});

        // A TextWatcher also fires when code calls setText on the field, so filling it from loaded
        // data flips the paired label to "确定" too; set that label after filling the field if it
        // must show something else.
        et_shouhuo_cheshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // Each timer may never have been started, hence the null checks; cancelling keeps ticks
        // from reaching views after the activity is destroyed.
        if (timerCancle != null) {
            timerCancle.cancel();
        }
        if (timerZhuangche != null) {
            timerZhuangche.cancel();
        }
        if (timer_pay != null) {
            timer_pay.cancel();
        }
    }

    private View contentView;

    /**
     * 排 队 取 号
     */
    private void getPaiDuiQuHao() {
        // GPS state and permission are checked before the location is refreshed, so the fix read
        // below is taken after both checks.
        checkGpsIsOn(0);
        checkPersissionGps();
        getNowLocation();

        // The queue request reads whatever currentLatLng holds once getNowLocation returns; with
        // no fix the user gets a toast and nothing is sent.
        if (currentLatLng == null) {
            CommonUtil.showSingleToast("没有获取到位置");
            return;
        }
        PaiDuiQuHaoRequest paiDuiQuHaoRequest = new PaiDuiQuHaoRequest();
        paiDuiQuHaoRequest.setDeliveryId("" + deliveryId);
        paiDuiQuHaoRequest.setEndPlateLat(currentLatLng.latitude);
        paiDuiQuHaoRequest.setEndPlateLng(currentLatLng.longitude);
        ApiRef.getDefault().paiDuiQuHao(CommonUtil.getRequestBody(paiDuiQuHaoRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<PaiDuiQuHaoResponse>(mContext) {
                    @Override
                    protected void _onNext(PaiDuiQuHaoResponse paiDuiQuHaoResponse) {
                        // A successful ticket only triggers a reload of the queue information; the
                        // response body is not read, and errors are not handled in this
                        // subscriber.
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
     * Carries a transit name together with its id; setTransitClickListener replaces any earlier
     * listener.
     */
    public interface TransitClickListener {
        void transit(String transit, String transitId);
    }

    private LocationMessage locationMessage;


    private DDisPatchContent mBean;
    private boolean canChangeFlag;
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


    private DDDBankCardListResponse.DataBean mDDDBankCardBean;
    private boolean showBankCard;


    /**
     * 查询调度单详情
     */
    private void query() {
        // Runs at start and again on every D_REFRESH_DIAODUDAN_DETAIL event, always for the same
        // deliveryId.
        DispatchListDetailRequest diao = new DispatchListDetailRequest(deliveryId);
        ApiRef.getDefault().dispatchDetail(CommonUtil.getRequestBody(diao)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<DDisPatchDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(DDisPatchDetailResponse dDisPatchDetailResponse) {
                        // Each response replaces mBean, then queue info is reloaded and the views
                        // are filled from the new bean; on error nothing changes, so the screen
                        // keeps the previous data.
                        mBean = dDisPatchDetailResponse.getData();
                        getPaiDuiInfo();

                        initData(mBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    private boolean isSettleFlag;
    private FindByCarrierForAppResponse findByCarrierForAppResponse;
    private PopupWindow popupWindow;
    private String deliveryId;

    private PaiDuiQuHaoResponse.DataBean mPaiDuiQuHaoResponse;
    /**
     * SimpleDateFormat is not thread-safe, so keep every use of this shared instance on one
     * thread.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    private DDialogCheckChangeOrderStatus dDialogCheckChangeOrderStatus;
    private CountDownTimer timerCancle;
    private CountDownTimer timerPaidui;
    private CountDownTimer timerZhuangche;
    private CountDownTimer timer_pay;
    private TransitClickListener transitClickListener;
    private TextView tv_time;
    private long lastFullClickTime = 0L;
    private LatLng currentLatLng = null;
    private int GPS_CODE = 8;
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
    LinearLayout ll_yichang;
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
}
