/*
 * Declares the MVP pieces of the bank security steps. The Presenter asks for an SMS code before a
 * card is changed or deleted and submits the payment password, and the View gets one callback for
 * codes and one for submission.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.contract;

import com.belrovio.base.BaseModel;
import com.belrovio.base.BasePresenter;
import com.belrovio.base.BaseView;
import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.driver.requestbean.SetPaymentPasswordRequest;

import rx.Observable;

/**
 * The bank safety check: SMS codes for changing or deleting a card, and setting the payment
 * password.
 */
public class AngetMyBankContract {
    public interface View extends BaseView {
        void returnBankVerifyCode();

        void returnSubmissionBankInfo();
    }

    public interface Model extends BaseModel {
        /**
         * Neither code request takes arguments, so the phone number and account come from the
         * session or the base request, not from the caller.
         */
        Observable<BaseResposeBean> bankUpdataVerifyCode();

        Observable<BaseResposeBean> bankDelCode();

        /**
         * Its success reaches the View as returnSubmissionBankInfo.
         */
        Observable<BaseResposeBean> modiftPayment(SetPaymentPasswordRequest request);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBankUpdataVerifyCode();

        public abstract void getBankDelCode();

        public abstract void getModiftPayment(SetPaymentPasswordRequest request);
    }
}
