/*
 * Edits an account passed in as the Serializable extra "mBean". Holder name and card number are
 * prefilled from it, and the other fields are typed in again. On submit four required fields are
 * checked, then all six trimmed values go to updateAccount together with the account id. The
 * screen closes on success.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.AgentBankAccountManagementResponse;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 修改开户信息: changes the personal (virtual) account "mBean" that was opened with
 * BindPersonalBankCardActivity (holder, ID number, card, phone, email, address) and sends it
 * again (pro/user/brokerVirtualAccount/updateAccount).
 */
public class UpdatePersonalBankCardActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bank_card_num)
    EditText etBankCardNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * Null when the extra is missing; the fields then start empty and no virtualAccountId is sent.
     */
    private AgentBankAccountManagementResponse.DataBean.ContentBean mBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_personal_bank_card;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("修改开户信息");
        mBean = (AgentBankAccountManagementResponse.DataBean.ContentBean) getIntent().getSerializableExtra("mBean");
        if (mBean != null) {
            // Only name and card number are prefilled; ID number, phone, email and address must be
            // typed each time.
            etName.setText(mBean.getCardHolderName());
            etBankCardNum.setText(mBean.getBankNum());
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // Name, ID number, card number and phone are required. Email and address may be left empty
        // and are then sent as empty strings.
        if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etIdCard.getText().toString().trim())
                || TextUtils.isEmpty(etBankCardNum.getText().toString().trim()) || TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            CommonUtil.showSingleToast("请完善开户信息");
            return;
        }
        Map<String, String> body = new HashMap<>();
        if (mBean != null) {
            // Prefixing "" turns the id into text for the string-valued map.
            body.put("virtualAccountId", "" + mBean.getVirtualAccountId());
        }
        body.put("cardHolderName", etName.getText().toString().trim());
        body.put("cardHolderNum", etIdCard.getText().toString().trim());
        body.put("bankNum", etBankCardNum.getText().toString().trim());
        body.put("phone", etPhone.getText().toString().trim());
        body.put("email", etEmail.getText().toString().trim());
        body.put("companyAddress", etAddress.getText().toString().trim());
        ApiRef.getDefault().updateAccount(CommonUtil.getRequestBody(body))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        CommonUtil.showSingleToast("提交成功");
                        // finish runs only after success, so a failed submit keeps the entered
                        // values.
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
