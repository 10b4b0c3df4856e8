package com.dorbelia.tma.goods.bean.ref.responsebean;

/**
 * Result of the one-tap login: the token that the login request sends on.
 */
public class LoginTokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}
