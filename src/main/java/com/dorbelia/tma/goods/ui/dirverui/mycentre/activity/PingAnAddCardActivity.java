/*
 * Binds a bank card through a form with the holder's name, ID number, card number, bank, phone and
 * an SMS code. The bank is picked from a wheel dialog filled by a server query. Both the send-code
 * button and the submit button first run checkInfo, which validates the fields and rebuilds
 * loansBandCardAddResquest from them. Submitting then adds the typed code and sends the request.
 * On success it posts "PINGAN_CARD_REFRESH" on the RxBus and closes. The agreement checkbox state
 * must be on for validation to pass.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.responsebean.BankNameResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.LoansBandCardAddResquest;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoansBandCardAddResponse;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.HtmlActivity;
import com.dorbelia.tma.goods.widget.dialog.TimeSelector;
import com.dorbelia.tma.goods.widget.editext.BankCardEditText;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Describe: 添加银行卡页面
 */
public class PingAnAddCardActivity extends BaseActivity {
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
    @BindView(R.id.iv_xieyi_check)
    ImageView ivXieyiCheck;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_time_down)
    TextView tvTimeDown;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;

    /**
     * Filled from the bank query and handed to the wheel dialog.
     */
    ArrayList<String> bankNames = new ArrayList<>();
    /**
     * Toggled by checkXieYi; checkInfo refuses to pass while it is false.
     */
    private boolean flag_check_xieyi = false;
    /**
     * Built anew on every checkInfo call, so the code request and the submit each carry freshly
     * read field values.
     */
    private LoansBandCardAddResquest loansBandCardAddResquest;

    @Override
    public int getLayoutId() {
        return R.layout.active_pingan_add_card;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tvTitle.setText("绑定银行卡");
        inivXieYi();
    }

    @OnClick({R.id.iv_xieyi_check, R.id.tv_bankname, R.id.tv_commit, R.id.tv_time_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_xieyi_check:
                checkXieYi();
                break;
            case R.id.tv_bankname:
                // Hides the keyboard before the bank picker dialog opens.
                hiteKey();
                queryBankInfo();
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_time_down:
                getCode();
                break;
        }
    }

    /**
     * 请求银行信息
     */
    private void queryBankInfo() {
        BaseRequestBean baseRequestBean= new BaseRequestBean();
        ApiRef.getDefault()
                .queryBankInfo(CommonUtil.getRequestBody(baseRequestBean))
                .compose(RxSchedulers.<BankNameResponse>io_main())
                .subscribe(new RxSubscriber<BankNameResponse>(mContext, true, true) {
                    @Override
                    protected void _onNext(BankNameResponse bankNameResponse) {
                        // Cleared first so tapping the bank field again does not duplicate names.
                        bankNames.clear();
                        List<BankNameResponse.DataBean> data = bankNameResponse.getData();
                        for(BankNameResponse.DataBean bean : data){
                            bankNames.add(bean.getBank_name());
                        }
                        // Shows the names in a wheel dialog tied to tvBankname, whose text
                        // checkInfo later reads as the bank name.
                        new TimeSelector().getWhellDialog(bankNames, tvBankname, getSupportFragmentManager());
                    }

                    // Failures of the bank query are left unhandled here.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 点击获取短信验证码
     */
    private void getCode() {
        // Validation also fills the request object that the SMS call sends.
        if (!checkInfo())
            return;
        ApiRef.getDefault()
                .loansGetSmsCode(CommonUtil.getRequestBody(loansBandCardAddResquest))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("发送成功");
                        // Starts a 60-second countdown on the send-code view, passing the two
                        // circle drawables along with it.
                        CommonUtil.startCountDownTime(60L, tvTimeDown, R.drawable.shape_circle_gry, R.drawable.shape_circle_blue);
                    }
                });
    }

    public void commit() {
        // checkInfo replaces the request object, so the code can only be set after it has run.
        if (!checkInfo())
            return;
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            CommonUtil.showSingleToast("请输入验证码");
            return;
        }
        loansBandCardAddResquest.setMessageCode(etCode.getText().toString());

        ApiRef.getDefault()
                .loansBankCardListAdd(CommonUtil.getRequestBody(loansBandCardAddResquest))
                .compose(RxSchedulers.<LoansBandCardAddResponse>io_main())
                .subscribe(new RxSubscriber<LoansBandCardAddResponse>(mContext) {
                    @Override
                    protected void _onNext(LoansBandCardAddResponse bandCardAddResponse) {
                        CommonUtil.showSingleToast("绑定银行卡成功");
                        // Tells listeners on this key that the card list has changed.
                        RxBus.getInstance().post("PINGAN_CARD_REFRESH", "");
                        finish();
                    }
                });
    }

    /**
     * 校验字段
     *
     * @return
     */
    private boolean checkInfo() {
        // Spaces are stripped from name, ID and card number, while bank name and phone are taken
        // as typed. Example: a card number shown as "6222 0000 1111 2222" becomes 16 digits, which
        // falls inside the 15 to 21 range checked below.
        String name = etName.getText().toString().replaceAll(" ", "");
        String shenfenz = etShenfenzheng.getText().toString().replaceAll(" ", "");
        String banknum = etBanknum.getText().toString().replaceAll(" ", "");
        String bankName = tvBankname.getText().toString();
        String phone = etPhoneNumber.getText().toString();

        loansBandCardAddResquest = new LoansBandCardAddResquest();
        // A name made only of spaces counts as empty, and the field is cleared so the spaces
        // disappear.
        if (TextUtils.isEmpty(name)){
            etName.getText().clear();
            CommonUtil.showSingleToast("请输入持卡人姓名");
            return false;
        }else {
            // Writes the stripped name back into the field.
            etName.setText(name);
            loansBandCardAddResquest.setCardHolderName(name);
        }

        if (TextUtils.isEmpty(shenfenz)){
            etShenfenzheng.getText().clear();
            CommonUtil.showSingleToast("请输入持卡人身份证");
            return false;
        }else if (shenfenz.length() != 18){
            etShenfenzheng.setText(shenfenz);
            CommonUtil.showSingleToast("身份证号不正确");
            return false;
        }else {
            loansBandCardAddResquest.setCardHolderNum(shenfenz);
        }

        if (TextUtils.isEmpty(banknum)){
            CommonUtil.showSingleToast("请输入银行卡号码");
            return false;
        }else if (banknum.length() < 15 || banknum.length() > 21){
            CommonUtil.showSingleToast("银行卡位数不正确");
            return false;
        }else {
            loansBandCardAddResquest.setBankCardNum(banknum);
        }


        if (TextUtils.isEmpty(bankName)){
            CommonUtil.showSingleToast("请选择开户银行");
            return false;
        }else {
            loansBandCardAddResquest.setBankName(bankName);
        }

        if (TextUtils.isEmpty(phone)){
            CommonUtil.showSingleToast("请输入手机号");
            return false;
        }else {
            loansBandCardAddResquest.setCardHolderPhone(phone);
        }

        // The agreement is checked last, so missing or wrong fields are reported before it.
        if (!flag_check_xieyi){
            CommonUtil.showSingleToast("请同意并授权协议");
            return false;
        }

        return true;
    }

    /**
     * 点击勾选协议
     */
    private void checkXieYi() {
        if (flag_check_xieyi) {
            flag_check_xieyi = false;
            ivXieyiCheck.setImageResource(R.drawable.ysd_uncheck);
        } else {
            flag_check_xieyi = true;
            ivXieyiCheck.setImageResource(R.drawable.ysd_check);
        }
    }

    /**
     * 设置协议内容
     */
    private void inivXieYi() {
        // Only str2 becomes the clickable link: the span runs from the end of str1 to the end of
        // the joined text.
        String str1 = "我同意并授权平安银行对本人提供的信息进行鉴权，";
        String str2 = "查看授权协议内容。";
        SpannableString spannableInfo = new SpannableString(str1+str2);
        spannableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in this color with no underline.
                ds.setColor(Color.parseColor("#6495fe"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent=new Intent();
                // HtmlActivity receives this page key in the "HTML_PAGE" extra.
                intent.putExtra("HTML_PAGE","rual_page6");
                intent.setClass(mContext,HtmlActivity.class);
                startActivity(intent);
            }
        }, str1.length(), str1.length()+str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // A highlight color of 0 is fully transparent, so tapping the link leaves no colored
        // highlight.
        tvXieyi.setHighlightColor(0);
        // Appended, so it follows any text the layout already put in the view.
        tvXieyi.append(spannableInfo);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //隐藏键盘
    public void hiteKey() {
        // peekDecorView returns null if the window has no decor view yet, in which case the
        // keyboard is left as is.
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
