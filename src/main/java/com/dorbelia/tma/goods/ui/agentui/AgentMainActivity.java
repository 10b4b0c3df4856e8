/*
 * Runs the agent home screen: five tab fragments in a pager driven by a bottom radio group, plus a
 * right-hand filter drawer with three stacked panels (the condition form, a three-level address
 * picker and a single-choice list). A bus event opens the drawer with a request, and
 * getRequestData copies that request into fields and views. The pickers write back through
 * setAddress and onSingleSelect, which read mAddressType or mSingleType to know which condition to
 * fill. 确定 packs the fields into a Bundle and posts it. The goods, description and company lists
 * are fetched once at start, and the province tree is reloaded from an asset each time the drawer
 * opens.
 */
package com.dorbelia.tma.goods.ui.agentui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.GetJsonDataUtil;
import com.belrovio.util.SPUtils;
import com.belrovio.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.ResoureListRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.JsonBean;
import com.dorbelia.tma.goods.bean.ref.requestbean.CargoTypeRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CargoTypeResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CompanyAffiliationResponse;
import com.dorbelia.tma.goods.ui.agentui.homepage.fragment.HomePageFragment;
import com.dorbelia.tma.goods.ui.agentui.mycenter.fragment.MyCentreFragment;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.fragment.ResourceListFragment;
import com.dorbelia.tma.goods.ui.agentui.transitList.fragment.TransitListFragment;
import com.dorbelia.tma.goods.ui.agentui.transportList.fragment.TransportListFragment;
import com.dorbelia.tma.goods.ui.dirverui.main.adapter.AddressAdapter;
import com.dorbelia.tma.goods.utils.UpdateUtils;
import com.dorbelia.tma.goods.widget.DividerItemDecoration;
import com.dorbelia.tma.goods.widget.dialog.ResourceTypeDialog;
import com.dorbelia.tma.goods.widget.maillist.MedicineAdapter;
import com.dorbelia.tma.goods.widget.maillist.MedicineBean;
import com.dorbelia.tma.goods.widget.maillist.PinyinComparator;
import com.dorbelia.tma.goods.widget.maillist.StickyItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.json.JSONArray;

import rx.functions.Action1;

/**
 * Home of the broker ("JJR") and logistics-company ("GS") users: bottom tabs 首页, 货源, 运输单,
 * 中转单, 我的 over a NoScrollViewPager, and the goods hall's filter drawer on the right. The goods
 * hall opens the drawer with its current request (AGENT_SHOW_SCREEN_DRAWLAYOUT); 确定 sends the
 * choice back (AGENT_SCREEN_SUCCESS_CALLBACK). A grab or a tap on the home page's 待调度
 * (CLICK_HOME_PAGE_DAIDIAODU) shows the transport tab. Views come from AgentMainActivity_ViewBinding.
 */
public class AgentMainActivity extends BaseActivity {

    RadioButton mRbMy;
    RadioGroup mMainBottomRg;
    NoScrollViewPager mMainNoscrollViewpager;
    RelativeLayout mLlContainer;
    TextView mTvFromAddress;
    LinearLayout mLlFromAddress;
    TextView mTvLoadAddress;
    LinearLayout mLlLoadAddress;
    TextView mTvEndAddress;
    LinearLayout mLlEndAddress;
    TextView mTvVariety;
    LinearLayout mLlVariety;
    TextView mTvDescript;
    LinearLayout mLlDescript;
    TextView mTvCompany;
    LinearLayout mLlCompany;
    EditText mEtContact;
    EditText mEtScreenNumber;
    EditText mEtHuoYuanId;
    EditText mEtDependNum;
    EditText et_huopinmiaoshu;
    EditText et_chuanming;
    LinearLayout mLlScreenDetailInclude;
    ImageView mScreenAddressBack;
    TextView mTvScreenAddressTitle;
    TextView mTvScreenProvince;
    TextView mTvScreenCity;
    TextView mTvScreenArea;
    TextView mTvResourceType;
    View mViewScreenProvince;
    View mViewScreenCity;
    View mViewScreenArea;
    RecyclerView mRvScreenAddress;
    LinearLayout mLlScreenAddressInclude;
    ImageView mScreenNameBack;
    TextView mTvScreenNameTitle;
    EditText mEtScreenNameContent;
    TextView mTvScreenNameSearch;
    RecyclerView mRvScreenName;
    LinearLayout mLlScreenNameInclude;
    DrawerLayout mDlScreen;
    TextView mTvScreenDetailSure;
    TextView mTvScreenDetailReset;
    EditText mEdScreenAddress;
    TextView mTvScreenAddress;
    LinearLayout linearContact;
    LinearLayout mLinearSortQuery;
    TextView mTvSort;
    LinearLayout ll_chuanming;
    LinearLayout ll_resource_type;

    /**
     * Index of the transport tab among the bottom radio buttons and the fragments.
     */
    private static final int TAB_TRANSPORT = 2;

    /**
     * Kept in the same order as the bottom radio buttons, because the check listener maps a
     * button's child index straight to a page index.
     */
    private List<Fragment> fragments;
    /**
     * Set and cleared by the drawer listener, so onBackPressed can close an open drawer instead of
     * starting the exit sequence.
     */
    private boolean drawerFlag = false;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast, because now minus 0 is far above 2000 ms.
     */
    private long exitTime = 0;

    /**
     * Address picker: level 100 province, 200 city, 300 area, as in the driver's MainActivity.
     */
    private int mScreenType = -1;
    /**
     * Index into mBeanList of the chosen province, -1 when none. The city and area title clicks
     * refuse to open their level while it is -1.
     */
    private int mProvincePosition = -1;
    /**
     * Index into the chosen province's city list, -1 when none. It is reset each time the city
     * level is shown again.
     */
    private int mCityPosition = -1;
    /**
     * Province tree parsed from province.json. It holds provinces, then cities, then area name
     * lists.
     */
    private List<JsonBean> mBeanList = new ArrayList<>();
    /**
     * Names shown at the current picker level. It is handed to mAddressAdapter once in initDrawer
     * and afterwards only cleared and refilled before notifyDataSetChanged, never replaced.
     */
    private List<String> mTempList = new ArrayList<>();
    private AddressAdapter mAddressAdapter;
    /**
     * Which place the address picker is filling: SCREEN_FROM_ADDRESS, SCREEN_LOAD_ADDRESS or
     * SCREEN_END_ADDRESS. pickAddress sets it and setAddress reads it.
     */
    private String mAddressType;
    /**
     * Name picked at the province level. It is joined with the city and area names to build the
     * full address.
     */
    private String mProvinceName;
    /**
     * City picked at the city level, or "" when the row 全部 was picked, so the full name then skips
     * the city.
     */
    private String mCityName;

    /**
     * Short ("plate") and full names of the three places, and the single choices.
     */
    private String getOrderPlate, startPlate, endPlate;
    private String getOrderNewPlte, startNewPlte, endNewPlte;
    /**
     * Display name and id of each single choice. They come from the incoming request or from the
     * single-choice list, and are posted under goodTypeDesc, catlogId, prodDesc, prodDescId,
     * companyName and ownershipId.
     */
    private String mGoodName, mCatlogId, mDescriptName, mDescriptId, mcompanyName, mCompanyId;
    /**
     * Code of the resource type. It comes from the request or from the item picked in
     * ResourceTypeDialog.
     */
    private String publishType;
    private String sort = "1";//发布时间排序，0正序，1倒序

    /**
     * One of "Goods", "Company" or "Descript". It selects the source list for searching and the
     * fields that a pick fills.
     */
    private String mSingleType;
    private MedicineAdapter medicineAdapter;
    /**
     * Rows the single-choice list shows: a copy of one source list, or the part of it that matches
     * the search text.
     */
    private List<MedicineBean> mMedicineBeans = new ArrayList<>();
    /**
     * Source lists filled by the network calls in initView. Each holds rows already sorted by
     * PinyinComparator.
     */
    private List<MedicineBean> mGoodsBeans = new ArrayList<>();
    private List<MedicineBean> mDescriptBeans = new ArrayList<>();
    private List<MedicineBean> mCompanyBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Locked closed, so a swipe cannot open the drawer. The openDrawer call in the
        // AGENT_SHOW_SCREEN_DRAWLAYOUT handler still opens it in code.
        mDlScreen.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initTouchListener();
        initDrawer();
        // The adapters are created here before any network result or bus event can call
        // notifyDataSetChanged on them.
        initSingleList();
        initCallback();
        initFragment();
        // The catalog and company requests run asynchronously. A picker opened before they answer
        // shows an empty list, because pickSingle copies the source list at the moment it is
        // called.
        queryCatalog("1");
        queryCatalog("2");
        queryCompany();
        initPush();
        // On the first launch after registration the 我的 tab is checked, overriding the first tab
        // checked in initFragment. The flag is then cleared so later launches open on the home
        // page.
        boolean firstRegister = (boolean) SPUtils.get("firstRegister", false);
        if (firstRegister) {
            mRbMy.setChecked(true);
            SPUtils.put("firstRegister", false);
        }
        UpdateUtils.checkUpdate(mContext);
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new HomePageFragment());
        fragments.add(new ResourceListFragment());
        fragments.add(new TransportListFragment());
        fragments.add(new TransitListFragment());
        fragments.add(new MyCentreFragment());
        mMainNoscrollViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit equal to the page count keeps all five fragments alive, so switching tabs never
        // recreates them.
        mMainNoscrollViewpager.setOffscreenPageLimit(fragments.size());
        // The radio buttons stand in the same order as the fragments.
        mMainBottomRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // indexOfChild counts every child of the group, so the page mapping holds only
                // while the group's children are exactly the buttons in fragment order.
                int selected = group.indexOfChild(group.findViewById(checkedId));
                // Passing false switches pages without the scroll animation.
                mMainNoscrollViewpager.setCurrentItem(selected, false);
                if (selected == 0) {
                    // Every switch to the home tab asks the home page to reload.
                    RxBus.getInstance().post("REFRESH_HOME_PAGE", "");
                }
            }
        });
        ((RadioButton) mMainBottomRg.getChildAt(0)).setChecked(true);
    }

    private void initPush() {
        // Broker "2#"+id as Broker, company user "3#"+id as Logis, the aliases RxSubscriber removes
        // when the session ends.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        boolean broker = TextUtils.equals(userType, "JJR");
        mPushAgent.setAlias((broker ? "2#" : "3#") + userId, broker ? "Broker" : "Logis", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                // The bind result is only logged; a failure is neither retried nor shown to the
                // user.
                Log.e("别名", s);
            }
        });
    }

    private void initCallback() {
        mRxManager.on("AGENT_SHOW_SCREEN_DRAWLAYOUT", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                // When the bundle carries no request, a fresh one is used, so getRequestData never
                // receives null.
                ResoureListRequest request = (ResoureListRequest) bundle.getSerializable("AGENT_SHOW_SCREEN_DRAWLAYOUT");
                getRequestData(request == null ? new ResoureListRequest() : request);
                // The form panel is shown first in case the drawer was last left on a picker
                // panel.
                showDrawlayoutType(true, false, false);
                mDlScreen.openDrawer(Gravity.RIGHT);
                // Reloaded on every opening. initJsonData clears mBeanList first, so the provinces
                // are not duplicated.
                initJsonData();
            }
        });
        mRxManager.on("CLICK_HOME_PAGE_DAIDIAODU", new Action1<String>() {
            @Override
            public void call(String s) {
                ((RadioButton) mMainBottomRg.getChildAt(TAB_TRANSPORT)).setChecked(true);
            }
        });
    }

    /**
     * Touches on the drawer's panels must not reach the page under them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every event that child views did not already handle.
                return true;
            }
        };
        mLlScreenNameInclude.setOnTouchListener(listener);
        mLlScreenDetailInclude.setOnTouchListener(listener);
        mLlScreenAddressInclude.setOnTouchListener(listener);
    }

    private void initDrawer() {
        mDlScreen.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                drawerFlag = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerFlag = false;
            }
        });
        mRvScreenAddress.setLayoutManager(new LinearLayoutManager(mContext));
        mAddressAdapter = new AddressAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter passes the row position in the clicked view's tag. It indexes
                // mTempList at the current level.
                onAddressPicked((int) v.getTag());
            }
        });
        mAddressAdapter.setList(mTempList);
        mRvScreenAddress.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvScreenAddress.setAdapter(mAddressAdapter);
    }

    private void initSingleList() {
        mRvScreenName.setLayoutManager(new LinearLayoutManager(this));
        medicineAdapter = new MedicineAdapter(this, mMedicineBeans);
        medicineAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is a Bundle carrying the row's position in mMedicineBeans, which is the
                // filtered list shown, together with its name and id.
                Bundle bundle = (Bundle) v.getTag();
                int position = bundle.getInt("position");
                for (MedicineBean bean : mMedicineBeans) {
                    bean.setSelect(false);
                }
                // The select flag lives on the bean object, which is the same object held in the
                // source list, so the mark is still there when that list is opened again.
                mMedicineBeans.get(position).setSelect(true);
                medicineAdapter.notifyDataSetChanged();
                onSingleSelect(bundle.getString("name"), bundle.getString("id"));
            }
        });
        mRvScreenName.setAdapter(medicineAdapter);
        // Sticky headers group rows by letter, which depends on the source lists having been
        // sorted by PinyinComparator before they are shown.
        mRvScreenName.addItemDecoration(new StickyItemDecoration(medicineAdapter));
        mRvScreenName.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
    }

    /**
     * catalogClass type "1" gives the goods kinds (品种, with 全部 first), "2" the descriptions.
     */
    private void queryCatalog(final String type) {
        ApiRef.getDefault().catalogClass(CommonUtil.getRequestBody(new CargoTypeRequest(type)))
                .compose(RxSchedulers.<CargoTypeResponse>io_main())
                .subscribe(new RxSubscriber<CargoTypeResponse>(mContext, false) {
                    @Override
                    protected void _onNext(CargoTypeResponse body) {
                        List<MedicineBean> beans = new ArrayList<>();
                        // A null data list gives an empty result; for type "1" the 全部 row is still
                        // added.
                        if (body.getData() != null) {
                            for (CargoTypeResponse.DataBean data : body.getData()) {
                                beans.add(sortBean(data.getCatalogName(), data.getCatalogId()));
                            }
                        }
                        // Sorted before 全部 is prepended, so 全部 stays the first row instead of
                        // being sorted in with the rest.
                        Collections.sort(beans, new PinyinComparator());
                        if ("1".equals(type)) {
                            // Appends without clearing, which relies on each type being queried
                            // once, from initView.
                            mGoodsBeans.add(sortBean("全部", "0"));
                            // Replaces the letter that sortBean derived from the pinyin of 全, so
                            // 全部 is filed under "#".
                            mGoodsBeans.get(0).setLetter("#");
                            mGoodsBeans.addAll(beans);
                        } else {
                            mDescriptBeans.addAll(beans);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void queryCompany() {
        ApiRef.getDefault().screenCompany(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<CompanyAffiliationResponse>io_main())
                .subscribe(new RxSubscriber<CompanyAffiliationResponse>(mContext, false) {
                    @Override
                    protected void _onNext(CompanyAffiliationResponse body) {
                        if (body.getData() != null) {
                            for (CompanyAffiliationResponse.DataBean data : body.getData()) {
                                mCompanyBeans.add(sortBean(data.getName(), data.getId()));
                            }
                            // Only the company list is sorted here, in place, after every row has
                            // been added.
                            Collections.sort(mCompanyBeans, new PinyinComparator());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * A list row filed under the first letter of the name's pinyin, "#" when it has none.
     */
    private MedicineBean sortBean(String name, String id) {
        MedicineBean bean = new MedicineBean();
        bean.setName(name);
        bean.setId(id);
        String letter = "";
        if (!TextUtils.isEmpty(name)) {
            // pinyin4j returns null for a character with no Hanyu reading; otherwise it returns
            // readings such as "mei2", and the first reading is used for a character that has
            // several.
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
            letter = pinyins == null ? name.substring(0, 1) : pinyins[0].substring(0, 1);
            letter = letter.toUpperCase();
        }
        // Worked examples: "煤炭" gives "mei2", then "M"; "abc" gives null, so the raw "a" is used
        // and becomes "A"; "1号" gives "1", which is not A to Z, so the row goes under "#".
        bean.setLetter(letter.matches("[A-Z]") ? letter : "#");
        return bean;
    }

    private void initJsonData() {
        String json = new GetJsonDataUtil().getJson(this, "province.json");
        mBeanList.clear();
        try {
            // A missing or malformed asset ends in the catch with mBeanList empty or partly
            // filled. The error is only printed, and the picker then shows fewer provinces.
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                mBeanList.add(gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getRequestData(ResoureListRequest request) {
        getOrderPlate = request.getGetOrderPlate();
        startPlate = request.getStartPlate();
        endPlate = request.getEndPlate();
        getOrderNewPlte = request.getGetOrderNewPlte();
        startNewPlte = request.getStartNewPlte();
        endNewPlte = request.getEndNewPlte();
        mGoodName = request.getGoodTypeDesc();
        mCatlogId = request.getCatlogId();
        mDescriptName = request.getProdDesc();
        mDescriptId = request.getProdDescId();
        mcompanyName = request.getCompanyName();
        mCompanyId = request.getOwnershipId();
        publishType = request.getPublishType();
        // The views show the full names, while the short names are kept only in fields for the
        // posted Bundle.
        mTvFromAddress.setText(getOrderNewPlte);
        mTvLoadAddress.setText(startNewPlte);
        mTvEndAddress.setText(endNewPlte);
        mTvVariety.setText(mGoodName);
        mTvDescript.setText(mDescriptName);
        mTvCompany.setText(mcompanyName);
        mEtScreenNumber.setText(request.getGoodOrderId());
        mEtHuoYuanId.setText(request.getPublishId());
        mEtDependNum.setText(request.getDependNum());
        mEtContact.setText(request.getEmitCargonName());
        et_chuanming.setText(request.getShipsName());
        // Any other value, null included, keeps the current sort and its label.
        if ("0".equals(request.getPickupDetaSotr())) {
            mTvSort.setText("正序");
            sort = "0";
        } else if ("1".equals(request.getPickupDetaSotr())) {
            mTvSort.setText("倒序");
            sort = "1";
        }
    }

    /**
     * Handles every clickable row and button of the drawer by view id. The picker panels return to
     * the form with the back buttons.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_from_address:
                pickAddress("取单地", "SCREEN_FROM_ADDRESS");
                break;
            case R.id.ll_load_address:
                pickAddress("装货地", "SCREEN_LOAD_ADDRESS");
                break;
            case R.id.ll_end_address:
                pickAddress("目的地", "SCREEN_END_ADDRESS");
                break;
            case R.id.ll_variety:
                pickSingle("品种", "Goods", mGoodsBeans);
                break;
            case R.id.ll_company:
                pickSingle("归属公司", "Company", mCompanyBeans);
                break;
            case R.id.ll_descript:
                pickSingle("品种描述", "Descript", mDescriptBeans);
                break;
            case R.id.ll_resource_type:
                showResourceTypeDialog();
                break;
            case R.id.tv_screen_name_search:
                querySearch(mEtScreenNameContent.getText().toString().trim());
                break;
            case R.id.screen_name_back:
            case R.id.screen_address_back:
                showDrawlayoutType(true, false, false);
                break;
            case R.id.tv_screen_province:
                provinceTitleClick();
                break;
            case R.id.tv_screen_city:
                // The city level needs a province, and the area level needs a province and a city,
                // because showLevel indexes mBeanList with these positions.
                if (mProvincePosition == -1) {
                    CommonUtil.showSingleToast("请先选择省");
                } else {
                    showLevel(200);
                }
                break;
            case R.id.tv_screen_area:
                if (mProvincePosition == -1) {
                    CommonUtil.showSingleToast("请先选择省");
                } else if (mCityPosition == -1) {
                    CommonUtil.showSingleToast("请先选择市");
                } else {
                    showLevel(300);
                }
                break;
            case R.id.tv_screen_address:
                // A typed address is both the short and the full name.
                setAddress(mEdScreenAddress.getText().toString(), mEdScreenAddress.getText().toString());
                // Cleared after the address is stored, so the next typed address starts empty.
                mEdScreenAddress.setText("");
                showDrawlayoutType(true, false, false);
                break;
            case R.id.linear_sort_query:
                // Flips between "0" (正序) and "1" (倒序); the label follows the new value.
                sort = "0".equals(sort) ? "1" : "0";
                mTvSort.setText("0".equals(sort) ? "正序" : "倒序");
                break;
            case R.id.tv_screen_detail_reset:
                resetAllData();
                break;
            case R.id.tv_screen_detail_sure:
                // The Bundle is built from the current fields and edit texts after the drawer
                // starts closing.
                mDlScreen.closeDrawer(Gravity.RIGHT);
                ensureCommit();
                break;
        }
    }

    private void pickAddress(String title, String type) {
        mTvScreenAddressTitle.setText(title);
        mAddressType = type;
        showDrawlayoutType(false, true, false);
        // Resets any earlier province and city picks, so every address pick starts at the province
        // level.
        provinceTitleClick();
    }

    private void pickSingle(String title, String type, List<MedicineBean> beans) {
        mTvScreenNameTitle.setText(title);
        mSingleType = type;
        // Clearing the search box and copying the whole source list shows the full list on each
        // opening.
        mEtScreenNameContent.setText("");
        showDrawlayoutType(false, false, true);
        mMedicineBeans.clear();
        mMedicineBeans.addAll(beans);
        medicineAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the rows of the open single-choice list whose name contains the text; empty text
     * shows them all again.
     */
    private void querySearch(String text) {
        // Any type other than "Goods" or "Company" searches the description list.
        List<MedicineBean> source = "Goods".equals(mSingleType) ? mGoodsBeans
                : "Company".equals(mSingleType) ? mCompanyBeans : mDescriptBeans;
        mMedicineBeans.clear();
        for (MedicineBean bean : source) {
            // A case-sensitive substring match. A row with a null name is shown only when the text
            // is empty.
            if (TextUtils.isEmpty(text) || (bean.getName() != null && bean.getName().contains(text))) {
                mMedicineBeans.add(bean);
            }
        }
        medicineAdapter.notifyDataSetChanged();
    }

    private void showResourceTypeDialog() {
        ResourceTypeDialog.Builder builder = new ResourceTypeDialog.Builder(mContext);
        builder.setSeletType(new ResourceTypeDialog.ItemSeletType() {
            @Override
            public void itemPosition(String type, String item) {
                // The dialog returns the display text shown in the form and the code that is
                // posted as publishType.
                mTvResourceType.setText(type);
                publishType = item;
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

    private void provinceTitleClick() {
        mProvincePosition = -1;
        mCityPosition = -1;
        mProvinceName = "";
        mCityName = "";
        // The city and area titles are reset by showLevel(100).
        mTvScreenProvince.setText("请选择省");
        showLevel(100);
    }

    /**
     * Shows one level of the address picker: its title in blue with the line under it, the
     * levels below it reset.
     */
    private void showLevel(int level) {
        // onAddressPicked reads mScreenType to decide which level a tapped row belongs to.
        mScreenType = level;
        int unselect = ContextCompat.getColor(mContext, R.color.screen_title_unselect);
        int select = ContextCompat.getColor(mContext, R.color.main_blue);
        mTvScreenProvince.setTextColor(level == 100 ? select : unselect);
        mTvScreenCity.setTextColor(level == 200 ? select : unselect);
        mTvScreenArea.setTextColor(level == 300 ? select : unselect);
        mViewScreenProvince.setVisibility(level == 100 ? View.VISIBLE : View.INVISIBLE);
        mViewScreenCity.setVisibility(level == 200 ? View.VISIBLE : View.INVISIBLE);
        mViewScreenArea.setVisibility(level == 300 ? View.VISIBLE : View.INVISIBLE);
        mTempList.clear();
        if (level == 100) {
            mTvScreenCity.setText("请选择市");
            mTvScreenArea.setText("请选择区");
            for (JsonBean bean : mBeanList) {
                mTempList.add(bean.getName());
            }
        } else if (level == 200) {
            // Opening the city level again drops any city picked before, so an area is never
            // paired with a stale city.
            mCityPosition = -1;
            mCityName = "";
            mTvScreenCity.setText("请选择市");
            mTvScreenArea.setText("请选择区");
            for (JsonBean.CityBean city : mBeanList.get(mProvincePosition).getCity()) {
                mTempList.add(city.getName());
            }
        } else {
            mTvScreenArea.setText("请选择区");
            // Area names are plain strings in the tree, so they are added without mapping.
            mTempList.addAll(mBeanList.get(mProvincePosition).getCity().get(mCityPosition).getArea());
        }
        mAddressAdapter.notifyDataSetChanged();
    }

    private void onAddressPicked(int position) {
        String name = mTempList.get(position);
        if (mScreenType == 100) {
            mProvincePosition = position;
            mProvinceName = name;
            mTvScreenProvince.setText(name);
            showLevel(200);
        } else if (mScreenType == 200) {
            mCityPosition = position;
            // Picking 全部 as the city leaves mCityName empty, so the full name becomes province
            // plus area.
            mCityName = "全部".equals(name) ? "" : name;
            mTvScreenCity.setText(name);
            showLevel(300);
        } else if (mScreenType == 300) {
            mTvScreenArea.setText(name);
            String area = "全部".equals(name) ? "" : name;
            // Example: 河北, 石家庄, 全部 gives full and short name "河北石家庄". 北京, 北京, 朝阳 gives full
            // "北京北京朝阳" and short "北京朝阳".
            String full = mProvinceName + mCityName + area;
            // A city that repeats its province's name (北京 北京) drops the province in the short
            // name.
            setAddress(mProvinceName.equals(mCityName) ? mCityName + area : full, full);
            showDrawlayoutType(true, false, false);
        }
    }

    private void setAddress(String plate, String full) {
        // With mAddressType still unset nothing is stored, because none of the three types match.
        if ("SCREEN_FROM_ADDRESS".equals(mAddressType)) {
            getOrderPlate = plate;
            getOrderNewPlte = full;
            mTvFromAddress.setText(full);
        } else if ("SCREEN_LOAD_ADDRESS".equals(mAddressType)) {
            startPlate = plate;
            startNewPlte = full;
            mTvLoadAddress.setText(full);
        } else if ("SCREEN_END_ADDRESS".equals(mAddressType)) {
            endPlate = plate;
            endNewPlte = full;
            mTvEndAddress.setText(full);
        }
    }

    private void onSingleSelect(String name, String id) {
        // The form panel comes back before the fields are filled, whatever the type.
        showDrawlayoutType(true, false, false);
        if ("Goods".equals(mSingleType)) {
            mGoodName = name;
            mCatlogId = id;
            mTvVariety.setText(name);
        } else if ("Company".equals(mSingleType)) {
            mcompanyName = name;
            mCompanyId = id;
            mTvCompany.setText(name);
        } else if ("Descript".equals(mSingleType)) {
            mDescriptName = name;
            mDescriptId = id;
            mTvDescript.setText(name);
        }
    }

    /**
     * Every call shown passes exactly one true, so one of the three panels is visible at a time.
     */
    private void showDrawlayoutType(boolean isShowDetail, boolean isShowAddress, boolean isShowName) {
        mLlScreenDetailInclude.setVisibility(isShowDetail ? View.VISIBLE : View.GONE);
        mLlScreenAddressInclude.setVisibility(isShowAddress ? View.VISIBLE : View.GONE);
        mLlScreenNameInclude.setVisibility(isShowName ? View.VISIBLE : View.GONE);
    }

    /**
     * The keys the goods hall's AGENT_SCREEN_SUCCESS_CALLBACK handler reads.
     */
    private void ensureCommit() {
        // The keys match the names of ResoureListRequest's fields. Fields never filled are put as
        // null, and after a reset they are put as "".
        Bundle bundle = new Bundle();
        bundle.putString("getOrderPlate", getOrderPlate);
        bundle.putString("startPlate", startPlate);
        bundle.putString("endPlate", endPlate);
        bundle.putString("getOrderNewPlte", getOrderNewPlte);
        bundle.putString("startNewPlte", startNewPlte);
        bundle.putString("endNewPlte", endNewPlte);
        bundle.putString("goodTypeDesc", mGoodName);
        bundle.putString("catlogId", mCatlogId);
        bundle.putString("prodDesc", mDescriptName);
        bundle.putString("prodDescId", mDescriptId);
        bundle.putString("companyName", mcompanyName);
        bundle.putString("ownershipId", mCompanyId);
        bundle.putString("emitCargonName", mEtContact.getText().toString());
        bundle.putString("goodOrderId", mEtScreenNumber.getText().toString());
        bundle.putString("publishId", mEtHuoYuanId.getText().toString());
        bundle.putString("dependNum", mEtDependNum.getText().toString());
        bundle.putString("huopinmiaoshu", et_huopinmiaoshu.getText().toString());
        bundle.putString("shipsName", et_chuanming.getText().toString());
        bundle.putString("publishType", publishType);
        // Always "0" or "1": it starts at "1", and only the toggle or an incoming "0"/"1" changes
        // it.
        bundle.putString("pickupDetaSotr", sort);
        RxBus.getInstance().post("AGENT_SCREEN_SUCCESS_CALLBACK", bundle);
    }

    /**
     * Empties every condition; the sort order stays.
     */
    private void resetAllData() {
        // Resets to "" rather than null, so a later 确定 posts empty strings for these keys.
        getOrderPlate = startPlate = endPlate = "";
        getOrderNewPlte = startNewPlte = endNewPlte = "";
        mGoodName = mCatlogId = mDescriptName = mDescriptId = mcompanyName = mCompanyId = "";
        publishType = "";
        // EditText extends TextView, so the edit fields and labels are cleared in the same loop.
        TextView[] texts = {mTvFromAddress, mTvLoadAddress, mTvEndAddress, mTvVariety, mTvDescript, mTvCompany,
                mTvResourceType, mEtContact, mEtScreenNumber, mEtHuoYuanId, mEtDependNum, et_huopinmiaoshu, et_chuanming};
        for (TextView text : texts) {
            text.setText("");
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press and closes without any exit prompt.
        if (drawerFlag) {
            mDlScreen.closeDrawer(Gravity.RIGHT);
        } else if ((System.currentTimeMillis() - exitTime) > 2000) {
            CommonUtil.showSingleToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // A second press inside the window sends the user to the launcher instead of
            // finishing, so the task stays in the background.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }
}
