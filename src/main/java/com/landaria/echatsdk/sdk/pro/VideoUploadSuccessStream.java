/*
 * Turns an upload-success push into a stored chat message. The push is parsed into
 * MT866VideoUploadSuccessfulMessage, and the message dao is searched by visitor, company and file
 * identity. The stored message's local form is reused only when it is a VideoLocalMsg. Either way,
 * the local message gets the server's file fields and is serialized to a map as the row's data;
 * the row is then updated or inserted. The chat's last-message text is rendered from that same
 * map.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.connect.model.receive.MT866VideoUploadSuccessfulMessage;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.model.local.LocalMsg;
import com.landaria.echatsdk.model.local.VideoLocalMsg;
import com.landaria.echatsdk.utils.privacy.I18nRulesUtils;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

import java.util.Map;

/**
 * mt 866: the server reports a finished video upload. The local video message (matched by its
 * file identity) is completed with the server's file fields and marked sent; without a local
 * message a new one is stored from the server's fields.
 */
public class VideoUploadSuccessStream extends MessageUploadHandler {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag("EChat_CM", "mt = 866 upload successful message");
        }
        // The Bayeux message is reduced to its data map, so both entry points share one path.
        onMessage(channel, message.getDataAsMap());
    }

    @Override
    public void onMessage(ClientSessionChannel channel, Map<String, Object> data) {
        MT866VideoUploadSuccessfulMessage upload = GsonUtils.toBean(data, MT866VideoUploadSuccessfulMessage.class);
        // A missing or non-positive tm falls back to the device clock (tm 0 gives the current
        // millis). The same time is written to the local message and as the row's createTime.
        long tm = upload.getTm() != null && upload.getTm() > 0 ? upload.getTm() : System.currentTimeMillis();
        String visitorId = EChatCore.getInstance().getVisitorId();
        ChatMessage chatMessage = EChatCore.getInstance().getMessageDao()
                .findByIdentityKey(visitorId, upload.getCompanyId(), upload.getFileIdentity());
        // matched is fixed here. Even when the stored message is not a video one, that row is
        // updated rather than a new one inserted, with a fresh VideoLocalMsg as its data.
        boolean matched = chatMessage != null;
        VideoLocalMsg localMsg = null;
        if (matched) {
            LocalMsg stored = toLocalMsg(chatMessage);
            localMsg = stored instanceof VideoLocalMsg ? (VideoLocalMsg) stored : null;
        }
        if (localMsg == null) {
            localMsg = new VideoLocalMsg();
            localMsg.setVisitorId(visitorId);
            localMsg.setCompanyId(upload.getCompanyId().intValue());
            localMsg.setMsgType(1);
        }
        localMsg.setIdentityKey(upload.getFileIdentity());
        localMsg.setFileName(upload.getFileName());
        localMsg.setFileUrl(upload.getFileUrl());
        localMsg.setVideoThumbUrl(upload.getVideoThumbUrl());
        localMsg.setFileSize(upload.getFileSize());
        // A null mid leaves any mid already held unchanged, here and on the row below.
        if (upload.getMid() != null) {
            localMsg.setMid(upload.getMid());
        }
        localMsg.setStaffId(upload.getStaffId());
        localMsg.setStaffNickName(upload.getStaffNickName());
        localMsg.setSendStatus(1);
        localMsg.setProgress(100);
        localMsg.setTm(tm);
        // Round-tripping through JSON yields a plain map, which both the row's data and the rule
        // renderer take.
        Map<String, Object> localMsgMap = GsonUtils.fromJson(localMsg.toJSONString(), GsonUtils.getMapType(String.class, Object.class));

        if (!matched) {
            chatMessage = new ChatMessage();
            chatMessage.setVisitorId(visitorId);
            chatMessage.setCompanyId(upload.getCompanyId().intValue());
            chatMessage.setClientFileId(upload.getClientFileId());
            chatMessage.setIdentityKey(upload.getFileIdentity());
            chatMessage.setEt("162");
            chatMessage.setShow(1);
            // A new row starts shown with isForward 0. An existing one is marked 1 before
            // sendUploadSuccess is called for it.
            chatMessage.setIsForward(0);
        } else {
            chatMessage.setIsForward(1);
        }
        chatMessage.setData(localMsgMap);
        if (upload.getMid() != null) {
            chatMessage.setMid(upload.getMid().intValue());
        }
        chatMessage.setSendStatus(1);
        chatMessage.setCreateTime(tm);
        chatMessage.updateTm();
        // Only a matched message goes through sendUploadSuccess; a new row is just inserted.
        if (matched) {
            EChatCore.getInstance().getMessageDao().update(chatMessage);
            sendUploadSuccess(chatMessage);
        } else {
            EChatCore.getInstance().getMessageDao().insert(chatMessage);
        }

        String lastShowText = null;
        // A failing render is only logged, so the chat's last message is still updated, with null
        // text.
        try {
            lastShowText = I18nRulesUtils.getInstance(Utils.getApp().getApplicationContext()).renderRule(localMsgMap, true);
        } catch (Exception e) {
            LogUtils.eTag("EChat_CM", e);
        }
        updateChatLastMessage(upload.getCompanyId(), lastShowText);
    }
}
