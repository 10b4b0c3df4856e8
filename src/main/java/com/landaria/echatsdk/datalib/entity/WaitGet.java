package com.landaria.echatsdk.datalib.entity;

/**
 * A file of unread messages still to fetch (table wgets): the URL the server gave for a company
 * of the visitor.
 */
public class WaitGet {
    private int echatId;
    private String url;
    private Long companyId;
    private String visitorId;

    public int getEchatId() {
        return echatId;
    }

    public void setEchatId(int echatId) {
        this.echatId = echatId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }
}
