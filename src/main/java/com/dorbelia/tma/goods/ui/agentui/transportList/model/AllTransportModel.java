/*
 * Supplies the transport-list data for the contract's Model role. It turns the request into a body
 * with CommonUtil.getRequestBody, calls the allTransport endpoint on ApiRef's default service, and
 * applies RxSchedulers.io_main before handing back the Observable. Nothing is sent until a caller
 * subscribes.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.model;

import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportListRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportListResponse;
import com.dorbelia.tma.goods.ui.agentui.transportList.contract.AllTransportContract;

import rx.Observable;

/**
 * Model层
 */


public class AllTransportModel implements AllTransportContract.Model {


    @Override
    public Observable<TransportListResponse> allTransport(TransportListRequest mRequeset) {
        return ApiRef.getDefault()
                .allTransport(CommonUtil.getRequestBody(mRequeset))
                .compose(RxSchedulers.<TransportListResponse>io_main());
    }
}
