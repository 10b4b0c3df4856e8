package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Bank card status handed to the transport lists' CallbackBankCardStatus.
 */
public class AgentBankCardStatusResponse extends BaseResposeBean {
}
