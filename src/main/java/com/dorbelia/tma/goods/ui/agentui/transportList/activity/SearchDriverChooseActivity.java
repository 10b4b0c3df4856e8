/*
 * Lets the user search a paged list of drivers by a typed name, optionally limited to a vehicle id
 * passed in the intent, and shows the matches in a pull-to-refresh list. The search button and
 * pull-to-refresh both reset to page 0 and clear the list before calling search. Load-more
 * advances the page and calls search only while the last response reports more pages. search sends
 * one request, and its callbacks append rows, stop both spinners and swap in the empty or invalid
 * layout, all through the shared list, page counter and last response.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportDriverRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportDriverResponse;
import com.dorbelia.tma.goods.ui.agentui.transportList.adapter.SearchDriverChooseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchDriverChooseActivity extends BaseActivity {

    // Views are bound by SearchDriverChooseActivity_ViewBinding
    SmartRefreshLayout mSrl;
    TextView tvTitle;
    EditText etTruckNum;
    TextView tvSousuo;
    RecyclerView lrvContent;


    /**
     * Trimmed text from the last search tap. It stays null until the first tap, so a
     * pull-to-refresh before that sends a null name.
     */
    private String condition;
    /**
     * initView overwrites this with getStringExtra, which gives null when the extra is absent;
     * search leaves the vehicle id unset when it is null or empty.
     */
    private String vehicleId = "";
    /**
     * Backing list handed to the adapter. Each page's rows are appended here, and every reset path
     * clears it before requesting page 0.
     */
    private List<TransportDriverResponse.DataBean.ContentBean> mSearchList;
    private SearchDriverChooseAdapter mSearchdapter;
    /**
     * Zero-based index of the last page requested. Load-more raises it before requesting, and a
     * failed later page lowers it back.
     */
    private int page = 0;
    /**
     * Last successful response. Until the first one arrives, load-more only stops its spinner and
     * sends no request.
     */
    private TransportDriverResponse mTransportDriverResponse;
    private int sizePerPage = 20;

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_driver_choose;
    }

    @Override
    public void initView() {
        tvTitle.setText("搜索司机");
        vehicleId = getIntent().getStringExtra("vehicleId");
        mSearchList = new ArrayList<>();
        mSearchdapter = new SearchDriverChooseAdapter(mSearchList, userType);
        lrvContent.setAdapter(mSearchdapter);
        lrvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // Only listeners are registered here; no search runs until the user taps search or pulls
        // to refresh.
        initListener();
    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                // Clearing is required because _onNext appends to this list rather than replacing
                // it.
                mSearchList.clear();
                mSearchdapter.notifyDataSetChanged();
                search(0);
            }
        });

        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (mTransportDriverResponse == null) {
                    mSrl.finishLoadMore();
                    return;
                }
                // Raised before the check. With getTotalPages of 3 and pages 0 to 2 loaded, page
                // becomes 3, and 3 <= 3 ends loading without a request.
                page++;
                if (mTransportDriverResponse.getData() != null) {
                    if (mTransportDriverResponse.getData().getTotalPages() <= page) {
                        mSrl.finishLoadMore();
                    } else {
                        search(page);
                    }
                } else {
                    // With no data block the total is unknown, so the next page is requested
                    // anyway.
                    search(page);
                }
            }
        });
    }


    /**
     * The page parameter shadows the field of the same name; the request uses the parameter, while
     * the callbacks reach the field explicitly.
     */
    private void search(int page) {
        TransportDriverRequest searchTruckNumRequest = new TransportDriverRequest();
        searchTruckNumRequest.setPage(page);
        searchTruckNumRequest.setSizePerPage(sizePerPage);
        searchTruckNumRequest.setName(condition);
        if (!TextUtils.isEmpty(vehicleId)) {
            searchTruckNumRequest.setVehicleId(vehicleId);
        }

        ApiRef.getDefault().transportDriverChoose(CommonUtil.getRequestBody(searchTruckNumRequest)).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<TransportDriverResponse>(mContext) {
            @Override
            protected void _onNext(TransportDriverResponse transportDriverResponse) {
                // Kept for the total-page check in onLoadMore.
                mTransportDriverResponse = transportDriverResponse;
                if (mTransportDriverResponse.getData() != null) {
                    mSearchList.addAll(mTransportDriverResponse.getData().getContent());
                }
                // Passes the accumulated list, which holds every page loaded since the last reset.
                mSearchdapter.setNewData(mSearchList);
                // Both spinners are stopped because search serves refresh, load-more and the
                // search button alike.
                mSrl.finishRefresh();
                mSrl.finishLoadMore();
                // Re-enabled on each success, so load-more that was turned off by an earlier empty
                // page works again after a new search or refresh.
                mSrl.setEnableLoadMore(true);
                if (mTransportDriverResponse.getData() != null) {
                    // An empty content page stops further load-more; the adapter is cleared and
                    // shows the empty layout only when nothing has been loaded.
                    if (mTransportDriverResponse.getData().getContent().size() == 0) {
                        if (mSearchList.isEmpty()) {
                            mSearchdapter.setNewData(null);
                            mSearchdapter.setEmptyView(R.layout.layout_empty, lrvContent);
                        }
                        mSrl.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // A failed first page shows the invalid layout; a failed later page keeps the
                // rows already loaded and is requested again on the next load-more.
                if (SearchDriverChooseActivity.this.page > 0) {
                    // The qualified name reaches the field, since a plain page here would mean the
                    // parameter of search.
                    SearchDriverChooseActivity.this.page--;
                } else {
                    mSearchdapter.setNewData(null);
                    mSearchdapter.setEmptyView(R.layout.layout_invalid, lrvContent);
                }
                mSrl.finishRefresh();
                mSrl.finishLoadMore();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sousuo:
                // The trimmed text is kept in condition, so later refresh and load-more requests
                // reuse it until the next tap.
                condition = etTruckNum.getText().toString().trim();
                page = 0;
                mSearchList.clear();
                mSearchdapter.notifyDataSetChanged();
                search(0);
                break;
        }

    }
}
