/*
 * Handles a server push that carries the page resource version, and starts a download of newer
 * page resources only when the server demands it. Messages without a map payload are dropped
 * before the map handler runs.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.Utils;

import java.util.Map;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class SdkVersionMessageHandler extends BaseMessageHandler {
    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        if (message.getData() == null) {
            return;
        }

        if (message.getDataAsMap() == null) {
            return;
        }

        onMessage(channel, message.getDataAsMap());
    }

    @Override
    public void onMessage(ClientSessionChannel channel, Map<String, Object> map) {
        String sdkHtmlVersion = toStr(map.get("sdkHtmlVersion"));

        //1需要更新 0不更新
        int forceUpdate = toInt(map.get("forceUpdate"));

        // Both conditions must hold, so forceUpdate 1 with a newer sdkHtmlVersion starts the
        // update. forceUpdate 0, or an older version, returns here. The callbacks only log the
        // outcome.
        if (forceUpdate != 1 || !H5ResourceManager.isNewerVersion(sdkHtmlVersion)) {
            return;
        }

        //接口返回需要更新，同时版本比当前版本新，则下载最新的H5版本
        H5ResourceManager.getInstance(Utils.getApp().getApplicationContext()).startUpdate(new H5ResourceManager.H5UpdateCallback() {
            @Override
            public void onUpdateSuccess() {
                LogUtils.iTag("EChat_CM", "mt = 11002, update h5 res successful");
            }

            @Override
            public void onUpdateFailed() {
                LogUtils.iTag("EChat_CM", "mt = 11002, no update/failed");
            }

            @Override
            public void onNoUpdate() {
                LogUtils.iTag("EChat_CM", "mt = 11002, no update");
            }
        });
    }
}
