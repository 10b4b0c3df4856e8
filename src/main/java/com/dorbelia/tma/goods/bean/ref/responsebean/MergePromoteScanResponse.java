package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/publishQrcode/queryCarrierPublishPage.
 */
public class MergePromoteScanResponse extends BaseResposeBean {
}
