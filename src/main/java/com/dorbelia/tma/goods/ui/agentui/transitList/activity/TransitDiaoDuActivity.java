/*
 * Runs the dispatch screen for one transit waybill. The user picks a truck and a driver, enters a
 * piece count, weight and remark, and the screen submits a dispatch request. initView reads the
 * waybill and broker config from the intent extras, fills the price and weight labels, and sets up
 * syncing from piece count to weight. initCallBack subscribes to bus events that carry a chosen
 * truck or driver; these fill labels that onResume and diandu later read as the current selection.
 * diandu checks the inputs against the waybill limits, posts the request, broadcasts refresh
 * events and closes the screen on success.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.InputFilterMinMax;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportDriverRequest;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransprotDiaoduRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportDriverResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportTruckChooseResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransportGetBorkerConfigResponse;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.DriverChooseActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TruckChooseActivity;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * 中转单调度界面
 */
public class TransitDiaoDuActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    ImageView ivBack;
    @BindView(R.id.tv_shengcheng_diaodudan)
    TextView tvShengchengDiaodudan;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.tv_truck_num)
    TextView tvTruckNum;
    @BindView(R.id.tv_truck_type)
    TextView tvTruckType;
    @BindView(R.id.tv_hedingduowei)
    TextView tvHedingduowei;
    @BindView(R.id.ll_dinge_chajia)
    View ll_dinge_chajia;
    LinearLayout ll_root_chajia;
    @BindView(R.id.et_chajia1)
    EditText et_chajia1;
    @BindView(R.id.et_chajia2)
    EditText et_chajia2;
    @BindView(R.id.iv_dinge_chajia)
    ImageView iv_dinge_chajia;
    @BindView(R.id.ll_driver_info)
    LinearLayout llDriverInfo;
    @BindView(R.id.ll_truck_info)
    LinearLayout llTruckInfo;
    @BindView(R.id.ll_ding_e)
    LinearLayout llDinge;
    @BindView(R.id.ll_ding_lv)
    LinearLayout llDenglv;
    @BindView(R.id.et_transport_dinge)
    EditText etTransportDinge;
    @BindView(R.id.et_transport_dinglv)
    EditText etTransportDinglv;
    @BindView(R.id.iv_dinge)
    ImageView ivDinge;
    @BindView(R.id.iv_dinglv)
    ImageView ivDinglv;
    @BindView(R.id.ll_bankcard)
    LinearLayout ll_bankcard;
    @BindView(R.id.tv_bankcard)
    TextView tv_bankcard;
    @BindView(R.id.tv_danwei_dinge_chajia)
    TextView tv_danwei_dinge_chajia;

    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_fenrunfangshi) // 分润方式标签隐藏
    View ll_fenrunfangshi;

    @BindView(R.id.ll_if_transit) // 是否中转
    LinearLayout ll_if_transit;
    @BindView(R.id.checkbox) // 是否中转复选框
            CheckBox checkbox;

    @BindView(R.id.tv_price_miaoshu)
    TextView tv_price_miaoshu;
    @BindView(R.id.tv_weight_miaoshu)
    TextView tv_weight_miaoshu;
    @BindView(R.id.et_ysjs)
    EditText et_ysjs;// 运输件数
    @BindView(R.id.et_yszl)
    EditText et_yszl;// 运输重量
    @BindView(R.id.et_beizhu)
    EditText et_beizhu;// 备注


    /**
     * Set from the truck bus event. It is sent in the dispatch request, used as the driver filter
     * in queryDriver and passed to the driver chooser, so it stays null until a truck is chosen.
     */
    private String vehicleId;
    /**
     * Set by the driver bus event or by the single-match auto-pick in queryDriver. It is cleared
     * whenever a new truck arrives.
     */
    private String driverId;
    private int dinglv_or_dinge = 1;
    /**
     * Waybill from the intent extra "mBean". Every label, prefill and limit check on this screen
     * reads from it.
     */
    private JYunShuDanContent mBean;
    /**
     * Broker toll settings copied into the request. initView replaces a missing config or a config
     * with missing data with a default whose toll type is "1", so diandu can call getData()
     * safely.
     */
    private TransportGetBorkerConfigResponse mConfig;
    /**
     * Parsed from the count field on each keystroke while count-based weight is active.
     * computeWeight is this value times pieceweight.
     */
    private float getnum;// 获取到的件数
    /**
     * For publish type "1" this is refreshed from the waybill delivery qty on each keystroke. For
     * other types it is the smaller of delivery qty and single-car qty, e.g. 30 and 20 give 20.
     */
    private float maxnum;// 最多能调度的件数
    private float pieceweight;// 件重
    private float computeWeight;// 由件数计算出的总重量
    /**
     * Follows the same rule as maxnum, applied to weights.
     */
    private float maxweight;// 最多能调度的重量
    /**
     * Mirrors the checkbox. initView unchecks the box, so both start at "0".
     */
    private String transitFlag = "0";// 0不是中转调度  1是中转调度

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transit_diaodu;
    }

    @Override
    public void initView() {
        // Runs first, so both bus handlers are registered before the user can open a chooser.
        initCallBack();
        tvTitle.setText("中转单调度");
        // The casts assume the caller put a JYunShuDanContent and a
        // TransportGetBorkerConfigResponse under these keys.
        mBean = (JYunShuDanContent) getIntent().getExtras().get("mBean");
        mConfig = (TransportGetBorkerConfigResponse) getIntent().getExtras().get("mConfig");

        // Unit label for the price-difference field, built from the waybill weight unit.
        tv_danwei_dinge_chajia.setText("元/" + mBean.getWeightUnit());
        checkbox.setChecked(false);
        if (mConfig == null || mConfig.getData() == null) {
            mConfig = new TransportGetBorkerConfigResponse();
            mConfig.setData(new TransportGetBorkerConfigResponse.DataBean());
            mConfig.getData().setBrokerTollType("1");
        }

        // The three amount fields share one range filter from 0 to 10000000000. The rate field
        // below is capped at 100.
        etTransportDinge.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 2)});
        et_chajia1.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 2)});
        et_chajia2.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 2)});

        etTransportDinglv.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "100", 1)});
        if (mBean == null) {
            return;
        }

        // Single-car weight is shown for robDeliveryFlag "2" or "3"; every other flag shows
        // delivery weight.
        if ("2".equals(mBean.getRobDeliveryFlag()) || "3".equals(mBean.getRobDeliveryFlag())) {
            tv_weight.setText(StringUtils.strDeleteDecimalPoint(mBean.getSingleCarWeight(), false) + mBean.getWeightUnit());
        } else {
            tv_weight.setText(StringUtils.strDeleteDecimalPoint(mBean.getDeliveryWeight(), false) + mBean.getWeightUnit());
        }

        // Publish type "1". Transit choice is hidden, and the prefill depends on calMeasType.
        if (TextUtils.equals(mBean.getPublishType(), "1")) {
            ll_if_transit.setVisibility(View.GONE);
            // With calMeasType "1" the weight is derived from the count and cannot be typed. For
            // example, piece weight "2.5" and qty "4" prefill "10.0".
            if (TextUtils.equals(mBean.getCalMeasType(), "1")) {
                et_yszl.setFocusableInTouchMode(false);
                et_yszl.setBackgroundColor(getResources().getColor(R.color.gray));
                // These prefills run before the watcher is attached, so the initial weight keeps
                // the plain String.valueOf format rather than four decimals.
                et_ysjs.setText(mBean.getDeliveryQty());
                et_yszl.setText(String.valueOf(Float.valueOf(mBean.getPieceWeight()) * Float.valueOf(mBean.getDeliveryQty())));
                et_ysjs.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Recomputes weight as count times piece weight, formatted with Locale.US
                        // so the decimal separator is always a dot. For example, count "3" with
                        // piece weight "2.5" gives "7.5000".
                        try {
                            maxnum = Float.valueOf(mBean.getDeliveryQty());
                            maxweight = Float.valueOf(mBean.getDeliveryWeight());
                            pieceweight = Float.valueOf(mBean.getPieceWeight());
                            getnum = Float.valueOf(et_ysjs.getText().toString().trim());
                            computeWeight = getnum * pieceweight;
                            et_yszl.setText(String.format(Locale.US, "%.4f", Double.parseDouble(String.valueOf(computeWeight))));
                        } catch (Exception e) {
                            // An empty or unparsable count clears the weight, so diandu's
                            // empty-weight check blocks submission.
                            et_yszl.setText("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable == null) {
                            return;
                        }
                        // Reinstalls the same range filter on the count field after every edit.
                        et_ysjs.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 2)});
                    }
                });
                // Puts the cursor after the prefilled count so typing appends to it.
                et_ysjs.setSelection(et_ysjs.getText().toString().length());
            } else {
                // Other calculation types prefill both fields straight from the waybill delivery
                // values and leave weight editable.
                et_yszl.setText(mBean.getDeliveryWeight());
                et_ysjs.setText(mBean.getDeliveryQty());
            }
        }

        // Any publish type except "1". Limits are capped by single-car capacity as well as by the
        // remaining delivery amount.
        if (!TextUtils.equals(mBean.getPublishType(), "1")) {
            ll_if_transit.setVisibility(View.GONE);
            et_yszl.setBackgroundColor(getResources().getColor(R.color.gray));
            if (Float.valueOf(mBean.getDeliveryQty()) <= Float.valueOf(mBean.getSingleCarQty())) {
                maxnum = Float.valueOf(mBean.getDeliveryQty());
            } else {
                maxnum = Float.valueOf(mBean.getSingleCarQty());
            }
            if (Float.valueOf(mBean.getDeliveryWeight()) <= Float.valueOf(mBean.getSingleCarWeight())) {
                maxweight = Float.valueOf(mBean.getDeliveryWeight());
            } else {
                maxweight = Float.valueOf(mBean.getSingleCarWeight());
            }
            if (TextUtils.equals(mBean.getCalMeasType(), "1")) {
                et_yszl.setFocusableInTouchMode(false);
                // maxnum is a float, so a count of 20 is prefilled as "20.0". Weight is prefilled
                // as maxnum times piece weight.
                et_ysjs.setText(String.valueOf(maxnum));
                et_yszl.setText(String.valueOf(maxnum * Float.valueOf(mBean.getPieceWeight())));
                et_ysjs.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        try {
                            // Same count-to-weight sync as the publish-type-"1" watcher, but it
                            // does not refresh maxnum or maxweight.
                            pieceweight = Float.valueOf(mBean.getPieceWeight());
                            getnum = Float.valueOf(et_ysjs.getText().toString().trim());
                            computeWeight = getnum * pieceweight;
                            et_yszl.setText(String.format(Locale.US, "%.4f", Double.parseDouble(String.valueOf(computeWeight))));
                        } catch (Exception e) {
                            et_yszl.setText("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable == null) {
                            return;
                        }
                        et_ysjs.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 2)});
                    }
                });
                et_ysjs.setSelection(et_ysjs.getText().toString().length());
            }
            // calMeasType "0". The second focus call is the one that stays, so weight is not
            // touch-focusable. Whichever of delivery or single-car weight is smaller is prefilled,
            // paired with the matching qty.
            if (TextUtils.equals(mBean.getCalMeasType(), "0")) {
                et_yszl.setFocusableInTouchMode(true);
                et_yszl.setFocusableInTouchMode(false);
                if (Float.valueOf(mBean.getDeliveryWeight()) <= Float.valueOf(mBean.getSingleCarWeight())) {
                    et_yszl.setText(mBean.getDeliveryWeight());
                    et_ysjs.setText(mBean.getDeliveryQty());
                } else {
                    et_yszl.setText(mBean.getSingleCarWeight());
                    et_ysjs.setText(mBean.getSingleCarQty());
                }
            }
        }

        // 判断是否是包车
        if("2".equals(mBean.getValuMode())){
            // 包车
            if ("2".equals(mBean.getRobDeliveryFlag())) {
                // robDeliveryFlag "2" shows single-car labels; other flags use the charter labels.
                tv_weight_miaoshu.setText("单车量");
                tv_price_miaoshu.setText("单车总价");
            } else {
                tv_weight_miaoshu.setText("包车量");
                tv_price_miaoshu.setText("包车总价");
            }

            // The user type stored under "USER_TYPE" picks the price source. "JJR" shows getPrice
            // and any other value shows getCarryPriceTax, both as a flat amount in yuan.
            if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                tv_price.setText(StringUtils.strDeleteDecimalPoint(mBean.getPrice(), false)+"元");
            }else{
                tv_price.setText(StringUtils.strDeleteDecimalPoint(mBean.getCarryPriceTax(), false)+"元");
            }

        }else{
            // 不是包车
            tv_weight_miaoshu.setText("运输量");
            tv_price_miaoshu.setText("单价");
            if("JJR".equals(SPUtils.get("USER_TYPE",""))){
                // Non-charter prices use the same two sources but are shown per weight unit.
                tv_price.setText(StringUtils.strDeleteDecimalPoint(mBean.getPrice(), false) +"元/"+mBean.getWeightUnit());
            }else{
                tv_price.setText(StringUtils.strDeleteDecimalPoint(mBean.getCarryPriceTax(), false) + "元/"+mBean.getWeightUnit());
            }
        }

        if ("2".equals(mBean.getRobDeliveryFlag()) || "3".equals(mBean.getRobDeliveryFlag())) {
            tv_weight.setText(StringUtils.strDeleteDecimalPoint(mBean.getSingleCarWeight(), false) + mBean.getWeightUnit());
        } else {
            tv_weight.setText(StringUtils.strDeleteDecimalPoint(mBean.getDeliveryWeight(), false) + mBean.getWeightUnit());
        }


        // Every branch here hides the profit-sharing row, so it is hidden whatever the user type.
        if("JJR".equals(userType)){
            if ("Y".equals(if_admin)) {
                ll_fenrunfangshi.setVisibility(View.GONE);
            } else {
                ll_fenrunfangshi.setVisibility(View.GONE);
            }
        }else{
            ll_fenrunfangshi.setVisibility(View.GONE);
        }

    }

    /**
     * Subscribes through mRxManager to two string-keyed events. Each event carries one chosen
     * truck or driver bean.
     */
    private void initCallBack() {
        //收到车牌号
        mRxManager.on("J_TRANSPORT_TRAUCK_NUM_SEARCH", new Action1<TransportTruckChooseResponse.DataBean.ContentBean>() {
            @Override
            public void call(TransportTruckChooseResponse.DataBean.ContentBean contentBean) {
                // A new truck replaces the truck labels and vehicleId. It also clears the driver,
                // bank label and driver block, so a driver has to be chosen again for this
                // vehicle.
                tvTruckNum.setText(contentBean.getVehicleNum() + "");
                tvTruckType.setText(contentBean.getVehicleType() + "");
                tvHedingduowei.setText(contentBean.getTonnage() + "");
                vehicleId = contentBean.getVehicleId() + "";
                tvDriverName.setText("");
                tvDriverPhone.setText("");
                driverId = "";
                tv_bankcard.setText("--");
                llDriverInfo.setVisibility(View.GONE);

                // Only for waybills with fromType "JK_U11" does a truck choice trigger a driver
                // lookup that may auto-select a driver.
                if ("JK_U11".equals(mBean.getFromType())) {
                    queryDriver();
                }
            }
        });

        //收到司机
        mRxManager.on("J_TRANSPORT_DRIVER_SEARCH", new Action1<TransportDriverResponse.DataBean.ContentBean>() {
            @Override
            public void call(TransportDriverResponse.DataBean.ContentBean contentBean) {
                tvDriverName.setText(contentBean.getDriverName() + "");
                tvDriverPhone.setText(contentBean.getPhone() + "");
                driverId = contentBean.getDriverId() + "";

                // The bank label needs both bank name and number; the number is formatted by
                // StringUtils.bankNum. Otherwise the label shows "--".
                if (!TextUtils.isEmpty(contentBean.getBankName()) && !TextUtils.isEmpty(contentBean.getBankNum())) {
                    tv_bankcard.setText(contentBean.getBankName() + "/" + StringUtils.bankNum(contentBean.getBankNum()));
                } else {
                    tv_bankcard.setText("--");
                }

                // The bank row is shown only when the user type is "JJR".
                if ("JJR".equals(userType)) {
                    ll_bankcard.setVisibility(View.VISIBLE);
                } else {
                    ll_bankcard.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Block visibility follows whether the labels are empty. Labels filled while another
        // screen was on top become visible when the user returns here.
        if (TextUtils.isEmpty(tvTruckNum.getText().toString())) {
            llTruckInfo.setVisibility(View.GONE);
        } else {
            llTruckInfo.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(tvDriverName.getText().toString())) {
            llDriverInfo.setVisibility(View.GONE);
        } else {
            llDriverInfo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_truck_choose, R.id.ll_driver_choose, R.id.tv_shengcheng_diaodudan, R.id.checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_truck_choose:
                //车辆点击
                toTruckChooseActivity();
                break;
            case R.id.ll_driver_choose:
                //司机点击
                toDriverChooseActivity();
                break;

            // Keeps transitFlag in step with the checkbox after each tap.
            case R.id.checkbox:
                //是否中转调度点击
                if(checkbox.isChecked()){
                    transitFlag = "1";
                }else{
                    transitFlag = "0";
                }
                break;

            // Submit button.
            case R.id.tv_shengcheng_diaodudan:
                diandu();
                break;
        }
    }


    /**
     * 校验输入并提交调度单
     */
    private void diandu() {
        // The checks run in order and each failure shows a toast and returns before any request is
        // built. The order is: count when count-based, driver name, driver phone, truck, weight,
        // then the limits.
        String driverName = tvDriverName.getText().toString().trim();
        String driverPhone = tvDriverPhone.getText().toString().trim();
        String truckNum = tvTruckNum.getText().toString().trim();
        String dispatchQty = et_ysjs.getText().toString().trim();
        String dispatchWeight = et_yszl.getText().toString().trim();
        // The count is required only when weight is derived from it (calMeasType "1").
        if (TextUtils.equals(mBean.getCalMeasType(),"1") && "".equals(dispatchQty)) {
            CommonUtil.showSingleToast("输入运输件数");
            return;
        }
        if ("".equals(driverName)) {
            CommonUtil.showSingleToast("请选择司机!");
            return;
        }
        if ("".equals(driverPhone)) {
            CommonUtil.showSingleToast("请选择司机!");
            return;
        }
        if ("".equals(truckNum)) {
            CommonUtil.showSingleToast("请选择车辆!");
            return;
        }
        if ("".equals(dispatchWeight)) {
            CommonUtil.showSingleToast("请输入运输重量");
            return;
        }
        // Publish type "1" caps the count (only when one is entered) and the weight at the waybill
        // delivery amounts.
        if (TextUtils.equals(mBean.getPublishType(), "1")) {
            if (!TextUtils.isEmpty(et_ysjs.getText().toString().trim()) && Float.valueOf(et_ysjs.getText().toString().trim()) > Float.valueOf(mBean.getDeliveryQty())) {
                CommonUtil.showSingleToast("不可超过最大调度件数");
                return;
            }
            if (Float.valueOf(et_yszl.getText().toString().trim()) > Float.valueOf(mBean.getDeliveryWeight())) {
                CommonUtil.showSingleToast("不可超过最大调度重量");
                return;
            }
        }
        // Publish type "2" also caps both values at single-car capacity. For example, delivery
        // weight 30, single-car weight 25 and entered weight 28 are rejected here but would pass
        // under type "1". Other publish types skip the limit checks.
        if (TextUtils.equals(mBean.getPublishType(), "2")) {
            if (!TextUtils.isEmpty(et_ysjs.getText().toString().trim()) && (Float.valueOf(et_ysjs.getText().toString().trim()) > Float.valueOf(mBean.getDeliveryQty())
                    || Float.valueOf(et_ysjs.getText().toString().trim()) > Float.valueOf(mBean.getSingleCarQty()))) {
                CommonUtil.showSingleToast("不可超过最大调度件数");
                return;
            }
            if (Float.valueOf(et_yszl.getText().toString().trim()) > Float.valueOf(mBean.getDeliveryWeight())
                    || Float.valueOf(et_yszl.getText().toString().trim()) > Float.valueOf(mBean.getSingleCarWeight())) {
                CommonUtil.showSingleToast("不可超过最大调度重量");
                return;
            }
        }

        TransprotDiaoduRequest request = new TransprotDiaoduRequest();

        // The broker toll fields are copied from mConfig. With the default config only the type is
        // set, and the rest come from a fresh DataBean.
        request.setBrokerTollAmount(mConfig.getData().getBrokerTollAmount());
        request.setBrokerTollRatio(mConfig.getData().getBrokerTollRatio());
        request.setBrokerTollType(mConfig.getData().getBrokerTollType());
        request.setBrokerTollPriceDiff(mConfig.getData().getBrokerTollPriceDiff());

        request.setDriverId(driverId);
        request.setVehicleId(vehicleId);
        // Dispatch type "2" and pre-publish flag "0" are fixed for this screen.
        request.setDispatchType("2");
        request.setPrePublishFlag("0");

        // The request always carries one dispatch entry, holding the entered qty and weight plus
        // the waybill transId and transferId.
        List<TransprotDiaoduRequest.DispatchWeightListBean> list = new ArrayList<>();
        TransprotDiaoduRequest.DispatchWeightListBean bean1 = new TransprotDiaoduRequest.DispatchWeightListBean();

        bean1.setDispatchQty(dispatchQty);
        bean1.setDispatchWeight(dispatchWeight);

        bean1.setTransId(mBean.getTransId());
        bean1.setTransferId(mBean.getTransferId());
        list.add(bean1);
        request.setDispatchWeightList(list);

        // The remark is set only when it is not blank after trimming.
        if(!TextUtils.isEmpty(et_beizhu.getText().toString().trim())){
            request.setCarrierRemark(et_beizhu.getText().toString().trim());
        }

        // The body is built by CommonUtil.getRequestBody, and the call is composed with
        // RxSchedulers.io_main() before subscribing.
        ApiRef.getDefault().transportDiaodu(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {

                        // On success, refresh events go out under each of these keys so subscribed
                        // list, home and detail screens can react. Then a toast is shown and this
                        // screen finishes.
                        RxBus.getInstance().post("J_DDD_REFRESH_QUANBU", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_YUNSHUZHONG", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_YISHOUHUO", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_DAIZHIFU", "");
                        RxBus.getInstance().post("REFRESH_HOME_PAGE", "");
                        RxBus.getInstance().post("REFRESH_ALL_TRANSPORT", "");
                        RxBus.getInstance().post("REFRESH_WAIT_TRANSPORT", "");
                        RxBus.getInstance().post("DIANDUSUCCESS_FINISH_TRANSPORTDETAIL", "");

                        CommonUtil.showSingleToast("调度成功!");
                        finish();

                    }

                    // Nothing is done here on error, so the screen stays open with its inputs for
                    // another attempt.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void queryDriver() {
        // Asks for the first page (0) of 10 drivers with ifRed set, filtered by the chosen vehicle
        // when there is one. Only those 10 entries are examined.
        TransportDriverRequest request = new TransportDriverRequest();
        request.setPage(0);
        request.setSizePerPage(10);
        request.setIfRed(true);
        if (!TextUtils.isEmpty(vehicleId)) {
            request.setVehicleId(vehicleId);
        }


        ApiRef.getDefault().transportDriverChoose(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<TransportDriverResponse>(mContext) {
                    @Override
                    protected void _onNext(TransportDriverResponse bean) {
                        // Counts entries whose getIfRed is 1. For example, flags [1, 0, 1] give a
                        // count of 2.
                        List<TransportDriverResponse.DataBean.ContentBean> data = bean.getData().getContent();
                        int getIfRedCount = 0;

                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getGetIfRed() == 1) {
                                getIfRedCount++;
                            }
                        }

                        // 只有一个司机符合时自动选中
                        if (getIfRedCount == 1) {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getGetIfRed() == 1) {
                                    tvDriverName.setText(data.get(i).getDriverName() + "");
                                    tvDriverPhone.setText(data.get(i).getPhone() + "");
                                    driverId = data.get(i).getDriverId() + "";
                                }
                            }
                        } else {
                            tvDriverName.setText("");
                            tvDriverPhone.setText("");
                            driverId = "";
                        }

                        // Driver block visibility is refreshed here because this result can arrive
                        // while the screen is already showing.
                        if (TextUtils.isEmpty(tvDriverName.getText().toString())) {
                            llDriverInfo.setVisibility(View.GONE);
                        } else {
                            llDriverInfo.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void toDriverChooseActivity() {
        // Passes vehicleId, which is null until a truck has been chosen.
        Intent it = new Intent(mContext, DriverChooseActivity.class);
        it.putExtra("vehicleId", vehicleId);
        startActivity(it);
    }

    private void toTruckChooseActivity() {
        Intent it = new Intent(mContext, TruckChooseActivity.class);
        // Only robDeliveryFlag "1" passes isLiang "1" along with platform code, fromType and
        // publish type. Every other flag passes only isLiang "0".
        if ("1".equals(mBean.getRobDeliveryFlag())) {
            it.putExtra("isLiang", "1");
            it.putExtra("extPlatCode", mBean.getExtPlatCode());
            it.putExtra("fromType", mBean.getFromType());
            it.putExtra("publishType", mBean.getPublishType());
        } else {
            it.putExtra("isLiang", "0");
        }
        startActivity(it);
    }
}
