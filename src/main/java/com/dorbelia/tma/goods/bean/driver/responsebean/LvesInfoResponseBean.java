package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/vehicle/lvesInfo.
 */
public class LvesInfoResponseBean extends BaseResposeBean {
}
