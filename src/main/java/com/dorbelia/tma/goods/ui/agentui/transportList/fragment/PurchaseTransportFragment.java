/*
 * Shows a paged list of transport orders with publish type "2", loaded through the presenter, and
 * lets the user act on each row from adapter callbacks: pay fees, dispatch, or share a QR dialog
 * after resolving the broker profit-share mode. The list, the reusable request and the page index
 * fromRow are shared by every path. Each load ends in CallblackAllTransport, which replaces the
 * list when fromRow is 0 and appends otherwise. RxManager events rebuild or reuse the request and
 * reload page 0. Checkboxes pick up to 10 dispatchable rob-order rows, which are sent together to
 * a combined-dispatch screen.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.GaiJiaMingXiBean;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportListRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportListResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentBankCardStatusResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.CheckBrokerConfigRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransportGetBorkerConfigResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AngentMyLirunActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.DBTransportDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportDiaoDuLiangActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportSelectActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.adapter.TransportAdapter;
import com.dorbelia.tma.goods.ui.agentui.transportList.contract.AllTransportContract;
import com.dorbelia.tma.goods.ui.agentui.transportList.model.AllTransportModel;
import com.dorbelia.tma.goods.ui.agentui.transportList.presenter.AllTransportPresenter;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import com.dorbelia.tma.goods.widget.dialog.FenRunFangShi_Dialog;
import com.dorbelia.tma.goods.widget.dialog.YunShuDanShareDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 功能描述：运输单列表（发布类型2）
 */

public class PurchaseTransportFragment extends BaseFragment<AllTransportPresenter, AllTransportModel> implements
        AllTransportContract.View {

    /**
     * Bar holding the select-all icon and the combined-dispatch count; after each load
     * isShowSelectAll keeps it visible only when some row is a dispatchable rob order.
     */
    @butterknife.BindView(R.id.ll_cw_show)
    LinearLayout ll_cw_show;
    @butterknife.BindView(R.id.tv_diaodu_num)
    TextView tv_diaodu_num;
    @butterknife.BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    @butterknife.BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    @butterknife.BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    private TransportAdapter mCWDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Backing list shared with the adapter; every position passed by adapter or item-click
     * callbacks indexes into it.
     */
    private List<JYunShuDanContent> mList;
    /**
     * Mirrors the select-all icon; set by checkIsSelectAll and read by clickSelectAll to decide
     * whether a click checks or unchecks.
     */
    private boolean isSelectAll;
    /**
     * Reused for refresh and load-more so filters set by events carry over between pages.
     */
    private TransportListRequest request;
    /**
     * Page index, not a row offset: 0 asks for the first page and makes CallblackAllTransport
     * clear the list before adding.
     */
    private int fromRow;
    /**
     * Page size sent as sizePerPage; the end-of-data test in CallblackAllTransport compares
     * against the literal 10.
     */
    private int toRow = 10;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_j_transport_wait;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Starting at page 0 makes the first response replace the list rather than append to it.
        fromRow = 0;
        mList = new ArrayList<>();
        // The adapters must exist before initListener runs, since it registers the item click on
        // mLRecyclerViewAdapter.
        initCWRv();
        ll_cw_show.setVisibility(View.VISIBLE);

        initDivide();

        //设置layoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // mList was just created empty, so the empty view shows until the first response arrives.
        if (mList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        initListener();
        initCallback();
        // A request is created only if none exists; page, size and publish type "2" are then
        // always set before the first load.
        if (request == null) {
            request = new TransportListRequest();
        }
        request.setPage(fromRow);
        request.setSizePerPage(toRow);
        request.setPublishType("2");
        // The response comes back through CallblackAllTransport.
        mPresenter.allTransportPresenter(request);

    }

    private void initCWRv() {
        mCWDataAdapter = new TransportAdapter(mContext, mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCWDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mCWDataAdapter.setDiaoDuClick(new TransportAdapter.DiaoDuClick() {
            @Override
            public void click(int position) {
                // An unpaid information fee (flag "1", status "0") takes priority and opens the
                // mini program; fee and dispatch branches are only reached otherwise.
                if ("1".equals(mList.get(position).getInfoFeeFlag()) && "0".equals(mList.get(position).getInfoFeeStatus())) {
                    /**
                     * 信息费跳转调取小程序
                     */
                    MiniProgramUtil.openMiniProgram(mContext, "jjrTransport", mList.get(position).getPublishId(),
                            mList.get(position).getPublishShareId(), "");
                } else {
                    //是否支付服务费  1需要支付
                    if ("1".equals(mList.get(position).getFeeFlag()) && !"1".equals(mList.get(position).getFeeStatus())) {
                        // A required but unpaid service fee hands the row off over RxBus; no
                        // dispatch call is made here. Otherwise robDeliveryFlag "1" or "2" selects
                        // rob-order dispatch and any other value selects ordinary dispatch.
                        RxBus.getInstance().post("J_YUNSHUDAN_XINXIFEI", mList.get(position));
                    } else if (!"1".equals(mList.get(position).getRobDeliveryFlag()) && !"2".equals(mList.get(position).getRobDeliveryFlag())) {
                        //是否需要抢单  1需要 2补单
                        mPresenter.getDiaoduData(mList.get(position));
                    } else {
                        //抢单调度
                        mPresenter.getDiaoduDataLiang(mList.get(position));
                    }

                }
            }

            @Override
            public void checkClick(int position) {
                // Unchecking is always allowed; checking is refused once showSelectNum reports 10.
                // Only dispatchable rob-order rows count, so with 10 such rows checked any further
                // check shows the toast.
                if (mList.get(position).isCheck()) {
                    mList.get(position).setCheck(false);

                } else {
                    if (showSelectNum() < 10) {
                        mList.get(position).setCheck(true);
                    } else {
                        CommonUtil.showSingleToast("拼单调度不能超过10条！");
                    }

                }
                // showSelectNum runs again because its call above counted the selection before
                // this change.
                mCWDataAdapter.notifyDataSetChanged();
                showSelectNum();
                checkIsSelectAll();
            }

            @Override
            public void xinXiFeiCeXiao(int position) {
                RxBus.getInstance().post("J_YUNSHUDAN_XINXIFEI_CEXIAO", mList.get(position));
            }

            @Override
            public void erWeiMa(int position) {
                queryFenRun(position, 0);
            }

            @Override
            public void erWerMaSee(int position) {
                // For userType "GS" the share dialog opens directly with mode 4; other users reach
                // the same mode through getErWeiMa without a server check, using the row's broker
                // toll amount and a zero price difference.
                if (TextUtils.equals(userType, "GS")) {
                    YunShuDanShareDialog.Builder builder = new YunShuDanShareDialog.Builder(mContext);
                    builder.setData(mList.get(position), 4, "", "");
                    builder.create().show();
                } else {
                    getErWeiMa(4, mList.get(position).getBrokerTollAmount(), "0", position, false);
                }

            }
        });
    }

    //查询分润方式后生成二维码
    private void queryFenRun(int position, int yongNaGe) {
        // Index 1 tags dialogs opened here, so a later YSD_XIUGAIJIAGE event for them routes back
        // into queryFenRun with yongNaGe 1; a QR button click passes 0.
        GaiJiaMingXiBean gaiJiaMingXiBean = new GaiJiaMingXiBean();
        gaiJiaMingXiBean.setIndex(1);
        gaiJiaMingXiBean.setPosition(position);

        // When the stored IfSpecial flag is true the config request is skipped and the dialog
        // opens in mode 2 with value "1" and difference "0".
        boolean ifSpecial = (boolean) SPUtils.get("IfSpecial", false);
        if (ifSpecial) {
            YunShuDanShareDialog.Builder builder = new YunShuDanShareDialog.Builder(mContext);
            builder.setData(mList.get(position), 2, "1", "0");
            builder.setData(gaiJiaMingXiBean);
            builder.create().show();
        } else {
            ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                        @Override
                        protected void _onNext(TransportGetBorkerConfigResponse body) {
                            // An empty valStatus means no profit-share mode is configured: an
                            // if_admin of "Y" opens the profit settings screen, and any other
                            // value gets an explanatory dialog.
                            if (TextUtils.isEmpty(body.getData().getValStatus())) {
                                if ("Y".equals(if_admin)) {
                                    Intent intent = new Intent(mContext, AngentMyLirunActivity.class);
                                    startActivity(intent);
                                } else {
                                    BasicDialog d = new BasicDialog(mContext);
                                    d.setTitle("提示");
                                    d.noCancle();
                                    d.setMyContent("未设置分润方式，请联系总账号经纪人设置分润方式后在生成二维码");
                                    d.show();
                                }


                            } else if ("Y".equals(if_admin)) {
                                //总账号：选择分润方式
                                FenRunFangShi_Dialog.Builder builder = new FenRunFangShi_Dialog.Builder(mContext);
                                // With a mode configured, an admin picks or changes it in the
                                // dialog, and the choice goes through getErWeiMa with the server
                                // check.
                                builder.setmBean(body.getData(), mList.get(position), yongNaGe);
                                builder.create().show();
                                builder.canChange(true);
                                builder.setListener(new FenRunFangShi_Dialog.MyItemClickListener() {
                                    @Override
                                    public void fengRun(int fangshi, String num, String jiacha) {
                                        getErWeiMa(fangshi, num, jiacha, position, true);
                                    }
                                });
                            } else {
                                int fangshi;
                                String num;
                                String jiacha = "0";
                                //按已设置的分润方式
                                if ("1".equals(body.getData().getBrokerTollType())) {
                                    fangshi = 1;
                                    num = body.getData().getBrokerTollAmount();
                                } else if ("2".equals(body.getData().getBrokerTollType())) {
                                    fangshi = 2;
                                    num = body.getData().getBrokerTollRatio();
                                } else {
                                    fangshi = 3;
                                    num = body.getData().getBrokerTollAmount();
                                    jiacha = body.getData().getBrokerTollPriceDiff();
                                }
                                getErWeiMa(fangshi, num, jiacha, position, true);
                            }
                        }

                        // No action is taken here on failure, so no dialog opens.
                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }


    }

    /**
     * Opens the share dialog for a row, tagged with index 0 so the price-change callback does not
     * reopen queryFenRun; with ifNeedCheck the chosen mode is first validated by the server.
     */
    private void getErWeiMa(int fangshi, String num, String jiacha, int position, boolean ifNeedCheck) {
        GaiJiaMingXiBean gaiJiaMingXiBean = new GaiJiaMingXiBean();
        gaiJiaMingXiBean.setIndex(0);
        gaiJiaMingXiBean.setPosition(position);
        if (ifNeedCheck) {
            // This local request shadows the list request field, so the list query is left
            // untouched.
            CheckBrokerConfigRequest request = new CheckBrokerConfigRequest();
            request.setTransId(mList.get(position).getTransId());
            request.setBrokerTollType(fangshi + "");
            // Only the field of the chosen mode carries a value and the others are sent as "0".
            // For example, mode 3 with num "100" and jiacha "20" sends amount 100, ratio 0 and
            // difference 20; a mode outside 1 to 3 sets only transId and type.
            if (fangshi == 1) {
                request.setBrokerTollAmount(num);
                request.setBrokerTollRatio("0");
                request.setBrokerTollPriceDiff("0");
            } else if (fangshi == 2) {
                request.setBrokerTollAmount("0");
                request.setBrokerTollRatio(num);
                request.setBrokerTollPriceDiff("0");
            } else if (fangshi == 3) {
                request.setBrokerTollAmount(num);
                request.setBrokerTollRatio("0");
                request.setBrokerTollPriceDiff(jiacha);
            }

            ApiRef.getDefault().checkBrokerConfig(CommonUtil.getRequestBody(request))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean body) {

                            // The dialog opens only after the server accepts the configuration.
                            YunShuDanShareDialog.Builder builder = new YunShuDanShareDialog.Builder(mContext);
                            builder.setData(mList.get(position), fangshi, num, jiacha);
                            builder.setData(gaiJiaMingXiBean);
                            builder.create().show();

                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        } else {
            YunShuDanShareDialog.Builder builder = new YunShuDanShareDialog.Builder(mContext);
            builder.setData(mList.get(position), fangshi, num, jiacha);
            builder.setData(gaiJiaMingXiBean);
            builder.create().show();
        }

    }

    /**
     * Subscribes to the RxManager events that reload the list or reopen the profit-share flow.
     */
    private void initCallback() {
        /**
         * 刷新
         */
        mRxManager.on("REFRESH_PURCHASE_TRANSPORT", new Action1<String>() {
            @Override
            public void call(String s) {
                // A refresh event drops all earlier filters and rebuilds the request from the
                // static zhuangtai: "2" or empty filters on toBeDispatch "1", "3" filters on
                // valStatus "50", and any other value adds no status filter.
                request = null;
                request = new TransportListRequest();
                fromRow = 0;
                request.setPage(fromRow);
                request.setSizePerPage(toRow);
                if (TextUtils.equals(TransportSelectActivity.zhuangtai, "2") || TextUtils.isEmpty(TransportSelectActivity.zhuangtai)) {
                    request.setToBeDispatch("1");
                } else if (TextUtils.equals(TransportSelectActivity.zhuangtai, "3")) {
                    request.setValStatus("50");
                }
                request.setPublishType("2");
                mPresenter.allTransportPresenter(request);
            }
        });

        /**
         * 首页代调度点击跳转
         */
        mRxManager.on("CLICK_HOME_PAGE_DAIDIAODU", new Action1<String>() {
            @Override
            public void call(String s) {
                // Keeps the current request and its filters and only resets to page 0; relies on
                // initView having created the request.
                fromRow = 0;
                request.setPage(fromRow);
                request.setSizePerPage(toRow);
                request.setPublishType("2");
                mPresenter.allTransportPresenter(request);
            }
        });

        mRxManager.on("SELECT_TRANSPORT_DATA", new Action1<TransportListRequest>() {
            @Override
            public void call(TransportListRequest transportListRequest) {
                // Applies only while TransportListFragment.tab_Transport is 2; the emitted request
                // object itself becomes the field, so later pages reuse its filters.
                if (TransportListFragment.tab_Transport == 2) {
                    request = transportListRequest;
                    fromRow = 0;
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    transportListRequest.setPublishType("2");
                    mPresenter.allTransportPresenter(transportListRequest);
                }


            }
        });

        //修改价格回调
        mRxManager.on("YSD_XIUGAIJIAGE", new Action1<GaiJiaMingXiBean>() {
            @Override
            public void call(GaiJiaMingXiBean bean) {
                // Only index 1 events, set by queryFenRun, reopen the profit-share flow; index 0
                // events from getErWeiMa are ignored.
                if (bean.getIndex() == 1) {
                    queryFenRun(bean.getPosition(), 1);
                }

            }
        });
    }


    private void initDivide() {
        // Divider between rows, built from dimension and colour resources.
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.background_color_gray)
                .build();
        mRecyclerView.addItemDecoration(divider);
    }

    private void initListener() {
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh returns to page 0 and keeps any filters already on the
                // request, creating a plain one if none exists.
                fromRow = 0;
                if (request != null) {
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    request.setPublishType("2");
                    mPresenter.allTransportPresenter(request);
                } else {
                    request = new TransportListRequest();
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    request.setPublishType("2");
                    mPresenter.allTransportPresenter(request);
                }


            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more asks for the next page index; with page size 10 the third load
                // requests page 2 and its rows are appended.
                fromRow++;
                request.setPage(fromRow);
                request.setSizePerPage(toRow);
                request.setPublishType("2");
                mPresenter.allTransportPresenter(request);
            }
        });


        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JYunShuDanContent dataBean = mList.get(position);
                // Rows whose fromType is "JK_U12" open the other detail screen; both screens
                // receive from=1 and the row's transId.
                if ("JK_U12".equals(mList.get(position).getFromType())) {
                    Intent intent = new Intent(mContext, DBTransportDetailActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("transId", dataBean.getTransId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, TransportDetailActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("transId", dataBean.getTransId());
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    public void CallblackAllTransport(TransportListResponse body) {
        // Page 0 replaces the list and later pages append.
        if (fromRow == 0) {
            mList.clear();
        }
        List<JYunShuDanContent> data = body.getData().getContent();
        mList.addAll(data);
        if (mCWDataAdapter != null) {
            mCWDataAdapter.notifyDataSetChanged();
        }
        if (mList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        // The total row count is passed, not only this page's count.
        mRecyclerView.refreshComplete(mList.size());
        // A page of fewer than 10 rows ends loading. A full page leaves load-more on, so with
        // exactly 20 rows pages 0 and 1 are full, page 2 returns 0 rows, and only then is no-more
        // set.
        if (body.getData().getContent().size() < 10) {
            mRecyclerView.setNoMore(true);
        } else {
            mRecyclerView.setNoMore(false);
        }

        // After new rows arrive the select-all icon, the count label and the bar visibility are
        // recomputed.
        checkIsSelectAll();
        showSelectNum();
        isShowSelectAll();

    }

    @Override
    public void CallbackBankCardStatus(AgentBankCardStatusResponse response) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mCWDataAdapter != null) {
            // Lets the adapter release its own resources when the fragment detaches.
            mCWDataAdapter.onDestory();
        }
    }

    /**
     * Both views are bound through ButterKnife and dispatched by view id.
     */
    @butterknife.OnClick({R.id.iv_select_all, R.id.tv_diaodu_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                clickSelectAll();
                break;
            case R.id.tv_diaodu_num:
                pinDanDiaodu();
                break;
        }
    }

    /**
     * 拼单点击
     */
    private void pinDanDiaodu() {
        // Collects checked rows that are pending dispatch, have robDeliveryFlag "1" and have no
        // spell list; any other checked row is left out without a message.
        List<JYunShuDanContent> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            //待调单的抢单的才能拼单
            if (isDaiDiaoDu(mList.get(i)) && "1".equals(mList.get(i).getRobDeliveryFlag()) &&
                    (mList.get(i).getSpellList() == null || mList.get(i).getSpellList().size() == 0) && mList.get(i).isCheck()) {
                list.add(mList.get(i));
            }
        }
        if (list.size() == 0) {
            CommonUtil.showSingleToast("请先选择运输单！");
        } else {
            /**
             * 来源、外部平台、发布类型都相同才能拼单
             */
            if (isAllSameCode(list)) {
                // The broker config is fetched first and passed with the selected rows to the
                // combined-dispatch screen; on failure nothing opens.
                ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                            @Override
                            protected void _onNext(TransportGetBorkerConfigResponse body) {
                                Intent intent = new Intent(mContext, TransportDiaoDuLiangActivity.class);
                                intent.putExtra("list", (Serializable) list);
                                intent.putExtra("mConfig", body);
                                mContext.startActivity(intent);
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
            } else {
                CommonUtil.showSingleToast("单据类型不匹配");
            }
        }


    }

    /**
     * 单据类型是否相同
     */
    private boolean isAllSameCode(List<JYunShuDanContent> list) {
        //来源是否相同
        if (TextUtils.isEmpty(list.get(0).getFromType())) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getFromType())) {

                } else {
                    return false;
                }

            }
        } else {

            for (int i = 0; i < list.size(); i++) {
                if (list.get(0).getFromType().equals(list.get(i).getFromType())) {

                } else {
                    return false;
                }

            }
        }
        //外部平台是否相同
        if (TextUtils.isEmpty(list.get(0).getExtPlatCode())) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getExtPlatCode())) {

                } else {
                    return false;
                }
            }
        } else {

            for (int i = 0; i < list.size(); i++) {
                if (list.get(0).getExtPlatCode().equals(list.get(i).getExtPlatCode())) {

                } else {
                    return false;
                }
            }
        }
        //发布类型是否相同
        if (TextUtils.isEmpty(list.get(0).getPublishType())) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getPublishType())) {

                } else {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(0).getPublishType().equals(list.get(i).getPublishType())) {

                } else {
                    return false;
                }
            }
        }


        return true;
    }


    //点击全选
    private void clickSelectAll() {
        //isSelectAll 原来全选的状态
        if (isSelectAll) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);

            }

        } else {
            // Rows are checked in list order, and the count is taken before each one; with 15
            // qualifying unchecked rows the first 10 are checked, and the 11th triggers the toast
            // and an early return after refreshing the views.
            for (int i = 0; i < mList.size(); i++) {
                if (showSelectNum() < 10) {
                    mList.get(i).setCheck(true);
                } else {
                    CommonUtil.showSingleToast("拼单调度不能超过10条！");
                    mCWDataAdapter.notifyDataSetChanged();
                    checkIsSelectAll();
                    showSelectNum();
                    return;
                }


            }

        }
        mCWDataAdapter.notifyDataSetChanged();
        checkIsSelectAll();
        showSelectNum();
    }

    /**
     * 展示选择的运单数量
     */
    private int showSelectNum() {
        // Counts the same qualifying checked rows that pinDanDiaodu sends, writes the count into
        // the button label, and returns it for the limit of 10.
        int num = 0;
        for (int i = 0; i < mList.size(); i++) {
            //待调单的抢单的才能拼单
            if (isDaiDiaoDu(mList.get(i)) && "1".equals(mList.get(i).getRobDeliveryFlag()) &&
                    (mList.get(i).getSpellList() == null || mList.get(i).getSpellList().size() == 0) && mList.get(i).isCheck()) {
                num++;
            }
        }
        if (0 == num) {
            tv_diaodu_num.setText("拼单调度");
        } else {
            tv_diaodu_num.setText("拼单调度(" + num + ")");
        }
        return num;
    }

    /**
     * 判断是否全选了
     */
    private void checkIsSelectAll() {
        if (mList.size() == 0) {
            iv_select_all.setImageResource(R.drawable.ysd_uncheck);
        } else {
            // All rows are assumed selected until a qualifying unchecked row is found; other rows
            // never affect the result, so a list with no qualifying rows shows the checked icon.
            iv_select_all.setImageResource(R.drawable.ysd_check);
            isSelectAll = true;
            for (int i = 0; i < mList.size(); i++) {
                //待调单的抢单的才能拼单
                if (isDaiDiaoDu(mList.get(i)) && "1".equals(mList.get(i).getRobDeliveryFlag()) &&
                        (mList.get(i).getSpellList() == null || mList.get(i).getSpellList().size() == 0) && !mList.get(i).isCheck()) {
                    iv_select_all.setImageResource(R.drawable.ysd_uncheck);
                    isSelectAll = false;
                    break;
                }

            }

        }

    }

    /**
     * 展示全选按钮
     */
    private void isShowSelectAll() {
        // Unlike the selection count, this test ignores the spell list, so rows that already have
        // one still make the bar visible.
        boolean show = false;
        for (int i = 0; i < mList.size(); i++) {
            //待调单的抢单的才能拼单
            if (isDaiDiaoDu(mList.get(i)) && "1".equals(mList.get(i).getRobDeliveryFlag())) {
                show = true;
            }
        }
        if (show) {
            ll_cw_show.setVisibility(View.VISIBLE);
        } else {
            ll_cw_show.setVisibility(View.GONE);
        }
    }

    /**
     * 是否待调度
     */
    private boolean isDaiDiaoDu(JYunShuDanContent bean) {
        // A row is pending dispatch when valStatus is "10", or when it is "20" and toBeDispatch is
        // "1".
        return "10".equals(bean.getValStatus()) || ("20".equals(bean.getValStatus()) && "1".equals(bean.getToBeDispatch()));
    }
}
