/*
 * Two fragments are created once and served by index from a fixed array; TabLayout takes its tab
 * labels from titles through getPageTitle. Its only other work is a relay: each
 * REFRESH_EVALUATE_WILL event received through mRxManager is posted again on RxBus as
 * REFRESH_EVALUATE_DONE.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.EvaluateDoneFragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.EvaluateWillFragment;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * Evaluation centre (评价中心): deliveries still to evaluate and those evaluated, in two tabs. A new
 * evaluation (REFRESH_EVALUATE_WILL) also reloads the evaluated list.
 */
public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Index-matched with pages: position 0 is the to-evaluate list, position 1 the evaluated list.
     */
    private final String[] titles = {"待评价", "已评价"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("评价中心");
        // The adapter hands out these same instances instead of building new fragments in getItem.
        final Fragment[] pages = {new EvaluateWillFragment(), new EvaluateDoneFragment()};
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Builds one tab per adapter page, labelled by getPageTitle, and keeps the tabs and pages
        // in step when either is changed.
        mTabLayout.setupWithViewPager(mViewPager);
        mRxManager.on("REFRESH_EVALUATE_WILL", new Action1<String>() {
            @Override
            public void call(String s) {
                // Posted with an empty payload; only the event name matters to whoever listens for
                // it.
                RxBus.getInstance().post("REFRESH_EVALUATE_DONE", "");
            }
        });
    }
}
