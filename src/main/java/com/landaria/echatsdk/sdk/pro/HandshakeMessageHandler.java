/*
 * Handles the handshake reply. It copies visitor, platform and upload settings from the payload
 * into the core and related stores, reconciles stored vip metadata with the reported visitor type,
 * and may start an H5 resource update and a rules fetch. The same payload is then stored as a
 * public config message for its company and mt, keeping one row per key. Last, it subscribes the
 * connection's channels; errors in the settings step are only logged and do not prevent this.
 */
package com.landaria.echatsdk.sdk.pro;

import android.text.TextUtils;
import android.util.Log;

import com.landaria.echatsdk.broadcast.UserStatusReceiver;
import com.landaria.echatsdk.connect.model.receive.HandshakenMessage;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.UiMessageUtils;
import com.landaria.echatsdk.datalib.entity.ConfigMessage;
import com.landaria.echatsdk.utils.privacy.I18nRulesUtils;

import java.util.List;
import java.util.Map;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class HandshakeMessageHandler extends BaseMessageHandler {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        try {
            HandshakenMessage handshakenMessage = GsonUtils.toBean(message.getDataAsMap()
                    , HandshakenMessage.class);
            // Computed before setVisitorId overwrites the id, otherwise the comparison would
            // always be equal. An empty stored id counts as changed.
            boolean changed = (TextUtils.isEmpty(EChatCore.getInstance()
                    .getVisitorId()) ||
                    !EChatCore.getInstance().getVisitorId().equals(handshakenMessage.getVisitorId()));
            EChatCore.getInstance().setVisitorId(handshakenMessage.getVisitorId());
            EChatCore.getInstance().setEncryptVId(handshakenMessage.getEncryptVID());
            EChatCore.getInstance().saveAndSetPlatformId(handshakenMessage.getPlatformId());
            EChatCore.getInstance().saveCompanyType(handshakenMessage.getCompanyVersionType());
            EChatCore.getInstance().setApiServerHost(handshakenMessage.getApiServerDomain());
            // 设置文件限制
            UploadParamStore.getInstance()
                    .setFileSizeLimit(handshakenMessage.getUploadFileSize())
                    .setFileTypes(handshakenMessage.getUploadFileType());
            String uid = VipMetaDataStore.getInstance().reload().getCurrentUid();
            String userMetaData = EChatCore.getInstance().getUserMetaData();
            // Only users who carry metadata are checked. Visitor type 1 keeps the metadata and
            // marks the user vip; any other type sends a logout broadcast and clears it.
            if (!TextUtils.isEmpty(userMetaData)) {
                if (handshakenMessage.getVisitorType() == 1) {
                    EChatCore.getInstance().getDataStore().setUid(uid).setMetaData(userMetaData).setVip(true);
                    LogUtils.iTag("EChat_CM", "user vip info - uid: " + uid + " -> set metaData: " + userMetaData);
                } else {
                    UserStatusReceiver.sendLogoutBroadcast(uid, userMetaData, "metaData error");
                    EChatCore.getInstance().getDataStore().setUid(uid).clearMetaData().setVip(false);
                    LogUtils.iTag("EChat_CM", "user vip info - uid: " + uid + " -> clear metaData, mistake/not vip");
                }
                // Both branches only change the data store in memory, and this single save
                // persists whichever one applied.
                EChatCore.getInstance().getDataStore().save();
            }
            // 刷新
            if (changed) {
                // 通知更新visitorId
                UiMessageUtils.getInstance().send(EChatConstants.HANDLE_MESSAGE_UPDATE_VISITORID);
            }
            // The update interval is applied on every handshake, whether or not a forced update
            // follows.
            H5ResourceManager.getInstance(EChatCore.getInstance()
                    .getApp()).setUpdateInterval(handshakenMessage.getSdkHtmlUpdateInterval());
            // A forced update starts only when the flag is 1 and the offered version is newer than
            // the local one. The update callbacks only log.
            if (handshakenMessage.getSdkHtmlForceUpdate() == 1) {
                String sdkHtmlVersion = handshakenMessage.getSdkHtmlVersion();
                if (H5ResourceManager.isNewerVersion(sdkHtmlVersion)) {
                    H5ResourceManager.getInstance(EChatCore.getInstance()
                            .getApp()).initAsync()
                            .startUpdate(new H5ResourceManager.H5UpdateCallback() {
                                @Override
                                public void onNoUpdate() {
                                    Log.i("EChat_CM", "H5 res is noUpdate");
                                }

                                @Override
                                public void onUpdateSuccess() {
                                    Log.i("EChat_CM", "H5 res is updated");
                                }

                                @Override
                                public void onUpdateFailed() {
                                    Log.i("EChat_CM", "H5 res update is failed");
                                }
                            });
                }
            }
            I18nRulesUtils.getInstance(EChatCore.getInstance().
                    getApp()).fetchRulesFromServer();
        } catch (Exception e) {
            // Any failure above is logged and swallowed, so the config save and channel
            // subscription below still run.
            LogUtils.iTag("EChat_CM", e);
        }

        // The second step reads the raw data map again and does not depend on the parsed bean.
        Map<String, Object> data = message.getDataAsMap();
        int companyId = toInt(getValue(data, "companyId"));
        String mt = toStringValue(getValue(data, "mt"));
        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag("EChat_CM", String.format("1. handShake config Message: %s Save to Db ->%s", mt, GsonUtils.toJson(data)));
        }
        // A record is stored only when companyId is non-zero and mt is non-empty.
        if (companyId != 0 && !TextUtils.isEmpty(mt)) {
            // The visitor id is read after the update above, so a successful handshake stores the
            // record under the new id.
            List<ConfigMessage> configMessages = EChatCore.getInstance().getSessionDao().findConfigMessages(
                    EChatCore.getInstance().getVisitorId(), companyId, mt
            );

            // An existing row is reused and overwritten with public flag 1, forward flag 0 and the
            // whole handshake payload as data.
            if (configMessages.size() > 0) {
                ConfigMessage configMessage = configMessages.get(0);
                configMessage.setIsPublic(1);
                configMessage.setIsForward(0);
                configMessage.setData(data);
                configMessage.updateTm();
                EChatCore.getInstance().getSessionDao().update(configMessage);
                if (configMessages.size() > 1) {
                    // Rows after the first are duplicates for the same key and are removed one at
                    // a time; with three rows, indexes 1 and 2 go.
                    for (int i = 1; i < configMessages.size(); i++) {
                        EChatCore.getInstance().getSessionDao().remove(configMessages.get(i));
                    }
                }
            } else {
                // A new row gets the same flags as an updated one, so both paths leave an
                // equivalent record.
                ConfigMessage configMessage = new ConfigMessage(
                        EChatCore.getInstance().getVisitorId(),
                        companyId,
                        data,
                        mt
                );
                configMessage.setIsPublic(1);
                configMessage.setIsForward(0);
                EChatCore.getInstance().getSessionDao().save(configMessage);
            }
        }
        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag("EChat_CM", "1. handShake sub channel");
        }
        // Subscription runs last, after the config is written.
        getConnectManager().subscribeChannel();
    }
}
