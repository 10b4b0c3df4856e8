/*
 * Plain holder of the chat user's fields, each set through its setter and, except uid, read back
 * through its getter. All stay null until set.
 */
package com.belrovio.util;

/**
 * The user details handed to the customer-service chat (MyEchatUtils.loginAndopen).
 */
public class EchatUserInfoBean {

    private String uid;
    private String name;
    private String phone;
    private String qq;
    private String memo;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
