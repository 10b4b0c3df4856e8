/*
 * Requests SMS verification codes for bank-card update, bank-card deletion and modification, and
 * submits a new payment password. All three code requests are handled the same way. On success
 * they show the "验证码已发送,请注意查收" (code sent, please check) toast and call returnBankVerifyCode, and
 * on failure they toast the error message. Because they share one callback, the view cannot tell
 * from it which code was sent.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.presenter;

import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.bean.driver.requestbean.SetPaymentPasswordRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.UpdateCodeRequest;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.contract.MyBankContract;

public class MyBankPresenter extends MyBankContract.Presenter{

    @Override
    public void getBankUpdataVerifyCode() {
        mModel.bankUpdataVerifyCode().subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("验证码已发送,请注意查收");
                mView.returnBankVerifyCode();
            }

            @Override
            protected void _onError(String message) {
                // The failure message is shown so the user sees why no code arrived, while the
                // view receives no callback.
                CommonUtil.showSingleToast(message);
            }
        });
    }

    @Override
    public void getBankDelCode() {
        // Uses a different model call from getBankUpdataVerifyCode but reports through the same
        // returnBankVerifyCode callback.
        mModel.bankDelCode().subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("验证码已发送,请注意查收");
                mView.returnBankVerifyCode();
            }

            @Override
            protected void _onError(String message) {
                CommonUtil.showSingleToast(message);
            }
        });
    }

    @Override
    public void getModiftVerifyCode(UpdateCodeRequest updatePassRequest) {
        // The only code request that takes a request object from the caller.
        mModel.modiftVerifyCode(updatePassRequest).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("验证码已发送,请注意查收");
                mView.returnBankVerifyCode();
            }

            @Override
            protected void _onError(String message) {
                CommonUtil.showSingleToast(message);
            }
        });
    }

    @Override
    public void getModiftPayment(SetPaymentPasswordRequest setPaymentPasswordRequest) {
        // On success it shows "设置成功" and calls returnSubmissionBankInfo. Its _onError is empty, so
        // unlike the code requests, a failure here shows no message.
        mModel.modiftPayment(setPaymentPasswordRequest).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("设置成功");
                mView.returnSubmissionBankInfo();
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
