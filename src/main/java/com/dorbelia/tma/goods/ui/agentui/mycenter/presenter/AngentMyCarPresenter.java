/*
 * Fetches the agent's vehicle list and flips one vehicle's status through the inherited model,
 * passing each successful response to the view. Unlike the driver toggle, the status change is
 * written into the caller's own request object before it is sent.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.presenter;

import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentMyCarQueryRequset;
import com.dorbelia.tma.goods.bean.driver.requestbean.AngentVehicleStatusRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.VehicleFormResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AngentMyCarContract;

public class AngentMyCarPresenter extends AngentMyCarContract.Presenter {

    @Override
    public void getVehicleForm(AgentMyCarQueryRequset baseRequestBean) {
        mModel.getVehicleForm(baseRequestBean).subscribe(new RxSubscriber<VehicleFormResponse>(mContext) {
            @Override
            protected void _onNext(VehicleFormResponse vehicleFormResponse) {
                mView.completeVehicleForm(vehicleFormResponse);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    @Override
    public void getUpdateCarstatus(AngentVehicleStatusRequest angentVehicleStatusRequest) {

        // Only "0" maps to "1"; every other value, null included, is sent as "0", so both "1" and
        // "2" become "0". Because the caller's request is changed in place, sending the same
        // object again flips it back.
        String status = angentVehicleStatusRequest.getStatus();

        if ("0".equals(status)) {
            angentVehicleStatusRequest.setStatus("1");
        } else {
            angentVehicleStatusRequest.setStatus("0");
        }

        mModel.updateCarstatus(angentVehicleStatusRequest).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                mView.completeUpdateCarstatus(baseResposeBean);
            }

            // This handler is empty, so completeUpdateCarstatus is called only on success.
            @Override
            protected void _onError(String message) {

            }
        });

    }


}
