package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.contract;

import com.belrovio.base.BaseModel;
import com.belrovio.base.BasePresenter;
import com.belrovio.base.BaseView;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentSetBankDefultWithCodeRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.DaiShouXieYiInfoResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;

import rx.Observable;

/**
 * The driver's bank card list: the cards, the default card (with an SMS code), the consignation
 * agreement of a card and the collection agreement (代收协议) with a broker.
 */
public class MyBankCardsContract {

    /**
     * Has one callback per presenter call, each receiving the server response except the
     * default-card one.
     */
    public interface View extends BaseView {

        void CallbackQueryBankCard(MyBankCardListResponse response);

        void CallbackSetDefaultBankCard();

        void CallbackConsignationData(BankEntrustinforResponse response);

        void CallbackAgreeConsignation(BankEntrustinforResponse response);

        /**
         * Receives the collection agreement info fetched by daiShouXieYiInfo.
         */
        void daiShouXieYiInfo(DaiShouXieYiInfoResponse response);
    }

    /**
     * Each method stands for one request; daiShouXieYiInfo builds its request itself.
     */
    public interface Model extends BaseModel {

        Observable<MyBankCardListResponse> queryBankCard(BaseRequestBean request);

        Observable<BaseResposeBean> setDefaultBankCard(AgentSetBankDefultWithCodeRequest request);

        /**
         * Not yet on the main thread: the presenter composes the schedulers.
         */
        Observable<BankEntrustinforResponse> consignationData(BankEntrustinforResquest request);

        Observable<BankEntrustinforResponse> agreeConsignation(BankEntrustinforSaveRequest request);

        Observable<DaiShouXieYiInfoResponse> daiShouXieYiInfo();
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Takes no argument, although the model takes a request bean, so the presenter supplies
         * it.
         */
        public abstract void queryBankCard();

        /**
         * Card id plus SMS code, the two values the with-code default request carries.
         */
        public abstract void setDefaultBankCard(String tblId, String verifyCode);

        public abstract void consignationData(BankEntrustinforResquest bankEntrustinforResquest);

        public abstract void agreeConsignation(BankEntrustinforSaveRequest bankEntrustinforSaveRequest);

        public abstract void daiShouXieYiInfo();
    }
}
