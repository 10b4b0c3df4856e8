/*
 * Shows a paged list of transport orders with publish type "1" and lets the user act on each row
 * or pick several rows for one combined dispatch. initView builds a TransportListRequest and asks
 * AllTransportPresenter for a page, and the presenter answers through CallblackAllTransport, which
 * fills mList. Pull-to-refresh, load-more and several RxBus-style events reuse the shared request
 * and fromRow fields, so each reload keeps the current filters unless an event replaces the
 * request. Row buttons go to the presenter, post events, or call broker-config services before
 * opening share dialogs. The checked state lives on the list items, and showSelectNum,
 * checkIsSelectAll and isShowSelectAll recompute the selection UI from mList after each change.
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

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * 文件描述：可接运输单fragment
 */
public class SaleTransportFragment extends BaseFragment<AllTransportPresenter, AllTransportModel> implements AllTransportContract.View {

    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Inner row adapter. Its button callbacks are registered in initCWRv. It is wrapped by
     * mLRecyclerViewAdapter, which is the adapter given to the LRecyclerView and the one that
     * receives row-body clicks in initListener.
     */
    private TransportAdapter mCWDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Rows currently shown. This list is handed to the adapter in initCWRv, and every position
     * passed to a callback is used as an index into it. CallblackAllTransport replaces it when
     * fromRow is 0 and appends to it otherwise.
     */
    private List<JYunShuDanContent> mList;
    /**
     * Sent as the page number. It is reset to 0 by every refresh path and incremented by one on
     * each load-more, so a value of 0 also tells CallblackAllTransport to clear the list before
     * adding the new rows.
     */
    private int fromRow;  //数据开始行数
    /**
     * Page size sent with every request. CallblackAllTransport compares the returned count against
     * the literal 10, so changing this alone leaves the no-more check using 10.
     */
    private int toRow = 10; //每页加载的最大条数
    /**
     * Shared query object: filters set by an event stay on it and carry over to later refresh and
     * load-more calls, which only overwrite page, size and publish type.
     */
    private TransportListRequest request; //所装配的条件对象
    /**
     * Written only by checkIsSelectAll. clickSelectAll reads it to decide whether to clear every
     * check or to fill checks up to the limit.
     */
    private boolean isSelectAll; //是否全选
    /**
     * Bar holding the select-all icon and the combined-dispatch button. initView shows it, and
     * isShowSelectAll then hides it after each response when no row could be dispatched that way.
     */
    @BindView(R.id.ll_cw_show)
    LinearLayout ll_cw_show;
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    /**
     * Combined-dispatch button whose label showSelectNum rewrites with the current count of
     * checked eligible rows.
     */
    @BindView(R.id.tv_diaodu_num)
    TextView tv_diaodu_num;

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
        // The first load starts from page 0, which also makes CallblackAllTransport replace rather
        // than append.
        fromRow = 0;
        mList = new ArrayList<>();

        initCWRv();
        ll_cw_show.setVisibility(View.VISIBLE);
        initDivide();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // mList was created empty two lines above, so this always shows the empty view until the
        // first response arrives.
        if (mList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }

        // Listeners and event subscriptions are registered before the first request is sent, and
        // initCWRv has already created mLRecyclerViewAdapter, which initListener uses.
        initListener();
        initCallback();

        // The field survives if the view is rebuilt, so a request carrying filters from an earlier
        // query is reused instead of being replaced.
        if (request == null) {
            request = new TransportListRequest();
        }
        request.setPage(fromRow);
        request.setSizePerPage(toRow);
        // Every load path in this fragment sets publish type "1" right before calling the
        // presenter.
        request.setPublishType("1");
        mPresenter.allTransportPresenter(request);
    }

    private void initCWRv() {
        mCWDataAdapter = new TransportAdapter(mContext, mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCWDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);


        //调度
        mCWDataAdapter.setDiaoDuClick(new TransportAdapter.DiaoDuClick() {
            // Dispatch button. The first matching branch wins. For example, a row with infoFeeFlag
            // "1" and infoFeeStatus "0" opens the mini program even if its feeFlag is also "1".
            // Rows with an unpaid fee are posted on J_YUNSHUDAN_XINXIFEI, robDeliveryFlag "1" or
            // "2" goes to getDiaoduDataLiang, and any other row goes to getDiaoduData.
            @Override
            public void click(int position) {
                if ("1".equals(mList.get(position).getInfoFeeFlag()) && "0".equals(mList.get(position).getInfoFeeStatus())) {
                    MiniProgramUtil.openMiniProgram(mContext, "jjrTransport", mList.get(position).getPublishId(), mList.get(position).getPublishShareId(), "");
                } else if ("1".equals(mList.get(position).getFeeFlag()) && !"1".equals(mList.get(position).getFeeStatus())) {
                    RxBus.getInstance().post("J_YUNSHUDAN_XINXIFEI", mList.get(position));
                } else if ("1".equals(mList.get(position).getRobDeliveryFlag()) || "2".equals(mList.get(position).getRobDeliveryFlag())) {
                    mPresenter.getDiaoduDataLiang(mList.get(position));
                } else {
                    mPresenter.getDiaoduData(mList.get(position));
                }
            }

            // Toggles a row's check. Unchecking always succeeds. Checking is refused with a toast
            // once showSelectNum already counts 10 checked eligible rows. For example, with 10
            // counted, an eleventh tap leaves the row unchecked.
            @Override
            public void checkClick(int position) {
                if (mList.get(position).isCheck()) {
                    mList.get(position).setCheck(false);
                } else {
                    if (showSelectNum() < 10) {
                        mList.get(position).setCheck(true);
                    } else {
                        CommonUtil.showSingleToast("拼单调度不能超过10条！");
                    }
                }
                // Refreshes the rows, then the count label, then the select-all icon, so all three
                // reflect the new check state.
                mCWDataAdapter.notifyDataSetChanged();
                showSelectNum();
                checkIsSelectAll();
            }

            @Override
            public void xinXiFeiCeXiao(int position) {
                RxBus.getInstance().post("J_YUNSHUDAN_XINXIFEI_CEXIAO", mList.get(position));
            }

            // Share-code button. It goes through queryFenRun with yongNaGe 0. The YSD_XIUGAIJIAGE
            // event uses the same path with 1.
            @Override
            public void erWeiMa(final int position) {
                queryFenRun(position, 0);
            }

            // Viewing an existing code. For userType "GS" the share dialog opens straight away
            // with type 4 and empty amounts. Otherwise getErWeiMa is called with type 4, the row's
            // broker toll amount and price difference "0", and the server check is skipped.
            @Override
            public void erWerMaSee(int position) {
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

    /**
     * Decides which values the share dialog gets. When the stored IfSpecial flag is set, the
     * dialog opens at once with fixed values "1" and "0" and a GaiJiaMingXiBean of index 1.
     * Otherwise the broker config is fetched first and the result depends on whether a valStatus
     * is set and on if_admin.
     */
    private void queryFenRun(final int position, final int yongNaGe) {
        GaiJiaMingXiBean gaiJiaMingXiBean = new GaiJiaMingXiBean();
        gaiJiaMingXiBean.setIndex(1);
        gaiJiaMingXiBean.setPosition(position);

        // Reads a stored preference and casts it to boolean, with false as the default when it is
        // absent.
        boolean ifSpecial = (boolean) SPUtils.get("IfSpecial", false);
        if (ifSpecial) {
            YunShuDanShareDialog.Builder builder = new YunShuDanShareDialog.Builder(mContext);
            builder.setData(mList.get(position), 2, "1", "0");
            builder.setData(gaiJiaMingXiBean);
            builder.create().show();
        } else {
            BaseRequestBean bean = new BaseRequestBean();
            ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(bean))
                    .compose(RxSchedulers.<TransportGetBorkerConfigResponse>io_main())
                    .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                        @Override
                        protected void _onNext(TransportGetBorkerConfigResponse body) {
                            // No valStatus in the config. Admins are sent to
                            // AngentMyLirunActivity. Other users get a dialog that cannot be
                            // cancelled and no share code is produced.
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
                            } else {
                                // Admins pick the values in an editable FenRunFangShi_Dialog, and
                                // its fengRun callback forwards their choice to getErWeiMa with
                                // the server check on.
                                if ("Y".equals(if_admin)) {
                                    FenRunFangShi_Dialog.Builder builder = new FenRunFangShi_Dialog.Builder(mContext);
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
                                    // Non-admins use the configured values. For example,
                                    // brokerTollType "2" with ratio "8" leads to getErWeiMa(2,
                                    // "8", "0", position, true). Any type other than "1" or "2"
                                    // falls into type 3, with both amount and price difference.
                                    int fangshi;
                                    String num;
                                    String jiacha = "0";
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
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }
    }

    /**
     * Opens the share dialog for a row. With ifNeedCheck the values are first sent to
     * checkBrokerConfig, and the dialog opens only from that call's success callback. Without it
     * the dialog opens immediately. The GaiJiaMingXiBean carries index 0 and the row position.
     */
    private void getErWeiMa(final int fangshi, final String num, final String jiacha, final int position, boolean ifNeedCheck) {
        final GaiJiaMingXiBean gaiJiaMingXiBean = new GaiJiaMingXiBean();
        gaiJiaMingXiBean.setIndex(0);
        gaiJiaMingXiBean.setPosition(position);

        if (ifNeedCheck) {
            CheckBrokerConfigRequest request = new CheckBrokerConfigRequest();
            request.setTransId(mList.get(position).getTransId());
            request.setBrokerTollType(fangshi + "");
            // Only the field that matches fangshi carries num, and the others are "0". For
            // example, fangshi 2 with num "5" sends amount "0", ratio "5" and diff "0". A fangshi
            // outside 1 to 3 sets only the type.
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
                    .compose(RxSchedulers.<BaseResposeBean>io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean body) {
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

    //返回值
    private void initCallback() {
        //刷新
        mRxManager.on("REFRESH_SALE_TRANSPORT", new Action1<String>() {
            @Override
            public void call(String s) {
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
                request.setPublishType("1");
                mPresenter.allTransportPresenter(request);
            }
        });

        //首页点击待调度跳转
        mRxManager.on("CLICK_HOME_PAGE_DAIDIAODU", new Action1<String>() {
            @Override
            public void call(String s) {
                fromRow = 0;
                request.setPage(fromRow);
                request.setSizePerPage(toRow);
                request.setPublishType("1");
                mPresenter.allTransportPresenter(request);
            }
        });

        //查询
        mRxManager.on("SELECT_TRANSPORT_DATA", new Action1<TransportListRequest>() {
            @Override
            public void call(TransportListRequest transportListRequest) {
                //防止高侧页面执行调接口
                if (TransportListFragment.tab_Transport == 1) {
                    request = transportListRequest;
                    fromRow = 0;
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    transportListRequest.setPublishType("1");
                    mPresenter.allTransportPresenter(transportListRequest);
                }
            }
        });

        //修改价格
        mRxManager.on("YSD_XIUGAIJIAGE", new Action1<GaiJiaMingXiBean>() {
            @Override
            public void call(GaiJiaMingXiBean gaiJiaMingXiBean) {
                if (gaiJiaMingXiBean.getIndex() == 1) {
                    queryFenRun(gaiJiaMingXiBean.getPosition(), 1);
                }
            }
        });
    }


    /**
     * 设置分割线
     */
    private void initDivide() {
        // Thin gray divider between rows, built from dimension and color resources.
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.background_color_gray)
                .build();
        mRecyclerView.addItemDecoration(divider);
    }


    /**
     * 设置下拉刷新，上拉加载，点击监听
     */
    private void initListener() {
        //设置下拉刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to page 0 and keeps the current filters. A new request
                // is created only if none exists yet.
                fromRow = 0;
                if (request != null) {
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    request.setPublishType("1");
                    mPresenter.allTransportPresenter(request);
                } else {
                    request = new TransportListRequest();
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    request.setPublishType("1");
                    mPresenter.allTransportPresenter(request);
                }

            }
        });
        //加载更多的操作
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is incremented before sending. For example, after the first page
                // (0) the next call asks for page 1 with size 10.
                fromRow++;
                request.setPage(fromRow);
                request.setSizePerPage(toRow);
                request.setPublishType("1");
                mPresenter.allTransportPresenter(request);
            }
        });

        //点击详情
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row body click. Rows whose fromType equals "JK_U12" open
                // DBTransportDetailActivity and all others open TransportDetailActivity. Both get
                // from=1 and the transId.
                JYunShuDanContent dataBean = mList.get(position);
                if ("JK_U12".equals(mList.get(position).getFromType())) {
                    Intent detailIntent = new Intent(mContext, DBTransportDetailActivity.class);
                    detailIntent.putExtra("from", 1);
                    detailIntent.putExtra("transId", dataBean.getTransId());
                    startActivity(detailIntent);
                } else {
                    Intent detailIntent = new Intent(mContext, TransportDetailActivity.class);
                    detailIntent.putExtra("from", 1);
                    detailIntent.putExtra("transId", dataBean.getTransId());
                    startActivity(detailIntent);
                }
            }
        });
    }


    @Override
    public void CallbackBankCardStatus(AgentBankCardStatusResponse response) {

    }

    /**
     * Presenter callback for every list load. Page 0 replaces mList and later pages append to it.
     * The empty view follows the total size, and the no-more footer follows this page's count. For
     * example, a page of 7 rows (below 10) turns load-more off, while exactly 10 keeps it on.
     */
    @Override
    public void CallblackAllTransport(TransportListResponse body) {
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

        // Passes the total row count, not just this page's count.
        mRecyclerView.refreshComplete(mList.size());
        if (body.getData().getContent().size() < 10) {
            mRecyclerView.setNoMore(true);
        } else {
            mRecyclerView.setNoMore(false);
        }
        // Newly loaded rows may include eligible unchecked rows, so the select-all icon, count
        // label and bar visibility are all recomputed.
        checkIsSelectAll();
        showSelectNum();
        isShowSelectAll();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Lets the adapter release its own resources when the fragment leaves its host.
        if (mCWDataAdapter != null) {
            mCWDataAdapter.onDestory();
        }
    }

    @OnClick({R.id.iv_select_all, R.id.tv_diaodu_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all: //全选
                clickSelectAll();
                break;
            case R.id.tv_diaodu_num: //拼单调度
                pinDanDiaodu();
                break;
        }
    }

    /**
     * Gathers rows using the same test as showSelectNum: isDaiDiaoDu, robDeliveryFlag "1", no
     * spellList entries, and checked. It stops with a toast when none qualify. Otherwise it
     * requires matching codes, fetches the broker config and passes both the rows and the config
     * to TransportDiaoDuLiangActivity.
     */
    private void pinDanDiaodu() {
        final List<JYunShuDanContent> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (isDaiDiaoDu(mList.get(i))) {
                if ("1".equals(mList.get(i).getRobDeliveryFlag())) {
                    if (mList.get(i).getSpellList() == null || mList.get(i).getSpellList().size() == 0) {
                        if (mList.get(i).isCheck()) {
                            list.add(mList.get(i));
                        }
                    }
                }
            }
        }
        if (list.size() == 0) {
            CommonUtil.showSingleToast("请先选择运输单！");
            return;
        }
        // isAllSameCode reads list.get(0), so it relies on the empty check above having returned
        // already.
        if (isAllSameCode(list)) {
            ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                    .compose(RxSchedulers.<TransportGetBorkerConfigResponse>io_main())
                    .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                        @Override
                        protected void _onNext(TransportGetBorkerConfigResponse body) {
                            Intent intent = new Intent(mContext, TransportDiaoDuLiangActivity.class);
                            // The ArrayList is passed as a Serializable extra, and the whole
                            // config response goes along as mConfig.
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

    /**
     * When everything is already selected, every row is unchecked. Otherwise rows are checked in
     * list order while fewer than 10 eligible rows are counted. The count is recomputed for each
     * row, and the loop stops with a toast at the first row reached once 10 are counted.
     */
    private void clickSelectAll() {
        if (isSelectAll) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);
            }
        } else {
            for (int i = 0; i < mList.size(); i++) {
                // Only eligible rows add to the count, so ineligible rows passed before the limit
                // are also marked checked without raising it.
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
     * Counts checked rows that are isDaiDiaoDu, have robDeliveryFlag "1" and have no spellList
     * entries, then writes the label. For example, 3 such rows give "拼单调度(3)" and 0 gives the
     * plain label. The count is returned, and the 10-row limit checks use it.
     */
    private int showSelectNum() {
        int num = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (isDaiDiaoDu(mList.get(i))) {
                if ("1".equals(mList.get(i).getRobDeliveryFlag())) {
                    if (mList.get(i).getSpellList() == null || mList.get(i).getSpellList().size() == 0) {
                        if (mList.get(i).isCheck()) {
                            num++;
                        }
                    }
                }
            }
        }
        if (num == 0) {
            tv_diaodu_num.setText("拼单调度");
        } else {
            tv_diaodu_num.setText("拼单调度(" + num + ")");
        }
        return num;
    }

    /**
     * An empty list shows the unchecked icon and returns without changing isSelectAll. Otherwise
     * the icon becomes checked unless an eligible row (same test as showSelectNum) is unchecked. A
     * list with no eligible rows therefore counts as all selected.
     */
    private void checkIsSelectAll() {
        if (mList.size() == 0) {
            iv_select_all.setImageResource(R.drawable.ysd_uncheck);
            return;
        } else {
            iv_select_all.setImageResource(R.drawable.ysd_check);
            isSelectAll = true;
        }

        for (int i = 0; i < mList.size(); i++) {
            if (isDaiDiaoDu(mList.get(i))) {
                if ("1".equals(mList.get(i).getRobDeliveryFlag())) {
                    if (mList.get(i).getSpellList() == null || mList.get(i).getSpellList().size() == 0) {
                        if (!mList.get(i).isCheck()) {
                            iv_select_all.setImageResource(R.drawable.ysd_uncheck);
                            isSelectAll = false;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the bar when at least one row is isDaiDiaoDu with robDeliveryFlag "1". Unlike the
     * selection count, this does not look at spellList.
     */
    private void isShowSelectAll() {
        boolean show = false;
        for (int i = 0; i < mList.size(); i++) {
            if (isDaiDiaoDu(mList.get(i))) {
                if ("1".equals(mList.get(i).getRobDeliveryFlag())) {
                    show = true;
                }
            }
        }
        if (show) {
            ll_cw_show.setVisibility(View.VISIBLE);
        } else {
            ll_cw_show.setVisibility(View.GONE);
        }
    }

    /**
     * True when all rows share the same fromType, extPlatCode and publishType. Null and empty
     * count as the same blank value. For example, fromTypes "", null, "A" fail because the first
     * is blank but the third is not.
     */
    private boolean isAllSameCode(List<JYunShuDanContent> list) {
        if (TextUtils.isEmpty(list.get(0).getFromType())) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getFromType())) {
                    return false;
                }
            }
        } else {
            // The first value is known to be non-empty here, so calling equals on it cannot hit a
            // null.
            for (int i = 0; i < list.size(); i++) {
                if (!(list.get(0).getFromType()).equals(list.get(i).getFromType())) {
                    return false;
                }
            }
        }

        if (TextUtils.isEmpty(list.get(0).getExtPlatCode())) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getExtPlatCode())) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (!(list.get(0).getExtPlatCode()).equals(list.get(i).getExtPlatCode())) {
                    return false;
                }
            }
        }


        if (TextUtils.isEmpty(list.get(0).getPublishType())) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getPublishType())) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (!(list.get(0).getPublishType()).equals(list.get(i).getPublishType())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A row counts as awaiting dispatch when valStatus is "10", or when valStatus is "20" and
     * toBeDispatch is "1".
     */
    private boolean isDaiDiaoDu(JYunShuDanContent bean) {
        if ("10".equals(bean.getValStatus())) {
            return true;
        } else if ("20".equals(bean.getValStatus()) && "1".equals(bean.getToBeDispatch())) {
            return true;
        }
        return false;
    }
}
