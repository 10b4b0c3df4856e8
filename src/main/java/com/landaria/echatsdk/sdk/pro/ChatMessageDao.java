/*
 * Declares the read, write and observe operations over stored ChatMessage rows, most of them
 * scoped by a visitor id and a company id. Lookups return a single message or a list. The two
 * observe methods return LiveData that callers watch for changes. runRawCount takes a caller-built
 * SupportSQLiteQuery for counts that the fixed methods do not cover.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteQuery;

import com.landaria.echatsdk.datalib.entity.ChatMessage;

import java.util.List;

public interface ChatMessageDao {

    List<ChatMessage> getUnforwardedMessages(String visitorId, Long companyId);

    ChatMessage findByIdentityKey(String visitorId, Long companyId, String identityKey);

    ChatMessage findMessage(String visitorId, Long companyId, Integer echatId);

    ChatMessage findByBridgeMsgId(String visitorId, Long companyId, String bridgeMsgId);

    int deleteMessage(Integer echatId, String visitorId, Long companyId);

    LiveData<Integer> observeMessageCount(String visitorId, Long companyId);

    ChatMessage getMessageById(Integer id);

    Integer runRawCount(SupportSQLiteQuery query);

    Long getMaxTime(String visitorId);

    /**
     * startMid and endMid bound a range of message ids; queryMessagesPage below takes only the
     * upper bound plus a row limit.
     */
    List<ChatMessage> queryMessages(Integer startMid, Integer endMid, String visitorId, Long companyId);

    List<ChatMessage> queryMessagesPage(Integer endMid, String visitorId, Long companyId, Integer limit);

    /**
     * Takes varargs, so callers may pass any number of et values, including none.
     */
    List<ChatMessage> getSendingMessagesByEt(String... ets);

    void deleteAll();

    void updateExisting(ChatMessage message);

    void insertAll(List<ChatMessage> messages);

    int getMaxMid(String visitorId);

    int deleteByMt(String visitorId, Long companyId, String mt);

    LiveData<List<ChatMessage>> observeMessages(String visitorId, Long companyId);

    List<ChatMessage> getAllMessages();

    List<ChatMessage> getMessagesOfVisitor(String visitorId);

    List<ChatMessage> getMessagesOfSession(String visitorId, Long companyId, Integer limit);

    void insertOrReplace(ChatMessage message);

    ChatMessage findByClientFileId(String visitorId, Long companyId, String clientFileId);

    List<ChatMessage> getPendingMessages();

    List<ChatMessage> getMessagesSince(Integer minMid, String visitorId, Long companyId);

    void updateAll(List<ChatMessage> messages);
}
