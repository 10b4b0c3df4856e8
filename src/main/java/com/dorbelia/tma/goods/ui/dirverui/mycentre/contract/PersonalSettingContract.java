/*
 * Declares the contract for a settings screen that loads cargo types, frequent routes and the
 * driver's selected cargo, saves a cargo choice and deletes a route, split into View, Model and
 * Presenter types. Each abstract Presenter method pairs by name with a Model method returning an
 * rx Observable and with a View return method taking that same response type. The Presenter base
 * is typed on both interfaces, so one implementation links one View to one Model.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.contract;

import com.belrovio.base.BaseModel;
import com.belrovio.base.BasePresenter;
import com.belrovio.base.BaseView;
import com.belrovio.basebean.BaseResposeBean;
import com.dorbelia.tma.goods.bean.ref.requestbean.DriverCargoSaveRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CargoTypeResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverRunRouteQueryResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverSelectCargoResponse;

import rx.Observable;

public class PersonalSettingContract {

    public interface View extends BaseView {

        void returnResourceTypeList(CargoTypeResponse baseResposeBean);

        void returnNormalLineList(DriverRunRouteQueryResponse baseResposeBean);

        void returnUpdateResource(BaseResposeBean baseResposeBean);

        void returnDeleteLine(BaseResposeBean baseResposeBean);

        void returnSelectType(DriverSelectCargoResponse baseResposeBean);
    }

    public interface Model extends BaseModel {

        Observable<CargoTypeResponse> resourceTypeListRequest();

        Observable<DriverRunRouteQueryResponse> normalLineListRequest();

        /**
         * Saving a cargo choice and deleting a route both reply with the plain base response bean
         * rather than a typed body.
         */
        Observable<BaseResposeBean> updateResourceRequest(DriverCargoSaveRequest driverCargoSaveRequest);

        Observable<BaseResposeBean> deleteLineRequest(String routeId);

        Observable<DriverSelectCargoResponse> selectTypeRequest();

    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getResourceTypeListRequest();

        public abstract void getNormalLineListRequest();

        public abstract void getUpdateResourceRequest(DriverCargoSaveRequest driverCargoSaveRequest);

        public abstract void getDeleteLineRequest(String routeId);

        public abstract void getSelectTypeRequest();

    }
}
