package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/delivery/getQrCodePublishInfo.
 */
public class HasDispathResponse extends BaseResposeBean {
}
