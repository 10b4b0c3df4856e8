package com.dorbelia.tma.goods.ui;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.utils.AdressPickUtils;

/**
 * What the filter screens (TransportSelectActivity, TransitSelectActivity, JDispatchSelectActivity,
 * OrderSelectActivity) share: the views of their detail page and of the address and name panels shown in
 * its place, the address picker, the rows a panel fills, and the reset. The fields are public because each
 * screen's _ViewBinding, in the screen's own package, binds them; "确定" calls the screen's ensureCommit().
 */
public abstract class FilterSelectActivity extends BaseActivity {

    public ImageView ivScreenBack;
    public EditText et_weituo_ren;
    public LinearLayout linearContact;
    public EditText et_huoyuanbianhao;
    public EditText etDddNum;
    public EditText et_huopinmiaoshu;
    public LinearLayout llDddNum;
    public TextView tvFromAddress;
    public LinearLayout llFromAddress;
    public TextView tvLoadAddress;
    public LinearLayout llLoadAddress;
    public TextView tvEndAddress;
    public LinearLayout llEndAddress;
    public TextView tvVariety;
    public LinearLayout llVariety;
    public TextView tvDescript;
    public LinearLayout llDescript;
    public TextView tvCompany;
    public LinearLayout llCompany;
    public TextView tv_order_status;
    public LinearLayout llOrderCanuseTime;
    public TextView tvScreenDetailSure;
    public LinearLayout llScreenDetailInclude;
    public ImageView screenAddressBack;
    public TextView tvScreenAddressTitle;
    public EditText etScreenAddress;
    public TextView tvScreenAddress;
    public TextView tvScreenProvince;
    public TextView tvScreenCity;
    public TextView tvScreenArea;
    public View viewScreenProvince;
    public View viewScreenCity;
    public View viewScreenArea;
    public RecyclerView rvScreenAddress;
    public LinearLayout llScreenAddressInclude;
    public ImageView screenNameBack;
    public TextView tvScreenNameTitle;
    public EditText etScreenNameContent;
    public TextView tvScreenNameSearch;
    public RecyclerView rvScreenName;
    public TextView tv_ddd_sure;
    public TextView tv_ddd_reset;
    public LinearLayout linearOperation;
    public LinearLayout llScreenNameInclude;

    /**
     * The row (an address, goods, description or company) the open panel fills.
     */
    protected TextView mTarget;

    @Override
    public void initPresenter() {

    }

    /**
     * The titles of the panels of the three address rows and of the goods, description and company rows.
     */
    protected String[] titles() {
        return new String[]{"取单地", "装货地", "目的地", "品种", "品种描述", "归属公司"};
    }

    /**
     * Shows the address or the name panel in place of the detail page, or the detail page for null.
     */
    protected void showPanel(View panel) {
        llScreenDetailInclude.setVisibility(panel == null ? View.VISIBLE : View.GONE);
        llScreenAddressInclude.setVisibility(panel == llScreenAddressInclude ? View.VISIBLE : View.GONE);
        llScreenNameInclude.setVisibility(panel == llScreenNameInclude ? View.VISIBLE : View.GONE);
    }

    protected void openAddress(TextView target, String title) {
        mTarget = target;
        tvScreenAddressTitle.setText(title);
        etScreenAddress.setText("");
        showPanel(llScreenAddressInclude);
    }

    protected void openName(TextView target, String title) {
        mTarget = target;
        tvScreenNameTitle.setText(title);
        etScreenNameContent.setText(target.getText());
        showPanel(llScreenNameInclude);
    }

    /**
     * Puts the panel's choice into its row and shows the detail page again.
     */
    protected void setTarget(String text) {
        mTarget.setText(text);
        showPanel(null);
    }

    public void onViewClicked(View view) {
        String[] titles = titles();
        switch (view.getId()) {
            case R.id.iv_screen_back:
                finish();
                break;
            case R.id.ll_from_address:
                openAddress(tvFromAddress, titles[0]);
                break;
            case R.id.ll_load_address:
                openAddress(tvLoadAddress, titles[1]);
                break;
            case R.id.ll_end_address:
                openAddress(tvEndAddress, titles[2]);
                break;
            case R.id.ll_variety:
                openName(tvVariety, titles[3]);
                break;
            case R.id.ll_descript:
                openName(tvDescript, titles[4]);
                break;
            case R.id.ll_company:
                openName(tvCompany, titles[5]);
                break;
            case R.id.ll_order_status:
                linearOperation.setVisibility(linearOperation.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.screen_address_back:
            case R.id.screen_name_back:
                showPanel(null);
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
                        setTarget(province + city + town);
                    }
                });
                break;
            case R.id.tv_screen_address:
                setTarget(etScreenAddress.getText().toString().trim());
                etScreenAddress.setText("");
                break;
            case R.id.tv_screen_name_search:
                setTarget(etScreenNameContent.getText().toString().trim());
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

    protected static String text(TextView view) {
        String s = view.getText().toString().trim();
        return TextUtils.isEmpty(s) ? null : s;
    }

    protected static void clear(TextView... views) {
        for (TextView v : views) {
            v.setText("");
        }
    }

    /**
     * Sends the filter to its list and closes the screen.
     */
    protected abstract void ensureCommit();

    /**
     * Empties the fields every filter has and shows the detail page; a screen empties its own fields too.
     */
    protected void resetAllData() {
        clear(et_weituo_ren, et_huoyuanbianhao, etDddNum, et_huopinmiaoshu, tvFromAddress, tvLoadAddress, tvEndAddress,
                tvVariety, tvDescript, tvCompany, etScreenAddress, etScreenNameContent);
        showPanel(null);
    }
}
