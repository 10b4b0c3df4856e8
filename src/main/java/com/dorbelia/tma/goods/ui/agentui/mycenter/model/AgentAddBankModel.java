/*
 * Maps each operation of the add-bank-card screen's contract to one ApiRef endpoint. Each method
 * turns its request object into a body with CommonUtil.getRequestBody, sends it, and composes
 * RxSchedulers.io_main onto the returned Observable. The model keeps no state, so the presenter
 * decides the order of calls, such as consignationData before agreeConsignation.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.model;

import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentSetBankDefultRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.AgentUnbindBankCardsRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BnakCardsRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankCardCallbackResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AgentAddBankContract;

import rx.Observable;

public class AgentAddBankModel implements AgentAddBankContract.Model {
    /**
     * Adding and updating a card send the same BnakCardsRequest type and both yield a
     * BankCardCallbackResponse, whose data the presenter copies into the entrustment query.
     */
    @Override
    public Observable<BankCardCallbackResponse> addBankCard(BnakCardsRequest request) {
        return ApiRef.getDefault().addBankCard(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BankCardCallbackResponse>io_main());
    }

    /**
     * Same request and response types as addBankCard; only the endpoint, updateBankCard, differs.
     */
    @Override
    public Observable<BankCardCallbackResponse> updataBankCards(BnakCardsRequest request) {
        return ApiRef.getDefault().updateBankCard(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BankCardCallbackResponse>io_main());
    }

    @Override
    public Observable<BaseResposeBean> unbindBankCards(AgentUnbindBankCardsRequest request) {
        return ApiRef.getDefault().unbindBankCard(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }

    /**
     * Sends no verification code; the bank-card list model sets the default through
     * setDefaultBankCardCode instead.
     */
    @Override
    public Observable<BaseResposeBean> setDefaultBankCard(AgentSetBankDefultRequest request) {
        return ApiRef.getDefault().setDefaultBankCardNoCode(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }

    /**
     * The presenter branches on the isWhetherIAm and isConsignationStatus flags of this response
     * and takes the consignation path from it.
     */
    @Override
    public Observable<BankEntrustinforResponse> consignationData(BankEntrustinforResquest request) {
        return ApiRef.getDefault().getConsignationData(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BankEntrustinforResponse>io_main());
    }

    /**
     * Shares its response type with consignationData; the presenter ignores the body and only
     * reacts to success.
     */
    @Override
    public Observable<BankEntrustinforResponse> agreeConsignation(BankEntrustinforSaveRequest request) {
        return ApiRef.getDefault().agreeConsignation(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BankEntrustinforResponse>io_main());
    }
}
