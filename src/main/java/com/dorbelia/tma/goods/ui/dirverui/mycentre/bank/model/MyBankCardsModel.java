/*
 * Implements MyBankCardsContract.Model by turning each bean into a body with
 * CommonUtil.getRequestBody and calling one ApiRef endpoint per method. All calls except
 * consignationData compose io_main.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.model;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentSetBankDefultWithCodeRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.DaiShouXieYiInfoResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforResquest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BankEntrustinforSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BankEntrustinforResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.MyBankCardListResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.contract.MyBankCardsContract;

import rx.Observable;

/**
 * Has no fields; every call builds a new Observable.
 */
public class MyBankCardsModel implements MyBankCardsContract.Model {

    @Override
    public Observable<MyBankCardListResponse> queryBankCard(BaseRequestBean request) {
        // Returns the card list, delivered on the main thread.
        return ApiRef.getDefault().bankCardList(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<MyBankCardListResponse>io_main());
    }

    /**
     * The default-card variant that carries the SMS code.
     */
    @Override
    public Observable<BaseResposeBean> setDefaultBankCard(AgentSetBankDefultWithCodeRequest request) {
        // The with-code endpoint pairs with AgentSetBankDefultWithCodeRequest, which carries the
        // SMS code.
        return ApiRef.getDefault().setDefaultBankCardCode(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }

    @Override
    public Observable<BankEntrustinforResponse> consignationData(BankEntrustinforResquest request) {
        // Same endpoint as in AddMyBankCardsModel and, as there, left without schedulers.
        return ApiRef.getDefault().getConsignationData(CommonUtil.getRequestBody(request));
    }

    @Override
    public Observable<BankEntrustinforResponse> agreeConsignation(BankEntrustinforSaveRequest request) {
        return ApiRef.getDefault().agreeConsignation(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<BankEntrustinforResponse>io_main());
    }

    @Override
    public Observable<DaiShouXieYiInfoResponse> daiShouXieYiInfo() {
        // Has no caller-supplied request; the body is always built from a new, empty
        // BaseRequestBean.
        return ApiRef.getDefault().daiShouXieYi_info(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<DaiShouXieYiInfoResponse>io_main());
    }
}
