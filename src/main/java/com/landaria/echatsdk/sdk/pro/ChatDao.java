/*
 * Declares the persistence operations for chat records, most of them keyed by a visitor id, a
 * company id, or both. It covers single and bulk inserts, updates and deletes, status and
 * talk-type changes, and queries that return lists, a single chat or unread counts. The methods
 * returning LiveData let a caller observe the chat list or the unread count rather than querying
 * again.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.LiveData;

import com.landaria.echatsdk.datalib.entity.Chat;

import java.util.List;

public interface ChatDao {

    Long insertChat(Chat chat);

    List<Long> insertChats(List<Chat> list);

    void deleteChats(List<Chat> list);

    int updateChat(Chat chat);

    void updateChats(List<Chat> list);

    void deleteAllChats();

    void setTalkType(String visitorId, long companyId, int talkType);

    void updateChatFields(String visitorId, long companyId, int chatStatus, String talkId, long talkType);

    void updateChatStatus(String visitorId, long companyId, int chatStatus);

    void deleteByCompany(String visitorId, long companyId);

    void deleteByVisitor(String visitorId);

    void clearChats();

    void updateTalkType(String visitorId, long companyId, int talkType);

    void resetChatStatusExcept(String visitorId, List<Long> companyIds);

    void saveChat(Chat chat);

    @Deprecated
    List<Chat> getAllChats();

    List<Chat> queryAllChats();

    Chat getChatByVisitor(String visitorId, long companyId);

    List<Chat> queryByVisitorCompany(String visitorId, long companyId);

    List<Chat> queryByVisitor(String visitorId);

    /**
     * Judging by the name, this is a narrower query than queryByVisitor, presumably omitting
     * hidden chats; the filter itself lives in the implementation.
     */
    List<Chat> queryVisibleChats(String visitorId);

    Chat getChatById(Integer echatId);

    LiveData<List<Chat>> observeChats(String visitorId);

    int countUnread(String visitorId);

    int countUnread(String visitorId, long companyId);

    LiveData<Integer> observeUnreadCount(String visitorId);
}
