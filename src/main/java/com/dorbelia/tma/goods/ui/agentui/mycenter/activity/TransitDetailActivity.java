/*
 * Shows a paged list of transit in/out store records filtered by store type, transit point and
 * catalog name, with a bottom popup of detail rows for a tapped record. initView fills one
 * TransitDetailRequest with defaults and sends the first query. Each filter choice (store type
 * popup, transit point activity result, catalog name event) changes one field of that request,
 * resets page to 0 and queries again. Pull-to-refresh and load-more move the shared page counter,
 * and query appends or replaces rows according to the page it sent. The store type chooser and the
 * two detail popups share one PopupWindow field and dim the window while open.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.dorbelia.tma.goods.bean.agent.requestbean.TransitStoreRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.StoreTypeBean;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitDetailResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitInStoreResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransitOutStoreResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.TransitDetailAdapter;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.TransitChooseActivity2;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.InStoreAdapter;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.OutStoreAdapter;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.StoreTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TransitDetailActivity extends BaseActivity {

    @butterknife.BindView(R.id.rv)
    RecyclerView mRv;
    @butterknife.BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    private TransitDetailAdapter mAdapter = null;
    /**
     * Rows delivered by the last page-0 response; the detail icon handler looks up the tapped row
     * here by adapter position.
     */
    private ArrayList<TransitDetailResponse.DataBean.ContentBean> mList;
    /**
     * The single list request reused by every query; filters change single fields of it, and query
     * writes the page number just before sending.
     */
    private TransitDetailRequest request;
    @butterknife.BindView(R.id.tv_title)
    TextView tvTitle;
    @butterknife.BindView(R.id.tv_vehicle_count)
    TextView tv_vehicleCount;
    /**
     * The two choice rows for the store type popup, type "0" and type "1", rebuilt each time the
     * popup opens.
     */
    private StoreTypeBean storeTypeBean0;
    private StoreTypeBean storeTypeBean1;
    /**
     * Last detail rows fetched for a tapped record; each list is handed straight to its popup's
     * adapter.
     */
    private List<TransitInStoreResponse.Data> transitInStoreResponse;
    private List<TransitOutStoreResponse.Data> transitOutStoreResponse;
    /**
     * Built fresh from the tapped row's fields on each detail icon click.
     */
    private TransitStoreRequest transitStoreRequest;
    /**
     * Zero-based page counter: 0 means replace the rows, anything higher means append. Every
     * filter change and every refresh resets it to 0.
     */
    private int page = 0;
    @butterknife.BindView(R.id.tv_mid_addr_name)
    TextView tv_midAddrName;
    @butterknife.BindView(R.id.tv_store_type)
    TextView tv_storeType;
    /**
     * Shared by the store type chooser and both detail popups. Each opener first checks it, closes
     * a popup that is showing and returns, so only one of them is up at a time.
     */
    private PopupWindow popupWindow;
    private View contentView;
    private static final int TRANSIT_REQUEST_CODE = 1000;    //TransitChooseActivity2选择中转点 请求码
    /**
     * Public and static, so it can be read without this instance. It is set to the same value as
     * the request's store type at every change.
     */
    public static String storeType;
    /**
     * Backing list for the chooser's adapter; the item listener reads the tapped bean from it by
     * position.
     */
    private ArrayList<StoreTypeBean> storeTypeList;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transit_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("中转销售出入库明细");
        mList = new ArrayList<>();
        request = new TransitDetailRequest();
        request.setStoreType("1");
        storeType = "1";
        request.setMidAddrId("");
        request.setCatalogName("");
        request.setPage("0");
        // Page and page size are sent as strings; each page holds up to 200 rows.
        request.setSizePerPage("200");
        mAdapter = new TransitDetailAdapter(mList);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        query();

        initListener();
        initCallback();
    }

    /**
     * Sends the request for the current page and handles the reply on the main thread. The page is
     * copied into queryPage so the handler chooses append or replace by the page actually
     * requested, even if page changes while the call is running.
     */
    private void query() {
        final int queryPage = page;
        request.setPage(String.valueOf(queryPage));
        ApiRef.getDefault().queryXsMidTransferInOutStore(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<TransitDetailResponse>io_main())
                .subscribe(new RxSubscriber<TransitDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(final TransitDetailResponse body) {
                        // The vehicle count comes from the response's summary part and is
                        // rewritten on every page, first or later.
                        tv_vehicleCount.setText(body.getData().getAll().getVehicleCount());
                        // A later page is appended to the shown rows. A short page, for example 7
                        // rows on page 1, turns load-more off so no further pages are requested.
                        if (queryPage > 0) {
                            List<TransitDetailResponse.DataBean.ContentBean> content = body.getData().getContent();
                            mAdapter.addData(content);
                            mSrl.finishRefresh();
                            mSrl.finishLoadMore();
                            if (content.size() < 10) {
                                mSrl.setEnableLoadMore(false);
                            }
                            return;
                        }
                        // A first-page reply replaces all rows. Load-more is switched back on
                        // first, then switched off again below when the page is empty or short.
                        mList = body.getData().getContent();
                        mAdapter.setNewData(mList);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        mSrl.setEnableLoadMore(true);
                        // An empty first page clears the adapter and shows the empty layout inside
                        // the list.
                        if (mList.size() == 0) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                            mSrl.setEnableLoadMore(false);
                        }

                        // Fewer than 10 rows also disables load-more.
                        if (mList.size() < 10) {
                            mSrl.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Rolls back a failed load-more so the next pull asks for the same page
                        // again: if page 2 fails, page returns to 1 and the next load-more
                        // requests 2. The page == queryPage check leaves the counter alone when a
                        // refresh or filter change has reset it to 0 while the call was running.
                        if (queryPage > 0 && page == queryPage) {
                            page--;
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    @butterknife.OnClick({R.id.ll_storeType, R.id.ll_midAddrName, R.id.ll_catalogName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_storeType:
                storeTypeChoose();
                break;
            case R.id.ll_midAddrName:
                midAddrNameChoose();
                break;
            case R.id.ll_catalogName:
                catalogName();
                break;
            default:
                break;
        }
    }

    private void storeTypeChoose() {
        // If any popup is showing, this call only closes it; otherwise it builds and shows the
        // store type chooser.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        contentView = LayoutInflater.from(mContext).inflate(R.layout.storetype_pop, null);

        // Popup height is half the display height, for example 960 px on a screen 1920 px tall.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 2);

        popupWindow.setFocusable(true);
        // The transparent background, together with outside-touchable, lets a tap outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        // 弹窗显示时背景变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window while the popup is open; the dismiss listener below
        // restores full alpha.
        params.alpha = 0.4f;
        getWindow().setAttributes(params);

        final ImageView iv_close = contentView.findViewById(R.id.iv_close);

        final ListView lv_detail = contentView.findViewById(R.id.lv_detail);

        storeTypeBean0 = new StoreTypeBean();
        storeTypeBean1 = new StoreTypeBean();
        storeTypeBean0.setStoreType("0");
        storeTypeBean1.setStoreType("1");

        storeTypeList = new ArrayList<>();
        storeTypeList.add(storeTypeBean0);
        storeTypeList.add(storeTypeBean1);

        StoreTypeAdapter detailAdapter = new StoreTypeAdapter(storeTypeList, mContext);

        lv_detail.setAdapter(detailAdapter);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        lv_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each choice sets the label, the request's store type and the static storeType
                // together, then reloads from page 0. This keeps the list, the label and the
                // detail endpoint picked on row taps in step.
                if (TextUtils.equals(storeTypeList.get(position).getStoreType(), "0")) {
                    tv_storeType.setText("当班入库");
                    request.setStoreType("0");
                    storeType = "0";
                    page = 0;
                    query();
                }
                if (TextUtils.equals(storeTypeList.get(position).getStoreType(), "1")) {
                    tv_storeType.setText("当班出库");
                    request.setStoreType("1");
                    storeType = "1";
                    page = 0;
                    query();
                }
                // The popup closes after any item tap, and closing runs the dismiss listener that
                // undims the window.
                popupWindow.dismiss();
            }
        });

        // Restores the window alpha however the popup closes: close icon, item tap, outside tap or
        // back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }

    private void midAddrNameChoose() {
        // Opens the transit point picker; its result comes back to onActivityResult under
        // TRANSIT_REQUEST_CODE.
        Intent intent = new Intent(mContext, TransitChooseActivity2.class);
        startActivityForResult(intent, TRANSIT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 用户点击回退键不需要刷新
        switch (requestCode) {
            case TRANSIT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The name is toasted only when it is non-empty. The label and the address id
                    // are applied whatever the extras hold, and the list then reloads from page 0.
                    if (!TextUtils.isEmpty(data.getStringExtra("shortName"))) {
                        CommonUtil.showSingleToast(data.getStringExtra("shortName"));
                    }
                    tv_midAddrName.setText(data.getStringExtra("shortName"));
                    request.setMidAddrId(data.getStringExtra("addrid"));
                    page = 0;
                    query();
                }
                break;
        }
    }

    /**
     * 品类选择
     */
    private void catalogName() {
        // No result comes back to this method. The chosen name is applied, and the list reloaded,
        // by the SELECT_CATALOGNAME handler registered in initCallback.
        Intent intent = new Intent(mContext, CatalogNameSelectActivity.class);
        mContext.startActivity(intent);
    }

    private void initCallback() {
        // Handles the detail icon on each row, which fetches and shows detail rows for that
        // record.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_show_transit:
                        // The detail request copies the tapped row's identifying fields and asks
                        // for the first page of up to 200 detail rows.
                        transitStoreRequest = new TransitStoreRequest();
                        transitStoreRequest.setDeliveryId(mList.get(position).getDeliveryId());
                        transitStoreRequest.setSpellListNum(mList.get(position).getSpellListNum());
                        transitStoreRequest.setCatalogId(mList.get(position).getCatalogId());
                        transitStoreRequest.setVehicleId(mList.get(position).getVehicleId());
                        transitStoreRequest.setMidAddrId(mList.get(position).getMidAddrId());
                        transitStoreRequest.setMaterialQty(mList.get(position).getMaterialQty());
                        transitStoreRequest.setInOutStoreTime(mList.get(position).getInOutStoreTime());
                        transitStoreRequest.setPage("0");
                        transitStoreRequest.setSizePerPage("200");

                        // The endpoint follows the store type selected at tap time. "0" queries
                        // the in-store detail and shows the in-store popup, "1" the out-store one,
                        // and any other value sends nothing. A failed call shows no popup.
                        if (TextUtils.equals(request.getStoreType(), "0")) {
                            ApiRef.getDefault().queryXsMidTransferInStoreD(CommonUtil.getRequestBody(transitStoreRequest))
                                    .compose(RxSchedulers.<TransitInStoreResponse>io_main())
                                    .subscribe(new RxSubscriber<TransitInStoreResponse>(mContext) {
                                        @Override
                                        protected void _onNext(TransitInStoreResponse body) {
                                            transitInStoreResponse = body.getData();
                                            showInDetail(transitInStoreResponse);
                                        }

                                        @Override
                                        protected void _onError(String message) {

                                        }
                                    });
                        } else if (TextUtils.equals(request.getStoreType(), "1")) {
                            ApiRef.getDefault().queryXsMidTransferOutStoreD(CommonUtil.getRequestBody(transitStoreRequest))
                                    .compose(RxSchedulers.<TransitOutStoreResponse>io_main())
                                    .subscribe(new RxSubscriber<TransitOutStoreResponse>(mContext) {
                                        @Override
                                        protected void _onNext(TransitOutStoreResponse body) {
                                            transitOutStoreResponse = body.getData();
                                            showOutDetail(transitOutStoreResponse);
                                        }

                                        @Override
                                        protected void _onError(String message) {

                                        }
                                    });
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // 品类选择结果回调
        mRxManager.on("SELECT_CATALOGNAME", new Action1<String>() {
            @Override
            public void call(String catalogname) {
                // A new catalog name replaces the filter and the list reloads from page 0.
                request.setCatalogName(catalogname);
                page = 0;
                query();
            }
        });
    }

    private void showInDetail(final List<TransitInStoreResponse.Data> transitInStoreResponse) {
        // Shows in-store detail rows in a bottom popup with the same size, dimming and dismissal
        // as the store type chooser. If another popup is already open, it is only closed, and the
        // fetched rows are not shown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        contentView = LayoutInflater.from(mContext).inflate(R.layout.instore_pop, null);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 2);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);

        final ImageView iv_close = contentView.findViewById(R.id.iv_close);

        final ListView lv_detail = contentView.findViewById(R.id.lv_detail);

        InStoreAdapter inStoreAdapter = new InStoreAdapter(transitInStoreResponse, mContext);
        lv_detail.setAdapter(inStoreAdapter);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Taps on detail rows have no action.
        lv_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }

    private void showOutDetail(final List<TransitOutStoreResponse.Data> transitOutStoreResponse) {
        // Works like showInDetail, but with the out-store layout and adapter.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        contentView = LayoutInflater.from(mContext).inflate(R.layout.outstore_pop, null);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 2);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().setAttributes(params);

        final ImageView iv_close = contentView.findViewById(R.id.iv_close);

        final ListView lv_detail = contentView.findViewById(R.id.lv_detail);

        OutStoreAdapter outStoreAdapter = new OutStoreAdapter(transitOutStoreResponse, mContext);
        lv_detail.setAdapter(outStoreAdapter);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        lv_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // Load-more advances page and queries, and query's error handler steps it back if the call
        // fails. Refresh turns load-more back on, because a short earlier page may have switched
        // it off, then reloads from page 0.
        mSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                query();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mSrl.setEnableLoadMore(true);
                page = 0;
                query();
            }
        });
    }
}
