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
    List<ChatMessage> getMessagesBySession(String sessionKey, Long companyId);
    List<ChatMessage> getMessagesByIds(String... ids);
    void fetchAll(ChatMessageListCallback callback);
    void fetchPage(Integer limit, String echatId, Long companyId, Integer page, ChatMessageListCallback callback);
    void fetchMessage(String echatId, Long companyId, String senderId, ChatMessageCallback callback);
    int countBySession(String echatId, Long companyId, String sessionKey);
    ChatMessage findMessageByKey(String echatId, Long companyId, String sessionKey);
    int countByType(Integer type, String echatId, Long companyId);
    ChatMessage findMessage(String echatId, Long companyId, Integer type);
    Long getLastMessageId(String echatId);
    List<ChatMessage> getPage(Integer limit, String echatId, Long companyId, Integer page);
    int countMessages(String echatId);
    LiveData<Integer> observeCount(String echatId, Long companyId);
    ChatMessage getMessageById(Integer id);
    ChatMessage findFirstMessage(String echatId, Long companyId, String key);
    LiveData<List<ChatMessage>> observeMessages(String echatId, Long companyId);
    ChatMessage findLatestMessage(String echatId, Long companyId, String senderId);
    void updateAll(List<ChatMessage> messages);
    List<ChatMessage> getMessages(String echatId);

    interface ChatMessageListCallback {
        void onMessages(List<ChatMessage> list);
        void onFinished();
    }

    interface ChatMessageCallback {
        void onMessage(ChatMessage message);
        void onCompleted();
    }
}
