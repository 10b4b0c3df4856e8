/*
 * Lists the credit records of one oil user in a single pull-to-refresh list with no paging.
 * initView reads the user id from shared preferences, wires the adapter and the refresh gesture,
 * then runs query once, and every pull-down reruns the same query. Each answer or failure replaces
 * the whole list: an empty layout shows when there are no rows, and an invalid layout shows when
 * the request fails.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.OilRxSubscriber;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.driver.requestbean.OilRecordRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.RointCardEnterResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.PointCardInAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * The point card's credit records (点卡入账记录) of the oil user stored as OIL_USER_ID, opened
 * from the point card page.
 */
public class PointCardInActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    private PointCardInAdapter mAdapter;
    /**
     * Read once in initView; "" is the default when no id is stored, and it makes query skip the
     * request.
     */
    private String oilUserId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_card_in;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("入账记录");
        oilUserId = (String) SPUtils.get("OIL_USER_ID", "");
        mAdapter = new PointCardInAdapter(new ArrayList<RointCardEnterResponse.DataBean.ContentBean>());
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                query();
            }
        });
        query();
    }

    private void query() {
        // Without a stored id there is nothing to ask for, so the empty view is shown and the
        // refresh is ended at once, or the spinner would keep turning.
        if ("".equals(oilUserId)) {
            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
            mSrl.finishRefreshWithNoMoreData();
            return;
        }
        // Always sends the same request values, so each call fetches the same whole list again
        // rather than a next page.
        OilApi.getDefault().rechargeList(CommonUtil.getRequestBody(new OilRecordRequest(oilUserId, 0)))
                .compose(RxSchedulers.<RointCardEnterResponse>io_main())
                .subscribe(new OilRxSubscriber<RointCardEnterResponse>(mContext) {
                    @Override
                    protected void _onNext(RointCardEnterResponse response) {
                        // Ended with no-more-data because the list comes whole, so there is no
                        // load-more to offer.
                        mSrl.finishRefreshWithNoMoreData();
                        if (response.getData() == null || response.getData().getContent() == null
                                || response.getData().getContent().isEmpty()) {
                            // Clearing first drops the rows from an earlier answer, so the empty
                            // view is what shows.
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                            return;
                        }
                        mAdapter.setNewData(response.getData().getContent());
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failure clears the rows too, but shows the invalid layout instead of
                        // the empty one.
                        mSrl.finishRefresh();
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.layout_invalid, mRv);
                    }
                });
    }
}
