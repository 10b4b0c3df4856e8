/*
 * Links the add-card screen to its model through a presenter. The view calls the presenter's
 * abstract methods; the presenter calls the matching Model method, subscribes to the Observable,
 * and reports results through the View's Callback methods.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.contract;

import com.belrovio.base.BaseModel;
import com.belrovio.base.BasePresenter;
import com.belrovio.base.BaseView;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.driver.responsebean.BankNameResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentSetBankDefultRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentUnbindBankCardsRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BnakCardsRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankCardCallbackResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;

import rx.Observable;

/**
 * Adding, completing and deleting one bank card, the bank-name list, and making the card the
 * default one (after its consignation agreement).
 */
public class AddMyBankCardsContract {

    /**
     * Has callbacks only for add, delete and the bank-name list. Update, default-card and
     * consignation results have no view method here.
     */
    public interface View extends BaseView {

        void CallbackAddBankCards();

        void CallbackUnbindBankCards();

        void CallbackQueryBankInfo(BankNameResponse bankNameResponse);
    }

    /**
     * Each method stands for one server request and returns an Observable that does nothing until
     * subscribed.
     */
    public interface Model extends BaseModel {

        Observable<BankCardCallbackResponse> addBankCard(BnakCardsRequest request);

        Observable<BankCardCallbackResponse> updataBankCards(BnakCardsRequest request);

        Observable<BaseResposeBean> unbindBankCards(AgentUnbindBankCardsRequest request);

        Observable<BankNameResponse> queryBankInfo(BaseRequestBean request);

        Observable<BaseResposeBean> setDefaultBankCard(AgentSetBankDefultRequest request);

        /**
         * Not yet on the main thread: the presenter composes the schedulers.
         */
        Observable<BankEntrustinforResponse> consignationData(BankEntrustinforResquest request);

        Observable<BankEntrustinforResponse> agreeConsignation(BankEntrustinforSaveRequest request);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void addBankCards(BnakCardsRequest bnakCardsRequest);

        public abstract void updataBankCards(BnakCardsRequest bnakCardsRequest);

        public abstract void unbindBankCards(AgentUnbindBankCardsRequest unbindBankCardsRequest);

        public abstract void queryBankInfo(BaseRequestBean baseRequestBean);

        /**
         * Takes only the card id and no SMS code, unlike MyBankCardsContract, whose version also
         * takes the code.
         */
        public abstract void setDefaultBankCard(String tlbId);

        /**
         * Takes the card id alongside the request bean, unlike the one-argument form in
         * MyBankCardsContract.
         */
        public abstract void consignationData(BankEntrustinforResquest bankEntrustinforResquest, String tlbId);

        public abstract void agreeConsignation(BankEntrustinforSaveRequest bankEntrustinforSaveRequest);
    }
}
