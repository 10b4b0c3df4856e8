package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of tempCloseFlag.
 */
public class TempCloseFlagResponseBean extends BaseResposeBean {
}
