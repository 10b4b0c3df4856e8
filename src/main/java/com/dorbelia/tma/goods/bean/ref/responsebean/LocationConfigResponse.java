package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/driver/location/config.
 */
public class LocationConfigResponse extends BaseResposeBean {
}
