/*
 * Loads an agent's driver list and toggles one driver's accept status through the inherited model.
 * Each successful response goes straight to the view. Both calls subscribe with an RxSubscriber
 * built from the shared context, and neither calls the view when a request fails.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.presenter;

import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentMyDriverListRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.AgentUpdateDriverRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.AgentMyDriverResponse;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AgentMyDriverContract;

public class AgentMyDriverPresenter extends AgentMyDriverContract.Presenter {

    /**
     * {获取司机认证信息}
     */
    @Override
    public void getSelectDriver(AgentMyDriverListRequest baseRequestBean) {
        // The request is passed to the model unchanged, and the whole response object goes to
        // completeSelectDriverForm.
        mModel.selectDriver(baseRequestBean).
                subscribe(new RxSubscriber<AgentMyDriverResponse>(mContext) {
                    @Override
                    protected void _onNext(AgentMyDriverResponse baseResponse) {
                        mView.completeSelectDriverForm(baseResponse);
                    }

                    @Override
                    protected void _onError(String msg) {
                    }
                });
    }

    @Override
    public void updatedriverStatus(AgentMyDriverResponse.DataBean.ContentBean dataBean) {
        // Toggle rule: "0" becomes "1", "1" becomes "0", and any other value, null included,
        // becomes "1". For example, a driver at "1" is sent as "0". Only the new request carries
        // this value; the bean itself keeps its old status.
        String status = dataBean.getAcceptStatus();

        if ("0".equals(status)) {
            status = "1";
        } else if ("1".equals(status)) {
            status = "0";
        } else {
            status = "1";
        }

        mModel.updatedriverStatus(new AgentUpdateDriverRequest(status, dataBean.getDriverId())).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                mView.updataDrivrtCallback(baseResposeBean);
            }

            // This handler is empty, so updataDrivrtCallback runs only on success.
            @Override
            protected void _onError(String message) {

            }
        });
    }


}
