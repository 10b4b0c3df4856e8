/*
 * Shows a paged list of promotion records for one QR code id taken from the intent, with
 * pull-to-refresh, load-more and copy-to-clipboard on two values per row. initView wires the
 * adapter to mList, installs the listeners and requests page 0. query sends a 20-per-page request.
 * Its callbacks append to mList, toggle load-more, swap in the empty or invalid layout and stop
 * both refresh animations. The page field and mPromoteManageResponse are shared between the query
 * callbacks and the load-more listener, which uses the last response's isLast flag to decide
 * whether to request the next page.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.dorbelia.tma.goods.bean.ref.requestbean.MergePromoteDetailRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.PromoteManageResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.PromoteMangeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MergePromoteDetailActivity extends BaseActivity {
    /**
     * Backing list handed to the adapter; pages are appended and it is cleared only on a fresh
     * load, so click positions index straight into it.
     */
    private List<PromoteManageResponse.Data.Content> mList = new ArrayList<>();
    @butterknife.BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @butterknife.BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    private MergePromoteDetailRequest mergePromoteDetailRequest = new MergePromoteDetailRequest();
    private PromoteMangeAdapter promoteMangeAdapter = null;
    /**
     * Last successful response; it stays null until the first page arrives, and while it is null
     * load-more stops at once.
     */
    private PromoteManageResponse mPromoteManageResponse;
    private String qrcodeId;
    /**
     * Zero-based index of the latest requested page: the initial load and refresh use 0, and
     * load-more increments it before querying.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merge_promote_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("查看推广单");
        qrcodeId = getIntent().getStringExtra("qrcodeId");
        // The adapter must exist before initListener runs, because initListener attaches the
        // item-child click listener to it.
        promoteMangeAdapter = new PromoteMangeAdapter(mList, false);
        mRecyclerView.setAdapter(promoteMangeAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        // Same reset as the refresh listener: empty list, empty view, counter back to 0, then page
        // 0.
        mList.clear();
        clearUi();
        page = 0;
        query(page);
    }

    private void initListener() {
        // 设置刷新事件
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mList.clear();
                clearUi();
                page = 0;
                query(page);
            }
        });
        // 设置加载更多事件
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPromoteManageResponse == null) {
                    mSrl.finishLoadMore();
                    return;
                }
                // Incremented before the isLast check, and reset to 0 when the last page is
                // reached; e.g. with page 1 loaded and isLast true, page goes 1→2→0 and no request
                // is made.
                ++page;
                if (mPromoteManageResponse.getData() != null ){
                    if (mPromoteManageResponse.getData().isLast()) {
                        page = 0;
                        mSrl.finishLoadMore();
                        CommonUtil.showSingleToast("已无更多数据!");
                    }else {
                        query(page);
                    }
                }else {
                    // When the response has no data block, the next page is requested anyway.
                    query(page);
                }
            }
        });
        promoteMangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Either of two views copies each value: the number text or its icon copies
                // getPublishNum, and the link text or its icon copies getInitShareId.
                if (view.getId() == R.id.tv_resource_num || view.getId() == R.id.iv_copy_num){
                    copyContentToClipboard(mList.get(position).getPublishNum());
                }else if (view.getId() == R.id.tv_link_id || view.getId() == R.id.iv_copy_id){
                    copyContentToClipboard(mList.get(position).getInitShareId());
                }
            }
        });
    }


    /**
     * 查询推广单
     */
    private void query(final int page) {
        // The request object is reused, so every call overwrites id, size and page; the page
        // parameter shadows the field, which lets the callbacks compare the requested page with
        // the current one.
        mergePromoteDetailRequest.setQrcodeId(qrcodeId);
        mergePromoteDetailRequest.setSizePerPage(20);
        mergePromoteDetailRequest.setPage(page);
        ApiRef.getDefault().queryPublishShareList(CommonUtil.getRequestBody(mergePromoteDetailRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<PromoteManageResponse>(mContext) {
                    @Override
                    protected void _onNext(PromoteManageResponse promoteManageResponse) {
                        mPromoteManageResponse = promoteManageResponse;
                        // With a null data block only the spinners are stopped, below.
                        if (mPromoteManageResponse.getData() != null){
                            if (mPromoteManageResponse.getData().getContent() != null && mPromoteManageResponse.getData().getContent().size() > 0){
                                mList.addAll(mPromoteManageResponse.getData().getContent());
                                // setNewData receives mList itself, so the adapter shows the
                                // accumulated pages, e.g. 20 rows after page 0 and 40 after page
                                // 1.
                                promoteMangeAdapter.setNewData(mList);
                                mSrl.setEnableLoadMore(true);
                            }else{
                                // An empty page turns load-more off; only on page 0 does it
                                // replace the list with the empty layout, otherwise the rows
                                // already shown stay.
                                mSrl.setEnableLoadMore(false);
                                if (page == 0){
                                    promoteMangeAdapter.setNewData(null);
                                    promoteMangeAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                                }else {
                                    CommonUtil.showSingleToast("已无更多数据!");
                                    Log.e("加载更多：","last非true,但content无数据");
                                }

                            }
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed first page shows the invalid layout; a failed later page keeps
                        // the rows already shown and is requested again on the next load-more.
                        if (page == 0) {
                            promoteMangeAdapter.setNewData(null);
                            promoteMangeAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        } else if (MergePromoteDetailActivity.this.page == page) {
                            MergePromoteDetailActivity.this.page = page - 1;
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    private void clearUi() {
        // Used before the first query and on each refresh: shows the empty layout until data
        // arrives and stops any running refresh or load-more animation.
        promoteMangeAdapter.setNewData(null);
        promoteMangeAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }

    /**
     * 复制
     */
    public void copyContentToClipboard(String content) {
        // 得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // Set the clipboard's primary clip.
        cm.setPrimaryClip(mClipData);
        CommonUtil.showSingleToast("复制成功");
    }
}
