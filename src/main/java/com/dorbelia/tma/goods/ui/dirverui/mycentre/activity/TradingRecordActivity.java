/*
 * Loads the trading records ten at a time into one growing list, with pull-down to reload from the
 * start and pull-up for the next page. The refresh listener and query's callbacks share page and
 * mList. Refresh resets both before querying, load-more advances page only while the last answer
 * was not marked as the last page, and each answer appends its rows. A failed next page is rolled
 * back so that the same page is asked for again.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.TradingRecordRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.TradingRecordResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.TradingRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Trading records (交易记录) of the signed-in driver or broker, 10 to a page: information and
 * service fees paid or refunded; a driver may ask for a refund from a row.
 */
public class TradingRecordActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    /**
     * Holds every page loaded since the last refresh; the adapter is built on this list.
     */
    private List<TradingRecordResponse.DataBean.SocialPayResultAppVoPageBean.ContentBean> mList = new ArrayList<>();
    private TradingRecordAdapter mAdapter;
    /**
     * The latest successful answer; load-more reads its last-page flag to decide whether to ask
     * again.
     */
    private TradingRecordResponse lastResponse;
    /**
     * Zero-based page index, sent with a page size of 10.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trading_record;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("交易记录");
        mAdapter = new TradingRecordAdapter(mList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        mSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the list and the no-more-data state before the query keeps the first
                // page from being appended after old rows, and lets pull-up work again.
                page = 0;
                mList.clear();
                mSrl.resetNoMoreData();
                query();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no answer yet, no page object, or a page marked last, there is nothing more
                // to fetch.
                if (lastResponse == null || lastResponse.getData() == null
                        || lastResponse.getData().getSocialPayResultAppVoPage() == null
                        || Boolean.TRUE.equals(lastResponse.getData().getSocialPayResultAppVoPage().getLast())) {
                    mSrl.finishLoadMoreWithNoMoreData();
                    return;
                }
                page++;
                query();
            }
        });
        query();
    }

    private void query() {
        ApiRef.getDefault().queryTradingRecord(CommonUtil.getRequestBody(new TradingRecordRequest(page, 10)))
                .compose(RxSchedulers.<TradingRecordResponse>io_main())
                .subscribe(new RxSubscriber<TradingRecordResponse>(mContext) {
                    @Override
                    protected void _onNext(TradingRecordResponse response) {
                        lastResponse = response;
                        // Both spinners are ended because query serves refresh and load-more
                        // alike, and the callback can't tell which one started it.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        if (response.getData() != null && response.getData().getSocialPayResultAppVoPage() != null
                                && response.getData().getSocialPayResultAppVoPage().getContent() != null) {
                            mList.addAll(response.getData().getSocialPayResultAppVoPage().getContent());
                        }
                        mAdapter.setNewData(mList);
                        // setNewData(mList) ran first, so an empty result is then swapped for null
                        // to show the empty layout.
                        if (mList.isEmpty()) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        // Undoes the increment from onLoadMore. With pages 0 and 1 loaded (20
                        // rows) and page 2 failing, page drops back to 1, so the next pull-up asks
                        // for page 2 again.
                        if (page > 0) {
                            page--;
                        }
                        // Rows already shown stay after a failure; the invalid layout appears only
                        // when nothing has loaded.
                        if (mList.isEmpty()) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_invalid, mRv);
                        }
                    }
                });
    }
}
