// Stand-in for the Intsig ID-card OCR SDK result (com.intsig.idcardscan.sdk.ResultData), which no
// registry here serves: the values of one side of the card, as the stand-in scan screen
// (IdCardScanActivity) fills them in; a value that side does not carry reads null.
package com.intsig.idcardscan.sdk;

import java.io.Serializable;

public class ResultData implements Serializable {
    String name;
    String id;
    String sex;
    String national;
    String birthday;
    String address;
    String issueauthority;
    String validity;
    String trimImagePath;
    String avatarPath;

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
