package com.landaria.echatsdk.sdk.pro;

import android.text.TextUtils;

import com.landaria.echatsdk.connect.model.receive.MT693UnreadListMessage;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.datalib.entity.WaitGet;

import java.util.ArrayList;
import java.util.Map;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

/** 
 * 用来接收未读消息列表<br/>
 * 或者是未读消息列表的OSS链接，再去获取未读消息
 */

public class UnreadListMessageListener extends ChannelMessageListener {

    /**
     * The entries are stored before startFetch is called.
     */
    public final void processWaitList(ArrayList<WaitGet> waitGets) {
        EChatCore.getInstance().getWaitGetCache().insertWaitGets(waitGets);
        UnreadPoller.getInstance().startFetch();
    }

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {

        LogUtils.iTag("EChat_CM", "mt = 693 handle unread message");

        // For each company, an inline msgList is dispatched message by message. Otherwise a
        // non-empty OSS URL is queued for an HTTP fetch. A company with neither is skipped.
        MT693UnreadListMessage msg = GsonUtils.toBean(message.getDataAsMap(), MT693UnreadListMessage.class);

        String visitorId = EChatCore.getInstance().getVisitorId();
        if (msg.getUnreadMsgList() != null && msg.getUnreadMsgList().size() > 0) {
            ArrayList<WaitGet> waitGets = null;
            for (MT693UnreadListMessage.CompanyUnreadData in : msg.getUnreadMsgList()) {
                if (DebugConfig.isConnectDebug())
                    LogUtils.iTag("EChat_CM", StringBuilderUtil.newStringBuilder("mt = 693 handle companyId:").
                            append(in.getCompanyId()).toString());
                if (in.getMsgList() != null && in.getMsgList().size() > 0) {
                    if (DebugConfig.isConnectDebug())
                        LogUtils.iTag("EChat_CM", "mt = 693 handle msglist from message");
                    for (Map<String ,Object> msgMap : in.getMsgList()) {
                        String mt = null;
                        try {
                            // If reading "mt" throws, mt stays null and the message is still
                            // dispatched with a null type.
                            mt = toStringValue(getValue(msgMap, "mt"));
                        } catch (Exception ignored) {
                        }
                        getDataStreamProvider().getDataStream(null, mt).onMessage(channel, msgMap);
                    }
                } else {
                    if (!TextUtils.isEmpty(in.getMsgOssUrl())) {
                        if (DebugConfig.isConnectDebug())
                            LogUtils.iTag("EChat_CM", "mt = 693 handle msglist from HTTP");
                        // Created lazily, so processWaitList runs only when at least one URL was
                        // queued.
                        if (waitGets == null) {
                            waitGets = new ArrayList<>();
                        }
                        WaitGet waitGet = new WaitGet();
                        waitGet.setCompanyId((long) in.getCompanyId());
                        waitGet.setVisitorId(visitorId);
                        waitGet.setUrl(in.getMsgOssUrl());
                        waitGets.add(waitGet);
                    }
                }
            }
            
            if (waitGets != null) {
                processWaitList(waitGets);
            }
        }
        // The base listener runs last, also when the list was empty or null.
        super.onMessage(channel, message);
    }
}
