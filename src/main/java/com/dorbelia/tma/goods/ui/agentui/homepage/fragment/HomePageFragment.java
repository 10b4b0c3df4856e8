/*
 * Builds the broker's home page from five requests that refresh starts together: transports
 * waiting for dispatch, dispatch orders of all statuses, dispatch orders in transit, dispatch
 * orders to pay, and the income summary. Each request updates its own part of the page when it
 * returns, in any order. The two lists keep only their first LATEST rows, while the counters show
 * the size of the whole response. refresh runs at start, on pull-to-refresh and on
 * REFRESH_HOME_PAGE, and only the transport request ends the pull-to-refresh animation.
 */
package com.dorbelia.tma.goods.ui.agentui.homepage.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.base.BaseFragment;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportListRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportListResponse;
import com.dorbelia.tma.goods.bean.driver.requestbean.IncomeSummaryRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentBankIncomeSummaryResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.JDispatchListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.activity.JDispatchListActivity;
import com.dorbelia.tma.goods.ui.agentui.homepage.activity.CardholderRevenueStatisticsActivity;
import com.dorbelia.tma.goods.ui.agentui.homepage.adapter.HomePageDispatchAdapter;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.adapter.TransportAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * 首页 of the broker: the numbers of transport orders to dispatch and of dispatch orders in
 * transit and to pay, the default card holder's quarterly and annual income, and the latest
 * transport orders to dispatch and dispatch orders. Views are bound by
 * HomePageFragment_ViewBinding.
 */
public class HomePageFragment extends BaseFragment {

    /**
     * Number of rows shown in each of the two lists on the home page.
     */
    private static final int LATEST = 3;
    /**
     * Number of rows asked for in each request whose size is used as a count. Each counter is the
     * row count of a single response to that request, and further rows are not fetched.
     */
    private static final int COUNT_PAGE = 100;

    SmartRefreshLayout srl_homePage;
    RecyclerView lrv_yunshudan;
    RecyclerView lrv_diaodudan;
    TextView tv_daidiaodu;
    TextView tv_yunshuzhong;
    TextView tv_daizhifu;
    View ll_title_daidiaodu;
    View ll_title_diaodudan;
    View ll_more_yunshu;
    View ll_more_diaodu;
    LinearLayout llEmpty;
    TextView mTvTipsContent;
    RelativeLayout mRlStateTips;
    TextView mTvPayeeName;
    TextView mTvQuarterlyIncomeTips;
    TextView mTvQuarterlyIncome;
    TextView mTvAnnualIncomeTips;
    TextView mTvAnnualIncome;
    TextView mTvViewMore;
    LinearLayout mLinearRevenueStatistics;

    /**
     * Both lists are given to their adapters and are changed only in place, by clear and addAll,
     * each time followed by notifyDataSetChanged.
     */
    private final List<JYunShuDanContent> mTransports = new ArrayList<>();
    private final List<JDisPatchContent> mDispatches = new ArrayList<>();
    private TransportAdapter mTransportAdapter;
    private HomePageDispatchAdapter mDispatchAdapter;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_home_page_agent;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        mTransportAdapter = new TransportAdapter(mContext, mTransports);
        // Every action of a transport row opens the transport detail; none of them is handled on
        // this page.
        mTransportAdapter.setDiaoDuClick(new TransportAdapter.DiaoDuClick() {
            @Override
            public void click(int position) {
                toTransport(position);
            }

            @Override
            public void checkClick(int position) {
                toTransport(position);
            }

            @Override
            public void xinXiFeiCeXiao(int position) {
                toTransport(position);
            }

            @Override
            public void erWeiMa(int position) {
                toTransport(position);
            }

            @Override
            public void erWerMaSee(int position) {
                toTransport(position);
            }
        });
        lrv_yunshudan.setLayoutManager(new LinearLayoutManager(mContext));
        lrv_yunshudan.setAdapter(mTransportAdapter);
        mDispatchAdapter = new HomePageDispatchAdapter(mContext, mDispatches);
        lrv_diaodudan.setLayoutManager(new LinearLayoutManager(mContext));
        lrv_diaodudan.setAdapter(mDispatchAdapter);
        srl_homePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        mRxManager.on("REFRESH_HOME_PAGE", new Action1<Object>() {
            @Override
            public void call(Object o) {
                refresh();
            }
        });
        // The tips banner starts hidden; iv_tips_close also hides it, and nothing in this class
        // makes it visible.
        mRlStateTips.setVisibility(View.GONE);
        refresh();
    }

    private void toTransport(int position) {
        Intent intent = new Intent(mContext, TransportDetailActivity.class);
        intent.putExtra("from", 1);
        // The position indexes mTransports, the trimmed list the adapter shows, not the full
        // response.
        intent.putExtra("transId", mTransports.get(position).getTransId());
        startActivity(intent);
    }

    private void refresh() {
        TransportListRequest request = new TransportListRequest();
        request.setPage(0);
        request.setSizePerPage(COUNT_PAGE);
        // Only the first page of up to COUNT_PAGE rows is fetched, both for the list and for the
        // count.
        request.setToBeDispatch("1");
        ApiRef.getDefault().allTransport(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<TransportListResponse>io_main())
                .subscribe(new RxSubscriber<TransportListResponse>(mContext, false) {
                    @Override
                    protected void _onNext(TransportListResponse body) {
                        List<JYunShuDanContent> content = body.getData() == null ? null : body.getData().getContent();
                        mTransports.clear();
                        if (content != null) {
                            // With 5 rows returned, the list keeps rows 0 to 2 and tv_daidiaodu
                            // shows "5"; with 2 rows, both show 2. addAll copies the subList's
                            // elements, so the response list itself is not kept.
                            mTransports.addAll(content.subList(0, Math.min(LATEST, content.size())));
                        }
                        tv_daidiaodu.setText(String.valueOf(content == null ? 0 : content.size()));
                        mTransportAdapter.notifyDataSetChanged();
                        // The section title is hidden when there is nothing to list.
                        ll_title_daidiaodu.setVisibility(mTransports.isEmpty() ? View.GONE : View.VISIBLE);
                        // Called from both list callbacks because either may return last; the
                        // empty view appears only when both lists are empty.
                        showEmpty();
                        // Only this request ends the refresh animation; the other four requests do
                        // not touch srl_homePage.
                        srl_homePage.finishRefresh();
                    }

                    @Override
                    protected void _onError(String message) {
                        srl_homePage.finishRefresh();
                    }
                });
        // Status "" fetches dispatch orders of all statuses and is used only for the latest rows;
        // "1" and "3" below are used only for their counts.
        dispatches("", new Action1<List<JDisPatchContent>>() {
            @Override
            public void call(List<JDisPatchContent> list) {
                mDispatches.clear();
                mDispatches.addAll(list.subList(0, Math.min(LATEST, list.size())));
                mDispatchAdapter.notifyDataSetChanged();
                ll_title_diaodudan.setVisibility(mDispatches.isEmpty() ? View.GONE : View.VISIBLE);
                showEmpty();
            }
        });
        dispatches("1", new Action1<List<JDisPatchContent>>() {
            @Override
            public void call(List<JDisPatchContent> list) {
                tv_yunshuzhong.setText(String.valueOf(list.size()));
            }
        });
        dispatches("3", new Action1<List<JDisPatchContent>>() {
            @Override
            public void call(List<JDisPatchContent> list) {
                tv_daizhifu.setText(String.valueOf(list.size()));
            }
        });
        IncomeSummaryRequest income = new IncomeSummaryRequest();
        // Only the first entry of the returned list is shown; an empty or missing list, or an
        // error, hides the whole income panel.
        income.setShowDefault(true);
        ApiRef.getDefault().incomeSummary(CommonUtil.getRequestBody(income))
                .compose(RxSchedulers.<AgentBankIncomeSummaryResponse>io_main())
                .subscribe(new RxSubscriber<AgentBankIncomeSummaryResponse>(mContext, false) {
                    @Override
                    protected void _onNext(AgentBankIncomeSummaryResponse body) {
                        if (body.getData() == null || body.getData().isEmpty()) {
                            mLinearRevenueStatistics.setVisibility(View.GONE);
                            return;
                        }
                        AgentBankIncomeSummaryResponse.DataBean bean = body.getData().get(0);
                        mLinearRevenueStatistics.setVisibility(View.VISIBLE);
                        mTvPayeeName.setText(bean.getBankOwner());
                        mTvQuarterlyIncome.setText(bean.getQuarterAmount());
                        mTvAnnualIncome.setText(bean.getYearAmount());
                        // Each warning tip follows its own flag, so one period can show a warning
                        // while the other does not.
                        mTvQuarterlyIncomeTips.setVisibility(bean.isIfQuarterWarning() ? View.VISIBLE : View.GONE);
                        mTvAnnualIncomeTips.setVisibility(bean.isIfYearWarning() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    protected void _onError(String message) {
                        mLinearRevenueStatistics.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The dispatch orders of one status ("" all, "1" in transit, "3" to pay), first page.
     */
    private void dispatches(String status, final Action1<List<JDisPatchContent>> done) {
        Map<String, Object> body = new HashMap<>();
        body.put("fromRow", 0);
        body.put("toRow", COUNT_PAGE);
        body.put("deliveryStatus", status);
        Observable<JDispatchListResponse> call = ApiRef.getDefault().dispatchList_J(CommonUtil.getRequestBody(body));
        call.compose(RxSchedulers.<JDispatchListResponse>io_main())
                .subscribe(new RxSubscriber<JDispatchListResponse>(mContext, false) {
                    @Override
                    protected void _onNext(JDispatchListResponse response) {
                        List<JDisPatchContent> content = response.getData() == null ? null : response.getData().getContent();
                        // A missing content list is passed on as an empty list, so every callback
                        // can call size and subList without a null check.
                        done.call(content == null ? new ArrayList<JDisPatchContent>() : content);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void showEmpty() {
        llEmpty.setVisibility(mTransports.isEmpty() && mDispatches.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        // Ids not listed here are ignored. The tab numbers passed to JDispatchListActivity, 1 and
        // 3, are the same numbers as the status codes counted into tv_yunshuzhong and tv_daizhifu;
        // 0 opens the full list.
        switch (view.getId()) {
            case R.id.ll_daidiaodu:
            case R.id.ll_more_yunshu:
                // the main screen switches to the transport tab, whose to-dispatch list reloads
                RxBus.getInstance().post("CLICK_HOME_PAGE_DAIDIAODU", "");
                break;
            case R.id.ll_yunshuzhong:
                startActivity(new Intent(mContext, JDispatchListActivity.class).putExtra("tab", 1));
                break;
            case R.id.daizhifu:
                startActivity(new Intent(mContext, JDispatchListActivity.class).putExtra("tab", 3));
                break;
            case R.id.ll_more_diaodu:
                startActivity(new Intent(mContext, JDispatchListActivity.class).putExtra("tab", 0));
                break;
            case R.id.tv_view_more:
                startActivity(new Intent(mContext, CardholderRevenueStatisticsActivity.class));
                break;
            case R.id.iv_tips_close:
                mRlStateTips.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both adapters are created in initView, so either one is null if initView never ran.
        if (mTransportAdapter != null) {
            mTransportAdapter.onDestory();
        }
        if (mDispatchAdapter != null) {
            mDispatchAdapter.onDestory();
        }
    }
}
