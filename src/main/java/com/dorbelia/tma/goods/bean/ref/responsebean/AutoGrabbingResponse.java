package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/publish/auto/findOneAutoGrabbing.
 */
public class AutoGrabbingResponse extends BaseResposeBean {
}
