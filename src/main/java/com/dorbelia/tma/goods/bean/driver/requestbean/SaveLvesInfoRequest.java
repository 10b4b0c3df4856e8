/*
 * Carries seven strings, from lvesName through registerDate, all fixed by one constructor. Nothing
 * can read or change them afterwards, and the response bean's auditStatus has no counterpart here.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * The vehicle's emission record to save (lvesInfo/u); same fields as LvesInfoResponseBean.
 */
public class SaveLvesInfoRequest extends BaseRequestBean {

    private String lvesName;
    private String lvesPic;
    private String drivingPic;
    private String vinCode;
    private String engineNum;
    private String brandModel;
    private String registerDate;

    /**
     * The seven String parameters come in a fixed order, and swapping two, such as vinCode and
     * engineNum, still compiles, so callers must follow this order exactly. registerDate is a
     * String, so it keeps whatever format the caller passes.
     */
    public SaveLvesInfoRequest(String lvesName, String lvesPic, String drivingPic, String vinCode,
                               String engineNum, String brandModel, String registerDate) {
        this.lvesName = lvesName;
        this.lvesPic = lvesPic;
        this.drivingPic = drivingPic;
        this.vinCode = vinCode;
        this.engineNum = engineNum;
        this.brandModel = brandModel;
        this.registerDate = registerDate;
    }
}
