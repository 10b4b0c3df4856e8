/*
 * Wraps another ChatDao2 and forwards each call to it. Before forwarding, most methods reject null
 * arguments, and several screen companyId values of zero or less. One shared instance is kept in a
 * static field and built on the first getInstance call. Two clearUnread helpers add unread-reset
 * logic on top of the delegate's query and update calls: one runs on the calling thread and the
 * other on the IO pool.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.datalib.entity.Chat;

import java.util.List;

/**
 * 保证非空
 */
public class ChatDaoProxy implements ChatDao2 {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built proxy to
     * other threads.
     */
    public static volatile ChatDaoProxy instance;

    public final ChatDao2 delegate;

    public ChatDaoProxy(ChatDao2 chatDao) {
        // A null delegate fails here, so every forwarded call can rely on it being set.
        delegate = ObjectUtils.requireNonNull(chatDao);
    }

    /**
     * Only the first call's delegate is used. Once instance is set, later arguments are ignored
     * and the same proxy is returned, even if they differ.
     */
    public static ChatDaoProxy getInstance(ChatDao2 delegate) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a proxy.
            synchronized(ChatDaoProxy.class) {
                if (instance == null) {
                    instance = new ChatDaoProxy(delegate);
                }
            }
        }
        return instance;
    }

    @Override
    public void insertChat(Chat chat) {
        ObjectUtils.requireNonNull(chat);
        this.delegate.insertChat(chat);
    }

    @Override
    public void updateChat(Chat chat) {
        ObjectUtils.requireNonNull(chat);
        this.delegate.updateChat(chat);
    }

    @Override
    public List<Chat> queryChats(String vid, long companyId) {
        ObjectUtils.requireNonNull(vid);
        return this.delegate.queryChats(vid, companyId);
    }

    @Override
    public LiveData<Integer> observeUnreadCount(String vid) {
        return this.delegate.observeUnreadCount(vid);
    }

    @Override
    public int countUnread(String vid) {
        return this.delegate.countUnread(vid);
    }

    @Override
    public void deleteChats(List<Chat> chats) {
        this.delegate.deleteChats(chats);
    }

    @Override
    public List<Chat> queryChatsByVisitor(String vid) {
        return this.delegate.queryChatsByVisitor(vid);
    }

    @Override
    public LiveData<List<Chat>> observeChats(String vid) {
        return this.delegate.observeChats(vid);
    }

    /**
     * A companyId of 0 or less returns null without querying. updateChatStatus likewise returns
     * silently for it, while deleteChatsByCompany, setTalkType, updateChatDetail and countUnread
     * throw IllegalArgumentException.
     */
    @Override
    public Chat queryChat(String visitorId, long companyId) {
        ObjectUtils.requireNonNull(visitorId);
        if (companyId <= 0) {
            return null;
        }
        return this.delegate.queryChat(visitorId, companyId);
    }

    @Override
    public void updateChats(List<Chat> chats) {
        ObjectUtils.requireNonNull(chats);
        this.delegate.updateChats(chats);
    }

    @Override
    public List<Chat> queryChatsByKey(String key) {
        return this.delegate.queryChatsByKey(key);
    }

    @Override
    public void insertChats(List<Chat> chats) {
        this.delegate.insertChats(chats);
    }

    @Override
    public List<Chat> queryAllChats() {
        return this.delegate.queryAllChats();
    }

    @Override
    public void deleteChatsByCompany(String vid, long companyId) {
        // requireNonNulls is given a single argument, so only vid is checked here.
        ObjectUtils.requireNonNulls(vid);
        if (companyId <= 0) {
            throw new IllegalArgumentException("The companyId must be greater than 0");
        }
        this.delegate.deleteChatsByCompany(vid, companyId);
    }

    @Override
    public List<Chat> queryAllVisitorChats() {
        return this.delegate.queryAllVisitorChats();
    }

    @Override
    public void syncChatIds(List<Chat> chats, final RowIdsCallback callback) {
        ObjectUtils.requireNonNulls(chats, callback);
        // The caller's callback is wrapped in a new forwarding RowIdsCallback, so the delegate
        // receives a different object from the one passed in; the row ids reach the caller
        // unchanged.
        this.delegate.syncChatIds(chats, new RowIdsCallback() {
            @Override
            public void onResult(List<Long> chatIds) {
                callback.onResult(chatIds);
            }
        });
    }

    @Override
    public void setTalkType(String vid, long companyId, int talkType) {
        ObjectUtils.requireNonNulls(vid);
        if (companyId <= 0) {
            throw new IllegalArgumentException("The companyId must be greater than 0");
        }
        this.delegate.setTalkType(vid, companyId, talkType);
    }

    @Override
    public Chat queryChatById(Integer id) {
        ObjectUtils.requireNonNull(id);
        return this.delegate.queryChatById(id);
    }

    @Override
    public void deleteChatsByVisitor(String vid) {
        ObjectUtils.requireNonNull(vid);
        this.delegate.deleteChatsByVisitor(vid);
    }

    @Override
    public void updateChatStatus(String vid, long companyId, int status) {
        ObjectUtils.requireNonNull(vid);
        // A companyId of 0 or less is skipped here without an exception, unlike setTalkType and
        // updateChatDetail.
        if (companyId <= 0) {
            return;
        }
        this.delegate.updateChatStatus(vid, companyId, status);
    }

    @Override
    public void updateChatTalk(String vid, long companyId, int talk) {
        // There is no companyId check, so any value, including 0, reaches the delegate.
        ObjectUtils.requireNonNulls(vid);
        this.delegate.updateChatTalk(vid, companyId, talk);
    }

    @Override
    public void markChatsAlive(String vid, List<Long> companyIds) {
        ObjectUtils.requireNonNulls(vid, companyIds);
        this.delegate.markChatsAlive(vid, companyIds);
    }

    @Override
    public void updateChatDetail(String vid, long companyId, int chatStatus, String talkId, long talkType) {
        ObjectUtils.requireNonNulls(vid);
        if (companyId <= 0) {
            throw new IllegalArgumentException("The companyId must be greater than 0");
        }
        this.delegate.updateChatDetail(vid, companyId, chatStatus, talkId, talkType);
    }

    @Override
    public int countUnread(String vid, long companyId) {
        // Only companyId is screened here and vid is passed as given; the one-argument countUnread
        // above screens nothing.
        if (companyId <= 0) {
            throw new IllegalArgumentException("The companyId must be greater than 0");
        }
        return this.delegate.countUnread(vid, companyId);
    }

    @Override
    public void observeCount(String vid, final IntCallback callback) {
        ObjectUtils.requireNonNulls(callback);
        // The count is relayed through a new IntCallback, as in syncChatIds; callback is
        // null-checked but vid is not.
        ChatDao2.IntCallback intCallback = new ChatDao2.IntCallback() {
            @Override
            public void onResult(int count) {
                callback.onResult(count);
            }
        };

        this.delegate.observeCount(vid, intCallback);
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public int saveChat(Chat chat) {
        ObjectUtils.requireNonNull(chat);
        return this.delegate.saveChat(chat);
    }

    /**
     * Sets the chat's unread count to 0.
     */
    public void clearUnread(String vid, long companyId) {
        // Goes through queryChat, so a companyId of 0 or less yields null and nothing is written.
        // The row is written only when the count is nonzero: 3 becomes 0 and is updated, while 0
        // leaves the row untouched.
        Chat chat = queryChat(vid, companyId);
        if (chat != null && chat.getUnreadCount() != 0) {
            chat.setUnreadCount(0);
            updateChat(chat);
        }
    }

    /**
     * Sets every chat of the visitor to 0 unread, off the calling thread.
     */
    public void clearUnread(final String vid) {
        // vid is checked on the calling thread, so a null fails at once instead of inside the
        // background task.
        ObjectUtils.requireNonNull(vid);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                // Chats are looked up with queryChatsByKey, using the visitor id as the key. Each
                // chat with an unread count other than 0 is reset and written through updateChat,
                // one row at a time.
                for (Chat chat : queryChatsByKey(vid)) {
                    if (chat.getUnreadCount() != 0) {
                        chat.setUnreadCount(0);
                        updateChat(chat);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }
}
