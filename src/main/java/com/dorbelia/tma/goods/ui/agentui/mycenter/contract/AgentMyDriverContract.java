/*
 * Declares the MVP pieces of the broker's driver list. The Presenter fetches a page with
 * AgentMyDriverListRequest and toggles a driver's status, and the Model returns an rx Observable
 * for each call.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.contract;

import com.belrovio.base.BaseModel;
import com.belrovio.base.BasePresenter;
import com.belrovio.base.BaseView;
import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentMyDriverListRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentUpdateDriverRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentMyDriverResponse;

import rx.Observable;

/**
 * The broker's drivers: the list and enabling / disabling one.
 */
public class AgentMyDriverContract {
    public interface View extends BaseView {
        void completeSelectDriverForm(AgentMyDriverResponse bean);

        /**
         * The raw reply goes to the View, so the screen decides what a success means for the list.
         */
        void updataDrivrtCallback(BaseResposeBean bean);
    }

    public interface Model extends BaseModel {
        Observable<AgentMyDriverResponse> selectDriver(AgentMyDriverListRequest request);

        Observable<BaseResposeBean> updatedriverStatus(AgentUpdateDriverRequest request);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getSelectDriver(AgentMyDriverListRequest request);

        /**
         * Takes the row object itself, not a request, so the presenter builds the
         * AgentUpdateDriverRequest from that row's fields.
         */
        public abstract void updatedriverStatus(AgentMyDriverResponse.DataBean.ContentBean dataBean);
    }
}
