/*
 * Shows the driver's revoke records as a paged list with pull-to-refresh and load-more. The
 * fromRow field is the page index that the refresh listener and the network callbacks share:
 * refresh sets it to 0, load-more increments it, and a failed request steps it back. Each response
 * either replaces the list (first page with rows) or is appended to it. An empty first page
 * switches to an empty view and turns load-more off.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.RevokeListRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.OrderCancleListResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.RevokeListAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class RevokeActivity extends BaseActivity {
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.mSrl)
    SmartRefreshLayout mSrl;
    /**
     * Backing list handed to the adapter in initList; later changes go through the adapter's
     * setNewData and addData.
     */
    private List<OrderCancleListResponse.DataBean.ContentBean> mList;
    private RevokeListAdapter mAdapter;
    /**
     * Zero-based page number; getList and its callbacks read this field directly.
     */
    private int fromRow = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_revoke;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("撤单记录");
        initList();
        initListener();
        getList(fromRow);
    }

    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new RevokeListAdapter(mList);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Sends fromRow as the page and handles the reply on the main thread through io_main.
     */
    public void getList(int from) {
        RevokeListRequest request = new RevokeListRequest();
        request.setPage(fromRow);
        request.setDriverId("");
        ApiRef.getDefault().getRevokeList(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<OrderCancleListResponse>io_main())
                .subscribe(new RxSubscriber<OrderCancleListResponse>(mContext,false) {
                    @Override
                    protected void _onNext(OrderCancleListResponse body) {
                        // A first page with rows replaces everything, so a pull-to-refresh drops
                        // earlier pages; any later page, and also an empty first page, goes to
                        // addData.
                        if (fromRow == 0 && body.getData().getContent().size() != 0)//刷新
                            mAdapter.setNewData(body.getData().getContent());
                        else
                            mAdapter.addData(body.getData().getContent());
                        // Both spinners are stopped because the same callback serves refresh and
                        // load-more.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        // Empty first page: clear the adapter, show the empty layout and disable
                        // load-more until the next refresh turns it back on.
                        if (fromRow == 0 && body.getData().getContent().size() == 0) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                            mSrl.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Undoes the increment made in onLoadMore so the next load-more asks for
                        // the same page again; page 0 stays at 0.
                        if (fromRow > 0) {
                            fromRow--;
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    private void initListener() {
        mSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages are taken to hold 10 rows, so a count that is not a multiple of 10 means
                // the last page was short: 25 rows leaves 5 and stops, while 20 rows goes on to
                // load the next page.
                if (mAdapter.getData().size() % 10 != 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                fromRow++;
                getList(fromRow);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state and re-enables load-more, which the
                // empty-first-page branch may have switched off, before reloading page 0.
                refreshLayout.resetNoMoreData();
                mSrl.setEnableLoadMore(true);
                fromRow = 0;
                getList(fromRow);
            }
        });
    }
}
