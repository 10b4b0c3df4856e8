/*
 * Supplies the vehicle screen's two network calls, loading the vehicle form and changing a
 * vehicle's status. Both convert their request with CommonUtil.getRequestBody, call ApiRef and
 * compose RxSchedulers.io_main onto the result.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.model;

import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentMyCarQueryRequset;
import com.dorbelia.tma.goods.bean.driver.requestbean.AngentVehicleStatusRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.VehicleFormResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AngentMyCarContract;

import rx.Observable;

public class AngentMyCarModel implements AngentMyCarContract.Model {

    /**
     * The argument is an AgentMyCarQueryRequset even though it is named baseRequestBean; its
     * fields become the vehicleForm request body.
     */
    @Override
    public Observable<VehicleFormResponse> getVehicleForm(AgentMyCarQueryRequset baseRequestBean) {
        return ApiRef.getDefault().vehicleForm(CommonUtil.getRequestBody(baseRequestBean)).compose(RxSchedulers.<VehicleFormResponse>io_main());
    }

    @Override
    public Observable<BaseResposeBean> updateCarstatus(AngentVehicleStatusRequest bean) {
        return ApiRef.getDefault().updateCarstatus(CommonUtil.getRequestBody(bean)).compose(RxSchedulers.<BaseResposeBean>io_main());

    }
}
