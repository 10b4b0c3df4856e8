/*
 * Carries the query for the remaining goods of one transit vessel: String paging, the vessel id,
 * and filters by catalog id, company name and material spec. There is no constructor, so all
 * fields start null and must be set one by one, with the paging given as text such as "1".
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class TransitRestDetailRequest extends BaseRequestBean {

    private String page;

    private String sizePerPage;

    private String midAddrId ;// 趸船编号

    /**
     * Filters by catalog id, whereas TransitDetailRequest filters by catalog name.
     */
    private String catalogId;//物资类型编号

    private String corpName;//企业名称

    private String materialSpec;	//物资规格

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSizePerPage() {
        return sizePerPage;
    }

    public void setSizePerPage(String sizePerPage) {
        this.sizePerPage = sizePerPage;
    }

    public String getMidAddrId() {
        return midAddrId;
    }

    public void setMidAddrId(String midAddrId) {
        this.midAddrId = midAddrId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }
}
