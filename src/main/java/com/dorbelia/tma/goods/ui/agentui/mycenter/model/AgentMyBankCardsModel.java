/*
 * Backs the bank-card list screen. Each method turns its request into a body with
 * CommonUtil.getRequestBody, calls one ApiRef endpoint and composes RxSchedulers.io_main onto the
 * result. The two entrustment calls are the same as in AgentAddBankModel, but setting a default
 * card here goes through the endpoint that takes a verification code.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.model;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentSetBankDefultWithCodeRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AgentMyBankCardsContract;

import rx.Observable;

public class AgentMyBankCardsModel implements AgentMyBankCardsContract.Model {

    /**
     * The list query sends only the fields of a bare BaseRequestBean, which the presenter creates
     * fresh for each call.
     */
    @Override
    public Observable<MyBankCardListResponse> queryBankCard(BaseRequestBean request) {
        return ApiRef.getDefault().bankCardList(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<MyBankCardListResponse>io_main());
    }

    /**
     * AgentSetBankDefultWithCodeRequest carries the card id together with the code the user
     * entered.
     */
    @Override
    public Observable<BaseResposeBean> setDefaultBankCard(AgentSetBankDefultWithCodeRequest request) {
        return ApiRef.getDefault().setDefaultBankCardCode(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }


    @Override
    public Observable<BankEntrustinforResponse> consignationData(BankEntrustinforResquest request) {
        return ApiRef.getDefault().getConsignationData(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BankEntrustinforResponse>io_main());
    }

    @Override
    public Observable<BankEntrustinforResponse> agreeConsignation(BankEntrustinforSaveRequest request) {
        return ApiRef.getDefault().agreeConsignation(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BankEntrustinforResponse>io_main());
    }

}
