/*
 * Carries the query for the goods details held on one moored or departed transit vessel. Here,
 * page and sizePerPage are Strings rather than ints, so a caller must turn the numbers into text,
 * for example "1" and "20". There is no constructor, so every field starts null and is filled
 * through its setter.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

//趸船在库货源详情请求类
public class TransitDetailRequest extends BaseRequestBean {

    /**
     * Held as text, unlike the int page in the list requests. A caller passes "1", not 1.
     */
    private String page;

    private String sizePerPage;

    private  String storeType;//趸船标识{“停泊中”=1或“离港”=0}

    private String midAddrId ;// 趸船编号

   /**
    * Filters by the material's name, whereas TransitRestDetailRequest filters by the catalog id.
    */
   private String catalogName;//物资名称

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

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getMidAddrId() {
        return midAddrId;
    }

    public void setMidAddrId(String midAddrId) {
        this.midAddrId = midAddrId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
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
