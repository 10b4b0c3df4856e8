/*
 * Carries the query for a paged resource list. It holds many string filters plus a row window
 * given by the ints fromRow and toRow. setData fills thirteen of the string fields at once from an
 * Android Bundle, reading each by a key equal to the field name. toString prints fourteen fields
 * for logging. Implementing Serializable lets the whole request be put into a Bundle or Intent
 * extra with putSerializable. Fields outside setData, such as goodName, publishType, dependNum and
 * the row window, must be set through their own setters.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import android.os.Bundle;

import com.belrovio.basebean.BaseRequestBean;

import java.io.Serializable;

public class ResoureListRequest extends BaseRequestBean implements Serializable {

    private String catalogId;

    /**
     * Neither setData nor toString touches goodName, so it must be set directly and does not
     * appear in log output.
     */
    private String goodName;

    private String docuPriSec;

    /**
     * fromRow starts at 0 and toRow at 10, so an untouched request carries the window 0 and 10. No
     * check keeps fromRow below toRow, so paging code must move both values consistently.
     */
    private int fromRow;

    private int toRow = 10;

    public String getDependNum() {
        return dependNum;
    }

    public void setDependNum(String dependNum) {
        this.dependNum = dependNum;
    }

    private String dependNum;

    private String shipsName;

    public String getShipsName() {
        return shipsName;
    }

    public void setShipsName(String shipsName) {
        this.shipsName = shipsName;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    private String publishType;

    private String goodTypeDescription;

    private String prodDescription;

    private String goodType;

    private String searchCompanyId;

    private String pickupDetaSotr;

    private String getOrderPlate;

    private String startPlate;

    private String endPlate;

    private String goodTypeDesc;

    private String kmNum;

    private String qbType;

    private String docuType;

    /**
     * catlogId is a separate field from catalogId. setData and toString use only catlogId, so a
     * value stored in catalogId is neither filled from a Bundle nor printed.
     */
    private String catlogId;

    private String goodOrderId;

    private String publishId;

    private String emitCargonName;

    private String prodDescId;

    private String prodDesc;

    private String companyName;

    private String ownershipId;

    /**
     * getOrderNewPlte, startNewPlte and endNewPlte are separate from getOrderPlate, startPlate and
     * endPlate. setData fills only the latter three, so the new-plate fields keep whatever their
     * setters last stored.
     */
    private String getOrderNewPlte;

    private String startNewPlte;

    private String endNewPlte;

    public String getGoodTypeDescription() {
        return goodTypeDescription;
    }

    public void setGoodTypeDescription(String goodTypeDescription) {
        this.goodTypeDescription = goodTypeDescription;
    }

    public String getProdDescription() {
        return prodDescription;
    }

    public void setProdDescription(String prodDescription) {
        this.prodDescription = prodDescription;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public void setSearchCompanyId(String searchCompanyId) {
        this.searchCompanyId = searchCompanyId;
    }

    public String getGoodType() {
        return this.goodType;
    }

    public String getSearchCompanyId() {
        return this.searchCompanyId;
    }

    public String getPickupDetaSotr() {
        return pickupDetaSotr;
    }

    public void setPickupDetaSotr(String pickupDetaSotr) {
        this.pickupDetaSotr = pickupDetaSotr;
    }

    public String getGetOrderNewPlte() {
        return getOrderNewPlte;
    }

    public void setGetOrderNewPlte(String getOrderNewPlte) {
        this.getOrderNewPlte = getOrderNewPlte;
    }

    public String getStartNewPlte() {
        return startNewPlte;
    }

    public void setStartNewPlte(String startNewPlte) {
        this.startNewPlte = startNewPlte;
    }

    public String getEndNewPlte() {
        return endNewPlte;
    }

    public void setEndNewPlte(String endNewPlte) {
        this.endNewPlte = endNewPlte;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getDocuPriSec() {
        return docuPriSec;
    }

    public void setDocuPriSec(String docuPriSec) {
        this.docuPriSec = docuPriSec;
    }

    public int getFromRow() {
        return fromRow;
    }

    public void setFromRow(int fromRow) {
        this.fromRow = fromRow;
    }

    public int getToRow() {
        return toRow;
    }

    public void setToRow(int toRow) {
        this.toRow = toRow;
    }

    public String getGetOrderPlate() {
        return getOrderPlate;
    }

    public void setGetOrderPlate(String getOrderPlate) {
        this.getOrderPlate = getOrderPlate;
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

    public String getGoodTypeDesc() {
        return goodTypeDesc;
    }

    public void setGoodTypeDesc(String goodTypeDesc) {
        this.goodTypeDesc = goodTypeDesc;
    }

    public String getKmNum() {
        return kmNum;
    }

    public void setKmNum(String kmNum) {
        this.kmNum = kmNum;
    }

    public String getQbType() {
        return qbType;
    }

    public void setQbType(String qbType) {
        this.qbType = qbType;
    }

    public String getDocuType() {
        return docuType;
    }

    public void setDocuType(String docuType) {
        this.docuType = docuType;
    }

    public String getCatlogId() {
        return catlogId;
    }

    public void setCatlogId(String catlogId) {
        this.catlogId = catlogId;
    }

    public String getGoodOrderId() {
        return goodOrderId;
    }

    public void setGoodOrderId(String goodOrderId) {
        this.goodOrderId = goodOrderId;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getEmitCargonName() {
        return emitCargonName;
    }

    public void setEmitCargonName(String emitCargonName) {
        this.emitCargonName = emitCargonName;
    }

    public String getProdDescId() {
        return prodDescId;
    }

    public void setProdDescId(String prodDescId) {
        this.prodDescId = prodDescId;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipId(String ownershipId) {
        this.ownershipId = ownershipId;
    }

    @Override
    public String toString() {
        // Joins fourteen fields as name and value text separated by commas. String concatenation
        // prints a null field as the word null. Paging and filters such as fromRow, toRow,
        // goodName and searchCompanyId are left out, so this string does not show which window was
        // requested.
        return "getOrderPlate='" + this.getOrderPlate + ", startPlate='" + this.startPlate + ", endPlate='" + this.endPlate + ", goodTypeDesc='" + this.goodTypeDesc + ", kmNum='" + this.kmNum + ", qbType='" + this.qbType + ", docuType='" + this.docuType + ", catlogId='" + this.catlogId + ", goodOrderId='" + this.goodOrderId + ", emitCargonName='" + this.emitCargonName + ", prodDescId='" + this.prodDescId + ", prodDesc='" + this.prodDesc + ", companyName='" + this.companyName + ", ownershipId='" + this.ownershipId;
    }

    /**
     * Overwrites thirteen fields with the Bundle strings stored under keys named like the fields.
     * Bundle.getString returns null for an absent key, so a missing key clears the current value
     * instead of keeping it. A null data argument throws NullPointerException on the first call.
     */
    public void setData(Bundle data) {
        // Keys must match the sender's keys exactly. A renamed key leaves the field null rather
        // than failing.
        this.setGetOrderPlate(data.getString("getOrderPlate"));
        this.setStartPlate(data.getString("startPlate"));
        this.setEndPlate(data.getString("endPlate"));
        this.setGoodTypeDesc(data.getString("goodTypeDesc"));
        this.setQbType(data.getString("qbType"));
        this.setDocuType(data.getString("docuType"));
        this.setCatlogId(data.getString("catlogId"));
        this.setGoodOrderId(data.getString("goodOrderId"));
        this.setEmitCargonName(data.getString("emitCargonName"));
        this.setProdDescId(data.getString("prodDescId"));
        this.setProdDesc(data.getString("prodDesc"));
        this.setOwnershipId(data.getString("ownershipId"));
        this.setCompanyName(data.getString("companyName"));
    }
}
