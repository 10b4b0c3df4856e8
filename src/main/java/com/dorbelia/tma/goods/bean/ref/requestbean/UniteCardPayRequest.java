/*
 * Assembles a payment request from the user, product type, payment key and amount. It also
 * attaches coordinates decoded from the cached "location" text at construction, the same way
 * StationInfoRequest does.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import android.text.TextUtils;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.LocationMessage;
import com.belrovio.util.SPUtils;
import com.google.gson.Gson;

public class UniteCardPayRequest extends BaseRequestBean {

    /**
     * 用户ID
     */
    String userId;
    /**
     * 区分不同场景的支付请求
     * <p>
     * （例如：暂时长期支付都属于商城支付，而每种服务项目都有独友的type值）
     * <p>
     * (String)
     */
    String merchantProductTypeId;
    /**
     * 关联项目的流水号（商户ID  or 交易流水号）
     */
    String paymentKey;
    /**
     * 实际支付的金额
     */
    String paymentAmount;
    /**
     * 经度
     */
    double longitude;
    /**
     * 纬度
     */
    double latitude;

    /**
     * The amount comes before the key in this parameter list, unlike the field order. Both are
     * Strings, so swapped arguments still compile and would go unnoticed.
     */
    public UniteCardPayRequest(String userId, String merchantProductTypeId, String paymentAmount, String paymentKey) {
        this.userId = userId;
        this.merchantProductTypeId = merchantProductTypeId;
        this.paymentAmount = paymentAmount;
        this.paymentKey = paymentKey;
        String mes = (String) SPUtils.get("location", "");
        LocationMessage locationMessage;
        if (!TextUtils.isEmpty(mes)) {
            Gson gson = new Gson();
            locationMessage = gson.fromJson(mes, LocationMessage.class);
        } else {
            locationMessage = new LocationMessage();
        }
        // These fields are not final, but the class has no setters, so the constructor is the only
        // place they are assigned.
        longitude = locationMessage.getLocationLng();
        latitude = locationMessage.getLocationLat();
    }


}
