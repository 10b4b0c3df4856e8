/*
 * Implements each AddMyBankCardsContract.Model call in the same way: turn the bean into a body
 * with CommonUtil.getRequestBody, call the matching ApiRef.getDefault() endpoint, and return the
 * Observable. All calls except consignationData compose RxSchedulers.io_main.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.model;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.responsebean.BankNameResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentSetBankDefultRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentUnbindBankCardsRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BnakCardsRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankCardCallbackResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.contract.AddMyBankCardsContract;

import rx.Observable;

/**
 * Has no fields, so one instance can serve any number of calls at once.
 */
public class AddMyBankCardsModel implements AddMyBankCardsContract.Model {

    @Override
    public Observable<BankCardCallbackResponse> addBankCard(BnakCardsRequest request) {
        return ApiRef.getDefault().addBankCard(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BankCardCallbackResponse>io_main());
    }

    @Override
    public Observable<BankCardCallbackResponse> updataBankCards(BnakCardsRequest request) {
        // Same request type as addBankCard; only the endpoint differs. The caller sets the tblId
        // of the card to update.
        return ApiRef.getDefault().updateBankCard(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BankCardCallbackResponse>io_main());
    }

    @Override
    public Observable<BaseResposeBean> unbindBankCards(AgentUnbindBankCardsRequest request) {
        return ApiRef.getDefault().unbindBankCard(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }

    /**
     * The request is usually an empty BaseRequestBean, as AddMyBankActivity sends one.
     */
    @Override
    public Observable<BankNameResponse> queryBankInfo(BaseRequestBean request) {
        return ApiRef.getDefault().queryBankInfo(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BankNameResponse>io_main());
    }

    /**
     * The default-card variant without an SMS code.
     */
    @Override
    public Observable<BaseResposeBean> setDefaultBankCard(AgentSetBankDefultRequest request) {
        // Calls the NoCode endpoint, as opposed to setDefaultBankCardCode in MyBankCardsModel.
        return ApiRef.getDefault().setDefaultBankCardNoCode(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }

    @Override
    public Observable<BankEntrustinforResponse> consignationData(BankEntrustinforResquest request) {
        // Unlike the other calls here, this one returns without io_main, so it runs and delivers
        // on whatever threads the subscriber sets.
        return ApiRef.getDefault().getConsignationData(CommonUtil.getRequestBody(request));
    }

    @Override
    public Observable<BankEntrustinforResponse> agreeConsignation(BankEntrustinforSaveRequest request) {
        // The save request is serialized the same way and delivered on the main thread.
        return ApiRef.getDefault().agreeConsignation(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BankEntrustinforResponse>io_main());
    }
}
