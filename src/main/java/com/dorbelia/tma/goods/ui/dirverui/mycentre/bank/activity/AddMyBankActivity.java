/*
 * Screen for entering or viewing one bank card. initView fills and locks the form from the intent
 * extras. The commit and delete buttons only open BankSafetyVerifyActivity; the server request is
 * sent later, when an RxBus event carrying the SMS code arrives and its handler builds the request
 * from the fields as they are then. The bank name comes from queryBankInfo, which opens
 * MyBankTypeActivity; its choice returns as BANK_TYPE_NAME. Successful add or delete posts
 * MY_BANCK_CRADS_CALLBACK and closes the screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.responsebean.BankNameResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentUnbindBankCardsRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BnakCardsRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.contract.AddMyBankCardsContract;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.model.AddMyBankCardsModel;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.presenter.AddMyBankCardsPresenter;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * One bank card, opened from the card list with the extra "bank": 0 adds a card, 1 completes an
 * incomplete card ("bankInfo"), 2 shows a complete card, which can only be deleted. Adding,
 * completing and deleting each ask for an SMS code on BankSafetyVerifyActivity first (modfyt "2",
 * "3" and "5"), whose code comes back as YANZHENGMA_ADDBANK, YANZHENGMA_CHECKBANK or
 * YANZHENGMA_BANKCARD_DELETE.
 */
public class AddMyBankActivity extends BaseActivity<AddMyBankCardsPresenter, AddMyBankCardsModel>
        implements AddMyBankCardsContract.View {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * With a card present, any value other than 0 or 2 behaves like 1: the title is "完善银行卡" and
     * the fields stay editable.
     */
    private int bank;
    /**
     * Null in add mode. The check and delete handlers read its tblId, and only the edit and detail
     * modes lead to those events.
     */
    private MyBankCardListResponse.DataBean bankInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_my_bank;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        bank = getIntent().getIntExtra("bank", 0);
        bankInfo = (MyBankCardListResponse.DataBean) getIntent().getSerializableExtra("bankInfo");
        // A missing card falls back to add mode even when bank is 1 or 2, so nothing below
        // dereferences a null bankInfo.
        if (bank == 0 || bankInfo == null) {
            setTitle("添加银行卡");
            tvDelete.setVisibility(View.GONE);
        } else {
            setTitle(bank == 2 ? "银行卡详情" : "完善银行卡");
            etName.setText(bankInfo.getCardHolderName());
            etIdCard.setText(bankInfo.getCardHolderNum());
            etBankNum.setText(bankInfo.getBankNum());
            tvBankname.setText(bankInfo.getBankName());
            etPhone.setText(bankInfo.getReservedPhone());
            if (bank == 2) {
                // A complete card is read-only; only deletion is offered.
                etName.setEnabled(false);
                etIdCard.setEnabled(false);
                etBankNum.setEnabled(false);
                tvBankname.setEnabled(false);
                etPhone.setEnabled(false);
                tvCommit.setVisibility(View.GONE);
            }
        }
        initCallback();
    }

    /**
     * Subscriptions go through mRxManager and fire each time an event is posted. Each handler
     * reads the form at that moment, not at the moment commit was pressed.
     */
    private void initCallback() {
        mRxManager.on("BANK_TYPE_NAME", new Action1<String>() {
            @Override
            public void call(String s) {
                tvBankname.setText(s);
            }
        });
        mRxManager.on("YANZHENGMA_ADDBANK", new Action1<String>() {
            @Override
            public void call(String code) {
                mPresenter.addBankCards(buildRequest(code));
            }
        });
        mRxManager.on("YANZHENGMA_CHECKBANK", new Action1<String>() {
            @Override
            public void call(String code) {
                BnakCardsRequest request = buildRequest(code);
                // Completing a card sends the same fields as adding, plus the card's tblId, which
                // the add request leaves unset.
                request.setTblId(bankInfo.getTblId());
                mPresenter.updataBankCards(request);
            }
        });
        mRxManager.on("YANZHENGMA_BANKCARD_DELETE", new Action1<String>() {
            @Override
            public void call(String code) {
                mPresenter.unbindBankCards(new AgentUnbindBankCardsRequest(bankInfo.getTblId(), code));
            }
        });
    }

    /**
     * Only the card number is stripped of inner spaces, so "1234 5678" becomes "12345678". The
     * name, ID number and phone are only trimmed at the ends, and the bank name is taken as shown.
     */
    private BnakCardsRequest buildRequest(String code) {
        BnakCardsRequest request = new BnakCardsRequest();
        request.setCardHolderName(etName.getText().toString().trim());
        request.setCardHolderNum(etIdCard.getText().toString().trim());
        request.setBankNum(etBankNum.getText().toString().replace(" ", ""));
        request.setBankName(tvBankname.getText().toString());
        request.setReservedPhone(etPhone.getText().toString().trim());
        request.setVerifyCode(code);
        return request;
    }

    @OnClick({R.id.tv_bankname, R.id.tv_commit, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bankname:
                // Sends an empty base request; the bank names arrive in CallbackQueryBankInfo.
                mPresenter.queryBankInfo(new BaseRequestBean());
                break;
            case R.id.tv_commit:
                // Checks run in field order and stop at the first empty one with a toast. The
                // phone field is not checked.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    CommonUtil.showSingleToast("请输入持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                    CommonUtil.showSingleToast("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(etBankNum.getText().toString().trim())) {
                    CommonUtil.showSingleToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(tvBankname.getText().toString())) {
                    CommonUtil.showSingleToast("请选择开户银行");
                    return;
                }
                Intent intent = new Intent(mContext, BankSafetyVerifyActivity.class);
                // Uses the same test as initView (bank == 0 or no card), so the verify mode always
                // agrees with the screen's title.
                intent.putExtra("modfyt", bank == 0 || bankInfo == null ? "2" : "3");
                intent.putExtra("peoplename", etName.getText().toString().trim());
                intent.putExtra("number", etBankNum.getText().toString().replace(" ", ""));
                intent.putExtra("bank", tvBankname.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_delete:
                // No card details are passed here; the card is named later by bankInfo's tblId in
                // the YANZHENGMA_BANKCARD_DELETE handler.
                Intent delete = new Intent(mContext, BankSafetyVerifyActivity.class);
                delete.putExtra("modfyt", "5");
                startActivity(delete);
                break;
        }
    }

    /**
     * Posts an empty string under MY_BANCK_CRADS_CALLBACK before finishing, so subscribers hear of
     * the change as this screen closes.
     */
    @Override
    public void CallbackAddBankCards() {
        RxBus.getInstance().post("MY_BANCK_CRADS_CALLBACK", "");
        finish();
    }

    /**
     * Posts the same event as adding, so listeners get one signal for any change to the cards.
     */
    @Override
    public void CallbackUnbindBankCards() {
        RxBus.getInstance().post("MY_BANCK_CRADS_CALLBACK", "");
        finish();
    }

    /**
     * A null data list gives an empty name list, and the picker still opens. Names keep the
     * server's order. The "carNumberTypeList" key is what MyBankTypeActivity is handed.
     */
    @Override
    public void CallbackQueryBankInfo(BankNameResponse bankNameResponse) {
        ArrayList<String> names = new ArrayList<>();
        if (bankNameResponse.getData() != null) {
            for (BankNameResponse.DataBean bean : bankNameResponse.getData()) {
                names.add(bean.getBank_name());
            }
        }
        Intent intent = new Intent(mContext, MyBankTypeActivity.class);
        intent.putStringArrayListExtra("carNumberTypeList", names);
        startActivity(intent);
    }
}
