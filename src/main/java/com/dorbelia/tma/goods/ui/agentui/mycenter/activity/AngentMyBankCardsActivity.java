/*
 * Shows the agent's bank card list and sends each user action to another screen or to the
 * presenter. initView builds the adapter with an add-card footer, wires the listeners, issues the
 * first queryBankCard and registers two event-bus callbacks; CallbackQueryBankCard then fills the
 * list. Tapping a card's set-default button saves that card's id and a filled
 * BankEntrustinforResquest in fields, then opens the verification screen. The code that screen
 * sends back through the "J_YANZHENGMA_MORENCARD" event is submitted together with those saved
 * fields. Pull-to-refresh, the card-list callback event and a set-default result all re-run the
 * same query.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.BankCardConsignationResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.adapter.AgentBankCardsAdapter;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AgentMyBankCardsContract;
import com.dorbelia.tma.goods.ui.agentui.mycenter.model.AgentMyBankCardsModel;
import com.dorbelia.tma.goods.ui.agentui.mycenter.presenter.AgentMyBankCardsPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

public class AngentMyBankCardsActivity extends BaseActivity<AgentMyBankCardsPresenter, AgentMyBankCardsModel> implements AgentMyBankCardsContract.View {
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private AgentBankCardsAdapter mAdapter;
    /**
     * Backing list handed to the adapter at creation; later data arrives through setNewData, so
     * reads in this class go through mAdapter.getData() instead of this field.
     */
    private List<MyBankCardListResponse.DataBean> mList;
    /**
     * Id of the card whose set-default button was tapped last; it is kept until the verification
     * code event arrives.
     */
    private String bankId;
    /**
     * Request built from that same card; both fields are overwritten on each set-default tap, so
     * the code event submits the most recently chosen card.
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
        mAdapter = new AgentBankCardsAdapter(mList);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));

        // The footer opens the add-card screen with "bank" = 0, while a card click below passes 1
        // or 2, so the three entry paths send different values.
        View footerView = getFooterView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, AgentAddBankActivity.class);
                intent.putExtra("bank", 0);

                startActivity(intent);
            }
        });
        // The footer stays below the card rows however many rows there are, so adding a card is
        // reachable even with an empty list.
        mAdapter.addFooterView(footerView,0);

        initListener();
        mPresenter.queryBankCard();
        initCallback();
    }

    private void initCallback() {
        // Any post of this event reloads the list; its string payload is ignored.
        mRxManager.on("MY_AGENT_BANCK_CRADS_CALLBACK", new Action1<String>() {
            @Override
            public void call(String s) {
                //查询银行卡回调重新
                mPresenter.queryBankCard();
            }
        });
        // The payload is the verification code; it is combined with the request and bankId saved
        // by the last set-default tap.
        mRxManager.on("J_YANZHENGMA_MORENCARD", new Action1<String>() {
            @Override
            public void call(String yzm) {
                //提交银行卡信息
                mPresenter.consignationData(request, bankId, yzm);
            }
        });

    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.queryBankCard();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the set-default child view is handled; other child clicks on a row do
                // nothing.
                if (view.getId() == R.id.tv_set_default) {
                    bankId = mAdapter.getData().get(position).getTblId();

                    request = new BankEntrustinforResquest();
                    request.setBankName(mAdapter.getData().get(position).getBankName());
                    request.setBankNum(mAdapter.getData().get(position).getBankNum());
                    request.setCardHolderName(mAdapter.getData().get(position).getCardHolderName());
                    request.setCardHolderNum(mAdapter.getData().get(position).getCardHolderNum());
                    // USER_TYPE is read with "" as the default; only "JJR" gives info type 2, and
                    // any other value, including the empty default, gives 1.
                    String usetype = (String) SPUtils.get("USER_TYPE", "");
                    if (TextUtils.equals(usetype,"JJR")) {
                        request.setInfoType(2);
                    } else {
                        request.setInfoType(1);

                    }
                    Intent intent = new Intent(mContext, AgentBankSafetyVerifyActivity.class);
                    // The verification screen only receives "modfyt" = "4"; the card data stays
                    // here in request and bankId.
                    intent.putExtra("modfyt","4");
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                Intent intent = new Intent();
                intent.setClass(mContext, AgentAddBankActivity.class);

                // Example: authorityFlag "1" sends bank = 2, and any other value, including null,
                // sends bank = 1, because TextUtils.equals accepts null without throwing.
                String type = mAdapter.getData().get(position).getAuthorityFlag();

                if (TextUtils.equals(type, "1")) {
                    intent.putExtra("bank", 2);
                } else {
                    intent.putExtra("bank", 1);

                }

                Bundle bundle = new Bundle();
                // The card bean (MyBankCardListResponse.DataBean) is Serializable.
                bundle.putSerializable("bankInfo", mAdapter.getData().get(position));
                // The edit screen also receives the current total card count under "number".
                bundle.putInt("number", mAdapter.getData().size());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void CallbackQueryBankCard(MyBankCardListResponse base) {
        // The whole list comes in one response, so finishRefreshWithNoMoreData ends the refresh
        // animation and also marks that no further pages exist.
        mAdapter.setNewData(base.getData());
        mSrl.finishRefreshWithNoMoreData();

        // When the server list is empty, the adapter is reset with null and load more is turned
        // off, which leaves only the add-card footer.
        if (mAdapter.getData().size() == 0) {
            mAdapter.setNewData(null);
            mSrl.setEnableLoadMore(false);
        }
    }

    @Override
    public void CallbackSetDefaultBankCard() {
        //设置默认银行卡后，重新获取银行卡列表
        mPresenter.queryBankCard();
    }

    @Override
    public void CallbackConsignationData(BankCardConsignationResponse response) {
    }

    private View getFooterView(View.OnClickListener onClickListener){
        // Inflated against the RecyclerView's parent with attachToRoot false, so its layout params
        // resolve without adding it there; the adapter attaches it as a footer.
        View view = getLayoutInflater().inflate(R.layout.item_agent_bank_cards_02, (ViewGroup) mRv.getParent(), false);
        view.setOnClickListener(onClickListener);
        return view;
    }

    @OnClick({R.id.rl_title, R.id.tv_shanchu_jilu})
    public void onViewClicked(View view) {
        // rl_title is also routed here but triggers nothing; only the delete-record view opens
        // BankCardDeleteActivity.
        if (view.getId() == R.id.tv_shanchu_jilu){
            startActivity(new Intent(mContext, BankCardDeleteActivity.class));
        }
    }
}
