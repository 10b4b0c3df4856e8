/*
 * Lists the agent's bank cards, fetched from the bank card list API, and lets the user open a
 * card's details, rebind it, add a new card, open deleted records or make a card the default.
 * Making a card default is a chain of calls: a confirm dialog, a consignation query, possibly an
 * agreement dialog and save request, then the set-default request. That last request clears and
 * reloads the list when it succeeds. The list also reloads on pull-to-refresh and on the
 * "CARDS_REFRESH" event. Every click handler indexes mList by adapter position, so mList must hold
 * the same rows the adapter shows.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentSetBankDefultRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.AgentBankCardsNewAdapter;
import com.dorbelia.tma.goods.widget.dialog.BankCardTipsDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

public class AgentMyBankCardsNewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.tv_add)
    TextView mTvAdd;

    /**
     * Backs the adapter; click positions index this list. It is cleared before each reload, and
     * queryList replaces its contents with each response.
     */
    private List<MyBankCardListResponse.DataBean> mList = new ArrayList<>();
    /**
     * Created in initView. It must exist before initListener runs, because initListener registers
     * the item click listeners on it.
     */
    private AgentBankCardsNewAdapter adapter = null;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_angent_bank_cards_new;
    }

    @Override
    public void initView() {
        mTvTitle.setText("银行卡信息");

        adapter = new AgentBankCardsNewAdapter(mList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The order matters: listeners need the adapter created above, and queryList runs last so
        // its response fills an adapter that is already attached to the RecyclerView.
        initListener();
        initCallBack();
        queryList();
    }

    private void initCallBack() {
        // Other screens can post this event through mRxManager to force a reload. The String
        // payload is ignored.
        mRxManager.on("CARDS_REFRESH", new Action1<String>() {
            @Override
            public void call(String s) {
                // Clearing first empties the rows shown while the reload runs.
                mList.clear();
                clearUi();
                queryList();
            }
        });
    }

    private void initListener() {
        // clearUi calls finishRefresh before the request starts, so the pull spinner stops at once
        // and the empty layout shows until queryList's response replaces it.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mList.clear();
                clearUi();
                queryList();
            }
        });
        // All cards arrive in one request, so load-more has nothing to fetch and just ends.
        // queryList also turns load-more off after a successful response.
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mSrl.finishLoadMore();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The whole row object is passed as a Serializable under the key "BankCardInfo"
                // for the detail screen to read.
                bundle.putSerializable("BankCardInfo", mList.get(position));
                startActivity(AgentBandkDetailActivity.class,bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A status tap acts only when defaultFlag is "0"; taps on other cards do nothing.
                // A fiveFlag of "1" leads to the dialog built from the card's own fiveContent
                // text, and any other value leads to the plain confirm dialog. Both dialogs can
                // lead to queryConsignation.
                if (view.getId() == R.id.tv_card_status) {
                    if (TextUtils.equals(mList.get(position).getDefaultFlag(),"0")){
                        if (TextUtils.equals(mList.get(position).getFiveFlag(),"1")){
                            checkFiveFlag(position);
                        }else {
                            getDialogShow(position);
                        }
                    }
                } else if (view.getId() == R.id.tv_card_bind){
                    Bundle bundle = new Bundle();
                    // The type "again_Bind" together with the card tells AgentAddCardActivity to
                    // rebind an existing card. onClick uses "bind" with no card for a new one.
                    bundle.putString("type","again_Bind");
                    bundle.putSerializable("BankCardInfo", mList.get(position));
                    startActivity(AgentAddCardActivity.class,bundle);
                }
            }
        });
    }

    private void queryList() {
        // The list request sends an empty base bean, so no card-specific parameters go to the
        // server.
        BaseRequestBean baseRequestBean = new BaseRequestBean();

        ApiRef.getDefault().bankCardList(CommonUtil.getRequestBody(baseRequestBean))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<MyBankCardListResponse>(mContext) {
                    @Override
                    protected void _onNext(MyBankCardListResponse response) {
                        // A null list and an empty list are handled the same way: both show
                        // layout_empty. Only a non-empty result is copied into mList and rebound
                        // to the adapter.
                        if (response.getData() != null) {
                            if (response.getData().size() > 0) {
                                mList.clear();
                                mList.addAll(response.getData());
                                adapter.setNewData(mList);
                            } else {
                                adapter.setNewData(null);
                                adapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                            }
                        } else {
                            adapter.setNewData(null);
                            adapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        // Load-more is turned off only after a successful response. _onError below
                        // leaves that setting unchanged.
                        mSrl.setEnableLoadMore(false);
                    }

                    @Override
                    protected void _onError(String message) {
                        adapter.setNewData(null);
                        // A failed request shows layout_invalid rather than layout_empty, so a
                        // network or server error looks different from having no cards.
                        adapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });

    }

    /**
     * The negative button always offers "set as default" and continues to queryConsignation. The
     * positive button offers a rebind only when againFlag is "0" and oneselfFlag is "1"; otherwise
     * it is a plain cancel. For example, againFlag "0" with oneselfFlag "0" gives cancel.
     */
    private void checkFiveFlag(final int position) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(mList.get(position).getFiveContent());
        builder.setNegativeButton("设为默认卡", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                queryConsignation(position);
            }
        });
        if (TextUtils.equals("0",mList.get(position).getAgainFlag()) && TextUtils.equals("1",mList.get(position).getOneselfFlag())){
            builder.setPositiveButton("重新绑定银行卡", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("type","again_Bind");
                    bundle.putSerializable("BankCardInfo", mList.get(position));
                    startActivity(AgentAddCardActivity.class,bundle);
                }
            });
        }else {
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.create().show();
    }

    /**
     * The button roles are the same as in checkFiveFlag: the positive button cancels and the
     * negative button confirms and starts queryConsignation.
     */
    public void getDialogShow(final int position) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确定设置为默认收款银行卡？");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                queryConsignation(position);

            }
        });
        builder.create().show();
    }

    /**
     * Copies the card's bank and holder fields into the query with infoType 2. The card's tblId is
     * passed on separately because the later save and set-default requests need it.
     */
    public void queryConsignation(final int position) {
        BankEntrustinforResquest bankEntrustinforResquest = new BankEntrustinforResquest();
        bankEntrustinforResquest.setBankName(mList.get(position).getBankName());
        bankEntrustinforResquest.setBankNum(mList.get(position).getBankNum());
        bankEntrustinforResquest.setCardHolderName(mList.get(position).getCardHolderName());
        bankEntrustinforResquest.setCardHolderNum(mList.get(position).getCardHolderNum());
        bankEntrustinforResquest.setInfoType(2);
        consignationData(bankEntrustinforResquest, mList.get(position).getTblId());
    }

    public void consignationData(final BankEntrustinforResquest bankEntrustinforResquest, final String tblId) {
        ApiRef.getDefault().getConsignationData(CommonUtil.getRequestBody(bankEntrustinforResquest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
                    @Override
                    protected void _onNext(final BankEntrustinforResponse response) {
                        // There are three outcomes. If whetherIAm is true, the card is made
                        // default directly. Otherwise, if consignationStatus is false, the
                        // agreement dialog must be accepted first. In every other case the card is
                        // made default directly.
                        if (response.getData().isWhetherIAm()) {
                            setDefaultCard(tblId);
                        } else if (!response.getData().isConsignationStatus()) {
                            final BankCardTipsDialog bankCardTipsDialog = new BankCardTipsDialog();
                            bankCardTipsDialog.setListener(new BankCardTipsDialog.AgreeClickListener() {
                                @Override
                                public void agreeClick() {
                                    bankCardTipsDialog.hideDialog();
                                    // The save request carries the consignationPath shown in the
                                    // dialog, infoType 2 and the card's tblId. agreeConsignation
                                    // then makes the card default once the save succeeds.
                                    final BankEntrustinforSaveRequest bankEntrustinforSaveRequest = new BankEntrustinforSaveRequest();
                                    bankEntrustinforSaveRequest.setConsignationPath(response.getData().getConsignationPath());
                                    bankEntrustinforSaveRequest.setInfoType(2);
                                    bankEntrustinforSaveRequest.setTblId(tblId);
                                    agreeConsignation(bankEntrustinforSaveRequest, tblId);
                                }
                            });
                            // Nothing is saved unless agreeClick fires, so dismissing this dialog
                            // any other way leaves the card's default status unchanged.
                            bankCardTipsDialog.show(mContext, response.getData().getConsignationPath(), true);
                        } else {
                            setDefaultCard(tblId);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    public void agreeConsignation(final BankEntrustinforSaveRequest bankEntrustinforSaveRequest, final String tblId) {
        ApiRef.getDefault().agreeConsignation(CommonUtil.getRequestBody(bankEntrustinforSaveRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
                    @Override
                    protected void _onNext(BankEntrustinforResponse response) {
                        // The response body is not read; any successful save goes straight on to
                        // the set-default request.
                        setDefaultCard(tblId);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void setDefaultCard(String tblId) {

        // The request carries only the card's tblId, wrapped in AgentSetBankDefultRequest.
        ApiRef.getDefault().setDefaultBankCardNoCode(CommonUtil.getRequestBody(new AgentSetBankDefultRequest(tblId)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        // Instead of changing flags locally, the list is reloaded so that every
                        // card's defaultFlag comes from the server after the change.
                        mList.clear();
                        clearUi();
                        queryList();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * ButterKnife binds both ids, so the layout must contain a view with id tv_shanchu_jilu even
     * though no field is bound to it.
     */
    @butterknife.OnClick({R.id.tv_add, R.id.tv_shanchu_jilu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                Bundle bundle = new Bundle();
                bundle.putString("type", "bind");
                startActivity(AgentAddCardActivity.class,bundle);
                break;
            case R.id.tv_shanchu_jilu:
                // Deleted records open with a plain Intent and no extras, unlike the add path,
                // which passes a type.
                startActivity(new Intent(mContext, BankCardDeleteActivity.class));
                break;
        }
    }

    /**
     * Shows the empty layout straight away and ends any running refresh or load-more animation.
     * Callers run queryList right after, and its response replaces this empty state.
     */
    private void clearUi(){
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.layout_empty,mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }
}
