/*
 * Plain state holder for the chat. The company id is replaced by ChatActivity.onNewIntent and the
 * shop URL by updateShopIcon. getServerUrl ignores the stored pageUrl and asks H5ResourceManager
 * for the local page on every call.
 */
package com.landaria.echatsdk.ui.chat;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.base.mvp.BaseModel;
import com.landaria.echatsdk.sdk.pro.H5ResourceManager;

public class ChatModel extends BaseModel implements ChatContract.ChatModelApi {

    public String pageUrl = "file:///android_asset/index.html";

    public long companyId;

    /**
     * Empty string rather than null until a shop URL is set.
     */
    public String shopUrl = "";

    @Override
    public void onCreate() {

    }

    @Override
    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    public String getServerUrl() {
        return H5ResourceManager.getInstance(EChatCore.getInstance().getApp())
                .getLocalUrl();
    }

    @Override
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    @Override
    public long getCompanyId() {
        return companyId;
    }

    @Override
    public String getShopUrl() {
        return shopUrl;
    }

    @Override
    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }
}
