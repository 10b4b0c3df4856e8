/*
 * Loads the broker's drivers page by page into one list shown by OtherDriverChooseAdapter.
 * Pull-to-refresh goes back to page 0, and load-more moves on only while the last response reports
 * more pages. Both go through query(), which shares the list, the page counter and the last
 * response with them. Each request sets ifRed and adds the intent's vehicle id when it is not
 * empty. A "DRIVERCHOOSEACTIVITY" bus event closes the screen.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportDriverRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportDriverResponse;
import com.dorbelia.tma.goods.ui.agentui.transportList.adapter.OtherDriverChooseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * 选择司机: the broker's drivers (those who fit the chosen vehicle "vehicleId" marked red); a tap
 * posts J_TRANSPORT_DRIVER_SEARCH and closes (OtherDriverChooseAdapter). "搜索" opens
 * SearchDriverChooseActivity, whose pick also closes this screen (DRIVERCHOOSEACTIVITY).
 */
public class DriverChooseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Vehicle id from the intent. When it is null or empty the query carries no vehicle, and the
     * same value is passed on to the search screen.
     */
    private String vehicleId;
    /**
     * Zero-based index of the page last asked for. Refresh, load-more and the error path of
     * query() all change it.
     */
    private int page = 0;
    private final int sizePerPage = 20;
    private final List<TransportDriverResponse.DataBean.ContentBean> mList = new ArrayList<>();
    private OtherDriverChooseAdapter mAdapter;
    /**
     * Last successful response, read by load-more for the total page count. It stays null until
     * the first answer, and load-more does nothing until then.
     */
    private TransportDriverResponse mResponse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_choose;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("选择司机");
        vehicleId = getIntent().getStringExtra("vehicleId");
        mAdapter = new OtherDriverChooseAdapter(mList, userType);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.setAdapter(mAdapter);
        // The search screen posts this after its own pick, so this list closes too instead of
        // staying under the caller.
        mRxManager.on("DRIVERCHOOSEACTIVITY", new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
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
                // Stops when there is no data yet or the next page would pass the end. With
                // totalPages 3 and page 2, 3 <= 3 stops; with page 1, 3 <= 2 is false, so page
                // becomes 2 and is loaded.
                if (mResponse == null || mResponse.getData() == null || mResponse.getData().getTotalPages() <= page + 1) {
                    mSrl.finishLoadMore();
                    return;
                }
                page++;
                query();
            }
        });
        // First load, page 0, as the screen opens.
        query();
    }

    private void query() {
        TransportDriverRequest request = new TransportDriverRequest();
        request.setPage(page);
        request.setSizePerPage(sizePerPage);
        request.setIfRed(true);
        if (!TextUtils.isEmpty(vehicleId)) {
            request.setVehicleId(vehicleId);
        }
        ApiRef.getDefault().transportDriverChoose(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<TransportDriverResponse>io_main())
                .subscribe(new RxSubscriber<TransportDriverResponse>(mContext) {
                    @Override
                    protected void _onNext(TransportDriverResponse bean) {
                        mResponse = bean;
                        // Page 0 (first load or refresh) replaces the rows; later pages are
                        // appended, so the adapter always holds every page loaded so far.
                        if (page == 0) {
                            mList.clear();
                        }
                        if (bean.getData() != null && bean.getData().getContent() != null) {
                            mList.addAll(bean.getData().getContent());
                        }
                        mAdapter.setNewData(mList);
                        // The empty view is set only when no page has returned any row.
                        if (mList.size() == 0) {
                            mAdapter.setEmptyView(R.layout.layout_empty, rvContent);
                        }
                        // Both finishers are called because one query() serves both refresh and
                        // load-more, and only the active one has an effect.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Undoes the page++ of a failed load-more, so the next try asks for the
                        // same page again; a failed page 0 stays at 0.
                        if (page > 0) {
                            page--;
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        Intent intent = new Intent(mContext, SearchDriverChooseActivity.class);
        // Passed on so the search can narrow drivers to the same vehicle.
        intent.putExtra("vehicleId", vehicleId);
        startActivity(intent);
    }
}
