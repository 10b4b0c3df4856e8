/*
 * Binds view, model and presenter of the transport lists to one another through BaseView,
 * BaseModel and BasePresenter. The model returns an Observable of the list reply, and the view
 * receives list and bank-card-status results through its callbacks.
 */
package com.dorbelia.tma.goods.ui.agentui.transportList.contract;

import com.belrovio.base.BaseModel;
import com.belrovio.base.BasePresenter;
import com.belrovio.base.BaseView;
import com.dorbelia.tma.goods.bean.agent.requestbean.TransportListRequest;
import com.dorbelia.tma.goods.bean.agent.responsebean.TransportListResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentBankCardStatusResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JYunShuDanContent;

import rx.Observable;

/**
 * View, model and presenter roles of the transport-order lists (to dispatch, sales, purchase).
 */
public class AllTransportContract {
    /**
     * Results delivered back to the list screen: the order list, and the bank-card status.
     */
    public interface View extends BaseView {
        void CallblackAllTransport(TransportListResponse bean);

        void CallbackBankCardStatus(AgentBankCardStatusResponse bean);
    }

    public interface Model extends BaseModel {
        Observable<TransportListResponse> allTransport(TransportListRequest request);
    }

    /**
     * Typed on this View and Model; the two dispatch methods each take the order row they act on.
     */
    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void allTransportPresenter(TransportListRequest request);

        public abstract void getDiaoduData(JYunShuDanContent bean);

        public abstract void getDiaoduDataLiang(JYunShuDanContent bean);
    }
}
