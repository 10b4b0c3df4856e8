package com.dorbelia.tma.goods.ui.dirverui.orderlist.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.belrovio.base.BaseFragment;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.DispatchListRequest2;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DispatchListResponse;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DispatchListDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter.OrderAdapter2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The driver's second tab (调度单): the dispatch orders (pro/business/delivery/search) by delivery
 * status, one tab each: 全部, 运输中 ("1", as MainActivity asks for the orders in transport),
 * 已收货, 待支付. Ten rows a page. Each tab reloads on its refresh event (REFRESH_ALL_ORDER,
 * REFRESH_YUNSHUZHONG_ORDER, REFRESH_YISHOUHUO_ORDER, REFRESH_DAIZHIFU_ORDER) when shown;
 * TO_YUNSHUZHONG shows 运输中. A row's actions open the order's detail, which carries out the
 * action of each status.
 */
public class OrderListFragment extends BaseFragment implements OrderAdapter2.ItemChildClick {
    private static final String[] TITLES = {"全部", "运输中", "已收货", "待支付"};
    private static final String[] STATUS = {"", "1", "2", "3"};
    private static final String[] EVENTS = {"REFRESH_ALL_ORDER", "REFRESH_YUNSHUZHONG_ORDER", "REFRESH_YISHOUHUO_ORDER", "REFRESH_DAIZHIFU_ORDER"};
    private static final int PAGE_SIZE = 10;

    /** The context the waybill location reports (NetFreightService) are sent with. */
    public static Context context;

    @BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private List<DDisPatchContent> mList = new ArrayList<>();
    private OrderAdapter2 mAdapter;
    private int tab = 0;
    private int fromRow = 0;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        context = mContext;
        mAdapter = new OrderAdapter2(mContext, mList);
        mAdapter.setItemChildClick(this);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        for (String title : TITLES) {
            mToolbarTab.addTab(mToolbarTab.newTab().setText(title));
        }
        mToolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                tab = t.getPosition();
                query(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
                query(0);
            }
        });
        mSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                query(fromRow + PAGE_SIZE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                query(0);
            }
        });
        for (int i = 0; i < EVENTS.length; i++) {
            final int index = i;
            mRxManager.on(EVENTS[i], new Action1<String>() {
                @Override
                public void call(String s) {
                    if (tab == index) {
                        query(0);
                    }
                }
            });
        }
        mRxManager.on("TO_YUNSHUZHONG", new Action1<String>() {
            @Override
            public void call(String s) {
                TabLayout.Tab t = mToolbarTab.getTabAt(1);
                if (t.isSelected()) {
                    query(0);
                } else {
                    t.select();
                }
            }
        });
        query(0);
    }

    private void query(final int row) {
        final int queryTab = tab;
        ApiRef.getDefault().dispatchList(CommonUtil.getRequestBody(new DispatchListRequest2(row, PAGE_SIZE, STATUS[queryTab])))
                .compose(RxSchedulers.<DispatchListResponse>io_main())
                .subscribe(new RxSubscriber<DispatchListResponse>(mContext, false) {
                    @Override
                    protected void _onNext(DispatchListResponse response) {
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        // An answer for a tab that is no longer shown is dropped.
                        if (queryTab != tab) {
                            return;
                        }
                        fromRow = row;
                        if (row == 0) {
                            mList.clear();
                            mSrl.resetNoMoreData();
                        }
                        List<DDisPatchContent> content = response.getData() == null ? null : response.getData().getContent();
                        if (content != null) {
                            mList.addAll(content);
                        }
                        if (content == null || content.size() < PAGE_SIZE) {
                            mSrl.finishLoadMoreWithNoMoreData();
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    private void openDetail(int pos) {
        Intent intent = new Intent(mContext, DispatchListDetailActivity.class);
        intent.putExtra("deliveryId", mList.get(pos).getDeliveryId());
        startActivity(intent);
    }

    @Override
    public void ceDan(int pos) {
        openDetail(pos);
    }

    @Override
    public void xinXiFei(int pos) {
        openDetail(pos);
    }

    @Override
    public void xinXiFeiCeXiao(int pos) {
        openDetail(pos);
    }

    @Override
    public void queRenZhuangHuo(int pos) {
        openDetail(pos);
    }

    @Override
    public void queRenShouHuo(int pos) {
        openDetail(pos);
    }

    @Override
    public void queRenLingQu(int pos) {
        openDetail(pos);
    }

    @Override
    public void querenqudan(int pos) {
        openDetail(pos);
    }

    @Override
    public void chakanyunfei(int pos) {
        openDetail(pos);
    }

    @Override
    public void shangchuanhuidan(int pos, String after) {
        openDetail(pos);
    }

    @Override
    public void chakanXiangQing(int pos) {
        openDetail(pos);
    }

    @Override
    public void chaKanhuidan(int pos) {
        openDetail(pos);
    }

    @Override
    public void xiuGaiXinXi(int pos) {
        openDetail(pos);
    }

    @Override
    public void tiDanJiaoYan(int pos) {
        openDetail(pos);
    }
}
