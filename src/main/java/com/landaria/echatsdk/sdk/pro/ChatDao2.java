/*
 * Declares the chat persistence contract that ChatRepository implements. It covers synchronous
 * inserts, updates, queries and deletes of Chat rows keyed by visitor id and company id. LiveData
 * methods let callers observe chats and unread counts. Callback-based methods deliver their
 * results through the nested callback interfaces. countUnread is overloaded and counts either per
 * visitor or per visitor and company.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.datalib.entity.Chat;

import java.util.List;

public interface ChatDao2 {
    void insertChat(Chat chat);

    void updateChats(List<Chat> chats);

    void insertChats(List<Chat> paramItemList);

    /**
     * Receives the unread count that observeCount produces.
     */
    interface IntCallback {
        void onResult(int count);
    }

    LiveData<List<Chat>> observeChats(String visitorId);

    int countUnread(String visitorId);

    LiveData<Integer> observeUnreadCount(String visitorId);

    List<Chat> queryChatsByVisitor(String visitorId);

    void clear();

    int countUnread(String visitorId, long companyId);

    int saveChat(Chat chat);

    List<Chat> queryChatsByKey(String visitorId);

    List<Chat> queryAllVisitorChats();

    List<Chat> queryChats(String visitorId, long companyId);

    List<Chat> queryAllChats();

    void updateChat(Chat chat);

    Chat queryChatById(Integer chatId);

    Chat queryChat(String visitorId, long companyId);

    void updateChatStatus(String visitorId, long companyId, int status);

    void setTalkType(String visitorId, long companyId, int talkType);

    void updateChatDetail(String visitorId, long companyId, int status, String talkId, long talkType);

    /**
     * Receives the row ids that syncChatIds gets back from inserting its list of chats.
     */
    interface RowIdsCallback {
        void onResult(List<Long> rowIds);
    }

    void syncChatIds(List<Chat> chats, final RowIdsCallback callback);

    void updateChatTalk(String visitorId, long companyId, int talkType);

    void deleteChatsByVisitor(String visitorId);

    void deleteChatsByCompany(String visitorId, long companyId);

    void markChatsAlive(String visitorId, List<Long> companyIds);

    void observeCount(String visitorId, IntCallback intCallback);

    /**
     * Callback shapes for a single Chat or a list of them, each with a completion signal after the
     * result.
     */
    interface ChatCallback {
        void onResult(Chat chat);

        void onComplete();
    }

    interface ChatListCallback {
        void onResult(List<Chat> chatList);

        void onComplete();
    }

    void deleteChats(List<Chat> list);
}
