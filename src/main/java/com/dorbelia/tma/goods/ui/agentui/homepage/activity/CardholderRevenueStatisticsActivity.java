/*
 * Shows a pull-to-refresh list of per-cardholder income summaries. initView wires the RecyclerView
 * to an adapter over mList, registers the refresh listener and fires the first queryIncomeSummary
 * request, and each later pull calls the same request again. A successful response replaces the
 * adapter's rows and ends the refresh. An empty result swaps in an empty-state layout and turns
 * off loading more, while a failure ends the refresh and toasts the message.
 */
package com.dorbelia.tma.goods.ui.agentui.homepage.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.IncomeSummaryRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentBankIncomeSummaryResponse;
import com.dorbelia.tma.goods.ui.agentui.homepage.adapter.CardholderRevenueStatisticsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 持卡人收入统计界面
 */
public class CardholderRevenueStatisticsActivity extends BaseActivity {

    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Starts empty and is handed to the adapter; results reach the adapter through setNewData, not
     * by adding to this list.
     */
    private List<AgentBankIncomeSummaryResponse.DataBean> mList;
    private CardholderRevenueStatisticsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardholder_revenue_statistics;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("持卡人收入统计");
        mList = new ArrayList<>();
        mAdapter = new CardholderRevenueStatisticsAdapter(mList);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        initCallback();

        // Loads data once when the screen opens; every later load comes from pull-to-refresh.
        queryIncomeSummary();
    }

    private void queryIncomeSummary(){
        IncomeSummaryRequest request = new IncomeSummaryRequest();
        // showDefault is sent as false on every load, first and refresh alike, inside a body built
        // by CommonUtil.getRequestBody.
        request.setShowDefault(false);
        ApiRef.getDefault()
                .incomeSummary(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<AgentBankIncomeSummaryResponse>(mContext) {

                    @Override
                    protected void _onNext(AgentBankIncomeSummaryResponse body) {
                        // Replaces whatever rows were shown, so a refresh never duplicates
                        // entries; body.getData() must be non-null here and in the size check
                        // below.
                        mAdapter.setNewData(body.getData());
                        // Ends the refresh and marks the list complete, since the whole summary
                        // arrives in one response with no paging.
                        mSrl.finishRefreshWithNoMoreData();
                        // On an empty list the adapter data is cleared, the shared empty layout is
                        // shown inside mRv, and load-more is switched off.
                        if(body.getData().size() == 0){
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                            mSrl.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Stops the refresh indicator so the user can pull again; rows from the
                        // last successful load stay on screen.
                        mSrl.finishRefresh();
                        CommonUtil.showSingleToast(message);
                    }
                });
    }

    private void initCallback() {

    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull repeats the full query, and its result replaces the list.
                queryIncomeSummary();
            }
        });
    }
}
