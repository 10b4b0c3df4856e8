/*
 * Handles the server's mt 865 notice that an image upload finished. It maps the payload to an
 * MT865ImageUploadSuccessfulMessage and looks up a stored chat message with the same file identity
 * for the current visitor and company. If one is found, it fills that message with the uploaded
 * image links, sizes, mid and staff fields, saves it and reports it through sendUploadSuccess. If
 * none is found, it builds and saves a new image message from the notice alone. Both paths render
 * a preview text with I18nRulesUtils and pass it, with the company id, to updateChatLastMessage.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.connect.model.receive.MT865ImageUploadSuccessfulMessage;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.TimeUtils;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.model.local.ImageLocalMsg;
import com.landaria.echatsdk.utils.privacy.I18nRulesUtils;

import java.util.Map;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

/**
 * 图片发送成功
 *
 */
public class ImageUploadSuccessHandler extends MessageUploadHandler {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag("EChat_CM", "mt = 865 upload successful message");
        }
        // The raw Bayeux message is reduced to its data map and handed to the map overload, so
        // both entry points share one path.
        onMessage(channel, message.getDataAsMap());
    }

    @Override
    public void onMessage(ClientSessionChannel channel, Map<String, Object> data) {
        MT865ImageUploadSuccessfulMessage uploadSuccessfulMessage = GsonUtils.toBean(data, MT865ImageUploadSuccessfulMessage.class);
        long tm;
        // Uses the server's tm only when it is positive; a null, zero or negative tm falls back to
        // the current time, so tm 0 becomes now. This value only sets createTime; the stored
        // payload keeps the raw tm.
        if (uploadSuccessfulMessage.getTm() != null && uploadSuccessfulMessage.getTm() > 0) {
            tm = uploadSuccessfulMessage.getTm();
        } else {
            tm = TimeUtils.getNowMills();
        }
        // The file identity is the key matched against stored messages for this visitor and the
        // notice's company.
        ChatMessage chatMessage = EChatCore.getInstance().getMessageDao()
                .findByIdentityKey(EChatCore.getInstance().getVisitorId(),
                        uploadSuccessfulMessage.getCompanyId(),
                        uploadSuccessfulMessage.getFileIdentity());


        Long companyId;
        String lastShowText = null;
        if (chatMessage != null) {

            if (DebugConfig.isConnectDebug()) {
                LogUtils.iTag("EChat_CM", "mt = 865, 处理数据");
            }

            // The matched message's data must convert to an ImageLocalMsg for this cast. It is
            // then overwritten with the uploaded image fields and marked with send status 1 and
            // progress 100.
            ImageLocalMsg imageLocalMsg = (ImageLocalMsg) toLocalMsg(chatMessage);
            imageLocalMsg.setIdentityKey(uploadSuccessfulMessage.getFileIdentity());
            imageLocalMsg.setSmallImg(uploadSuccessfulMessage.getSmallImg());
            imageLocalMsg.setSmallLenth(uploadSuccessfulMessage.getSmallLenth());
            imageLocalMsg.setBigImg(uploadSuccessfulMessage.getBigImg());
            imageLocalMsg.setBigLenth(uploadSuccessfulMessage.getBigLenth());
            imageLocalMsg.setSourceImg(uploadSuccessfulMessage.getSourceImg());
            imageLocalMsg.setSourceLenth(uploadSuccessfulMessage.getSourceLenth());
            imageLocalMsg.setFileName(uploadSuccessfulMessage.getFileName());
            imageLocalMsg.setMid(uploadSuccessfulMessage.getMid());
            imageLocalMsg.setStaffId(uploadSuccessfulMessage.getStaffId());
            imageLocalMsg.setStaffNickName(uploadSuccessfulMessage.getStaffNickName());
            imageLocalMsg.setSendStatus(1);
            imageLocalMsg.setTm(uploadSuccessfulMessage.getTm());
            imageLocalMsg.setProgress(100);

            // The local message is turned into a map through its JSON form. That one map becomes
            // the stored data and also the input for the preview text.
            Map<String, Object> localMsgMap = GsonUtils.fromJson(imageLocalMsg.toJSONString(), GsonUtils.getMapType(String.class, Object.class));
            chatMessage.setData(localMsgMap);
            // getMid() must be non-null here, because it is unboxed to an int.
            chatMessage.setMid(uploadSuccessfulMessage.getMid().intValue());
            chatMessage.setSendStatus(1);
            chatMessage.setIsForward(1);
            chatMessage.setUpdateTime(TimeUtils.getNowMills());
            // createTime takes the chosen tm, replacing the time the row was created with.
            chatMessage.setCreateTime(tm);

            if (DebugConfig.isConnectDebug()) {
                LogUtils.iTag("EChat_CM", "mt = 865, 准备保存数据：" + GsonUtils.toJson(chatMessage));
            }

            // A rendering failure is swallowed and leaves lastShowText null, which is then passed
            // on as the preview text.
            try {
                lastShowText = I18nRulesUtils.getInstance(Utils.getApp().getApplicationContext())
                        .renderRule(localMsgMap, true);
            } catch (Exception e) {
            }
            // The stored company id passes through intValue before widening to long, so it must
            // fit in an int.
            companyId = (long) chatMessage.getCompanyId().intValue();
            // The updated message is written with insert and only then handed to
            // sendUploadSuccess.
            EChatCore.getInstance().getMessageDao().insert(chatMessage);

            sendUploadSuccess(chatMessage);
        } else {
            if (DebugConfig.isConnectDebug()) {
                LogUtils.iTag("EChat_CM", "mt = 865, can't match identityKey chatmessage");
            }

            // With no match, the company id comes from the notice itself, and no upload-success
            // report is sent.
            companyId = uploadSuccessfulMessage.getCompanyId();

            ImageLocalMsg localMsg = new ImageLocalMsg();
            localMsg.setIdentityKey(uploadSuccessfulMessage.getFileIdentity());
            localMsg.setSmallImg(uploadSuccessfulMessage.getSmallImg());
            localMsg.setSmallLenth(uploadSuccessfulMessage.getSmallLenth());
            localMsg.setBigImg(uploadSuccessfulMessage.getBigImg());
            localMsg.setBigLenth(uploadSuccessfulMessage.getBigLenth());
            localMsg.setSourceImg(uploadSuccessfulMessage.getSourceImg());
            localMsg.setSourceLenth(uploadSuccessfulMessage.getSourceLenth());
            localMsg.setFileName(uploadSuccessfulMessage.getFileName());
            localMsg.setMid(uploadSuccessfulMessage.getMid());
            localMsg.setStaffId(uploadSuccessfulMessage.getStaffId());
            localMsg.setStaffNickName(uploadSuccessfulMessage.getStaffNickName());
            localMsg.setSendStatus(1);
            localMsg.setTm(uploadSuccessfulMessage.getTm());
            // Unlike the matched path, a new record has to set message type, visitor and company
            // itself.
            localMsg.setMsgType(1);
            localMsg.setVisitorId(EChatCore.getInstance().getVisitorId());
            localMsg.setCompanyId(uploadSuccessfulMessage.getCompanyId().intValue());

            localMsg.setProgress(100);

            // The new row gets show 1, isForward 0, et "161", the file identity as clientFileId,
            // and send status 1.
            ChatMessage localChatMessage = new ChatMessage();
            Map<String, Object> localMsgMap = GsonUtils.fromJson(localMsg.toJSONString(), GsonUtils.getMapType(String.class, Object.class));
            localChatMessage.setData(localMsgMap);
            localChatMessage.setCreateTime(tm);
            localChatMessage.updateTm();
            localChatMessage.setVisitorId(localMsg.getVisitorId());
            localChatMessage.setCompanyId(localMsg.getCompanyId());
            localChatMessage.setClientFileId(localMsg.getIdentityKey());
            localChatMessage.setIsForward(0);
            localChatMessage.setShow(1);
            localChatMessage.setEt("161");
            localChatMessage.setMid(uploadSuccessfulMessage.getMid().intValue());
            localChatMessage.setSendStatus(1);

            try {
                lastShowText = I18nRulesUtils.getInstance(Utils.getApp().getApplicationContext())
                        .renderRule(localMsgMap, true);
            } catch (Exception e) {
            }
            EChatCore.getInstance().getMessageDao().insert(localChatMessage);
        }

        // Runs for both paths, using the company id and preview text set by whichever branch ran.
        updateChatLastMessage(companyId, lastShowText);
    }

}
