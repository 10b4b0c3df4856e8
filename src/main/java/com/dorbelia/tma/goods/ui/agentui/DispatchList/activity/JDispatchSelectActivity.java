package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.utils.AdressPickUtils;

import java.util.HashMap;

/**
 * 调度单筛选: addresses, goods, description, company, numbers, plate, pound note, query range
 * (spinner), resource type and transport type; "确定" posts J_DDD_SELECT_DATA with the filter
 * (a map of request fields) to the dispatch list, "重置" clears it. Views are bound by
 * JDispatchSelectActivity_ViewBinding.
 */
public class JDispatchSelectActivity extends BaseActivity {


    ImageView ivScreenBack;
    EditText et_weituo_ren;
    LinearLayout linearContact;
    EditText et_huoyuanbianhao;
    EditText etDddNum;
    EditText et_ddd_id;
    EditText et_huopinmiaoshu;
    EditText et_chuanming;
    LinearLayout llDddNum;
    TextView tvFromAddress;
    LinearLayout llFromAddress;
    TextView tvLoadAddress;
    LinearLayout llLoadAddress;
    TextView tvEndAddress;
    LinearLayout llEndAddress;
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
    Spinner spinner_chaxunfanwei;
    TextView mTvResourceType;
    TextView mTvTransType;
    EditText et_chepaihao;
    EditText et_sibanghao;

    // which address (SCREEN_FROM_ADDRESS / SCREEN_LOAD_ADDRESS / SCREEN_END_ADDRESS) or name
    // (Goods / Descript / Company) the open panel fills
    private String mAddressType = "";
    private String mNameType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_j_dispatch_select;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        showPanel(true, false, false);
        linearOperation.setVisibility(View.GONE);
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
            case R.id.tv_resource_type:
                toggle(mTvResourceType, "全部", "普通货源", "推广货源");
                break;
            case R.id.tv_trans_type:
                toggle(mTvTransType, "全部", "销售", "采购");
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

    private static void toggle(TextView view, String... values) {
        int i = java.util.Arrays.asList(values).indexOf(view.getText().toString());
        view.setText(values[(i + 1) % values.length]);
    }

    /**
     * Sends the filter to the dispatch list and closes the screen.
     */
    private void ensureCommit() {
        HashMap<String, String> filter = new HashMap<>();
        filter.put("getOrderPlate", text(tvFromAddress));
        filter.put("startPlate", text(tvLoadAddress));
        filter.put("endPlate", text(tvEndAddress));
        filter.put("catalogName", text(tvVariety));
        filter.put("prodDesc", text(et_huopinmiaoshu) != null ? text(et_huopinmiaoshu) : text(tvDescript));
        filter.put("shipsName", text(et_chuanming));
        filter.put("ownerName", text(tvCompany));
        filter.put("contactPerson", text(et_weituo_ren));
        filter.put("publishNum", text(et_huoyuanbianhao));
        filter.put("transNum", text(etDddNum));
        filter.put("deliveryNum", text(et_ddd_id));
        filter.put("vehicleNum", text(et_chepaihao));
        filter.put("poundNum", text(et_sibanghao));
        Object range = spinner_chaxunfanwei.getSelectedItem();
        filter.put("queryRange", range == null ? null : range.toString());
        int resource = java.util.Arrays.asList("全部", "普通货源", "推广货源").indexOf(mTvResourceType.getText().toString());
        filter.put("resourceType", resource > 0 ? String.valueOf(resource) : null);
        int trans = java.util.Arrays.asList("全部", "销售", "采购").indexOf(mTvTransType.getText().toString());
        filter.put("publishType", trans > 0 ? String.valueOf(trans) : null);
        RxBus.getInstance().post("J_DDD_SELECT_DATA", filter);
        finish();
    }

    private void resetAllData() {
        TextView[] views = {et_weituo_ren, et_huoyuanbianhao, etDddNum, et_ddd_id, tvFromAddress, tvLoadAddress, tvEndAddress,
                tvVariety, tvDescript, tvCompany, et_huopinmiaoshu, et_chuanming, et_chepaihao, et_sibanghao, etScreenAddress, etScreenNameContent};
        for (TextView v : views) {
            v.setText("");
        }
        mTvResourceType.setText("全部");
        mTvTransType.setText("全部");
        showPanel(true, false, false);
    }
}
