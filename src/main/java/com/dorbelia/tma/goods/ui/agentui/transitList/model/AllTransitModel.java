/*
 * Fetches the transit list: the request bean is turned into a request body, sent through the
 * shared API client, and the observable is returned with the io-to-main scheduler switch applied,
 * so subscribers receive results on the UI thread.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.model;

import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransitListRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportListResponse;
import com.dorbelia.tma.goods.ui.agentui.transitList.contract.AllTransitContract;

import rx.Observable;

public class AllTransitModel implements AllTransitContract.Model {
    @Override
    public Observable<TransportListResponse> allTransit(TransitListRequest transportListRequest) {
        return ApiRef.getDefault()
                .allTransit(CommonUtil.getRequestBody(transportListRequest))
                .compose(RxSchedulers.<TransportListResponse>io_main());

    }
}
