/*
 * Handles the bank screen's two verification-code requests and its payment-password change. Each
 * is one model call that shows a toast and notifies the view on success. Both code requests use
 * the same success toast and the same returnBankVerifyCode callback, so the view cannot tell from
 * the callback which one was sent. Failed code requests show the subscriber's error message as a
 * toast.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.presenter;

import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.bean.driver.requestbean.SetPaymentPasswordRequest;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AngetMyBankContract;

public class AngetMyBankPresenter extends AngetMyBankContract.Presenter {

    @Override
    public void getBankUpdataVerifyCode() {
        mModel.bankUpdataVerifyCode().subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                // The toast tells the user the code was sent and to check for it. It appears
                // before the view is notified.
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
    public void getBankDelCode() {
        // Same flow as getBankUpdataVerifyCode; only the model call, bankDelCode, differs.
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
    public void getModiftPayment(SetPaymentPasswordRequest setPaymentPasswordRequest) {
        // The request is passed to the model unchanged. On success a "modified successfully" toast
        // is shown, then returnSubmissionBankInfo is called.
        mModel.modiftPayment(setPaymentPasswordRequest).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("修改成功");
                mView.returnSubmissionBankInfo();
            }

            // Unlike the two code requests, this handler shows no toast and skips the view, so a
            // failed password change gives no message from this presenter.
            @Override
            protected void _onError(String message) {
            }
        });
    }

}
