/*
 * Wraps three ApiRef calls: two that ask for a verification code and one that sets the payment
 * password. The code requests take no arguments and send a new, empty BaseRequestBean. The
 * password call forwards the caller's request.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.model;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.SetPaymentPasswordRequest;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AngetMyBankContract;

import rx.Observable;

public class AngetMyBankMoedel implements AngetMyBankContract.Model {
    /**
     * Sends a fresh BaseRequestBean to sendBankCode; bankDelCode below does the same against
     * delBankCode.
     */
    @Override
    public Observable<BaseResposeBean> bankUpdataVerifyCode() {
        return ApiRef.getDefault().sendBankCode(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }

    @Override
    public Observable<BaseResposeBean> bankDelCode() {
        return ApiRef.getDefault().delBankCode(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }

    /**
     * Passes the SetPaymentPasswordRequest unchanged to the setPay endpoint.
     */
    @Override
    public Observable<BaseResposeBean> modiftPayment(SetPaymentPasswordRequest setPaymentPasswordRequest) {
        return ApiRef.getDefault().setPay(CommonUtil.getRequestBody(setPaymentPasswordRequest))
                .compose(RxSchedulers.<BaseResposeBean>io_main());
    }
}
