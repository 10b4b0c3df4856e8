/*
 * Captures the fileIdentity value from an upload message's data into identityKey, logs it when
 * connect debugging is on, and then passes the message to the upload handler.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.LogUtils;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class FileIdentityMessageHandler extends MessageUploadHandler {

    public String identityKey;

    @Override
    public String getIdentityKey() {
        return identityKey;
    }

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        // 获得文件的唯一识别码
        identityKey = asString(getValue(message.getDataAsMap(), "fileIdentity"));
        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag("EChat_CM",
                StringBuilderUtil.newStringBuilder("mt = 642, identityKey ").append(identityKey).toString());
        }

        // Set before delegating so getIdentityKey already returns this message's key while
        // super.onMessage runs.
        super.onMessage(channel, message);
    }

}
