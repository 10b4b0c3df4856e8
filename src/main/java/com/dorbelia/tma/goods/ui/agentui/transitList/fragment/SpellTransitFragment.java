/*
 * Shows the transport entries waiting for dispatch. The user checks up to ten entries in the
 * shared AllTransitFragment.TransitSpellList, picks a truck and a driver, and sends the checked
 * entries as one combined dispatch. Page requests go through the presenter, and its
 * CallblackAllTransport reply refills mList. Checking, deleting and changing entries edit the
 * shared list and adjust the running quantity and weight totals shown at the bottom. RxBus events
 * fill the truck, driver and total fields or start reloads, and a successful dispatch posts
 * refresh events, one of which this fragment also listens for. Share actions check the broker-fee
 * configuration before the share dialog opens.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.fragment;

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
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportDriverRequest;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportListRequest;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransprotDiaoduRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportDriverResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportListResponse;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportTruckChooseResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentBankCardStatusResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.CheckBrokerConfigRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.TransportGetBorkerConfigResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.AngentMyLirunActivity;
import com.dorbelia.tma.goods.ui.agentui.transitList.adapter.JTransitSpellAdapter;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.DriverChooseActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.activity.TruckChooseActivity;
import com.dorbelia.tma.goods.ui.agentui.transportList.contract.AllTransportContract;
import com.dorbelia.tma.goods.ui.agentui.transportList.model.AllTransportModel;
import com.dorbelia.tma.goods.ui.agentui.transportList.presenter.AllTransportPresenter;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import com.dorbelia.tma.goods.widget.dialog.ChangeTransitDialog;
import com.dorbelia.tma.goods.widget.dialog.FenRunFangShi_Dialog;
import com.dorbelia.tma.goods.widget.dialog.YunShuDanShareDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the view side of AllTransportContract. initPresenter connects the presenter to this view
 * and the model, initView sends the first page request, and the presenter replies through
 * CallblackAllTransport.
 */
public class SpellTransitFragment extends BaseFragment<AllTransportPresenter, AllTransportModel> implements AllTransportContract.View {

    LinearLayout llDriverInfo;

    LRecyclerView mRecyclerView;
    LinearLayout llEmpty;
    LinearLayout llTruckInfo;
    TextView tvTruckNum;
    TextView tvTruckType;
    TextView tvHedingduowei;
    LinearLayout ll_bankcard;
    TextView tvDriverPhone;
    TextView tvDriverName;
    TextView tv_bankcard;
    TextView tv_diaodu_num;
    ImageView iv_select_all;
    TextView tv_totalqty;
    TextView tv_totalweight;
    LinearLayout ll_cw_show;
    private JTransitSpellAdapter mCWDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Rows returned by the list requests. A page-0 reply clears it first and later pages append to
     * it. It backs the adapter, and some click callbacks index it by position.
     */
    private List<JYunShuDanContent> mList;
    /**
     * Page index passed to setPage, not a row offset. Refresh, reload events and filter changes
     * reset it to 0, and load-more increments it.
     */
    private int fromRow;
    /**
     * Page size sent with every list request. CallblackAllTransport compares each page's size
     * against the literal 10 to decide there is no more data, so the two values must change
     * together.
     */
    private int toRow = 10;
    private String vehicleId;
    private String driverId;
    /**
     * Current list filter. Refresh, load-more and CLICK_HOME_PAGE_DAIDIAODU keep it.
     * REFRESH_WAIT_TRANSPORT replaces it with an empty filter, and SELECT_TRANSIT_DATA replaces it
     * with the posted one.
     */
    private TransportListRequest request;
    /**
     * Written by checkIsSelectAll and read by clickSelectAll to decide whether the header icon
     * clears the whole selection or fills it.
     */
    private boolean isSelectAll;//是否全选
    /**
     * Running totals that are never recomputed from the list. Every path that changes an entry's
     * check state applies that entry's parsed amount as a plus or minus delta, so a new path that
     * skips the delta leaves the totals wrong. Only a successful dispatch resets them to 0.
     */
    private float dispatchQty;//件数
    private float dispatchWeight;//重量

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_j_transit_spell;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Start from page 0 so the first reply replaces mList rather than appending to it.
        fromRow = 0;
        mList = new ArrayList<>();
        initCWRv();
        initDivide();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // The empty view follows the size of the shared TransitSpellList, not mList;
        // CallblackAllTransport applies the same rule.
        if(AllTransitFragment.TransitSpellList.size()==0){
            llEmpty.setVisibility(View.VISIBLE);
        }else{
            llEmpty.setVisibility(View.GONE);
        }
        initListener();
        initCallback();
        if(request==null) request = new TransportListRequest();
        request.setPage(fromRow);
        request.setSizePerPage(toRow);
        // Every request this fragment builds itself asks only for entries flagged as waiting for
        // dispatch; the SELECT_TRANSIT_DATA path keeps whatever the posted request carries.
        request.setToBeDispatch("1");
        mPresenter.allTransportPresenter(request);
    }

    private void initCWRv() {
        // The spell adapter works over mList, and LRecyclerViewAdapter wraps it so the
        // LRecyclerView can drive pull-to-refresh and load-more around the rows.
        mCWDataAdapter = new JTransitSpellAdapter(mContext, mList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCWDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Each callback receives an adapter position. click, xinXiFeiCeXiao, erWeiMa and
        // erWerMaSee look it up in mList, while checkClick, todelete and tochange look it up in
        // the shared TransitSpellList.
        mCWDataAdapter.setDiaoDuClick(new JTransitSpellAdapter.DiaoDuClick() {
            @Override
            public void click(int position) {
                // The branches are tried in order, and the first match wins. An unpaid info fee
                // opens the mini program. Otherwise an unpaid fee posts J_YUNSHUDAN_XINXIFEI.
                // Otherwise a robDeliveryFlag other than "1" or "2" uses getDiaoduData, and "1" or
                // "2" uses getDiaoduDataLiang.
                if ("1".equals(mList.get(position).getInfoFeeFlag()) && "0".equals(mList.get(position).getInfoFeeStatus())) {
                    MiniProgramUtil.openMiniProgram(mContext, "jjrTransport", mList.get(position).getPublishId(),
                            mList.get(position).getPublishShareId(), "");
                } else if ("1".equals(mList.get(position).getFeeFlag()) && !"1".equals(mList.get(position).getFeeStatus())) {
                    RxBus.getInstance().post("J_YUNSHUDAN_XINXIFEI", mList.get(position));
                }else if(!"1".equals(mList.get(position).getRobDeliveryFlag())&&!"2".equals(mList.get(position).getRobDeliveryFlag())) {
                    mPresenter.getDiaoduData(mList.get(position));
                }else{
                    mPresenter.getDiaoduDataLiang(mList.get(position));
                }
            }

            @Override
            public void checkClick(int position) {
                // A checked entry is always unchecked. An unchecked entry is checked only while
                // fewer than ten qualifying entries are already checked; otherwise the toast shows
                // and nothing else changes.
                if(AllTransitFragment.TransitSpellList.get(position).isCheck()){
                    AllTransitFragment.TransitSpellList.get(position).setCheck(false);
                }else{
                     // showSelectNum counts only checked entries without a spell list and also
                     // refreshes the button label as a side effect. Ten counted entries block an
                     // eleventh.
                     if(showSelectNum()<10){
                        AllTransitFragment.TransitSpellList.get(position).setCheck(true);
                    }else{
                        CommonUtil.showSingleToast("拼单调度不能超过10条！");
                        return;
                    }
                }
                // The delta follows the new state. Example: with totals 3 and 1.0, checking an
                // entry with qty "5" and weight "2.5" gives 8.0 and 3.5, and unchecking it
                // restores 3.0 and 1.0. Empty strings are skipped, and non-numeric text throws
                // NumberFormatException from Float.parseFloat.
                if(AllTransitFragment.TransitSpellList.get(position).isCheck()){
                    if(!TextUtils.isEmpty(AllTransitFragment.TransitSpellList.get(position).getDispatchQty()))
                        dispatchQty+=Float.parseFloat(AllTransitFragment.TransitSpellList.get(position).getDispatchQty());
                    if(!TextUtils.isEmpty(AllTransitFragment.TransitSpellList.get(position).getDispatchWeight()))
                        dispatchWeight+=Float.parseFloat(AllTransitFragment.TransitSpellList.get(position).getDispatchWeight());
                }else{
                    if(!TextUtils.isEmpty(AllTransitFragment.TransitSpellList.get(position).getDispatchQty()))
                        dispatchQty-=Float.parseFloat(AllTransitFragment.TransitSpellList.get(position).getDispatchQty());
                    if(!TextUtils.isEmpty(AllTransitFragment.TransitSpellList.get(position).getDispatchWeight()))
                        dispatchWeight-=Float.parseFloat(AllTransitFragment.TransitSpellList.get(position).getDispatchWeight());
                }
                tv_totalqty.setText(""+dispatchQty);
                tv_totalweight.setText(""+dispatchWeight);
                // Redraw the rows, then refresh the count label and the header check icon so they
                // match the new state.
                mCWDataAdapter.notifyDataSetChanged();
                showSelectNum();
                checkIsSelectAll();
            }

            @Override
            public void todelete(int position) {
                // Subtract before removing, while the entry is still reachable by position;
                // otherwise the totals would keep its amounts.
                if(AllTransitFragment.TransitSpellList.get(position).isCheck()){
                    if(!TextUtils.isEmpty(AllTransitFragment.TransitSpellList.get(position).getDispatchQty()))
                        dispatchQty-=Float.parseFloat(AllTransitFragment.TransitSpellList.get(position).getDispatchQty());
                    if(!TextUtils.isEmpty(AllTransitFragment.TransitSpellList.get(position).getDispatchWeight()))
                        dispatchWeight-=Float.parseFloat(AllTransitFragment.TransitSpellList.get(position).getDispatchWeight());
                }
                tv_totalqty.setText(""+dispatchQty);
                tv_totalweight.setText(""+dispatchWeight);
                JYunShuDanContent dataBean = AllTransitFragment.TransitSpellList.get(position);
                // remove(Object) drops the first element equal to this entry.
                AllTransitFragment.TransitSpellList.remove(dataBean);
                showSelectNum();
                mCWDataAdapter.notifyDataSetChanged();
            }

            @Override
            public void tochange(int position) {
                // A changed entry is unchecked and its amounts taken off the totals first. It
                // stays in the list, and the change dialog opens for it afterwards.
                if(AllTransitFragment.TransitSpellList.get(position).isCheck()){
                    if(!TextUtils.isEmpty(AllTransitFragment.TransitSpellList.get(position).getDispatchQty()))
                        dispatchQty-=Float.parseFloat(AllTransitFragment.TransitSpellList.get(position).getDispatchQty());
                    if(!TextUtils.isEmpty(AllTransitFragment.TransitSpellList.get(position).getDispatchWeight()))
                        dispatchWeight-=Float.parseFloat(AllTransitFragment.TransitSpellList.get(position).getDispatchWeight());
                    AllTransitFragment.TransitSpellList.get(position).setCheck(false);
                }
                tv_totalqty.setText(""+dispatchQty);
                tv_totalweight.setText(""+dispatchWeight);
                JYunShuDanContent dataBean = AllTransitFragment.TransitSpellList.get(position);
                changeSpellDialog(dataBean);
                mCWDataAdapter.notifyDataSetChanged();
                showSelectNum();
                checkIsSelectAll();
            }

            @Override
            public void xinXiFeiCeXiao(int position) {
                // Posts the mList entry under J_YUNSHUDAN_XINXIFEI_CEXIAO; this fragment has no
                // subscriber for that event.
                RxBus.getInstance().post("J_YUNSHUDAN_XINXIFEI_CEXIAO", mList.get(position));
            }

            @Override
            public void erWeiMa(int position) {
                // Starts the broker-fee flow with mode 0; the YSD_XIUGAIJIAGE handler reruns it
                // with mode 1.
                queryFenRun(position,0);
            }

            @Override
            public void erWerMaSee(int position) {
                // "GS" users get the type-4 share dialog directly. Other users go through
                // getErWeiMa with ifNeedCheck false, which also opens the dialog without a server
                // check, passing the entry's brokerTollAmount.
                if(TextUtils.equals(userType, "GS")) {
                    YunShuDanShareDialog.Builder builder = new YunShuDanShareDialog.Builder(mContext);
                    builder.setData(mList.get(position), 4, "", "");
                    builder.create().show();
                }else{
                    getErWeiMa(4,mList.get(position).getBrokerTollAmount(),"0",position,false);
                }
            }

        });
    }
    /**
     * Builds a new dialog for each call. tochange has already cleared the entry's check state and
     * totals before calling this.
     */
    private void changeSpellDialog(JYunShuDanContent bean){
        ChangeTransitDialog  dialog = new ChangeTransitDialog();
        dialog.show(mContext,bean);
    }
    /**
     * Decides the fee mode before the share dialog opens. The index 1 written into the bean lets a
     * later YSD_XIUGAIJIAGE event carrying it call back in here for the same position with mode 1.
     */
    private void queryFenRun(int position,int yongNaGe){
        GaiJiaMingXiBean gaiJiaMingXiBean = new GaiJiaMingXiBean();
        gaiJiaMingXiBean.setIndex(1);
        gaiJiaMingXiBean.setPosition(position);
        // Preference flag, false when never stored. When set, the remote broker configuration is
        // skipped entirely.
        boolean ifSpecial = (boolean) SPUtils.get("IfSpecial",false);

        if(ifSpecial){//特殊客户
            YunShuDanShareDialog.Builder builder = new YunShuDanShareDialog.Builder(mContext);
            // Special accounts always open the share dialog as type 2 with the values "1" and "0".
            builder.setData(mList.get(position), 2, "1", "0");
            builder.setData(gaiJiaMingXiBean);
            builder.create().show();
        }
        else {
            ApiRef.getDefault().transportGetBrokerConfig(CommonUtil.getRequestBody(new BaseRequestBean()))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<TransportGetBorkerConfigResponse>(mContext) {
                        @Override
                        protected void _onNext(TransportGetBorkerConfigResponse body) {
                            // An empty valStatus means no fee method is configured. Admins
                            // (if_admin "Y") are sent to the profit screen to set one, and
                            // everyone else gets a prompt dialog.
                            if(TextUtils.isEmpty(body.getData().getValStatus())){
                                if("Y".equals(if_admin)){
                                    Intent intent = new Intent(mContext, AngentMyLirunActivity.class);
                                    startActivity(intent);
                                }else{
                                    BasicDialog d = new BasicDialog(mContext);
                                    d.setTitle("提示");
                                    d.noCancle();
                                    d.setMyContent("未设置分润方式，请联系总账号经纪人设置分润方式后在生成二维码");
                                    d.show();
                                }
                            }else {
                                if("Y".equals(if_admin)){
                                    // With a fee method configured, admins choose the mode in
                                    // FenRunFangShi_Dialog, and their choice is checked with the
                                    // server before sharing.
                                    FenRunFangShi_Dialog.Builder builder = new FenRunFangShi_Dialog.Builder(mContext);
                                    builder.setmBean(body.getData(), mList.get(position),yongNaGe);
                                    builder.create().show();
                                    // canChange is applied after the dialog is already shown.
                                    builder.canChange(true);
                                    builder.setListener(new FenRunFangShi_Dialog.MyItemClickListener() {
                                        @Override
                                        public void fengRun(int fangshi, String num, String jiacha) {
                                            getErWeiMa(fangshi, num, jiacha, position, true);
                                        }
                                    });
                                }else{
                                    // Non-admins take the configured mode. Type "1" gives mode 1
                                    // with the amount, "2" gives mode 2 with the ratio, and any
                                    // other value, null included, gives mode 3 with the amount and
                                    // price difference. Example: type "2" with ratio "0.05" calls
                                    // getErWeiMa(2, "0.05", "0", position, true).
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
                                    getErWeiMa(fangshi, num, jiacha, position,true);
                                }
                            }
                        }

                        // Errors are not handled in this method.
                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }
    }
    /**
     * Opens the share dialog for the mList entry at position. With ifNeedCheck set, it first sends
     * the chosen mode to checkBrokerConfig and opens the dialog only when that call succeeds.
     */
    private void getErWeiMa(int fangshi, String num, String jiacha,int position,boolean ifNeedCheck){
        //生成二维码，先查询
        GaiJiaMingXiBean gaiJiaMingXiBean = new GaiJiaMingXiBean();
        // Index 0 makes the YSD_XIUGAIJIAGE handler ignore events for dialogs opened from here;
        // queryFenRun uses 1.
        gaiJiaMingXiBean.setIndex(0);
        gaiJiaMingXiBean.setPosition(position);
        if(ifNeedCheck)
        {
            CheckBrokerConfigRequest request = new CheckBrokerConfigRequest();
            request.setTransId(mList.get(position).getTransId());
            // Only the field that belongs to the mode carries num, and the others are sent as "0".
            // Example: mode 3 with amount "100" and difference "20" sends amount 100, ratio 0 and
            // difference 20. A mode other than 1, 2 or 3 sends only transId and the type.
            request.setBrokerTollType(fangshi + "");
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
            RxSubscriber subscriber;
            ApiRef.getDefault().checkBrokerConfig(CommonUtil.getRequestBody(request))
                    .compose(RxSchedulers.io_main())
                    .subscribe(subscriber = new RxSubscriber<BaseResposeBean>(mContext) {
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
        }
        else{
            // No server check in this branch: the dialog opens at once with the given values.
            YunShuDanShareDialog.Builder builder = new YunShuDanShareDialog.Builder(mContext);
        builder.setData(mList.get(position), fangshi, num, jiacha);
            builder.setData(gaiJiaMingXiBean);
        builder.create().show();
        }
    }

    private void initCallback() {
        // Posted strings are added to the running totals, and a negative value subtracts. An empty
        // or non-numeric string throws from Float.parseFloat.
        mRxManager.on("REFRESH_TRANSIT_QTY", new Action1<String>() {
            @Override
            public void call(String addqty) {
                dispatchQty+=Float.parseFloat(addqty);
                tv_totalqty.setText(""+dispatchQty);
            }
        });
        mRxManager.on("REFRESH_TRANSIT_WEIGHT", new Action1<String>() {
            @Override
            public void call(String addweight) {
                dispatchWeight+=Float.parseFloat(addweight);
                tv_totalweight.setText(""+dispatchWeight);
            }
        });
        // A new truck invalidates the driver. The driver fields, driverId and bank card are
        // cleared and the driver block hidden before queryDriver looks for that truck's default
        // driver. The truck block itself becomes visible in onResume.
        mRxManager.on("J_TRANSPORT_TRAUCK_NUM_SEARCH",
                new Action1<TransportTruckChooseResponse.DataBean.ContentBean>() {
                    @Override
                    public void call(TransportTruckChooseResponse.DataBean.ContentBean contentBean) {
                        tvTruckNum.setText(contentBean.getVehicleNum() + "");
                        tvTruckType.setText(contentBean.getVehicleType() + "");
                        tvHedingduowei.setText(contentBean.getTonnage() + "");
                        vehicleId = contentBean.getVehicleId() + "";
                        tvDriverName.setText("");
                        tvDriverPhone.setText("");
                        driverId = "";
                        tv_bankcard.setText("--");
                        llDriverInfo.setVisibility(View.GONE);
                        queryDriver();
                    }
                });
        mRxManager.on("J_TRANSPORT_DRIVER_SEARCH",
                new Action1<TransportDriverResponse.DataBean.ContentBean>() {
                    @Override
                    public void call(TransportDriverResponse.DataBean.ContentBean dataBean) {
                        tvDriverName.setText(dataBean.getDriverName() + "");
                        tvDriverPhone.setText(dataBean.getPhone() + "");
                        // driverId comes from the event, and diaoDuMore sends it.
                        driverId = dataBean.getDriverId() + "";
                        if (!TextUtils.isEmpty(dataBean.getBankName()) && !TextUtils.isEmpty(dataBean.getBankNum())) {
                            tv_bankcard.setText(dataBean.getBankName() + "/" + StringUtils.bankNum(dataBean.getBankNum()));
                        } else {
                            tv_bankcard.setText("--");
                        }
                        // The row is shown only for "JJR" users.
                        if ("JJR".equals(userType)) {
                            ll_bankcard.setVisibility(View.VISIBLE);
                        } else {
                            ll_bankcard.setVisibility(View.GONE);
                        }
                    }
                });
        mRxManager.on("REFRESH_WAIT_TRANSPORT", new Action1<String>() {
            @Override
            public void call(String s) {
                // Starts from a new, empty filter, so earlier SELECT_TRANSIT_DATA filters are
                // dropped, and reloads page 0. diaoDuMore posts this event after a successful
                // dispatch.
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
                    // Reloads page 0 with the current filter. This relies on request having been
                    // created in initView.
                    fromRow = 0;
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    request.setToBeDispatch("1");
                    mPresenter.allTransportPresenter(request);
            }
        });
        mRxManager.on("SELECT_TRANSIT_DATA", new Action1<TransportListRequest>() {
            @Override
            public void call(TransportListRequest transportListRequest) {
                // Applies the posted filter only while tab_Transport is 1. toBeDispatch is not
                // forced here.
                if (TransitListFragment.tab_Transport == 1) {
                    request = transportListRequest;
                    fromRow = 0;
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    mPresenter.allTransportPresenter(request);
                }
            }
        });
        mRxManager.on("YSD_XIUGAIJIAGE", new Action1<GaiJiaMingXiBean>() {
            @Override
            public void call(GaiJiaMingXiBean bean) {
                // Only events whose bean index is 1 (set by queryFenRun) rerun the fee flow, now
                // with mode 1.
                if(bean.getIndex()==1){
                queryFenRun(bean.getPosition(),1);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The truck and driver blocks are shown or hidden from whether their text fields hold a
        // value, since the event handlers fill the text without always toggling the blocks.
        if (TextUtils.isEmpty(tvTruckNum.getText().toString())) {
            llTruckInfo.setVisibility(View.GONE);
        } else {
            llTruckInfo.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(tvDriverName.getText().toString())) {
            llDriverInfo.setVisibility(View.GONE);
        } else {
            llDriverInfo.setVisibility(View.VISIBLE);
        }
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
        //下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                fromRow = 0;
                if(request!=null) {
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    request.setToBeDispatch("1");
                    mPresenter.allTransportPresenter(request);
                }else {
                    request = new TransportListRequest();
                    request.setPage(fromRow);
                    request.setSizePerPage(toRow);
                    request.setToBeDispatch("1");
                    mPresenter.allTransportPresenter(request);
                }
            }
        });
        //        加载更多
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page with the same filter. request is non-null here
                // because initView always sets it.
                fromRow++;
                request.setPage(fromRow);
                request.setSizePerPage(toRow);
                request.setToBeDispatch("1");
                mPresenter.allTransportPresenter(request);
            }
        });
    }


    @Override
    public void CallblackAllTransport(TransportListResponse body) {
        // fromRow tells which page this reply answers: page 0 replaces mList and later pages
        // append.
        if (fromRow == 0) {
            mList.clear();
        }
        List<JYunShuDanContent> data = body.getData().getContent();
        mList.addAll(data);
        if (mCWDataAdapter != null)
            mCWDataAdapter.notifyDataSetChanged();
        if(AllTransitFragment.TransitSpellList.size()==0){
            llEmpty.setVisibility(View.VISIBLE);
        }else{
            llEmpty.setVisibility(View.GONE);
        }
        // refreshComplete receives the total row count after the merge.
        mRecyclerView.refreshComplete(mList.size());
        // A short page means the last page. Example: 7 rows sets noMore. Exactly 10 rows leaves
        // load-more on, and the next, empty page then sets noMore.
        if (body.getData().getContent().size() < 10) {
            mRecyclerView.setNoMore(true);
        } else {
            mRecyclerView.setNoMore(false);
        }
        // The header icon and the count label are recomputed after every reply.
        checkIsSelectAll();
        showSelectNum();
    }

    @Override
    public void CallbackBankCardStatus(AgentBankCardStatusResponse response) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Lets the adapter release what it holds once the fragment leaves its activity.
        if (mCWDataAdapter != null) mCWDataAdapter.onDestory();
    }

    /**
     * Routes clicks by view id. Ids not listed are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                clickSelectAll();
                break;
            case R.id.ll_driver_choose:
                toDriverChooseActivity();
                break;
            case R.id.ll_truck_choose:
                toTruckChooseActivity();
                break;
            case R.id.tv_diaodu_num:
                pinDanDiaodu();
                break;
        }
    }

    /**
     * 查询司机
     */
    private void queryDriver() {
        // Asks for the first 10 drivers with ifRed set, limited to the chosen vehicle when one is
        // set.
        TransportDriverRequest request = new TransportDriverRequest();
        request.setPage(0);
        request.setSizePerPage(10);
        request.setIfRed(true);
        if (!TextUtils.isEmpty(vehicleId)) {
            request.setVehicleId(vehicleId);
        }
        ApiRef.getDefault().transportDriverChoose(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<TransportDriverResponse>(mContext) {
                    @Override
                    protected void _onNext(TransportDriverResponse body) {
                        // A driver is filled in only when exactly one returned driver has getIfRed
                        // equal to 1. Example: none or two such drivers leave the driver fields
                        // and driverId empty.
                        int num = 0;
                        List<TransportDriverResponse.DataBean.ContentBean> data = body.getData().getContent();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getGetIfRed() == 1) {
                                num++;
                            }
                        }
                        if (num == 1) {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getGetIfRed() == 1) {
                                    tvDriverName.setText(data.get(i).getDriverName() + "");
                                    tvDriverPhone.setText(data.get(i).getPhone() + "");
                                    driverId = data.get(i).getDriverId() + "";
                                }
                            }
                        } else {
                            tvDriverName.setText("");
                            tvDriverPhone.setText("");
                            driverId = "";
                        }
                        // The driver block is shown only when a name was filled in.
                        if (TextUtils.isEmpty(tvDriverName.getText().toString())) {
                            llDriverInfo.setVisibility(View.GONE);
                        } else {
                            llDriverInfo.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 跳选择司机
     */
    private void toDriverChooseActivity() {
        Intent intent = new Intent(mContext, DriverChooseActivity.class);
        // vehicleId is null until a truck event arrives, and it is passed as is.
        intent.putExtra("vehicleId", vehicleId);
        startActivity(intent);
    }

    /**
     * 跳转到车辆选择
     */
    private void toTruckChooseActivity() {
        Intent intent = new Intent(mContext, TruckChooseActivity.class);
        intent.putExtra("isLiang","0");
        startActivity(intent);
    }
    private void pinDanDiaodu() {
        List<JYunShuDanContent> list = new ArrayList<>();
        // Only checked entries without a spell list are dispatched, the same rule showSelectNum
        // counts by.
        for (int i = 0; i < AllTransitFragment.TransitSpellList.size(); i++) {
            if((AllTransitFragment.TransitSpellList.get(i).getSpellList()==null||AllTransitFragment.TransitSpellList.get(i).getSpellList().size()==0)&&AllTransitFragment.TransitSpellList.get(i).isCheck()){
                list.add(AllTransitFragment.TransitSpellList.get(i));
            }
        }
        if(list.size()==0){
            CommonUtil.showSingleToast("请先选择中转单！");
        }else{
        // The entries must match in type first; only then are driver name, driver phone and truck
        // number required, each failing with its own toast.
        if(isAllSameCode(list)){
        String driverName = tvDriverName.getText().toString().trim();
        String driverPhone =    tvDriverPhone.getText().toString().trim();
        String truckNum = tvTruckNum.getText().toString().trim();
        if ("".equals(driverName)) {
            CommonUtil.showSingleToast("请选择司机!");
            return;
        }
        if ("".equals(driverPhone)) {
            CommonUtil.showSingleToast("请选择司机!");
            return;
        }
        if ("".equals(truckNum)) {
            CommonUtil.showSingleToast("请选择车辆!");
            return;
        }
            if (list.size() > 0) {
                diaoDuMore(list);
            }
        }else{
            CommonUtil.showSingleToast("单据类型不匹配");

        }
        }
    }

    /**
     * Sends dispatchType "2" with one item per checked entry, carrying its quantity, weight,
     * transId and transferId.
     */
    private void diaoDuMore(final List<JYunShuDanContent> list) {
        // driverId and vehicleId are whatever the latest truck event, driver event or queryDriver
        // result left.
        TransprotDiaoduRequest request = new TransprotDiaoduRequest();
        request.setDriverId(driverId);
        request.setVehicleId(vehicleId);
        request.setDispatchType("2");
        List<TransprotDiaoduRequest.DispatchWeightListBean> dlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TransprotDiaoduRequest.DispatchWeightListBean dispatchWeightListBean = new TransprotDiaoduRequest.DispatchWeightListBean();
            dispatchWeightListBean.setDispatchQty(list.get(i).getDispatchQty());
            dispatchWeightListBean.setDispatchWeight(list.get(i).getDispatchWeight());
            dispatchWeightListBean.setTransId(list.get(i).getTransId());
            dispatchWeightListBean.setTransferId(list.get(i).getTransferId());
            dlist.add(dispatchWeightListBean);
        }
        request.setDispatchWeightList(dlist);
        ApiRef.getDefault().transportDiaodu(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean body) {
                        // On success, take the sent entries out of the shared selection, clear the totals and the truck and
                        // driver fields. Then post refresh events so the transport lists, the home
                        // page and the detail screen reload.
                        AllTransitFragment.TransitSpellList.removeAll(list);
                        dispatchQty = 0;
                        dispatchWeight = 0;
                        tv_totalqty.setText("");
                        tv_totalweight.setText("");
                        tvTruckNum.setText("");
                        tvTruckType.setText("");
                        tvHedingduowei.setText("");
                        tvDriverName.setText("");
                        tvDriverPhone.setText("");
                        tv_bankcard.setText("");
                        RxBus.getInstance().post("J_DDD_REFRESH_QUANBU", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_YUNSHUZHONG", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_YISHOUHUO", "");
                        RxBus.getInstance().post("J_DDD_REFRESH_DAIZHIFU", "");
                        RxBus.getInstance().post("REFRESH_HOME_PAGE", "");
                        RxBus.getInstance().post("REFRESH_ALL_TRANSPORT", "");
                        // This fragment subscribes to this event itself, so it also reloads page 0
                        // with a fresh filter.
                        RxBus.getInstance().post("REFRESH_WAIT_TRANSPORT", "");
                        RxBus.getInstance().post("DIANDUSUCCESS_FINISH_TRANSPORTDETAIL", "");
                        CommonUtil.showSingleToast("调度成功!");
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
    /**
     * Clears or fills the whole selection, depending on isSelectAll, keeping the totals in step
     * with each state change.
     */
    private void clickSelectAll() {
        if(isSelectAll){
            for(int i=0;i<AllTransitFragment.TransitSpellList.size();i++){
                if(AllTransitFragment.TransitSpellList.get(i).isCheck()){
                    // Only entries that were checked are subtracted, so the totals fall back to
                    // what unchecked entries contribute, which is zero.
                    changeTotals(AllTransitFragment.TransitSpellList.get(i), -1);
                }
                AllTransitFragment.TransitSpellList.get(i).setCheck(false);
            }
        }else {
            for(int i=0;i<AllTransitFragment.TransitSpellList.size();i++){
                // The count is rechecked before each entry. Example: with 12 unchecked entries,
                // entries 0 to 9 are checked, then at entry 10 the count is 10, so the toast shows
                // and the loop stops. Entries with a spell list are checked but not counted.
                if(showSelectNum()<10){
                    if(!AllTransitFragment.TransitSpellList.get(i).isCheck()){
                        changeTotals(AllTransitFragment.TransitSpellList.get(i), 1);
                    }
                    AllTransitFragment.TransitSpellList.get(i).setCheck(true);
                }else{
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
     * sign is 1 to add the entry's amounts and -1 to remove them; empty amounts are skipped.
     */
    private void changeTotals(JYunShuDanContent bean, float sign) {
        if(!TextUtils.isEmpty(bean.getDispatchQty()))
            dispatchQty+=sign*Float.parseFloat(bean.getDispatchQty());
        if(!TextUtils.isEmpty(bean.getDispatchWeight()))
            dispatchWeight+=sign*Float.parseFloat(bean.getDispatchWeight());
        tv_totalqty.setText(""+dispatchQty);
        tv_totalweight.setText(""+dispatchWeight);
    }

    /**
     * Counts checked entries without a spell list, writes the count into the dispatch button label
     * (no suffix at 0), and returns it for the ten-entry limit.
     */
    private int showSelectNum() {
        int num = 0;
        for (int i = 0; i < AllTransitFragment.TransitSpellList.size(); i++) {
            if((AllTransitFragment.TransitSpellList.get(i).getSpellList()==null||AllTransitFragment.TransitSpellList.get(i).getSpellList().size()==0)&&AllTransitFragment.TransitSpellList.get(i).isCheck()){
            num++;}
        }
        if (num == 0) {
            tv_diaodu_num.setText("拼单调度");
        } else {
            tv_diaodu_num.setText("拼单调度"+ "(" + num + ")");
        }
        return num;
    }

    private void checkIsSelectAll() {
        // With an empty shared list the icon shows unchecked, and the method returns before
        // isSelectAll is written.
        if(AllTransitFragment.TransitSpellList.size()==0){
            iv_select_all.setImageResource(R.drawable.ysd_uncheck);
            return;
        }
        iv_select_all.setImageResource(R.drawable.ysd_check);
        isSelectAll = true;
        for (int i = 0; i < AllTransitFragment.TransitSpellList.size(); i++) {
            // Only entries waiting for dispatch, with robDeliveryFlag "1" and no spell list,
            // decide the result. Example: if all such entries are checked, the icon stays checked
            // even when other entries are unchecked.
            if (isDaiDiaoDu(AllTransitFragment.TransitSpellList.get(i))&&"1".equals(AllTransitFragment.TransitSpellList.get(i).getRobDeliveryFlag())&&(AllTransitFragment.TransitSpellList.get(i).getSpellList()==null||AllTransitFragment.TransitSpellList.get(i).getSpellList().size()==0)) {
                if (!AllTransitFragment.TransitSpellList.get(i).isCheck()) {
                    iv_select_all.setImageResource(R.drawable.ysd_uncheck);
                    isSelectAll = false;
                    break;
                }
            }
        }
    }

    /**
     * 是否是待调度的运输单
     */
    private boolean isDaiDiaoDu(JYunShuDanContent bean) {
        // Status "10" always qualifies, "20" qualifies only with toBeDispatch "1", and any other
        // status never does.
        return "10".equals(bean.getValStatus()) || (("20".equals(bean.getValStatus())) && "1".equals(bean.getToBeDispatch()));
    }
    /**
     * 所选单据的来源类型、外部平台编码和发布类型是否都一致
     */
    private boolean isAllSameCode(List<JYunShuDanContent> list) {
        // Needs a non-empty list, since it reads list.get(0). For each of fromType, extPlatCode
        // and publishType, either all values are empty (TextUtils.isEmpty treats null and ""
        // alike) or all equal the first entry's value. Example: fromType "A", "A", "" returns
        // false.
        if(TextUtils.isEmpty(list.get(0).getFromType())){
            for(int i=0;i<list.size();i++){
            if(!TextUtils.isEmpty(list.get(i).getFromType())){
                return false;
            }
            }

        }else{
        for(int i=0;i<list.size();i++){
            if(!list.get(0).getFromType().equals(list.get(i).getFromType())){
                return false;
            }
        }
        }
        if(TextUtils.isEmpty(list.get(0).getExtPlatCode())){
            for(int i=0;i<list.size();i++){
                if(!TextUtils.isEmpty(list.get(i).getExtPlatCode())){
                    return false;
                }
            }

        }else{
            for(int i=0;i<list.size();i++){
                if(!list.get(0).getExtPlatCode().equals(list.get(i).getExtPlatCode())){
                    return false;
                }
            }
        }
        if(TextUtils.isEmpty(list.get(0).getPublishType())){
            for(int i=0;i<list.size();i++){
                if(!TextUtils.isEmpty(list.get(i).getPublishType())){
                    return false;
                }
            }

        }else{
            for(int i=0;i<list.size();i++){
                if(!list.get(0).getPublishType().equals(list.get(i).getPublishType())){
                    return false;
                }
            }
        }
        return true;


    }
}
