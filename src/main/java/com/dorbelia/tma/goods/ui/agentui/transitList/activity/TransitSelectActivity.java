package com.dorbelia.tma.goods.ui.agentui.transitList.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransitListRequest;
import com.dorbelia.tma.goods.utils.AdressPickUtils;

/**
 * 中转单筛选: addresses (picked or typed in the address panel), goods, description, company,
 * numbers, pound note, plate, mine and the transit warehouse (JTransitChooseActivity); "确定"
 * posts SELECT_TRANSIT_DATA with a TransitListRequest, "重置" clears everything. The last filter
 * is shown again when the screen reopens, until resetAllDataOpen(). Views are bound by
 * TransitSelectActivity_ViewBinding.
 */
public class TransitSelectActivity extends BaseActivity {

    private static final int TRANSIT_REQUEST_CODE = 1001;
    // the last filter sent, shown again on the next opening
    private static TransitListRequest lastRequest;
    private static String lastTransitName;

    /**
     * Forgets the last filter, so the screen opens empty (the list's tab changed).
     */
    public static void resetAllDataOpen() {
        lastRequest = null;
        lastTransitName = null;
    }

    ImageView ivScreenBack;
    EditText et_weituo_ren;
    LinearLayout linearContact;
    EditText et_huoyuanbianhao;
    EditText et_yewudanhao;
    EditText etDddNum;
    EditText et_danjuhao;
    EditText et_huopinmiaoshu;
    LinearLayout llDddNum;
    TextView tvFromAddress;
    LinearLayout llFromAddress;
    TextView tvLoadAddress;
    LinearLayout llLoadAddress;
    TextView tvEndAddress;
    LinearLayout llEndAddress;
    LinearLayout transit;
    TextView tvVariety;
    LinearLayout llVariety;
    TextView tvDescript;
    LinearLayout llDescript;
    TextView tvCompany;
    LinearLayout llCompany;
    TextView tv_order_status;
    LinearLayout llOrderCanuseTime;
    TextView tvScreenDetailSure;
    LinearLayout llScreenDetailInclude;
    ImageView screenAddressBack;
    TextView tvScreenAddressTitle;
    EditText etScreenAddress;
    TextView tvScreenAddress;
    TextView tvScreenProvince;
    TextView tvScreenCity;
    TextView tvScreenArea;
    View viewScreenProvince;
    View viewScreenCity;
    View viewScreenArea;
    RecyclerView rvScreenAddress;
    LinearLayout llScreenAddressInclude;
    ImageView screenNameBack;
    TextView tvScreenNameTitle;
    EditText etScreenNameContent;
    TextView tvScreenNameSearch;
    RecyclerView rvScreenName;
    TextView tv_ddd_sure;
    TextView tv_ddd_reset;
    LinearLayout linearOperation;
    LinearLayout llScreenNameInclude;
    TextView tvtransit;
    TextView tvtransitid;
    EditText et_sbdh;
    EditText et_qcph;
    EditText et_ksmc;

    // which address (SCREEN_FROM_ADDRESS / SCREEN_LOAD_ADDRESS / SCREEN_END_ADDRESS) or name
    // (Goods / Descript / Company) the open panel fills
    private String mAddressType = "";
    private String mNameType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_transit_select;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        showPanel(true, false, false);
        linearOperation.setVisibility(View.GONE);
        if (lastRequest != null) {
            tvLoadAddress.setText(lastRequest.getStartPlate());
            tvEndAddress.setText(lastRequest.getEndPlate());
            et_huopinmiaoshu.setText(lastRequest.getProdDesc());
            tvCompany.setText(lastRequest.getClienter());
            et_huoyuanbianhao.setText(lastRequest.getPublishNum());
            etDddNum.setText(lastRequest.getTransNum());
            et_danjuhao.setText(lastRequest.getBillPlate());
            et_sbdh.setText(lastRequest.getPoundNum());
            et_qcph.setText(lastRequest.getSourceVehicleNum());
            et_ksmc.setText(lastRequest.getAddrName());
            tvtransitid.setText(lastRequest.getMidAddrId());
            tvtransit.setText(lastTransitName);
        }
    }

    private void showPanel(boolean detail, boolean address, boolean name) {
        llScreenDetailInclude.setVisibility(detail ? View.VISIBLE : View.GONE);
        llScreenAddressInclude.setVisibility(address ? View.VISIBLE : View.GONE);
        llScreenNameInclude.setVisibility(name ? View.VISIBLE : View.GONE);
    }

    private void openAddress(String type, String title) {
        mAddressType = type;
        tvScreenAddressTitle.setText(title);
        etScreenAddress.setText("");
        showPanel(false, true, false);
    }

    private void openName(String type, String title, TextView current) {
        mNameType = type;
        tvScreenNameTitle.setText(title);
        etScreenNameContent.setText(current.getText());
        showPanel(false, false, true);
    }

    private void setAddress(String address) {
        if ("SCREEN_FROM_ADDRESS".equals(mAddressType)) {
            tvFromAddress.setText(address);
        } else if ("SCREEN_LOAD_ADDRESS".equals(mAddressType)) {
            tvLoadAddress.setText(address);
        } else if ("SCREEN_END_ADDRESS".equals(mAddressType)) {
            tvEndAddress.setText(address);
        }
        showPanel(true, false, false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_screen_back:
                finish();
                break;
            case R.id.ll_from_address:
                openAddress("SCREEN_FROM_ADDRESS", "取单地");
                break;
            case R.id.ll_load_address:
                openAddress("SCREEN_LOAD_ADDRESS", "装货地");
                break;
            case R.id.ll_end_address:
                openAddress("SCREEN_END_ADDRESS", "目的地");
                break;
            case R.id.ll_variety:
                openName("Goods", "品种", tvVariety);
                break;
            case R.id.ll_descript:
                openName("Descript", "品种描述", tvDescript);
                break;
            case R.id.ll_company:
                openName("Company", "归属公司", tvCompany);
                break;
            case R.id.ll_order_status:
                linearOperation.setVisibility(linearOperation.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_transit:
                startActivityForResult(new Intent(mContext, JTransitChooseActivity.class), TRANSIT_REQUEST_CODE);
                break;
            case R.id.screen_address_back:
            case R.id.screen_name_back:
                showPanel(true, false, false);
                break;
            case R.id.tv_screen_province:
            case R.id.tv_screen_city:
            case R.id.tv_screen_area:
                AdressPickUtils.getInstance(mContext).showPickerView(new AdressPickUtils.PickResult() {
                    @Override
                    public void onPickResult(String province, String city, String town) {
                        tvScreenProvince.setText(province);
                        tvScreenCity.setText(city);
                        tvScreenArea.setText(town);
                        setAddress(province + city + town);
                    }
                });
                break;
            case R.id.tv_screen_address:
                setAddress(etScreenAddress.getText().toString().trim());
                etScreenAddress.setText("");
                break;
            case R.id.tv_screen_name_search:
                String name = etScreenNameContent.getText().toString().trim();
                if ("Goods".equals(mNameType)) {
                    tvVariety.setText(name);
                } else if ("Descript".equals(mNameType)) {
                    tvDescript.setText(name);
                } else if ("Company".equals(mNameType)) {
                    tvCompany.setText(name);
                }
                showPanel(true, false, false);
                break;
            case R.id.tv_ddd_reset:
                resetAllData();
                break;
            case R.id.tv_ddd_sure:
            case R.id.tv_screen_detail_sure:
                ensureCommit();
                break;
        }
    }

    private static String text(TextView view) {
        String s = view.getText().toString().trim();
        return TextUtils.isEmpty(s) ? null : s;
    }

    /**
     * Sends the filter to the open transport list and closes the screen.
     */
    private void ensureCommit() {
        TransitListRequest request = new TransitListRequest();
        request.setStartPlate(text(tvLoadAddress) != null ? text(tvLoadAddress) : text(tvFromAddress));
        request.setEndPlate(text(tvEndAddress));
        request.setProdDesc(text(et_huopinmiaoshu) != null ? text(et_huopinmiaoshu) : text(tvDescript));
        request.setClienter(text(tvCompany) != null ? text(tvCompany) : text(et_weituo_ren));
        request.setPublishNum(text(et_huoyuanbianhao));
        request.setTransNum(text(etDddNum));
        request.setBillPlate(text(et_danjuhao));
        request.setPoundNum(text(et_sbdh));
        request.setSourceVehicleNum(text(et_qcph));
        request.setAddrName(text(et_ksmc));
        request.setMidAddrId(text(tvtransitid));
        if (text(et_yewudanhao) != null) {
            request.setTransNum(text(et_yewudanhao));
        }
        lastRequest = request;
        lastTransitName = tvtransit.getText().toString();
        RxBus.getInstance().post("SELECT_TRANSIT_DATA", request);
        finish();
    }

    private void resetAllData() {
        TextView[] views = {et_weituo_ren, et_huoyuanbianhao, etDddNum, et_danjuhao, et_huopinmiaoshu, tvFromAddress,
                tvLoadAddress, tvEndAddress, tvVariety, tvDescript, tvCompany, etScreenAddress, etScreenNameContent, et_yewudanhao,
                tvtransit, tvtransitid, et_sbdh, et_qcph, et_ksmc};
        for (TextView v : views) {
            v.setText("");
        }
        showPanel(true, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TRANSIT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            tvtransit.setText(data.getStringExtra("shortName"));
            tvtransitid.setText(data.getStringExtra("addrid"));
        }
    }
}
