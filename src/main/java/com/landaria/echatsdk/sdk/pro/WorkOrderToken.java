/*
 * Holds a work-order token together with its nonce as public fields, and toString prints both
 * values.
 */
package com.landaria.echatsdk.sdk.pro;

public class WorkOrderToken {

    public String token;

    public String nonce;

    public WorkOrderToken(String token, String nonce) {
        this.token = token;
        this.nonce = nonce;
    }

    @Override
    public String toString() {
        return "WorkOrderToken{" + "token='" + token + '\'' + ", nonce='" + nonce + '\'' + '}';
    }
}
