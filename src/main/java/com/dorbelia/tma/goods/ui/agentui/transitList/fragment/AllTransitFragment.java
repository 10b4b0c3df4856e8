/*
 * Shows a paged list of transport rows and turns each row's button presses into dispatch requests,
 * whole-vehicle spell entries, fee events and QR share dialogs. The presenter is given a
 * TransitListRequest, and its response comes back through CallblackAllTransit. That method clears
 * mList on page 0 and appends on later pages. mList is the same list instance the adapter renders,
 * so every change to it is followed by notifyDataSetChanged. The rows' check flags drive the
 * selection counter, the select-all icon and the spell-dispatch launch. request and fromRow are
 * shared by the initial load, pull-to-refresh, load-more and the RxBus handlers.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.fragment;

import android.app.Activity;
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
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.GaiJiaMingXiBean;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransitListRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportListResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentBankCardStatusResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.CheckBrokerConfigRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.UpdateTransitRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransportGetBorkerConfigResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AngentMyLirunActivity;
import com.dorbelia.tma.goods.ui.agentui.transitList.activity.JTransitChooseActivity;
import com.dorbelia.tma.goods.ui.agentui.transitList.adapter.JTransitAdapter;
import com.dorbelia.tma.goods.ui.agentui.transitList.contract.AllTransitContract;
import com.dorbelia.tma.goods.ui.agentui.transitList.model.AllTransitModel;
import com.dorbelia.tma.goods.ui.agentui.transitList.presenter.AllTransitPresenter;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TransportDiaoDuLiangActivity;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;
import com.dorbelia.tma.goods.widget.dialog.AgentTransitDialog;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import com.dorbelia.tma.goods.widget.dialog.FenRunFangShi_Dialog;
import com.dorbelia.tma.goods.widget.dialog.ZhongZhuanShareDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

public class AllTransitFragment extends BaseFragment<AllTransitPresenter, AllTransitModel> implements AllTransitContract.View {


    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    @BindView(R.id.tv_diaodu_num)
    TextView tv_diaodu_num;
    @BindView(R.id.ll_cw_show)
    LinearLayout ll_cw_show;
    /**
     * Built over the same mList instance, so changes made to mList show up only after
     * notifyDataSetChanged on this adapter.
     */
    private JTransitAdapter mCWDataAdapter = null;
    /**
     * This wrapper, not mCWDataAdapter, is the adapter set on mRecyclerView.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * The current query. Its page and size are overwritten before every load. SELECT_TRANSIT_DATA
     * replaces it with the sender's object, and REFRESH_ALL_TRANSPORT replaces it with a fresh
     * one, which drops any filters.
     */
    private TransitListRequest request;
    /**
     * Holds the rows of every page loaded so far. It is cleared only when a response arrives while
     * fromRow is 0.
     */
    private List<JYunShuDanContent> mList;
    /**
     * Despite the name, this is a page index passed to setPage, not a row offset. It is 0 on init
     * and refresh and goes up by one on each load-more.
     */
    private int fromRow;
    /**
     * Page size sent with every request. CallblackAllTransit compares the returned count with a
     * literal 10, so the two must be kept in step.
     */
    private int toRow = 10;
    /**
     * One instance is reused for every chooser result. Only midAddrId and transferId are set on
     * it.
     */
    private UpdateTransitRequest updateTransitRequest = new UpdateTransitRequest();
    /**
     * Written by checkIsSelectAll and read by clickSelectAll to decide whether a tap clears or
     * fills the selection.
     */
    private boolean isSelectAll;
    /**
     * Static and public, so it is shared by every instance of this fragment and can be reached by
     * other classes. Rows added to a whole-vehicle spell collect here, and it is searched by
     * transferId to refuse duplicates.
     */
    public static ArrayList<JYunShuDanContent> TransitSpellList;
    /**
     * Lets onActivityResult pick out the result of the chooser opened by transitZhongzhuan.
     */
    private static final int TRANSIT_REQUEST_CODE = 1000;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_j_all_dispatch;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model into the presenter; list results return through
        // CallblackAllTransit.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // A new list is made each time the view is built, so spell entries gathered before are
        // dropped.
        TransitSpellList = new ArrayList<>();
        fromRow = 0;
        mList = new ArrayList<>();
        initCWRv();
        ll_cw_show.setVisibility(View.VISIBLE);
        initDivide();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // mList was just created empty, so the empty view always shows here until the first
        // response arrives.
        if (mList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        initListener();
        initCallback();
        // The request field can outlive a rebuilt view. An existing one, with any filters it
        // carries, is reused.
        if (request == null) {
            request = new TransitListRequest();
        }
        request.setPage(fromRow);
        request.setSizePerPage(toRow);
        // First load: page 0 with size 10.
        mPresenter.allTransitPresenter(request);
    }


    private void initCWRv() {
        mCWDataAdapter = new JTransitAdapter(mContext, mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCWDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Every callback gets an adapter position and reads the row from mList at that position.
        mCWDataAdapter.setDiaoDuClick(new JTransitAdapter.DiaoDuClick() {
            @Override
            public void click(int position) {
                //判断中转拼单
                if ("1".equals(mList.get(position).getPublishType())) {
                    JYunShuDanContent dataBean = mList.get(position);
                    // Requires transDeliveryFlag "1" and a positive delivery weight. An empty
                    // weight is refused; a non-empty weight string must parse as a float here.
                    if (TextUtils.equals(dataBean.getTransDeliveryFlag(), "1") &&
                            !TextUtils.isEmpty(dataBean.getDeliveryWeight()) &&
                            Float.valueOf(dataBean.getDeliveryWeight()) > 0) {
                        //已拼单
                        for (JYunShuDanContent jYunShuDanContent : TransitSpellList) {
                            // Duplicates are found by transferId. The call is made on the stored
                            // row's id, so a stored row with a null id would throw here.
                            if (jYunShuDanContent.getTransferId().equals(dataBean.getTransferId())) {
                                CommonUtil.showSingleToast("已拼单，不可重复加入");
                                return;
                            }
                        }
                        //判断磅单号
                        if (!TextUtils.isEmpty(dataBean.getPoundNum())) {
                            if (!TextUtils.isEmpty(dataBean.getDeliveryWeight()) &&
                                    Float.valueOf(dataBean.getDeliveryWeight()) > 0) {
                                for (int i = 0; i < mList.size(); i++) {
                                    if (dataBean.getPoundNum().equals(mList.get(i).getPoundNum())) {
                                        if (!TextUtils.isEmpty(mList.get(i).getDeliveryWeight()) &&
                                                Float.valueOf(mList.get(i).getDeliveryWeight()) > 0) {
                                            // The whole delivery amount becomes the dispatch
                                            // amount. Qty and weight are posted separately for
                                            // each added row, so subscribers receive one pair of
                                            // events per row.
                                            mList.get(i).setDispatchQty(mList.get(i).getDeliveryQty());
                                            mList.get(i).setDispatchWeight(mList.get(i).getDeliveryWeight());
                                            mList.get(i).setCheck(true);
                                            String qty = mList.get(i).getDeliveryQty();
                                            RxBus.getInstance().post("REFRESH_TRANSIT_QTY", qty);
                                            String weight = mList.get(i).getDeliveryWeight();
                                            RxBus.getInstance().post("REFRESH_TRANSIT_WEIGHT", weight);
                                            TransitSpellList.add(mList.get(i));
                                            CommonUtil.showSingleToast("已成功整车拼单");
                                        }
                                    }
                                }
                            } else {
                                CommonUtil.showSingleToast("此单不可整车拼单");
                            }
                        } else {
                            // Without a pound number, only the tapped row is added.
                            if (!TextUtils.isEmpty(dataBean.getDeliveryWeight()) &&
                                    Float.valueOf(dataBean.getDeliveryWeight()) > 0) {
                                dataBean.setDispatchQty(dataBean.getDeliveryQty());
                                dataBean.setDispatchWeight(dataBean.getDeliveryWeight());
                                String qty = dataBean.getDeliveryQty();
                                RxBus.getInstance().post("REFRESH_TRANSIT_QTY", qty);
                                // dispatchWeight was just set from deliveryWeight, so the posted
                                // value equals the delivery weight.
                                String weight = dataBean.getDispatchWeight();
                                RxBus.getInstance().post("REFRESH_TRANSIT_WEIGHT", weight);
                                dataBean.setCheck(true);
                                TransitSpellList.add(dataBean);
                                CommonUtil.showSingleToast("已成功整车拼单");
                            } else {
                                CommonUtil.showSingleToast("此单不可整车拼单");
                            }
                        }

                    } else {
                        CommonUtil.showSingleToast("此单不可加入整车拼单");
                    }
                } else {
                    // Fee checks run first. infoFeeFlag "1" with infoFeeStatus "0" opens the mini
                    // program with the row's publish ids. feeFlag "1" with any feeStatus other
                    // than "1" posts the row on J_YUNSHUDAN_XINXIFEI. Only when neither case
                    // matches is the row dispatched.
                    if ("1".equals(mList.get(position).getInfoFeeFlag()) && "0".equals(mList.get(position).getInfoFeeStatus())) {
                        MiniProgramUtil.openMiniProgram(mContext, "jjrTransport", mList.get(position).getPublishId(), mList.get(position).getPublishShareId(), "");
                    } else if ("1".equals(mList.get(position).getFeeFlag()) && !"1".equals(mList.get(position).getFeeStatus())) {
                        RxBus.getInstance().post("J_YUNSHUDAN_XINXIFEI", mList.get(position));
                    } else {
                        //判断整车抢单 or 零担抢单
                        if ("1".equals(mList.get(position).getRobDeliveryFlag()) || "2".equals(mList.get(position).getRobDeliveryFlag())) {
                            // robDeliveryFlag "1" or "2" uses getDiaoduDataLiang. Any other value,
                            // null included, falls through to getDiaoduData.
                            mPresenter.getDiaoduDataLiang(mList.get(position));
                        } else {
                            //零担调度
                            mPresenter.getDiaoduData(mList.get(position));
                        }
                    }
                }
            }

            @Override
            public void checkClick(int position) {
                // Unchecking is always allowed. Checking is refused once 10 rows that count toward
                // the spell dispatch are already checked. The limit applies to any row, even one
                // that would not itself be counted. For example, with 9 counted rows checked a tap
                // is accepted, and with 10 it only shows the toast.
                if (mList.get(position).isCheck()) {
                    mList.get(position).setCheck(false);
                } else {
                    //可以选取
                    if (showSelectNum() < 10) {
                        mList.get(position).setCheck(true);
                    } else {
                        CommonUtil.showSingleToast("拼单调度不能超过10条！");
                    }
                }
                mCWDataAdapter.notifyDataSetChanged();
                // Called for its label update; the returned count is not needed here.
                showSelectNum();
                checkIsSelectAll();
            }

            @Override
            public void xinXiFeiCeXiao(int position) {
                RxBus.getInstance().post("J_YUNSHUDAN_XINXIFEI_CEXIAO", mList.get(position));
            }

            @Override
            public void erWeiMa(int position) {
                //经纪人生成， 判断是否设置了分润方式，未设置给提示，前往设置界面，只有总账号才能设置分润方式
                queryFenRun(position, 0);
            }

            //查看二维码
            @Override
            public void erWerMaSee(int position) {
                // For userType "GS", the share dialog opens at once with mode 4 and empty amounts.
                // Anyone else goes through getErWeiMa with the row's own amount and price
                // difference and no server check.
                if (TextUtils.equals(userType, "GS")) {
                    ZhongZhuanShareDialog.Builder builder = new ZhongZhuanShareDialog.Builder(mContext);
                    builder.setData(mList.get(position), 4, "", "");
                    builder.create().show();
                } else {
                    getErWeiMa(4, mList.get(position).getBrokerTollAmount(), mList.get(position).getBrokerTollPriceDiff(), position, false);
                }
            }

            @Override
            public void toSpell(int position) {
                JYunShuDanContent dataBean = mList.get(position);
                // Either delivery qty or weight may be the positive one. An empty value is
                // skipped; a non-empty one must be numeric.
                if (TextUtils.equals(dataBean.getTransDeliveryFlag(), "1") && ((!TextUtils.isEmpty(dataBean.getDeliveryQty()) && Float.valueOf(dataBean.getDeliveryQty()) > 0) || (!TextUtils.isEmpty(dataBean.getDeliveryWeight()) && Float.valueOf(dataBean.getDeliveryWeight()) > 0))) {
                    //已拼单
                    for (JYunShuDanContent jYunShuDanContent : TransitSpellList) {
                        if (jYunShuDanContent.getTransferId().equals(dataBean.getTransferId())) {
                            CommonUtil.showSingleToast("已拼单，不可重复加入");
                            return;
                        }
                    }
                    // The dialog gets the whole mList along with the chosen row.
                    showSpellDialog(dataBean, mList);
                } else {
                    CommonUtil.showSingleToast("此单不可加入拼单");
                }
            }

            @Override
            public void changeTransit(int position) {
                // Opens the chooser for this row's transferId. The pick comes back in
                // onActivityResult.
                transitZhongzhuan(mList.get(position).getTransferId());
            }

            //回单
            @Override
            public void HuiDan(int position) {
                RxBus.getInstance().post("TRANSIT_CHAKAN_HUIDAN", mList.get(position));
            }
        });
    }

    private void transitZhongzhuan(String transferid) {
        Intent intent = new Intent(mContext, JTransitChooseActivity.class);
        intent.putExtra("transferid", transferid);
        startActivityForResult(intent, TRANSIT_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this fragment's request code with RESULT_OK. The shortName extra is shown
        // as a toast when present. Then addrid and transferid are sent to updateTransferMidInfo.
        if (requestCode == TRANSIT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (!TextUtils.isEmpty(data.getStringExtra("shortName"))) {
                CommonUtil.showSingleToast(data.getStringExtra("shortName"));
            }
            //发请求修改中转信息
            updateTransitRequest.setMidAddrId(data.getStringExtra("addrid"));
            updateTransitRequest.setTransferId(data.getStringExtra("transferid"));
            ApiRef.getDefault().updateTransferMidInfo(CommonUtil.getRequestBody(updateTransitRequest))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onError(String message) {
                        }

                        // On success a REFRESH_ALL_TRANSPORT event is posted. initCallback handles
                        // it by reloading page 0 with a fresh request. Errors are ignored.
                        @Override
                        protected void _onNext(BaseResposeBean baseResposeBean) {
                            CommonUtil.showSingleToast("修改成功!");
                            RxBus.getInstance().post("REFRESH_ALL_TRANSPORT", "");
                        }
                    });
        }
    }


    /**
     * The mList parameter hides the field. toSpell passes the field itself, so the dialog sees the
     * live list.
     */
    private void showSpellDialog(JYunShuDanContent bean, List<JYunShuDanContent> mList) {
        AgentTransitDialog dialog = new AgentTransitDialog();
        dialog.show(mContext, bean, mList);
    }

    /**
     * Chooses how the QR share dialog gets its commission settings. With the IfSpecial preference
     * set, the dialog opens with fixed values. Otherwise the broker config is fetched and branches
     * on its valStatus and on if_admin.
     */
    private void queryFenRun(int position, int yongNaGe) {
        GaiJiaMingXiBean gaiJiaMingXiBean = new GaiJiaMingXiBean();
        // Index 0 is the value the YSD_XIUGAIJIAGE handler tests for. The position lets that event
        // re-enter this method for the same row.
        gaiJiaMingXiBean.setIndex(0);
        gaiJiaMingXiBean.setPosition(position);

        boolean ifSpecial = (boolean) SPUtils.get("IfSpecial", false);
        if (ifSpecial) {
            ZhongZhuanShareDialog.Builder builder = new ZhongZhuanShareDialog.Builder(mContext);
            builder.setData(mList.get(position), 2, "1", "0");
            builder.setData(gaiJiaMingXiBean);
            builder.create().show();
        } else {
            ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                        @Override
                        protected void _onError(String message) {
                        }

                        @Override
                        protected void _onNext(TransportGetBorkerConfigResponse body) {
                            // An empty valStatus means no setting is returned. An if_admin "Y"
                            // user is sent to AngentMyLirunActivity, and anyone else gets a
                            // message dialog with no QR code.
                            if (TextUtils.isEmpty(body.getData().getValStatus())) {
                                //设置分润方式
                                if ("Y".equals(if_admin)) {
                                    Intent intent = new Intent(mContext, AngentMyLirunActivity.class);
                                    startActivity(intent);
                                } else {
                                    BasicDialog dialog = new BasicDialog(mContext);
                                    dialog.setTitle("提示");
                                    dialog.noCancle();
                                    dialog.setMyContent("未设置分润方式，请联系总账号经纪人设置分润方式后在生成二维码");
                                    dialog.show();
                                }
                            } else {
                                if ("Y".equals(if_admin)) {
                                    // The admin picks the settings in FenRunFangShi_Dialog. The
                                    // choice arrives in fengRun and then goes through getErWeiMa
                                    // with the server check.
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
                                    // A non-admin's settings come straight from the config.
                                    // brokerTollType "1" gives mode 1 with the amount. "2" gives
                                    // mode 2 with the ratio. Any other value, null included, gives
                                    // mode 3 with the amount and price difference. For example,
                                    // type "2" with ratio "5" calls getErWeiMa(2, "5", "0",
                                    // position, true).
                                    int fangshi = 1;
                                    String num = "0";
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
                    });
        }
    }

    private void getErWeiMa(int fangshi, String num, String jiacha, int position, boolean ifNeedCheck) {
        GaiJiaMingXiBean gaiJiaMingXiBean = new GaiJiaMingXiBean();
        gaiJiaMingXiBean.setIndex(0);
        gaiJiaMingXiBean.setPosition(position);

        // With the check on, the chosen settings are validated by checkBrokerConfig before the
        // dialog shows. Without it, the dialog opens at once.
        if (ifNeedCheck) {
            CheckBrokerConfigRequest request = new CheckBrokerConfigRequest();
            request.setTransId(mList.get(position).getTransId());
            request.setBrokerTollType(fangshi + "");
            // Fields that do not belong to the chosen mode are sent as "0". For example, mode 3
            // with num "100" and jiacha "20" sends amount 100, ratio 0 and price difference 20. A
            // mode outside 1 to 3 leaves all three unset.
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
                        // The row is read from mList when the response arrives, so a reload in the
                        // meantime changes which row the position points to. When the check fails,
                        // no dialog appears.
                        @Override
                        protected void _onNext(BaseResposeBean body) {
                            ZhongZhuanShareDialog.Builder builder = new ZhongZhuanShareDialog.Builder(mContext);
                            builder.setData(mList.get(position), fangshi, num, jiacha);
                            builder.setData(gaiJiaMingXiBean);
                            builder.create().show();
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        } else {
            ZhongZhuanShareDialog.Builder builder = new ZhongZhuanShareDialog.Builder(mContext);
            builder.setData(mList.get(position), fangshi, num, jiacha);
            builder.setData(gaiJiaMingXiBean);
            builder.create().show();
        }
    }


    private void initCallback() {
        // Any REFRESH_ALL_TRANSPORT event reloads from page 0 with an empty request, which drops
        // the filters a SELECT_TRANSIT_DATA event set.
        mRxManager.on("REFRESH_ALL_TRANSPORT", new Action1<String>() {
            @Override
            public void call(String s) {
                request = null;
                request = new TransitListRequest();
                fromRow = 0;
                request.setPage(fromRow);
                request.setSizePerPage(toRow);
                mPresenter.allTransitPresenter(request);
            }
        });
        mRxManager.on("SELECT_TRANSIT_DATA", new Action1<TransitListRequest>() {
            @Override
            public void call(TransitListRequest agentTransportListRequest) {
                //判断当前fragment是否显示
                if (TransitListFragment.tab_Transport == 0) {
                    request = agentTransportListRequest;
                    fromRow = 0;
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    mPresenter.allTransitPresenter(agentTransportListRequest);
                }
            }
        });
        mRxManager.on("YSD_XIUGAIJIAGE", new Action1<GaiJiaMingXiBean>() {
            @Override
            public void call(GaiJiaMingXiBean gaiJiaMingXiBean) {
                // Only events whose index is 0 are handled. They reopen the commission flow for
                // the stored position with yongNaGe 1.
                if (gaiJiaMingXiBean.getIndex() == 0) {
                    queryFenRun(gaiJiaMingXiBean.getPosition(), 1);
                }
            }
        });
    }

    private void initDivide() {
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.background_color_gray)
                .build();
        mRecyclerView.addItemDecoration(divider);
    }

    private void initListener() {
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {  //刷新监听
            @Override
            public void onRefresh() {
                // Resetting fromRow to 0 makes CallblackAllTransit clear mList before it adds the
                // new page.
                fromRow = 0;
                if (request != null) {
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    mPresenter.allTransitPresenter(request);
                } else {
                    request = new TransitListRequest();
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    mPresenter.allTransitPresenter(request);
                }
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {//加载监听
                // The page index goes up before the request, so the first load-more asks for page
                // 1.
                fromRow++;
                if (request != null) {
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    mPresenter.allTransitPresenter(request);
                } else {
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    mPresenter.allTransitPresenter(request);
                }
            }
        });

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Lets the adapter release its own resources when the fragment detaches.
        if (mCWDataAdapter != null) {
            mCWDataAdapter.onDestory();
        }
    }

    @Override
    public void CallblackAllTransit(TransportListResponse body) {

        // Page 0 replaces the list and later pages append to it. For example, page 0 returns 10
        // rows and page 1 returns 4: mList then holds 14 rows, and because 4 is less than 10 no
        // more loads are offered.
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
        // The library is given the total row count, not the size of the last page.
        mRecyclerView.refreshComplete(mList.size());
        if (body.getData().getContent().size() < 10) {
            mRecyclerView.setNoMore(true);
        } else {
            mRecyclerView.setNoMore(false);
        }
        // The rows have changed, so the select-all icon, the count label and the select bar are
        // all worked out again from mList.
        checkIsSelectAll();
        showSelectNum();
        isShowSelectAll();
    }

    @Override
    public void CallbackBankCardStatus(AgentBankCardStatusResponse response) {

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

    //拼单调度
    private void pinDanDiaodu() {
        // Picks checked rows that pass isDaiDiaoDu, have robDeliveryFlag "1" and have no
        // spellList. This is the same filter showSelectNum and checkIsSelectAll use.
        List<JYunShuDanContent> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (isDaiDiaoDu(mList.get(i)) && "1".equals(mList.get(i).getRobDeliveryFlag()) && (mList.get(i).getSpellList() == null || mList.get(i).getSpellList().size() == 0)) {
                if (mList.get(i).isCheck()) {
                    list.add(mList.get(i));
                }
            }
        }
        if (list.size() == 0) {
            CommonUtil.showSingleToast("请先选择运输单！");
            return;
        }
        //判断在不在同一个单号下
        if (isAllSameCode(list)) {
            ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                        @Override
                        protected void _onError(String message) {

                        }

                        @Override
                        protected void _onNext(TransportGetBorkerConfigResponse mConfig) {
                            Intent intent = new Intent(mContext, TransportDiaoDuLiangActivity.class);
                            intent.putExtra("list", (Serializable) list);
                            intent.putExtra("mConfig", mConfig);
                            mContext.startActivity(intent);
                        }
                    });
        } else {
            CommonUtil.showSingleToast("单据类型不匹配");
        }

    }

    private void clickSelectAll() {
        // When everything is selected, every row is unchecked, counted or not. Otherwise rows are
        // checked in list order until 10 counted rows are checked. Rows that are not counted get
        // checked along the way without moving the count. For example, with 15 counted rows and
        // none checked, rows 0 to 9 are checked, and at row 10 the toast shows and the method
        // returns.
        if (isSelectAll) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);
            }
        } else {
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
     * Counts checked rows that pass the spell-dispatch filter and writes the count into the button
     * label, which shows no count at 0. The count is also returned for the 10-row limit.
     */
    private int showSelectNum() {
        int num = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (isDaiDiaoDu(mList.get(i)) && "1".equals(mList.get(i).getRobDeliveryFlag()) && (mList.get(i).getSpellList() == null || mList.get(i).getSpellList().size() == 0)) {
                if (mList.get(i).isCheck()) {
                    num++;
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

    private void checkIsSelectAll() {
        // An empty list shows the unchecked icon and returns without changing isSelectAll.
        if (mList.size() == 0) {
            iv_select_all.setImageResource(R.drawable.ysd_uncheck);
            return;
        } else {
            // All is considered selected unless some counted row is unchecked. A list with no
            // counted rows therefore shows the checked icon.
            iv_select_all.setImageResource(R.drawable.ysd_check);
            isSelectAll = true;
            for (int i = 0; i < mList.size(); i++) {
                if (isDaiDiaoDu(mList.get(i)) && "1".equals(mList.get(i).getRobDeliveryFlag()) && (mList.get(i).getSpellList() == null || mList.get(i).getSpellList().size() == 0)) {
                    if (!mList.get(i).isCheck()) {
                        iv_select_all.setImageResource(R.drawable.ysd_uncheck);
                        isSelectAll = false;
                        break;
                    }
                }
            }
        }
    }

    private void isShowSelectAll() {
        // The select bar shows when any row passes isDaiDiaoDu with robDeliveryFlag "1". Unlike
        // the count, this test ignores spellList.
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
     * 判断列表中有没有不一样的单号字段
     */
    private boolean isAllSameCode(List<JYunShuDanContent> list) {
        // Each of fromType, extPlatCode and publishType is checked the same way. If the first
        // row's value is empty, null or "", every row's must be empty. Otherwise every row must
        // equal it exactly. For example, first "A" and another null returns false. The list must
        // not be empty; pinDanDiaodu returns before calling this with no rows.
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

    /**
     * A row passes when valStatus is "10", or when valStatus is "20" and toBeDispatch is "1". A
     * null status fails both tests.
     */
    private boolean isDaiDiaoDu(JYunShuDanContent bean) {
        if ("10".equals(bean.getValStatus())) {
            return true;
        }
        if (("20".equals(bean.getValStatus()) && "1".equals(bean.getToBeDispatch()))) {
            return true;
        }
        return false;
    }

}
