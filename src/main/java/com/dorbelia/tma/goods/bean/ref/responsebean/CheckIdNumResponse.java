package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/driver/checkIdNum.
 */
public class CheckIdNumResponse extends BaseResposeBean {
}
