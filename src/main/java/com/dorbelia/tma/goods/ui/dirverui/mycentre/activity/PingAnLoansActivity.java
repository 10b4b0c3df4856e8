/*
 * Loan entry screen with three buttons: open the bank card list, open the loan view screen, or
 * start an application. Starting an application first calls checkLoans. If the server returns code
 * "0", a web page is opened for the returned thirdApplyNo. Any other code shows a dialog with the
 * server's message and a cancel button. Code "10004" adds a button that opens the card list, and
 * code "10005" adds one that submits a credit application through applyFor.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.BuildConfig;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckLoansResponse;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import butterknife.BindView;
import butterknife.OnClick;

public class PingAnLoansActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_bank_cards)
    TextView mTvBankCards;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pinan_loans;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {


    }

    @OnClick({R.id.tv_bank_cards, R.id.btn_loans_shenqing, R.id.btn_loans_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_cards:
                startActivity(PingAnBankCardsActivity.class);
                break;
            case R.id.btn_loans_shenqing:
                checkLoans();
                break;
            case R.id.btn_loans_look:
                startActivity(LookLoansActivity.class);
                break;

        }
    }

    /**
     * 校验贷款资格
     */
    private void checkLoans() {
        // The request body is an empty base request. The outcome depends only on the code the
        // server returns.
        ApiRef.getDefault().checkLoans(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<CheckLoansResponse>io_main())
                .subscribe(new RxSubscriber<CheckLoansResponse>(mContext) {
                    @Override
                    protected void _onNext(CheckLoansResponse checkLoansResponse) {
                        // If the response or its data is null, nothing is shown: no page and no
                        // dialog.
                        if (checkLoansResponse != null && checkLoansResponse.getData() != null) {
                            if (TextUtils.equals(checkLoansResponse.getData().getCode(), "0")) {
                                // BuildConfig.DEBUG picks one of two fixed base addresses. In
                                // both, thirdApplyNo is appended as the final query value.
                                if (BuildConfig.DEBUG) {
                                    CommonUtil.pingAnWeb(PingAnLoansActivity.this, "https://test-b-fat.pingan.com.cn/kyb7/apply/index.html#/pfcs/natureApplyInfo?channelCode=epai&thirdApplyNo=" + checkLoansResponse.getData().getThirdApplyNo());

                                } else {
                                    CommonUtil.pingAnWeb(PingAnLoansActivity.this, "https://b.pingan.com.cn/kyb/apply/index.html#/pfcs/natureApplyInfo?channelCode=epai&thirdApplyNo=" + checkLoansResponse.getData().getThirdApplyNo());

                                }
                            } else {
                                // Reached for every code other than "0", including a null code.
                                // The dialog's buttons then depend on the value.
                                showNoticeDialog(checkLoansResponse.getData());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });


    }

    private void showNoticeDialog(CheckLoansResponse.DataBean data) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
        builder.setContent(data.getMessage());
        // Despite the setPositiveButton call, this button is the cancel action and only closes the
        // dialog.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Only these two codes add a second button. For any other code the dialog offers cancel
        // alone.
        if (TextUtils.equals(data.getCode(), "10004")) {
            builder.setNegativeButton("去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(PingAnBankCardsActivity.class);
                    dialog.dismiss();
                }
            });
        } else if (TextUtils.equals(data.getCode(), "10005")) {
            builder.setNegativeButton("去申请", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // applyFor only starts an asynchronous request. The dialog closes at once, and
                    // success appears later as a toast.
                    applyFor();
                    dialog.dismiss();

                }
            });
        }
        builder.create().show();

    }

    /**
     * 申请授信额度
     */
    private void applyFor() {
        // The body is an empty base request. Success shows a toast, and the error callback shows
        // nothing.
        ApiRef.getDefault().applyFor(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("提交申请成功,请耐心等待审核结果");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });


    }
}
