/*
 * Runs the driver's main screen: four tab fragments in a NoScrollViewPager switched by a bottom
 * RadioGroup, plus a right-hand filter drawer that only bus events open. initView sets preference
 * flags, builds the tab pager and the drawer lists, starts LocationService and fires server
 * checks, each of which may show a dialog or open another screen. An open event hands in a
 * ResoureListRequest, which getRequestData loads into fields and views. The user then picks
 * addresses through a Handler-driven province→city→area sequence, or single values from
 * pinyin-sorted lists. ensureCommit posts the result as a Bundle to the event stored in
 * screenResultEvent.
 */
package com.dorbelia.tma.goods.ui.dirverui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.GetJsonDataUtil;
import com.belrovio.util.SPUtils;
import com.belrovio.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.dorbelia.tma.goods.OilRxSubscriber;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.driver.requestbean.MyZzUserDetailRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.ResoureListRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdatePswdTiniFlagRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.IfUpdateLoginPasswordResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.JsonBean;
import com.dorbelia.tma.goods.bean.driver.responsebean.MyZzUserDetailResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.AcceptBrokerRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CargoTypeRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CheckAcceptDriverAndVehicleRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.DispatchListRequest2;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankCardOneselfResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CargoTypeResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckDriverAndVehicleResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.CompanyAffiliationResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DispatchListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.FlyOrderTipResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryCardExpireNumResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.TabNameResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.XieYiDialogResponse;
import com.dorbelia.tma.goods.service.LocationService;
import com.dorbelia.tma.goods.ui.agentui.main.activity.ResetPasswordActivity1;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.JuJianXieYiSignatureActivity;
import com.dorbelia.tma.goods.ui.dirverui.main.adapter.AddressAdapter;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.BrokerPageActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.CueillirCardInfoActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.FlyOrderDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PersonalSettingActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PingAnLoansActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.UpdateCredentialsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.MyCentreragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.xieyi.activity.DJuJianXieYiActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.xieyi.activity.DXieYiGuanLiActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DiaoDuHuoYuanDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DiaoDuHuoYuanListActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.IsTrantporttingActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ZhongZhuanDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.fragment.OrderListFragment;
import com.dorbelia.tma.goods.ui.dirverui.putian.fragment.PuTianNewsFragment;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.BaoFengPaiDanActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.fragment.ResourceListFragment;
import com.dorbelia.tma.goods.utils.DataCacheUtils;
import com.dorbelia.tma.goods.utils.LiveChannelUtil;
import com.dorbelia.tma.goods.utils.UpdateUtils;
import com.dorbelia.tma.goods.widget.DividerItemDecoration;
import com.dorbelia.tma.goods.widget.dialog.BankCardTipsDialog;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import com.dorbelia.tma.goods.widget.dialog.CheckPsdDialog;
import com.dorbelia.tma.goods.widget.dialog.CountDownDialog;
import com.dorbelia.tma.goods.widget.dialog.GongZhongHaoDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.dorbelia.tma.goods.widget.dialog.XieYiUpdateDialog;
import com.dorbelia.tma.goods.widget.maillist.MedicineAdapter;
import com.dorbelia.tma.goods.widget.maillist.MedicineBean;
import com.dorbelia.tma.goods.widget.maillist.PinyinComparator;
import com.dorbelia.tma.goods.widget.maillist.StickyItemDecoration;
import com.dorbelia.tma.goods.widget.span.MyClickableSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.json.JSONArray;

import rx.functions.Action1;

/**
 * Extends BaseActivity through getLayoutId, initPresenter and initView. All setup hangs off
 * initView, and the rest of the class is dialogs, bus handlers and the filter drawer's state
 * machine.
 */
public class MainActivity extends BaseActivity {

    /**
     * Holds the four tab fragments. Its page changes only through setCurrentItem in the RadioGroup
     * listener, using the index of the checked child.
     */
    @BindView(R.id.main_noscroll_viewpager)
    NoScrollViewPager mMainNoscrollViewpager;
    @BindView(R.id.rb_resource_list)
    RadioButton mRbResourceList;
    @BindView(R.id.rb_order_list)
    RadioButton mRbOrderList;
    @BindView(R.id.rb_my)
    RadioButton mRbMy;
    /**
     * The tab index is the checked button's child index in this group, so the order of its
     * children must match the order of the fragments list built in initFragment.
     */
    @BindView(R.id.main_bottom_rg)
    RadioGroup mMainBottomRg;
    /**
     * Locked closed in initView, so the user cannot swipe it open; it opens only through
     * openDrawer from the two SHOW_SCREEN bus handlers.
     */
    @BindView(R.id.dl_screen)
    DrawerLayout mDlScreen;
    @BindView(R.id.ll_container)
    RelativeLayout mLlContainer;
    @BindView(R.id.ll_from_address)
    LinearLayout mLlFromAddress;
    @BindView(R.id.ll_load_address)
    LinearLayout mLlLoadAddress;
    @BindView(R.id.ll_end_address)
    LinearLayout mLlEndAddress;
    @BindView(R.id.ll_variety)
    LinearLayout mLlVariety;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.ll_descript)
    LinearLayout mLlDescript;
    @BindView(R.id.tv_from_address)
    TextView mTvFromAddress;
    @BindView(R.id.tv_load_address)
    TextView mTvLoadAddress;
    @BindView(R.id.tv_end_address)
    TextView mTvEndAddress;
    @BindView(R.id.tv_variety)
    TextView mTvVariety;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_descript)
    TextView mTvDescript;
    @BindView(R.id.et_screen_name_content)
    EditText mEtScreenNameContent;
    @BindView(R.id.tv_screen_name_search)
    TextView mTvScreenNameSearch;
    @BindView(R.id.rv_screen_name)
    RecyclerView mRvScreenName;
    /**
     * This panel, the detail panel and the address panel are swapped by showDrawlayoutType, and
     * every caller makes exactly one of the three visible.
     */
    @BindView(R.id.ll_screen_name_include)
    LinearLayout mLlScreenNameInclude;
    @BindView(R.id.ll_screen_detail_include)
    LinearLayout mLlScreenDetailInclude;
    @BindView(R.id.tv_screen_area)
    TextView mTvScreenArea;
    @BindView(R.id.tv_screen_city)
    TextView mTvScreenCity;
    @BindView(R.id.tv_screen_province)
    TextView mTvScreenProvince;
    @BindView(R.id.rv_screen_address)
    RecyclerView mRvScreenAddress;
    @BindView(R.id.ll_screen_address_include)
    LinearLayout mLlScreenAddressInclude;
    @BindView(R.id.tv_screen_detail_reset)
    TextView mTvScreenDetailReset;
    @BindView(R.id.tv_screen_detail_sure)
    TextView mTvScreenDetailSure;
    @BindView(R.id.screen_name_back)
    ImageView mScreenNameBack;
    @BindView(R.id.tv_screen_name_title)
    TextView mTvScreenNameTitle;
    @BindView(R.id.screen_address_back)
    ImageView mScreenAddressBack;
    @BindView(R.id.tv_screen_address_title)
    TextView mTvScreenAddressTitle;
    @BindView(R.id.tv_screen_address)
    TextView mTvScreenAddress;
    @BindView(R.id.et_screen_address)
    EditText mEdScreenAddress;
    @BindView(R.id.et_screen_number)
    EditText mEtScreenNumber;
    /**
     * Shown for the SHOW_SCREEN_DRAWLAYOUT event and hidden for the TWO_WAY event, so the contact
     * filter only appears in the first flow.
     */
    @BindView(R.id.linear_contact)
    LinearLayout linearContact;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.et_huoYuanId)
    EditText mEtHuoYuanId;
    @BindView(R.id.et_dependNum)
    EditText mEtDependNum;
    @BindView(R.id.et_huopinmiaoshu)
    EditText et_huopinmiaoshu;
    /**
     * Underlines for the province, city and area headers; the three *TitleClick methods show only
     * the one for the level being picked.
     */
    @BindView(R.id.v_screen_province)
    View mViewScreenProvince;
    @BindView(R.id.v_screen_city)
    View mViewScreenCity;
    @BindView(R.id.v_screen_area)
    View mViewScreenArea;
    @BindView(R.id.linear_sort_query)
    LinearLayout mLinearSortQuery;
    @BindView(R.id.tv_sort)
    TextView mTvSort;

    /**
     * Its label is replaced by the tab text from getTabName when the server returns a non-empty
     * value.
     */
    @BindView(R.id.rb_putian_news)
    RadioButton rb_putian_news;

    /**
     * Also used as Message.what in the address click listener, so the values must match the
     * Handler's cases. It stays -1 until provinceTitleClick first runs, and a message with -1
     * falls to the default case and does nothing.
     */
    private int mScreenType = -1;//选择地址，100代表选择省份，200代表选择城市，300代表选择地区
    /**
     * Each position is a row index into mBeanList at its level, and -1 means not picked.
     * areaTitleClick and cityTitleClick refuse to advance while a parent level is still -1.
     */
    private int mProvincePosition = -1;//省份记录位置
    private int mCityPosition = -1;//城市记录位置
    private int mAreaPosition = -1;//地区记录位置

    /**
     * The short forms are what ensureCommit sends as getOrderPlate, startPlate and endPlate. They
     * differ from the full forms only when province and city names are equal; see
     * onAddressSuccess.
     */
    private String getOrderPlate;//始发地 简写
    private String startPlate;//装车地 简写
    private String endPlate;//目的地 简写

    /**
     * Full forms are what the three address rows display, and they are posted alongside the short
     * forms under the *NewPlte keys.
     */
    private String getOrderNewPlte;//始发地 全称
    private String startNewPlte;//装车地 全称
    private String endNewPlte;//目的地 全称

    /**
     * Names of the picked levels, filled by the Handler from the visible list. A level name of
     * "全部" is turned into "" in onAddressSuccess before it is joined.
     */
    private String mProvinceName;
    private String mCityName;
    private String mAreaName;
    /**
     * Set by the three address rows to "SCREEN_FROM_ADDRESS", "SCREEN_LOAD_ADDRESS" or
     * "SCREEN_END_ADDRESS". onAddressSuccess and the manual address entry use it to choose which
     * pair of plate fields to write.
     */
    private String mAddressType;
    private String mCataLog;
    /**
     * Selected name and id for each single-choice list. onSingleSelect writes them, ensureCommit
     * sends them and resetAllData sets them to "". getRequestData loads all of them except
     * mDescriptId, which keeps its earlier value.
     */
    private String mGoodName;
    private String mCatlogId;
    private String mcompanyName;
    private String mCompanyId;
    private String mDescriptName;
    private String mDescriptId;

    /**
     * Province tree parsed from province.json each time the drawer opens; the three position
     * fields index into it level by level.
     */
    private List<JsonBean> mBeanList;
    private AddressAdapter mAddressAdapter;
    /**
     * One list reused for whichever level is on screen. The address adapter was given this same
     * instance, so it is always cleared and refilled in place; assigning a new list would leave
     * the adapter showing the old one.
     */
    private List<String> mTempList;

    private PinyinComparator pinyinComparator;
    private MedicineAdapter medicineAdapter;
    private StickyItemDecoration mDecoration;
    /**
     * "Goods", "Company" or "Descript", set by the three single-choice rows; onSingleSelect
     * switches on it to store the pick.
     */
    private String mSingleType;
    /**
     * The three source lists are filled once by their network callbacks. mMedicineBeans is the
     * adapter's backing list, and each single-choice row copies one source list into it.
     */
    private List<MedicineBean> mGoodsBeans;
    private List<MedicineBean> mCompanyBeans;
    private List<MedicineBean> mDescriptBeans;
    private List<MedicineBean> mMedicineBeans;

    /**
     * Mirrors whether the drawer is open so onBackPressed can close it instead of starting the
     * exit sequence.
     */
    private boolean drawerFlag = false;
    /**
     * Time of the back press that last showed the exit toast; 0 at start, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;
    private String[] variety = {"焊管", "线材", "煤炭", "焦炭", "铁矿粉", "烧结煤", "热带", "球团矿", "微粉", "西安铁精粉", "钢坯", "硅铁"};
    /**
     * Empty until a SHOW_SCREEN event runs; each handler sets it so the results go back to the
     * screen that opened the drawer.
     */
    private String screenResultEvent = "";
    private String sort = "1";//查询排序，0是正序，1是倒序

    /**
     * Receives address row clicks: what is the level (100, 200 or 300) and obj is the tapped row
     * index. Each case reads the name from mTempList before calling the next level's method,
     * because that method clears and refills mTempList with the child level.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    mProvincePosition = (int) msg.obj;
                    // Must read the province name now; cityTitleClick below replaces mTempList
                    // with that province's cities.
                    mProvinceName = mTempList.get(mProvincePosition);
                    mTvScreenProvince.setText(mTempList.get(mProvincePosition));
                    cityTitleClick();
                    break;
                case 200:
                    mCityPosition = (int) msg.obj;
                    mCityName = mTempList.get(mCityPosition);
                    mTvScreenCity.setText(mTempList.get(mCityPosition));
                    areaTitleClick();
                    break;
                case 300:
                    mAreaPosition = (int) msg.obj;
                    // Reads the area straight from mBeanList. initAreaData copied that same area
                    // list into mTempList, so this equals mTempList at the same index, which the
                    // header text uses.
                    mAreaName = mBeanList.get(mProvincePosition).getCity().get(mCityPosition).getArea().get(mAreaPosition);
                    mTvScreenArea.setText(mTempList.get(mAreaPosition));
                    // The area is the last level, so this finishes the pick: it joins the names,
                    // writes the plate fields and returns to the detail panel.
                    onAddressSuccess();
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Kept so the same Intent that started LocationService in initData can stop it in killService.
     */
    private Intent service;
    /**
     * Replaced by the request object carried in each SHOW_SCREEN event's Bundle.
     */
    private ResoureListRequest resoureListRequest;
    /**
     * Built in initFragment and read by the pager adapter; tab index i shows fragments.get(i).
     */
    private List<Fragment> fragments;
    private BankCardTipsDialog bankCardTipsDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The order matters: initData creates mTempList and the address adapter, initFragment must
     * precede initRadioGroup because the pager adapter reads fragments, and initCallback registers
     * the bus handlers before the server checks that can lead to other screens.
     */
    @Override
    public void initView() {
        SPUtils.put("GRABBILL_CHANNEL", "0");//初始化从哪个页面退出登录
        //标记app是否是第一次启动
        SPUtils.put("userFirstLanding", true);
        // LOCK_MODE_LOCKED_CLOSED stops the user from opening it by gesture, but openDrawer from
        // code still works, which is how the filter opens.
        mDlScreen.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁掉向内滑动手势
        initTouchListener();
        initCallback();
        initFragment();
        // Ends by checking the first tab, which runs the tab listener when the check state
        // changes.
        initRadioGroup();
        initData();
        // initSingleList creates the lists that the catalog and company requests below append to in
        // their callbacks, so it must run before those requests.
        initSingleList();
        querycategyDescript();
        initGoodsData();
        queryCompany();
        getZZUserId();
        initPush();
        checkIsPaiDan();
        checkIstransport();
        checkXieYiDialog();
        checkJuJianXieYISignature();
        checkJuJianXieYIChange();
        checkUpdateCard();
        checkDefaultCard();
        // A one-shot flag: when set, it switches to the last tab, which runs the tab listener and
        // its refresh posts, then clears the flag so later launches start on the first tab.
        boolean firstRegister = (boolean) SPUtils.get("firstRegister", false);
        if (firstRegister) {
            mRbMy.setChecked(true);
            SPUtils.put("firstRegister", false);
            //优先查询更新直播的频道
            LiveChannelUtil.getInstance(mContext).liveListChoice();
        }
        checkPiangAnClick();
        UpdateUtils.checkUpdate(mContext);
        getTabName();
        DataCacheUtils.pushData();
    }

    /**
     * Also a one-shot flag; it is cleared before PingAnLoansActivity is started, so it only opens
     * once per set.
     */
    private void checkPiangAnClick() {
        boolean pingAnFLAG = (boolean) SPUtils.get("PINGANFLAG", false);
        if (pingAnFLAG) {
            SPUtils.put("PINGANFLAG", false);
            startActivity(PingAnLoansActivity.class);
        }
    }


    //检查证件是否即将到期
    private void checkUpdateCard() {
        // Builds the dialog text by appending one label for each flag that is true. A null flag
        // counts as false. For example, if only the annual and licence flags are true, the text
        // reads "…您的主车行驶证,驾驶证,证件即将到期…". The dialog appears only when count is non-zero.
        ApiRef.getDefault().queryCardExpireNum(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<QueryCardExpireNumResponse>(mContext) {
                    @Override
                    protected void _onNext(QueryCardExpireNumResponse baseResposeBean) {
                        if (baseResposeBean.getData().getCount() != 0) {
                            CountDownDialog dialog = new CountDownDialog(mContext);
                            String message = "";
                            if (baseResposeBean.getData().isAnnualDateFlag() != null && baseResposeBean.getData().isAnnualDateFlag()) {
                                message = message + "主车行驶证,";
                            }
                            if (baseResposeBean.getData().getLicenceEffeEndDateFlag() != null && baseResposeBean.getData().getLicenceEffeEndDateFlag()) {
                                message = message + "驾驶证,";
                            }
                            if (baseResposeBean.getData().isLimitEndDateFlag() != null && baseResposeBean.getData().isLimitEndDateFlag()) {
                                message = message + "身份证,";
                            }
                            if (baseResposeBean.getData().isOccupEffeEndDateFlag() != null && baseResposeBean.getData().isOccupEffeEndDateFlag()) {
                                message = message + "从业资格证。";
                            }
                            if (baseResposeBean.getData().getRoadTransNoFlag() != null && baseResposeBean.getData().getRoadTransNoFlag()) {
                                message = message + "主车道路运输证。";
                            }
                            if (baseResposeBean.getData().getGcAnnualDateFlag() != null && baseResposeBean.getData().getGcAnnualDateFlag()) {
                                message = message + "挂车行驶证。";
                            }
                            dialog.setMyContent("尊敬的司机师傅您好：系统检测到您的" + message + "证件即将到期/未上传，按照网络货运平台业务规范，证件到期将无法使用平台接单。请立即更换您的证件，以免影响接单及支付！");
                            dialog.show();
                            // The listener is attached after show; only the agree button is wired,
                            // and it opens UpdateCredentialsActivity.
                            dialog.setListener(new CountDownDialog.ClickListener() {
                                @Override
                                public void agreeClick() {
                                    Intent intent = new Intent(mContext, UpdateCredentialsActivity.class);
                                    startActivity(intent);
                                }
                            });
                            // Starts the dialog's countdown after its content and listener are in
                            // place.
                            dialog.startCountDownTime();
                        }
                    }
                });
    }


    //检查默认银行卡提示
    private void checkDefaultCard() {
        // The dialog appears only when getOneselfAndFiveFlag is exactly "1", and its text comes
        // from the server. The negative button opens CueillirCardInfoActivity and the positive
        // button only dismisses.
        ApiRef.getDefault().defaultBankCardOneself(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BankCardOneselfResponse>(mContext) {
                    @Override
                    protected void _onNext(BankCardOneselfResponse oneselfResponse) {
                        if (oneselfResponse != null && oneselfResponse.getData() != null) {
                            if (TextUtils.equals(oneselfResponse.getData().getOneselfAndFiveFlag(), "1")) {
                                SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                                builder.setContent(oneselfResponse.getData().getOneselfAndFiveContent());
                                builder.setNegativeButton("信息收集教程", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivity(new Intent(mContext, CueillirCardInfoActivity.class));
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
                    }
                });
    }

    //订单提示
    private void checkFlyOrder() {
        // The dialog shows only for non-empty text. "查看详情" passes the response's flyOrderId to
        // FlyOrderDetailActivity, and "取消" dismisses.
        ApiRef.getDefault().driverFlyOrderTip(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<FlyOrderTipResponse>(mContext) {
                    @Override
                    protected void _onNext(FlyOrderTipResponse orderTipResponse) {
                        if (orderTipResponse != null && orderTipResponse.getData() != null) {
                            if (!TextUtils.isEmpty(orderTipResponse.getData().getText())) {
                                SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                                builder.setContent(orderTipResponse.getData().getText());
                                builder.setNegativeButton("查看详情", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(mContext, FlyOrderDetailActivity.class);
                                        intent.putExtra("flyOrderId", orderTipResponse.getData().getFlyOrderId());
                                        startActivity(intent);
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
                        }
                    }
                });
    }

    /**
     * Shows GongZhongHaoDialog whenever the "ifConcern" preference is false or missing; this
     * method never sets it.
     */
    private void checkGZH() {
        boolean ifConcern = (boolean) SPUtils.get("ifConcern", false);
        if (!ifConcern){
            new GongZhongHaoDialog(mContext).show();
        }
    }

    //查询用户是否需要更改密码
    private void ifUpdateLoginPassword() {
        // updateStatus "1" offers the change-password dialog with a cancel option, "2" shows it
        // with cancel hidden, and any other value shows nothing. getData is read without a null
        // check.
        ApiRef.getDefault().ifUpdateLoginPassword(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<IfUpdateLoginPasswordResponse>(mContext) {
                    @Override
                    protected void _onNext(IfUpdateLoginPasswordResponse ifUpdateLoginPasswordResponse) {
                        if (ifUpdateLoginPasswordResponse != null) {
                            if (TextUtils.equals(ifUpdateLoginPasswordResponse.getData().getUpdateStatus(), "1")) {
                                //提示更改密码
                                showUpdatePsdDialog(false);
                            } else if (TextUtils.equals(ifUpdateLoginPasswordResponse.getData().getUpdateStatus(), "2")) {
                                //强制弹出更改密码弹窗
                                showUpdatePsdDialog(true);
                            }
                        }
                    }
                });
    }

    /**
     * isGoneCancel is passed to CheckPsdDialog.show. Agree opens ResetPasswordActivity1 with flag
     * "UpdatePsd", and cancel reports the skip to the server through updatePswdTiniFlag.
     */
    private void showUpdatePsdDialog(boolean isGoneCancel) {
        CheckPsdDialog dialog = new CheckPsdDialog();
        dialog.show(mContext, isGoneCancel);
        dialog.setListener(new CheckPsdDialog.AgreeClickListener() {
            @Override
            public void agreeClick() {
                Intent intent = new Intent(mContext, ResetPasswordActivity1.class);
                intent.putExtra("flag", "UpdatePsd");
                startActivity(intent);
            }

            @Override
            public void cancelClick() {
                //记录近期进行提示，将来不再提示
                updatePswdTiniFlag();

            }
        });
    }

    /**
     * Sends flag "1" and shows the toast only after the server accepts it; errors go to
     * RxSubscriber's default handling.
     */
    private void updatePswdTiniFlag() {
        ApiRef.getDefault().updatePswdTiniFlag(CommonUtil.getRequestBody(new UpdatePswdTiniFlagRequest("1")))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("近期将不再提示更改密码!");
                    }
                });
    }

    //检测委托收款协议是否变更
    private void checkJuJianXieYIChange() {
        // Runs only when the "IS_XIEYI_CHANGE" preference is "1". This method does not clear that
        // flag, so the dialog comes back on each initView while the flag stays "1".
        String isChange = (String) SPUtils.get("IS_XIEYI_CHANGE", "");
        if ("1".equals(isChange)) {
            SpannableString span = new SpannableString("    我们依据最新的法律要求，更新了《委托收款协议》，特地向您推送提示。请您仔细阅读并充分理解相关条款。\n" +
                    "您点击“同意”，即表示您已阅读并同意更新后的委托收款协议，示例物流将尽全力保障您的合法权益并为您提供更优质的产品和服务。\n" +
                    "您可以通过《委托收款协议》查阅完整的协议内容。");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue_52));
            // 18 and 10 count back from the end of the text, so the range is always eight characters
            // and sits only in the closing sentence. Editing that sentence moves what gets
            // coloured and what is clickable. The clickable span below uses the same range.
            span.setSpan(colorSpan, span.length() - 18, span.length() - 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Tapping the coloured text opens DJuJianXieYiActivity with "no" for both company_id
            // and driverId.
            MyClickableSpan myClickableSpan = new MyClickableSpan();
            myClickableSpan.setMySpanClick(new MyClickableSpan.MySpanClick() {
                @Override
                public void click() {
                    Intent intent = new Intent(mContext, DJuJianXieYiActivity.class);
                    intent.putExtra("company_id", "no");
                    intent.putExtra("driverId", "no");
                    startActivity(intent);
                }
            });
            span.setSpan(myClickableSpan, span.length() - 18, span.length() - 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            XieYiUpdateDialog dialog = new XieYiUpdateDialog(mContext);
            dialog.setSpanContent("提示", span, "同意并签订", "取消");
            dialog.setTitle("委托收款协议更新提示");
            dialog.show();
            // The agree button posts xieYiChangeAgree and dismisses the dialog only when that call
            // succeeds. Errors are swallowed, so on failure the dialog stays open for another try.
            dialog.setListener(new XieYiUpdateDialog.ClickListener() {
                @Override
                public void agreeClick() {
                    //司机同意变更后调用接口
                    ApiRef.getDefault().xieYiChangeAgree(CommonUtil.getRequestBody(new BaseRequestBean()))
                            .compose(RxSchedulers.io_main())
                            .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                                @Override
                                protected void _onNext(BaseResposeBean bean) {
                                    dialog.dismiss();
                                }

                                @Override
                                protected void _onError(String message) {

                                }
                            });
                }
            });
        }
    }

    //检测是否需要签署电子签名
    private void checkJuJianXieYISignature() {
        // Two independent preference checks. If IS_SIGNED is "1" and catalogFlag is "1", both
        // JuJianXieYiSignatureActivity and PersonalSettingActivity are started.
        String isSigned = (String) SPUtils.get("IS_SIGNED", "");
        if ("1".equals(isSigned)) {
            //跳转签署电子签名
            Intent intent = new Intent(mContext, JuJianXieYiSignatureActivity.class);
            startActivity(intent);
        }
        //catalogFlag 为 1 的时候跳转到个人设置
        String catalogFlag = (String) SPUtils.get("catalogFlag", "");
        if (catalogFlag.equals("1")) {
            Intent intent = new Intent(mContext, PersonalSettingActivity.class);
            mContext.startActivity(intent);
            return;
        }
    }

    //查询司机是否需要签约
    private void checkXieYiDialog() {
        // getData is the number of unsigned agreements, which is placed in the dialog text. The
        // dialog appears only when it is above 0, and errors are ignored silently.
        ApiRef.getDefault().xieYiDialog(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<XieYiDialogResponse>(mContext, true, false) {
                    @Override
                    protected void _onNext(XieYiDialogResponse bean) {
                        if (bean.getData() > 0) {
                            BasicDialog dialog = new BasicDialog(mContext);
                            dialog.setMyContent("提示", "根据相关规定，司机存在运输委托关系时需要签订协议。当前存在" + bean.getData() + "个协议未签约，请前去签约，以免影响运输业务！", "前去签约", "取消");
                            dialog.show();
                            dialog.setListener(new BasicDialog.ClickListener() {
                                @Override
                                public void agreeClick() {
                                    Intent intent = new Intent(mContext, DXieYiGuanLiActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    private void checkIsPaiDan() {
        //派单状态为2时跳转到派单页面
        String isCheck = (String) SPUtils.get("PAIDANSTATUS", "");
        if (TextUtils.equals(isCheck, "2")) {
            Intent intent = new Intent(mContext, BaoFengPaiDanActivity.class);
            startActivity(intent);
        }
    }

    private void checkIstransport() {
        // Errors are ignored, so when the call fails DELIVERY_ID keeps its previous value and no
        // screen opens.
        ApiRef.getDefault().dispatchList(CommonUtil.getRequestBody(new DispatchListRequest2(0, 10, "1")))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<DispatchListResponse>(mContext) {
                    @Override
                    protected void _onNext(DispatchListResponse body) {
                        // Any non-empty first page of dispatch results opens the in-transport
                        // page. LocationService uploads the GPS of the first one ("" for none).
                        SPUtils.put("DELIVERY_ID", body.getData().getContent().size() != 0 ? body.getData().getContent().get(0).getDeliveryId() : "");
                        if (body.getData().getContent().size() != 0) {
                            Intent intent = new Intent(mContext, IsTrantporttingActivity.class);
                            startActivity(intent);
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Registers the push alias "1#" plus userId under alias type "Driver". The callback only logs
     * the result message, with no retry.
     */
    private void initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setAlias("1" + "#" + userId, "Driver", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.e("别名", s);
            }
        });
    }

    private void getZZUserId() {
        // Uses OilApi and OilRxSubscriber rather than ApiRef. The id is stored as a string under
        // OIL_USER_ID, and nothing is written when getData is null.
        OilApi.getDefault().getZzUser(CommonUtil.getRequestBody(new MyZzUserDetailRequest(getLoginName())))
                .compose(RxSchedulers.<MyZzUserDetailResponse>io_main())
                .subscribe(new OilRxSubscriber<MyZzUserDetailResponse>(this) {
                    @Override
                    protected void _onNext(MyZzUserDetailResponse myZzUserDetailResponse) {
                        if (myZzUserDetailResponse.getData() != null) {
                            SPUtils.put("OIL_USER_ID", "" + myZzUserDetailResponse.getData().getId());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    /**
     * Type "1" of catalogClass fills the variety list. The "全部" entry with id "0" is added before
     * the sorted catalog entries, so it always stays first.
     */
    private void initGoodsData() {
        ApiRef.getDefault().catalogClass(CommonUtil.getRequestBody(new CargoTypeRequest("1")))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CargoTypeResponse>(mContext) {
                    @Override
                    protected void _onNext(CargoTypeResponse body) {
                        List<CargoTypeResponse.DataBean> data = body.getData();
                        MedicineBean medicineBean = new MedicineBean();
                        medicineBean.setId("0");
                        medicineBean.setName("全部");
                        mGoodsBeans.add(medicineBean);
                        mGoodsBeans.addAll(fillCatalog(data));
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Fills the 归属公司 list of the filter drawer with the ownership companies.
     */
    private void queryCompany() {
        // Unlike the variety list, no "全部" entry is added. The list stays empty until the response
        // arrives, so opening it earlier shows nothing.
        ApiRef.getDefault().screenCompany(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<CompanyAffiliationResponse>io_main())
                .subscribe(new RxSubscriber<CompanyAffiliationResponse>(mContext) {
                    @Override
                    protected void _onNext(CompanyAffiliationResponse body) {
                        mCompanyBeans.addAll(fillCompany(body.getData()));
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void querycategyDescript() {
        // The same catalogClass endpoint with type "2" fills the description list, which is
        // appended after pinyin sorting.
        ApiRef.getDefault().catalogClass(CommonUtil.getRequestBody(new CargoTypeRequest("2")))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CargoTypeResponse>(mContext) {
                    @Override
                    protected void _onNext(CargoTypeResponse body) {
                        List<CargoTypeResponse.DataBean> data = body.getData();
                        mDescriptBeans.addAll(fillDescript(data));

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Creates the three source lists and the display list that the adapter keeps. It must run
     * before the catalog and company callbacks, which append to these lists.
     */
    private void initSingleList() {
        mGoodsBeans = new ArrayList<>();
        mDescriptBeans = new ArrayList<>();
        mCompanyBeans = new ArrayList<>();
        mMedicineBeans = new ArrayList<>();
        mRvScreenName.setLayoutManager(new LinearLayoutManager(this));
        pinyinComparator = new PinyinComparator();
        medicineAdapter = new MedicineAdapter(this, mMedicineBeans);
        medicineAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's tag Bundle carries name, id and position. position indexes
                // mMedicineBeans, the list currently shown.
                Bundle bundle = (Bundle) v.getTag();
                String name = bundle.getString("name");
                String id = bundle.getString("id");
                int position = bundle.getInt("position");
                // Clears every flag and then sets one, so at most one row is selected. The beans
                // are the same objects held in the source list, so the selection is still shown
                // when that list is reopened.
                for (int i = 0; i < mMedicineBeans.size(); i++) {
                    mMedicineBeans.get(i).setSelect(false);
                }
                mMedicineBeans.get(position).setSelect(true);
                medicineAdapter.notifyDataSetChanged();
                onSingleSelect(name, id);
            }
        });
        mRvScreenName.setAdapter(medicineAdapter);
        mDecoration = new StickyItemDecoration(medicineAdapter);
        mRvScreenName.addItemDecoration(mDecoration);
        mRvScreenName.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
    }


    /**
     * Called on every drawer open, replacing mBeanList. If parsing fails, parseData returns an
     * empty or partial list, and the province list then shows fewer rows.
     */
    private void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");
        mBeanList = parseData(JsonData);
        Log.d("TAG-JsonData", mBeanList.toString());
    }

    /**
     * 防止穿透
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        // Consumes every touch that reaches a panel's background, so taps on blank parts of an
        // overlay do not fall through to the views behind it. Child views still handle their own
        // clicks first.
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        };
        mLlScreenNameInclude.setOnTouchListener(listener);
        mLlScreenDetailInclude.setOnTouchListener(listener);
        mLlScreenAddressInclude.setOnTouchListener(listener);
    }

    private void initCallback() {
        mRxManager.on("SHOW_SCREEN_DRAWLAYOUT", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                // The object from the Bundle replaces this one on the next line, so the final
                // value is whatever the sender put under the event key.
                if (resoureListRequest == null) {
                    resoureListRequest = new ResoureListRequest();
                }
                linearContact.setVisibility(View.VISIBLE);
                resoureListRequest = (ResoureListRequest) bundle.getSerializable("SHOW_SCREEN_DRAWLAYOUT");
                getRequestData(resoureListRequest);
                // screenResultEvent decides which event ensureCommit posts back to, so the results go to the
                // screen that opened the filter.
                screenResultEvent = "SCREEN_SUCCESS_CALLBACK";
                mDlScreen.openDrawer(Gravity.RIGHT);
                // Parsing comes after openDrawer; mBeanList is first needed only when an address
                // row is tapped.
                initJsonData();
            }
        });

        // Same flow as the first event, but the contact row is hidden and the results go to
        // "SCREEN_SUCCESS_CALLBACK_TWO_WAY".
        mRxManager.on("SHOW_SCREEN_DRAWLAYOUT_TWO_WAY", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                if (resoureListRequest == null) {
                    resoureListRequest = new ResoureListRequest();
                }
                linearContact.setVisibility(View.GONE);
                resoureListRequest = (ResoureListRequest) bundle.getSerializable("SHOW_SCREEN_DRAWLAYOUT_TWO_WAY");
                getRequestData(resoureListRequest);
                screenResultEvent = "SCREEN_SUCCESS_CALLBACK_TWO_WAY";
                mDlScreen.openDrawer(Gravity.RIGHT);
                initJsonData();
            }
        });

        mRxManager.on("CHECK_TO_RESOURCE_LIST", new Action1<String>() {
            @Override
            public void call(String s) {
                // Checking the button runs the tab listener, which switches the pager and posts
                // that tab's events, before CHECK_TO_GRAB is posted.
                mRbResourceList.setChecked(true);
                RxBus.getInstance().post("CHECK_TO_GRAB", "");
            }
        });
        mRxManager.on("CHECK_TO_DISPATCH_LIST", new Action1<String>() {
            @Override
            public void call(String s) {
                mRbOrderList.setChecked(true);
                //进入派单页面
                RxBus.getInstance().post("TO_YUNSHUZHONG", "");
            }
        });
        mRxManager.on("TO_DISPATCH__YUNSHUZHONG_LIST", new Action1<String>() {
            @Override
            public void call(String s) {
                mRbOrderList.setChecked(true);
                //进入派单页面
                RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
            }
        });
        // Stops the location upload that initData started; see killService.
        mRxManager.on("LOCALTION_SERVICE_KILL", new Action1<String>() {
            @Override
            public void call(String s) {
                killService();
            }
        });
        mRxManager.on("CLEAR_CACHE", new Action1<String>() {
            @Override
            public void call(String s) {
                //清除缓存数据
                DataCacheUtils.pushData();
            }
        });
        // The event payload is the scanned text, which checkAcceptDriverAndVehicle routes by its
        // path words.
        mRxManager.on("YSD_ERWEIMA", new Action1<String>() {
            @Override
            public void call(final String s) {
                checkAcceptDriverAndVehicle(s);
            }
        });

        mRxManager.on("ACCEPTBROKER", new Action1<String>() {
            @Override
            public void call(String s) {
                // Takes the text after the last "/". For example, ".../broker/123" gives "123".
                // With no "/", lastIndexOf is -1, so the whole string is used.
                String brokerId = s.substring(s.lastIndexOf("/") + 1);
                Intent intent = new Intent(mContext, BrokerPageActivity.class);
                intent.putExtra("result", brokerId);
                startActivity(intent);
            }
        });

    }

    /**
     * Chooses the request field by which path word the text contains, checked in the order
     * searchList, findTransDetails, findTransferDetails, and uses the part after the last "/" as
     * the id. For example, ".../searchList/42" sends carrierId "42" with carrierType "2". If none
     * match, the request is sent with no id set.
     */
    private void checkAcceptDriverAndVehicle(String s) {
        CheckAcceptDriverAndVehicleRequest request = new CheckAcceptDriverAndVehicleRequest();
        if (s.contains("searchList")) {
            String id = s.substring(s.lastIndexOf("/") + 1);
            request.setCarrierId(id);
            request.setCarrierType("2");
        } else if (s.contains("findTransDetails")) {
            String id = s.substring(s.lastIndexOf("/") + 1);
            request.setTransId(id);
        } else if (s.contains("findTransferDetails")) {
            String id = s.substring(s.lastIndexOf("/") + 1);
            request.setTransferId(id);
        }

        ApiRef.getDefault().checkAcceptDriverAndVehicle(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CheckDriverAndVehicleResponse>(mContext) {
                    @Override
                    protected void _onNext(CheckDriverAndVehicleResponse driverAndVehicleResponse) {
                        if (driverAndVehicleResponse != null && driverAndVehicleResponse.getData() != null) {
                            // acceptStatus "0" offers broker signing with the server's message.
                            // Any other status opens the page that matches the same path word used
                            // to build the request.
                            if (TextUtils.equals(driverAndVehicleResponse.getData().getAcceptStatus(), "0")) {
                                showDialog(driverAndVehicleResponse.getData().getMessage(), driverAndVehicleResponse.getData().getBrokerId());
                            } else {
                                if (s.contains("searchList")) {
                                    //跳转到调度货源列表
                                    Bundle bundle = new Bundle();
                                    // The list page receives the whole scanned text, not just the
                                    // trailing id.
                                    bundle.putString("trans", s);
                                    startActivity(DiaoDuHuoYuanListActivity.class, bundle);
                                } else if (s.contains("findTransDetails")) {
                                    String transId = s.substring(s.lastIndexOf("/") + 1);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("transId", transId);
                                    startActivity(DiaoDuHuoYuanDetailActivity.class, bundle);
                                } else if (s.contains("findTransferDetails")) {
                                    String transId = s.substring(s.lastIndexOf("/") + 1);
                                    String transferId = s.substring(s.lastIndexOf("/") + 1);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("transId", transId);
                                    bundle.putString("transferId", transferId);
                                    startActivity(ZhongZhuanDetailActivity.class, bundle);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * The negative button "带车签约" starts acceptBroker with the brokerId from the check response,
     * and the positive button only dismisses.
     */
    private void showDialog(String message, final String brokerId) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("提示\n\n" + message);
        builder.setNegativeButton("带车签约", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                acceptBroker(brokerId);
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

    private void acceptBroker(String brokerId) {
        // Sends the broker id with type "2"; the toast appears only on success.
        ApiRef.getDefault().acceptBroker(CommonUtil.getRequestBody(new AcceptBrokerRequest(brokerId, "2")))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("签约发起成功!");
                    }
                });
    }

    /**
     * Copies the request into the filter fields and drawer views so the drawer opens showing the
     * current filter. Fields the request does not carry, such as mDescriptId and the publish id,
     * dependNum and description inputs, keep their earlier values.
     */
    private void getRequestData(ResoureListRequest resoureListRequest) {
        getOrderNewPlte = resoureListRequest.getGetOrderNewPlte();
        startNewPlte = resoureListRequest.getStartNewPlte();
        endNewPlte = resoureListRequest.getEndNewPlte();

        getOrderPlate = resoureListRequest.getGetOrderPlate();
        startPlate = resoureListRequest.getStartPlate();
        endPlate = resoureListRequest.getEndPlate();
        mGoodName = resoureListRequest.getGoodTypeDesc();
        mCatlogId = resoureListRequest.getCatlogId();
        mcompanyName = resoureListRequest.getCompanyName();
        mCompanyId = resoureListRequest.getOwnershipId();
        mDescriptName = resoureListRequest.getProdDesc();

        mEtScreenNumber.setText(resoureListRequest.getGoodOrderId());
        mEtContact.setText(resoureListRequest.getEmitCargonName());
        mTvFromAddress.setText(getOrderNewPlte);
        mTvLoadAddress.setText(startNewPlte);
        mTvEndAddress.setText(endNewPlte);
        mTvVariety.setText(resoureListRequest.getGoodTypeDesc());
        mTvCompany.setText(resoureListRequest.getCompanyName());
        mTvDescript.setText(resoureListRequest.getProdDesc());
        // Only "0" and "1" change the sort; any other value, including null, leaves the previous
        // sort and label in place.
        if ("0".equals(resoureListRequest.getPickupDetaSotr())) {//发布时间查询排序0.正序，1.倒序
            mTvSort.setText("正序");
            sort = "0";
        } else if ("1".equals(resoureListRequest.getPickupDetaSotr())) {
            mTvSort.setText("倒序");
            sort = "1";
        }
    }

    private void initData() {
        // Only open and close matter here; they keep drawerFlag in step for onBackPressed.
        mDlScreen.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerFlag = true;
                Log.d("DriverMySettingActivity", "侧拉菜单打开了");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.d("DriverMySettingActivity", "侧拉菜单关闭了");
                drawerFlag = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        mTempList = new ArrayList<>();
        mRvScreenAddress.setLayoutManager(new LinearLayoutManager(mContext));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stores the row position in the view's tag. The message is handled on
                // a later pass of the main looper, after this click returns.
                int position = (int) v.getTag();
                Message message = mHandler.obtainMessage();
                message.what = mScreenType;
                message.obj = position;
                mHandler.sendMessage(message);
            }
        };
        // The adapter gets mTempList itself, which is why every level refill works on that list in
        // place.
        mAddressAdapter = new AddressAdapter(listener);
        mAddressAdapter.setList(mTempList);
        mRvScreenAddress.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvScreenAddress.setAdapter(mAddressAdapter);

        // LocationService is started with an empty extras Bundle, and killService stops it with
        // this same Intent.
        service = new Intent(this, LocationService.class);
        Bundle bundle = new Bundle();
        service.putExtras(bundle);
        startService(service);
    }

    private void killService() {
        // Unsubscribes the service's work before stopping it; stopService is skipped only if
        // initData never ran.
        LocationService.unsubscribe();
        if (service != null) {
            mContext.stopService(service);
        }
    }

    private void getTabName() {
        ApiRef.getDefault()
                .getTabName(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<TabNameResponse>(mContext) {
                    @Override
                    protected void _onNext(TabNameResponse tabNameResponse) {
                        // Each part applies only when it is non-empty: the tab text renames the
                        // fourth tab, and the title is posted on PUTIAN_NEWS_TITLE.
                        if (tabNameResponse != null && tabNameResponse.getData() != null) {
                            if (!TextUtils.isEmpty(tabNameResponse.getData().getTab())) {
                                rb_putian_news.setText(tabNameResponse.getData().getTab());
                            }
                            if (!TextUtils.isEmpty(tabNameResponse.getData().getTitle())) {
                                RxBus.getInstance().post("PUTIAN_NEWS_TITLE", tabNameResponse.getData().getTitle());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void initFragment() {
        // This order fixes the tab indices 0 to 3 that the RadioGroup listener switches on:
        // resource list, order list, news and personal centre.
        fragments = new ArrayList<>();
        fragments.add(new ResourceListFragment());
        fragments.add(new OrderListFragment());
        fragments.add(new PuTianNewsFragment());
        fragments.add(new MyCentreragment());
    }

    private void initRadioGroup() {
        // Returns the prebuilt instances from fragments, so every tab always shows the same
        // fragment object.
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
        // A limit of 4 is more than the 3 neighbours needed for four pages, so no page is ever
        // torn down when switching tabs.
        mMainNoscrollViewpager.setOffscreenPageLimit(4);
        mMainBottomRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index comes from the child position in the group. For example, checking the
                // third button gives 2, which shows the news page and posts PUTIAN_NEWS_REFRESH.
                int selected = group.indexOfChild(group.findViewById(checkedId));
                MainActivity.this.selected = selected;
                mMainNoscrollViewpager.setCurrentItem(selected, false);
                if (selected == 0) {
                    RxBus.getInstance().post("MY_RESOURCERAGMENT", "");
                }
                if (selected == 1) {
                    SPUtils.put("GRABBILL_CHANNEL", "0");
                }
                if (selected == 2) {
                    SPUtils.put("GRABBILL_CHANNEL", "0");
                    RxBus.getInstance().post("PUTIAN_NEWS_REFRESH", "");
                }

                // The last tab posts several order refresh events and MY_CENTRERAGMENT together,
                // so those pages refresh whenever it is chosen.
                if (selected == 3) {
                    SPUtils.put("GRABBILL_CHANNEL", "0");
                    RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                    RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                    RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");
                    RxBus.getInstance().post("MY_CENTRERAGMENT", "");
                }
            }
        });
        mRbResourceList.setChecked(true);
    }


    /**
     * Index of the last tab chosen, written only by the RadioGroup listener.
     */
    private int selected;

    /**
     * An open drawer takes the back press first. Otherwise two presses within 2000 ms leave: for
     * example, a press at 10000 ms shows the toast and stores it, then a press at 11500 ms (1500 ≤
     * 2000) opens the home screen. This moves the app to the background rather than finishing the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (drawerFlag) {
            mDlScreen.closeDrawer(Gravity.RIGHT);
        } else {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                CommonUtil.showSingleToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        }
    }


    @OnClick({R.id.ll_from_address, R.id.ll_load_address, R.id.ll_end_address, R.id.ll_variety, R.id.ll_company, R.id.ll_descript,
            R.id.screen_name_back, R.id.tv_screen_name_search, R.id.tv_screen_name_title, R.id.screen_address_back, R.id.tv_screen_address_title,
            R.id.tv_screen_detail_sure, R.id.tv_screen_city, R.id.tv_screen_area, R.id.tv_screen_province, R.id.tv_screen_address,
            R.id.tv_screen_detail_reset, R.id.linear_sort_query})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each address row names its target in mAddressType, shows the address panel and
            // restarts the picker at the province level.
            case R.id.ll_from_address:
                mTvScreenAddressTitle.setText("取单地");
                mAddressType = "SCREEN_FROM_ADDRESS";
                showDrawlayoutType(false, true, false);
                provinceTitleClick();
                break;
            case R.id.ll_load_address:
                mTvScreenAddressTitle.setText("装货地");
                mAddressType = "SCREEN_LOAD_ADDRESS";
                showDrawlayoutType(false, true, false);
                provinceTitleClick();
                break;
            case R.id.ll_end_address:
                mTvScreenAddressTitle.setText("目的地");
                mAddressType = "SCREEN_END_ADDRESS";
                showDrawlayoutType(false, true, false);
                provinceTitleClick();
                break;
            // Each single-choice row copies its source list into the adapter's list before
            // refreshing, so the same adapter and decorations serve all three lists.
            case R.id.ll_variety:
                mTvScreenNameTitle.setText("品种");
                mSingleType = "Goods";
                showDrawlayoutType(false, false, true);
                mMedicineBeans.clear();
                mMedicineBeans.addAll(mGoodsBeans);
                medicineAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_company:
                mTvScreenNameTitle.setText("归属公司");
                mSingleType = "Company";
                showDrawlayoutType(false, false, true);
                mMedicineBeans.clear();
                mMedicineBeans.addAll(mCompanyBeans);
                medicineAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_descript:
                mTvScreenNameTitle.setText("品种描述");
                mSingleType = "Descript";
                showDrawlayoutType(false, false, true);
                mMedicineBeans.clear();
                mMedicineBeans.addAll(mDescriptBeans);
                medicineAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_screen_name_search:
                mEtScreenNameContent.getText().toString();
                querySearch();
                break;
            case R.id.screen_name_back:
                showDrawlayoutType(true, false, false);
                break;
            case R.id.tv_screen_address_title:
                break;
            case R.id.screen_address_back:
                showDrawlayoutType(true, false, false);
                break;
            case R.id.tv_screen_detail_reset:
                resetAllData();
                break;
            // Closes the drawer first, then posts the collected values to screenResultEvent.
            case R.id.tv_screen_detail_sure:
                mDlScreen.closeDrawer(Gravity.RIGHT);
                ensureCommit();
                break;
            case R.id.tv_screen_name_title:
                break;
            // Manual entry: the typed text becomes both the short and full form of the chosen
            // address, and the input is cleared for the next use.
            case R.id.tv_screen_address:
                showDrawlayoutType(true, false, false);
                switch (mAddressType) {
                    case "SCREEN_FROM_ADDRESS":
                        getOrderPlate = mEdScreenAddress.getText().toString();
                        getOrderNewPlte = mEdScreenAddress.getText().toString();
                        mTvFromAddress.setText(getOrderNewPlte);
                        break;
                    case "SCREEN_LOAD_ADDRESS":
                        startPlate = mEdScreenAddress.getText().toString();
                        startNewPlte = mEdScreenAddress.getText().toString();
                        mTvLoadAddress.setText(startNewPlte);
                        break;
                    case "SCREEN_END_ADDRESS":
                        endPlate = mEdScreenAddress.getText().toString();
                        endNewPlte = mEdScreenAddress.getText().toString();
                        mTvEndAddress.setText(endNewPlte);
                        break;
                }
                mEdScreenAddress.setText("");
                break;
            case R.id.tv_screen_province:
                provinceTitleClick();
                break;
            case R.id.tv_screen_city:
                cityTitleClick();
                break;
            case R.id.tv_screen_area:
                areaTitleClick();
                break;
            // Flips between "0" and "1" and updates the label to match; ensureCommit does not send
            // this value.
            case R.id.linear_sort_query:
                if ("0".equals(sort)) {
                    mTvSort.setText("倒序");
                    sort = "1";
                } else if ("1".equals(sort)) {
                    mTvSort.setText("正序");
                    sort = "0";
                }
                break;
        }
    }

    private void querySearch() {

    }

    private void ensureCommit() {
        Bundle bundle = new Bundle();
        // These keys must match what the receivers of screenResultEvent read. Empty strings, not null, are sent
        // after a reset.
        bundle.putString("getOrderPlate", getOrderPlate);
        bundle.putString("startPlate", startPlate);
        bundle.putString("endPlate", endPlate);
        bundle.putString("goodTypeDesc", mGoodName);
        bundle.putString("prodDesc", mDescriptName);
        bundle.putString("prodDescId", mDescriptId);
        bundle.putString("companyName", mcompanyName);
        bundle.putString("ownershipId", mCompanyId);
        bundle.putString("catlogId", mCatlogId);
        //联系人
        bundle.putString("emitCargonName", mEtContact.getText().toString());
        bundle.putString("goodOrderId", mEtScreenNumber.getText().toString());
        bundle.putString("publishId", mEtHuoYuanId.getText().toString());
        bundle.putString("dependNum", mEtDependNum.getText().toString());
        bundle.putString("huopinmiaoshu", et_huopinmiaoshu.getText().toString());

        bundle.putString("getOrderNewPlte", getOrderNewPlte);
        bundle.putString("startNewPlte", startNewPlte);
        bundle.putString("endNewPlte", endNewPlte);
        // If neither drawer event has run, screenResultEvent is "" and the bundle goes to that topic.
        RxBus.getInstance().post(screenResultEvent, bundle);
    }

    /**
     * 地区点击条件
     */

    private void areaTitleClick() {
        if (mProvincePosition == -1) {
            CommonUtil.showSingleToast("请先选择省");
        } else if (mCityPosition == -1) {
            CommonUtil.showSingleToast("请先选择市");
        } else {
            mScreenType = 300;
            mAreaName = "";
            mAreaPosition = -1;
            mTvScreenProvince.setTextColor(ContextCompat.getColor(mContext, R.color.screen_title_unselect));
            mTvScreenCity.setTextColor(ContextCompat.getColor(mContext, R.color.screen_title_unselect));
            mTvScreenArea.setText("请选择区");
            mTvScreenArea.setTextColor(ContextCompat.getColor(mContext, R.color.main_blue));
            mViewScreenProvince.setVisibility(View.INVISIBLE);
            mViewScreenCity.setVisibility(View.INVISIBLE);
            mViewScreenArea.setVisibility(View.VISIBLE);
            initAreaData(mProvincePosition, mCityPosition);
        }
    }

    /**
     * 城市点击条件
     */
    private void cityTitleClick() {
        if (mProvincePosition == -1) {
            CommonUtil.showSingleToast("请先选择省");
        } else {
            mScreenType = 200;
            mCityPosition = -1;
            mAreaPosition = -1;
            mCityName = "";
            mAreaName = "";
            mTvScreenProvince.setTextColor(ContextCompat.getColor(mContext, R.color.screen_title_unselect));
            mTvScreenCity.setText("请选择市");
            mTvScreenCity.setTextColor(ContextCompat.getColor(mContext, R.color.main_blue));
            mTvScreenArea.setText("请选择区");
            mTvScreenArea.setTextColor(ContextCompat.getColor(mContext, R.color.screen_title_unselect));
            mViewScreenProvince.setVisibility(View.INVISIBLE);
            mViewScreenCity.setVisibility(View.VISIBLE);
            mViewScreenArea.setVisibility(View.INVISIBLE);
            initCityData(mProvincePosition);
        }
    }

    /**
     * 省区域点击条件
     */

    private void provinceTitleClick() {
        mScreenType = 100;
        mProvincePosition = -1;
        mCityPosition = -1;
        mAreaPosition = -1;
        mProvinceName = "";
        mCityName = "";
        mAreaName = "";
        mTvScreenProvince.setText("请选择省");
        mTvScreenProvince.setTextColor(ContextCompat.getColor(mContext, R.color.main_blue));
        mTvScreenCity.setText("请选择市");
        mTvScreenCity.setTextColor(ContextCompat.getColor(mContext, R.color.screen_title_unselect));
        mTvScreenArea.setText("请选择区");
        mTvScreenArea.setTextColor(ContextCompat.getColor(mContext, R.color.screen_title_unselect));
        mViewScreenProvince.setVisibility(View.VISIBLE);
        mViewScreenCity.setVisibility(View.INVISIBLE);
        mViewScreenArea.setVisibility(View.INVISIBLE);
        initProvinceData();
    }

    private void initProvinceData() {
        mTempList.clear();
        for (int i = 0; i < mBeanList.size(); i++) {
            // Appending "" turns a null name into the text "null" rather than a null entry.
            mTempList.add(mBeanList.get(i).getName() + "");
        }
        mAddressAdapter.notifyDataSetChanged();
    }

    private void initCityData(int provincePosition) {
        // Sets the level again, so the next row click is handled as a city pick.
        mScreenType = 200;
        mTempList.clear();
        List<JsonBean.CityBean> city = mBeanList.get(provincePosition).getCity();
        for (int i = 0; i < city.size(); i++) {
            mTempList.add(city.get(i).getName());
        }
        mAddressAdapter.notifyDataSetChanged();
    }

    private void initAreaData(int provincePosition, int cityPosition) {
        // Sets the level again, so the next row click is handled as an area pick.
        mScreenType = 300;
        mTempList.clear();
        List<JsonBean.CityBean> city = mBeanList.get(provincePosition).getCity();
        List<String> area = city.get(cityPosition).getArea();
        mTempList.addAll(area);
        mAddressAdapter.notifyDataSetChanged();
    }


    /**
     * Boxed Booleans are unboxed here; callers pass literals, and exactly one is true each time.
     */
    private void showDrawlayoutType(Boolean isShowDetail, Boolean isShowAddress, Boolean isShowName) {
        mLlScreenDetailInclude.setVisibility(isShowDetail ? View.VISIBLE : View.GONE);
        mLlScreenAddressInclude.setVisibility(isShowAddress ? View.VISIBLE : View.GONE);
        mLlScreenNameInclude.setVisibility(isShowName ? View.VISIBLE : View.GONE);
    }

    /**
     * Each array element is converted to a JsonBean separately. Any exception stops the loop and
     * returns what was parsed so far; for example, "[]" or unparseable text gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * Returns to the detail panel, then joins province, city and area into the full form. The
     * short form drops the province only when it equals the city. For example, with province "A",
     * city "A" and area "B", the full form is "AAB" and the short form is "AB".
     */
    private void onAddressSuccess() {
        showDrawlayoutType(true, false, false);
        // A "全部" choice means no narrowing at that level, so it adds nothing to the joined name.
        if (mCityName.equals("全部")) {
            mCityName = "";
        }
        if (mAreaName.equals("全部")) {
            mAreaName = "";
        }
        switch (mAddressType) {
            case "SCREEN_FROM_ADDRESS":
                getOrderNewPlte = mProvinceName + mCityName + mAreaName;
                if (mProvinceName.equals(mCityName)) {
                    getOrderPlate = mCityName + mAreaName;
                } else {
                    getOrderPlate = getOrderNewPlte;
                }
                mTvFromAddress.setText(getOrderNewPlte);
                break;
            case "SCREEN_LOAD_ADDRESS":
                startNewPlte = mProvinceName + mCityName + mAreaName;
                if (mProvinceName.equals(mCityName)) {
                    startPlate = mCityName + mAreaName;
                } else {
                    startPlate = startNewPlte;
                }
                mTvLoadAddress.setText(startNewPlte);
                break;
            case "SCREEN_END_ADDRESS":
                endNewPlte = mProvinceName + mCityName + mAreaName;
                if (mProvinceName.equals(mCityName)) {
                    endPlate = mCityName + mAreaName;
                } else {
                    endPlate = endNewPlte;
                }
                mTvEndAddress.setText(endNewPlte);
                break;
        }
    }

    /**
     * Gives each entry a letter from the first pinyin of the name's first character. For example,
     * a name starting with 钢 (gang) gets "G". A character with no pinyin, such as a Latin letter
     * or digit, gets null pinyin and the letter "#". The list is then sorted with
     * pinyinComparator.
     */
    private List<MedicineBean> fillCatalog(List<CargoTypeResponse.DataBean> data) {
        String sortString;
        List<MedicineBean> mSortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MedicineBean sortModel = new MedicineBean();
            sortModel.setName(data.get(i).getCatalogName());
            sortModel.setId(data.get(i).getCatalogId());
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(data.get(i).getCatalogName().toCharArray()[0]);
            if (pinyins == null) {
                sortString = "";
            } else {
                sortString = pinyins[0].substring(0, 1).toUpperCase();//不为空取第一个拼音首字母
            }
            // Only a single A–Z letter is kept; anything else is grouped under "#".
            if (sortString.matches("[A-Z]")) {//正则匹配
                sortModel.setLetter(sortString.toUpperCase());
            } else {
                sortModel.setLetter("#");
            }
            mSortList.add(sortModel);
        }
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }

    /**
     * Same lettering and sort as fillCatalog. The id is turned into a string by appending "",
     * whatever type getId returns.
     */
    private List<MedicineBean> fillCompany(List<CompanyAffiliationResponse.DataBean> data) {
        String sortString;
        List<MedicineBean> mSortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MedicineBean sortModel = new MedicineBean();
            CompanyAffiliationResponse.DataBean dataBean = data.get(i);
            String name = dataBean.getName();
            String id = dataBean.getId() + "";
            sortModel.setName(name);
            sortModel.setId(id);
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(name.toCharArray()[0]);
            if (pinyins != null) {
                sortString = pinyins[0].substring(0, 1).toUpperCase();
            } else {
                sortString = "";
            }
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetter(sortString.toUpperCase());
            } else {
                sortModel.setLetter("#");
            }
            mSortList.add(sortModel);
        }
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }

    /**
     * Same lettering and sort as fillCatalog, applied to the description catalog.
     */
    private List<MedicineBean> fillDescript(List<CargoTypeResponse.DataBean> data) {
        String sortString;
        List<MedicineBean> mSortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MedicineBean sortModel = new MedicineBean();
            CargoTypeResponse.DataBean dataBean = data.get(i);
            String name = dataBean.getCatalogName();
            String id = dataBean.getCatalogId();
            sortModel.setName(name);
            sortModel.setId(id);
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(name.toCharArray()[0]);
            if (pinyins != null) {
                sortString = pinyins[0].substring(0, 1).toUpperCase();
            } else {
                sortString = "";
            }
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetter(sortString.toUpperCase());
            } else {
                sortModel.setLetter("#");
            }
            mSortList.add(sortModel);
        }
        Collections.sort(mSortList, pinyinComparator);
        Log.e("6666666", "sizre=" + mSortList.size());
        return mSortList;
    }

    /**
     * Returns to the detail panel and stores the pick under the list named by mSingleType; the
     * tapped row stays marked in the shared bean.
     */
    private void onSingleSelect(String name, String id) {
        showDrawlayoutType(true, false, false);
        switch (mSingleType) {
            case "Goods":
                mGoodName = name;
                mCatlogId = id;
                mTvVariety.setText(name);
                break;
            case "Company":
                mcompanyName = name;
                mCompanyId = id;
                mTvCompany.setText(name);
                break;
            case "Descript":
                mDescriptName = name;
                mDescriptId = id;
                mTvDescript.setText(name);
                break;
        }
    }

    /**
     * Sets every filter field and input to "" so ensureCommit sends empty strings. It leaves the
     * sort, the picker positions and the selected flags on list beans unchanged.
     */
    private void resetAllData() {
        mTvLoadAddress.setText("");
        mTvFromAddress.setText("");
        mTvEndAddress.setText("");
        mTvCompany.setText("");
        mTvVariety.setText("");
        mTvDescript.setText("");
        mEtScreenNameContent.setText("");
        mEtScreenNumber.setText("");
        mEtHuoYuanId.setText("");
        mEtDependNum.setText("");
        mEtContact.setText("");
        et_huopinmiaoshu.setText("");

        mCatlogId = "";
        mGoodName = "";
        mcompanyName = "";
        mCompanyId = "";
        mDescriptName = "";
        mDescriptId = "";

        getOrderPlate = "";
        startPlate = "";
        endPlate = "";

        getOrderNewPlte = "";
        startNewPlte = "";
        endNewPlte = "";
    }
}
