/*
 * Binds one conversation row of the chat box list to a swipeable item view, where the title, last
 * message, icon, time, unread badge and pin marker all come from the held Chat. Tapping the row
 * opens the chat screen with the list's search filter. The two swipe actions hide the chat or flip
 * its pinned state, and each does so by rereading the stored row and saving it on an IO thread.
 */
package com.landaria.echatsdk.sdk.pro;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.base.rv.BaseItem;
import com.landaria.echatsdk.core.base.rv.ItemViewHolder;
import com.landaria.echatsdk.core.base.view.CircleImageView;
import com.landaria.echatsdk.core.base.view.SwipeRevealLayout;
import com.landaria.echatsdk.core.model.ChatParamConfig;
import com.landaria.echatsdk.core.utils.ClickUtils;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.TimeUtils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.ui.box.BoxAdpater;
import com.landaria.echatsdk.ui.chat.ChatActivity;
import com.landaria.echatsdk.utils.pub.imageloader.EChatImageUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoxItem extends BaseItem<BoxItem> {

    public final Chat chat;

    public BoxItem(Chat chat) {
        super(R.layout.echat_item_box);
        this.chat = chat;
    }

    /**
     * Position slot set from outside through setIndex and returned by getIndex; bind receives its
     * own position separately.
     */
    public int index;

    @Override
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Builds the id from echatId, top, updateTime and unreadCount joined as text, so a change to
     * any of them gives a new id. For echatId 42, top 1, updateTime 500 and 3 unread, the text is
     * "4215003" and the id is its int hash widened to long. A null chat falls back to the base id.
     */
    @Override
    public long getItemId() {
        if (chat == null) {
            return super.getItemId();
        }
        return StringBuilderUtil.newStringBuilder("").append(chat.getEchatId()).append(chat.getTop()).append(chat.getUpdateTime()).append(chat.getUnreadCount()).toString().hashCode();
    }

    @Override
    public void bind(ItemViewHolder holder, int position) {
        LogUtils.iTag("EChat_Item", "item -> " + position + ", ", StringBuilderUtil.newStringBuilder("box item").append(BoxItem.this.toString()).toString(), StringBuilderUtil.newStringBuilder("chat: ").append(chat.toString()).toString());
        // The adapter must be a BoxAdpater, since it supplies the activity, the search filter text
        // and the swipe binder helper.
        final BoxAdpater adapter = (BoxAdpater) getAdapter();
        SwipeRevealLayout swipeLayout = (SwipeRevealLayout) holder.findViewById(R.id.swipeLayout);
        RelativeLayout itemMainLayout = (RelativeLayout) holder.findViewById(R.id.itemMainLayout);
        TextView deleteLayout = holder.findViewById(R.id.deleteLayout);
        TextView actionBtn = holder.findViewById(R.id.topLayout);
        CircleImageView companyImage = holder.findViewById(R.id.companyImage);
        ImageView topImg = holder.findViewById(R.id.topImage);
        TextView titleTv = holder.findViewById(R.id.companyTitle);
        TextView contentTv = holder.findViewById(R.id.companyContent);
        TextView timeTv = holder.findViewById(R.id.timeTv);
        TextView newCountTv = holder.findViewById(R.id.countTv);

        // An empty title falls back to a string resource read through the core's preferences, with
        // the company id as its argument.
        titleTv.setText(TextUtils.isEmpty(this.chat.getTitle()) ? EChatCore.getInstance().getSharedPreferences().getString(R.string.echat_company, String.valueOf(this.chat.getCompanyId())) : this.chat.getTitle());
        String lastMessage;
        if (TextUtils.isEmpty(this.chat.getLastMessage())) {
            lastMessage = EChatCore.getInstance().getSharedPreferences().getString(R.string.echat_box_last_message_default);
        } else {
            lastMessage = this.chat.getLastMessage();
        }
        // A match on an HTML entity such as "&amp;" or "&#39;" sends the text through
        // Html.fromHtml, so "a &amp; b" shows as "a & b". Text without entities is set as it is.
        Pattern pattern = Pattern.compile("&(#|\\w)+;");
        Matcher matcher = pattern.matcher(lastMessage);
        if (matcher.find()) {
            contentTv.setText(Html.fromHtml(lastMessage));
        } else {
            contentTv.setText(lastMessage);
        }
        // The literal text "null" counts as no icon, as does an empty value; both show the default
        // drawable, which is also the loader's placeholder.
        if (TextUtils.isEmpty(this.chat.getIcon()) || "null".equals(this.chat.getIcon())) {
            companyImage.setImageResource(R.drawable.echat_ic_icon_default);
        } else {
            EChatImageUtils.getImageLoader().loadBoxIcon(((BoxAdpater) getAdapter()).getActivity(), this.chat.getIcon(), R.drawable.echat_ic_icon_default, companyImage);
        }
        ViewGroup.LayoutParams params = timeTv.getLayoutParams();
        params.width = EChatCoreUtils.getDefaultTextWidth(13);
        timeTv.setLayoutParams(params);
        // Today shows the clock time, e.g. "09:05"; yesterday shows a string resource; anything
        // older shows "yy/MM/dd".
        if (TimeUtils.isToday(this.chat.getUpdateTime())) {
            timeTv.setText(TimeUtils.date2String(TimeUtils.millis2Date(this.chat.getUpdateTime()), "HH:mm"));
        } else if (TimeUtils.isYesterDay(this.chat.getUpdateTime())) {
            timeTv.setText(R.string.echat_yesterday);
        } else {
            timeTv.setText(TimeUtils.millis2String(this.chat.getUpdateTime(), "yy/MM/dd"));
        }
        // Zero hides the badge and any other count is shown, with counts above 99 replaced by
        // "···", so 99 shows "99" and 100 shows "···".
        if (this.chat.getUnreadCount() == 0) {
            newCountTv.setVisibility(View.GONE);
        } else {
            int currCount = this.chat.getUnreadCount();
            String str = String.valueOf(currCount);
            str = currCount > 99 ? "···" : str;
            newCountTv.setText(str);
            newCountTv.setVisibility(View.VISIBLE);
        }
        // Only top == 1 counts as pinned, here and for the action label below; any other value is
        // treated as unpinned.
        if (this.chat.getTop() == 1) {
            topImg.setVisibility(View.VISIBLE);
        } else {
            topImg.setVisibility(View.GONE);
        }
        itemMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty search filter is forwarded to the chat screen as the echat tag; with
                // no filter the config stays null.
                ChatParamConfig config = null;
                String code = adapter.getFilterText();
                if (!TextUtils.isEmpty(code)) {
                    config = new ChatParamConfig();
                    config.setEchatTag(code);
                }
                // Launch failures are logged and swallowed, so a failed tap leaves the list
                // running.
                try {
                    ChatActivity.launch(adapter.getActivity(), getChat().getCompanyId(), 1, config, null);
                } catch (Exception e) {
                    Log.e("EChat_UI", "error ui start", e);
                }
            }
        });

        ClickUtils.applyPressedViewScale(itemMainLayout);

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe closes right after the hide request is queued; the hide itself
                // finishes later on an IO thread.
                hideChat(getChat());
                swipeLayout.close(true);
            }
        });

        ClickUtils.applyPressedBgDark(deleteLayout);

        if (chat.getTop() == 1) {
            actionBtn.setText(R.string.echat_cancel_top);
        } else {
            actionBtn.setText(R.string.echat_top);
        }

        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTop(getChat());
                swipeLayout.close(true);
            }
        });

        ClickUtils.applyPressedBgDark(actionBtn);

        // Registers the swipe layout with the adapter's binder helper, keyed by the chat's
        // echatId, the same key on every rebinding of that chat.
        adapter.binderHelper.bind(swipeLayout, String.valueOf(getChat().getEchatId()));
    }

    /**
     * Marks the chat hidden and zeroes its unread count in storage. It reloads the row by echatId
     * on an IO thread and saves that copy rather than the passed object. Failures are only logged,
     * and nothing runs on success.
     */
    public final void hideChat(Chat chat) {
        if (chat == null) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                Chat newChat = EChatCore.getInstance().getChatDao().queryChatById(chat.getEchatId());
                newChat.setHide(1);
                newChat.setUnreadCount(0);
                EChatCore.getInstance().getChatDao().saveChat(newChat);
                return null;
            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFail(Throwable t) {
                Log.i("EChat_DS", "onFail: ", t);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Flips the stored pinned flag, so 1 becomes 0 and any other value becomes 1. Like hideChat,
     * it rereads the row by echatId on an IO thread, saves it and only logs failures.
     */
    public final void toggleTop(Chat chat) {
        if (chat == null) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                Chat newChat = EChatCore.getInstance().getChatDao().queryChatById(chat.getEchatId());
                int newTop;
                if (newChat.getTop() == 1) {
                    newTop = 0;
                } else {
                    newTop = 1;
                }
                newChat.setTop(newTop);
                EChatCore.getInstance().getChatDao().saveChat(newChat);
                return null;
            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFail(Throwable t) {
                Log.i("EChat_DS", "onFail: ", t);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    public Chat getChat() {
        return this.chat;
    }
}
