/*
 * Compares BoxItem rows for a list diff by their chats. Rows are the same item when their echat
 * ids match. Their contents match only when title, icon, hide and top flags, unread count, last
 * message and update time also agree.
 */
package com.landaria.echatsdk.ui.box;

import android.text.TextUtils;

import com.landaria.echatsdk.core.base.rv.BaseDiffCallback;
import com.landaria.echatsdk.sdk.pro.BoxItem;

import java.util.List;

public class DiffBoxCallback extends BaseDiffCallback<BoxItem> {

    public DiffBoxCallback(List<BoxItem> oldItems) {
        super(oldItems);
    }

    /**
     * Identity rests only on the echat id, so a chat whose title or time changes is treated as the
     * same row updated in place.
     */
    @Override
    public boolean areItemsTheSame(BoxItem oldItem, BoxItem newItem) {
        return oldItem.getChat().getEchatId() == newItem.getChat().getEchatId();
    }

    @Override
    public boolean areContentsTheSame(BoxItem oldItem, BoxItem newItem) {
        // For the text fields, an empty or null old value is compared by reference and a non-empty
        // one with equals. So old title "A" and new "A" match, while a null old title matches only
        // a null new title.
        return oldItem.getChat().getEchatId() == newItem.getChat().getEchatId() &&
                (TextUtils.isEmpty(oldItem.getChat().getTitle()) ? oldItem.getChat().getTitle() ==
                        newItem.getChat().getTitle() : oldItem.getChat().getTitle().equals(newItem.getChat().getTitle()))
                && (TextUtils.isEmpty(oldItem.getChat().getIcon()) ? oldItem.getChat().getIcon() ==
                newItem.getChat().getIcon() : oldItem.getChat().getIcon().equals(newItem.getChat().getIcon()))
                && oldItem.getChat().getHide() ==
                newItem.getChat().getHide() && oldItem.getChat().getTop() ==
                newItem.getChat().getTop() && oldItem.getChat().getUnreadCount() ==
                newItem.getChat().getUnreadCount() && (TextUtils.isEmpty(oldItem.getChat().getLastMessage()) ? oldItem
                .getChat().getLastMessage() ==
                newItem.getChat().getLastMessage() : oldItem.getChat().getLastMessage().equals
                (newItem.getChat().getLastMessage()))
                && oldItem.getChat().getUpdateTime() ==
                newItem.getChat().getUpdateTime();
    }
}
