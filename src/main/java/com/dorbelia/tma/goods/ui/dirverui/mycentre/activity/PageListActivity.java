package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrovio.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbelia.tma.goods.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list in pages of 10 that is pulled to refresh and loads the next page at its end (AutoGrabillActivity,
 * FlyOrderListActivity): an empty list shows layout_empty, a failed first page layout_invalid.
 */
public abstract class PageListActivity<T> extends BaseActivity {

    protected int page = 0;
    protected final List<T> mList = new ArrayList<>();
    private RecyclerView mListView;
    private SmartRefreshLayout mRefresh;
    private BaseQuickAdapter<T, ?> mListAdapter;
    // no more pages after the last one received (or before any)
    private boolean mLastPage = true;

    @Override
    public void initPresenter() {

    }

    /**
     * Loads the list again from its first page.
     */
    protected abstract void reload();

    /**
     * Asks for the page "page"; its answer goes to showPage or showPageError.
     */
    protected abstract void query();

    protected void initList(RecyclerView rv, final SmartRefreshLayout srl, BaseQuickAdapter<T, ?> adapter) {
        mListView = rv;
        mRefresh = srl;
        mListAdapter = adapter;
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srl.resetNoMoreData();
                reload();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mLastPage) {
                    srl.finishLoadMoreWithNoMoreData();
                    return;
                }
                page++;
                query();
            }
        });
    }

    protected void showPage(List<T> content, boolean last) {
        mLastPage = last;
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        if (content != null) {
            mList.addAll(content);
        }
        mListAdapter.setNewData(mList);
        if (mList.isEmpty()) {
            mListAdapter.setNewData(null);
            mListAdapter.setEmptyView(R.layout.layout_empty, mListView);
        }
    }

    protected void showPageError() {
        if (page > 0) {
            page--;
        }
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        if (mList.isEmpty()) {
            mListAdapter.setNewData(null);
            mListAdapter.setEmptyView(R.layout.layout_invalid, mListView);
        }
    }
}
