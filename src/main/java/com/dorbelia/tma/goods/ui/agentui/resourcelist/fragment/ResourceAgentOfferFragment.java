/*
 * Keeps one growing list of quote rows in mList, which AgentOfferAdapter shows, and loads it only
 * through queryOfferList. That method is reached from initView, both RxBus events and
 * pull-to-refresh with page 0, and from load-more with page + 1. offerListRequest is reused for
 * every call, so a filter applied by an event stays in force for later refreshes and pages. page
 * moves only when a response arrives, so a failed load-more leaves it unchanged and the next one
 * asks for the same page again.
 */
package com.dorbelia.tma.goods.ui.agentui.resourcelist.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.belrovio.base.BaseFragment;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.ResourceRobListRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BaoJiaResponse;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.adapter.AgentOfferAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * Second tab of the broker's goods hall (ResourceListFragment), 我的报价单: the broker's quotes
 * (pro/business/publish/carrier/quotePublishList), 20 a page. It reloads from page 0 on
 * REFRESH_OFF_LIST, which the hall posts when the tab is selected and the carrier confirmation
 * posts after a quote, and on AGENT_SCREEN_SUCCESS_OFFER, the hall's filter.
 */
public class ResourceAgentOfferFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smarl_refreshLayout)
    SmartRefreshLayout mSrl;

    /**
     * Shared with the adapter, which is handed this same list on every successful load.
     */
    private List<BaoJiaResponse.ContentBean> mList = new ArrayList<>();
    private AgentOfferAdapter mOfferAdapter = null;
    /**
     * Holds the filter and paging fields across calls, and both are changed in place.
     */
    private ResourceRobListRequest offerListRequest = new ResourceRobListRequest();
    /**
     * The last page that loaded successfully, counted from 0.
     */
    private int page = 0;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_agent_rob;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        mOfferAdapter = new AgentOfferAdapter(mList);
        mRecyclerView.setAdapter(mOfferAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The first load starts before the listeners are registered. Its reply arrives
        // asynchronously, after initView has finished.
        queryOfferList(0);
        mRxManager.on("REFRESH_OFF_LIST", new Action1<String>() {
            @Override
            public void call(String s) {
                queryOfferList(0);
            }
        });
        // the hall's filter, as the goods tab applies it
        mRxManager.on("AGENT_SCREEN_SUCCESS_OFFER", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                // The filter is written into the shared request before the query, so page 0
                // already uses it.
                ResourceAgentRobFragment.applyFilter(offerListRequest, bundle);
                queryOfferList(0);
            }
        });
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryOfferList(0);
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after pages 0 and 1 have loaded, page is 1 and load-more asks for
                // page 2.
                queryOfferList(page + 1);
            }
        });
    }

    //请求我的报价单列表数据
    private void queryOfferList(final int mPage) {
        // Size and page are rewritten on the shared request for each call, so they never carry
        // over from an earlier call.
        offerListRequest.setSizePerPage(20);
        offerListRequest.setPage(mPage);
        ApiRef.getDefault().baojiaList(CommonUtil.getRequestBody(offerListRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaoJiaResponse>(mContext) {
                    @Override
                    protected void _onNext(BaoJiaResponse baoJiaResponse) {
                        // Page 0 replaces the rows, a later page is appended to them.
                        page = mPage;
                        // Only page 0 clears the list, so a refresh after two pages leaves 20
                        // rows, not 40.
                        if (mPage == 0) {
                            mList.clear();
                        }
                        if (baoJiaResponse.getData() != null && baoJiaResponse.getData().getContent() != null) {
                            mList.addAll(baoJiaResponse.getData().getContent());
                        }
                        mOfferAdapter.setNewData(mList);
                        mOfferAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                        // Load-more stays enabled only while data is present and isLast() is
                        // false, so a reply with null data turns it off.
                        mSrl.setEnableLoadMore(baoJiaResponse.getData() != null && !baoJiaResponse.getData().isLast());
                        // Both are finished whichever action started the load, so neither
                        // indicator keeps spinning.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed page 0 empties the screen and shows layout_invalid. A failed
                        // later page keeps the rows already shown and leaves page unchanged.
                        if (mPage == 0) {
                            // The adapter drops its rows, but mList still holds them until the
                            // next successful page 0 load clears it.
                            mOfferAdapter.setNewData(null);
                            mOfferAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }
}
