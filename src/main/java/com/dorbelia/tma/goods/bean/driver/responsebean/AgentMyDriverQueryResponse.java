package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/driver/getAcceptDriver.
 */
public class AgentMyDriverQueryResponse extends BaseResposeBean {
}
