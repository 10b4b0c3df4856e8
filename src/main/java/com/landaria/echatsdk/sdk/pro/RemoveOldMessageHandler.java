/*
 * Handles message type 648 pushed over a CometD channel. Before the new message is passed on, the
 * stored 648 messages for the current visitor and the message's company are deleted. Both entry
 * points lead to the map-based onMessage, which hands the data to the base handler.
 */
package com.landaria.echatsdk.sdk.pro;

import android.util.Log;

import com.landaria.echatsdk.core.EChatCore;

import java.util.Map;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class RemoveOldMessageHandler extends BaseMessageHandler {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        if (message.getData() == null || message.getDataAsMap() == null) {
            return;
        }
        onMessage(channel, message.getDataAsMap());
    }

    @Override
    public void onMessage(ClientSessionChannel channel, Map<String, Object> data) {
        Log.i("EChat_CM", "mt = 648 data stream");
        String companyIdStr = getValue(data, "companyId");
        long companyId = parseLong(companyIdStr);
        // A negative company id skips the deletion, but the message is still passed on.
        if (companyId >= 0) {
            // ret is the number of stored messages removed, used only for the debug log.
            int ret = EChatCore.getInstance().getMessageDao().deleteByMt(EChatCore.getInstance().getVisitorId(),
                    companyId, "648");
            if (DebugConfig.isConnectDebug()) {
                Log.i("EChat_CM", "mt = 648, remove old 648 count:" + ret);
            }
        }
        // The superclass call comes after the deletion, so whatever it does with the new 648
        // message happens once the old ones are gone.
        super.onMessage(channel, data);
    }
}
