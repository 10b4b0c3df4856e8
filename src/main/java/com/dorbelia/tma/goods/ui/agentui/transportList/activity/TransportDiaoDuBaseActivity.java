/*
 * Keeps the truck and driver picked in the chooser screens, which arrive as RxBus events, in
 * vehicleId and driverId along with their shown text. Picking a new truck clears the driver.
 * diaodu() checks the driver and then the truck, and lets the subclass fill its fields and weight
 * list through dispatchWeights(). It then adds the profit sharing, from the inputs for an admin
 * JJR and from mConfig otherwise, and posts transportDiaodu. On success it broadcasts refresh
 * events and closes. Subclasses call initDispatch() first in initView(). dinglv_or_dinge holds the
 * profit mode, shared by the clicks, showFenRun() and diaodu().
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransprotDiaoduRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportDriverResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportTruckChooseResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransportGetBorkerConfigResponse;
import com.dorbelia.tma.goods.utils.StringUtils;

import java.util.List;

import rx.functions.Action1;

/**
 * What the two transport dispatch screens (TransportDiaoDuActivity by amount, TransportDiaoDuLiangActivity by
 * quantity) share: the truck and driver chosen in TruckChooseActivity / DriverChooseActivity, the broker's profit
 * sharing from the config ("mConfig") or for an admin broker chosen here (定额 / 定率 / 定额+差价), and sending the
 * dispatch. Their _ViewBindings bind these views too.
 */
public abstract class TransportDiaoDuBaseActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvTruckNum;
    TextView tvTruckType;
    TextView tvHedingduowei;
    LinearLayout llTruckInfo;
    TextView tvDriverName;
    TextView tvDriverPhone;
    LinearLayout llDriverInfo;
    EditText etTransportDinge;
    LinearLayout llDinge;
    LinearLayout ll_root_chajia;
    EditText etTransportDinglv;
    TextView tvShengchengDiaodudan;
    ImageView ivDinge;
    ImageView ivDinglv;
    View ll_fenrunfangshi;
    TextView tv_bankcard;
    LinearLayout ll_bankcard;
    View ll_dinge_chajia;
    ImageView iv_dinge_chajia;
    EditText et_chajia1;
    EditText et_chajia2;
    EditText et_beizhu;

    /**
     * Set only by the truck event. It is sent as the dispatch's vehicle and given to
     * DriverChooseActivity, and is null until a truck is picked.
     */
    private String vehicleId;
    /**
     * Set by the driver event and reset to "" whenever a new truck arrives.
     */
    private String driverId;
    // 分润方式: 1 定额, 2 定率, 3 定额+差价
    private int dinglv_or_dinge = 1;
    /**
     * After initDispatch() this and its data are never null: either the intent's config or a
     * default built there.
     */
    private TransportGetBorkerConfigResponse mConfig;

    @Override
    public void initPresenter() {

    }

    /**
     * The order whose delivery flag and platform the truck choice follows, null when none.
     */
    protected abstract JYunShuDanContent firstOrder();

    /**
     * Sets the request's own fields and gives the weights to dispatch, or null (after a toast) when one is wrong.
     */
    protected abstract List<TransprotDiaoduRequest.DispatchWeightListBean> dispatchWeights(TransprotDiaoduRequest request);

    /**
     * Listens for the truck and the driver and shows the profit sharing of the config.
     */
    protected void initDispatch() {
        // The listeners are registered before anything else, so picks posted by the chooser
        // screens reach this screen.
        initCallBack();
        mConfig = (TransportGetBorkerConfigResponse) getIntent().getSerializableExtra("mConfig");
        // A missing config, or one without data, is replaced by an empty one of type "1", which
        // selects the fixed-amount mode with a blank amount.
        if (mConfig == null || mConfig.getData() == null) {
            mConfig = new TransportGetBorkerConfigResponse();
            mConfig.setData(new TransportGetBorkerConfigResponse.DataBean());
            mConfig.getData().setBrokerTollType("1");
        }
        // Fixed amount and both 定额+差价 fields take 0 to 10000000000. The ratio field below is
        // capped at 100.
        etTransportDinge.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 2)});
        et_chajia1.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 2)});
        et_chajia2.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 2)});
        etTransportDinglv.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "100", 1)});
        // An admin broker picks the profit sharing here; everyone else uses the configured one.
        ll_fenrunfangshi.setVisibility("JJR".equals(userType) && "Y".equals(if_admin) ? View.VISIBLE : View.GONE);
        // Preselects the configured mode. Type "2" fills the ratio and "3" fills amount and price
        // difference. Any other value, including the default "1", falls back to the fixed amount.
        if ("2".equals(mConfig.getData().getBrokerTollType())) {
            dinglv_or_dinge = 2;
            etTransportDinglv.setText(mConfig.getData().getBrokerTollRatio());
        } else if ("3".equals(mConfig.getData().getBrokerTollType())) {
            dinglv_or_dinge = 3;
            et_chajia1.setText(mConfig.getData().getBrokerTollAmount());
            et_chajia2.setText(mConfig.getData().getBrokerTollPriceDiff());
        } else {
            dinglv_or_dinge = 1;
            etTransportDinge.setText(mConfig.getData().getBrokerTollAmount());
        }
        showFenRun();
    }

    private void initCallBack() {
        //收到车牌号
        mRxManager.on("J_TRANSPORT_TRAUCK_NUM_SEARCH", new Action1<TransportTruckChooseResponse.DataBean.ContentBean>() {
            @Override
            public void call(TransportTruckChooseResponse.DataBean.ContentBean contentBean) {
                tvTruckNum.setText(contentBean.getVehicleNum() + "");
                tvTruckType.setText(contentBean.getVehicleType() + "");
                tvHedingduowei.setText(contentBean.getTonnage() + "");
                vehicleId = contentBean.getVehicleId() + "";
                // A new truck drops the previous driver and bank card, so the user has to pick a
                // driver again before diaodu() passes its driver check.
                tvDriverName.setText("");
                tvDriverPhone.setText("");
                driverId = "";
                tv_bankcard.setText("--");
                llTruckInfo.setVisibility(View.VISIBLE);
                llDriverInfo.setVisibility(View.GONE);
            }
        });
        //收到司机
        mRxManager.on("J_TRANSPORT_DRIVER_SEARCH", new Action1<TransportDriverResponse.DataBean.ContentBean>() {
            @Override
            public void call(TransportDriverResponse.DataBean.ContentBean contentBean) {
                tvDriverName.setText(contentBean.getDriverName() + "");
                tvDriverPhone.setText(contentBean.getPhone() + "");
                driverId = contentBean.getDriverId() + "";
                // The bank card shows only when both bank name and number are present; otherwise
                // it shows "--".
                if (!TextUtils.isEmpty(contentBean.getBankName()) && !TextUtils.isEmpty(contentBean.getBankNum())) {
                    tv_bankcard.setText(contentBean.getBankName() + "/" + StringUtils.bankNum(contentBean.getBankNum()));
                } else {
                    tv_bankcard.setText("--");
                }
                llDriverInfo.setVisibility(View.VISIBLE);
                // The bank card row is shown only to a JJR user.
                ll_bankcard.setVisibility("JJR".equals(userType) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Works visibility out again from the shown text on each resume, so a block appears only
        // once a pick has filled it and stays hidden after it is cleared.
        llTruckInfo.setVisibility(TextUtils.isEmpty(tvTruckNum.getText().toString()) ? View.GONE : View.VISIBLE);
        llDriverInfo.setVisibility(TextUtils.isEmpty(tvDriverName.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_truck_choose:
                Intent truck = new Intent(mContext, TruckChooseActivity.class);
                JYunShuDanContent first = firstOrder();
                // Only a flag "1" order sends isLiang "1" with its platform code, source and
                // publish type. Any other flag, or no order at all, sends just isLiang "0".
                if (first != null && "1".equals(first.getRobDeliveryFlag())) {
                    truck.putExtra("isLiang", "1");
                    truck.putExtra("extPlatCode", first.getExtPlatCode());
                    truck.putExtra("fromType", first.getFromType());
                    truck.putExtra("publishType", first.getPublishType());
                } else {
                    truck.putExtra("isLiang", "0");
                }
                startActivity(truck);
                break;
            case R.id.ll_driver_choose:
                Intent driver = new Intent(mContext, DriverChooseActivity.class);
                // vehicleId may still be null here; the driver list then queries without a
                // vehicle.
                driver.putExtra("vehicleId", vehicleId);
                startActivity(driver);
                break;
            case R.id.ll_dinge:
                dinglv_or_dinge = 1;
                showFenRun();
                break;
            case R.id.ll_denglv:
                dinglv_or_dinge = 2;
                showFenRun();
                break;
            case R.id.ll_dinge_chajia:
                dinglv_or_dinge = 3;
                showFenRun();
                break;
            case R.id.tv_shengcheng_diaodudan:
                diaodu("0");
                break;
        }
    }

    /**
     * The three images act as one radio group; the price-difference row is visible only in mode 3.
     */
    private void showFenRun() {
        ivDinge.setImageResource(dinglv_or_dinge == 1 ? R.drawable.ysd_check : R.drawable.ysd_uncheck);
        ivDinglv.setImageResource(dinglv_or_dinge == 2 ? R.drawable.ysd_check : R.drawable.ysd_uncheck);
        iv_dinge_chajia.setImageResource(dinglv_or_dinge == 3 ? R.drawable.ysd_check : R.drawable.ysd_uncheck);
        ll_root_chajia.setVisibility(dinglv_or_dinge == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks the choices and sends the dispatch; prePublishFlag "1" makes it a pre-dispatch.
     */
    protected void diaodu(String prePublishFlag) {
        // The driver is checked before the truck, so with nothing chosen the user is asked for the
        // driver first.
        if (TextUtils.isEmpty(tvDriverName.getText().toString().trim()) || TextUtils.isEmpty(tvDriverPhone.getText().toString().trim())) {
            CommonUtil.showSingleToast("请选择司机!");
            return;
        }
        if (TextUtils.isEmpty(tvTruckNum.getText().toString().trim())) {
            CommonUtil.showSingleToast("请选择车辆!");
            return;
        }
        TransprotDiaoduRequest request = new TransprotDiaoduRequest();
        // The subclass sets its own request fields here. A null list means it has already shown a
        // toast, and nothing is sent.
        List<TransprotDiaoduRequest.DispatchWeightListBean> list = dispatchWeights(request);
        if (list == null) {
            return;
        }
        // Inputs are read only when the profit section is visible, which is for an admin JJR.
        // Everyone else sends the config's four values unchanged.
        if (ll_fenrunfangshi.getVisibility() == View.VISIBLE) {
            // Fields the chosen mode does not use stay "0", so the empty check fails only on that
            // mode's inputs. In mode 2 with a blank ratio, ratio is "" and the toast shows, while
            // amount and diff stay "0".
            String amount = "0", ratio = "0", diff = "0";
            if (dinglv_or_dinge == 1) {
                amount = etTransportDinge.getText().toString().trim();
            } else if (dinglv_or_dinge == 2) {
                ratio = etTransportDinglv.getText().toString().trim();
            } else {
                amount = et_chajia1.getText().toString().trim();
                diff = et_chajia2.getText().toString().trim();
            }
            if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(ratio) || TextUtils.isEmpty(diff)) {
                CommonUtil.showSingleToast("请输入分润金额");
                return;
            }
            request.setBrokerTollType(dinglv_or_dinge + "");
            request.setBrokerTollAmount(amount);
            request.setBrokerTollRatio(ratio);
            request.setBrokerTollPriceDiff(diff);
        } else {
            request.setBrokerTollType(mConfig.getData().getBrokerTollType());
            request.setBrokerTollAmount(mConfig.getData().getBrokerTollAmount());
            request.setBrokerTollRatio(mConfig.getData().getBrokerTollRatio());
            request.setBrokerTollPriceDiff(mConfig.getData().getBrokerTollPriceDiff());
        }
        request.setDriverId(driverId);
        request.setVehicleId(vehicleId);
        request.setPrePublishFlag(prePublishFlag);
        request.setDispatchWeightList(list);
        // A remark is sent only when it is not blank after trimming.
        if (!TextUtils.isEmpty(et_beizhu.getText().toString().trim())) {
            request.setCarrierRemark(et_beizhu.getText().toString().trim());
        }
        ApiRef.getDefault().transportDiaodu(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        // Every list, home page and detail screen that listens for these events
                        // refreshes or closes, then this screen closes.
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

                    // On failure the screen stays open with its choices, so the dispatch can be
                    // sent again.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
