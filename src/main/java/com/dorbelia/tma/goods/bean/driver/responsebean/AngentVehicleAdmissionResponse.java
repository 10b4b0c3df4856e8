package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/vehicle/r/1.
 */
public class AngentVehicleAdmissionResponse extends BaseResposeBean {
}
