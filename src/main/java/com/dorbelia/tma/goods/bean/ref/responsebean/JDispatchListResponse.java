package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/delivery/search.
 */
public class JDispatchListResponse extends BaseResposeBean {
}
