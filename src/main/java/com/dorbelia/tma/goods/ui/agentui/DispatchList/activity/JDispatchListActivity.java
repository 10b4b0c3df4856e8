/*
 * Builds one JDispatchListFragment per entry of TITLES, passing its page index, and links the
 * pager to the tab strip so the titles show as tabs. The select button only starts
 * JDispatchSelectActivity, with no extras and no result read back.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.fragment.JDispatchListFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 调度单: the broker's dispatch orders in four tabs (全部 / 运输中 / 已收货 / 待支付), opening on
 * the tab "tab" (0 to 3), with the filter screen JDispatchSelectActivity.
 */
public class JDispatchListActivity extends BaseActivity {

    private static final String[] TITLES = {"全部", "运输中", "已收货", "待支付"};

    @BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_j_dispatch_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("调度单");
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The page index is the tab the fragment lists; the adapter asks for an item only
                // when it holds no fragment for that page.
                return JDispatchListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // A limit equal to the page count keeps all four pages alive.
        mViewPager.setOffscreenPageLimit(TITLES.length);
        mToolbarTab.setupWithViewPager(mViewPager);
        // Set after setupWithViewPager so the tab strip follows it; ViewPager clamps an index
        // outside 0 to 3 to the first or last page.
        mViewPager.setCurrentItem(getIntent().getIntExtra("tab", 0));
    }

    @OnClick(R.id.tv_select)
    public void onViewClicked(View view) {
        startActivity(new Intent(mContext, JDispatchSelectActivity.class));
    }
}
