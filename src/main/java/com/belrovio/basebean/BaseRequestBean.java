/*
 * Builds the device description that goes with outgoing requests. The constructor fills a nested
 * DeviceInfoBean from build constants, the default locale and values held in SPUtils storage. The
 * SDK level, the app version code and a persisted random UUID are filled only when the stored
 * privacy flag is true; otherwise those fields stay null. The location fields come from a JSON
 * string stored under "location", which Gson parses. The UUID is saved once and then reused, so
 * every instance from the same storage carries the same imeiCode.
 */
package com.belrovio.basebean;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.belrovio.baseapp.BaseApplication;
import com.belrovio.constant.SPConstant;
import com.belrovio.util.SPUtils;
import com.google.gson.Gson;

import java.util.Locale;
import java.util.UUID;

public class BaseRequestBean {
    /**
     * Created in the constructor, so it is non-null unless setDeviceInfo replaces it.
     */
    private DeviceInfoBean deviceInfo;

    public BaseRequestBean() {
        deviceInfo = new DeviceInfoBean();
        // The Boolean default makes SPUtils.get return a Boolean. A key that was never written
        // yields false, which skips the whole block and leaves sdkVersion, version and imeiCode
        // null.
        if ((boolean) SPUtils.get(SPConstant.PRIVACYPOLICYFLAG, false)) {
            PackageManager packageManager = BaseApplication.getAppContext().getPackageManager();
            try {
                // Flag 0 asks for no extra package data; only versionCode is read. If this lookup
                // throws, both sdkVersion and version stay unset, because their setters run after
                // it.
                PackageInfo packInfo = packageManager.getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0);
                deviceInfo.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
                deviceInfo.setVersion(String.valueOf(packInfo.versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The first construction with the flag set finds an empty value, creates a UUID and
            // writes it back. Every later construction takes the else branch and reuses that same
            // string.
            String uuid = (String) SPUtils.get("UUID", "");
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                SPUtils.put("UUID", uuid);
                deviceInfo.setImeiCode(uuid);
            } else {
                deviceInfo.setImeiCode(uuid);
            }
        }
        deviceInfo.setBrand(Build.BRAND);
        // cameraAuthorized is always true. locationAuthorized is never set here, so it keeps the
        // default false.
        deviceInfo.setCameraAuthorized(true);
        deviceInfo.setLanguage(Locale.getDefault().getLanguage());
        deviceInfo.setModel(Build.MODEL);
        // platform and platSource are the same constants on every request.
        deviceInfo.setPlatform(1);
        deviceInfo.setPlatSource("JXGT");
        String mes = (String) SPUtils.get("location", "");
        LocationMessage locationMessage;
        // A missing or empty entry falls back to a new LocationMessage, so the copied fields take
        // that class's defaults. Malformed JSON makes Gson throw out of the constructor.
        if (!TextUtils.isEmpty(mes)) {
            Gson gson = new Gson();
            locationMessage = gson.fromJson(mes, LocationMessage.class);
        } else {
            locationMessage = new LocationMessage();
        }
        deviceInfo.setLongitude(locationMessage.getLocationLng());
        deviceInfo.setLatitude(locationMessage.getLocationLat());
        deviceInfo.setProvince(locationMessage.getProvince());
        deviceInfo.setCity(locationMessage.getCity());
        deviceInfo.setDistrict(locationMessage.getDistrict());
    }

    public DeviceInfoBean getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Replaces the whole object; nothing rebuilds it from storage afterwards.
     */
    public void setDeviceInfo(DeviceInfoBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }


    /**
     * Plain holder of device fields with one getter and one setter per field, filled by the
     * enclosing constructor.
     */
    public static class DeviceInfoBean {
        private String brand;
        private boolean cameraAuthorized;
        private String language;
        /**
         * Holds the persisted random UUID rather than a hardware identifier, and only when the
         * privacy flag was set.
         */
        private String imeiCode;
        private Double latitude;
        private boolean locationAuthorized;
        private Double longitude;
        private String model;
        private int platform;
        /**
         * Holds Build.VERSION.SDK_INT as text, while version holds the app's versionCode as text.
         * Both stay null unless the privacy flag was set and the package lookup succeeded.
         */
        private String sdkVersion;
        private String version;
        //记录平台品牌
        private String platSource;
        //省 市 区县
        private String province;
        private String city;
        private String district;

        public String getPlatSource() {
            return platSource;
        }

        public void setPlatSource(String platSource) {
            this.platSource = platSource;
        }


        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public boolean isCameraAuthorized() {
            return cameraAuthorized;
        }

        public void setCameraAuthorized(boolean cameraAuthorized) {
            this.cameraAuthorized = cameraAuthorized;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getImeiCode() {
            return imeiCode;
        }

        public void setImeiCode(String imeiCode) {
            this.imeiCode = imeiCode;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public boolean isLocationAuthorized() {
            return locationAuthorized;
        }

        public void setLocationAuthorized(boolean locationAuthorized) {
            this.locationAuthorized = locationAuthorized;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        public void setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
