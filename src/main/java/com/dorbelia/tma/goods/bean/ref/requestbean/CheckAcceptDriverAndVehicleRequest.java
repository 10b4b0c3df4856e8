/*
 * Bean carrying a carrier id and carrier type together with a transId and a transferId, each set
 * through its own setter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class CheckAcceptDriverAndVehicleRequest extends BaseRequestBean {

    private String carrierId;
    /**
     * The carrier type is a string, and no set of allowed values is checked here.
     */
    private String carrierType;
    private String transId;
    /**
     * transferId is a separate field from transId, and setting one does not fill the other.
     */
    private String transferId;

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierType() {
        return carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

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
}
