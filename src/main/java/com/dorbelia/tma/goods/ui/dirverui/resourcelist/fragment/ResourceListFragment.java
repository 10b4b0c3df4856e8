package com.dorbelia.tma.goods.ui.dirverui.resourcelist.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.BaseFragment;
import com.belrovio.baserx.RxBus;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.requestbean.ResoureListRequest;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The driver's first tab (货源): pages 抢单 (ResourceRobFragment), 优选 (ResourcePreferredFragment)
 * and 推荐 (ResourceRecommendFragment). 筛选 opens MainActivity's filter drawer with the current
 * request (SHOW_SCREEN_DRAWLAYOUT); the drawer's answer (SCREEN_SUCCESS_CALLBACK) is kept and passed
 * to the grab list (SCREEN_SUCCESS_GRAB). The scan button opens the QR scanner for the driver's
 * codes (dispatch lists, transport and transfer orders, brokers, logins on another device).
 */
public class ResourceListFragment extends BaseFragment {
    @BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private ResoureListRequest resoureListRequest = new ResoureListRequest();

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_resource_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ResourceRobFragment());
        fragments.add(new ResourcePreferredFragment());
        fragments.add(new ResourceRecommendFragment());
        final String[] titles = {"抢单", "优选", "推荐"};
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mViewPager.setOffscreenPageLimit(fragments.size());
        mToolbarTab.setupWithViewPager(mViewPager);
        initCallback();
    }

    private void initCallback() {
        mRxManager.on("SCREEN_SUCCESS_CALLBACK", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                resoureListRequest.setGetOrderPlate(bundle.getString("getOrderPlate"));
                resoureListRequest.setStartPlate(bundle.getString("startPlate"));
                resoureListRequest.setEndPlate(bundle.getString("endPlate"));
                resoureListRequest.setGoodTypeDesc(bundle.getString("goodTypeDesc"));
                resoureListRequest.setProdDesc(bundle.getString("prodDesc"));
                resoureListRequest.setProdDescId(bundle.getString("prodDescId"));
                resoureListRequest.setCompanyName(bundle.getString("companyName"));
                resoureListRequest.setOwnershipId(bundle.getString("ownershipId"));
                resoureListRequest.setCatlogId(bundle.getString("catlogId"));
                resoureListRequest.setEmitCargonName(bundle.getString("emitCargonName"));
                resoureListRequest.setGoodOrderId(bundle.getString("goodOrderId"));
                resoureListRequest.setPublishId(bundle.getString("publishId"));
                resoureListRequest.setDependNum(bundle.getString("dependNum"));
                resoureListRequest.setGetOrderNewPlte(bundle.getString("getOrderNewPlte"));
                resoureListRequest.setStartNewPlte(bundle.getString("startNewPlte"));
                resoureListRequest.setEndNewPlte(bundle.getString("endNewPlte"));
                mViewPager.setCurrentItem(0);
                RxBus.getInstance().post("SCREEN_SUCCESS_GRAB", bundle);
            }
        });
        mRxManager.on("CHECK_TO_GRAB", new Action1<String>() {
            @Override
            public void call(String s) {
                mViewPager.setCurrentItem(0);
            }
        });
        // MainActivity posts this when the tab is chosen again: the page shown is reloaded.
        mRxManager.on("MY_RESOURCERAGMENT", new Action1<String>() {
            @Override
            public void call(String s) {
                RxBus.getInstance().post(mViewPager.getCurrentItem() == 0 ? "REFRESH_ROB_LIST" : "REFRESH_RECOM_LIST", "");
            }
        });
    }

    @OnClick({R.id.tv_select, R.id.tv_scanning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                Bundle bundle = new Bundle();
                bundle.putSerializable("SHOW_SCREEN_DRAWLAYOUT", resoureListRequest);
                RxBus.getInstance().post("SHOW_SCREEN_DRAWLAYOUT", bundle);
                break;
            case R.id.tv_scanning:
                if (!CommonUtil.jurisductionCamera((Activity) mContext)) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    startActivity(CaptureActivity.class);
                }
                break;
        }
    }
}
