/*
 * Shows the user's bank cards in a pull-to-refresh list, opens a card's detail screen when its row
 * is tapped, and lets the user make a card with flag "0" the default. initView creates the adapter
 * before initListener attaches listeners to it, so that order must stay. Three triggers reload the
 * list the same way: pull-to-refresh, the event registered on mRxManager, and a successful
 * default-card request. Each one empties mList, shows the empty layout through clearUi, and then
 * calls queryList. The add button only opens the add-card screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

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
import com.dorbelia.tma.goods.bean.driver.responsebean.LoansBankCardListResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.LoansCardDefaultRequest;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.LoansCardListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * 平安银行卡管理界面
 */
public class PingAnBankCardsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    /**
     * Backing list for the adapter. queryList replaces its contents with each answer, and every
     * reload path also clears it first, so the cards never show up twice.
     */
    private List<LoansBankCardListResponse.Data> mList = new ArrayList<>();
    /**
     * Stays null until initView assigns it. initListener dereferences it, so initListener must run
     * after the assignment or it throws NullPointerException.
     */
    private LoansCardListAdapter loansCardListAdapter = null;


    @Override
    public int getLayoutId() {
        return R.layout.active_pingan_bankcards;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mTvTitle.setText("银行卡管理");
        // Built before initListener runs, because initListener attaches the item and child click
        // listeners to this adapter.
        loansCardListAdapter = new LoansCardListAdapter(mList);
        mRecyclerView.setAdapter(loansCardListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        initCallBack();
        // Runs the first load once the view is set up. Later loads come only from the refresh
        // paths described above.
        queryList();

    }

    private void initCallBack() {
        // The String payload is ignored. Any event on this key reloads the whole list from the
        // server.
        mRxManager.on("PINGAN_CARD_REFRESH", new Action1<String>() {
            @Override
            public void call(String result) {
                mList.clear();
                // Until queryList answers, the screen shows the empty layout with both refresh
                // indicators stopped.
                clearUi();
                queryList();

            }
        });
    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mList.clear();
                clearUi();
                queryList();
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loading more only stops the spinner. No paging exists, and queryList turns
                // load-more off after a successful answer.
                mSrl.finishLoadMore();
            }
        });
        loansCardListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The card goes under the key "BankCardInfo". The cast throws ClassCastException
                // at runtime if Data does not implement Serializable.
                bundle.putSerializable("BankCardInfo", (Serializable) mList.get(position));
                startActivity(PingAnBandkDetailActivity.class, bundle);

            }
        });
        loansCardListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the status view react. A card whose flag equals "0" gets a default
                // request. Any other flag, including null, is ignored because
                // TextUtils.equals(null, "0") is false.
                if (view.getId() == R.id.tv_card_status) {
                    if (TextUtils.equals(mList.get(position).getDefaultFlag(), "0")) {
                        setDefaultCard(position);
                    }
                }
            }
        });

    }

    /**
     * Fetches all cards in one response and replaces the contents of mList with them.
     * Null or empty data shows layout_empty; a failure shows layout_invalid.
     */
    private void queryList() {
        ApiRef.getDefault().loansBankCardList(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<LoansBankCardListResponse>io_main())
                .subscribe(new RxSubscriber<LoansBankCardListResponse>(mContext) {
                    @Override
                    protected void _onNext(LoansBankCardListResponse listResponse) {
                        if (listResponse.getData() != null) {
                            if (listResponse.getData().size() > 0) {
                                mList.clear();
                                mList.addAll(listResponse.getData());
                                loansCardListAdapter.setNewData(mList);
                            } else {
                                // A null list and an empty list end the same way. The adapter is
                                // cleared and layout_empty is shown.
                                loansCardListAdapter.setNewData(null);
                                loansCardListAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);

                            }

                        } else {
                            loansCardListAdapter.setNewData(null);
                            loansCardListAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                        }
                        // Both indicators stop whichever branch ran. Load-more is switched off
                        // only here, not in _onError.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        mSrl.setEnableLoadMore(false);
                    }

                    @Override
                    protected void _onError(String message) {
                        // layout_invalid is shown instead of layout_empty, so a failed request
                        // looks different from a user with no cards.
                        loansCardListAdapter.setNewData(null);
                        loansCardListAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();

                    }
                });


    }

    /**
     * 设置默认卡号
     *
     * @param pos
     */
    private void setDefaultCard(final int pos) {
        // The body carries the chosen card's tblId and the flag "1". mList is read at call time,
        // so pos must still index the tapped card.
        ApiRef.getDefault().loansBankCardListDefault(CommonUtil.getRequestBody(new LoansCardDefaultRequest(mList.get(pos).getTblId(), "1")))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        // On success the whole list is fetched again, so every card's flag comes
                        // from the server rather than being edited locally. On error nothing
                        // changes.
                        mList.clear();
                        clearUi();
                        queryList();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });


    }

    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                startActivity(PingAnAddCardActivity.class);
                break;
        }
    }

    /**
     * Resets only the adapter and the indicators. mList is left alone, which is why each caller
     * clears it before this call.
     */
    private void clearUi() {
        loansCardListAdapter.setNewData(null);
        loansCardListAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }
}
