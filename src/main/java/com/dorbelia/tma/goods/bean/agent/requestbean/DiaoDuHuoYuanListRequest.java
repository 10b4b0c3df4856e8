/*
 * Holds the paging and filter fields for requesting a page of dispatch goods sources. The
 * constructor sets only page and sizePerPage. Every String filter, including carrierId, stays null
 * until its setter is called. Status and flag values are carried as Strings, not numbers, so
 * callers must pass the exact codes noted beside each field.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

//拿运标调度货源列表请求类
public class DiaoDuHuoYuanListRequest extends BaseRequestBean {

    private String  carrierId;  //拿运方Id
    private int page;
    private int  sizePerPage;

    /**
     * The page number and page size are stored as given, with no check on their range. A page of 0
     * or a negative size is accepted unchanged.
     */
    public DiaoDuHuoYuanListRequest(int page, int sizePerPage) {
        this.page = page;
        this.sizePerPage = sizePerPage;
    }



    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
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


    /**
     * The field is a String, so "1" selects sources waiting to be dispatched and "0" selects those
     * already dispatched. An int 1 cannot be assigned.
     */
    private String toBeDispatch	;//待调度(1=待调度0=已调度)
    private String dependNum	;//司机具备数量
    private String startPlate;//起运地
    private String endPlate; //目的地
    private String prodDesc	;//产品描述 就是征程描述
    private String ownershipId	;	//货主编号
    /**
     * The code is kept as text, so callers pass "9", "2" or "3" as strings. No setter checks that
     * the value is one of these.
     */
    private String valStatus	;//有效状态（9=有效，2=信息取消，3=超时取消）
    private String publishNum	;//	征程号
    private String transNum	;//	运河项目编号
    private String billPlate;//提单计划编号
    private String catalogId	;//	货物类型
    private String clienter	;		//客户名称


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
     * getEndplate and setEndplate read and write the same endPlate field as getEndPlate and
     * setEndPlate further down. Setting through either pair is visible through the other.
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
     * This second pair reaches the same endPlate field as getEndplate and setEndplate. For
     * example, setEndplate("A") followed by getEndPlate() returns "A".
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
