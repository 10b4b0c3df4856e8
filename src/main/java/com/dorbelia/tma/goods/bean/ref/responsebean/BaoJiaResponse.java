package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/publish/carrier/quotePublishList.
 */
public class BaoJiaResponse extends BaseResposeBean {
}
