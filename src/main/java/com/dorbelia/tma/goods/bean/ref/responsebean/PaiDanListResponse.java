package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of assign/query.
 */
public class PaiDanListResponse extends BaseResposeBean {
}
