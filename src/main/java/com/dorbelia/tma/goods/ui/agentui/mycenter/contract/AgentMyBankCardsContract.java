/*
 * Declares the MVP pieces of the broker's card list screen. The Presenter loads the list and sets
 * a default card, and setting the default carries an SMS code through each step. The View
 * callbacks report the list, a finished default change and the entrustment data.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.contract;

import com.belrovio.base.BaseModel;
import com.belrovio.base.BasePresenter;
import com.belrovio.base.BaseView;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentSetBankDefultWithCodeRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.BankCardConsignationResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;

import rx.Observable;

/**
 * The broker's bank cards: the list, and making one the default (SMS code and entrustment
 * agreement).
 */
public class AgentMyBankCardsContract {
    public interface View extends BaseView {
        void CallbackQueryBankCard(MyBankCardListResponse bean);

        void CallbackSetDefaultBankCard();

        /**
         * This callback takes a BankCardConsignationResponse, while Model.consignationData emits a
         * BankEntrustinforResponse, so the presenter passes the View a different type from the one
         * the Model returns.
         */
        void CallbackConsignationData(BankCardConsignationResponse response);
    }

    public interface Model extends BaseModel {
        Observable<MyBankCardListResponse> queryBankCard(BaseRequestBean request);

        /**
         * The request type carries the SMS code, unlike the plain request in AgentAddBankContract.
         */
        Observable<BaseResposeBean> setDefaultBankCard(AgentSetBankDefultWithCodeRequest request);

        Observable<BankEntrustinforResponse> consignationData(BankEntrustinforResquest request);

        Observable<BankEntrustinforResponse> agreeConsignation(BankEntrustinforSaveRequest request);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void queryBankCard();

        /**
         * The id and code are combined into one AgentSetBankDefultWithCodeRequest for the Model.
         */
        public abstract void setDefaultBankCard(String id, String code);

        public abstract void consignationData(BankEntrustinforResquest request, String id, String code);

        /**
         * The code is passed on so that agreeing to the entrustment can be followed by the coded
         * default change.
         */
        public abstract void agreeConsignation(BankEntrustinforSaveRequest request, String code);
    }
}
