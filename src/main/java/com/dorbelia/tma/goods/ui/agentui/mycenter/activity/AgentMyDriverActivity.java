/*
 * Lists the broker's drivers in pages of 20 through the presenter. The presenter calls back
 * completeSelectDriverForm with each page and updataDrivrtCallback after a switch. The fields page
 * and request are shared: query stores the page number before sending, and the callback reads it
 * to decide whether to replace or append. Pull-to-refresh, the search button and a finished switch
 * all restart at page 0, while load-more asks for page + 1. The search text is read fresh on every
 * query, so paging keeps the current filter.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.util.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentMyDriverListRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentMyDriverResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.AgentMyDriverAdapter;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AgentMyDriverContract;
import com.dorbelia.tma.goods.ui.agentui.mycenter.model.AgentMyDriverModel;
import com.dorbelia.tma.goods.ui.agentui.mycenter.presenter.AgentMyDriverPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的司机: the broker's drivers (searchable by name), each called or switched on / off.
 */
public class AgentMyDriverActivity extends BaseActivity<AgentMyDriverPresenter, AgentMyDriverModel> implements AgentMyDriverContract.View {

    /**
     * Page size; completeSelectDriverForm also uses it to decide whether another page may exist.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private final List<AgentMyDriverResponse.DataBean.ContentBean> mList = new ArrayList<>();
    private AgentMyDriverAdapter mAdapter;
    /**
     * One request object is reused for every call; query overwrites its page, size and name each
     * time, so no earlier value carries over.
     */
    private final AgentMyDriverListRequest request = new AgentMyDriverListRequest();
    /**
     * Zero-based number of the page last asked for. The response handler reads it, so it must be
     * set before the request is sent.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_my_driver;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setTitle("我的司机");
        mAdapter = new AgentMyDriverAdapter(mList, userType);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_phone) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // presses call, so no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mList.get(position).getPhone())));
                } else if (view.getId() == R.id.iv_switch) {
                    // The whole row goes to the presenter; on success updataDrivrtCallback reloads
                    // from page 0.
                    mPresenter.updatedriverStatus(mList.get(position));
                }
            }
        });
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                query(0);
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // This reads the field page, so successive load-mores ask for the next page each
                // time: 0, then 1, then 2.
                query(page + 1);
            }
        });
        query(0);
    }

    private void query(int page) {
        this.page = page;
        request.setPage(page);
        request.setSizePerPage(PAGE_SIZE);
        request.setDriverName(etSearch.getText().toString().trim());
        mPresenter.getSelectDriver(request);
    }

    @OnClick(R.id.tv_sousuo)
    public void onViewClicked(View view) {
        query(0);
    }

    @Override
    public void completeSelectDriverForm(AgentMyDriverResponse bean) {
        // Page 0 replaces the list, so a refresh or new search drops old rows; later pages append
        // to what is there.
        if (page == 0) {
            mList.clear();
        }
        // Missing data or missing content counts as an empty page: nothing is added and load-more
        // is turned off below.
        List<AgentMyDriverResponse.DataBean.ContentBean> content = bean.getData() == null ? null : bean.getData().getContent();
        if (content != null) {
            mList.addAll(content);
        }
        mAdapter.setNewData(mList);
        if (mList.isEmpty()) {
            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
        }
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
        // Load-more stays on only when a full page came back. For example, 20 rows enable it and
        // 13 or none disable it. A last page of exactly 20 still allows one more request, which
        // returns fewer rows and then turns it off.
        mSrl.setEnableLoadMore(content != null && content.size() >= PAGE_SIZE);
    }

    @Override
    public void updataDrivrtCallback(BaseResposeBean bean) {
        CommonUtil.showSingleToast("设置成功");
        // Reloads from page 0 so the switched driver shows the server's state; rows beyond the
        // first page are dropped until the user scrolls again.
        query(0);
    }
}
