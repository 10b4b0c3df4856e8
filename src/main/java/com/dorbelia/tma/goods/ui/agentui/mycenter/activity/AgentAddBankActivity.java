/*
 * Collects five card fields into a BnakCardsRequest and passes it to AgentAddBankPresenter, which
 * works with AgentAddBankModel and answers through CallbackAddBankCards. The mode extra "bank",
 * read once in initView, picks the title, whether the commit button is shown and, on commit,
 * whether an add or an update call is made.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.ref.requestbean.BnakCardsRequest;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AgentAddBankContract;
import com.dorbelia.tma.goods.ui.agentui.mycenter.model.AgentAddBankModel;
import com.dorbelia.tma.goods.ui.agentui.mycenter.presenter.AgentAddBankPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 添加银行卡 of a broker: holder, ID number, card number, bank and reserved phone; "bank" 0 adds
 * a card, 1 or 2 changes the card "tblId" (2: a card the broker may not edit, shown only).
 * Adding offers to make the card the default one (AgentAddBankPresenter).
 */
public class AgentAddBankActivity extends BaseActivity<AgentAddBankPresenter, AgentAddBankModel> implements AgentAddBankContract.View {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bank_card_num)
    EditText etBankCardNum;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Mode from the extra: 0, also when the extra is absent, adds; any other value updates, and 2
     * also hides the commit button.
     */
    private int bank;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_add_bank;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model before any request; mPresenter and mModel
        // come from BaseActivity.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        bank = getIntent().getIntExtra("bank", 0);
        // Any nonzero mode shows the info title.
        setTitle(bank == 0 ? "添加银行卡" : "银行卡信息");
        // With commit hidden in mode 2, onViewClicked cannot be reached there.
        tvCommit.setVisibility(bank == 2 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String cardNum = etBankCardNum.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Four fields are required; the reserved phone is not checked and may be sent empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(cardNum) || TextUtils.isEmpty(bankName)) {
            CommonUtil.showSingleToast("请完善银行卡信息");
            return;
        }
        BnakCardsRequest request = new BnakCardsRequest();
        request.setCardHolderName(name);
        request.setCardHolderNum(idCard);
        request.setBankNum(cardNum);
        request.setBankName(bankName);
        request.setReservedPhone(phone);
        if (bank == 0) {
            mPresenter.addBankCards(request);
        } else {
            // The card id is read only for an update, where it names the card to change.
            request.setTblId(getIntent().getStringExtra("tblId"));
            mPresenter.updataBankCards(request);
        }
    }

    @Override
    public void CallbackAddBankCards() {
        // Called by the presenter after a successful add or update; closing returns to the
        // previous screen.
        finish();
    }
}
