/*
 * Shows the consumption records for the oil user id stored under "OIL_USER_ID" as one refreshable
 * list with no paging. initView reads the id, builds the adapter and the refresh listener, then
 * loads once; each pull-to-refresh repeats the same page-0 request and replaces the adapter data.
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
import com.dorbelia.tma.goods.bean.driver.requestbean.OilRecordRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.OilRecordResposeBean;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.ConsuRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class OizdetitleActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSrl;
    private List<OilRecordResposeBean.DataBean.ContentBean> mList;
    private ConsuRecordAdapter mAdapter = null;
    /**
     * The "0" is always overwritten in initView by the stored id, or by "" when none is stored.
     */
    private String oilUserId = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_oizdetitle;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("消费记录");
        oilUserId = (String) SPUtils.get("OIL_USER_ID", "");
        mList = new ArrayList<>();
        mAdapter = new ConsuRecordAdapter(mList);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        queryOilRecord();
    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryOilRecord();
            }
        });


    }

    public void queryOilRecord() {
        // Without a stored id no request is made and the refresh is closed in the no-more-data
        // state.
        if ("".equals(oilUserId)) {
            mSrl.finishRefreshWithNoMoreData();
            return;
        }
        OilApi
                .getDefault()
                .oilRecord(CommonUtil.getRequestBody(new OilRecordRequest(oilUserId, 0)))
                .compose(RxSchedulers.io_main())
                .subscribe(new OilRxSubscriber<OilRecordResposeBean>(mContext) {
                    @Override
                    protected void _onNext(OilRecordResposeBean body) {
                        // The adapter data is replaced wholesale, and the footer is put into the
                        // no-more-data state.
                        mAdapter.setNewData(body.getData().getContent());
                        mSrl.finishRefreshWithNoMoreData();
                        // An empty result swaps in the empty layout and disables load-more.
                        if (body.getData().getContent().size() == 0) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                            mSrl.setEnableLoadMore(false);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure only the refresh spinner stops; the previously shown records
                        // stay.
                        mSrl.finishRefresh();

                    }
                });
    }
}
