package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/vehicleAudit/expiryAnnual.
 */
public class ExaminedResponse extends BaseResposeBean {
}
