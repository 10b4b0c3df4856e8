package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AgentUnbindBankCardsRequest extends BaseRequestBean {
}
