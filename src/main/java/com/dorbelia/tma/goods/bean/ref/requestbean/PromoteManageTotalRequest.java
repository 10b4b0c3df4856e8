package com.dorbelia.tma.goods.bean.ref.requestbean;

/**
 * Request of pro/business/publishShare/queryPublishShareStatic: the fields of queryPublishSharePage's request.
 */
public class PromoteManageTotalRequest extends PromoteManageRequest {
}
