package com.dorbelia.tma.goods.bean.ref.responsebean;

/**
 * Response of pro/business/publish/carrier/getRecommendList: the fields of getDqPublishList's response.
 */
public class RecommendRobListResponse extends DQResoureListDetailResponse {
}
