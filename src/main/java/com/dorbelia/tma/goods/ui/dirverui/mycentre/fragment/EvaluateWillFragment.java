/*
 * Shows a paged list of entries that can be evaluated, 20 per page, with pull-to-refresh and
 * load-more. Tapping a row's tv_evaluate child opens EvaluateBottomDialog with that row's three
 * ids. After a successful submission the dialog posts REFRESH_EVALUATE_WILL, which this fragment
 * handles like a refresh: it clears mList, notifies the adapter and reloads page 0. Responses are
 * appended to mList, and load-more stops once the page index reaches totalPages.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.dorbelia.tma.goods.bean.driver.responsebean.EvaluateWillResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.EvaluateWillAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class EvaluateWillFragment extends BaseFragment {
    private EvaluateWillAdapter mEvaluateAdapter;
    private EvaluateWillResponse mEvaluateWillResponse;
    private List<EvaluateWillResponse.DataBean.ContentBean> mList;
    /**
     * Zero-based index of the last page asked for; a failed load-more steps it back.
     */
    private int page = 0;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_evaluate_will;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        mList = new ArrayList<EvaluateWillResponse.DataBean.ContentBean>();
        mEvaluateAdapter = new EvaluateWillAdapter(mList);
        mRecyclerView.setAdapter(mEvaluateAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        initListener();
        initCallback();
        page = 0;
        query(page);
    }

    private void initCallback() {
        // Posted by EvaluateBottomDialog after a successful submission, so the list is rebuilt
        // from page 0.
        mRxManager.on("REFRESH_EVALUATE_WILL", new Action1<String>() {

            @Override
            public void call(String s) {
                page = 0;
                mList.clear();
                // The adapter is told at once so the cleared list shows as empty while the reload
                // runs, instead of still holding the old rows.
                mEvaluateAdapter.notifyDataSetChanged();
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
                mEvaluateAdapter.notifyDataSetChanged();
                query(page);
            }
        });

        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No response yet means no page count to check, so the gesture just ends.
                if (mEvaluateWillResponse == null) {
                    mSrl.finishLoadMore();
                    return;
                }
                page++;

                if (mEvaluateWillResponse.getData() != null) {
                    // With totalPages 2 and page 1 loaded, page becomes 2 and 2 <= 2 ends the
                    // gesture without a request.
                    if (mEvaluateWillResponse.getData().getTotalPages() <= page) {
                        mSrl.finishLoadMore();
                    } else {
                        query(page);
                    }
                } else {
                    query(page);
                }
            }
        });

        mEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_evaluate:
                        // The tapped row's ids are passed as strings; the dialog parses them with
                        // Integer.parseInt when it commits.
                        EvaluateBottomDialog evaluateBottomDialog = new EvaluateBottomDialog(mEvaluateAdapter.getData().get(position).getDeliveryId(),
                                mEvaluateAdapter.getData().get(position).getOwnerId(), mEvaluateAdapter.getData().get(position).getPublishId());
                        // The dialog is shown through this fragment's manager under the tag
                        // "complain".
                        evaluateBottomDialog.show(getFragmentManager(), "complain");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The parameter is not final here, so the error callback reads the field page instead of this
     * argument.
     */
    private void query(int page) {
        EvaluateListRequest listRequest = new EvaluateListRequest();
        listRequest.setPage(page);
        listRequest.setSizePerPage(20);
        listRequest.setCommentLevel("");

        ApiRef.getDefault().evaluateWill(CommonUtil.getRequestBody(listRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<EvaluateWillResponse>(mContext) {
                    @Override
                    protected void _onNext(EvaluateWillResponse evaluateWillResponse) {
                        // Kept so that load-more can read totalPages from the latest response.
                        mEvaluateWillResponse = evaluateWillResponse;
                        if (mEvaluateWillResponse.getData() != null) {
                            mList.addAll(mEvaluateWillResponse.getData().getContent());
                        }
                        mEvaluateAdapter.setNewData(mList);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        mSrl.setEnableLoadMore(true);

                        if (mEvaluateWillResponse.getData() != null) {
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
                        // Only load-more failures pass this check, since refresh and the bus event
                        // reset page to 0 before querying; the page is stepped back so the same
                        // page is asked for next time, and the rows already loaded stay in place.
                        if (EvaluateWillFragment.this.page > 0) {
                            EvaluateWillFragment.this.page--;
                            mSrl.finishLoadMore();
                            return;
                        }
                        // On a first-page failure the invalid layout replaces the list, and both
                        // refresh indicators are stopped so they do not keep spinning.
                        mEvaluateAdapter.setNewData(null);
                        mEvaluateAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }
}
