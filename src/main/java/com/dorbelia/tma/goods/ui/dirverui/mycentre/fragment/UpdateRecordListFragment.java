/*
 * Shows the update records for one cardType as a paged list with pull-to-refresh, load-more and a
 * cancel button on each row. initView reads cardType, builds the adapter, wires the refresh
 * layout, loads page 0 and subscribes to a reload event. Every load goes through getList, which
 * appends the response to the shared mList and sets the empty, invalid and no-more-data states.
 * The page field and mLastResponse carry state between calls: onLoadMore advances page only while
 * the last response did not mark the end, and a failed load rolls page back. Cancelling a row
 * reloads the list from the first page.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.view.PromptCommDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.CancelAuditDriverRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.QueryDriverPageRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryDriverPageResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.UpdateRecordListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class UpdateRecordListFragment extends BaseFragment {

    /**
     * Index of the page last requested. It starts at 0 and goes back to 0 on refresh, on the
     * reload event and when load-more finds the end.
     */
    private int page = 0;
    /**
     * Backing list handed to the adapter. Each page is appended to it, so it must be cleared
     * before page 0 is loaded again or rows would repeat.
     */
    private List<QueryDriverPageResponse.DataBean.ContentBean> mList;
    private UpdateRecordListAdapter mAdapter;
    /**
     * Latest successful page response, whose last flag onLoadMore reads. It stays null until the
     * first page arrives, and until then load-more just finishes without sending a request.
     */
    private QueryDriverPageResponse mLastResponse;
    RecyclerView mRv;
    SmartRefreshLayout srl;
    private int cardType;

    /**
     * cardType is sent with every list query and every cancel request for this fragment. It is
     * also kept in the arguments, so a fragment the system makes again has it.
     */
    public UpdateRecordListFragment(int cardType) {
        this.cardType = cardType;
        Bundle args = new Bundle();
        args.putInt("cardType", cardType);
        setArguments(args);
    }

    /**
     * Leaves cardType at 0 until initView reads it back from the arguments.
     */
    public UpdateRecordListFragment() {
    }

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_update_record_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The argument value wins over the field, so a recreated fragment queries the same
        // cardType.
        if (getArguments() != null) {
            cardType = getArguments().getInt("cardType");
        }
        // initList must run first because it creates mList, which the clear below would otherwise
        // hit as null.
        initList();
        initListener();
        mList.clear();
        page = 0;
        getList(0);
        initCallback();
    }

    private void initCallback() {
        // Each post of this event reloads from page 0. Rows are cleared first so the new page is
        // not appended to stale ones.
        mRxManager.on("VEHICLE_DATE_CALLBACK", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                page = 0;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getList(page);
            }
        });
    }

    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new UpdateRecordListAdapter(mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_revocation:
                        // The cancel request is sent only when the dialog's confirm button is
                        // pressed. The row id is read from the adapter's current data at this
                        // position and parsed as an integer.
                        new PromptCommDialog().getCommDialog(mContext, "提示", "是否确认撤销?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                undoToApplyFor(Integer.parseInt(mAdapter.getData().get(position).getId()));
                            }
                        });
                        break;
                }
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        srl.setEnableFooterFollowWhenNoMoreData(true);
    }


    public void getList(int page) {
        // Requests one page for this cardType. The response is appended to mList, so a caller that
        // wants a fresh list clears it first, as refresh and the reload event do.
        ApiRef.getDefault().queryDriverPage(CommonUtil.getRequestBody(new QueryDriverPageRequest(10, page, cardType + ""))).
                compose(RxSchedulers.io_main()).
                subscribe(new RxSubscriber<QueryDriverPageResponse>(mContext, true) {
                    @Override
                    protected void _onNext(QueryDriverPageResponse response) {
                        if (response.getData() != null) {
                            mList.addAll(response.getData().getContent());
                        }
                        // Stored even when data is null, so a later load-more still asks for the
                        // next page instead of stopping.
                        mLastResponse = response;
                        if (response.getData() != null) {
                            mAdapter.setNewData(mList);
                            mAdapter.setCardType(cardType);
                        }
                        srl.finishRefresh();
                        srl.finishLoadMore();
                        // Load-more is turned back on after every successful response, and only
                        // the empty-list branch below switches it off again.
                        srl.setEnableLoadMore(true);

                        if (response.getData() != null) {
                            // An empty list shows the empty layout and turns load-more off. Null
                            // data skips this and leaves load-more on.
                            if (mList.isEmpty()) {
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                                srl.setEnableLoadMore(false);
                            }
                        }

                        // A last flag of true shows the no-more-data footer, while null or false
                        // leaves further loading possible.
                        if (response.getData() != null && Boolean.TRUE.equals(response.getData().getLast())) {
                            srl.finishRefreshWithNoMoreData();
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed first page shows the invalid layout; a failed later page keeps
                        // the rows already loaded and is requested again on the next load-more.
                        if (page == 0) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_invalid, mRv);
                        }
                        // Here page is the failed request's index, which shadows the field. The
                        // equality check keeps a rollback from undoing a reset: if a refresh set
                        // the field to 0 while this load was in flight, it is left alone. Example:
                        // page 3 fails, the field becomes 2, and the next load-more increments it
                        // back to 3.
                        if (page > 0 && UpdateRecordListFragment.this.page == page) {
                            UpdateRecordListFragment.this.page = page - 1;
                        }
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }
                });
    }


    private void initListener() {

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by an earlier last page, so load-more works
                // again after a refresh.
                srl.resetNoMoreData();
                mList.clear();
                mAdapter.notifyDataSetChanged();
                page = 0;
                getList(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mLastResponse == null) {
                    srl.finishLoadMore();
                    return;
                }
                // page is advanced before the end check. Example: after page 0 came back with last
                // false, this asks for page 1. When last is true, page goes back to 0 and no
                // request is sent. A missing data object or a null last flag counts as more to
                // load.
                page++;
                if (mLastResponse.getData() != null) {
                    if (mLastResponse.getData().getLast() != null) {
                        if (mLastResponse.getData().getLast()) {
                            page = 0;
                            srl.finishLoadMore();
                        } else {
                            getList(page);
                        }
                    } else {
                        getList(page);
                    }
                } else {
                    getList(page);
                }
            }
        });
    }

    public void undoToApplyFor(int vehicleAuditId) {
        ApiRef.getDefault().cancelAuditDriver(CommonUtil.getRequestBody
                (new CancelAuditDriverRequest(vehicleAuditId,
                        cardType))).
                compose(RxSchedulers.io_main()).
                subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        // On success the list is emptied and page 0 is requested. A failure is
                        // ignored and leaves the list as it was.
                        CommonUtil.showSingleToast("撤销成功!");
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        getList(0);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }
}
