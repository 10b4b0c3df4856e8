/*
 * The list state (page, mList, the no-more-data flag) lives in PageListActivity. This class
 * supplies reload and query for the two tabs. valType says which tab is shown. A reload resets to
 * page 0, empties the list and queries again, and each answer goes to showPage or showPageError.
 * Three things trigger a reload: the end of initView, a tab change, and a FlyOrderPendingRefresh
 * event.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.DriverFlyOrderListRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverFlyOrderListResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.FlyOrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * Fly orders (飞单管理): orders a broker moved to the driver, in the tabs 待处理 and 已处理. A
 * pending order's detail button opens FlyOrderDetailActivity, where it is accepted or rejected;
 * that screen posts FlyOrderPendingRefresh / FlyOrderProcessedRefresh.
 */
public class FlyOrderListActivity extends PageListActivity<DriverFlyOrderListResponse.Data.Content> {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    /**
     * Wraps mList itself, so clearing mList in reload and appending to it in showPage changes what
     * the adapter shows.
     */
    private FlyOrderListAdapter mAdapter;
    /**
     * "0" pending, "1" processed.
     */
    private String valType = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_fly_order_list;
    }

    @Override
    public void initView() {
        setTitle("飞单管理");
        mAdapter = new FlyOrderListAdapter(mList);
        initList(mRv, mSrl, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_detail) {
                    Intent intent = new Intent(mContext, FlyOrderDetailActivity.class);
                    // Position indexes the adapter's current data, which is mList after showPage
                    // has run.
                    intent.putExtra("flyOrderId", mAdapter.getData().get(position).getFlyOrderId());
                    startActivity(intent);
                }
            }
        });
        // The tabs are added before the listener is registered. Adding the first tab selects it
        // without firing onTabSelected, so the first load comes only from the reload at the end of
        // initView.
        mTabLayout.addTab(mTabLayout.newTab().setText("待处理"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已处理"));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to "0" (pending) and any other position to "1" (processed).
                valType = tab.getPosition() == 0 ? "0" : "1";
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Only the pending-tab event is handled; the list reloads for whichever tab is currently
        // selected.
        mRxManager.on("FlyOrderPendingRefresh", new Action1<String>() {
            @Override
            public void call(String s) {
                reload();
            }
        });
        reload();
    }

    @Override
    protected void reload() {
        // The page counter and the list are reset before query, so the first answer appends to an
        // empty list. resetNoMoreData lets loading more work again after an earlier last page.
        page = 0;
        mList.clear();
        mSrl.resetNoMoreData();
        query();
    }

    @Override
    protected void query() {
        // Asks for 10 items per page, matching PageListActivity's paging.
        ApiRef.getDefault().driverFlyOrderList(CommonUtil.getRequestBody(new DriverFlyOrderListRequest(valType, page, 10)))
                .compose(RxSchedulers.<DriverFlyOrderListResponse>io_main())
                .subscribe(new RxSubscriber<DriverFlyOrderListResponse>(mContext) {
                    @Override
                    protected void _onNext(DriverFlyOrderListResponse response) {
                        DriverFlyOrderListResponse.Data data = response.getData();
                        // With no data, the content is null and last is true, so loading more
                        // stops. If getLast() is null, Boolean.TRUE.equals gives false and further
                        // pages stay allowed.
                        showPage(data == null ? null : data.getContent(), data == null || Boolean.TRUE.equals(data.getLast()));
                    }

                    @Override
                    protected void _onError(String message) {
                        // showPageError steps page back after a failed load-more, so the next
                        // attempt asks for the same page again.
                        showPageError();
                    }
                });
    }
}
