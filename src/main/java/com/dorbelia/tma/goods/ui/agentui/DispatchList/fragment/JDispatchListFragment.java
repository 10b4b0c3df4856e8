/*
 * Shows one status tab of the dispatch-order list, loaded page by page from dispatchList_J into
 * mList, which the adapter displays. Three triggers reset page to 0 and reload: pull-to-refresh,
 * the tab's own refresh event and a new filter from J_DDD_SELECT_DATA. Load-more increments page
 * instead. query builds each request from the current filter, the page counter and the tab's
 * status, and its callback either replaces or extends mList depending on page. Every row action
 * except the phone icon opens the detail screen with the row's deliveryId; the phone icon fetches
 * the driver's number and then opens the dialer.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belrovio.base.BaseFragment;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.GetDriverPhoneRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.GetDriverPhoneRespose;
import com.dorbelia.tma.goods.bean.ref.responsebean.JDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.JDispatchListResponse;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.activity.JDispatchListDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.DispatchList.adapter.JDispatchAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * One tab of the broker's dispatch orders (全部 / 运输中 / 已收货 / 待支付, the "status" argument
 * "", "1", "2", "3"): pages of 10, the filter of JDispatchSelectActivity (J_DDD_SELECT_DATA), and
 * the refresh event of its tab. The row's actions open the order's detail, where they are done;
 * the phone icon calls the driver.
 */
public class JDispatchListFragment extends BaseFragment {

    /**
     * Indexed by tab together with EVENTS, so both arrays must keep the same order and length; a
     * tab outside 0..3 fails when either array is read.
     */
    public static final String[] STATUS = {"", "1", "2", "3"};
    private static final String[] EVENTS = {"J_DDD_REFRESH_QUANBU", "J_DDD_REFRESH_YUNSHUZHONG", "J_DDD_REFRESH_YISHOUHUO", "J_DDD_REFRESH_DAIZHIFU"};
    /**
     * The number of rows requested per page, and also the load-more threshold: a page with fewer
     * rows than this ends paging.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private int tab;
    /**
     * Page counter sent as fromRow; 0 means the next response replaces the list instead of being
     * appended to it.
     */
    private int page = 0;
    private final List<JDisPatchContent> mList = new ArrayList<>();
    /**
     * The last filter received from J_DDD_SELECT_DATA; it stays in force for refreshes and
     * load-more until the next filter arrives.
     */
    private final Map<String, String> filter = new HashMap<>();
    private JDispatchAdapter mAdapter;

    public static JDispatchListFragment newInstance(int tab) {
        JDispatchListFragment fragment = new JDispatchListFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_j_dispatch_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // With no arguments the fragment falls back to tab 0, whose status is "".
        tab = getArguments() == null ? 0 : getArguments().getInt("tab");
        mAdapter = new JDispatchAdapter(mContext, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemChildClick(new JDispatchAdapter.ItemChildClick() {
            @Override
            public void callDriver(int position) {
                // The position indexes mList, which has to match what the adapter shows; query
                // follows every change to mList with notifyDataSetChanged.
                callDriverPhone(mList.get(position).getDeliveryId());
            }

            @Override
            public void queRenZhuangHuo(int position) {
                toDetail(position);
            }

            @Override
            public void querenqudan(int position) {
                toDetail(position);
            }

            @Override
            public void ceDanYuDiaoDu(int position) {
                toDetail(position);
            }

            @Override
            public void xiuGaiJiaGeItem(int position, String price) {
                toDetail(position);
            }

            @Override
            public void shangchuanhuidan(int position, String status) {
                toDetail(position);
            }

            @Override
            public void chaKanhuidan(int position) {
                toDetail(position);
            }

            @Override
            public void chakanyunfei(int position) {
                toDetail(position);
            }

            @Override
            public void queRenShouHuo(int position) {
                toDetail(position);
            }

            @Override
            public void YuanfaConfirm(int position) {
                toDetail(position);
            }
        });
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                query();
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                query();
            }
        });
        // Each tab listens only to its own refresh event, so posting J_DDD_REFRESH_QUANBU reloads
        // tab 0 but not the other tabs.
        mRxManager.on(EVENTS[tab], new Action1<Object>() {
            @Override
            public void call(Object o) {
                page = 0;
                query();
            }
        });
        mRxManager.on("J_DDD_SELECT_DATA", new Action1<HashMap<String, String>>() {
            @Override
            public void call(HashMap<String, String> map) {
                // The old filter is cleared first so that fields absent from the new map do not
                // linger from an earlier filter.
                filter.clear();
                filter.putAll(map);
                page = 0;
                query();
            }
        });
        page = 0;
        query();
    }

    private void toDetail(int position) {
        Intent intent = new Intent(mContext, JDispatchListDetailActivity.class);
        intent.putExtra("deliveryId", mList.get(position).getDeliveryId());
        startActivity(intent);
    }

    private void query() {
        Map<String, Object> body = new HashMap<>();
        // Null filter values are left out, so an unset field sends no key at all.
        for (Map.Entry<String, String> e : filter.entrySet()) {
            if (e.getValue() != null) {
                body.put(e.getKey(), e.getValue());
            }
        }
        // The paging keys and deliveryStatus are put after the filter, so they overwrite any
        // filter entry with the same name. For example, the second load-more after a refresh sends
        // fromRow 2 and toRow 10, plus the tab's status.
        body.put("fromRow", page);
        body.put("toRow", PAGE_SIZE);
        body.put("deliveryStatus", STATUS[tab]);
        ApiRef.getDefault().dispatchList_J(CommonUtil.getRequestBody(body))
                .compose(RxSchedulers.<JDispatchListResponse>io_main())
                .subscribe(new RxSubscriber<JDispatchListResponse>(mContext) {
                    @Override
                    protected void _onNext(JDispatchListResponse response) {
                        // Page 0 means a fresh load, so earlier rows are dropped; later pages are
                        // appended to the rows already shown.
                        if (page == 0) {
                            mList.clear();
                        }
                        List<JDisPatchContent> content = response.getData() == null ? null : response.getData().getContent();
                        if (content != null) {
                            mList.addAll(content);
                        }
                        // This runs even when the response has no content, so a refresh that
                        // returns nothing empties the visible list and shows the empty view.
                        mAdapter.notifyDataSetChanged();
                        llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        // Load-more stays enabled only after a full page: 10 rows enable it, while
                        // 7 rows or a missing content list disable it.
                        mSrl.setEnableLoadMore(content != null && content.size() >= PAGE_SIZE);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The counter is rolled back so the next load-more asks for the same page
                        // again; a failed refresh leaves page at 0.
                        if (page > 0) {
                            page--;
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    private void callDriverPhone(String deliveryId) {
        GetDriverPhoneRequest request = new GetDriverPhoneRequest();
        request.setDeliveryId(deliveryId);
        ApiRef.getDefault().getDriverPhone(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<GetDriverPhoneRespose>io_main())
                .subscribe(new RxSubscriber<GetDriverPhoneRespose>(mContext) {
                    @Override
                    protected void _onNext(GetDriverPhoneRespose bean) {
                        if (bean.getData() != null) {
                            // ACTION_DIAL only puts the number into the dialer, and the user still
                            // places the call. Nothing happens when the response has no number.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getData())));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is created only in initView, hence the null check.
        if (mAdapter != null) {
            mAdapter.onDestory();
        }
    }
}
