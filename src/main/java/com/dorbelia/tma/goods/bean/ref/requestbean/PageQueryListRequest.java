/*
 * Mutable query bean for a paged list, holding a sortType, a stationName, a distanceMaxValue, a
 * productTypeId, a brandId and a page number, each set through its setter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PageQueryListRequest extends BaseRequestBean {

    private String sortType;
    private String stationName;
    /**
     * distanceMaxValue is text; nothing here parses it or checks that it is positive.
     */
    private String distanceMaxValue;
    private String productTypeId;
    private String brandId;
    private int page;

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getDistanceMaxValue() {
        return distanceMaxValue;
    }

    public void setDistanceMaxValue(String distanceMaxValue) {
        this.distanceMaxValue = distanceMaxValue;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * page has a setter but no getter, so once set it cannot be read back through this class; it
     * defaults to 0.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
