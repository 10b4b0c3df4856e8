/*
 * Shows, page by page, the bank cards tied to the virtual account whose id arrives in the
 * "virtualAccountId" intent extra, with pull-to-refresh and load-more. initView puts that id into
 * one reusable request, sets up the list and listeners, and runs query for page 0. query stamps
 * the current page and a size of 20 onto the request and sends it through queryAgentBankInfo. On
 * success it appends the rows to mList and passes that same list to the adapter. Refresh empties
 * the list and restarts at page 0, and load-more moves to the next page until the last response
 * reports isLast.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentBankCardListRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentBankCardListResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.AgentBankCardListAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class AgentBankCardListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    private int page = 0;
    private int sizePerPage = 10;
    /**
     * Read once in initView and carried in the request for every page; if the extra is missing it
     * stays null.
     */
    private String virtualAccountId;
    private AgentBankCardListAdapter bankAccountManagementAdapter;
    private List<AgentBankCardListResponse.DataBean.ContentBean> mList = new ArrayList<>();

    private AgentBankCardListRequest bankAccountManagementRequest;
    /**
     * Most recent successful response; until the first one arrives, load-more just closes its
     * indicator.
     */
    private AgentBankCardListResponse mAccountManagementResponse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_bank_account_management_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("银行卡管理");
        virtualAccountId = getIntent().getStringExtra("virtualAccountId");
        bankAccountManagementRequest = new AgentBankCardListRequest(page, sizePerPage,virtualAccountId);
        initRecyclerView();
        query();
    }

    private void initRecyclerView() {
        bankAccountManagementAdapter = new AgentBankCardListAdapter(mList);
        mRecyclerView.setAdapter(bankAccountManagementAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first means the page-0 result replaces the old rows instead of adding
                // to them.
                mList.clear();
                clearUi();
                page = 0;
                query();
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mAccountManagementResponse == null) {
                    mSrl.finishLoadMore();
                    return;
                }
                // The counter is raised first. When the stored response is marked isLast it is
                // reset to 0 and nothing is sent; otherwise the new page is requested.
                page++;
                if (mAccountManagementResponse.getData() != null) {
                    if (mAccountManagementResponse.getData().isLast()) {
                        page = 0;
                        mSrl.finishLoadMore();
                    } else {
                        query();
                    }
                } else {
                    // Without data there is no isLast flag to check, so the next page is fetched
                    // regardless.
                    query();
                }
            }
        });
    }

    private void query() {
        // Every request carries 20 rows per page, whatever size went to the constructor.
        bankAccountManagementRequest.setSizePerPage(20);
        bankAccountManagementRequest.setPage(page);
        ApiRef.getDefault().queryAgentBankInfo(CommonUtil.getRequestBody(bankAccountManagementRequest)).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<AgentBankCardListResponse>(mContext) {
            @Override
            protected void _onNext(AgentBankCardListResponse o) {
                mAccountManagementResponse = o;
                // Rows from each page are added after those already shown, so two full pages give
                // 40 rows.
                mList.addAll(o.getData().getContent());
                bankAccountManagementAdapter.setNewData(mList);
                mSrl.finishRefresh();
                mSrl.finishLoadMore();
                mSrl.setEnableLoadMore(true);
            }

            @Override
            protected void _onError(String message) {
                // A failed load-more steps page back, so the next pull retries the same page; page
                // 0 is never pushed below zero.
                if (page > 0) {
                    page--;
                }
                mSrl.finishRefresh();
                mSrl.finishLoadMore();
            }
        });
    }

    private void clearUi() {
        // Clears the adapter and closes both indicators right away, so a refresh spinner stops
        // before the reload completes.
        bankAccountManagementAdapter.setNewData(null);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }

}
