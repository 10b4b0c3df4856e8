/*
 * Lists directed point-card statistics for the stored oil user. initView reads the user id from
 * SPUtils, binds the adapter to an empty list and fetches once, and each pull-to-refresh repeats
 * the same fetch. Each response replaces the whole list, since there is no paging, and an empty
 * result switches the list to an empty view.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.OilRxSubscriber;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.driver.requestbean.StatisticalRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.StatisticalResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.DingPointAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class DingPointActivity extends BaseActivity {
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.mSrl)
    SmartRefreshLayout mSrl;
    /**
     * Overwritten in initView by the stored value, which falls back to an empty string when no id
     * was saved.
     */
    private String oilUserId="0";
    private List<StatisticalResponse.DataBean> mList;
    private DingPointAdapter mAdapter=null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_ding_point;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("定向点卡明细");
        oilUserId = (String) SPUtils.get("OIL_USER_ID","");
        mList=new ArrayList<>();
        mAdapter=new DingPointAdapter(mList);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        getDingDetail();
    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDingDetail();
            }
        });
    }

    //获取信息
    public void getDingDetail() {
        // Without a stored user id there is nothing to query. The refresh indicator is ended with
        // no-more-data and no request is sent.
        if("".equals(oilUserId)) {
            mSrl.finishRefreshWithNoMoreData();
            return;
        }
        StatisticalRequest statisticalRequest=new StatisticalRequest(oilUserId);
        OilApi.getDefault().statistical(CommonUtil.getRequestBody(statisticalRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new OilRxSubscriber<StatisticalResponse>(mContext) {
                    @Override
                    protected void _onNext(StatisticalResponse statisticalResponse) {
                        // Both finish calls end the spinner and mark the list complete, because
                        // the endpoint returns everything at once. An empty list clears the data,
                        // shows the empty layout inside mRv and turns off load-more.
                        mAdapter.setNewData(statisticalResponse.getData());
                        mSrl.finishRefresh();
                        mSrl.finishRefreshWithNoMoreData();
                        if (statisticalResponse.getData().size() == 0) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                            mSrl.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On error the previous data stays on screen and only the refresh state is
                        // ended.
                        mSrl.finishRefresh();
                        mSrl.finishRefreshWithNoMoreData();
                    }
                });
    }

}
