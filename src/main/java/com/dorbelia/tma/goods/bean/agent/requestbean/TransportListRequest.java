/*
 * Carries the paging and filter fields for requesting a page of transport journeys. It adds
 * filters for ship name and publish type to the same dispatch, status and route fields used by
 * TransitListRequest. The constructors mirror that class: paging only, paging plus valStatus, or
 * empty with the paging left at 0. The endPlate field is reachable through both
 * getEndplate/setEndplate and getEndPlate/setEndPlate.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

//征程列表请求类
public class TransportListRequest extends BaseRequestBean {

    private int page;

    private int sizePerPage;

    private  String shipsName;//船舶名称

    private String publishType;//征程类型

    private String toBeDispatch;// 待调度(1=待调度0=已调度)

    private String dependNum;// 司机具备数量

    private String startPlate;// 起运地

    private String endPlate;//目的地

    private String prodDesc; //产品描述 就是征程描述

    private String ownershipId;//	货主编号

    /**
     * Held as text, so a caller passes "9" for valid, or "2" or "3" for the cancelled states. No
     * setter validates the code.
     */
    private String valStatus;//有效状态（9=有效，2=信息取消，3=超时取消）

    private String publishNum;//	征程号

    private String transNum;//	运河项目编号

    private String billPlate;//提单计划编号

    private String catalogId;//货物类型

    private String clienter;//客户名称

    /**
     * Sets the paging only. shipsName, publishType, valStatus and the other filters remain null.
     */
    public TransportListRequest(int page, int sizePerPage) {
        this.page = page;
        this.sizePerPage = sizePerPage;
    }

    /**
     * Also stores valStatus. For example, (1, 10, "9") asks for the first page of ten, filtered to
     * the valid code.
     */
    public TransportListRequest(int page, int sizePerPage,String valStatus) {
        this.page = page;
        this.sizePerPage = sizePerPage;
        this.valStatus = valStatus;
    }
    /**
     * page and sizePerPage stay 0 and every filter stays null until a setter is called.
     */
    public TransportListRequest() {

    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSizePerPage() {
        return sizePerPage;
    }

    public void setSizePerPage(int sizePerPage) {
        this.sizePerPage = sizePerPage;
    }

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

    public String getToBeDispatch() {
        return toBeDispatch;
    }

    public void setToBeDispatch(String toBeDispatch) {
        this.toBeDispatch = toBeDispatch;
    }

    public String getDependNum() {
        return dependNum;
    }

    public void setDependNum(String dependNum) {
        this.dependNum = dependNum;
    }

    public String getStartPlate() {
        return startPlate;
    }

    public void setStartPlate(String startPlate) {
        this.startPlate = startPlate;
    }

    /**
     * This pair shares the endPlate field with getEndPlate and setEndPlate, so either can be used
     * to write or read the destination.
     */
    public String getEndplate() {
        return endPlate;
    }

    public void setEndplate(String endplate) {
        this.endPlate = endplate;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public String getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipId(String ownershipId) {
        this.ownershipId = ownershipId;
    }

    public String getValStatus() {
        return valStatus;
    }

    public void setValStatus(String valStatus) {
        this.valStatus = valStatus;
    }

    public String getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(String publishNum) {
        this.publishNum = publishNum;
    }

    public String getTransNum() {
        return transNum;
    }

    public void setTransNum(String transNum) {
        this.transNum = transNum;
    }

    public String getBillPlate() {
        return billPlate;
    }

    public void setBillPlate(String billPlate) {
        this.billPlate = billPlate;
    }

    /**
     * This reaches the same endPlate field as getEndplate and setEndplate. For example,
     * setEndPlate("Y") makes getEndplate() return "Y".
     */
    public String getEndPlate() {
        return endPlate;
    }

    public void setEndPlate(String endPlate) {
        this.endPlate = endPlate;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getClienter() {
        return clienter;
    }

    public void setClienter(String clienter) {
        this.clienter = clienter;
    }
}
