/*
 * Connects the personal settings view to PersonalSettingModel. Each method subscribes to one model
 * Observable through an RxSubscriber bound to mContext and hands a successful response straight to
 * the matching mView callback. mModel, mView and mContext are inherited from
 * PersonalSettingContract.Presenter and must be set before any request method runs. Every _onError
 * here is empty, so on failure the view receives no callback and keeps its current state.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.presenter;

import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.bean.ref.requestbean.DriverCargoSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CargoTypeResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverRunRouteQueryResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverSelectCargoResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.contract.PersonalSettingContract;

public class PersonalSettingPresenter extends PersonalSettingContract.Presenter {

    @Override
    public void getResourceTypeListRequest() {
        // Nothing here cancels or merges earlier calls, so repeated calls each start their own
        // subscription and each deliver their own response to the view.
        mModel.resourceTypeListRequest().subscribe(new RxSubscriber<CargoTypeResponse>(mContext) {
            @Override
            protected void _onNext(CargoTypeResponse descriptResponse) {
                mView.returnResourceTypeList(descriptResponse);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void getSelectTypeRequest() {
        mModel.selectTypeRequest().subscribe(new RxSubscriber<DriverSelectCargoResponse>(mContext) {
            @Override
            protected void _onNext(DriverSelectCargoResponse driverSelectCargoResponse) {
                mView.returnSelectType(driverSelectCargoResponse);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


    @Override
    public void getNormalLineListRequest() {
        mModel.normalLineListRequest().subscribe(new RxSubscriber<DriverRunRouteQueryResponse>(mContext) {
            @Override
            protected void _onNext(DriverRunRouteQueryResponse driverRunRouteQueryResponse) {
                mView.returnNormalLineList(driverRunRouteQueryResponse);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void getUpdateResourceRequest(DriverCargoSaveRequest request) {
        // The raw BaseResposeBean is passed to the view, which decides what the result means.
        mModel.updateResourceRequest(request).
                subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        mView.returnUpdateResource(baseResposeBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void getDeleteLineRequest(String routeId) {
        // After a deletion the view is notified only through returnDeleteLine. Reloading the route
        // list is left to the view, for example by calling getNormalLineListRequest.
        mModel.deleteLineRequest(routeId).
                subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        mView.returnDeleteLine(baseResposeBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

}
