/*
 * Collects the filters and paging values for a list query, as strings plus two int paging fields,
 * each with a getter and setter. No constructor is declared. An unset string field is null, while
 * an unset page or sizePerPage is 0, because both are primitive ints with no initializer. The bean
 * converts and checks nothing: region paths, catalog IDs and type codes are passed on exactly as
 * the caller built them.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * 类描述：分享到抢单大厅请求
 */
public class ResourceRobListRequest extends BaseRequestBean {
    /***
     * 货品内容
     */
    private String prodDesc;
    /***货物依赖ID */
    private String dependNum ;
    /***
     * 起始地区ID（省市区id的拼接，用/分割）
     */
    private String startPlate;
    /***
     * 目的地区ID（省市区id的拼接，用/分割）
     */
    private String endPlate;
    /***
     * 冗余字段
     */
    private String billPlate;
    /***
     * 分享人
     */
    private String ownershipId;
    /***
     * 存储于字典
     */
    private String clienter;
    /***
     * 发单目录（filt到product）
     */
    private String catalogId;
    /***
     * parent
     */
    private String parentCatalogId;
    /***
     * 发单号
     */
    private String publishNum;
    /***
     * 发单ID
     */
    private String publishId;
    /***
     * 页数
     */
    private int page;
    /***
     * 每页的显示记录数*/
    private int sizePerPage;
    /***发单类型（01 到货地址 02 仓库）*/
    private String publishType;
    /***
     * 发运车船名称
     */
    private String shipsName;


    public String getDependNum() {
        return dependNum;
    }

    public void setDependNum(String dependNum) {
        this.dependNum = dependNum;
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

    /**
     * Accepts any string; the two codes listed on the field are not enforced.
     */
    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public String getBillPlate() {
        return billPlate;
    }

    public void setBillPlate(String billPlate) {
        this.billPlate = billPlate;
    }

    public String getCatalogId() {
        return catalogId;
    }

    /**
     * catalogId and parentCatalogId are set independently, and nothing here checks that one
     * belongs under the other.
     */
    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getClienter() {
        return clienter;
    }

    public void setClienter(String clienter) {
        this.clienter = clienter;
    }

    public String getEndPlate() {
        return endPlate;
    }

    /**
     * Stored as given, so the caller must already have joined the region IDs with "/"; nothing
     * here builds, splits or checks that path.
     */
    public void setEndPlate(String endPlate) {
        this.endPlate = endPlate;
    }

    public String getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipId(String ownershipId) {
        this.ownershipId = ownershipId;
    }

    /**
     * Returns 0 if setPage was never called.
     */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getParentCatalogId() {
        return parentCatalogId;
    }

    public void setParentCatalogId(String parentCatalogId) {
        this.parentCatalogId = parentCatalogId;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public String getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(String publishNum) {
        this.publishNum = publishNum;
    }

    public String getPublishId() {
        return publishId;
    }

    /**
     * publishId is a String here, while ResourceRobListDetailRequest holds it as an int, so an ID
     * moved between the two must be converted by the caller.
     */
    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    /**
     * Returns 0 if setSizePerPage was never called.
     */
    public int getSizePerPage() {
        return sizePerPage;
    }

    public void setSizePerPage(int sizePerPage) {
        this.sizePerPage = sizePerPage;
    }

    public String getStartPlate() {
        return startPlate;
    }

    /**
     * Same rule as endPlate: the "/"-joined ID path must be assembled before it is passed in.
     */
    public void setStartPlate(String startPlate) {
        this.startPlate = startPlate;
    }
}
