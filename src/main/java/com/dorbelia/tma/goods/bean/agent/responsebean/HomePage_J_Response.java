/*
 * Adds no fields or methods; it is BaseResposeBean under its own name.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;

public class HomePage_J_Response extends BaseResposeBean {
}
