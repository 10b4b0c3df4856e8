package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * Body of pro/business/deliveryAppcard/add: the appointment for making the plant card (预约制卡) of
 * one delivery, with the same fields the delivery's appointmentInfo reports back.
 */
public class DeliveryAppcardRequest extends BaseRequestBean {

    private String deliveryId;
    private String vehicleType;
    private String vehicleChangeType;
    private String grossWeight;
    private String netWeight;
    private String poundPicPath;

    public DeliveryAppcardRequest(String deliveryId, String vehicleType, String vehicleChangeType,
                                  String grossWeight, String netWeight, String poundPicPath) {
        this.deliveryId = deliveryId;
        this.vehicleType = vehicleType;
        this.vehicleChangeType = vehicleChangeType;
        this.grossWeight = grossWeight;
        this.netWeight = netWeight;
        this.poundPicPath = poundPicPath;
    }
}
