/*
 * Lists vehicles page by page so the user can pick one, and can filter them by plate number.
 * initView wires up the adapter and the refresh and load-more listeners, then runs the first
 * query. Each query reads the shared page counter and the search box, calls one of two endpoints
 * chosen by isLiang, and merges the reply into mList on the main thread. Refresh and search reset
 * page to 0 so the results replace the list, load-more moves it forward so the results are
 * appended, and a failed load-more steps it back.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportTruckChooseResponse;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentMyCarQueryRequset;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 选择车辆: the broker's vehicles, or for an order dispatched by quantity ("isLiang" "1") the
 * carrier's vehicles, searchable by plate number; a tap posts J_TRANSPORT_TRAUCK_NUM_SEARCH with
 * the vehicle and closes.
 */
public class TruckChooseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_truck_num)
    EditText etTruckNum;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Set once in initView from the intent; true selects transportTruckChooseCW, false selects
     * transportTruckChoose.
     */
    private boolean isLiang;
    /**
     * Zero-based page index sent with every query; while it is 0, the next reply replaces the list
     * instead of extending it.
     */
    private int page = 0;
    /**
     * Also the test for the last page: a reply with fewer rows than this turns load-more off.
     */
    private final int sizePerPage = 20;
    /**
     * The adapter's own data, so an item click can index it directly with the adapter position.
     */
    private final List<TransportTruckChooseResponse.DataBean.ContentBean> mList = new ArrayList<>();
    private BaseQuickAdapter<TransportTruckChooseResponse.DataBean.ContentBean, BaseViewHolder> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_truck_choose;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("选择车辆");
        // A missing extra, or any value other than "1", leaves isLiang false.
        isLiang = "1".equals(getIntent().getStringExtra("isLiang"));
        mAdapter = new BaseQuickAdapter<TransportTruckChooseResponse.DataBean.ContentBean, BaseViewHolder>(R.layout.item_truck_choose, mList) {
            @Override
            protected void convert(BaseViewHolder helper, TransportTruckChooseResponse.DataBean.ContentBean item) {
                helper.<TextView>getView(R.id.tv_truck_num).setText(item.getVehicleNum());
                helper.<TextView>getView(R.id.tv_truck_type).setText(item.getVehicleType());
                helper.<TextView>getView(R.id.tv_tonnage).setText(item.getTonnage());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the tapped entry itself under this key, then closes the screen, so RxBus
                // listeners of the key receive the chosen vehicle.
                RxBus.getInstance().post("J_TRANSPORT_TRAUCK_NUM_SEARCH", mList.get(position));
                finish();
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.setAdapter(mAdapter);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts again from the first page and keeps the current search
                // text.
                page = 0;
                query();
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moved forward before the request is sent; _onError undoes the step if that page
                // fails.
                page++;
                query();
            }
        });
        // Initial load: page 0, with whatever the search box holds.
        query();
    }

    private void query() {
        AgentMyCarQueryRequset request = new AgentMyCarQueryRequset();
        request.setPage(page);
        request.setSizePerPage(sizePerPage);
        // Trimmed, so spaces around the plate number do not change the filter; an empty box sends
        // an empty string.
        request.setVehicleNum(etTruckNum.getText().toString().trim());
        (isLiang ? ApiRef.getDefault().transportTruckChooseCW(CommonUtil.getRequestBody(request))
                : ApiRef.getDefault().transportTruckChoose(CommonUtil.getRequestBody(request)))
                .compose(RxSchedulers.<TransportTruckChooseResponse>io_main())
                .subscribe(new RxSubscriber<TransportTruckChooseResponse>(mContext) {
                    @Override
                    protected void _onNext(TransportTruckChooseResponse bean) {
                        // A page-0 reply replaces the old rows; later pages are appended after
                        // them.
                        if (page == 0) {
                            mList.clear();
                        }
                        // A missing data block or content list counts as an empty page instead of
                        // throwing.
                        List<TransportTruckChooseResponse.DataBean.ContentBean> content =
                                bean.getData() == null ? null : bean.getData().getContent();
                        if (content != null) {
                            mList.addAll(content);
                        }
                        // Passes the same list back to the adapter so it redraws.
                        mAdapter.setNewData(mList);
                        // The empty placeholder is set only when nothing at all has been loaded.
                        if (mList.size() == 0) {
                            mAdapter.setEmptyView(R.layout.layout_empty, rvContent);
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        // Example: with 20 per page, a reply of 20 rows keeps load-more on, while
                        // a reply of 7 rows, or no content, turns it off.
                        mSrl.setEnableLoadMore(content != null && content.size() >= sizePerPage);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again. For example, a failed page 2 leaves page at 1. A
                        // failure on page 0 leaves it at 0.
                        if (page > 0) {
                            page--;
                        }
                        // Stops both indicators, because either gesture may have started this
                        // query.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    /**
     * Search starts again at page 0, so the filtered results replace the current list.
     */
    @OnClick(R.id.tv_sousuo)
    public void onViewClicked(View view) {
        page = 0;
        query();
    }
}
