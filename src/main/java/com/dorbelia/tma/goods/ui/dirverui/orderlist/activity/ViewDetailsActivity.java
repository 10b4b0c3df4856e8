/*
 * Shows the products of one delivery in a pull-to-refresh list with quantity and weight totals,
 * and hands the tapped product back to the caller as an activity result. initView reads
 * deliveryId, builds the list and the listeners, then clears the screen and calls getList; pulling
 * to refresh repeats the same clear-and-fetch. Each response either fills mList and the two total
 * labels or falls back to an empty view. mList is the one list shared by the adapter and both
 * callbacks.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryProductInfoResponse;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter.ViewDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ViewDetailsActivity extends BaseActivity {

    /**
     * Read once in initView and reused by every refresh; a missing extra gives null, which is
     * still sent with the request.
     */
    private String deliveryId;

    private List<DeliveryProductInfoResponse.Data.deliveryProductVos> mList;
    private ViewDetailsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_details;
    }

    @Override
    public void initPresenter() {

    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout srl;

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.tv_heji_jian)
    TextView tv_heji_jian;
    @BindView(R.id.tv_heji_dun)
    TextView tv_heji_dun;

    @Override
    public void initView() {

        setTitle("产品明细");
        deliveryId = getIntent().getStringExtra("deliveryId");
        initList();
        initListener();

        // Puts list and adapter in the empty state before the first fetch, so the empty layout
        // shows while the request is pending.
        mList.clear();
        clearUi();
        getList(deliveryId);
    }

    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new ViewDetailsAdapter(mList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);

        srl.setEnableFooterFollowWhenNoMoreData(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,
                                    View view,
                                    int position) {
                CheckBox checkBox = view.findViewById(R.id.rb_select);
                checkBox.setChecked(true);
                // Reuses the intent that started this screen as the result, so the caller gets
                // back its own extras plus the four product fields added below.
                Intent intent = getIntent();
                intent.putExtra("productName", mAdapter.getData().get(position).getProductName());
                intent.putExtra("qty", mAdapter.getData().get(position).getQty());
                intent.putExtra("weight", mAdapter.getData().get(position).getWeight());
                intent.putExtra("corpAddr", mAdapter.getData().get(position).getCorpAddr());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    public void getList(final String deliveryId) {
        ApiRef.getDefault().deliveryProductInfo(deliveryId)
                .compose(RxSchedulers.<DeliveryProductInfoResponse>io_main())
                .subscribe(new RxSubscriber<DeliveryProductInfoResponse>(mContext) {
                    @Override
                    protected void _onNext(DeliveryProductInfoResponse dpl) {
                        // No data or no product list is handled like an empty result: empty view,
                        // load-more off, footer set to no more data.
                        if (dpl.getData() == null || dpl.getData().getDeliveryProductVos() == null) {
                            clearUi();
                            srl.setEnableLoadMore(false);
                            srl.finishRefreshWithNoMoreData();
                            return;
                        }
                        // Totals arrive as strings; quantity is shown with no decimals and weight
                        // with four, e.g. "12.5" shows as "13" and "3.2" as "3.2000".
                        tv_heji_jian.setText(String.format("%.0f",Double.parseDouble(dpl.getData().getQtyTotal())));
                        tv_heji_dun.setText(String.format("%.4f",Double.parseDouble(dpl.getData().getWeightTotal())));
                        // mList is cleared before every request (initView and onRefresh both do
                        // this) and again here, so overlapping responses never show an item twice.
                        mList.clear();
                        mList.addAll(dpl.getData().getDeliveryProductVos());
                        if (dpl.getData() !=null)
                        mAdapter.setNewData(mList);
                        srl.finishRefresh();
                        srl.finishLoadMore();
                        srl.setEnableLoadMore(true);
                        // A present but empty list swaps the adapter data for the empty layout and
                        // turns load-more back off, undoing the enable just above.
                        if (dpl.getData() !=null&&dpl.getData().getDeliveryProductVos().size() == 0) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                            srl.setEnableLoadMore(false);
                        }
                        // Runs on every successful response, so the footer always reports no more
                        // data and the list is never paged.
                        srl.finishRefreshWithNoMoreData();

                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the invalid layout is shown instead of the empty one, so a
                        // failed load looks different from a delivery with no products.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.layout_invalid, mRv);
                        srl.finishRefresh();
                        srl.finishLoadMore();

                    }
                });
    }

    private void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches nothing; it only closes the footer so its spinner does not
                // hang.
                srl.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srl.resetNoMoreData();
                mList.clear();
                clearUi();
                getList(deliveryId);

            }
        });
    }

    /**
     * Shared reset, used before each request and when data is missing: empty adapter, empty
     * layout, and both the refresh and load-more animations ended.
     */
    private void clearUi() {
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(R.layout.layout_empty, mRv);
        srl.finishRefresh();
        srl.finishLoadMore();
    }
}
