/*
 * Lists the driver's agreements for the selected status tab and lets the driver act on them.
 * refresh is the single reload path: the tab listener, pull-to-refresh, the D_REFRESH_XIEYI bus
 * event and each successful action call it. It reloads both the tab counts and the list for
 * FLAGS[tab]. Row buttons tick a row, open confirmSign, or open DJuJianXieYiActivity, and the
 * batch button sends every ticked row of mList in one request. mList is the list handed to the
 * adapter, and it is cleared and refilled on each successful load.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.xieyi.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.responsebean.XieYiResponse;
import com.dorbelia.tma.goods.bean.driver.requestbean.DFaQiQianYueMoreRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.DFaQiQianYueRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.DXieYiListRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.XieYiNumResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.XieYi_Adapter;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import com.dorbelia.tma.goods.widget.tab.DXieYiGuanLiTab;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * The driver's agreements with brokers (协议管理), by status: 未签约, 已签约, 已解约, with the count
 * of each on its tab. An unsigned agreement is signed alone or with the others ticked (批量签约); a
 * signed one can be ended; every row opens its agreement text.
 */
public class DXieYiGuanLiActivity extends BaseActivity {

    @BindView(R.id.tb_xieyi)
    DXieYiGuanLiTab tbXieyi;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_batch_sign)
    TextView tvBatchSign;

    /**
     * The status of each tab, in tab order.
     */
    private static final String[] FLAGS = {"0", "1", "3"};
    /**
     * Index of the current tab into FLAGS; 0 is the unsigned tab, the only one where batch signing
     * is offered.
     */
    private int tab = 0;
    /**
     * The batch button reads the check flags on these items, so ticks made before a reload are
     * lost when refresh refills the list with new items.
     */
    private List<XieYiResponse.DataBean.ContentBean> mList = new ArrayList<>();
    private XieYi_Adapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_d_xieyi_guanli;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("协议管理");
        mAdapter = new XieYi_Adapter(mList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                XieYiResponse.DataBean.ContentBean item = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_is_check:
                        // Toggles only the local check flag and redraws the list; nothing is sent
                        // until the batch button is pressed.
                        item.setCheck(!item.isCheck());
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_qianyue:
                        // "1" asks the server to sign and "3" to end the agreement; the same codes
                        // are the FLAGS of the signed and ended tabs.
                        confirmSign(item.getBrokerId(), item.getDriverId(), "1", "是否确认签约");
                        break;
                    case R.id.tv_jiechuqianyue:
                        confirmSign(item.getBrokerId(), item.getDriverId(), "3", "是否确认解除签约");
                        break;
                    case R.id.tv_xieyi:
                        Intent intent = new Intent(mContext, DJuJianXieYiActivity.class);
                        intent.putExtra("company_id", item.getBrokerId());
                        intent.putExtra("driverId", item.getDriverId());
                        // Passes the row's own status so the agreement screen offers the matching
                        // sign or end action.
                        intent.putExtra("agmFlag", item.getItmAgmFlag());
                        startActivity(intent);
                        break;
                }
            }
        });
        tbXieyi.setTabShiPinPosition(new DXieYiGuanLiTab.TabShiPinPosition() {
            @Override
            public void position_now(int type) {
                // The tab widget's index picks the FLAGS entry for the next load.
                tab = type;
                refresh();
            }
        });
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Fires when DJuJianXieYiActivity signs or ends an agreement, so returning to this screen
        // shows the new status and counts.
        mRxManager.on("D_REFRESH_XIEYI", new Action1<String>() {
            @Override
            public void call(String s) {
                refresh();
            }
        });
        tbXieyi.setIndex(0);
        refresh();
    }

    private void refresh() {
        // Batch signing applies only to unsigned agreements, so the button shows only on tab 0.
        tvBatchSign.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        // Counts are requested separately from the list, so a failed count call leaves the old
        // numbers on the tabs while the list still reloads.
        queryNum();
        // Asks for page 0 with up to 100 rows of the current status; this screen never requests
        // another page.
        ApiRef.getDefault().xieYiList(CommonUtil.getRequestBody(new DXieYiListRequest(FLAGS[tab], 0, 100)))
                .compose(RxSchedulers.<XieYiResponse>io_main())
                .subscribe(new RxSubscriber<XieYiResponse>(mContext) {
                    @Override
                    protected void _onNext(XieYiResponse response) {
                        mSrl.finishRefresh();
                        mList.clear();
                        // A missing data or content block is treated as an empty result, not as an
                        // error.
                        if (response.getData() != null && response.getData().getContent() != null) {
                            mList.addAll(response.getData().getContent());
                        }
                        mAdapter.setNewData(mList);
                        // For an empty result the adapter data is set to null so the layout_empty
                        // view appears; a failed request shows layout_invalid instead.
                        if (mList.isEmpty()) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRv);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mSrl.finishRefresh();
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.layout_invalid, mRv);
                    }
                });
    }

    private void queryNum() {
        ApiRef.getDefault().xieYiNum(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<XieYiNumResponse>io_main())
                .subscribe(new RxSubscriber<XieYiNumResponse>(mContext, false) {
                    @Override
                    protected void _onNext(XieYiNumResponse response) {
                        if (response.getData() == null) {
                            return;
                        }
                        // Counts go to tabs 0, 1 and 2 in FLAGS order: unsigned, signed, ended.
                        tbXieyi.setIndexNum(0, response.getData().getUnsignCount());
                        tbXieyi.setIndexNum(1, response.getData().getSignedCount());
                        tbXieyi.setIndexNum(2, response.getData().getRemoveCount());
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Shared by the single sign and end buttons: shows the question, and only when the driver
     * agrees sends one request for this broker and driver pair with agmFlag "1" or "3".
     */
    private void confirmSign(final String brokerId, final String driverId, final String agmFlag, String question) {
        BasicDialog dialog = new BasicDialog(mContext);
        dialog.setMyContent(question);
        dialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                DFaQiQianYueRequest request = new DFaQiQianYueRequest();
                request.setAgmFlag(agmFlag);
                request.setBrokerId(brokerId);
                request.setDriverId(driverId);
                ApiRef.getDefault().faQiQianYue(CommonUtil.getRequestBody(request))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new Done("1".equals(agmFlag) ? "签约成功！" : "解除签约成功！"));
            }
        });
        dialog.hideTitle();
        dialog.show();
    }

    @OnClick(R.id.tv_batch_sign)
    public void onViewClicked(View view) {
        List<String> brokerIds = new ArrayList<>();
        List<String> driverIds = new ArrayList<>();
        // Broker and driver ids are collected in the same pass, so the i-th broker id pairs with
        // the i-th driver id.
        for (XieYiResponse.DataBean.ContentBean item : mList) {
            if (item.isCheck()) {
                brokerIds.add(item.getBrokerId());
                driverIds.add(item.getDriverId());
            }
        }
        // With nothing ticked, no request is made.
        if (brokerIds.isEmpty()) {
            CommonUtil.showSingleToast("请选择要签约的协议");
            return;
        }
        DFaQiQianYueMoreRequest request = new DFaQiQianYueMoreRequest();
        request.setAgmFlag("1");
        // Ids are sent comma-joined; e.g. ticked rows (b1, d1) and (b2, d2) give brokerIdS "b1,b2"
        // and driverIdS "d1,d2".
        request.setBrokerIdS(TextUtils.join(",", brokerIds));
        request.setDriverIdS(TextUtils.join(",", driverIds));
        ApiRef.getDefault().faQiQianYueMore(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new Done("签约成功！"));
    }

    /**
     * Shows the result and reloads the list and the counts.
     */
    private class Done extends RxSubscriber<BaseResposeBean> {
        /**
         * Toast text chosen by the caller; the response body itself is not read.
         */
        private final String message;

        Done(String message) {
            super(mContext);
            this.message = message;
        }

        @Override
        protected void _onNext(BaseResposeBean baseResposeBean) {
            CommonUtil.showSingleToast(message);
            // Reloading after success moves the row to its new tab's list and updates the counts.
            refresh();
        }

        @Override
        protected void _onError(String message) {
        }
    }
}
