/*
 * Mutable request bean with five String fields: a fromType, an htmlPath, a lifeCode, a sign and a
 * timestamp, each filled through its own setter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class LiveResultRequest extends BaseRequestBean {

    private String fromType;
    private String htmlPath;
    private String lifeCode;
    /**
     * sign and timestamp are stored as given; nothing in this class computes the sign or checks it
     * against the other fields.
     */
    private String sign;
    private String timestamp;

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getHtmlPath() {
        return htmlPath;
    }

    public void setHtmlPath(String htmlPath) {
        this.htmlPath = htmlPath;
    }

    public String getLifeCode() {
        return lifeCode;
    }

    public void setLifeCode(String lifeCode) {
        this.lifeCode = lifeCode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
