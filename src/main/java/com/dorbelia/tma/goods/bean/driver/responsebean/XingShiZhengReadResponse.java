package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/vehicle/uploadVehicleLicense.
 */
public class XingShiZhengReadResponse extends BaseResposeBean {
}
