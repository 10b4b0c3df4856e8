package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/finance/complain/c.
 */
public class ComplainResponse extends BaseResposeBean {
}
