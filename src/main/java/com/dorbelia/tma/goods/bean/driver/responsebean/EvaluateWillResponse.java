package com.dorbelia.tma.goods.bean.driver.responsebean;

/**
 * Response of pro/finance/comment/queryNotComment.
 */
public class EvaluateWillResponse extends EvaluateDoneResponse {
}
