/*
 * Moves locally stored chats, messages and config records from an old visitor id to a new one,
 * when a pushed payload names both ids and the old one is the visitor currently active. Each old
 * chat either has its state folded into an existing chat of the new visitor for the same company,
 * which deletes the old row and any extra duplicates, or is simply re-keyed. All messages of the
 * old visitor are re-keyed, and config records are merged or re-keyed by company and mt in the
 * same way. Only after every row is rewritten does it switch the core's visitor id and notify the
 * websocket status manager.
 */
package com.landaria.echatsdk.sdk.pro;

import android.text.TextUtils;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.datalib.entity.ConfigMessage;

import java.util.List;
import java.util.Map;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class AnonymousVisitorMergeHandler extends BaseMessageHandler {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        // Messages without a data map are dropped; otherwise the map overload does all the work.
        if (message.getData() == null || message.getDataAsMap() == null) {
            return;
        }
        onMessage(channel, message.getDataAsMap());
    }

    @Override
    public void onMessage(ClientSessionChannel channel, Map<String, Object> data) {
        if (DebugConfig.isConnectDebug())
            LogUtils.iTag("EChat_CM", "mt = 923, 匿名转会员, " + GsonUtils.toJson(data));

        // Both ids must be present; a payload with only one of them is logged as malformed and
        // nothing changes.
        if (data.containsKey("newVisitorId") && data.containsKey("oldVisitorId")) {
            String newVisitorId = String.valueOf(data.get("newVisitorId"));
            String oldVisitorId = String.valueOf(data.get("oldVisitorId"));
            String currVisitorId = EChatCore.getInstance().getVisitorId();
            // The merge runs only while the device is still on the old id. Once the switch below
            // has happened, a repeated notice for the same ids no longer matches and is ignored.
            if (!TextUtils.isEmpty(currVisitorId) && currVisitorId.equals(oldVisitorId)) {
                if (DebugConfig.isConnectDebug())
                    LogUtils.iTag("EChat_CM", "mt = 923, 匿名转会员, currVisitorId: "
                            + currVisitorId + ", newVisitorId: " + newVisitorId);

                // 更新chat
                List<Chat> anonymousChat = EChatCore.getInstance()
                        .getChatDao().queryChatsByKey(currVisitorId);
                // 更新并合并message
                List<ChatMessage> anonymousMessage = EChatCore.getInstance()
                        .getMessageDao().findAllByVisitor(currVisitorId);
                // 更新并合并config
                List<ConfigMessage> anonymousConfig = EChatCore.getInstance()
                        .getSessionDao().listByVisitorId(currVisitorId);
                // All three lists were read before any write, so rows re-keyed below are not
                // picked up again by these queries.
                for (Chat chat : anonymousChat) {
                    List<Chat> companyChats = EChatCore.getInstance()
                            .getChatDao().queryChats(newVisitorId, chat.getCompanyId());
                    // An existing chat of the new visitor for this company becomes the surviving
                    // row, and the anonymous chat's state is copied onto it.
                    if (companyChats.size() > 0) {
                        Chat company = companyChats.get(0);
                        // The member chat's time before it is stamped decides which last message
                        // is newer.
                        long memberUpdateTime = company.getUpdateTime();
                        company.setHide(0);
                        company.updateTm();
                        // update lastMessage
                        if (chat.getUpdateTime() >= memberUpdateTime) {
                            // Ties go to the anonymous chat: with both update times at 1000, its
                            // last message replaces the member's.
                            company.setLastMessage(chat.getLastMessage());
                        }
                        // update unread count
                        if (chat.getUnreadCount() > 0) {
                            // Unread counts add up: 2 on the member chat plus 3 on the anonymous
                            // one gives 5. A zero anonymous count leaves the member's count as it
                            // is.
                            int count = company.getUnreadCount();
                            count += chat.getUnreadCount();
                            company.setUnreadCount(count);
                        }
                        // invite can chat
                        company.setCanChatNow(chat.getCanChatNow());
                        // talkID
                        company.setTalkId(chat.getTalkId());
                        // talk type
                        company.setTalkType(chat.getTalkType());
                        // staff id
                        company.setStaffId(chat.getStaffId());
                        // chatStatus
                        company.setChatStatus(chat.getChatStatus());
                        // Unlike the last message, these session fields take the anonymous chat's
                        // values unconditionally, even when the member chat is newer.
                        company.setStatus(chat.getStatus());
                        // icon
                        company.setIcon(chat.getIcon());
                        // title
                        company.setTitle(chat.getTitle());
                        // top
                        company.setTop(chat.getTop());
                        if (DebugConfig.isConnectDebug())
                            LogUtils.iTag("EChat_CM", "mt = 923, 匿名转会员, 更新匿名Chat数据到会员 "
                                    + GsonUtils.toJson(company));
                        // The surviving row is written before the anonymous row is deleted, so a
                        // failure between the two leaves data duplicated rather than lost.
                        EChatCore.getInstance().getChatDao().updateChat(company);

                        if (DebugConfig.isConnectDebug())
                            LogUtils.iTag("EChat_CM", "mt = 923, 匿名转会员, 删除匿名Chat "
                                    + GsonUtils.toJson(chat));
                        //  删除匿名
                        EChatCore.getInstance().getChatDao().deleteChats(java.util.Collections.singletonList(chat));

                        // Only the first matching member chat is kept; with three matches, the
                        // last two are deleted here. remove(0) changes the list returned by the
                        // dao, so that list must be modifiable.
                        if (companyChats.size() > 1) {
                            companyChats.remove(0);
                            if (DebugConfig.isConnectDebug())
                                LogUtils.iTag("EChat_CM", "mt = 923, 匿名转会员, 删除多余Chat数据 Size: " + companyChats.size());
                            EChatCore.getInstance().getChatDao().deleteChats(companyChats);
                        }
                    } else {
                        // 只更新当前的
                        chat.setVisitorId(newVisitorId);
                        // With no member chat for this company, the anonymous row itself is kept
                        // under the new id and its time stamp is refreshed.
                        chat.updateTm();
                        if (DebugConfig.isConnectDebug())
                            LogUtils.iTag("EChat_CM", "mt = 923, 匿名转会员, 更新匿名Chat中的visitorId "
                                    + GsonUtils.toJson(chat));
                        EChatCore.getInstance().getChatDao().updateChat(chat);
                    }
                }
                // Messages are never merged or deduplicated; each one just takes the new id, and
                // one batch update writes them all.
                for (ChatMessage chatMessage : anonymousMessage) {
                    chatMessage.setVisitorId(newVisitorId);
                }
                EChatCore.getInstance().getMessageDao().updateAll(anonymousMessage);
                for (ConfigMessage anonymousConf : anonymousConfig) {
                    // Config records of the new visitor are looked up by the same company and mt
                    // as the anonymous record.
                    List<ConfigMessage> companyConfigs = EChatCore.getInstance()
                            .getSessionDao().findConfigMessages(newVisitorId,
                                    anonymousConf.getCompanyId(), anonymousConf.getMt());
                    if (companyConfigs.size() > 0) {
                        ConfigMessage configMessage = companyConfigs.get(0);
                        // Data and both flags come from the anonymous record, while the member
                        // record keeps its own row.
                        configMessage.setData(anonymousConf.getData());
                        configMessage.setIsForward(anonymousConf.getIsForward());
                        configMessage.setIsPublic(anonymousConf.getIsPublic());
                        configMessage.updateTm();
                        if (DebugConfig.isConnectDebug())
                            LogUtils.iTag("EChat_CM", "mt = 923, 匿名转会员, 更新匿名Config数据到会员 "
                                    + GsonUtils.toJson(configMessage));
                        EChatCore.getInstance().getSessionDao().update(configMessage);
                        // 删除匿名
                        if (DebugConfig.isConnectDebug())
                            LogUtils.iTag("EChat_CM", "mt = 923, 匿名转会员, 删除匿名Config "
                                    + GsonUtils.toJson(anonymousConf));
                        EChatCore.getInstance().getSessionDao().remove(anonymousConf);

                        // 删除多余的
                        if (companyConfigs.size() > 1) {
                            // As with chats, only the first matching member config survives, and
                            // the rest go in one removeAll.
                            companyConfigs.remove(0);
                            if (DebugConfig.isConnectDebug())
                                LogUtils.iTag("EChat_CM", "mt = 923, 匿名转会员, 删除多余Config数据 " + companyConfigs.size());
                            EChatCore.getInstance().getSessionDao().removeAll(companyConfigs);
                        }
                    } else {
                        // 更新visitorId 然后直接更新到数据库
                        anonymousConf.setVisitorId(newVisitorId);
                        // With no member record for this company and mt, the anonymous record is
                        // re-keyed in place.
                        anonymousConf.updateTm();
                        if (DebugConfig.isConnectDebug())
                            LogUtils.iTag("EChat_CM", "mt = 923, 匿名转会员, 更新匿名Config中的visitorId "
                                    + GsonUtils.toJson(anonymousConf));
                        EChatCore.getInstance().getSessionDao().update(anonymousConf);
                    }
                }
                // The id switches last, so the queries above still ran under the old id and
                // listeners notified next see fully migrated data.
                EChatCore.getInstance().setVisitorId(newVisitorId);
                if (DebugConfig.isConnectDebug())
                    LogUtils.iTag("EChat_CM", "mt = 923, 匿名转会员, 数据修改完毕 开始退订");
                // Hands the new id on only once storage is migrated.
                WebsocketStatusManager.getInstance().onVisitorIdChanged(newVisitorId);
            }
        } else {
            // A payload without both ids only produces a warning in debug mode.
            if (DebugConfig.isConnectDebug())
                LogUtils.wTag("EChat_CM", "mt = 923 后端数据异常");
        }
    }
}
