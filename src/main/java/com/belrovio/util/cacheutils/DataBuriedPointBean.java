/*
 * Holds one tracking event as plain text fields. The constructor fixes the page and business type,
 * and each setter fills one optional field. Fields never set stay null. The bean does no checking
 * or conversion, so numbers and times arrive already turned into text.
 */
package com.belrovio.util.cacheutils;

/**
 * One tracking event, uploaded as JSON. pageType names the screen (for example "3" the grab list,
 * "6" the dispatch detail); businessType the step of the order it concerns. The times are
 * milliseconds since the epoch, as text; only the fields of the event's kind are set.
 */
public class DataBuriedPointBean {

    /**
     * This field and businessType have no setters, so they cannot change after construction.
     */
    private String pageType;
    private String businessType;
    private String entryPageSource;
    private String enterPageTime;
    private String exitPageTime;
    /**
     * These counts are kept as text, like the times, so the caller does any number formatting.
     */
    private String publishNum;
    private String deliveryNum;
    /**
     * The fields from here on each hold the moment of one user action or order step. One event
     * normally sets only the field or two that its kind concerns.
     */
    private String callPhoneDate;
    private String callGuaranteePhoneDate;
    private String clickSnatchOrdersDate;
    private String clickCarrierDate;
    private String seePublishDate;
    private String confirmPickingDate;
    private String confirmLoadingDate;
    private String confirmReceiptDate;

    /**
     * Either argument may be null; nothing here rejects it.
     */
    public DataBuriedPointBean(String pageType, String businessType) {
        this.pageType = pageType;
        this.businessType = businessType;
    }

    public void setEntryPageSource(String entryPageSource) {
        this.entryPageSource = entryPageSource;
    }

    public void setEnterPageTime(String enterPageTime) {
        this.enterPageTime = enterPageTime;
    }

    public void setExitPageTime(String exitPageTime) {
        this.exitPageTime = exitPageTime;
    }

    public void setPublishNum(String publishNum) {
        this.publishNum = publishNum;
    }

    public void setDeliveryNum(String deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public void setCallPhoneDate(String callPhoneDate) {
        this.callPhoneDate = callPhoneDate;
    }

    public void setCallGuaranteePhoneDate(String callGuaranteePhoneDate) {
        this.callGuaranteePhoneDate = callGuaranteePhoneDate;
    }

    public void setClickSnatchOrdersDate(String clickSnatchOrdersDate) {
        this.clickSnatchOrdersDate = clickSnatchOrdersDate;
    }

    public void setClickCarrierDate(String clickCarrierDate) {
        this.clickCarrierDate = clickCarrierDate;
    }

    public void setSeePublishDate(String seePublishDate) {
        this.seePublishDate = seePublishDate;
    }

    public void setConfirmPickingDate(String confirmPickingDate) {
        this.confirmPickingDate = confirmPickingDate;
    }

    public void setConfirmLoadingDate(String confirmLoadingDate) {
        this.confirmLoadingDate = confirmLoadingDate;
    }

    public void setConfirmReceiptDate(String confirmReceiptDate) {
        this.confirmReceiptDate = confirmReceiptDate;
    }
}
