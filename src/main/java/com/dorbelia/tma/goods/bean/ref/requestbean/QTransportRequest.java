/*
 * Holds the identifiers and amounts for allocating one transport order, all as strings with plain
 * getters and setters. With no constructor, each field starts as null. The class keeps transId and
 * transferId side by side but does not require that exactly one of them is set.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class QTransportRequest extends BaseRequestBean {
    /**
     * 运输单流水号(非经济人必传)
     */
    private String transId;
    /**
     * 运输单申请记录流水号（经济人必传）
     */
    private String transferId;
    /**
     * 本次分配数量（吨）
     */
    private String dispatchQty;
    /**
     * 本次分配重量（吨）
     */
    private String dispatchWeight;
    /**
     * 分配方式
     * 01 车
     * 02 单
     */
    private String dispatchType;

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getDispatchQty() {
        return dispatchQty;
    }

    public void setDispatchQty(String dispatchQty) {
        this.dispatchQty = dispatchQty;
    }

    /**
     * Like dispatchQty, this is kept as text with no numeric check, so a value such as "12.5" is
     * passed on unchanged and a non-numeric value is not rejected here.
     */
    public String getDispatchWeight() {
        return dispatchWeight;
    }

    public void setDispatchWeight(String dispatchWeight) {
        this.dispatchWeight = dispatchWeight;
    }

    /**
     * Returns the code as it was set; values other than the two codes listed on the field are not
     * rejected.
     */
    public String getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }
}
