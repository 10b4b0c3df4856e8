/*
 * Implements MyBankContract.Model with one ApiRef endpoint per method. The two bank-code calls
 * send a new, empty BaseRequestBean; the other two serialize the caller's bean. Every method
 * composes io_main, so subscribers get results on the main thread.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.model;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.SetPaymentPasswordRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.UpdateCodeRequest;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.contract.MyBankContract;

import rx.Observable;

/**
 * SMS codes (bank binding, bank deletion, pay password) and the pay-password change.
 */
public class MyBankMoedel implements MyBankContract.Model {

    /**
     * Requests the SMS code used when binding or changing a card.
     */
    @Override
    public Observable<BaseResposeBean> bankUpdataVerifyCode() {
        return ApiRef.getDefault().sendBankCode(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }

    /**
     * Requests the SMS code used when deleting a card.
     */
    @Override
    public Observable<BaseResposeBean> bankDelCode() {
        return ApiRef.getDefault().delBankCode(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }

    /**
     * Sends the caller's UpdateCodeRequest to the updateCode endpoint.
     */
    @Override
    public Observable<BaseResposeBean> modiftVerifyCode(UpdateCodeRequest updateCodeRequest) {
        return ApiRef.getDefault().updateCode(CommonUtil.getRequestBody(updateCodeRequest))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }

    /**
     * Sends the new pay password request to the setPay endpoint.
     */
    @Override
    public Observable<BaseResposeBean> modiftPayment(SetPaymentPasswordRequest setPaymentPasswordRequest) {
        return ApiRef.getDefault().setPay(CommonUtil.getRequestBody(setPaymentPasswordRequest))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }
}
