/*
 * Hosts the agent's freight list as a two-page ViewPager, with ResourceAgentRobFragment at
 * position 0 and ResourceAgentOfferFragment at position 1, kept in step with a TabLayout in both
 * directions. Communication runs through string-keyed RxBus events. Selecting a page posts a
 * refresh event for that page. A filter result received here is stored in resoureListRequest and
 * forwarded to both pages, and the filter button posts that stored request back out. The scan
 * button opens CaptureActivity only once camera permission is granted, and scan text arriving on
 * RESOURCE_SWEEP_CODE_CALLBACK is routed by keyword to a detail screen or a scan-list screen.
 */
package com.dorbelia.tma.goods.ui.agentui.resourcelist.fragment;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseFragment;
import com.belrovio.baserx.RxBus;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.requestbean.ResoureListRequest;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.activity.AgentResourceScanninglistActivity;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.activity.ResourceAgentDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ResourceListFragment extends BaseFragment {
    @butterknife.BindView(R.id.iv_back)
    ImageView mIvBack;
    @butterknife.BindView(R.id.tv_title)
    TextView mTvTitle;
    @butterknife.BindView(R.id.tv_select)
    TextView mTvSelect;
    @butterknife.BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @butterknife.BindView(R.id.view_pager)
    ViewPager mViewPager;
    @butterknife.BindView(R.id.tv_scanning)
    ImageView mTvScanning;
    /**
     * Page order here fixes the indices used elsewhere: 0 is the rob page and 1 is the offer page,
     * which is what onPageSelected and CHECK_TO_GRAB rely on.
     */
    List<Fragment> mFragmentList;
    PagerAdapter mPagerAdapter;
    /**
     * Created on the first filter-button tap and reused on every later tap, so its extras are
     * overwritten rather than reset.
     */
    private   Bundle bundle;
    /**
     * Holds the last filter applied through AGENT_SCREEN_SUCCESS_CALLBACK; it stays null until
     * that event or the first filter-button tap creates it.
     */
    private ResoureListRequest resoureListRequest;
    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_resource_list_agent;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        mIvBack.setVisibility(View.GONE);
        mTvTitle.setText("货源单");
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new ResourceAgentRobFragment());
        mFragmentList.add(new ResourceAgentOfferFragment());
        initCallback();
        // The adapter receives the same list instance, so positions in mFragmentList are the pager
        // positions, and the child fragment manager scopes the pages to this fragment.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        // These two listeners mirror each other: swipes update the selected tab, and tab taps move
        // the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mToolbarTab));
        mToolbarTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // A second page listener, added after the tab sync, reacts only to page selection.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page switch asks the newly shown list to reload through its own bus key;
                // both branches leave the filter button clickable.
                if(position ==0){
                    RxBus.getInstance().post("REFRESH_ROB_LIST","");
                    mTvSelect.setClickable(true);//待调度货源
                }else if(position==1){
                    RxBus.getInstance().post("REFRESH_OFF_LIST","");
                    mTvSelect.setClickable(true);//我的报价单

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
    }

    /**
     * Registers three subscriptions on mRxManager: filter results, a request to jump back to the
     * rob page, and scanner output.
     */
    private void initCallback() {
        mRxManager.on("AGENT_SCREEN_SUCCESS_CALLBACK", new Action1<Bundle>() {//筛选条件
            @Override
            public void call(Bundle bundle) {
                // The request is created on first use and then overwritten field by field, so a
                // key missing from the bundle becomes null on the request rather than keeping an
                // earlier value.
                if(resoureListRequest==null){
                    resoureListRequest=new ResoureListRequest();
                }
                resoureListRequest.setStartPlate(bundle.getString("startPlate"));
                resoureListRequest.setGetOrderPlate(bundle.getString("getOrderPlate"));
                resoureListRequest.setEndPlate(bundle.getString("endPlate"));
                resoureListRequest.setGoodTypeDesc(bundle.getString("goodTypeDesc"));
                resoureListRequest.setProdDesc(bundle.getString("prodDesc"));
                resoureListRequest.setProdDescId(bundle.getString("prodDescId"));
                resoureListRequest.setOwnershipId(bundle.getString("ownershipId"));
                // qbType is always set to "1", whatever the bundle holds.
                resoureListRequest.setQbType("1");
                resoureListRequest.setCatlogId(bundle.getString("catlogId"));
                resoureListRequest.setGoodOrderId(bundle.getString("goodOrderId"));
                resoureListRequest.setPublishId(bundle.getString("publishId"));
                resoureListRequest.setDependNum(bundle.getString("dependNum"));
                resoureListRequest.setGoodName(bundle.getString("goodTypeDesc"));
                resoureListRequest.setCompanyName(bundle.getString("companyName"));
                resoureListRequest.setEmitCargonName(bundle.getString("emitCargonName"));
                resoureListRequest.setGetOrderNewPlte(bundle.getString("getOrderNewPlte"));
                resoureListRequest.setStartNewPlte(bundle.getString("startNewPlte"));
                resoureListRequest.setEndNewPlte(bundle.getString("endNewPlte"));
                resoureListRequest.setShipsName(bundle.getString("shipsName"));
                resoureListRequest.setPublishType(bundle.getString("publishType"));
                resoureListRequest.setPickupDetaSotr(bundle.getString("pickupDetaSotr"));
                // The original bundle, not resoureListRequest, is forwarded once under the offer
                // key and once under the grab key, so both lists receive the same filter.
                RxBus.getInstance().post("AGENT_SCREEN_SUCCESS_OFFER", bundle);
                RxBus.getInstance().post("AGENT_SCREEN_SUCCESS_GRAB", bundle);
            }
        });
        mRxManager.on("CHECK_TO_GRAB", new Action1<String>() {
            @Override
            public void call(String s) {
                mViewPager.setCurrentItem(0);//切换到抢货选项
            }
        });
        mRxManager.on("RESOURCE_SWEEP_CODE_CALLBACK", new Action1<String>() {
            @Override//货源单扫描结果回调
            public void call(String result) {
                // The last path segment becomes the id. For "a/b/123", indexLast is 3 and result2
                // is "123"; with no slash, indexLast is -1 and result2 is the whole string.
                int indexLast=result.lastIndexOf("/");
                String result2=result.substring(indexLast+1);
                // Branches are tested in order by substring, so text containing both "detail" and
                // a later keyword goes to the detail screen.
                if(result.contains("detail")){//往详情页面跳-----扫描的是报价单
                    Bundle bundle=new Bundle();
                    bundle.putString("PUBLISHID",result2);
                    startActivity(ResourceAgentDetailActivity.class,bundle);
                }else if(result.contains("publishShareQrCode")) {//转发给别人的来源单


                    Bundle bundle = new Bundle();
                    bundle.putString("publishShareId", result2);
                    // For "x/P9/S7", indexLast2 is 4, indexLast3 is 1, result3 is "P9" (sent as
                    // PUBLISHID) and result2 is "S7" (sent as publishShareId); with only one
                    // slash, indexLast3 is -1 and result3 runs from the start of the string.
                    int indexLast2 = result.lastIndexOf("/");//倒数第一个
                    int indexLast3 = result.lastIndexOf("/", indexLast2 - 1);//倒数第二个
                    String result3 = result.substring(indexLast3 + 1, indexLast2);
                    bundle.putString("PUBLISHID", result3);
                    startActivity(ResourceAgentDetailActivity.class, bundle);

                }else if(result.contains("query")){//---------扫描的抢运单
                    Bundle bundle=new Bundle();
                    bundle.putString("goodOrderId",result2);
                    startActivity(AgentResourceScanninglistActivity.class,bundle);
                }else if(result.contains("changhong")){//---------扫描的另一类抢运单
                    Bundle bundle=new Bundle();
                    bundle.putString("goodOrderId",result2);
                    // The ScanlistType extra marks this variant; the query branch opens the same
                    // activity without it.
                    bundle.putString("ScanlistType","changhong");
                    startActivity(AgentResourceScanninglistActivity.class,bundle);
                }else{
                    CommonUtil.showSingleToast("非抢单二维码,解析错误");
                }
            }
        });
    }

    /**
     * Posts the current filter, or an empty request if none has been applied yet, using one string
     * both as the bundle key and as the event name.
     */
    @butterknife.OnClick(R.id.tv_select)
    public void onClick(){
        if(resoureListRequest==null){
            resoureListRequest=new ResoureListRequest();
        }
        if(bundle==null){
            bundle=new Bundle();
        }
        bundle.putSerializable("AGENT_SHOW_SCREEN_DRAWLAYOUT", resoureListRequest);
        RxBus.getInstance().post("AGENT_SHOW_SCREEN_DRAWLAYOUT", bundle);
    }

    @butterknife.OnClick(R.id.tv_scanning)
    public void onClick(View v) {
        // The permission check runs on every tap; when the permission is missing, this tap only
        // requests CAMERA with request code 1 and does not open the scanner.
        if (v.getId() == R.id.tv_scanning) {//扫描
            //检测摄像头权限
            if (!CommonUtil.jurisductionCamera((Activity) mContext)) {
                // 申请权限
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Bundle bundle2 = new Bundle();
                // type "resources" tells CaptureActivity which kind of scan this is.
                bundle2.putString("type", "resources");
                startActivity(CaptureActivity.class, bundle2);
            }
        }
    }
    /**
     * Serves the pre-built fragments; FragmentPagerAdapter keeps pages it has created in the
     * FragmentManager, so getItem is consulted only for a page not yet added.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mList;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.mList = fragmentList;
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
