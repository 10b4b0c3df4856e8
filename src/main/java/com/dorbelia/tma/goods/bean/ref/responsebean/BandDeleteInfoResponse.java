package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/bankCard/history/l.
 */
public class BandDeleteInfoResponse extends BaseResposeBean {
}
