/*
 * Holds the two LiveData streams the message box watches, the current visitor's chats and unread
 * count, both queried from the chat DAO. reloadForOwner detaches an owner's observers and queries
 * both again, for example after the visitor id changes.
 */
package com.landaria.echatsdk.ui.box;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.sdk.pro.ChatDaoProxy;

import java.util.List;

public class BoxViewModel extends ViewModel {
    public ChatDaoProxy chatRepository;

    /**
     * Field initializers run in order, so the repository is assigned inside this one before the
     * next initializer uses it.
     */
    public LiveData<List<Chat>> chatsLiveData = (chatRepository = EChatCore.getInstance().getChatDao())
            .observeChats(EChatCore.getInstance().getVisitorId());
    public LiveData<Integer> unreadCountLiveData = chatRepository.observeUnreadCount(EChatCore.getInstance().getVisitorId());

    public LiveData<List<Chat>> getChatsLiveData() {
        return chatsLiveData;
    }

    public LiveData<Integer> getUnreadCountLiveData() {
        return unreadCountLiveData;
    }

    /**
     * The old LiveData objects are replaced, so callers must observe the ones the getters return
     * afterwards.
     */
    public void reloadForOwner(LifecycleOwner owner) {
        chatsLiveData.removeObservers(owner);
        unreadCountLiveData.removeObservers(owner);
        chatsLiveData = chatRepository.observeChats(EChatCore.getInstance().getVisitorId());
        unreadCountLiveData = chatRepository.observeUnreadCount(EChatCore.getInstance().getVisitorId());
    }

}
