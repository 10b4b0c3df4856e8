/*
 * Groups the view, model and presenter types of the all-transit list screen into one MVP contract.
 * The presenter takes a TransitListRequest, and the model answers it with an rx Observable of
 * TransportListResponse. The view receives that list, and a bank-card status response, through its
 * two callbacks.
 */
package com.dorbelia.tma.goods.ui.agentui.transitList.contract;

import com.belrovio.base.BaseModel;
import com.belrovio.base.BasePresenter;
import com.belrovio.base.BaseView;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransitListRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportListResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentBankCardStatusResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;

import rx.Observable;

public class AllTransitContract {
    public interface View extends BaseView {
        void CallblackAllTransit(TransportListResponse bean);

        void CallbackBankCardStatus(AgentBankCardStatusResponse bean);

    }

    public interface Model extends BaseModel {
        Observable<TransportListResponse> allTransit(TransitListRequest request);

    }

    /**
     * Ties BasePresenter to this contract's View and Model, so concrete presenters get both typed
     * as these interfaces.
     */
    public static abstract class Presenter extends BasePresenter<View, AllTransitContract.Model> {
        public abstract void allTransitPresenter(TransitListRequest request);

        public abstract void getDiaoduData(JYunShuDanContent bean);
        public abstract void getDiaoduDataLiang(JYunShuDanContent bean);

    }

}
