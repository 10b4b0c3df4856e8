package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of wjy/uniteCardPay.
 */
public class UniteCardPayResponse extends BaseResposeBean {
}
