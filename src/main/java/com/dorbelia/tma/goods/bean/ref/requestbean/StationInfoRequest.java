/*
 * Builds a station query that attaches the device's last stored coordinates. The constructor reads
 * cached location text, decodes it into a LocationMessage, and copies the coordinates into final
 * fields.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import android.text.TextUtils;

import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.LocationMessage;
import com.belrovio.util.SPUtils;
import com.google.gson.Gson;

public class StationInfoRequest extends BaseRequestBean {
    String merchantProductTypeId;
    /**
     * 经度
     */
    private final double longitude;
    /**
     * 纬度
     */
    private final double latitude;

    public StationInfoRequest(String stationId) {
        this.merchantProductTypeId = stationId;
        // The location is read once, at construction. Since longitude and latitude are final, a
        // later location update never reaches an existing request.
        String mes = (String) SPUtils.get("location", "");
        LocationMessage locationMessage;
        if (!TextUtils.isEmpty(mes)) {
            Gson gson = new Gson();
            locationMessage = gson.fromJson(mes, LocationMessage.class);
        } else {
            // With no cached text, a new LocationMessage supplies its own default coordinates.
            locationMessage = new LocationMessage();
        }
        longitude = locationMessage.getLocationLng();
        latitude = locationMessage.getLocationLat();
    }


    /**
     * Only the product type ID can be changed after construction; the captured coordinates cannot.
     */
    public void setMerchantProductTypeId(String merchantProductTypeId) {
        this.merchantProductTypeId = merchantProductTypeId;
    }

    public String getMerchantProductTypeId() {
        return merchantProductTypeId;
    }
}
