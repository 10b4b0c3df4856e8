package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Consignation data handed to CallbackConsignationData of the broker's bank card screen.
 */
public class BankCardConsignationResponse extends BaseResposeBean {
}
