/*
 * Shows the service-fee screen: a card for the unpaid order above a paged list of past payments,
 * both filled from one findGpsFeeList response. query(page) asks for 20 items per page. A
 * pull-to-refresh, or the "GpsFeeInfoREFRESH" event, clears the list and the card and reloads page
 * 0. Load-more moves to the next page unless the previous response's payList was marked last. The
 * latest response is kept in mFeeListResponse, which load-more checks and the pay button reads for
 * the unpaid order's id.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.dorbelia.tma.goods.bean.ref.requestbean.GpsFeeInfoRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindGpsFeeListResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.GpsFeeInfoAdapter;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * GPS 服务费
 */
public class GpsFeeInfoActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_pay_empty)
    LinearLayout ll_pay_empty;
    @BindView(R.id.ll_pay_content)
    LinearLayout ll_pay_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_pay_name)
    TextView tv_pay_name;
    @BindView(R.id.tv_fee_name)
    TextView tv_fee_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_vehicleNum)
    TextView tv_vehicleNum;


    /**
     * Holds the most recent successful response, stored even when its data is null; null until the
     * first query succeeds.
     */
    private FindGpsFeeListResponse mFeeListResponse;

    private GpsFeeInfoRequest gpsFeeInfoRequest = new GpsFeeInfoRequest();
    /**
     * Collects every page loaded since the last reset and is the same list the adapter was built
     * with.
     */
    private List<FindGpsFeeListResponse.Data.PayList.Content> mList;
    private GpsFeeInfoAdapter adapter;
    /**
     * Zero-based number of the last page requested; it is moved back by one when a later page
     * fails.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gps_fee_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("服务费");

        mList = new ArrayList<>();
        adapter = new GpsFeeInfoAdapter(mList);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        initListener();
        initCallBack();

        query(0);
    }

    private void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared before page 0 is requested; otherwise the fresh first page
                // would be appended after the stale items.
                mList.clear();
                clearUi();
                page = 0;
                query(0);
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no response yet there is no last flag to check, so the spinner is stopped
                // and no request is sent.
                if (mFeeListResponse == null) {
                    srl.finishLoadMore();
                    return;
                }
                // The page number is raised before the last flag is checked. Example: at page 2
                // with last true, page becomes 3 and is then reset to 0 with no request sent.
                // Since mFeeListResponse does not change, every later load-more repeats this until
                // a refresh.
                page++;
                if (mFeeListResponse.getData() != null) {
                    boolean last = mFeeListResponse.getData().getPayList().getLast();
                    if (last) {
                        page = 0;
                        srl.finishLoadMore();
                        CommonUtil.showSingleToast("已无更多数据!");
                    } else {
                        query(page);
                    }
                } else {
                    // When the response had no data, the next page is requested anyway.
                    query(page);
                }
            }
        });
    }

    private void initCallBack() {
        mRxManager.on("GpsFeeInfoREFRESH", new Action1<String>() {
            @Override
            public void call(String s) {
                mList.clear();
                clearUi();
                page = 0;
                query(0);
            }
        });
    }

    /**
     * The parameter hides the page field, so `page` inside the callbacks is the number that was
     * requested, not the field's current value.
     */
    private void query(int page) {
        gpsFeeInfoRequest.setSizePerPage(20);
        gpsFeeInfoRequest.setPage(page);
        ApiRef.getDefault().findGpsFeeList(CommonUtil.getRequestBody(gpsFeeInfoRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<FindGpsFeeListResponse>(mContext) {
                    @Override
                    protected void _onNext(FindGpsFeeListResponse findGpsFeeListResponse) {

                        mFeeListResponse = findGpsFeeListResponse;
                        // With null data the card, the list and the load-more state are left as
                        // they were; only the refresh and load-more animations are finished.
                        if (findGpsFeeListResponse.getData() != null) {
                            tv_vehicleNum.setText(findGpsFeeListResponse.getData().getVehicleNum());
                            if (findGpsFeeListResponse.getData().getUnPayOrderAppVo() != null) {
                                ll_pay_empty.setVisibility(View.GONE);
                                ll_pay_content.setVisibility(View.VISIBLE);

                                tv_time.setText(findGpsFeeListResponse.getData().getUnPayOrderAppVo().getCostMonth());
                                tv_pay_name.setText(findGpsFeeListResponse.getData().getUnPayOrderAppVo().getDistributionName());
                                tv_fee_name.setText(findGpsFeeListResponse.getData().getUnPayOrderAppVo().getCostName());
                                tv_money.setText(findGpsFeeListResponse.getData().getUnPayOrderAppVo().getCostAmount());
                            } else {
                                ll_pay_empty.setVisibility(View.VISIBLE);
                                ll_pay_content.setVisibility(View.GONE);
                            }

                            if (findGpsFeeListResponse.getData().getPayList() != null &&
                                    findGpsFeeListResponse.getData().getPayList().getContent() != null &&
                                    findGpsFeeListResponse.getData().getPayList().getContent().size() > 0) {

                                // Each page is appended to mList, and that accumulated list is
                                // handed back to the adapter, so the view shows every page so far.
                                mList.addAll(findGpsFeeListResponse.getData().getPayList().getContent());
                                adapter.setNewData(mList);
                                // Load-more stays on only while pages return items; an empty page
                                // turns it off.
                                srl.setEnableLoadMore(true);
                            } else {
                                srl.setEnableLoadMore(false);
                                // An empty first page shows the empty layout. An empty later page,
                                // even though last was not true, only shows a toast and a log
                                // line.
                                if (page == 0) {
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(R.layout.layout_empty, rv);
                                } else {
                                    CommonUtil.showSingleToast("已无更多数据!");
                                    Log.e("加载更多：", "last非true,但content无数据");
                                }
                            }
                        }

                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Any error empties the adapter and shows the invalid layout, even when
                        // earlier pages had loaded.
                        adapter.setNewData(null);
                        adapter.setEmptyView(R.layout.layout_invalid, rv);
                        // Example: a load-more for page 3 fails, so the field goes back to 2 and
                        // the next load-more asks for page 3 again.
                        if (page > 0) {
                            GpsFeeInfoActivity.this.page = page - 1;
                        }

                        srl.finishRefresh();
                        srl.finishLoadMore();

                    }
                });
    }

    @OnClick({R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Passes the unpaid order's feeOrderId from the latest response, with empty
                // strings for the last two arguments.
                MiniProgramUtil.openMiniProgram(mContext, "gpsFee", mFeeListResponse.getData().getUnPayOrderAppVo().getFeeOrderId(), "", "");
                break;
        }
    }

    /**
     * Puts "--" in every field, shows the empty-payment block, empties the adapter behind the
     * empty layout and stops both animations, so old values do not stay on screen during a reload.
     */
    private void clearUi() {
        tv_vehicleNum.setText("--");
        ll_pay_empty.setVisibility(View.VISIBLE);
        ll_pay_content.setVisibility(View.GONE);
        tv_time.setText("--");
        tv_pay_name.setText("--");
        tv_fee_name.setText("--");
        tv_money.setText("--");

        adapter.setEmptyView(R.layout.layout_empty, rv);
        adapter.setNewData(null);
        srl.finishRefresh();
        srl.finishLoadMore();
    }

}
