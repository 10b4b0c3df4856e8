// Stand-in for the Intsig ID-card OCR SDK result (com.intsig.idcardscan.sdk.ResultData), which no
// registry here serves. There is no OCR engine here, so nothing is ever recognised: no scan makes
// one, and every field of one reads null.
package com.intsig.idcardscan.sdk;

import java.io.Serializable;

public class ResultData implements Serializable {
    private String name;
    private String id;
    private String sex;
    private String national;
    private String birthday;
    private String address;
    private String issueauthority;
    private String validity;
    private String trimImagePath;
    private String avatarPath;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getSex() {
        return sex;
    }

    public String getNational() {
        return national;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getIssueauthority() {
        return issueauthority;
    }

    public String getValidity() {
        return validity;
    }

    public String getTrimImagePath() {
        return trimImagePath;
    }

    public String getAvatarPath() {
        return avatarPath;
    }
}
