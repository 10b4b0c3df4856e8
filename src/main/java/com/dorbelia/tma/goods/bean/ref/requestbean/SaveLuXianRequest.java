/*
 * Holds a start and end place, each at province, city and country level, all fixed by one
 * constructor.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class SaveLuXianRequest extends BaseRequestBean {

    private String startProvince;
    private String endProvince;
    private String startCity;
    private String endCity;
    private String startCountry;
    private String endCountry;

    /**
     * Arguments alternate start and end at each level (province, city, country), so passing all
     * start values first would mix the two places without any error.
     */
    public SaveLuXianRequest(String startProvince, String endProvince, String startCity, String endCity, String startCountry, String endCountry) {
        this.startProvince = startProvince;
        this.endProvince = endProvince;
        this.startCity = startCity;
        this.endCity = endCity;
        this.startCountry = startCountry;
        this.endCountry = endCountry;
    }
}
