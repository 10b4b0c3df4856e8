package com.landaria.echatsdk.sdk.pro;

/**
 * A screen hosting the page that knows the company it chats with.
 */
public interface CompanyIdProvider {

    long getCompanyId();
}
