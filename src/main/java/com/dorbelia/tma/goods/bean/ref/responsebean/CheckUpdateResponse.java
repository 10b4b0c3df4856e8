package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of appVersion.
 */
public class CheckUpdateResponse extends BaseResposeBean {
}
