/*
 * Mutable request bean for a deliveryId with a type, a planCarNum and a weight. All are Strings
 * set through setters, so any field never set remains null.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class DDDDDetailChangeWeightRequest extends BaseRequestBean {

    private String deliveryId;
    private String type;
    private String planCarNum;
    /**
     * The weight is text, not a number, so callers must format it; nothing here parses or
     * range-checks it.
     */
    private String weight;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlanCarNum() {
        return planCarNum;
    }

    public void setPlanCarNum(String planCarNum) {
        this.planCarNum = planCarNum;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
