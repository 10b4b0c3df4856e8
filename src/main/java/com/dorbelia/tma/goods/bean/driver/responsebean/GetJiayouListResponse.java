package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of merchant/station/gets.
 */
public class GetJiayouListResponse extends BaseResposeBean {
}
