package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteQuery;

import com.landaria.echatsdk.datalib.entity.ChatMessage;

import java.util.List;

public interface ChatMessageDao {

    List<ChatMessage> getMessagesBySession(String sessionKey, Long companyId);

    ChatMessage findMessageByKey(String echatId, Long companyId, String sessionKey);

    ChatMessage findMessage(String echatId, Long companyId, Integer type);

    ChatMessage findLatestMessage(String echatId, Long companyId, String senderId);

    int countByType(Integer type, String echatId, Long companyId);

    LiveData<Integer> observeCount(String echatId, Long companyId);

    ChatMessage getMessageById(Integer id);

    Integer rawCount(SupportSQLiteQuery query);

    Long getLastMessageId(String echatId);

    List<ChatMessage> getMessagesPage(Integer limit, Integer offset, String echatId, Long companyId);

    List<ChatMessage> getPage(Integer limit, String echatId, Long companyId, Integer page);

    List<ChatMessage> getMessagesByIds(String... ids);

    void deleteAll();

    void insert(ChatMessage message);

    void insertAll(List<ChatMessage> messages);

    int countMessages(String echatId);

    int countBySession(String echatId, Long companyId, String sessionKey);

    LiveData<List<ChatMessage>> observeMessages(String echatId, Long companyId);

    List<ChatMessage> getAllMessages();

    List<ChatMessage> getMessagesByType(Integer type, String echatId, Long companyId);

    List<ChatMessage> getMessagesByStatus(String echatId, Long companyId, Integer status);

    void update(ChatMessage message);

    ChatMessage findFirstMessage(String echatId, Long companyId, String key);

    List<ChatMessage> listMessages();

    List<ChatMessage> getMessages(String echatId);

    void updateAll(List<ChatMessage> messages);
}
