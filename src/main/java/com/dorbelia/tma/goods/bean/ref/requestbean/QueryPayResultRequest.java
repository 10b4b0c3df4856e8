package com.dorbelia.tma.goods.bean.ref.requestbean;

/**
 * Request of socialRequest/queryPaymentResult: the fields of socialRequest/forSocialPayment's request.
 */
public class QueryPayResultRequest extends ForSocialPaymentRequest {
}
