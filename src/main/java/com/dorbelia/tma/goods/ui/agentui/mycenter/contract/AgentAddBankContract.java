/*
 * Declares the MVP pieces of the broker's bank card editing screen. The Presenter takes each user
 * action, calls the Model method of nearly the same name, which returns an rx Observable of the
 * server reply, and reports to the View. The View has a single callback, so any outcome that needs
 * to reach it goes through CallbackAddBankCards.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.contract;

import com.belrovio.base.BaseModel;
import com.belrovio.base.BasePresenter;
import com.belrovio.base.BaseView;
import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentSetBankDefultRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentUnbindBankCardsRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BnakCardsRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankCardCallbackResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;

import rx.Observable;

/**
 * Adding, changing and unbinding a broker's bank card, and making it the default one (after the
 * entrustment agreement).
 */
public class AgentAddBankContract {
    public interface View extends BaseView {
        /**
         * The only way back to the screen, called once an add succeeds, and possibly after other
         * card actions.
         */
        void CallbackAddBankCards();
    }

    /**
     * Each method returns an Observable that makes the request only when it is subscribed.
     */
    public interface Model extends BaseModel {
        Observable<BankCardCallbackResponse> addBankCard(BnakCardsRequest request);

        Observable<BankCardCallbackResponse> updataBankCards(BnakCardsRequest request);

        Observable<BaseResposeBean> unbindBankCards(AgentUnbindBankCardsRequest request);

        Observable<BaseResposeBean> setDefaultBankCard(AgentSetBankDefultRequest request);

        Observable<BankEntrustinforResponse> consignationData(BankEntrustinforResquest request);

        Observable<BankEntrustinforResponse> agreeConsignation(BankEntrustinforSaveRequest request);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void addBankCards(BnakCardsRequest request);

        public abstract void updataBankCards(BnakCardsRequest request);

        public abstract void unbindBankCards(AgentUnbindBankCardsRequest request);

        /**
         * The Presenter receives just the card id, while Model.setDefaultBankCard takes an
         * AgentSetBankDefultRequest, so the implementation builds that request from the id.
         */
        public abstract void setDefaultBankCard(String id);

        /**
         * The extra id travels with the entrustment query, so the presenter can still act on that
         * card once the agreement comes back.
         */
        public abstract void consignationData(BankEntrustinforResquest request, String id);

        public abstract void agreeConsignation(BankEntrustinforSaveRequest request);
    }
}
