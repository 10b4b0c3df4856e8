package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/query/driverUsedVehicle/driverUsedVehicleListAll.
 */
public class GrabChageCarResponse extends BaseResposeBean {
}
