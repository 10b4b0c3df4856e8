package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of user/sysSettleSelfFeeConfig/findCommitmentByOwnerId.
 */
public class ConmmitmentResponse extends BaseResposeBean {
}
