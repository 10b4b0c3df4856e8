package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.ChatMessage;

import java.util.List;

/**
 * ChatMessageRepository over the messages table's ChatMessageDao. The fetch* methods query on the
 * IO executor and answer through their callback; everything else runs on the caller's thread.
 */
public class MessageRepoImpl extends AsyncExecutor implements ChatMessageRepository {

    public static volatile MessageRepoImpl INSTANCE;

    public final ChatMessageDao dao;

    public MessageRepoImpl(ChatMessageDao dao) {
        this.dao = ObjectUtils.requireNonNull(dao);
    }

    /**
     * The first call's dao is kept; arguments to later calls are ignored.
     */
    public static MessageRepoImpl getInstance(ChatMessageDao dao) {
        if (INSTANCE == null) {
            synchronized (MessageRepoImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MessageRepoImpl(dao);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void insert(ChatMessage message) {
        dao.insert(message);
    }

    @Override
    public void insertAll(List<ChatMessage> messages) {
        dao.insertAll(messages);
    }

    @Override
    public void update(ChatMessage message) {
        dao.update(message);
    }

    /**
     * The table has no delete by row, so the message is hidden: every query for the page reads
     * only shown (show 1) messages.
     */
    @Override
    public void remove(ChatMessage message) {
        message.setShow(0);
        dao.update(message);
    }

    @Override
    public void deleteAll() {
        dao.deleteAll();
    }

    @Override
    public List<ChatMessage> getMessagesBySession(String sessionKey, Long companyId) {
        return dao.getMessagesBySession(sessionKey, companyId);
    }

    @Override
    public List<ChatMessage> getMessagesByIds(String... ids) {
        return dao.getMessagesByIds(ids);
    }

    @Override
    public void fetchAll(final ChatMessageListCallback callback) {
        execute(new Worker<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> run() {
                return dao.getAllMessages();
            }
        }, new ResultCallback<List<ChatMessage>>() {
            @Override
            public void onResult(List<ChatMessage> res) {
                callback.onMessages(res);
                callback.onFinished();
            }
        });
    }

    @Override
    public void fetchPage(final Integer limit, final String echatId, final Long companyId, final Integer page,
                          final ChatMessageListCallback callback) {
        execute(new Worker<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> run() {
                return dao.getPage(limit, echatId, companyId, page);
            }
        }, new ResultCallback<List<ChatMessage>>() {
            @Override
            public void onResult(List<ChatMessage> res) {
                callback.onMessages(res);
                callback.onFinished();
            }
        });
    }

    @Override
    public void fetchMessage(final String echatId, final Long companyId, final String senderId,
                             final ChatMessageCallback callback) {
        execute(new Worker<ChatMessage>() {
            @Override
            public ChatMessage run() {
                return dao.findLatestMessage(echatId, companyId, senderId);
            }
        }, new ResultCallback<ChatMessage>() {
            @Override
            public void onResult(ChatMessage res) {
                callback.onMessage(res);
                callback.onCompleted();
            }
        });
    }

    @Override
    public int countBySession(String echatId, Long companyId, String sessionKey) {
        return dao.countBySession(echatId, companyId, sessionKey);
    }

    @Override
    public ChatMessage findMessageByKey(String echatId, Long companyId, String sessionKey) {
        return dao.findMessageByKey(echatId, companyId, sessionKey);
    }

    @Override
    public int countByType(Integer type, String echatId, Long companyId) {
        return dao.countByType(type, echatId, companyId);
    }

    @Override
    public ChatMessage findMessage(String echatId, Long companyId, Integer type) {
        return dao.findMessage(echatId, companyId, type);
    }

    @Override
    public Long getLastMessageId(String echatId) {
        return dao.getLastMessageId(echatId);
    }

    @Override
    public List<ChatMessage> getPage(Integer limit, String echatId, Long companyId, Integer page) {
        return dao.getPage(limit, echatId, companyId, page);
    }

    @Override
    public int countMessages(String echatId) {
        return dao.countMessages(echatId);
    }

    @Override
    public LiveData<Integer> observeCount(String echatId, Long companyId) {
        return dao.observeCount(echatId, companyId);
    }

    @Override
    public ChatMessage getMessageById(Integer id) {
        return dao.getMessageById(id);
    }

    @Override
    public ChatMessage findFirstMessage(String echatId, Long companyId, String key) {
        return dao.findFirstMessage(echatId, companyId, key);
    }

    @Override
    public LiveData<List<ChatMessage>> observeMessages(String echatId, Long companyId) {
        return dao.observeMessages(echatId, companyId);
    }

    @Override
    public ChatMessage findLatestMessage(String echatId, Long companyId, String senderId) {
        return dao.findLatestMessage(echatId, companyId, senderId);
    }

    @Override
    public void updateAll(List<ChatMessage> messages) {
        dao.updateAll(messages);
    }

    @Override
    public List<ChatMessage> getMessages(String echatId) {
        return dao.getMessages(echatId);
    }
}
