/*
 * Declares the MVP pieces of the broker's vehicle list. The Presenter forwards a query or a status
 * change to the Model, which returns an rx Observable, and passes each reply to the View.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.contract;

import com.belrovio.base.BaseModel;
import com.belrovio.base.BasePresenter;
import com.belrovio.base.BaseView;
import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentMyCarQueryRequset;
import com.dorbelia.tma.goods.bean.driver.requestbean.AngentVehicleStatusRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.VehicleFormResponse;

import rx.Observable;

/**
 * The broker's vehicles: the list and enabling / disabling one.
 */
public class AngentMyCarContract {
    public interface View extends BaseView {
        void completeVehicleForm(VehicleFormResponse bean);

        /**
         * The raw BaseResposeBean is handed over, so the View reads the reply and decides whether
         * to reload.
         */
        void completeUpdateCarstatus(BaseResposeBean bean);
    }

    public interface Model extends BaseModel {
        Observable<VehicleFormResponse> getVehicleForm(AgentMyCarQueryRequset request);

        Observable<BaseResposeBean> updateCarstatus(AngentVehicleStatusRequest request);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getVehicleForm(AgentMyCarQueryRequset request);

        /**
         * Unlike the driver contract, the caller builds the status request itself and the
         * presenter forwards it.
         */
        public abstract void getUpdateCarstatus(AngentVehicleStatusRequest request);
    }
}
