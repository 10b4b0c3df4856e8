package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/bankCard/authCard.
 */
public class AuthCardResponse extends BaseResposeBean {
}
