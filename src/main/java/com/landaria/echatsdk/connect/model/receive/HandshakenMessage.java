package com.landaria.echatsdk.connect.model.receive;

/**
 * Data of a successful handshake reply (mt 600): the visitor's ids and the company settings the
 * SDK applies.
 */
public class HandshakenMessage extends ReceiveMessage {

    private String visitorId;

    private String encryptVID;

    private Long platformId;

    private int companyVersionType;

    private String apiServerDomain;

    private Long uploadFileSize;

    private String uploadFileType;

    /**
     * 1: the metaData sent in the handshake was accepted and the visitor is a member.
     */
    private int visitorType;

    private long sdkHtmlUpdateInterval;

    private int sdkHtmlForceUpdate;

    private String sdkHtmlVersion;

    public String getVisitorId() {
        return visitorId;
    }

    public String getEncryptVID() {
        return encryptVID;
    }

    public Long getPlatformId() {
        return platformId;
    }

    public int getCompanyVersionType() {
        return companyVersionType;
    }

    public String getApiServerDomain() {
        return apiServerDomain;
    }

    public Long getUploadFileSize() {
        return uploadFileSize;
    }

    public String getUploadFileType() {
        return uploadFileType;
    }

    public int getVisitorType() {
        return visitorType;
    }

    public long getSdkHtmlUpdateInterval() {
        return sdkHtmlUpdateInterval;
    }

    public int getSdkHtmlForceUpdate() {
        return sdkHtmlForceUpdate;
    }

    public String getSdkHtmlVersion() {
        return sdkHtmlVersion;
    }
}
