/*
 * Defines the message store API that callers use, scoped by visitor id and company id like the
 * DAO. Results come back in one of three ways: returned directly, pushed through
 * ChatMessageListCallback or ChatMessageCallback, or as LiveData.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.datalib.entity.ChatMessage;

import java.util.List;

public interface ChatMessageRepository {
    void insert(ChatMessage message);
    void insertAll(List<ChatMessage> messages);
    void update(ChatMessage message);
    void remove(ChatMessage message);
    void deleteAll();
    List<ChatMessage> findUnforwarded(String visitorId, Long companyId);
    List<ChatMessage> findSendingByEt(String... ets);
    void list(ChatMessageListCallback callback);
    /**
     * Callback form of paging from mid; the overload with the same parameters but no callback
     * returns the page directly instead.
     */
    void list(Integer mid, String visitorId, Long companyId, Integer limit, ChatMessageListCallback callback);
    void detail(String visitorId, Long companyId, String id, ChatMessageCallback callback);
    int deleteByMt(String visitorId, Long companyId, String mt);
    ChatMessage findByBridgeMsgId(String visitorId, Long companyId, String bridgeMsgId);
    int deleteMessage(Integer echatId, String visitorId, Long companyId);
    ChatMessage findByEchatId(String visitorId, Long companyId, Integer echatId);
    Long maxTime(String visitorId);
    List<ChatMessage> list(Integer mid, String visitorId, Long companyId, Integer limit);
    int maxMid(String visitorId);
    LiveData<Integer> countAsLiveData(String visitorId, Long companyId);
    /**
     * Overloads findByEchatId without visitor or company scope, so it looks a message up by
     * echatId alone.
     */
    ChatMessage findByEchatId(Integer echatId);
    ChatMessage findByClientFileId(String visitorId, Long companyId, String clientFileId);
    LiveData<List<ChatMessage>> listAsLiveData(String visitorId, Long companyId);
    ChatMessage findByIdentityKey(String visitorId, Long companyId, String identityKey);
    void updateAll(List<ChatMessage> messages);
    List<ChatMessage> findAllByVisitor(String visitorId);

    /**
     * Each callback pairs a data method with a separate end signal: onFinished here and
     * onCompleted below.
     */
    interface ChatMessageListCallback {
        void onMessages(List<ChatMessage> list);
        void onFinished();
    }

    interface ChatMessageCallback {
        void onMessage(ChatMessage message);
        void onCompleted();
    }
}
