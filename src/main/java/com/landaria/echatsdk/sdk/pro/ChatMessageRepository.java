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
    void list(Integer offset, String key, Long sequence, Integer limit, ChatMessageListCallback callback);
    void detail(String key, Long sequence, String id, ChatMessageCallback callback);
    int deleteByMt(String visitorId, Long companyId, String mt);
    ChatMessage findByBridgeMsgId(String visitorId, Long companyId, String bridgeMsgId);
    int deleteMessage(Integer echatId, String visitorId, Long companyId);
    ChatMessage findByEchatId(String visitorId, Long companyId, Integer echatId);
    Long maxTime(String key);
    List<ChatMessage> list(Integer offset, String key, Long sequence, Integer limit);
    int maxMid(String visitorId);
    LiveData<Integer> countAsLiveData(String key, Long sequence);
    ChatMessage findByEchatId(Integer echatId);
    ChatMessage findByClientFileId(String visitorId, Long companyId, String clientFileId);
    LiveData<List<ChatMessage>> listAsLiveData(String key, Long sequence);
    ChatMessage findByIdentityKey(String visitorId, Long companyId, String identityKey);
    void updateAll(List<ChatMessage> messages);
    List<ChatMessage> findAllByVisitor(String visitorId);

    interface ChatMessageListCallback {
        void onMessages(List<ChatMessage> list);
        void onFinished();
    }

    interface ChatMessageCallback {
        void onMessage(ChatMessage message);
        void onCompleted();
    }
}
