/*
 * Adds a route through one right-hand drawer that holds two panels: an address list and a company
 * search list. pickType decides which panel is shown and which field confirm fills. Addresses are
 * chosen top-down, from province to city to area. The picks are kept in province, city and area
 * until confirm joins them into the start or destination text. Companies come from a server
 * search, and confirm copies the chosen name and id. submit then sends the texts shown on screen,
 * posts ROUTE_LIST_CALLBACK and closes.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.GetJsonDataUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.AddRouteRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.ScreenCompanyRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.JsonBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.CompanyAffiliationResponse;
import com.google.gson.Gson;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a frequently run route (常跑路线) from the personal settings: the start and the destination
 * are picked as province / city / area in the right-hand drawer, the company the route belongs to
 * is searched by name in the same drawer. After the route is saved the route list is told by
 * ROUTE_LIST_CALLBACK.
 */
public class AddLongRunRouteActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    LinearLayout linearStartingPlace;
    LinearLayout linearDestination;
    LinearLayout linearAscriptionCompany;
    Button btnAddSubmission;
    ImageView screenNameBack;
    TextView tvScreenNameTitle;
    EditText etScreenNameContent;
    TextView tvScreenNameSearch;
    RecyclerView mRvScreenName;
    TextView tvScreenDetailSure;
    TextView tvScreenDetailReset;
    LinearLayout mLlScreenNameInclude;
    ImageView screenAddressBack;
    TextView tvScreenAddressTitle;
    TextView mTvScreenProvince;
    TextView mTvScreenCity;
    TextView mTvScreenArea;
    View mViewScreenProvince;
    View mViewScreenCity;
    View mViewScreenArea;
    RecyclerView mRvScreenAddress;
    LinearLayout mLlScreenAddressInclude;
    DrawerLayout mDlScreen;
    TextView tvStartingPlace;
    TextView tvDestination;
    TextView tvCompanyName;
    LinearLayout linearOperation;

    /**
     * What the drawer is picking: 1 start, 2 destination, 3 company.
     */
    private int pickType;
    /**
     * The address level the list shows: 0 provinces, 1 cities, 2 areas.
     */
    private int level;
    /**
     * Filled by loadProvinces from the province.json asset. If the list is still empty when an
     * address panel opens, for example after a failed parse, loading is tried again.
     */
    private List<JsonBean> provinces = new ArrayList<>();
    /**
     * The current unconfirmed address picks, where null means that level is not picked. showLevel
     * clears the picks at and below the level it shows.
     */
    private JsonBean province;
    private JsonBean.CityBean city;
    private String area;
    /**
     * Holds the company rows in the same order as companyAdapter's rows, so a row index is also an
     * index here.
     */
    private List<CompanyAffiliationResponse.DataBean> companies = new ArrayList<>();
    /**
     * company is the row tapped in the latest result list. companyId is set only by confirm, so it
     * keeps the last confirmed company's id even when a new search clears company.
     */
    private CompanyAffiliationResponse.DataBean company;
    private String companyId;
    /**
     * Each adapter keeps its own highlighted row, used by the address panel and the company panel.
     */
    private TextAdapter addressAdapter;
    private TextAdapter companyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_long_run_route;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("添加常跑路线");
        // Locked closed, so a swipe cannot open the drawer. It opens only through the openDrawer
        // calls in the click handler.
        mDlScreen.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        addressAdapter = new TextAdapter(new ArrayList<String>());
        mRvScreenAddress.setLayoutManager(new LinearLayoutManager(mContext));
        mRvScreenAddress.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pickAddress(position);
            }
        });
        companyAdapter = new TextAdapter(new ArrayList<String>());
        mRvScreenName.setLayoutManager(new LinearLayoutManager(mContext));
        mRvScreenName.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index into companies is valid because queryCompany builds the row names from
                // companies in the same order.
                company = companies.get(position);
                companyAdapter.setChecked(position);
            }
        });
    }

    /**
     * Handles every button on the screen and in the drawer. Reset clears only the company
     * highlight in company mode. In address mode it returns to the province list and drops all
     * address picks.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.linear_starting_place:
                openAddress(1, "出发地");
                break;
            case R.id.linear_destination:
                openAddress(2, "目的地");
                break;
            case R.id.linear_ascription_company:
                pickType = 3;
                tvScreenNameTitle.setText("归属公司");
                mLlScreenNameInclude.setVisibility(View.VISIBLE);
                mLlScreenAddressInclude.setVisibility(View.GONE);
                mDlScreen.openDrawer(Gravity.RIGHT);
                // Searches with whatever is already in the search box, which may be empty.
                queryCompany();
                break;
            case R.id.tv_screen_name_search:
                queryCompany();
                break;
            case R.id.tv_screen_detail_reset:
                if (pickType == 3) {
                    company = null;
                    companyAdapter.setChecked(-1);
                } else {
                    showLevel(0);
                }
                break;
            case R.id.tv_screen_detail_sure:
                confirm();
                break;
            case R.id.screen_name_back:
            case R.id.screen_address_back:
                mDlScreen.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_add_submission:
                submit();
                break;
        }
    }

    /**
     * Each opening starts again from the province list through showLevel(0). Picks that were not
     * confirmed are lost, but a place already confirmed into the start or destination field stays.
     */
    private void openAddress(int type, String title) {
        pickType = type;
        tvScreenAddressTitle.setText(title);
        mLlScreenAddressInclude.setVisibility(View.VISIBLE);
        mLlScreenNameInclude.setVisibility(View.GONE);
        if (provinces.isEmpty()) {
            loadProvinces();
        }
        showLevel(0);
        mDlScreen.openDrawer(Gravity.RIGHT);
    }

    private void loadProvinces() {
        try {
            // Parses the asset as a JSON array and turns each element into a JsonBean with Gson.
            // If an element fails, the exception is only printed and the elements added before it
            // stay in provinces.
            JSONArray data = new JSONArray(new GetJsonDataUtil().getJson(mContext, "province.json"));
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                provinces.add(gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the list of one address level; going back to a level drops the picks below it.
     */
    private void showLevel(int newLevel) {
        // Level 1 needs province to be set and level 2 needs city to be set; pickAddress sets them
        // before calling this.
        level = newLevel;
        List<String> names = new ArrayList<>();
        if (level == 0) {
            province = null;
            city = null;
            area = null;
            for (JsonBean bean : provinces) {
                names.add(bean.getName());
            }
        } else if (level == 1) {
            city = null;
            area = null;
            if (province.getCity() != null) {
                for (JsonBean.CityBean bean : province.getCity()) {
                    names.add(bean.getName());
                }
            }
        } else {
            area = null;
            if (city.getArea() != null) {
                names.addAll(city.getArea());
            }
        }
        // The province tab shows the prompt "请选择" while nothing is picked. The city and area tabs
        // are blank until pickAddress writes its own prompt.
        mTvScreenProvince.setText(province == null ? "请选择" : province.getName());
        mTvScreenCity.setText(city == null ? "" : city.getName());
        mTvScreenArea.setText(area == null ? "" : area);
        // Only the underline of the level being listed is visible. INVISIBLE keeps the tab widths
        // unchanged.
        mViewScreenProvince.setVisibility(level == 0 ? View.VISIBLE : View.INVISIBLE);
        mViewScreenCity.setVisibility(level == 1 ? View.VISIBLE : View.INVISIBLE);
        mViewScreenArea.setVisibility(level == 2 ? View.VISIBLE : View.INVISIBLE);
        // The highlight is cleared before the new names are set, so no row in the new list appears
        // picked.
        addressAdapter.setChecked(-1);
        addressAdapter.setNewData(names);
    }

    /**
     * Tapping row 3 on the province list takes provinces.get(3) and lists its cities. Tapping an
     * area stays on the area list and only highlights it, and tapping another area replaces it.
     * The header texts are written after showLevel because showLevel blanks the levels below.
     */
    private void pickAddress(int position) {
        if (level == 0) {
            province = provinces.get(position);
            showLevel(1);
            mTvScreenProvince.setText(province.getName());
            mTvScreenCity.setText("请选择");
        } else if (level == 1) {
            city = province.getCity().get(position);
            showLevel(2);
            mTvScreenCity.setText(city.getName());
            mTvScreenArea.setText("请选择");
        } else {
            area = city.getArea().get(position);
            mTvScreenArea.setText(area);
            addressAdapter.setChecked(position);
        }
    }

    /**
     * In company mode with nothing tapped, the drawer just closes and the earlier company stays.
     * For an address, only the province is required. The names are joined with no separator:
     * province "A" plus city "B" with no area gives "AB".
     */
    private void confirm() {
        if (pickType == 3) {
            if (company != null) {
                tvCompanyName.setText(company.getName());
                companyId = company.getId();
            }
        } else {
            if (province == null) {
                CommonUtil.showSingleToast("请选择地址");
                return;
            }
            String place = province.getName() + (city == null ? "" : city.getName()) + (area == null ? "" : area);
            if (pickType == 1) {
                tvStartingPlace.setText(place);
            } else {
                tvDestination.setText(place);
            }
        }
        mDlScreen.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Sends the trimmed search text to the server. On success the list is replaced and the tapped
     * company is cleared, so an old index cannot point into the new rows. Null data gives an empty
     * list, and an error changes nothing.
     */
    private void queryCompany() {
        ApiRef.getDefault().screenCompany(CommonUtil.getRequestBody(new ScreenCompanyRequest(etScreenNameContent.getText().toString().trim())))
                .compose(RxSchedulers.<CompanyAffiliationResponse>io_main())
                .subscribe(new RxSubscriber<CompanyAffiliationResponse>(mContext) {
                    @Override
                    protected void _onNext(CompanyAffiliationResponse response) {
                        companies.clear();
                        company = null;
                        if (response.getData() != null) {
                            companies.addAll(response.getData());
                        }
                        List<String> names = new ArrayList<>();
                        for (CompanyAffiliationResponse.DataBean bean : companies) {
                            names.add(bean.getName());
                        }
                        companyAdapter.setChecked(-1);
                        companyAdapter.setNewData(names);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * The start and the destination are checked by the text shown on screen; the company is
     * optional. In that case companyId may be null and the company name is whatever text is shown.
     */
    private void submit() {
        String start = tvStartingPlace.getText().toString();
        String end = tvDestination.getText().toString();
        if (TextUtils.isEmpty(start)) {
            CommonUtil.showSingleToast("请选择出发地");
            return;
        }
        if (TextUtils.isEmpty(end)) {
            CommonUtil.showSingleToast("请选择目的地");
            return;
        }
        ApiRef.getDefault().addRoute(CommonUtil.getRequestBody(new AddRouteRequest(start, end, companyId, tvCompanyName.getText().toString())))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("添加成功");
                        // Tells the route list to refresh before this screen closes.
                        RxBus.getInstance().post("ROUTE_LIST_CALLBACK", "");
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * One line per name in the drawer's lists; the checked line is highlighted.
     */
    private static class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Holds the data index of the highlighted row, or -1 for none.
         */
        private int checked = -1;

        TextAdapter(List<String> data) {
            super(R.layout.item_list_drop_down, data);
        }

        void setChecked(int position) {
            checked = position;
            // Rebinds every row, so the old highlight is cleared as well as the new one drawn.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView text = helper.getView(R.id.text);
            text.setText(item);
            // Subtracts any header rows from the adapter position to get the data index, which is
            // then compared with checked.
            boolean on = helper.getAdapterPosition() - getHeaderLayoutCount() == checked;
            text.setTextColor(Color.parseColor(on ? "#508AF0" : "#333333"));
        }
    }
}
