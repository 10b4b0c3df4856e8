/*
 * Lists the agent's split-account opening records page by page in a RecyclerView, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. initView builds one reusable request
 * object, wires up the list and listeners, then calls query for page 0. query is the only method
 * here that calls the server: it stamps the current page onto the request, appends each returned
 * page to mList and hands that same list to the adapter. The refresh listener empties mList and
 * resets page, while the load-more listener moves to the next page or stops once the last response
 * reports isLast. The bind button opens BindPersonalBankCardActivity.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.dorbelia.tma.goods.bean.ref.requestbean.BankAccountManagementRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentBankAccountManagementResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.BankAccountManagementAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class AgentBankAccountManagementActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.tv_bind_agent_account)
    TextView tv_bind_agent_account;


    /**
     * Zero-based page index sent with each request: load-more raises it, refresh resets it to 0,
     * and a failed request rolls it back.
     */
    private int page = 0;
    /**
     * Passed only to the request's constructor, because query sets the size to 20 before every
     * send.
     */
    private int sizePerPage = 10;
    private BankAccountManagementAdapter bankAccountManagementAdapter;
    /**
     * Holds every row loaded since the last refresh, and the adapter is given this same list
     * object each time.
     */
    private List<AgentBankAccountManagementResponse.DataBean.ContentBean> mList = new ArrayList<>();

    private BankAccountManagementRequest bankAccountManagementRequest;
    /**
     * Last successful response, whose isLast flag load-more reads; while it is null no page has
     * arrived, so load-more only closes its indicator.
     */
    private AgentBankAccountManagementResponse mAccountManagementResponse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_bank_account_management;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("分账开户记录");
        bankAccountManagementRequest = new BankAccountManagementRequest(page, sizePerPage);
        initRecyclerView();
        query();
    }

    private void initRecyclerView() {
        bankAccountManagementAdapter = new BankAccountManagementAdapter(mList);
        mRecyclerView.setAdapter(bankAccountManagementAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old rows are dropped first so the page-0 result starts a fresh list instead of
                // being appended to the old one.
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
                // The counter is raised before the check. With isLast it goes back to 0 and
                // nothing is sent, and later pulls stop the same way because the stored response
                // still says isLast. Otherwise the new page is requested, e.g. page 1 without
                // isLast leads to a request for page 2.
                page++;
                if (mAccountManagementResponse.getData() != null) {
                    if (mAccountManagementResponse.getData().isLast()) {
                        page = 0;
                        mSrl.finishLoadMore();
                    } else {
                        query();
                    }
                } else {
                    // A response without data carries no isLast flag, so the next page is
                    // requested anyway.
                    query();
                }
            }
        });
    }

    private void query() {
        bankAccountManagementRequest.setSizePerPage(20);
        bankAccountManagementRequest.setPage(page);
        ApiRef.getDefault().queryAgentBankAccountManagementList(CommonUtil.getRequestBody(bankAccountManagementRequest)).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<AgentBankAccountManagementResponse>(mContext) {
            @Override
            protected void _onNext(AgentBankAccountManagementResponse o) {
                mAccountManagementResponse = o;
                // Pages are appended in arrival order; at 20 rows per page, after pages 0 and 1
                // the list holds up to 40 rows.
                mList.addAll(o.getData().getContent());
                bankAccountManagementAdapter.setNewData(mList);
                mSrl.finishRefresh();
                mSrl.finishLoadMore();
                // Only a successful response re-enables load-more.
                mSrl.setEnableLoadMore(true);
            }

            @Override
            protected void _onError(String message) {
                // Rolling back makes a retried load-more ask for the page that failed. If page 2
                // fails, page drops to 1 and the next pull requests 2 again. The guard keeps a
                // failed page 0 from going negative.
                if (page > 0) {
                    page--;
                }
                mSrl.finishRefresh();
                mSrl.finishLoadMore();
            }
        });
    }

    private void clearUi() {
        // Empties the adapter and closes both indicators at once, so during a refresh the spinner
        // stops before the new page arrives.
        bankAccountManagementAdapter.setNewData(null);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }


    @butterknife.OnClick(R.id.tv_bind_agent_account)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_bind_agent_account) {
            Intent intent=new Intent(mContext, BindPersonalBankCardActivity.class);
            startActivity(intent);
        }
    }
}
