package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;

/**
 * Filter of the driver's order list (调度单筛选). The text fields and the picked places, names and
 * status are returned to the caller with RESULT_OK on 确定; 重置 clears them. A place row opens the
 * address panel and a company / goods row the name panel, whose text goes back into that row.
 */
public class OrderSelectActivity extends BaseActivity {
    private static final String[] STATUS = {"全部", "待装货", "运输中", "已完成"};
    private static final String[] RANGE = {"近一个月", "近三个月", "近一年"};

    ImageView ivScreenBack;
    EditText et_weituo_ren;
    LinearLayout linearContact;
    EditText et_huoyuanbianhao;
    EditText etDddNum;
    EditText et_ddd_id;
    EditText et_huopinmiaoshu;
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

    /** The row a panel was opened for; its text receives the panel's input. */
    private TextView mTarget;
    private int mStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_select;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        spinner_chaxunfanwei.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, RANGE));
        tv_order_status.setText(STATUS[0]);
        showPanel(null);
    }

    private void showPanel(View panel) {
        llScreenAddressInclude.setVisibility(panel == llScreenAddressInclude ? View.VISIBLE : View.GONE);
        llScreenNameInclude.setVisibility(panel == llScreenNameInclude ? View.VISIBLE : View.GONE);
        llScreenDetailInclude.setVisibility(panel == null ? View.VISIBLE : View.GONE);
    }

    private void openAddress(TextView target, String title) {
        mTarget = target;
        tvScreenAddressTitle.setText(title);
        etScreenAddress.setText(target.getText());
        showPanel(llScreenAddressInclude);
    }

    private void openName(TextView target, String title) {
        mTarget = target;
        tvScreenNameTitle.setText(title);
        etScreenNameContent.setText(target.getText());
        showPanel(llScreenNameInclude);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_screen_back:
                finish();
                break;
            case R.id.ll_from_address:
                openAddress(tvFromAddress, "接单地");
                break;
            case R.id.ll_load_address:
                openAddress(tvLoadAddress, "装货地");
                break;
            case R.id.ll_end_address:
                openAddress(tvEndAddress, "卸货地");
                break;
            case R.id.ll_variety:
                openName(tvVariety, "货物品类");
                break;
            case R.id.ll_descript:
                openName(tvDescript, "货物描述");
                break;
            case R.id.ll_company:
                openName(tvCompany, "货主单位");
                break;
            case R.id.ll_order_status:
                mStatus = (mStatus + 1) % STATUS.length;
                tv_order_status.setText(STATUS[mStatus]);
                break;
            case R.id.screen_address_back:
                mTarget.setText(etScreenAddress.getText().toString().trim());
                showPanel(null);
                break;
            case R.id.screen_name_back:
                mTarget.setText(etScreenNameContent.getText().toString().trim());
                showPanel(null);
                break;
            case R.id.tv_ddd_reset:
                for (TextView tv : new TextView[]{et_weituo_ren, et_huoyuanbianhao, etDddNum, et_ddd_id, et_huopinmiaoshu,
                        tvFromAddress, tvLoadAddress, tvEndAddress, tvVariety, tvDescript, tvCompany}) {
                    tv.setText("");
                }
                mStatus = 0;
                tv_order_status.setText(STATUS[0]);
                spinner_chaxunfanwei.setSelection(0);
                break;
            case R.id.tv_ddd_sure:
                Intent intent = new Intent();
                intent.putExtra("weituoRen", et_weituo_ren.getText().toString().trim());
                intent.putExtra("publishNum", et_huoyuanbianhao.getText().toString().trim());
                intent.putExtra("deliveryNum", etDddNum.getText().toString().trim());
                intent.putExtra("deliveryId", et_ddd_id.getText().toString().trim());
                intent.putExtra("prodDesc", et_huopinmiaoshu.getText().toString().trim());
                intent.putExtra("billPlate", tvFromAddress.getText().toString());
                intent.putExtra("startPlate", tvLoadAddress.getText().toString());
                intent.putExtra("endPlate", tvEndAddress.getText().toString());
                intent.putExtra("catalogName", tvVariety.getText().toString());
                intent.putExtra("descript", tvDescript.getText().toString());
                intent.putExtra("company", tvCompany.getText().toString());
                intent.putExtra("status", mStatus);
                intent.putExtra("range", spinner_chaxunfanwei.getSelectedItemPosition());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
