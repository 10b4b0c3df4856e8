package com.landaria.echatsdk.connect.model.send;

import com.landaria.echatsdk.connect.model.BaseMessage;

/**
 * The "data" of the Bayeux handshake: who the visitor is (encrypted visitor id and/or the member
 * metaData) and which SDK app and company it talks to. tm is stamped on every attempt.
 */
public class HandshakeMessage extends BaseMessage {

    public String appId;

    public Long companyId;

    /**
     * SHA-1 signature of the SDK keys and the company id.
     */
    public String token;

    public String metaData;

    public String encryptVId;

    public String myData;

    public String echatTag;

    public long routeEntranceId;

    public String lan;

    public String sdkVersion;

    /**
     * 3: the Android SDK.
     */
    public String from = "3";

    public String getEncryptVId() {
        return encryptVId;
    }

    public void setEncryptVId(String encryptVId) {
        this.encryptVId = encryptVId;
    }
}
