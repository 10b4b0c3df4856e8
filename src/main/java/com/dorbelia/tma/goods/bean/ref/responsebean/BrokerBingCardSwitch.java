/*
 * Holds a reply whose data is one boolean switch, read as false when the reply omits it.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/attributeConfig/getBrokerBingCardSwitch.
 */
public class BrokerBingCardSwitch extends BaseResposeBean {

    private boolean data;

    public boolean getData() {
        return data;
    }
}
