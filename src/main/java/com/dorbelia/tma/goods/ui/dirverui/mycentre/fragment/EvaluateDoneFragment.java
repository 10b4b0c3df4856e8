/*
 * Shows a paged list of evaluations already made, 20 per page, in a RecyclerView inside a
 * pull-to-refresh layout. initView builds the adapter over mList, wires the listeners and loads
 * page 0. Refresh and the REFRESH_EVALUATE_DONE bus event clear the list and reload page 0, while
 * load-more asks for the next page until totalPages is reached. Each successful response is
 * appended to mList, so mList must be cleared before page 0 is asked for again.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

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
import com.dorbelia.tma.goods.bean.driver.requestbean.EvaluateListRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.EvaluateDoneResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.EvaluateDoneAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class EvaluateDoneFragment extends BaseFragment {
    private EvaluateDoneAdapter mEvaluateAdapter;
    private EvaluateDoneResponse mEvaluateDoneResponse;
    private List<EvaluateDoneResponse.DataBean.ContentBean> mList;
    /**
     * Zero-based index of the last page requested; load-more raises it before asking, and a failed
     * load-more lowers it again.
     */
    private int page = 0;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_evaluate_done;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        mList = new ArrayList<EvaluateDoneResponse.DataBean.ContentBean>();

        mEvaluateAdapter = new EvaluateDoneAdapter(mList);
        mRecyclerView.setAdapter(mEvaluateAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        initListener();
        initCallback();
        page = 0;
        query(page);
    }

    private void initCallback() {
        // Performs the same reset as a pull-to-refresh when another part of the app posts this
        // event on the bus.
        mRxManager.on("REFRESH_EVALUATE_DONE", new Action1<String>() {

            @Override
            public void call(String s) {
                page = 0;
                // Cleared first because _onNext appends to mList instead of replacing it.
                mList.clear();
                query(page);
            }
        });
    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                mList.clear();
                query(page);
            }
        });

        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any response arrives there is no page count to check against, so the
                // gesture just ends.
                if (mEvaluateDoneResponse == null) {
                    mSrl.finishLoadMore();
                    return;
                }
                page++;

                if (mEvaluateDoneResponse.getData() != null) {
                    // Pages are zero-based: with totalPages 3 and page 2 loaded, page becomes 3
                    // and 3 <= 3 ends the gesture without a request, and page stays at 3 until the
                    // next refresh.
                    if (mEvaluateDoneResponse.getData().getTotalPages() <= page) {
                        mSrl.finishLoadMore();
                    } else {
                        query(page);
                    }
                } else {
                    // Without data there is no page count to check, so the next page is requested
                    // anyway.
                    query(page);
                }
            }
        });
    }

    /**
     * The final parameter shadows the field so the error callback knows which page failed and can
     * step the field back from it.
     */
    private void query(final int page) {
        EvaluateListRequest listRequest = new EvaluateListRequest();
        listRequest.setPage(page);
        listRequest.setSizePerPage(20);
        listRequest.setCommentLevel("");

        ApiRef.getDefault().evaluateDone(CommonUtil.getRequestBody(listRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<EvaluateDoneResponse>(mContext) {
                    @Override
                    protected void _onNext(EvaluateDoneResponse evaluateDoneResponse) {
                        mEvaluateDoneResponse = evaluateDoneResponse;
                        if (mEvaluateDoneResponse.getData() != null) {
                            mList.addAll(mEvaluateDoneResponse.getData().getContent());
                        }
                        // The adapter is given the same mList each time, so it shows every page
                        // loaded so far.
                        mEvaluateAdapter.setNewData(mList);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        mSrl.setEnableLoadMore(true);

                        if (mEvaluateDoneResponse.getData() != null) {
                            // When the list holds no items, the empty layout replaces the
                            // list and load-more is disabled until the next successful response
                            // re-enables it.
                            if (mList.isEmpty()) {
                                mEvaluateAdapter.setNewData(null);
                                mEvaluateAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                                mSrl.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On a first-page failure the invalid layout replaces the list; a failed
                        // load-more keeps the rows and steps the page back. Both refresh
                        // indicators are stopped so they do not keep spinning.
                        if (page > 0) {
                            EvaluateDoneFragment.this.page = page - 1;
                        } else {
                            mEvaluateAdapter.setNewData(null);
                            mEvaluateAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

}
