/*
 * Shows a paged, filterable stock list of transit sales, and a bottom popup with detail rows for
 * one item. initView sets up a TransitDetailRequest with empty filters, attaches the adapter, runs
 * the first query, then wires the refresh and item listeners. The shared state is the request
 * object and the page counter. A pick from TransitChooseActivity2, a SELECT_RESTDETAIL filter
 * event, pull-to-refresh and load-more each change that state, then call query. query replaces the
 * list for page 0 and appends rows for later pages. Tapping an item's transit icon fetches that
 * item's detail rows and shows them in the popup.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransitDetailRequest;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransitRestDetailRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitDetailResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitRestResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.TransitRestAdapter;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.TransitChooseActivity2;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.TransitRestDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

public class TransitRestActivity extends BaseActivity {

    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_midAddrName)
    TextView tv_midAddrName;

    @BindView(R.id.mSrl)
    SmartRefreshLayout mSrl;
    /**
     * Request code that onActivityResult uses to recognise the reply from the transit address
     * picker.
     */
    private static final int TRANSIT_REQUEST_CODE = 1000;


    private PopupWindow popupWindow;

    private View contentView;
    /**
     * Rows of the most recent first-page response; the item click handler reads catalog and
     * address ids from it by adapter position.
     */
    private ArrayList<TransitDetailResponse.DataBean.ContentBean> mList;
    private TransitRestAdapter mAdapter = null;
    private TransitDetailRequest request;
    private TransitRestDetailRequest transitRestDetailRequest;
    /**
     * Zero-based page index sent to the server. Load-more raises it, and refresh, an address pick
     * or a filter event resets it to 0. A failed load-more steps it back.
     */
    private int page = 0;
    /**
     * Detail rows from the last item lookup, handed to showDetail.
     */
    private ArrayList<TransitRestResponse.DataBean.ContentBean> transitRestResponse;


    @Override
    public int getLayoutId() {
        return R.layout.activity_transit_rest;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tvTitle.setText("中转销售库存表");
        mList = new ArrayList<TransitDetailResponse.DataBean.ContentBean>();
        request = new TransitDetailRequest();
        // Empty strings here stand for "no filter"; later, address picks and filter events
        // overwrite these fields on the same request object.
        request.setMidAddrId("");
        request.setCatalogName("");
        request.setCorpName("");
        request.setMaterialSpec("");
        // query sets the page again before every call, so this initial value is always
        // overwritten.
        request.setPage("0");
        request.setSizePerPage("200");
        mAdapter = new TransitRestAdapter(mList);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The first load runs before initListener attaches the refresh handlers. Its result still
        // arrives later, on the main thread.
        query();
        initListener();
        initCallback();
    }

    // Loads the stock list with the current filter
    private void query() {
        // The page is captured so the callback knows which page it asked for, even if page changes
        // before the response arrives.
        final int queryPage = page;
        request.setPage(String.valueOf(queryPage));
        ApiRef.getDefault().queryXsMidTransferStore(
                CommonUtil.getRequestBody(request)
        ).compose(RxSchedulers.<TransitDetailResponse>io_main()).subscribe(new RxSubscriber<TransitDetailResponse>(mContext) {
            @Override
            protected void _onNext(TransitDetailResponse body) {
                // Any page after the first is appended to the rows already shown, not put in their
                // place.
                if (queryPage > 0) {
                    List<TransitDetailResponse.DataBean.ContentBean> content = body.getData().getContent();
                    mAdapter.addData(content);
                    mSrl.finishRefresh();
                    mSrl.finishLoadMore();
                    // Load-more is turned off once a page returns fewer than 10 rows. For example,
                    // a page of 7 rows ends paging until the next refresh turns it back on.
                    if (content.size() < 10) {
                        mSrl.setEnableLoadMore(false);
                    }
                    return;
                }
                // A first-page response replaces the list and re-enables load-more. The checks
                // below may turn it off again.
                mList = body.getData().getContent();
                mAdapter.setNewData(mList);
                mSrl.finishRefresh();
                mSrl.finishLoadMore();
                mSrl.setEnableLoadMore(true);
                // With no rows, the adapter is cleared and shows the empty layout. mList keeps the
                // empty list.
                if (mList.size() == 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                    mSrl.setEnableLoadMore(false);
                }
                if (mList.size() < 10) {
                    mSrl.setEnableLoadMore(false);
                }
            }

            @Override
            protected void _onError(String message) {
                // Only a failed load-more rolls the counter back, and only if page has not moved
                // since. For example, page 2 fails while page is still 2, so page goes back to 1
                // and the next load-more asks for page 2 again. If a refresh set page to 0 in the
                // meantime, the counter is left alone.
                if (queryPage > 0 && page == queryPage) {
                    page--;
                }
                // Both indicators are stopped on error so the refresh layout does not stay in its
                // loading state.
                mSrl.finishRefresh();
                mSrl.finishLoadMore();
            }

        });
    }

    @OnClick({R.id.ll_midAddrName, R.id.ll_selectmore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_midAddrName:
                midAddrNameChoose();
                break;
            case R.id.ll_selectmore:
                selectMore();
                break;
        }

    }

    private void midAddrNameChoose() {
        Intent intent = new Intent(mContext, TransitChooseActivity2.class);
        startActivityForResult(intent,TRANSIT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and cancelled picks, leave the filter and the list
        // unchanged.
        if (requestCode == TRANSIT_REQUEST_CODE ){
            if (resultCode == RESULT_OK){
                // The toast appears only for a non-empty name. The label and address id are
                // updated whether or not it is empty.
                if (!TextUtils.isEmpty(data.getStringExtra("shortName"))) {
                    CommonUtil.showSingleToast(data.getStringExtra("shortName"));
                }
                tv_midAddrName.setText(data.getStringExtra("shortName"));
                request.setMidAddrId(data.getStringExtra("addrid"));
                // A new address restarts paging at the first page, so the old rows are replaced,
                // not appended to.
                page = 0;
                query();
            }
        }
    }

    private void selectMore() {
        Intent intent = new Intent(mContext, RestDetailSelectActivity.class);
        mContext.startActivity(intent);
    }

    private void initCallback() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Only the transit icon is handled. The detail request uses the clicked row's
                    // catalog and address ids and asks for up to 200 rows on page 0.
                    case R.id.iv_show_transit:
                        transitRestDetailRequest = new TransitRestDetailRequest();
                        transitRestDetailRequest.setCatalogId(mList.get(position).getCatalogId());
                        transitRestDetailRequest.setMidAddrId(mList.get(position).getMidAddrId());
                        transitRestDetailRequest.setPage("0");
                        transitRestDetailRequest.setSizePerPage("200");
                        ApiRef.getDefault().queryXsMidTransferStoreD(
                                CommonUtil.getRequestBody(transitRestDetailRequest)
                        ).compose(RxSchedulers.<TransitRestResponse>io_main()).subscribe(new RxSubscriber<TransitRestResponse>(mContext) {
                            @Override
                            protected void _onNext(TransitRestResponse body) {
                                // The detail rows are stored in the field and then shown.
                                // showDetail decides whether a popup actually opens.
                                transitRestResponse = body.getData().getContent();
                                showDetail(transitRestResponse);
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
                        break;
                }
            }
        });
        // Replaces only the catalog, corp and spec filters; the transit address chosen via
        // onActivityResult is left as it is and the list restarts from the first page.
        mRxManager.on("SELECT_RESTDETAIL", new Action1<TransitDetailRequest>() {
            @Override
            public void call(TransitDetailRequest transitDetailselectRequest) {
                String catalogname = transitDetailselectRequest.getCatalogName();
                String corpName = transitDetailselectRequest.getCorpName();
                String materialSpec = transitDetailselectRequest.getMaterialSpec();
                request.setCatalogName(catalogname);
                request.setCorpName(corpName);
                request.setMaterialSpec(materialSpec);
                page = 0;
                query();
            }
        });
    }

    /**
     * Works as a toggle. If a popup is already showing, this call just dismisses it and the new
     * rows are not displayed.
     */
    private void showDetail(List<TransitRestResponse.DataBean.ContentBean> transitRest) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        } else {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.restdetail_pop, null);
            // The popup spans the full width and half of the display height, anchored to the
            // bottom of the screen.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 2);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            //设置动画
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Dims the activity window behind the popup. The dismiss listener below sets alpha
            // back to 1 however the popup closes.
            params.alpha = 0.4f;
            getWindow().setAttributes(params);

            ImageView iv_close = contentView.findViewById(R.id.iv_close);
            RecyclerView lv_detail = contentView.findViewById(R.id.lv_detail);
            TransitRestDetailAdapter transitRestDetailAdapter = new TransitRestDetailAdapter(transitRest);
            // The detail list gets its own adapter each time a popup is created.
            lv_detail.setLayoutManager(new LinearLayoutManager(this));
            lv_detail.setAdapter(transitRestDetailAdapter);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Closing from the button, by an outside touch or by the toggle all end up here, so
            // the window is always brightened again.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }
    }

    private void initListener() {
        mSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                query();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh turns load-more back on, since an earlier short page may have switched
                // it off.
                mSrl.setEnableLoadMore(true);
                page = 0;
                query();
            }
        });
    }
}
