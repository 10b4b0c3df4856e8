/*
 * Collects the filter and paging criteria for a record query. It holds a share id, a page number
 * and page size, two status fields, four start and end time ranges, a document number, start and
 * end plates, a vehicle number, a creator name and a manual flag. Every field is a plain bean
 * property with a getter and a setter, and callers fill in only the filters they need, leaving the
 * rest null or 0.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AccountRecordRequest extends BaseRequestBean {

    private String publishShareId;
    /**
     * Page size and page are primitive ints, so an unset value reads as 0 rather than null and
     * cannot mean "not given". Set both before use.
     */
    private int sizePerPage;
    private int page;
    /**
     * Both status filters are free strings, and no accepted values are checked here.
     */
    private String deliveryStatus;
    private String businessStatus;
    /**
     * Time bounds come in Start and End pairs stored as plain strings. Nothing here checks their
     * format or that a start is not after its end.
     */
    private String payedTimeStart;
    private String payedTimeEnd;
    private String accountTimeStart;
    private String accountTimeEnd;
    /**
     * The refund and created ranges follow the same pairing, and setting one end leaves the other
     * null.
     */
    private String refundTimeStart;
    private String refundTimeEnd;
    private String createdTimeStart;
    private String createdTimeEnd;
    private String docuNum;
    /**
     * Start plate and end plate are independent, optional string filters.
     */
    private String startPlate;
    private String endPlate;
    private String vehicleNum;
    private String shareCreatedName;
    /**
     * The flag is kept as text, and this class accepts any value.
     */
    private String manualFlag;

    public String getPublishShareId() {
        return publishShareId;
    }

    public void setPublishShareId(String publishShareId) {
        this.publishShareId = publishShareId;
    }

    public int getSizePerPage() {
        return sizePerPage;
    }

    /**
     * The value is stored as given with no bounds check, so zero or negative sizes pass through.
     */
    public void setSizePerPage(int sizePerPage) {
        this.sizePerPage = sizePerPage;
    }

    public int getPage() {
        return page;
    }

    /**
     * The value is stored as given, so a page of 0 or below is not rejected here.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getPayedTimeStart() {
        return payedTimeStart;
    }

    public void setPayedTimeStart(String payedTimeStart) {
        this.payedTimeStart = payedTimeStart;
    }

    public String getPayedTimeEnd() {
        return payedTimeEnd;
    }

    public void setPayedTimeEnd(String payedTimeEnd) {
        this.payedTimeEnd = payedTimeEnd;
    }

    public String getAccountTimeStart() {
        return accountTimeStart;
    }

    public void setAccountTimeStart(String accountTimeStart) {
        this.accountTimeStart = accountTimeStart;
    }

    public String getAccountTimeEnd() {
        return accountTimeEnd;
    }

    public void setAccountTimeEnd(String accountTimeEnd) {
        this.accountTimeEnd = accountTimeEnd;
    }

    public String getRefundTimeStart() {
        return refundTimeStart;
    }

    public void setRefundTimeStart(String refundTimeStart) {
        this.refundTimeStart = refundTimeStart;
    }

    public String getRefundTimeEnd() {
        return refundTimeEnd;
    }

    public void setRefundTimeEnd(String refundTimeEnd) {
        this.refundTimeEnd = refundTimeEnd;
    }

    public String getCreatedTimeStart() {
        return createdTimeStart;
    }

    public void setCreatedTimeStart(String createdTimeStart) {
        this.createdTimeStart = createdTimeStart;
    }

    public String getCreatedTimeEnd() {
        return createdTimeEnd;
    }

    public void setCreatedTimeEnd(String createdTimeEnd) {
        this.createdTimeEnd = createdTimeEnd;
    }

    public String getDocuNum() {
        return docuNum;
    }

    public void setDocuNum(String docuNum) {
        this.docuNum = docuNum;
    }

    public String getStartPlate() {
        return startPlate;
    }

    public void setStartPlate(String startPlate) {
        this.startPlate = startPlate;
    }

    public String getEndPlate() {
        return endPlate;
    }

    public void setEndPlate(String endPlate) {
        this.endPlate = endPlate;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getShareCreatedName() {
        return shareCreatedName;
    }

    public void setShareCreatedName(String shareCreatedName) {
        this.shareCreatedName = shareCreatedName;
    }

    public String getManualFlag() {
        return manualFlag;
    }

    public void setManualFlag(String manualFlag) {
        this.manualFlag = manualFlag;
    }
}
