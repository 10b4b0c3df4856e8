/*
 * Lets the user transfer part of a point-card balance to a bank card. On start it reads the oil
 * user id from SPUtils and the available total from the intent, fetches bank info into mBankBean,
 * and watches the amount field to limit its format and preview 97% of the amount. Confirming runs
 * a chain: local checks, a confirmation dialog, a query for whether a pay password exists, the
 * password dialog, and a password check whose returned data is sent as the code in the submission.
 * The chain ends with a jump to the record screen. Bank info is fetched again on every restart.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.OilRxSubscriber;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.driver.requestbean.SubmissionOilPointCardRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.BankInfoResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.CheckPasswordResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.OilRecordResposeBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.IsSetPayPassword;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.MyBankCardsActivity;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.PayPasswordView;
import com.dorbelia.tma.goods.widget.dialog.DialogWidget;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;

public class SellPointCardActivity extends BaseActivity {
    @BindView(R.id.et_tips_turn_out)
    EditText etTipsTurnOut;
    @BindView(R.id.tv_confirm_all)
    TextView tvConfirmAll;
    @BindView(R.id.tv_tips_ratio)
    TextView tvTipsRatio;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_amount_of_money)
    TextView tvAmountOfMoney;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.m_bank_num)
    TextView mBankNum;
    @BindView(R.id.linear_set_bank)
    LinearLayout linearSetBank;
    @BindView(R.id.tv_bank_ck_name)
    TextView tvBankCkName;
    @BindView(R.id.tv_bank_owner)
    TextView tvBankOwner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Available balance from the "totalPoints" intent extra, 0 when the extra is absent; it is the
     * upper bound for the amount on confirm.
     */
    private double totalPoints = 0D;
    /**
     * Password dialog currently shown; both PayPasswordView callbacks dismiss it and set it to
     * null.
     */
    private DialogWidget mDialogWidget;
    /**
     * Amount text captured just before the password dialog is built; getDecorViewDialog passes it
     * to PayPasswordView.
     */
    private String pricec ;
    /**
     * Bank info from the last successful getBank; while it is null, submission stops and shows the
     * bank prompt.
     */
    private BankInfoResponse.DataBean mBankBean;
    /**
     * Sent as the first field of the submission; overwritten in initView from stored preferences.
     */
    private String oilUserId="0";
    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_point_card;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("点卡转让");
        oilUserId= (String) SPUtils.get("OIL_USER_ID","");
        totalPoints=getIntent().getDoubleExtra("totalPoints",0.0);

        etTipsTurnOut.setHint("目前共可转出" + StringUtils.strDeleteDecimalPoint(totalPoints, true) + "点卡");
        getBank();
        etTipsTurnOut.addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Flags input with three or more characters after the last dot. For "1.234", the
                // length 5 minus the dot index 1 gives 4, so afterTextChanged will drop the last
                // character.
                if (s.toString().contains(".")) {
                    deleteLastChar = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
                // Text that BigDecimal cannot parse, such as a lone ".", throws and is swallowed,
                // which leaves the previous preview in place.
                try {
                    String tipsTurnOut = etTipsTurnOut.getText().toString();

                    if ("".equals(tipsTurnOut)) {
                        tvAmountOfMoney.setText("0");
                        return;
                    }

                    // The preview is 97% of the amount, truncated to two decimals: "12.35" × 0.97
                    // = 11.9795, which rounds down to 11.97.
                    BigDecimal tipsTurnOut1 = new BigDecimal(tipsTurnOut);
                    tipsTurnOut1 = tipsTurnOut1.multiply(new BigDecimal("0.97"));
                    double doubleValue = tipsTurnOut1.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    tvAmountOfMoney.setText(StringUtils.strDeleteDecimalPoint(doubleValue,true));
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Drops the third decimal flagged in onTextChanged and moves the cursor to the
                // end.
                if (deleteLastChar) {
                    etTipsTurnOut.setText(s.toString().substring(0, s.toString().length() - 1));
                    etTipsTurnOut.setSelection(etTipsTurnOut.getText().length());
                }
                // A leading dot gets a zero in front, so ".5" becomes "0.5".
                if (s.toString().startsWith(".")) {
                    etTipsTurnOut.setText("0" + s);
                    etTipsTurnOut.setSelection(etTipsTurnOut.getText().length());
                }
                // The remaining checks limit the value to seven integer digits and two decimals,
                // deleting the character before the cursor when a limit is exceeded.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                int index = etTipsTurnOut.getSelectionStart();
                if (posDot < 0) {
                    // Up to seven digits are accepted without a dot; an eighth is deleted.
                    if (temp.length() <= 7) {
                        return;
                    } else {
                        s.delete(index - 1, index);
                        return;
                    }
                }
                // posDot equals the count of integer digits, so eight or more digits before the
                // dot is over the limit.
                if (posDot > 7) {
                    s.delete(index - 1, index);
                    return;
                }
                // Counts the characters after the dot: "1.234" gives 5 - 1 - 1 = 3, which is more
                // than 2.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(index - 1, index);
                    return;
                }
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes bank info on return, for example from MyBankCardsActivity opened by ifBank or
        // by the bank row.
        getBank();
    }

    /**
     * Shows the bank name and a masked card number; a missing name or number shows a placeholder
     * and opens the ifBank prompt.
     */
    private void returnBankIfon(BankInfoResponse.DataBean dataBean) {

            String bankNum = "";
            if (dataBean.getBankNum() != null) {
                bankNum = dataBean.getBankNum();
            }
            if (!"".equals(bankNum)) {
                // Keeps the first and last four characters, so "1234567890123456" becomes "1234
                // **** **** 3456"; the number must have at least four characters.
                String maskNumber = bankNum.substring(0, 4) + " **** **** " + bankNum.substring(bankNum.length() - 4, bankNum.length());
                mBankNum.setText("（" + maskNumber + "）");
                if (!"".equals(dataBean.getBankName()) && dataBean.getBankName() != null) {
                    bankName.setText(dataBean.getBankName() + "：");
                } else {
                    bankName.setText("未维护银行卡信息：");
                    ifBank();
                }
            } else {
                mBankNum.setText("（未维护银行卡信息）");
                ifBank();
            }
    }

    @OnClick({R.id.btn_confirm,R.id.linear_set_bank,R.id.tv_confirm_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if ("".equals(etTipsTurnOut.getText().toString())) {
                    CommonUtil.showSingleToast("请输入转让点卡数！");
                    return;
                }
                double aDouble = Double.parseDouble(etTipsTurnOut.getText().toString());
                // An amount above the balance, or one that is not positive, stops here before any
                // network call.
                if (aDouble > totalPoints) {
                    CommonUtil.showSingleToast("余额不足!");
                    return;
                }
                if (aDouble<=0) {
                    CommonUtil.showSingleToast("点卡转让必须大于0!");
                    return;
                }
                SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                builder.setContent("确认转让当前输入的点卡吗？");
                // In SimpleDialog the negative button carries the confirm label and starts the
                // transfer chain; the positive one only cancels.
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ApiRef.getDefault().queryPyaPassword(CommonUtil.getRequestBody(new BaseRequestBean()))
                                .compose(RxSchedulers.io_main())
                                .subscribe(new RxSubscriber<IsSetPayPassword>(mContext, true) {
                                    @Override
                                    protected void _onNext(IsSetPayPassword isSetPayPassword) {
                                        // pricec must be set before getDecorViewDialog runs,
                                        // because that method reads it when building the password
                                        // view.
                                        if (isSetPayPassword.isData()) {//有设置支付密码
                                            pricec = etTipsTurnOut.getText().toString();
                                            mDialogWidget = new DialogWidget(SellPointCardActivity.this, getDecorViewDialog());
                                            mDialogWidget.show();
                                        } else {
                                            // Without a pay password, the user is offered the
                                            // settings screen instead of the password dialog.
                                            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                                            builder.setContent("您暂未设置支付密码，为保证您的账户安全，请前往个人中心设置支付密码!");
                                            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    startActivity(DriverMySettingActivity.class);
                                                }
                                            });
                                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                        }
                                    }

                                    @Override
                                    protected void _onError(String message) {

                                    }
                                });
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.linear_set_bank:
                startActivity(MyBankCardsActivity.class);
                break;
            case R.id.tv_confirm_all:
                // Fills the field with the full balance; the text watcher then updates the preview
                // and applies its format limits.
                etTipsTurnOut.setText(""+StringUtils.strDeleteDecimalPoint(totalPoints, false));
                break;
        }
    }

    /**
     * Builds the password entry view shown by mDialogWidget. On confirm, the entered password goes
     * to getPayment; on cancel, a toast reports the cancelled transaction.
     */
    protected View getDecorViewDialog() {
        PayPasswordView payPasswordView = PayPasswordView.getInstance(pricec, this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String pass) {
                mDialogWidget.dismiss();
                mDialogWidget = null;
                getPayment(pass);
            }

            @Override
            public void onCancelPay() {//取消支付按钮
                mDialogWidget.dismiss();//取消输入密码框
                mDialogWidget = null;
                Toast.makeText(getApplicationContext(), "交易已取消", Toast.LENGTH_SHORT)
                        .show();

            }
        });
        return payPasswordView.getView();
    }

    /**
     * Verifies the pay password on the server and forwards the response's data string as the code
     * for submissionOilPointCard; nothing further happens here on error.
     */
    private void getPayment(String password) {
        ApiRef.getDefault().passwordCheck(CommonUtil.getRequestBody(new CheckPasswordRequest(password)))
                .compose(RxSchedulers.<CheckPasswordResponse>io_main())
                .subscribe(new RxSubscriber<CheckPasswordResponse>(mContext, true) {
                    @Override
                    protected void _onNext(CheckPasswordResponse baseResposeBean) {
                        String data = baseResposeBean.getData();
                        submissionOilPointCard(data);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    /**
     * 点卡转让
     */
    public void submissionOilPointCard(String code) {

        // Re-reads the field rather than pricec, so the submitted amount is whatever the field
        // holds at this moment.
        String recyclePoints = etTipsTurnOut.getText().toString();
        // "0", "0.0" and "0.00" all parse to zero and are rejected.
        if (Double.parseDouble(recyclePoints) == 0) {
            CommonUtil.showSingleToast("点卡转让必须大于0!");
            return;
        }
        // Bank info not loaded: show the bank prompt instead of submitting.
        if (mBankBean == null) {
            ifBank();
            return;
        }

        // Bank name, holder name and card number come from mBankBean as last fetched.
        OilApi.getDefault().submissionOil(CommonUtil.getRequestBody(new SubmissionOilPointCardRequest(oilUserId, recyclePoints, code, mBankBean.getBankName(), mBankBean.getCardHolderName(), mBankBean.getBankNum())))
                .compose(RxSchedulers.<OilRecordResposeBean>io_main())
                .subscribe(new OilRxSubscriber<OilRecordResposeBean>(mContext) {
                    @Override
                    protected void _onNext(OilRecordResposeBean oilRecordResposeBean) {
                        // On success, opens OizdetitleActivity with OIL_POINT_CARD_CALLBACK_LIST
                        // set to "1", then closes this screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("OIL_POINT_CARD_CALLBACK_LIST", "1");
                        startActivity(OizdetitleActivity.class, bundle);
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 提示
     */
    public void ifBank() {
        // Prompt that cannot be cancelled: confirm opens the bank card list and cancel closes this
        // screen, so the user must pick one of the two.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("请完善银行卡信息!");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(MyBankCardsActivity.class);
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * 银行卡信息
     */
    public void getBank() {
        // Stores the bean before rendering it, so submission uses the same data that is shown on
        // screen.
        ApiRef.getDefault().selectBankInfo(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.<BankInfoResponse>io_main()).subscribe(new RxSubscriber<BankInfoResponse>(mContext) {
            @Override
            protected void _onNext(BankInfoResponse bankInfoResponse) {
                mBankBean = bankInfoResponse.getData();
                returnBankIfon(bankInfoResponse.getData());
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

}
