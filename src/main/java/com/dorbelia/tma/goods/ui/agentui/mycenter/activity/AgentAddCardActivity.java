/*
 * Lets the user bind a new bank card or re-bind an existing one, then optionally make a newly
 * added card the default. initView reads the mode and card from the intent, prefills and locks
 * fields for re-binding, and builds the clickable agreement text. checkInfo validates the form and
 * rebuilds loansBandCardAddResquest on each call. getCode sends that request for an SMS code, and
 * commit adds the code and the optional amount before bindOrAdd calls the re-bind or add endpoint.
 * After an add, the default-card dialog may chain consignationData, agreeConsignation and
 * setDefaultCard, and most completing paths post "CARDS_REFRESH" on RxBus before finishing.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.responsebean.BankNameResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentSetBankDefultRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.LoansBandCardAddResquest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoansBandCardAddResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.HtmlActivity;
import com.dorbelia.tma.goods.utils.DecimalInputTextWatcher;
import com.dorbelia.tma.goods.widget.dialog.BankCardTipsDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;
import com.dorbelia.tma.goods.widget.dialog.TimeSelector;
import com.dorbelia.tma.goods.widget.editext.BankCardEditText;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class AgentAddCardActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_shenfenzheng)
    EditText etShenfenzheng;
    @BindView(R.id.et_banknum)
    BankCardEditText etBanknum;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_time_down)
    TextView tvTimeDown;
    @BindView(R.id.iv_xieyi_check)
    ImageView ivXieyiCheck;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_jin_e)
    EditText et_jin_e;
    @BindView(R.id.ll_pa_flag)
    LinearLayout ll_pa_flag;
    /**
     * Bank names for the picker, rebuilt from each queryBankInfo response; index i matches element
     * i of that response's data, which the picker callback relies on.
     */
    ArrayList<String> carNumberTypeList = new ArrayList<>();
    /**
     * "again_Bind" selects re-bind mode (title, prefilled locked fields, againBankCard endpoint);
     * any other value, including null, means adding a new card.
     */
    private String type;
    /**
     * Card passed under "BankCardInfo"; used for prefill and, in re-bind mode, for its tblId. May
     * be null, which initData checks.
     */
    private MyBankCardListResponse.DataBean mData;
    /**
     * Agreement checkbox state, toggled by checkXieYi; checkInfo fails until it is true.
     */
    private boolean flag_check_xieyi = false;
    /**
     * True when the chosen bank's paFlag is not "1"; commit then requires the amount field. Set by
     * initData in re-bind mode or by a picker selection.
     */
    private boolean paCheck = false;
    /**
     * Becomes true only after an SMS code request succeeds and is never reset here; commit refuses
     * to submit while it is false.
     */
    private boolean codeFlag = false;
    /**
     * Replaced by every checkInfo call, so getCode and commit each send an object built from the
     * current field values.
     */
    private LoansBandCardAddResquest loansBandCardAddResquest;
    /**
     * Set only by a successful add; the default-card dialog, consignation requests and
     * setDefaultCard all read its data (tblId and card fields).
     */
    private LoansBandCardAddResponse mBandCardAddResponse;

    @Override
    public int getLayoutId() {
        return R.layout.active_agent_add_card;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        mData = (MyBankCardListResponse.DataBean) getIntent().getExtras().getSerializable("BankCardInfo");
        //设置输入金额
        et_jin_e.addTextChangedListener(new DecimalInputTextWatcher(et_jin_e, 3, 2));
        // The agreement link is built before initData so it exists in both modes.
        inivXieYi();
        initData();
    }

    private void initData() {
        if (TextUtils.equals(type, "again_Bind")) {
            tvTitle.setText("重新绑定银行卡");
            if (mData != null) {
                etName.setText(mData.getCardHolderName());
                etShenfenzheng.setText(mData.getCardHolderNum());
                etBanknum.setText(mData.getBankNum());
                tvBankname.setText(mData.getBankName());
                // In re-bind mode, identity and card fields are made unfocusable and greyed, and
                // the bank-name view is disabled so its click cannot open the picker.
                etName.setFocusable(false);
                etName.setTextColor(Color.parseColor("#C8C8C8"));
                etShenfenzheng.setFocusable(false);
                etShenfenzheng.setTextColor(Color.parseColor("#C8C8C8"));
                etBanknum.setFocusable(false);
                etBanknum.setTextColor(Color.parseColor("#C8C8C8"));
                tvBankname.setEnabled(false);
                tvBankname.setTextColor(Color.parseColor("#C8C8C8"));
                // Example: paFlag "1" hides the amount row, clears it and sets paCheck false; any
                // other value, including null, shows the row and makes the amount required.
                if (TextUtils.equals(mData.getPaFlag(), "1")) {
                    ll_pa_flag.setVisibility(View.GONE);
                    et_jin_e.setText("");
                    paCheck = false;
                } else {
                    ll_pa_flag.setVisibility(View.VISIBLE);
                    paCheck = true;
                }
            }
        } else {
            tvTitle.setText("绑定银行卡");
        }
    }

    private void inivXieYi() {
        String txt_fore = "我同意并授权平安银行对本人提供的信息进行鉴权，";
        String txt_center = "查看授权协议内容。";
        // The span covers only txt_center, from txt_fore.length() to the end of the combined
        // string, so only the second sentence is a link.
        SpannableString spannableInfo = new SpannableString(txt_fore + txt_center);
        spannableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {//可设置颜色等属性
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6495fe"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                // Opens HtmlActivity with HTML_PAGE set to "rual_page6" to show the agreement
                // page.
                Intent intent = new Intent();
                intent.putExtra("HTML_PAGE", "rual_page6");
                intent.setClass(mContext, HtmlActivity.class);
                startActivity(intent);
            }
        }, txt_fore.length(), txt_fore.length() + txt_center.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span would not receive clicks; the transparent highlight
        // hides the tap background.
        tvXieyi.setHighlightColor(Color.TRANSPARENT);
        // append adds the link after any text already in the layout's view instead of replacing
        // it.
        tvXieyi.append(spannableInfo);
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void checkXieYi() {
        if (flag_check_xieyi) {
            flag_check_xieyi = false;
            ivXieyiCheck.setImageResource(R.drawable.ysd_uncheck);
        } else {
            flag_check_xieyi = true;
            ivXieyiCheck.setImageResource(R.drawable.ysd_check);
        }
    }

    @OnClick({R.id.iv_xieyi_check, R.id.tv_bankname, R.id.tv_time_down, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_xieyi_check:
                checkXieYi();
                break;
            case R.id.tv_bankname:
                // The soft keyboard is hidden first so it does not cover the bank picker.
                hiteKey();
                queryBankInfo();
                break;
            case R.id.tv_time_down:
                getCode();
                break;
            case R.id.tv_commit:
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the bank list and shows a wheel picker given tvBankname, whose text checkInfo later
     * reads as the bank name. Errors are ignored and nothing is shown.
     */
    private void queryBankInfo() {
        ApiRef.getDefault().queryBankInfo(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BankNameResponse>(mContext, true, true) {
                    @Override
                    protected void _onNext(final BankNameResponse bankNameResponse) {
                        // Cleared first so repeated taps do not accumulate duplicate names.
                        carNumberTypeList.clear();
                        for (BankNameResponse.DataBean dataBean : bankNameResponse.getData()) {
                            carNumberTypeList.add(dataBean.getBank_name());
                        }
                        TimeSelector timeSelector = new TimeSelector(new TimeSelector.SetOnclickItem() {
                            @Override
                            public void clickItem(int position) {
                                // position indexes the response data directly, applying the same
                                // paFlag rule as initData for the chosen bank.
                                if (TextUtils.equals(bankNameResponse.getData().get(position).getPaFlag(), "1")) {
                                    ll_pa_flag.setVisibility(View.GONE);
                                    et_jin_e.setText("");
                                    paCheck = false;
                                } else {
                                    ll_pa_flag.setVisibility(View.VISIBLE);
                                    paCheck = true;
                                }
                            }
                        });
                        timeSelector.getWhellDialog(carNumberTypeList, tvBankname, getSupportFragmentManager());

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    /**
     * Runs checkInfo first, so an invalid form only shows a toast. On success, it starts a
     * 60-second countdown on tvTimeDown, sets codeFlag, and locks name, ID, card number, bank and
     * phone so later checkInfo calls rebuild the same values the code was sent for.
     */
    private void getCode() {
        if (checkInfo()) {
            ApiRef.getDefault().loansGetSmsCode(CommonUtil.getRequestBody(loansBandCardAddResquest))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean baseResposeBean) {
                            CommonUtil.showSingleToast("发送成功");
                            CommonUtil.startCountDownTime(60L, tvTimeDown, R.drawable.shape_circle_gry, R.drawable.shape_circle_blue);
                            codeFlag = true;
                            etName.setFocusable(false);
                            etName.setTextColor(Color.parseColor("#C8C8C8"));
                            etShenfenzheng.setFocusable(false);
                            etShenfenzheng.setTextColor(Color.parseColor("#C8C8C8"));
                            etBanknum.setFocusable(false);
                            etBanknum.setTextColor(Color.parseColor("#C8C8C8"));
                            tvBankname.setClickable(false);
                            tvBankname.setTextColor(Color.parseColor("#C8C8C8"));
                            etPhoneNumber.setFocusable(false);
                            etPhoneNumber.setTextColor(Color.parseColor("#C8C8C8"));
                        }
                    });
        }
    }

    /**
     * Order: checkInfo rebuilds the request, then codeFlag, a non-empty code, and, if paCheck, a
     * non-empty amount. Only then does bindOrAdd run. Example: paCheck false with code "1234"
     * sends the code with an empty amount.
     */
    public void commit() {
        if (checkInfo()) {
            if (codeFlag) {
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    CommonUtil.showSingleToast("请输入验证码");
                } else {
                    // Set after checkInfo because checkInfo replaces the request object and would
                    // drop fields set earlier.
                    loansBandCardAddResquest.setMessageCode(etCode.getText().toString());
                    if (paCheck) {
                        if (TextUtils.isEmpty(et_jin_e.getText().toString())) {
                            CommonUtil.showSingleToast("请输入鉴权金额");
                        } else {
                            loansBandCardAddResquest.setAmountCode(et_jin_e.getText().toString());
                            bindOrAdd();
                        }
                    } else {
                        // An empty amount is sent when the bank needs no authentication amount.
                        loansBandCardAddResquest.setAmountCode("");
                        bindOrAdd();
                    }
                }
            } else {
                CommonUtil.showSingleToast("请先重新获取最新的验证码");
            }

        }
    }

    /**
     * Re-bind adds mData's tblId, calls againBankCard, toasts and finishes. Add calls
     * loansBankCardListAdd and, instead of finishing, keeps the response and asks about making the
     * card the default.
     */
    private void bindOrAdd() {
        if (TextUtils.equals(type, "again_Bind")) {
            loansBandCardAddResquest.setTblId(mData.getTblId());
            ApiRef.getDefault().againBankCard(CommonUtil.getRequestBody(loansBandCardAddResquest))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean responsBody) {
                            CommonUtil.showSingleToast("重新绑定银行卡成功");
                            RxBus.getInstance().post("CARDS_REFRESH", "");
                            finish();
                        }
                    });
        } else {
            ApiRef.getDefault().loansBankCardListAdd(CommonUtil.getRequestBody(loansBandCardAddResquest))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<LoansBandCardAddResponse>(mContext) {
                        @Override
                        protected void _onNext(LoansBandCardAddResponse bandCardAddResponse) {
                            // Stored before the dialog opens because the "是" handler reads its
                            // data.
                            mBandCardAddResponse = bandCardAddResponse;
                            RxBus.getInstance().post("CARDS_REFRESH", "");
                            getDialogShow();
                        }
                    });
        }
    }

    /**
     * The positive button carries "否" (refresh and finish), and the negative button carries "是",
     * which builds an entrustment query from the newly added card's data.
     */
    public void getDialogShow() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("绑卡成功，是否同时设置为默认收款银行卡？");
        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RxBus.getInstance().post("CARDS_REFRESH", "");
               finish();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //设置默认银行卡,先查询委托信息
                BankEntrustinforResquest request = new BankEntrustinforResquest();
                request.setBankName(mBandCardAddResponse.getData().getBankName());
                request.setBankNum(mBandCardAddResponse.getData().getBankCardNum());
                request.setCardHolderName(mBandCardAddResponse.getData().getCardHolderName());
                request.setCardHolderNum(mBandCardAddResponse.getData().getCardHolderNum());
                // USER_TYPE "JJR" in SPUtils maps to infoType 2, and anything else, including the
                // empty default, maps to 1; agreeConsignation's request uses the same mapping.
                if (TextUtils.equals((String) SPUtils.get("USER_TYPE", ""), "JJR")) {
                    request.setInfoType(2);
                } else {
                    request.setInfoType(1);
                }
                consignationData(request);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * If the holder is the user (whetherIAm), the card is set as default directly. Otherwise, if
     * consignationStatus is false, a tips dialog must be agreed first, and if it is already true,
     * the card is set as default directly. On error nothing happens and the screen stays open.
     */
    public void consignationData(BankEntrustinforResquest request) {
        ApiRef.getDefault().getConsignationData(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
                    @Override
                    protected void _onNext(final BankEntrustinforResponse response) {
                        //whetherIAm 是否本人
                        //consignationStatus 是否同意
                        if (response.getData().isWhetherIAm()) {
                            setDefaultCard();
                        } else {
                            if (!response.getData().isConsignationStatus()) {
                                final BankCardTipsDialog bankCardTipsDialog = new BankCardTipsDialog();
                                bankCardTipsDialog.setListener(new BankCardTipsDialog.AgreeClickListener() {
                                    @Override
                                    public void agreeClick() {
                                        bankCardTipsDialog.hideDialog();
                                        // This request shadows the method parameter; it carries
                                        // the consignation path, infoType and the new card's
                                        // tblId.
                                        BankEntrustinforSaveRequest request = new BankEntrustinforSaveRequest();
                                        request.setConsignationPath(response.getData().getConsignationPath());
                                        if (TextUtils.equals((String) SPUtils.get("USER_TYPE", ""), "JJR")) {
                                            request.setInfoType(2);
                                        } else {
                                            request.setInfoType(1);
                                        }
                                        request.setTblId(mBandCardAddResponse.getData().getTblId());
                                        agreeConsignation(request);
                                    }
                                });
                                // The dialog shows the consignation path, and only its agree
                                // button continues the chain, through agreeConsignation to
                                // setDefaultCard.
                                bankCardTipsDialog.show(mContext, response.getData().getConsignationPath(), true);
                            } else {
                                setDefaultCard();
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    public void agreeConsignation(BankEntrustinforSaveRequest request) {
        ApiRef.getDefault().agreeConsignation(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BankEntrustinforResponse>(mContext) {
                    @Override
                    protected void _onNext(final BankEntrustinforResponse response) {
                        // Reached only after consent is saved; the response body is not used.
                        setDefaultCard();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Marks the new card as default by its tblId. Success and error both post the refresh and
     * finish, so the screen closes either way.
     */
    private void setDefaultCard() {
        ApiRef.getDefault().setDefaultBankCardNoCode(CommonUtil.getRequestBody(new AgentSetBankDefultRequest(mBandCardAddResponse.getData().getTblId())))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        RxBus.getInstance().post("CARDS_REFRESH", "");
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        RxBus.getInstance().post("CARDS_REFRESH", "");
                        finish();
                    }
                });
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns false. Spaces
     * are stripped from name, ID and card number, but not from bank name or phone. The ID must be
     * exactly 18 characters and the card number 15 to 21. Example: "6222 0200 1234 5678" becomes
     * 16 digits and passes. A new request is created even when validation fails.
     */
    private boolean checkInfo() {
        String trim_name = etName.getText().toString().replaceAll(" ", "");
        String trim_shenfenzheng = etShenfenzheng.getText().toString().replaceAll(" ", "");
        String trim_bankNum = etBanknum.getText().toString().replaceAll(" ", "");
        String bankname = tvBankname.getText().toString();
        String phoneNumber = etPhoneNumber.getText().toString();
        loansBandCardAddResquest = new LoansBandCardAddResquest();
        if (TextUtils.isEmpty(trim_name)) {
            // A name of only spaces is cleared so the field shows empty with the prompt.
            etName.getText().clear();
            CommonUtil.showSingleToast("请输入持卡人姓名");
            return false;
        }
        // The stripped name is written back so the field matches what is sent.
        etName.setText(trim_name);
        loansBandCardAddResquest.setCardHolderName(trim_name);
        if (TextUtils.isEmpty(trim_shenfenzheng)) {
            etShenfenzheng.getText().clear();
            CommonUtil.showSingleToast("请输入持卡人身份证");
            return false;
        }
        if (trim_shenfenzheng.length() != 18) {
            // The stripped ID is written back so the user sees the value that was counted.
            etShenfenzheng.setText(trim_shenfenzheng);
            CommonUtil.showSingleToast("身份证号不正确");
            return false;
        }
        loansBandCardAddResquest.setCardHolderNum(trim_shenfenzheng);
        if (TextUtils.isEmpty(trim_bankNum)) {
            CommonUtil.showSingleToast("请输入银行卡号码");
            return false;
        } else if (trim_bankNum.length() < 15 || trim_bankNum.length() > 21) {
            CommonUtil.showSingleToast("银行卡位数不正确");
            return false;
        } else {
            loansBandCardAddResquest.setBankCardNum(trim_bankNum);
        }
        if (TextUtils.isEmpty(bankname)) {
            CommonUtil.showSingleToast("请选择开户银行");
            return false;
        }
        loansBandCardAddResquest.setBankName(bankname);
        if (TextUtils.isEmpty(phoneNumber)) {
            CommonUtil.showSingleToast("请输入手机号");
            return false;
        }
        loansBandCardAddResquest.setCardHolderPhone(phoneNumber);
        // The agreement check comes last, so field errors are reported before it.
        if (!flag_check_xieyi) {
            CommonUtil.showSingleToast("请同意并授权协议");
            return false;
        }
        return true;
    }

    /**
     * Description:隐藏键盘
     */
    public void hiteKey() {
        // peekDecorView returns null if the window's decor view has not been created, in which
        // case nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
