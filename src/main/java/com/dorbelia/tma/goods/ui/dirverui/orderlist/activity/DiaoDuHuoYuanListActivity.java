/*
 * Shows a paged list of dispatch orders for the carrier taken from the "trans" intent extra, with
 * a header naming the broker, and lets the user grab an order. Pages load through allTransportQr.
 * fromRow is the page index that refresh, load-more and the error rollback all share, and the same
 * request object is reused for every page. Grabbing an order runs qTransport, then
 * grabBillPostCheck, and then posts RxBus events. One of those events,
 * DIAODUHUOYUAN_QIANGDAN_SUCCESS, is the one this activity subscribes to in order to finish
 * itself. mBean must be set by the child-click handler before qiangDan reads it.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.DiaoDuHuoYuanListRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.GraBillCheckRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.QTransportRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DiaoDuHuoYuanListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GraBillCheckResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.QTransportResposeBean;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.UpdateCredentialsActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter.DiaoDuDanHuoYuanAdapter;
import com.dorbelia.tma.goods.widget.dialog.DiaoDuDanHuoYuanDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class DiaoDuHuoYuanListActivity extends BaseActivity {

    /**
     * srl and rv are not private because the binding class assigns them directly.
     */
    SmartRefreshLayout srl;
    RecyclerView rv;
    private DiaoDuDanHuoYuanAdapter adapter;
    /**
     * This is a page index, not a row offset: it is passed to setPage. It starts at 0.
     */
    private int fromRow;
    /**
     * The page size sent as sizePerPage. initData's end-of-list test uses the literal 10, which
     * matches this value.
     */
    private int toRow = 10;
    private DiaoDuHuoYuanListRequest request;
    private List<JYunShuDanContent> mList;
    /**
     * The item whose grab or dispatch button was tapped last. qiangDan reads it.
     */
    private JYunShuDanContent mBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diaoduhuoyuan_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("经纪人调度货源");
        String trans = getIntent().getStringExtra("trans");
        // Keeps only the text after the last '/'. For example, "a/b/123" becomes "123". With no
        // '/', lastIndexOf returns -1 and substring(0) keeps the whole string.
        trans = trans.substring(trans.lastIndexOf("/") + 1);
        fromRow = 0;
        mList = new ArrayList<JYunShuDanContent>();
        // The first request asks for page 0 with size 10. Refresh and load-more later set the page
        // and size explicitly.
        request = new DiaoDuHuoYuanListRequest(fromRow, toRow);
        request.setCarrierId(trans);
        adapter = new DiaoDuDanHuoYuanAdapter(mList);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // The event subscription and listeners are set up before the first query is sent.
        initCallBack();
        initListener();
        querry();
    }

    /**
     * On success the page is rendered and the header rebuilt. On error both indicators stop, and
     * the page number from onLoadMore is rolled back. For example, a failed load of page 2 returns
     * fromRow to 1, so the next load-more asks for page 2 again.
     */
    private void querry() {
        ApiRef.getDefault().allTransportQr(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<DiaoDuHuoYuanListResponse>io_main())
                .subscribe(new RxSubscriber<DiaoDuHuoYuanListResponse>(mContext) {
                    @Override
                    protected void _onNext(DiaoDuHuoYuanListResponse response) {
                        initData(response.getData().getTransOut().getContent());
                        // The header is rebuilt from every response, including load-more pages.
                        addHeader(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        srl.finishRefresh();
                        srl.finishLoadMore();
                        // A failed first-page request leaves fromRow at 0.
                        if (fromRow > 0) {
                            fromRow--;
                        }
                    }
                });
    }

    /**
     * Page 0 with items replaces the list, and any other page is appended. Example: page 0 with 3
     * items calls setNewData, then 3 < 10 turns load-more off. Page 0 with 0 items goes to
     * addData, then emptyView is true, so the list is cleared and the empty layout shown.
     */
    public void initData(List<JYunShuDanContent> list) {
        if (fromRow == 0 && list.size() != 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Both indicators are stopped whichever gesture started the request.
        srl.finishRefresh();
        srl.finishLoadMore();
        boolean emptyView = fromRow == 0;
        emptyView &= list.size() == 0;
        if (emptyView) {
            adapter.setNewData(null);
            adapter.setEmptyView(R.layout.layout_empty, rv);
            srl.setEnableLoadMore(false);
        }
        // A short page means there is no more data. A last page of exactly 10 keeps load-more on.
        // For example, with 20 orders, page 2 comes back empty, is appended as nothing, and only
        // then turns load-more off.
        if (list.size() < 10) {
            srl.setEnableLoadMore(false);
        }
    }

    private void addHeader(DiaoDuHuoYuanListResponse response) {
        // Any existing header is removed before the new one is added, so repeated queries still
        // show only one header.
        View headerView = View.inflate(mContext, R.layout.item_header_diaoduhuoyuan, null);

        TextView tv_name = headerView.findViewById(R.id.tv_name);
        TextView tv_phone = headerView.findViewById(R.id.tv_phone);
        tv_name.setText("经纪人：" + response.getData().getBrokerName());
        tv_phone.setText("联系方式：" + response.getData().getBrokerPhone());

        adapter.removeAllHeaderView();
        adapter.addHeaderView(headerView);
    }

    private void initCallBack() {
        // grabBillPostCheck posts this event after a successful grab, so this screen closes once
        // the grab is finished.
        mRxManager.on("DIAODUHUOYUAN_QIANGDAN_SUCCESS", new Action1<String>() {
            @Override
            public void call(String string) {
                finish();
            }
        });
    }

    private void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the query, and querry's error path undoes the step.
                fromRow++;
                request.setPage(fromRow);
                request.setSizePerPage(toRow);
                querry();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned back on because initData may have disabled it for the
                // previous list.
                fromRow = 0;
                srl.setEnableLoadMore(true);
                request.setPage(fromRow);
                request.setSizePerPage(toRow);
                querry();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches open the detail screen with the same transId, whatever the order's
                // fromType is.
                JYunShuDanContent dataBean = (JYunShuDanContent) adapter.getData().get(position);

                if ("JK_U12".equals(dataBean.getFromType())) {
                    Intent intent = new Intent(mContext, DiaoDuHuoYuanDetailActivity.class);
                    intent.putExtra("transId", dataBean.getTransId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, DiaoDuHuoYuanDetailActivity.class);
                    intent.putExtra("transId", dataBean.getTransId());
                    startActivity(intent);
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // mBean must be set before qiangDan runs. Both the grab button and the dispatch
                // button lead to the same grab flow.
                mBean = (JYunShuDanContent) adapter.getData().get(position);
                if (view.getId() == R.id.ll_qiangdan) {
                    qiangDan();
                } else if (view.getId() == R.id.ll_transport_diaodu) {//调度
                    qiangDan();
                }
            }
        });
    }

    private void qiangDan() {
        // This local request hides the list-query field, so the paging request is not changed.
        final QTransportRequest request = new QTransportRequest();
        request.setTransId(mBean.getTransId());
        request.setDispatchQty(mBean.getQty());
        //是否需要输入抢单重量标记（1.需要/0.不需要）
        String robDeliveryFlag = mBean.getRobDeliveryFlag();
        // When the flag is "1", the weight comes from the dialog's agreeClick. Any other value,
        // null included, uses deliveryWeight. "1".equals(...) also handles a null flag.
        if ("1".equals(robDeliveryFlag)) {
            final DiaoDuDanHuoYuanDialog diaoDuDanHuoYuanDialog = new DiaoDuDanHuoYuanDialog(mContext);
            // The request is sent only from agreeClick, which fills in the captured request before
            // calling qiangDan2.
            diaoDuDanHuoYuanDialog.setListener(new DiaoDuDanHuoYuanDialog.ClickListener() {
                @Override
                public void agreeClick(String weight) {
                    //提交该重量
                    request.setDispatchWeight(weight);
                    qiangDan2(request);//抢单
                }
            });
        } else {
            //不需要输入抢单重量，则重量就是调度重量
            request.setDispatchWeight(mBean.getDeliveryWeight());
            qiangDan2(request);
        }
    }

    private void qiangDan2(QTransportRequest request) {
        // On success it shows a toast and passes the returned deliveryId to grabBillPostCheck.
        ApiRef.getDefault().qTransport(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<QTransportResposeBean>io_main())
                .subscribe(new RxSubscriber<QTransportResposeBean>(mContext) {
                    @Override
                    protected void _onNext(QTransportResposeBean transportResposeBean) {
                        CommonUtil.showSingleToast("抢单成功");
                        grabBillPostCheck(transportResposeBean.getData().getDeliveryId());
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void grabBillPostCheck(String deliveryId) {
        ApiRef.getDefault().grabBillPostCheck(CommonUtil.getRequestBody(new GraBillCheckRequest(deliveryId))).
                compose(RxSchedulers.<GraBillCheckResponse>io_main())
                .subscribe(new RxSubscriber<GraBillCheckResponse>(mContext) {
                    @Override
                    protected void _onNext(GraBillCheckResponse billCheckResponse) {
                        // A flag of "0" shows a dialog with the server's description. Any other
                        // value, including null, goes straight to posting the events.
                        if (TextUtils.equals(billCheckResponse.getData().getDriverAndVehicleInfoPerfect(), "0")) {
                            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                            builder.setContent(billCheckResponse.getData().getDriverAndVehicleInfoDescription());
                            // This choice opens the credentials screen without posting the events,
                            // so this list stays open.
                            builder.setNegativeButton("立即更换", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, UpdateCredentialsActivity.class);
                                    startActivity(intent);

                                }
                            });
                            builder.setPositiveButton("稍后再说", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The dispatch-list signal is posted before the success event
                                    // that finishes this screen.
                                    RxBus.getInstance().post("TO_DISPATCH__YUNSHUZHONG_LIST", "");
                                    RxBus.getInstance().post("DIAODUHUOYUAN_QIANGDAN_SUCCESS", "");
                                }
                            });
                            builder.create().show();
                        } else {
                            RxBus.getInstance().post("TO_DISPATCH__YUNSHUZHONG_LIST", "");
                            RxBus.getInstance().post("DIAODUHUOYUAN_QIANGDAN_SUCCESS", "");
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Reached from the listener the binding sets on rv. The switch has no cases, so every click
     * passes through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
