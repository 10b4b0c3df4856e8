/*
 * Shows the live-channel list for real-name verification and starts verification for a chosen row.
 * The list is fetched again in onResume, so it reloads each time the screen is shown, and also on
 * pull-to-refresh. Both paths clear the rows and show the empty layout before the single query
 * runs. There is no paging: load-more only stops its spinner.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.dorbelia.tma.goods.bean.ref.requestbean.LiveChannelRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.LiveChannelRsponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.LiveChannelListAdapter;
import com.dorbelia.tma.goods.utils.LiveChannelUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelListActivity extends BaseActivity {
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSrl;


    /**
     * Rows from the last query; the adapter is given this same list, and it is cleared before each
     * reload so rows are not doubled.
     */
    private List<LiveChannelRsponse.DataBean.LiveChannelList> mList = new ArrayList<>();
    private LiveChannelListAdapter channelListAdapter = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_live_channel_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("实名认证");

        channelListAdapter = new LiveChannelListAdapter(mList);
        mRecyclerView.setAdapter(channelListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mList.clear();
                // The empty layout and stopped spinners stay on screen while the request is in
                // flight.
                clearUi();
                query();
            }
        });


        // 加载更多逻辑
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The whole list comes in one response, so load-more just ends the gesture.
                mSrl.finishLoadMore();
            }
        });

        channelListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_renzheng:
                        // The verify button hands the row's channel code, live code and company id
                        // to LiveChannelUtil.liveDirectChoice.
                        LiveChannelUtil.getInstance(mContext).liveDirectChoice(
                                mList.get(position).getChannelCode(),
                                mList.get(position).getLiveCode(),
                                mList.get(position).getSysCompanyId());
                        break;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        mList.clear();
        clearUi();
        query();

    }

    private void query() {
        // Requests channels with an empty string in the request; a missing data block, a null list
        // or an empty list all show the empty layout.
        ApiRef.getDefault().getLiveChannel(CommonUtil.getRequestBody(new LiveChannelRequest("")))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<LiveChannelRsponse>(mContext, true) {
                    @Override
                    protected void _onNext(LiveChannelRsponse liveChannelRsponse) {
                        if (liveChannelRsponse.getData() != null) {
                            if (liveChannelRsponse.getData().getLiveChannelList() != null) {
                                if (liveChannelRsponse.getData().getLiveChannelList().size() > 0) {
                                    mList.addAll(liveChannelRsponse.getData().getLiveChannelList());
                                    channelListAdapter.setNewData(mList);
                                } else {

                                    channelListAdapter.setNewData(null);
                                    channelListAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                                }
                            } else {

                                channelListAdapter.setNewData(null);
                                channelListAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                            }
                        } else {

                            channelListAdapter.setNewData(null);
                            channelListAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                        }


                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();


                    }

                    @Override
                    protected void _onError(String message) {


                        // Errors show the invalid layout instead of the empty one.
                        channelListAdapter.setNewData(null);
                        channelListAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });


    }

    /**
     * Resets the adapter to no rows with the empty layout and stops both spinners.
     */
    private void clearUi() {

        channelListAdapter.setNewData(null);
        channelListAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }
}
