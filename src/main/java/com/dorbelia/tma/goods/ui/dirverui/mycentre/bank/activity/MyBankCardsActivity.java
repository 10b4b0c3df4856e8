/*
 * Shows the user's bank cards in a refreshable list, with a fixed add-card footer and, when the
 * server reports it, a second footer for collection-agreement details. The presenter's
 * queryBankCard and daiShouXieYiInfo requests answer through CallbackQueryBankCard and
 * daiShouXieYiInfo. A pull-to-refresh or a MY_BANCK_CRADS_CALLBACK event removes the agreement
 * footer and then repeats both requests. Setting a default card runs a chain: an optional warning
 * dialog, the consignation query, an optional agreement dialog and save, then
 * BankSafetyVerifyActivity. The verification code later arrives on the YANZHENGMA_MORENCARD event
 * and is sent together with the stored bankId.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.DaiShouXieYiInfoResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.activity.BankCardDeleteActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.CueillirCardInfoActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.adapter.MyBankCardsAdapter;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.contract.MyBankCardsContract;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.model.MyBankCardsModel;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.presenter.MyBankCardsPresenter;
import com.dorbelia.tma.goods.widget.dialog.BankCardTipsDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyBankCardsActivity extends BaseActivity<MyBankCardsPresenter, MyBankCardsModel> implements MyBankCardsContract.View {

    SmartRefreshLayout mSrl;
    RecyclerView mRv;
    /**
     * Handed to the adapter at creation; the handlers read cards through mAdapter.getData(), which
     * setNewData refills from each query response.
     */
    private List<MyBankCardListResponse.DataBean> mList;

    private MyBankCardsAdapter mAdapter;
    private BankCardTipsDialog bankCardTipsDialog;
    /**
     * tblId of the card last picked in queryConsignation; both the agreement save request and the
     * YANZHENGMA_MORENCARD handler read it, so it must be set before the verification code
     * arrives.
     */
    private String bankId;
    /**
     * Last consignation request built in queryConsignation from the picked card's fields.
     */
    private BankEntrustinforResquest request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_angent_my_bank_cards;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setTitle("银行卡信息");

        mList = new ArrayList<>();
        mAdapter = new MyBankCardsAdapter(mList);
        mRv.setAdapter(mAdapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(layoutManager);

        // Footer opens AddMyBankActivity with bank=0, which differs from the 1 and 2 sent for
        // existing cards in the item click handler.
        View footerView = getFooterView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setClass(mContext, AddMyBankActivity.class);
                mIntent.putExtra("bank", 0);
                startActivity(mIntent);
            }
        });
        mAdapter.addFooterView(footerView, 0);

        // Listeners and RxManager subscriptions are registered before the first two queries go
        // out; daiShouXieYiInfo later adds its footer at index 1, after the add-card footer
        // already at index 0.
        initListener();
        initCallback();
        adapterOnCliick();
        mPresenter.queryBankCard();
        mPresenter.daiShouXieYiInfo();


    }

    /**
     * 增加设置默认卡的回调
     */
    private void adapterOnCliick() {
        // Refresh behaviour matches initListener; both remove the agreement footer first because
        // daiShouXieYiInfo adds a fresh one on each reply with collFlag "1", so without the
        // removal footers would stack up.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (footerWeiTuoShouKuan != null) {
                    mAdapter.removeFooterView(footerWeiTuoShouKuan);
                }
                mPresenter.queryBankCard();
                mPresenter.daiShouXieYiInfo();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the set-default child view is handled; other child clicks in the item do
                // nothing.
                if (view.getId() == R.id.tv_set_default) {
                    checkDefaultCard(position);
                }
            }
        });

        //点击跳转到详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent();
                mIntent.setClass(mContext, AddMyBankActivity.class);
                // authorityFlag "1" sends bank=2, any other value, including null, sends bank=1.
                if (TextUtils.equals(mAdapter.getData().get(position).getAuthorityFlag(), "1")) {
                    mIntent.putExtra("bank", 2);

                } else {
                    mIntent.putExtra("bank", 1);

                }
                Bundle mBundle = new Bundle();
                // The card bean is passed whole as a Serializable extra, and number carries the
                // current card count, e.g. 3 when three cards are listed.
                mBundle.putSerializable("bankInfo", (Serializable) mAdapter.getData().get(position));
                mBundle.putInt("number", mAdapter.getData().size());
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }
        });

    }

    /**
     * 银行卡列表刷新及设默认卡验证码的回调
     */
    private void initCallback() {
        // Any post on this key reloads both lists the same way as a pull-to-refresh; the string
        // payload is ignored.
        mRxManager.on("MY_BANCK_CRADS_CALLBACK", new Action1<String>() {
            @Override
            public void call(String s) {
                if (footerWeiTuoShouKuan != null) {
                    mAdapter.removeFooterView(footerWeiTuoShouKuan);
                }
                mPresenter.queryBankCard();
                mPresenter.daiShouXieYiInfo();

            }
        });

        // The payload is the verification code; it goes out with the bankId stored by the last
        // queryConsignation, and the presenter's reply reloads the list through
        // CallbackSetDefaultBankCard.
        mRxManager.on("YANZHENGMA_MORENCARD", new Action1<String>() {
            @Override
            public void call(String s) {

                mPresenter.setDefaultBankCard(bankId, s);
            }
        });


    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (footerWeiTuoShouKuan != null) {
                    mAdapter.removeFooterView(footerWeiTuoShouKuan);
                }
                mPresenter.queryBankCard();
                mPresenter.daiShouXieYiInfo();
            }
        });
    }

    /**
     * 设置默认卡
     */
    private void checkDefaultCard(int position) {
        // oneselfAndFiveFlag "1" first shows a dialog with the server-supplied text; its negative
        // button continues the default-card flow, while the positive button opens
        // CueillirCardInfoActivity and does not continue.
        if (TextUtils.equals(mAdapter.getData().get(position).getOneselfAndFiveFlag(), "1")) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent(mAdapter.getData().get(position).getOneselfAndFiveContent());

            builder.setNegativeButton("设为默认卡", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    queryConsignation(position);
                }
            });
            builder.setPositiveButton("信息收集教程", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(mContext, CueillirCardInfoActivity.class));
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            queryConsignation(position);
        }
    }

    private void queryConsignation(int position) {
        // Copies the card's fields into a new request and remembers its tblId; infoType is 2 when
        // the stored USER_TYPE is "JJR" and 1 for any other value, including the "" default when
        // nothing is stored.
        bankId = mAdapter.getData().get(position).getTblId();
        request = new BankEntrustinforResquest();
        request.setBankName(mAdapter.getData().get(position).getBankName());
        request.setBankNum(mAdapter.getData().get(position).getBankNum());
        request.setCardHolderName(mAdapter.getData().get(position).getCardHolderName());
        request.setCardHolderNum(mAdapter.getData().get(position).getCardHolderNum());
        if (TextUtils.equals((String) SPUtils.get("USER_TYPE", ""), "JJR")) {
            request.setInfoType(2);
        } else {
            request.setInfoType(1);
        }
        mPresenter.consignationData(request);
    }

    @Override
    public void CallbackConsignationData(BankEntrustinforResponse response) {
        // Three outcomes: whetherIAm true goes straight to verification; otherwise
        // consignationStatus false first shows the agreement at consignationPath and waits for
        // agree, and consignationStatus true goes straight to verification. Every path from here
        // into BankSafetyVerifyActivity passes modfyt "4".
        if (response.getData().isWhetherIAm()) {
            Intent intent = new Intent(mContext, BankSafetyVerifyActivity.class);
            intent.putExtra("modfyt", "4");
            startActivity(intent);
        } else {
        if (!response.getData().isConsignationStatus()) {
            bankCardTipsDialog = new BankCardTipsDialog();
            bankCardTipsDialog.setListener(new BankCardTipsDialog.AgreeClickListener() {
                @Override
                public void agreeClick() {
                    bankCardTipsDialog.hideDialog();
                    // This local request shadows the field; it saves the agreement for the card
                    // whose tblId is in bankId, and CallbackAgreeConsignation then opens
                    // verification.
                    BankEntrustinforSaveRequest request = new BankEntrustinforSaveRequest();
                    request.setConsignationPath(response.getData().getConsignationPath());
                    if (TextUtils.equals((String) SPUtils.get("USER_TYPE", ""), "JJR")) {
                        request.setInfoType(2);
                    } else {
                        request.setInfoType(1);
                    }
                    request.setTblId(bankId);
                    mPresenter.agreeConsignation(request);
                }
            });

            bankCardTipsDialog.show(mContext, response.getData().getConsignationPath(), true);
        } else {
            Intent intent = new Intent(mContext, BankSafetyVerifyActivity.class);
            intent.putExtra("modfyt", "4");
            startActivity(intent);
        }
        }
    }

    @Override
    public void CallbackAgreeConsignation(BankEntrustinforResponse response) {
        // Once the agreement is saved, the flow continues to the same verification screen as when
        // consignation already existed.
        Intent intent = new Intent(mContext, BankSafetyVerifyActivity.class);
        intent.putExtra("modfyt", "4");
        startActivity(intent);
    }

    @Override
    public void daiShouXieYiInfo(DaiShouXieYiInfoResponse response) {
        DaiShouXieYiInfoResponse.DataBean dataBean = response.getData();
        // Only collFlag "1" adds a footer, at index 1 so it sits after the add-card footer; any
        // other value adds nothing.
        if ("1".equals(dataBean.getCollFlag())) {
            footerWeiTuoShouKuan = getFooterWeiTuoShouKuan(dataBean);
            mAdapter.addFooterView(footerWeiTuoShouKuan, 1);

        }


    }

    @Override
    public void CallbackSetDefaultBankCard() {
        // Reloads only the card list, so the agreement footer stays as it is.
        mPresenter.queryBankCard();
    }

    @Override
    public void CallbackQueryBankCard(MyBankCardListResponse response) {
        // The whole list arrives in one response, so the refresh ends in the no-more-data state;
        // an empty list also disables load-more.
        mAdapter.setNewData(response.getData());
        mSrl.finishRefreshWithNoMoreData();
        if (mAdapter.getData().size() == 0) {
            mAdapter.setNewData(null);
            mSrl.setEnableLoadMore(false);
        }
    }

    /**
     * 添加银行卡
     */
    private View getFooterView(View.OnClickListener listener) {
        // Inflated against the RecyclerView's parent with attachToRoot false so the root gets
        // layout params without being attached.
        View notDataView = getLayoutInflater().inflate(R.layout.item_agent_bank_cards_02, (ViewGroup) mRv.getParent(), false);
        notDataView.setOnClickListener(listener);
        return notDataView;
    }

    /**
     * Current agreement footer, or null before the first collFlag "1" reply; kept so refreshes can
     * remove it before a new one is added.
     */
    private View footerWeiTuoShouKuan;

    /**
     * 委托收款协议信息
     */
    private View getFooterWeiTuoShouKuan(DaiShouXieYiInfoResponse.DataBean dataBean) {
        View notDataView = getLayoutInflater().inflate(R.layout.item_bank_cards_weituoshoukuan, (ViewGroup) mRv.getParent(), false);

        TextView tv_name = notDataView.findViewById(R.id.tv_name);
        TextView tv_status = notDataView.findViewById(R.id.tv_status);
        TextView tv_querenqianyue = notDataView.findViewById(R.id.tv_querenqianyue);
        TextView tv_chakanxieyi = notDataView.findViewById(R.id.tv_chakanxieyi);
        TextView tv_phone = notDataView.findViewById(R.id.tv_phone);

        // tv_querenqianyue sends flag "1" and tv_chakanxieyi sends flag "0"; both pass the broker
        // id from the reply that built this footer.
        tv_querenqianyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DaiShouXieYiActivity.class);
                intent.putExtra("flag","1");
                intent.putExtra("brokerId", dataBean.getBrokerId());
                startActivity(intent);
            }
        });

        tv_chakanxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DaiShouXieYiActivity.class);
                intent.putExtra("flag","0");
                intent.putExtra("brokerId", dataBean.getBrokerId());
                startActivity(intent);
            }
        });



        tv_name.setText(dataBean.getBrokerName());
        tv_phone.setText(dataBean.getBrokerPhone());

        // valStatus "1" sets the signed text and hides tv_querenqianyue, "2" sets the pending text
        // and shows it; any other value leaves both views as the layout defines them.
        if ("1".equals(dataBean.getValStatus())) {
            tv_status.setText("已签约");
            tv_querenqianyue.setVisibility(View.GONE);
        } else if ("2".equals(dataBean.getValStatus())) {
            tv_status.setText("待签约");
            tv_querenqianyue.setVisibility(View.VISIBLE);
        }

        return notDataView;
    }


    public void onViewClicked(View view) {
        // MyBankCardsActivity_ViewBinding routes both rl_title and tv_shanchu_jilu here, but only
        // tv_shanchu_jilu has a case, so rl_title clicks do nothing.
        switch (view.getId()) {
            case R.id.tv_shanchu_jilu:
                startActivity(new Intent(mContext, BankCardDeleteActivity.class));
                break;
        }
    }
}
