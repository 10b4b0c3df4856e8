package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/broker/r.
 */
public class AgentInfoResponse extends BaseResposeBean {
}
