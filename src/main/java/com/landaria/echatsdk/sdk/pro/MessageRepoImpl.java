package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.ChatMessage;

import java.util.List;

/**
 * ChatMessageRepository over the messages table's ChatMessageDao (MessageDaoImpl). The methods
 * with a callback query on the IO executor and answer through it; everything else runs on the
 * caller's thread.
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

    /**
     * The dao writes through INSERT OR REPLACE, so a new message (echatId 0) gets a row.
     */
    @Override
    public void insert(ChatMessage message) {
        dao.insertOrReplace(message);
    }

    @Override
    public void insertAll(List<ChatMessage> messages) {
        dao.insertAll(messages);
    }

    /**
     * Also used for messages not stored yet, so it writes through INSERT OR REPLACE as well.
     */
    @Override
    public void update(ChatMessage message) {
        dao.insertOrReplace(message);
    }

    /**
     * Deletes the message's row, matched by echatId, visitor and company.
     */
    @Override
    public void remove(ChatMessage message) {
        Integer companyId = message.getCompanyId();
        dao.deleteMessage(message.getEchatId(), message.getVisitorId(),
                companyId == null ? null : companyId.longValue());
    }

    @Override
    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * The shown messages with a mid not yet forwarded to the page.
     */
    @Override
    public List<ChatMessage> findUnforwarded(String visitorId, Long companyId) {
        return dao.getUnforwardedMessages(visitorId, companyId);
    }

    @Override
    public List<ChatMessage> findSendingByEt(String... ets) {
        return dao.getSendingMessagesByEt(ets);
    }

    @Override
    public void list(final ChatMessageListCallback callback) {
        execute(new Worker<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> run() {
                return dao.getAllMessages();
            }
        }, new ListResult(callback));
    }

    @Override
    public void list(final Integer mid, final String visitorId, final Long companyId, final Integer limit,
                     final ChatMessageListCallback callback) {
        execute(new Worker<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> run() {
                return list(mid, visitorId, companyId, limit);
            }
        }, new ListResult(callback));
    }

    @Override
    public void detail(final String visitorId, final Long companyId, final String id, final ChatMessageCallback callback) {
        execute(new Worker<ChatMessage>() {
            @Override
            public ChatMessage run() {
                return findByBridgeMsgId(visitorId, companyId, id);
            }
        }, new ResultCallback<ChatMessage>() {
            @Override
            public void onResult(ChatMessage res) {
                callback.onMessage(res);
                callback.onCompleted();
            }
        });
    }

    /**
     * Deletes the visitor's messages of one company with the given mt; returns the rows removed.
     */
    @Override
    public int deleteByMt(String visitorId, Long companyId, String mt) {
        return dao.deleteByMt(visitorId, companyId, mt);
    }

    /**
     * The message with this bridgeMsgId.
     */
    @Override
    public ChatMessage findByBridgeMsgId(String visitorId, Long companyId, String bridgeMsgId) {
        return dao.findByBridgeMsgId(visitorId, companyId, bridgeMsgId);
    }

    /**
     * Deletes the row with this echatId; returns the rows removed.
     */
    @Override
    public int deleteMessage(Integer echatId, String visitorId, Long companyId) {
        return dao.deleteMessage(echatId, visitorId, companyId);
    }

    @Override
    public ChatMessage findByEchatId(String visitorId, Long companyId, Integer echatId) {
        return dao.findMessage(visitorId, companyId, echatId);
    }

    @Override
    public Long maxTime(String visitorId) {
        return dao.getMaxTime(visitorId);
    }

    /**
     * limit messages below this mid, newest first; without a mid (null or 0) the newest ones.
     */
    @Override
    public List<ChatMessage> list(Integer mid, String visitorId, Long companyId, Integer limit) {
        if (mid == null || mid <= 0) {
            return dao.getMessagesOfSession(visitorId, companyId, limit);
        }
        return dao.queryMessagesPage(mid, visitorId, companyId, limit);
    }

    /**
     * The visitor's largest mid (0 without one).
     */
    @Override
    public int maxMid(String visitorId) {
        return dao.getMaxMid(visitorId);
    }

    @Override
    public LiveData<Integer> countAsLiveData(String visitorId, Long companyId) {
        return dao.observeMessageCount(visitorId, companyId);
    }

    @Override
    public ChatMessage findByEchatId(Integer echatId) {
        return dao.getMessageById(echatId);
    }

    /**
     * The message with this clientFileId.
     */
    @Override
    public ChatMessage findByClientFileId(String visitorId, Long companyId, String clientFileId) {
        return dao.findByClientFileId(visitorId, companyId, clientFileId);
    }

    @Override
    public LiveData<List<ChatMessage>> listAsLiveData(String visitorId, Long companyId) {
        return dao.observeMessages(visitorId, companyId);
    }

    /**
     * The message with this identityKey (file identity).
     */
    @Override
    public ChatMessage findByIdentityKey(String visitorId, Long companyId, String identityKey) {
        return dao.findByIdentityKey(visitorId, companyId, identityKey);
    }

    @Override
    public void updateAll(List<ChatMessage> messages) {
        dao.updateAll(messages);
    }

    /**
     * All of the visitor's messages.
     */
    @Override
    public List<ChatMessage> findAllByVisitor(String visitorId) {
        return dao.getMessagesOfVisitor(visitorId);
    }

    public static final class ListResult implements ResultCallback<List<ChatMessage>> {
        public final ChatMessageListCallback callback;

        public ListResult(ChatMessageListCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(List<ChatMessage> res) {
            callback.onMessages(res);
            callback.onFinished();
        }
    }
}
