/*
 * Lists transport orders waiting for dispatch, one page of ten at a time. From the list, a single
 * order can go to dispatch, fee or QR-share flows, or several can be picked for a combined
 * dispatch. Every load goes through the presenter with a TransportListRequest whose page, size and
 * to-be-dispatched flag are reset first. Pull-to-refresh, load-more and RxManager events differ
 * only in how they build that request, and all results come back through CallblackAllTransport.
 * mList is the shared state: the adapter renders it, adapter callback positions index into it, and
 * its items' check flags drive the select-all icon, the counter label and the combined dispatch.
 * Sharing a QR code first reads the broker profit-sharing config, may validate the chosen values
 * with the server, and then opens the share dialog.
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
 * Acts as the View of AllTransportContract: initPresenter hands this fragment and the model to the
 * presenter, which answers through CallblackAllTransport and CallbackBankCardStatus.
 */
public class WaitTransportFragment extends BaseFragment<AllTransportPresenter, AllTransportModel> implements AllTransportContract.View {
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * The same list instance is given to TransportAdapter. Code here mutates it in place and then
     * calls notifyDataSetChanged, so replacing the reference would detach it from the adapter.
     */
    private List<JYunShuDanContent> mList;
    private TransportListRequest request;
    /**
     * Despite the names, fromRow is the zero-based page index sent as the page, and toRow is the
     * page size, fixed at 10.
     */
    private int fromRow, toRow = 10;
    private TransportAdapter mCWDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    @BindView(R.id.tv_diaodu_num)
    TextView tv_diaodu_num;
    @BindView(R.id.ll_cw_show)
    LinearLayout ll_cw_show;
    /**
     * Cached by checkIsSelectAll and read by clickSelectAll to decide whether a tap on the
     * select-all icon clears or sets the checks.
     */
    private boolean isSelectAll;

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
        fromRow = 0;
        mList = new ArrayList<>();
        // Must run before initListener, which attaches the item click listener to
        // mLRecyclerViewAdapter; that adapter is only created here.
        initCWRv();
        ll_cw_show.setVisibility(View.VISIBLE);
        initDivide();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // The list was just created empty, so this always shows the empty view until the first
        // response arrives.
        if (mList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        initListener();
        initCallback();

        // A request already held by the fragment is reused, so filters adopted earlier are kept;
        // only page, size and the dispatch flag are overwritten.
        if (request == null) {
            request = new TransportListRequest();
        }
        request.setPage(fromRow);
        request.setSizePerPage(toRow);
        // Every load path sets this flag to "1", including requests adopted from the
        // SELECT_TRANSPORT_DATA event.
        request.setToBeDispatch("1");
        mPresenter.allTransportPresenter(request);
    }

    private void initCWRv() {
        mCWDataAdapter = new TransportAdapter(mContext, mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCWDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Each callback receives an adapter position and reads the order from mList at that index.
        mCWDataAdapter.setDiaoDuClick(new TransportAdapter.DiaoDuClick() {
            @Override
            public void click(int position) {
                // The branches are tried in order. Unpaid info fee (flag "1", status "0") opens
                // the mini program. Otherwise, a fee flagged "1" but not paid posts
                // J_YUNSHUDAN_XINXIFEI. Otherwise the rob-delivery flag chooses the dispatch call:
                // getDiaoduData unless it is "1" or "2". Example: info fee flag "0", fee flag "0",
                // rob flag "2" ends in getDiaoduDataLiang.
                if ("1".equals(mList.get(position).getInfoFeeFlag())
                        && "0".equals(mList.get(position).getInfoFeeStatus())) {
                    MiniProgramUtil.openMiniProgram(mContext, "jjrTransport", mList.get(position).getPublishId(), mList.get(position).getPublishShareId(), "");
                } else if ("1".equals(mList.get(position).getFeeFlag())
                        && !"1".equals(mList.get(position).getFeeStatus())) {
                    RxBus.getInstance().post("J_YUNSHUDAN_XINXIFEI", mList.get(position));
                } else if (!"1".equals(mList.get(position).getRobDeliveryFlag())
                        && !"2".equals(mList.get(position).getRobDeliveryFlag())) {
                    mPresenter.getDiaoduData(mList.get(position));
                } else {
                    mPresenter.getDiaoduDataLiang(mList.get(position));
                }
            }

            @Override
            public void checkClick(int position) {
                // Unchecking is always allowed. Checking is refused once showSelectNum reports 10,
                // but that count includes only eligible orders, so checks on ineligible items do
                // not count toward the cap.
                if (mList.get(position).isCheck()) {
                    mList.get(position).setCheck(false);
                } else {
                    if (showSelectNum() < 10) {
                        mList.get(position).setCheck(true);
                    } else {
                        CommonUtil.showSingleToast("拼单调度不能超过10条！");
                    }
                }
                // Redraws the rows, then refreshes the counter label and the select-all icon from
                // the new check state.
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
                // yongNaGe 0 marks the plain QR request; the YSD_XIUGAIJIAGE handler re-enters
                // queryFenRun with 1.
                queryFenRun(position, 0);
            }

            @Override
            public void erWerMaSee(int position) {
                // userType and if_admin come from the base fragment. GS users get the share dialog
                // in mode 4 with empty values. Other users get mode 4 with the order's own broker
                // amount and skip the server check.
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
     * Picks how the profit-sharing values for the QR code are obtained. With the IfSpecial
     * preference set, mode 2 is shown at once. Otherwise the broker config is fetched and either
     * the admin chooses the values in a dialog or they are derived from the stored config. The
     * bean's index 1 is what the YSD_XIUGAIJIAGE handler tests for.
     */
    private void queryFenRun(int position, int yongNaGe) {
        GaiJiaMingXiBean gaiJiaMingXiBean = new GaiJiaMingXiBean();
        gaiJiaMingXiBean.setIndex(1);
        gaiJiaMingXiBean.setPosition(position);
        // Falls back to false when the preference was never stored.
        boolean ifSpecial = (boolean) SPUtils.get("IfSpecial", false);
        if (ifSpecial) {
            YunShuDanShareDialog.Builder builder = new YunShuDanShareDialog.Builder(mContext);
            builder.setData(mList.get(position), 2, "1", "0");
            builder.setData(gaiJiaMingXiBean);
            builder.create().show();
        } else {
            ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                    .compose(RxSchedulers.<TransportGetBorkerConfigResponse>io_main())
                    .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                        @Override
                        protected void _onNext(TransportGetBorkerConfigResponse body) {
                            // An empty valStatus opens no QR dialog. Admins ("Y") are sent to
                            // AngentMyLirunActivity; everyone else gets a notice that cannot be
                            // cancelled.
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
                                if ("Y".equals(if_admin)) {
                                    FenRunFangShi_Dialog.Builder builder = new FenRunFangShi_Dialog.Builder(mContext);
                                    builder.setmBean(body.getData(), mList.get(position), yongNaGe);
                                    builder.create().show();
                                    // Only admins get an editable dialog, and only its fengRun
                                    // callback leads on to getErWeiMa with the server check.
                                    builder.canChange(true);
                                    builder.setListener(new FenRunFangShi_Dialog.MyItemClickListener() {
                                        @Override
                                        public void fengRun(int fangshi, String num, String jiacha) {
                                            getErWeiMa(fangshi, num, jiacha, position, true);
                                        }
                                    });
                                } else {
                                    // Non-admins use the stored config as is. Only the value
                                    // matching the toll type is taken, and the price difference
                                    // stays "0" except for type 3.
                                    int fangshi;
                                    String num;
                                    String jiacha = "0";
                                    // Example: type "2" with ratio "5" gives fangshi 2 and num
                                    // "5". Any type other than "1" or "2", including null, falls
                                    // to type 3 and uses both amount and price difference.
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

                        // A failed config request opens no dialog from here.
                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }
    }

    /**
     * Shows the share dialog for the order at position with the given sharing mode and values.
     * With ifNeedCheck, the values must first pass checkBrokerConfig, and the dialog opens only on
     * success. The bean gets index 0, so YSD_XIUGAIJIAGE events built from it are ignored.
     */
    private void getErWeiMa(int fangshi, String num, String jiacha, int position, boolean ifNeedCheck) {
        GaiJiaMingXiBean gaiJiaMingXiBean = new GaiJiaMingXiBean();
        gaiJiaMingXiBean.setIndex(0);
        gaiJiaMingXiBean.setPosition(position);
        if (ifNeedCheck) {

            // This local request shadows the list request field, so the list filters are not
            // touched.
            CheckBrokerConfigRequest request = new CheckBrokerConfigRequest();
            request.setTransId(mList.get(position).getTransId());
            request.setBrokerTollType(fangshi + "");
            // Fields that do not belong to the chosen mode are sent as "0". A fangshi outside 1 to
            // 3 leaves amount, ratio and difference unset and sends only transId and type.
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
            // The dialog opens only in _onNext; if the check fails, nothing is shown.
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
            // Unchecked path, used when the values come straight from the order.
            YunShuDanShareDialog.Builder builder = new YunShuDanShareDialog.Builder(mContext);
            builder.setData(mList.get(position), fangshi, num, jiacha);
            builder.setData(gaiJiaMingXiBean);
            builder.create().show();
        }
    }

    /**
     * Registers the RxManager events that reload the list or reopen the profit-sharing flow.
     */
    private void initCallback() {
        mRxManager.on("REFRESH_WAIT_TRANSPORT", new Action1<String>() {
            @Override
            public void call(String s) {
                // Replaces the request with a fresh one, which drops any filters from
                // SELECT_TRANSPORT_DATA, and reloads from page 0.
                request = null;
                request = new TransportListRequest();
                fromRow = 0;
                request.setPage(fromRow);
                request.setSizePerPage(toRow);
                request.setToBeDispatch("1");
                mPresenter.allTransportPresenter(request);
            }
        });
        mRxManager.on("CLICK_HOME_PAGE_DAIDIAODU", new Action1<String>() {
            @Override
            public void call(String s) {
                // Keeps the current filters and only rewinds to page 0. The request is non-null
                // here because initView creates it right after registering this handler.
                fromRow = 0;
                request.setPage(fromRow);
                request.setSizePerPage(toRow);
                request.setToBeDispatch("1");
                mPresenter.allTransportPresenter(request);
            }
        });
        mRxManager.on("SELECT_TRANSPORT_DATA", new Action1<TransportListRequest>() {
            @Override
            public void call(TransportListRequest request) {
                // Applied only while the tab index is 1; otherwise the posted filter is ignored by
                // this fragment.
                if (TransportListFragment.tab_Transport == 1) {
                    // The posted object itself is adopted, so the page, size and flag set next
                    // also change the sender's instance.
                    WaitTransportFragment.this.request = request;
                    fromRow = 0;
                    WaitTransportFragment.this.request.setPage(fromRow);
                    WaitTransportFragment.this.request.setSizePerPage(toRow);
                    request.setToBeDispatch("1");
                    mPresenter.allTransportPresenter(request);
                }
            }
        });
        // Only beans with index 1, the value set in queryFenRun, re-run the profit-sharing flow,
        // now with yongNaGe 1.
        mRxManager.on("YSD_XIUGAIJIAGE", new Action1<GaiJiaMingXiBean>() {
            @Override
            public void call(GaiJiaMingXiBean bean) {
                if (bean.getIndex() == 1) {
                    queryFenRun(bean.getPosition(), 1);
                }
            }
        });
    }


    /**
     * Adds a grey divider between rows, using the default height and padding resources.
     */
    private void initDivide() {
        final DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.background_color_gray)
                .build();
        mRecyclerView.addItemDecoration(divider);
    }

    /**
     * Wires pull-to-refresh, paging and row taps; relies on initCWRv having created
     * mLRecyclerViewAdapter.
     */
    private void initListener() {
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rewinding to page 0 makes CallblackAllTransport clear mList before it adds the
                // new page.
                fromRow = 0;
                if (request != null) {
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    request.setToBeDispatch("1");
                    mPresenter.allTransportPresenter(request);
                } else {
                    request = new TransportListRequest();
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    request.setToBeDispatch("1");
                    mPresenter.allTransportPresenter(request);
                }
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page; CallblackAllTransport appends it because fromRow is no
                // longer 0. The request is non-null because initView always sets it before loading
                // more is possible.
                fromRow++;
                request.setPage(fromRow);
                request.setSizePerPage(toRow);
                request.setToBeDispatch("1");
                mPresenter.allTransportPresenter(request);
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final JYunShuDanContent dataBean = mList.get(position);
                // Orders whose fromType is "JK_U12" open DBTransportDetailActivity; all others
                // open TransportDetailActivity. Both get from = 1 and the transId.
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

    /**
     * Called by the presenter with each loaded page. The page either replaces or extends mList,
     * the empty view and the paging footer are updated, and then the selection UI is recomputed.
     */
    @Override
    public void CallblackAllTransport(TransportListResponse body) {
        // Page 0 means a fresh load, so old rows are dropped; any other page is appended.
        if (fromRow == 0) {
            mList.clear();
        }
        final List<JYunShuDanContent> data = body.getData().getContent();

        mList.addAll(data);
        if (mCWDataAdapter != null) {
            mCWDataAdapter.notifyDataSetChanged();
        }
        if (mList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        // Ends the refresh or load-more spinner.
        mRecyclerView.refreshComplete(mList.size());
        // The literal 10 matches toRow. Example: page 0 returns 10 rows, so more may follow. Page
        // 1 returns 4 rows, so the list holds 14 and loading more stops.
        if (body.getData().getContent().size() < 10) {
            mRecyclerView.setNoMore(true);
        } else {
            mRecyclerView.setNoMore(false);
        }
        // Recomputed after every load, because new rows arrive unchecked and may change which
        // orders are eligible.
        checkIsSelectAll();
        showSelectNum();
        isShowSelectAll();
    }

    @Override
    public void CallbackBankCardStatus(AgentBankCardStatusResponse response) {

    }

    /**
     * Lets the adapter release its own resources when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mCWDataAdapter != null) {
            mCWDataAdapter.onDestory();
        }
    }

    @OnClick({R.id.iv_select_all, R.id.tv_diaodu_num})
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
     * Sends the checked eligible orders to combined dispatch. Eligible means waiting for dispatch,
     * rob-delivery flag "1" and no existing spell list. The selection must be non-empty and
     * uniform per isAllSameCode. The broker config is then fetched and passed along with the list
     * to TransportDiaoDuLiangActivity.
     */
    private void pinDanDiaodu() {
        final List<JYunShuDanContent> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            // Same eligibility test as showSelectNum, so items checked but ineligible are left
            // out.
            if (isDaiDiaoDu(mList.get(i)) && "1".equals(mList.get(i).getRobDeliveryFlag())
                    && (mList.get(i).getSpellList() == null || mList.get(i).getSpellList().size() == 0)) {
                if (mList.get(i).isCheck()) {
                    list.add(mList.get(i));
                }
            }
        }
        if (list.size() == 0) {
            CommonUtil.showSingleToast("请先选择运输单！");
            return;
        }
        // Safe to index the first element inside isAllSameCode because an empty selection returned
        // above.
        if (isAllSameCode(list)) {
            ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                    .compose(RxSchedulers.<TransportGetBorkerConfigResponse>io_main())
                    .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                        @Override
                        protected void _onNext(TransportGetBorkerConfigResponse body) {
                            Intent intent = new Intent(mContext, TransportDiaoDuLiangActivity.class);
                            // The ArrayList built here is Serializable, so it can travel as an
                            // intent extra.
                            intent.putExtra("list", ((Serializable) list));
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
     * When everything eligible is already checked, every item is unchecked. Otherwise items are
     * checked in list order, eligible or not, until the eligible count reaches 10. Example: with
     * 12 eligible orders and none checked, the first 10 eligible get checked, then the toast shows
     * and the loop stops, leaving later items as they were.
     */
    private void clickSelectAll() {
        if (isSelectAll) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);
            }
        } else {
            for (int i = 0; i < mList.size(); i++) {
                // The count is re-read before each item, so the cap applies to eligible checks
                // already present as well as new ones.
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
     * Counts checked eligible orders and, as a side effect, writes the count into the dispatch
     * button label, with no number when it is 0. The return value is what the 10-order cap is
     * tested against.
     */
    private int showSelectNum() {
        int num = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (isDaiDiaoDu(mList.get(i)) && "1".equals(mList.get(i).getRobDeliveryFlag())
                    && (mList.get(i).getSpellList() == null || mList.get(i).getSpellList().size() == 0)) {
                if (mList.get(i).isCheck()) {
                    num += 1;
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
     * Sets isSelectAll and the icon: selected unless some eligible order is unchecked. A list with
     * no eligible orders counts as all selected.
     */
    private void checkIsSelectAll() {
        // With an empty list, only the icon is reset; isSelectAll keeps its previous value.
        if (mList.size() == 0) {
            iv_select_all.setImageResource(R.drawable.ysd_uncheck);
            return;
        }
        // Starts by assuming everything is selected and flips on the first unchecked eligible
        // order.
        iv_select_all.setImageResource(R.drawable.ysd_check);
        isSelectAll = true;
        for (int i = 0; i < mList.size(); i++) {
            if (isDaiDiaoDu(mList.get(i)) && "1".equals(mList.get(i).getRobDeliveryFlag())
                    && (mList.get(i).getSpellList() == null || mList.get(i).getSpellList().size() == 0)) {
                if (!mList.get(i).isCheck()) {
                    iv_select_all.setImageResource(R.drawable.ysd_uncheck);
                    isSelectAll = false;
                    return;
                }
            }
        }
    }

    /**
     * Shows the combined dispatch bar when at least one order is waiting for dispatch with
     * rob-delivery flag "1". Unlike the counters, the spell list and check state are ignored here.
     */
    private void isShowSelectAll() {
        boolean show = false;
        for (int i = 0; i < mList.size(); i++) {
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
     * Requires a non-empty list. Each of fromType, extPlatCode and publishType must be empty on
     * every item, or equal on every item to the first item's value. null and "" both count as
     * empty. Example: first fromType "JK_U12" and a later one null gives false.
     */
    private boolean isAllSameCode(List<JYunShuDanContent> list) {
        if (TextUtils.isEmpty(list.get(0).getFromType())) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getFromType())) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(0).getFromType().equals(list.get(i).getFromType())) {
                    return false;
                }
            }
        }

        // Same rule for the external platform code.
        if (TextUtils.isEmpty(list.get(0).getExtPlatCode())) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getExtPlatCode())) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(0).getExtPlatCode().equals(list.get(i).getExtPlatCode())) {
                    return false;
                }
            }
        }

        // Same rule for the publish type; passing all three checks returns true.
        if (TextUtils.isEmpty(list.get(0).getPublishType())) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getPublishType())) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(0).getPublishType().equals(list.get(i).getPublishType())) {
                    return false;
                }
            }
        }
        return true;
    }

    // Waiting for dispatch: status "10", or status "20" marked as to be dispatched
    private boolean isDaiDiaoDu(JYunShuDanContent bean) {
        return "10".equals(bean.getValStatus()) || ("20".equals(bean.getValStatus()) && "1".equals(bean.getToBeDispatch()));
    }

}
