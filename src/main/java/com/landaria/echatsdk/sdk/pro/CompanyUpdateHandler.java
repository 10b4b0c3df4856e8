/*
 * Handles a company-information update (message type 649) pushed over a CometD channel. The
 * handler updates the local chat record's title and icon for the current visitor and that company,
 * and creates the record if it is missing. It then merges the same payload into the stored 649
 * configuration message, keeping only one. Both message entry points end in handleCompanyData,
 * which reaches storage through the DAOs held by EChatCore.
 */
package com.landaria.echatsdk.sdk.pro;

import android.text.TextUtils;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.datalib.entity.ConfigMessage;

import java.util.List;
import java.util.Map;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class CompanyUpdateHandler extends BaseMessageHandler {

    /**
     * A message with no data, or data that is not a map, is dropped here, so handleCompanyData
     * never sees a null map from this path.
     */
    @Override
    public void onMessage(final ClientSessionChannel channel, Message message) {
        if (null == message.getData() || null == message.getDataAsMap()) {
            return;
        }
        onMessage(channel, message.getDataAsMap());
    }

    @Override
    public void onMessage(final ClientSessionChannel channel, Map<String, Object> data) {
        handleCompanyData(channel, data);
    }

    public final void handleCompanyData(final ClientSessionChannel channel, Map<String, Object> data) {
        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag("EChat_CM", "[DEBUG] mt = 649 数据更新", GsonUtils.toJson(data));
        }
        // Every field is read through the base handler's helpers, so the values arrive as strings
        // and the company id is converted to an int before it is used as a key.
        String companyIdStr = getValue(data, "companyId");
        final int companyId = parseInt(companyIdStr);
        String companyName = getValue(data, "companyName");
        companyName = toText(companyName);
        String companyLogo = getValue(data, "companyLogo");
        companyLogo = toText(companyLogo);

        // The lookup and the insert below both use the same visitor id and company id, so the same
        // record that was read is the one written back.
        ChatDaoProxy ChatDaoProxy = EChatCore.getInstance().getChatDao();
        Chat temp = ChatDaoProxy.queryChat(EChatCore.getInstance().getVisitorId(), companyId);

        // A company not seen before gets a new chat record created hidden (hide = 1), so a company
        // update alone does not surface a conversation.
        if (null == temp) {
            temp = new Chat();
            temp.setVisitorId(EChatCore.getInstance().getVisitorId());
            temp.setCompanyId((long) companyId);
            temp.setCreateTime(System.currentTimeMillis());
            temp.setHide(1);
        }

        // Blank name or logo values never overwrite existing data; an update carrying only a logo
        // keeps the stored title.
        if (!TextUtils.isEmpty(companyName)) {
            temp.setTitle(companyName);
        }
        if (!TextUtils.isEmpty(companyLogo)) {
            temp.setIcon(companyLogo);
        }

        // The insert runs for both new and existing records, so it is expected to save the record
        // either way rather than fail on an existing key.
        ChatDaoProxy.insertChat(temp);

        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag("EChat_CM", "[DEBUG] mt = 649 更新公司信息");
        }

        // The payload is also kept as a 649 config message for this visitor and company, so the
        // latest company data can be read back later.
        List<ConfigMessage> configMessages = EChatCore.getInstance().getSessionDao()
                .findConfigMessages(EChatCore.getInstance().getVisitorId(),
                        companyId, "649");
        if (configMessages.size() > 0) {
            ConfigMessage cfg = configMessages.get(0);
            Map<String, Object> innerData = cfg.getData();
            // putAll merges rather than replaces, so keys already stored and absent from the new
            // payload survive, while keys present in both take the new value.
            innerData.putAll(data);
            cfg.setData(innerData);
            // isForward is reset to 0 and the timestamp refreshed on both branches, so an updated
            // message and a new one end up in the same state.
            cfg.setIsForward(0);
            cfg.updateTm();
            EChatCore.getInstance().getSessionDao().update(cfg);

            // keep only the first stored message, drop the duplicates
            if (configMessages.size() > 1) {
                for (int i = 1; i < configMessages.size(); i++) {
                    EChatCore.getInstance().getSessionDao().remove(configMessages.get(i));
                }
            }
        } else {
            // With no stored 649 message yet, the raw payload becomes the new message as it is.
            ConfigMessage cfg = new ConfigMessage(EChatCore.getInstance().getVisitorId(),
                    companyId, data, "649");
            cfg.setIsForward(0);
            cfg.updateTm();
            EChatCore.getInstance().getSessionDao().save(cfg);
        }
    }
}
