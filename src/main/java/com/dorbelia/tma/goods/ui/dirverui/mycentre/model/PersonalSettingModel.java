/*
 * Builds the network calls for the personal settings screen: each method wraps a request object
 * with CommonUtil.getRequestBody, calls the matching ApiRef service method and applies the
 * RxSchedulers.io_main transformer. Nothing is subscribed here; PersonalSettingPresenter
 * subscribes to the returned Observables and passes the results to the view.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.model;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.RouteUpdateRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CargoTypeRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.DriverCargoSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CargoTypeResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverRunRouteQueryResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverSelectCargoResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.contract.PersonalSettingContract;

import rx.Observable;

public class PersonalSettingModel implements PersonalSettingContract.Model {


    @Override
    public Observable<CargoTypeResponse> resourceTypeListRequest() {
        return ApiRef.getDefault().catalogClass(CommonUtil.getRequestBody
                (new CargoTypeRequest("1"))).
                compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DriverRunRouteQueryResponse> normalLineListRequest() {
        // The route list and the selected cargo list take no parameters, so each of them sends an
        // empty BaseRequestBean.
        return ApiRef.getDefault().getMyRoute(CommonUtil.getRequestBody(new BaseRequestBean())).
                compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResposeBean> updateResourceRequest(DriverCargoSaveRequest request) {
        // The caller builds the whole DriverCargoSaveRequest, and it is passed as given to
        // getRequestBody.
        return ApiRef.getDefault().updateGoods(CommonUtil.getRequestBody(request)).
                compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DriverSelectCargoResponse> selectTypeRequest() {
        return ApiRef.getDefault().varietyList(CommonUtil.getRequestBody(new BaseRequestBean())).
                compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResposeBean> deleteLineRequest(String routeId) {
        // Deleting a route goes through the route update endpoint, with only the routeId in the
        // request.
        return ApiRef.getDefault().driverRouteUpdate
                (CommonUtil.getRequestBody(new RouteUpdateRequest(routeId))).
                compose(RxSchedulers.io_main());
    }
}
