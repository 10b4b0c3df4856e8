/*
 * Supplies the driver screen's two network calls, listing drivers and changing a driver's status.
 * Each sends its request through CommonUtil.getRequestBody to ApiRef and composes
 * RxSchedulers.io_main onto the result.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.model;

import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentMyDriverListRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentUpdateDriverRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentMyDriverResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AgentMyDriverContract;

import rx.Observable;

public class AgentMyDriverModel implements AgentMyDriverContract.Model {
    /**
     * The search goes to the searhExtrecar endpoint; io_main has no explicit type argument here,
     * so Java infers it from the return type.
     */
    @Override
    public Observable<AgentMyDriverResponse> selectDriver(AgentMyDriverListRequest agentMyDriverListRequest) {
        return ApiRef.getDefault().searhExtrecar(CommonUtil.getRequestBody(agentMyDriverListRequest)).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResposeBean> updatedriverStatus(AgentUpdateDriverRequest agentUpdateDriverRequest) {
        return ApiRef.getDefault().updatedriverStatus(CommonUtil.getRequestBody(agentUpdateDriverRequest)).compose(RxSchedulers.io_main());
    }
}
