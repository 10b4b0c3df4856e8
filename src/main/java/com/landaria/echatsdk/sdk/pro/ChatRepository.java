/*
 * Implements ChatDao2 on top of a ChatDao and is shared through a lazily created singleton. Most
 * methods forward directly to a DAO method on the calling thread, sometimes under a different
 * name, so the query runs on the caller's thread. clear, syncChatIds, updateChatTalk,
 * deleteChatsByVisitor, deleteChatsByCompany and observeCount instead wrap the DAO call in a
 * Worker passed to the inherited execute. The two of those that produce a value hand it to a
 * ResultCallback, which passes it on to the caller's callback.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.Chat;

import java.util.List;

public class ChatRepository extends AsyncExecutor implements ChatDao2 {

    /**
     * Published through getInstance; volatile so the double-checked read sees a fully constructed
     * repository.
     */
    public static volatile ChatRepository INSTANCE;

    public final ChatDao chatDao;

    /**
     * ObjectUtils.requireNonNull rejects a missing DAO here, so every forwarding method can use
     * chatDao without its own null check.
     */
    public ChatRepository(ChatDao provider) {
        this.chatDao = ObjectUtils.requireNonNull(provider);
    }

    @Override
    public void insertChat(Chat chat) {
        // Rejects a null chat before it reaches the DAO.
        ObjectUtils.requireNonNull(chat);
        chatDao.insertChat(chat);
    }

    @Override
    public void updateChats(List<Chat> chats) {
        chatDao.updateChats(chats);
    }

    @Override
    public void insertChats(List<Chat> paramItemList) {
        chatDao.insertChats(paramItemList);
    }

    @Override
    public LiveData<List<Chat>> observeChats(String visitorId) {
        return chatDao.observeChats(visitorId);
    }

    @Override
    public int countUnread(String visitorId) {
        return chatDao.countUnread(visitorId);
    }

    @Override
    public LiveData<Integer> observeUnreadCount(String visitorId) {
        return chatDao.observeUnreadCount(visitorId);
    }

    @Override
    public List<Chat> queryChatsByVisitor(String visitorId) {
        // Maps to the DAO's queryVisibleChats; queryChatsByKey is the method that calls the DAO's
        // queryByVisitor.
        return chatDao.queryVisibleChats(visitorId);
    }

    @Override
    public void clear() {
        // Runs the DAO's clearChats as a Worker through execute and returns without waiting; the
        // Worker returns null because no result is delivered.
        execute(new Worker<Object>() {
            @Override
            public Object run() {
                ChatRepository.getChatDao(ChatRepository.this).clearChats();
                return null;
            }
        });
    }

    @Override
    public int countUnread(String visitorId, long companyId) {
        return chatDao.countUnread(visitorId, companyId);
    }

    @Override
    public int saveChat(Chat chat) {
        // Returns the int produced by the DAO's updateChat, while updateChat below calls the DAO's
        // saveChat and returns nothing.
        return chatDao.updateChat(chat);
    }

    @Override
    public List<Chat> queryChatsByKey(String visitorId) {
        return chatDao.queryByVisitor(visitorId);
    }

    @Override
    public List<Chat> queryAllVisitorChats() {
        return chatDao.getAllChats();
    }

    @Override
    public List<Chat> queryChats(String visitorId, long companyId) {
        return chatDao.queryByVisitorCompany(visitorId, companyId);
    }

    @Override
    public List<Chat> queryAllChats() {
        return chatDao.queryAllChats();
    }

    @Override
    public void updateChat(Chat chat) {
        chatDao.saveChat(chat);
    }

    @Override
    public Chat queryChatById(Integer chatId) {
        return chatDao.getChatById(chatId);
    }

    @Override
    public Chat queryChat(String visitorId, long companyId) {
        return chatDao.getChatByVisitor(visitorId, companyId);
    }

    @Override
    public void updateChatStatus(String visitorId, long companyId, int status) {
        chatDao.updateChatStatus(visitorId, companyId, status);
    }

    /**
     * The value arrives as talkType and is forwarded unchanged to setTalkType.
     */
    @Override
    public void setTalkType(final String visitorId, final long companyId, final int talkType) {
        chatDao.setTalkType(visitorId, companyId, talkType);
    }

    @Override
    public void updateChatDetail(String visitorId, long companyId, int status, String talkId, long talkType) {
        chatDao.updateChatFields(visitorId, companyId, status, talkId, talkType);
    }

    @Override
    public void syncChatIds(final List<Chat> chats, final RowIdsCallback callback) {
        // The insert runs inside execute, and the row ids it returns go through the ResultCallback
        // to the caller's RowIdsCallback, so callback has to be non-null by the time the result
        // arrives.
        execute(new Worker<List<Long>>() {
            @Override
            public List<Long> run() {
                return ChatRepository.getChatDao(ChatRepository.this).insertChats(chats);
            }
        }, new ResultCallback<List<Long>>() {
            @Override
            public void onResult(List<Long> chats) {
                callback.onResult(chats);
            }
        });

    }

    @Override
    public void updateChatTalk(final String visitorId, final long companyId, final int talkType) {
        // Asynchronous counterpart of setTalkType: it calls the DAO's updateTalkType inside a
        // Worker instead of calling setTalkType on the caller's thread.
        execute(new Worker<Object>() {
            @Override
            public Object run() {
                ChatRepository.getChatDao(ChatRepository.this).updateTalkType(visitorId, companyId, talkType);
                return null;
            }
        });
    }

    @Override
    public void deleteChatsByVisitor(final String visitorId) {
        execute(new Worker<Object>() {
            @Override
            public Object run() {
                ChatRepository.getChatDao(ChatRepository.this).deleteByVisitor(visitorId);
                return null;
            }
        });
    }

    @Override
    public void deleteChatsByCompany(final String visitorId, final long companyId) {
        execute(new Worker<Object>() {
            @Override
            public Object run() {
                ChatRepository.getChatDao(ChatRepository.this).deleteByCompany(visitorId, companyId);
                return null;
            }
        });
    }

    @Override
    public void markChatsAlive(String visitorId, List<Long> companyIds) {
        // Calls the DAO's resetChatStatusExcept synchronously with the visitor id and the list of
        // company ids.
        chatDao.resetChatStatusExcept(visitorId, companyIds);
    }

    @Override
    public void observeCount(final String visitorId, final IntCallback callback) {
        // Counts the visitor's unread chats inside execute and passes the Integer to the
        // IntCallback, where it is unboxed to the int parameter.
        execute(new Worker<Integer>() {
            @Override
            public Integer run() {
                return ChatRepository.getChatDao(ChatRepository.this).countUnread(visitorId);
            }
        }, new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer chat) {
                callback.onResult(chat);
            }
        });
    }

    @Override
    public void deleteChats(List<Chat> paramItemList) {
        chatDao.deleteChats(paramItemList);
    }

    /**
     * Static accessor that the anonymous Worker classes use to reach the enclosing repository's
     * DAO.
     */
    public static ChatDao getChatDao(ChatRepository repository) {
        return repository.chatDao;
    }

    /**
     * Double-checked locking: only the first call creates the instance, so later calls ignore
     * their chatDao argument.
     */
    public static ChatRepository getInstance(ChatDao chatDao) {
        if (INSTANCE == null) {
            synchronized (ChatRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChatRepository(chatDao);
                }
            }
        }
        return INSTANCE;
    }
}
