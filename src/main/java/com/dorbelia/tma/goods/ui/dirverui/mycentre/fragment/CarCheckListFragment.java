/*
 * Shows a paged list of annual inspection applications with pull-to-refresh, load-more and a
 * cancel button on each row. The field page and mList hold the paging state: refresh, the
 * VEHICLE_DATE_CALLBACK event and a successful cancel each clear the rows and fetch from page 0,
 * while load-more increments page and appends. mLastResponse keeps the latest reply so load-more
 * can stop on the last page or before any reply has arrived. Each fetch asks for 10 rows.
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
import com.dorbelia.tma.goods.bean.ref.requestbean.CarsCheckRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.VehicleUndoYearDateRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CarsCheckResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.CarAnnualReviewAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CarCheckListFragment extends BaseFragment {


    RecyclerView mRv;
    SmartRefreshLayout srl;
    /**
     * One list instance shared with the adapter; each reload clears it in place and appends, so
     * the adapter keeps seeing the same object.
     */
    private List<CarsCheckResponse.DataBean.ContentBean> mList;
    private int page = 0;
    private CarAnnualReviewAdapter mAdapter;
    private CarsCheckResponse mLastResponse;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_car_check_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // initList must run first, since it creates mList and the adapter that the later steps
        // use.
        initList();
        initListener();
        mList.clear();
        page = 0;
        getList(0);
        initCallback();
    }

    private void initCallback() {
        // Fires after CarCheckFragment submits an application, so the new entry appears without a
        // manual refresh.
        mRxManager.on("VEHICLE_DATE_CALLBACK", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                page = 0;
                mList.clear();
                // Notifying before the reply arrives empties the screen at once instead of leaving
                // stale rows visible.
                mAdapter.notifyDataSetChanged();
                getList(page);
            }
        });
    }

    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new CarAnnualReviewAdapter(mList);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_revocation) {
                    new PromptCommDialog().getCommDialog(mContext, "提示", "是否确认撤销?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // parseInt throws NumberFormatException if the audit id is not a
                            // decimal integer; position is the row whose button opened the dialog.
                            undoToApplyFor(Integer.parseInt(mAdapter.getData().get(position).getVehicleAuditId()));
                        }
                    });
                }
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        // Keeps the footer right under the last row once no more data is flagged.
        srl.setEnableFooterFollowWhenNoMoreData(true);
    }

    /**
     * The parameter shadows the field, so the callbacks below see the page this request asked for,
     * not later changes to the field.
     */
    public void getList(int page) {
        // Page size is fixed at 10, and page numbers start at 0.
        ApiRef.getDefault().vehicleAudit(CommonUtil.getRequestBody(new CarsCheckRequest(10,page))).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CarsCheckResponse>(mContext,true) {
                    @Override
                    protected void _onNext(CarsCheckResponse carsCheckResponse) {
                        mLastResponse=carsCheckResponse;
                        if (carsCheckResponse.getData() != null) {
                            // Appends to the rows already held; callers clear mList first when
                            // restarting from page 0.
                            mList.addAll(carsCheckResponse.getData().getContent());
                            mAdapter.setNewData(mList);
                        }
                        srl.finishRefresh();
                        srl.finishLoadMore();
                        // Re-enabled on every reply, so the empty check below has to run after it
                        // to turn load-more back off.
                        srl.setEnableLoadMore(true);
                        // An empty list clears the adapter, shows the empty layout and turns
                        // load-more off.
                        if (carsCheckResponse.getData() != null && mList.isEmpty()) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                            srl.setEnableLoadMore(false);
                        }

                        // This also marks no more data, which onRefresh clears again with
                        // resetNoMoreData.
                        if (carsCheckResponse.getData() != null && carsCheckResponse.getData().isLast()) {
                            srl.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On a first-page failure the invalid layout replaces the list; a failed
                        // load-more keeps the rows and steps the page back.
                        if (page > 0) {
                            // Example: a failed request for page 3 sets the field back to 2, so
                            // the next load-more asks for page 3 again.
                            CarCheckListFragment.this.page = page - 1;
                        }
                        if (mList.isEmpty()) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_invalid, mRv);
                        }
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }
                });
    }

    private void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reply has arrived yet, so there is nothing to page from and the load-more
                // spinner is simply closed.
                if(mLastResponse==null){
                    srl.finishLoadMore();
                }else {
                    page++;
                    if (mLastResponse.getData() != null) {
                        //如果是最后一页则不再请求
                        if (mLastResponse.getData().isLast()) {
                            // On the last page the counter is reset to 0 and no request is sent.
                            page = 0;
                            srl.finishLoadMore();
                        } else {
                            getList(page);
                        }
                    } else {
                        // A reply without data carries no last-page flag, so the next page is
                        // requested anyway.
                        getList(page);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears a no-more-data mark left by the last page so load-more can run again
                // after the refresh.
                srl.resetNoMoreData();
                mList.clear();
                mAdapter.notifyDataSetChanged();
                page = 0;
                getList(page);
            }
        });
    }
    public void undoToApplyFor(int vehicleAuditId) {
        ApiRef.getDefault().cancellationvehicleAuditAudit(CommonUtil.getRequestBody(new VehicleUndoYearDateRequest(vehicleAuditId))).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                // Reloads from page 0 so the list shows the state after the cancellation.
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
