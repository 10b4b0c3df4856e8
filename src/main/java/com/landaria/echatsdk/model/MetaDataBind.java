package com.landaria.echatsdk.model;

/**
 * What is stored for one member uid: the encrypted metaData it logged in with, the push token
 * bound to it, and whether the server accepted it as a member (vip).
 */
public class MetaDataBind extends BaseModel {

    private String uid;

    private String metaData;

    private String pushInfo;

    private boolean vip;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getPushInfo() {
        return pushInfo;
    }

    public void setPushInfo(String pushInfo) {
        this.pushInfo = pushInfo;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
