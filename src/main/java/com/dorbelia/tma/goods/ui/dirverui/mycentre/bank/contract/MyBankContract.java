/*
 * Lists the calls behind the SMS-code and pay-password screens. Each presenter get* method has a
 * Model call of the same purpose. The View has two callbacks: one for a code being sent and one
 * for the submission.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.contract;

import com.belrovio.base.BaseModel;
import com.belrovio.base.BasePresenter;
import com.belrovio.base.BaseView;
import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.driver.requestbean.SetPaymentPasswordRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.UpdateCodeRequest;

import rx.Observable;

/**
 * SMS codes for the bank card and pay-password screens, and the pay-password change itself.
 */
public class MyBankContract {

    public interface View extends BaseView {

        /**
         * Called once the server has accepted a request to send a code.
         */
        void returnBankVerifyCode();

        void returnSubmissionBankInfo();
    }

    public interface Model extends BaseModel {

        /**
         * Takes no input; the model sends a new, empty base request.
         */
        Observable<BaseResposeBean> bankUpdataVerifyCode();

        /**
         * Also takes no input, like the binding code request.
         */
        Observable<BaseResposeBean> bankDelCode();

        /**
         * The caller's UpdateCodeRequest chooses what the code is for.
         */
        Observable<BaseResposeBean> modiftVerifyCode(UpdateCodeRequest updateCodeRequest);

        Observable<BaseResposeBean> modiftPayment(SetPaymentPasswordRequest setPaymentPasswordRequest);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getBankUpdataVerifyCode();

        public abstract void getBankDelCode();

        public abstract void getModiftVerifyCode(UpdateCodeRequest updateCodeRequest);

        public abstract void getModiftPayment(SetPaymentPasswordRequest setPaymentPasswordRequest);
    }
}
