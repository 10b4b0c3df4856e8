/*
 * Hosts four agreement-status pages in a ViewPager with a matching custom tab strip, plus a
 * right-side drawer of filter fields. Each page change posts the shared xieYiRequest on the
 * selected page's refresh event, moves the tab indicator and re-fetches the four per-status counts
 * shown on the tabs. Confirming the drawer copies the trimmed driver name, vehicle number and
 * phone into that same request and posts it to the current page. Other pages receive it when they
 * are next selected.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.XieYiRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.XieYiNumResponse;
import com.dorbelia.tma.goods.widget.tab.XieYiGuanLiTab;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * 协议管理列表
 */
public class XieYiGuanLiListFragment extends BaseFragment {
    @BindView(R.id.tb_xieyi)
    XieYiGuanLiTab tb_xieyi;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.dl_screen)
    DrawerLayout mDlScreen;

    @BindView(R.id.et_driverName)
    EditText et_driver_name;//司机姓名
    @BindView(R.id.et_vehicleNum)
    EditText et_vehicle_num;//车牌号
    @BindView(R.id.et_phone)
    EditText et_phone;////电话号码

    private List<Fragment> mList;// 要切换的四个Fragment

    private PagerAdapter mPagerAdapter;
    private boolean drawerFlag=false;

    /**
     * One filter object is shared by all four pages and changes only on confirm, so a page always
     * receives the last confirmed values, not whatever is typed in the drawer.
     */
    private XieYiRequest xieYiRequest=new XieYiRequest();

    private String status;



    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_xieyiguanli_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The count-refresh event and the drawer listener are registered before the pages are
        // built; neither depends on mList.
        initCallBack();
        mList = new ArrayList<>();
        mList.add(new XieYi_WeiQianYueFragment());
        mList.add(new XieYi_DaiQueRenFragment());
        mList.add(new XieYi_YiQianYueFragment());
        mList.add(new XieYi_YiJieChuFragment());
        // Locked closed so the drawer cannot be swiped open; the select button opens it through
        // openDrawer.
        mDlScreen.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(),mList);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 4 exceeds the three neighbours any page has, so all four child fragments stay
        // alive and keep receiving their refresh events.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position-to-event mapping follows the order in which the fragments were
                // added to mList.
                if (position==0){
                    RxBus.getInstance().post("J_REFRESH_XIEYI_WEIQIANYUE",xieYiRequest);
                }else if (position==1){
                    RxBus.getInstance().post("J_REFRESH_XIEYI_DAIQUEREN",xieYiRequest);
                }else if (position==2){
                    RxBus.getInstance().post("J_REFRESH_XIEYI_YIQIANYUE",xieYiRequest);
                }else if (position==3){
                    RxBus.getInstance().post("J_REFRESH_XIEYI_YIJIECHU",xieYiRequest);
                }
                tb_xieyi.setIndex(position);
                queryNum();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tb_xieyi.setTabShiPinPosition(new XieYiGuanLiTab.TabShiPinPosition() {
            @Override
            public void position_now(int pisition) {
                // Picking a different tab changes the page, which runs onPageSelected above for
                // the refresh and counts.
                mViewPager.setCurrentItem(pisition);
            }
        });

        // The page listener reacts only to later changes, so the starting tab and counts are set
        // directly.
        tb_xieyi.setIndex(0);
        queryNum();

    }

    private void initCallBack(){
        // Any post on this event re-fetches the tab counts.
        mRxManager.on("J_XIEYI_READ_NUM", new Action1<String>() {
            @Override
            public void call(String s) {
                queryNum();
            }
        });

        mDlScreen.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // drawerFlag mirrors the drawer's open state and is changed only by these two
                // callbacks.
                drawerFlag= true;
                Log.d("DriverMySettingActivity","侧拉菜单打开了");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.d("DriverMySettingActivity","侧拉菜单关闭了");
                drawerFlag=false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * 协议的数量
     */
    private void queryNum(){
        // Sends only a base request with none of the drawer filter fields.
        ApiRef.getDefault().xieYiNum(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<XieYiNumResponse>(mContext) {
                    @Override
                    protected void _onNext(XieYiNumResponse response) {

                        // Count n goes to tab n, the same order as the pages in mList.
                        tb_xieyi.setIndexNum(0,response.getData().getUnsignCount());
                        tb_xieyi.setIndexNum(1,response.getData().getWaitConfirmCount());
                        tb_xieyi.setIndexNum(2,response.getData().getSignedCount());
                        tb_xieyi.setIndexNum(3,response.getData().getRemoveCount());
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });


    }



    //按钮点击：重置，确定
    @OnClick({R.id.tv_screen_detail_reset,R.id.tv_screen_detail_sure,R.id.tv_select})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_screen_detail_reset:
                //重置可检索字段
                resetAllData();
                break;
            case R.id.tv_screen_detail_sure:
                // The drawer closes before the filter is applied.
                mDlScreen.closeDrawer(Gravity.RIGHT);
                commit();
                break;
            case R.id.tv_select:
                mDlScreen.openDrawer(Gravity.RIGHT);
                break;
        }

    }

    /**
     * 具体过滤操作
     */
    private void commit() {

        // Blank inputs become empty strings after trim, and those are sent as they are.
        String driver_name=et_driver_name.getText().toString().trim();
        String vehicle_num=et_vehicle_num.getText().toString().trim();
        String phone=et_phone.getText().toString().trim();

        xieYiRequest.setDriverName(driver_name);
        xieYiRequest.setVehicleNum(vehicle_num);
        xieYiRequest.setPhone(phone);

        // Only the visible page is refreshed now; the others pick up the filter from
        // onPageSelected.
        int  current_number=mViewPager.getCurrentItem();

        if (current_number==0){
            RxBus.getInstance().post("J_REFRESH_XIEYI_WEIQIANYUE",xieYiRequest);
        }else if (current_number==1){
            RxBus.getInstance().post("J_REFRESH_XIEYI_DAIQUEREN",xieYiRequest);
        }else if (current_number==2){
            RxBus.getInstance().post("J_REFRESH_XIEYI_YIQIANYUE",xieYiRequest);
        }else if (current_number==3){
            RxBus.getInstance().post("J_REFRESH_XIEYI_YIJIECHU",xieYiRequest);
        }

    }

    /**
     * 可检索字段全部重置为空
     */
    private void resetAllData() {
        // Reset clears only the inputs; xieYiRequest keeps the previous filter until confirm is
        // pressed.
        et_driver_name.setText("");
        et_vehicle_num.setText("");
        et_phone.setText("");
    }


    /**
     * Returns the prebuilt fragment instances in list order, and the count follows the list size,
     * four here.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public PagerAdapter(FragmentManager fm,List<Fragment> list) {
            super(fm);
            mList=list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

}
