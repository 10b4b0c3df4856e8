/*
 * Hosts the three list fragments in a ViewPager with tabs and keeps the static tab_Transport in
 * step with the selected page. On each page change it posts that list's refresh event on RxBus and
 * clears the filter status in TransportSelectActivity. An RxBus event from the home page can jump
 * straight to the first tab, and the filter row opens the filter screen.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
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
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportSelectActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * 运输单 tab of the broker's main screen: the lists to dispatch (0), sales (1) and purchase (2),
 * and the filter screen. The rows' info-fee events (J_YUNSHUDAN_XINXIFEI, pay at the cashier desk,
 * and J_YUNSHUDAN_XINXIFEI_CEXIAO, cancel) are handled once, by TransitListFragment, which the main
 * screen hosts beside this one.
 */
public class TransportListFragment extends BaseFragment {
    /**
     * The tab on show (0 to dispatch, 1 sales, 2 purchase); the lists apply a filter only when
     * their tab is on show.
     */
    public static int tab_Transport = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_transport_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Hidden because this screen is a tab of the main screen, not a pushed page.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("运输单");
        // Registered through mRxManager before the pager exists; the event is only expected after
        // setup.
        initCallBack();
        // Created once and held in the list; getItem returns these same instances.
        final List<Fragment> list = new ArrayList<>();
        list.add(new WaitTransportFragment());
        list.add(new SaleTransportFragment());
        list.add(new PurchaseTransportFragment());
        final String[] titles = {"待调度", "销售", "采购"};
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // A limit of 3 covers every neighbour of any of the three pages, so no list fragment is
        // destroyed when the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mToolbarTab.setupWithViewPager(mViewPager);
        // Starts from the pager's current item, normally 0, because onPageSelected fires only on
        // later changes.
        tab_Transport = mViewPager.getCurrentItem();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Updated before the refresh event is posted, so a list reacting to it already
                // sees itself as the visible tab.
                tab_Transport = position;
                if (position == 0) {
                    RxBus.getInstance().post("REFRESH_WAIT_TRANSPORT", "");
                } else if (position == 1) {
                    RxBus.getInstance().post("REFRESH_SALE_TRANSPORT", "");
                } else {
                    RxBus.getInstance().post("REFRESH_PURCHASE_TRANSPORT", "");
                }
                // Clears the status chosen on the filter screen, so it does not carry over to the
                // newly selected list.
                TransportSelectActivity.zhuangtai = "";
            }
        });
    }

    private void initCallBack() {
        mRxManager.on("CLICK_HOME_PAGE_DAIDIAODU", new Action1<String>() {
            @Override
            public void call(String s) {
                // Selecting tab 0 goes through onPageSelected, which refreshes the waiting list,
                // unless tab 0 is already showing.
                mViewPager.setCurrentItem(0);
            }
        });
    }

    /**
     * The filter row opens TransportSelectActivity.
     */
    @OnClick(R.id.ll_select)
    public void onViewClicked(View view) {
        startActivity(new Intent(mContext, TransportSelectActivity.class));
    }
}
