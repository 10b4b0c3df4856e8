/*
 * Drives the message box screen: it finds the toolbar, status banner, empty-state layout and chat
 * list in the hosting MessageBoxActivity, and routes clicks on the clear button and the banner to
 * the BoxPresenter. The presenter calls the MessageBoxContract.View methods to switch between the
 * list and the empty state, to show connecting, disconnected or limit banners, and to set the
 * title badge. Whether the banner is visible counts as the view being "active", and
 * toggleStatusLayout flips it. Menu ids 1 to 9 run helpers that start chat database work on an IO
 * thread through ThreadUtils and report the result with a toast or a log line. Construction runs
 * initViews, so the activity's layout must already be inflated.
 */
package com.landaria.echatsdk.ui.box;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.base.mvp.BaseView;
import com.landaria.echatsdk.core.base.rv.LinearLayoutManagerWrapper;
import com.landaria.echatsdk.core.utils.BarUtils;
import com.landaria.echatsdk.core.utils.ClickUtils;
import com.landaria.echatsdk.core.utils.ColorUtils;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.ToastUtils;
import com.landaria.echatsdk.core.utils.ViewUtils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.sdk.pro.BoxItem;
import com.landaria.echatsdk.sdk.pro.ChatDao2;
import com.landaria.echatsdk.sdk.pro.DebugConfig;
import com.landaria.echatsdk.sdk.pro.StringBuilderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BoxView extends BaseView<BoxView> implements
        MessageBoxContract.View {

    public CoordinatorLayout titleRootLayout;
    public Toolbar toolbar;
    public TextView titleTextView;
    public LinearLayout clearLayout;
    public BoxAdpater adapter;
    /**
     * Orientation seen last; onConfigurationChanged compares it with the new one to detect a
     * rotation.
     */
    public int orientation;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView listView;
    public RelativeLayout noChatLayout;
    public FrameLayout statusLayout;
    public ImageView statusImageView;
    public TextView statusTextView;
    /**
     * At most one dialog is kept here; both dialog builders dismiss the old one before replacing
     * it.
     */
    public AlertDialog dialog;

    /**
     * The activity must be a MessageBoxActivity with its content view already set, because
     * initViews casts it and looks up views right away.
     */
    public BoxView(FragmentActivity activity) {
        super(activity);
        initViews();
    }

    /**
     * Restores the error icon and red background before hiding, so the next banner shown without
     * showConnecting uses the error style rather than the connecting style.
     */
    @Override
    public void hideLimitTip() {
        if (statusLayout == null) return;
        showErrorIcon();
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        if (noChatLayout != null) noChatLayout.setVisibility(View.VISIBLE);
        if (refreshLayout != null) refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDisconnected() {
        // Any unbound banner view turns this into a no-op rather than a crash.
        if (statusLayout == null || statusTextView == null) return;
        statusTextView.setText(R.string.echat_netowrk_error);
        showErrorIcon();
        statusLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Any visibility other than GONE counts as active, so INVISIBLE still reads as active; returns
     * false before the views are bound.
     */
    @Override
    public boolean isActive() {
        if (null == statusLayout) {
            return false;
        }
        return statusLayout.getVisibility() != View.GONE;
    }

    @Override
    public void showConnecting() {
        if (null == statusLayout || null == statusTextView) {
            return;
        }
        // Connecting shows no icon and uses the line colour background, unlike the red error
        // states.
        statusImageView.setVisibility(View.GONE);

        statusTextView.setText(R.string.echat_connecting);
        statusLayout.setBackgroundColor(ColorUtils.getColor(R.color.echat_box_line));
        statusLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fails fast with an exception instead of returning null when read before initViews has built
     * the adapter.
     */
    @Override
    public BoxAdpater getAdapter() {
        if (adapter == null) {
            throw new NullPointerException("Chat Adpater is null");
        }
        return adapter;
    }

    /**
     * On an IO thread, loads all chats and keeps the one with the highest company id, for example
     * 300 out of 100, 300 and 200; on a tie the earlier chat stays. It refreshes that chat's time
     * with updateTm and writes it back through insertChat. With no chats nothing is written, and
     * the success toast still appears.
     */
    public final void updateLatestChat() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                List<Chat> chats = EChatCore.getInstance().getChatDao().queryAllChats();
                Chat latestChat = null;
                for (Chat chat1 : chats) {
                    if (latestChat == null) {
                        latestChat = chat1;
                        continue;
                    }
                    if (latestChat.getCompanyId() < chat1.getCompanyId()) {
                        latestChat = chat1;
                    }
                }
                if (latestChat == null) {
                    return null;
                }
                latestChat.updateTm();
                EChatCore.getInstance().getChatDao().insertChat(latestChat);
                return null;
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort("更新成功成功");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                Log.e("EChat_MVP", "onFail: ", t);
            }
        });
    }


    public final void initViews() {
        // The cast requires the host to be MessageBoxActivity; its echatTag is read further down
        // for the adapter filter.
        MessageBoxActivity activity = (MessageBoxActivity) getActivity();
        orientation = activity.getResources().getConfiguration().orientation;
        //noinspection ConstantConditions
        titleRootLayout = activity.findViewById(R.id.baseTitleRootLayout);
        toolbar = activity.findViewById(R.id.baseTitleToolbar);
        titleTextView = activity.findViewById(R.id.baseTitle);
        clearLayout = activity.findViewById(R.id.clearLayout);
        statusLayout = activity.findViewById(R.id.statusLayout);
        statusImageView = activity.findViewById(R.id.statusImageView);
        statusTextView = activity.findViewById(R.id.statusTextView);
        noChatLayout = activity.findViewById(R.id.noChatLayout);

        ClickUtils.applyPressedBgDark(clearLayout);
        // Tapping the clear row asks the presenter to clear unread counts.
        clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter(BoxPresenter.class).clearUnread();
            }
        });

        // Tapping the status banner is handled by the presenter, which decides what an error click
        // does.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter(BoxPresenter.class).handleErrorClick();
            }
        });

        // Tints the status bar with the primary colour, pushes the title bar down by the status
        // bar height so it is not covered, and turns on light status bar mode.
        BarUtils.setStatusBarColor(activity, ColorUtils.getColor(R.color.echatColorPrimary));
        BarUtils.addMarginTopEqualStatusBarHeight(titleRootLayout);
        BarUtils.setStatusBarLightMode(activity, true);

        refreshLayout = activity.findViewById(R.id.refreshLayout);
        listView = activity.findViewById(R.id.list);

        // The toolbar becomes the action bar with an up arrow, which MessageBoxActivity handles by
        // finishing. The built-in title is hidden because titleTextView shows it.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Keeps the title in step with the visitor's count; for example, 5 gives the title
        // followed by "(5)", and 0 leaves the plain title. Unlike updateBadge, large counts are
        // not capped at 999+.
        EChatCore.getInstance().getChatDao()
                .observeCount(EChatCore.getInstance().getVisitorId(), new ChatDao2.IntCallback() {
                    @Override
                    public void onResult(int count) {
                        String messageString = activity.getString(R.string.echat_title_message);
                        if (count > 0) {
                            String countStr = String.valueOf(count);
                            messageString = messageString + "(" + countStr + ")";
                        }
                        titleTextView.setText(messageString);
                    }
                });
        adapter = new BoxAdpater(activity);
        // The filter text comes from the activity extras and is null when none were passed.
        adapter.setFilterText(activity.echatTag);
        adapter.setItems(new ArrayList<BoxItem>());

        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManagerWrapper(activity));
        listView.setAdapter(adapter);
        // Pull-to-refresh is turned off; the refresh layout only wraps the list here.
        refreshLayout.setEnabled(false);
    }

    /**
     * On an IO thread, takes the larger of 521584 and the highest company id stored, then adds
     * one. No larger id gives 521585, and a stored 600000 gives 600001. It then inserts a chat for
     * the current visitor with that id, a title built from it, and fresh timestamps.
     */
    public final void insertTestCompany() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                long maxCompanyId = 521584;
                List<Chat> chats = EChatCore.getInstance().getChatDao().queryAllChats();
                for (Chat chat1 : chats
                ) {
                    if (chat1.getCompanyId() > maxCompanyId) {
                        maxCompanyId = chat1.getCompanyId();
                    }
                }
                maxCompanyId = maxCompanyId + 1;
                Chat chat = new Chat();
                chat.setCompanyId(maxCompanyId);
                chat.setTitle("测试公司" + maxCompanyId);
                chat.setVisitorId(EChatCore.getInstance().getVisitorId());
                chat.setCreateTime(System.currentTimeMillis());
                chat.updateTm();
                EChatCore.getInstance().getChatDao().insertChat(chat);
                return null;
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort("插入成功");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                Log.e("EChat_MVP", "onFail: ", t);
            }
        });
    }

    /**
     * On an IO thread, builds 100 chats for the current visitor with company ids 100, 200, up to
     * 10000, and writes them in one insertChats batch. Loop indexes 81 to 85 (ids 8200 to 8600)
     * are pinned with top = 1, and 91 to 95 (ids 9200 to 9600) are hidden. The JSON it returns is
     * not read by onSuccess.
     */
    public final void insertTestChats() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                List<Chat> chats = new ArrayList<>();
                String visitorId = EChatCore.getInstance().getVisitorId();
                for (int i = 0; i < 100; i++) {
                    Chat chat = new Chat();
                    chat.setVisitorId(visitorId);
                    chat.setCreateTime(System.currentTimeMillis());

                    // The index starts at 0, so adding one keeps every id positive: i = 0 gives
                    // 100, i = 99 gives 10000.
                    chat.setCompanyId((i + 1) * 100L);
                    chat.updateTm();
                    chat.setStaffId(12312);
                    chat.setTalkType(1);
                    chat.setChatStatus(0);
                    chat.setCanChatNow(0);
                    chat.setStatus(0);

                    if (i > 80 && i < 86)
                        chat.setTop(1);
                    if (i > 90 && i < 96)
                        chat.setHide(1);

                    chat.setTitle(((i + 1) * 100) + "公司");
                    chat.setLastMessage(((i + 1) * 100) + "公司");
                    chats.add(chat);
                }
                EChatCore.getInstance().getChatDao().insertChats(chats);
                return GsonUtils.toJson(chats);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort("插入完成");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                Log.e("EChat_MVP", "onFail: ", t);
            }
        });
    }

    /**
     * Deletes all chats through the DAO on an IO thread and confirms with a toast.
     */
    public final void clearAllChats() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                EChatCore.getInstance().getChatDao().clear();
                return null;
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort("清空成功");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                Log.e("EChat_MVP", "onFail: ", t);
            }
        });
    }

    /**
     * Has no null checks, so it may only run after initViews has bound the banner views.
     */
    public final void showErrorIcon() {
        statusImageView.setVisibility(View.VISIBLE);
        statusImageView.setImageResource(R.drawable.echat_ic_error_status);
        statusLayout.setBackgroundColor(ColorUtils.getColor(R.color.echat_box_red_error_background));
    }

    /**
     * Setting the same adapter again makes the RecyclerView drop its current row views and bind
     * them anew after a rotation; a change that keeps the orientation is ignored.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (this.orientation != newConfig.orientation) {
            listView.setAdapter(adapter);
            this.orientation = newConfig.orientation;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Writes the given chat on an IO thread; showChatOptionsDialog uses it to save edited chats.
     */
    public final void insertChat(final Chat chat) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                EChatCore.getInstance().getChatDao().insertChat(chat);
                return null;
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort("插入成功");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                Log.e("EChat_MVP", "onFail: ", t);
            }
        });
    }

    @Override
    public void showList() {
        if (noChatLayout != null) noChatLayout.setVisibility(View.GONE);
        if (refreshLayout != null) refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On an IO thread, maps the current visitor's chats by company id; if two chats share an id,
     * the one later in the list wins. On the main thread it lists the ids as text and opens a
     * picker. A pick opens the options dialog for that chat.
     */
    public final void showChooseCompanyDialog() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<ArrayMap<Long, Chat>>() {
            @Override
            public ArrayMap<Long, Chat> doInBackground() throws Throwable {
                List<Chat> chats = EChatCore.getInstance().getChatDao().queryChatsByVisitor(EChatCore.getInstance().getVisitorId());
                ArrayMap<Long, Chat> chatMap = new ArrayMap<>();
                for (Chat chat : chats
                ) {
                    chatMap.put(chat.getCompanyId(), chat);
                }
                return chatMap;
            }

            @Override
            public void onSuccess(final ArrayMap<Long, Chat> chatMap) {
                Set<Long> companyIds = chatMap.keySet();
                final List<String> names = new ArrayList<>();
                for (long longComId : companyIds
                ) {

                    names.add(longComId + "");
                }

                // Closes any dialog still open so only one is on screen and the field does not
                // lose track of it.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }

                dialog = new AlertDialog.Builder(getActivity())
                        .setTitle("Choose CompanyId")
                        .setItems(names.toArray(new String[names.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                final String companyId = names.get(i);
                                ToastUtils.showShort("companyid:" + companyId);
                                // The chosen text is parsed back to a Long so it equals the map
                                // key; keys came from the same chats, so the lookup finds the
                                // chat.
                                final Chat chat = chatMap.get(Long.valueOf(companyId));
                                showChatOptionsDialog(chat);

                            }
                        })
                        .create();
                dialog.show();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                Log.e("EChat_MVP", "onFail: ", t);
            }
        });
    }

    /**
     * Adds the count in brackets only when positive, and caps it as text. For example, 42 shows
     * "(42)", 1500 shows "(999+)", and 0 or below leaves the plain title.
     */
    @Override
    public void updateBadge(int badge) {
        String messageString = getActivity().getString(R.string.echat_title_message);
        if (badge > 0) {
            String countStr = String.valueOf(badge);
            if (badge > 999) {
                countStr = "999+";
            }
            messageString = messageString + "(" + countStr + ")";
        }
        titleTextView.setText(messageString);
    }

    /**
     * Returning true lets the activity show the options menu; no items are added here.
     */
    @Override
    public boolean createOptionsMenu(Menu menu) {
        return true;
    }

    public final void showRefreshHint() {
        // Only the first AppCompatTextView inside the banner gets the hint; with none found
        // nothing changes.
        List<View> views = ViewUtils.getAllChildViews(statusLayout, AppCompatTextView.class);
        if (views.size() > 0) {
            TextView hint = (TextView) views.get(0);
            // Masking with 0xFFFFFF drops the alpha byte, leaving the RGB bits as hex after "#"
            // for the HTML in the string resource.
            String color = StringBuilderUtil.newStringBuilder("#").append(Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.echat_box_red_refresh) & 0xFFFFFF)).toString();
            getActivity().getString(R.string.echat_netowrk_error_click_refresh,
                    color);
            hint.setText(Html.fromHtml(getActivity().getString(R.string.echat_netowrk_error_click_refresh,
                    color)));

        }
    }

    /**
     * Offers two choices: refresh the chat's time, or unhide it. Choices are kept in a final array
     * because the click listener cannot assign local variables. On OK the chat is written back
     * only if at least one choice was made.
     */
    public final void showChatOptionsDialog(final Chat chat) {
        final String[] items = {"update Time", "to show"};
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Indexes match the items array and the index the multi-choice listener passes in.
        final Boolean[] checked = {false, false};
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle("Choose ")
                .setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
                        ToastUtils.showShort("which:" + i + ", isChecked:" + isChecked);
                        checked[i] = isChecked;
                    }
                })
                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        boolean needInsert = false;
                        if (checked[0]) {
                            chat.updateTm();
                            needInsert = true;
                        }
                        if (checked[1]) {
                            chat.setHide(0);
                            needInsert = true;
                        }
                        if (needInsert) {
                            insertChat(chat);
                        }
                    }
                }).create();
        dialog.show();
    }

    /**
     * Hides the banner when it is visible or invisible, and otherwise shows the disconnected
     * banner.
     */
    public final void toggleStatusLayout() {
        if (isActive()) {
            hideLimitTip();
        } else {
            showDisconnected();
        }
    }

    /**
     * Observes the current visitor's chats for as long as the activity lives. When debug control
     * is on, each change is logged with the list size and every chat as JSON; a null list is
     * logged and skipped.
     */
    public final void observeChats() {
        LiveData<List<Chat>> listLiveData = EChatCore.getInstance().getChatDao().observeChats(EChatCore.getInstance().getVisitorId());
        listLiveData.observe(getActivity(), new Observer<List<Chat>>() {
            @Override
            public void onChanged(List<Chat> chats) {


                if (chats == null) {

                    if (DebugConfig.isControlDebug())
                        Log.i("EChat_MVP", "onChanged: chats is empty");
                    return;
                }
                if (DebugConfig.isControlDebug())
                    Log.i("EChat_MVP", StringBuilderUtil.newStringBuilder("doInBackground: chat list").append(chats.size()).toString());

                for (Chat chat : chats
                ) {
                    int num = chats.indexOf(chat);
                    if (DebugConfig.isControlDebug())
                        Log.i("EChat_MVP", StringBuilderUtil.newStringBuilder("doInBackground: num: ").append(num + 1).append(", :")
                                .append(GsonUtils.toJson(chat)).toString());
                }


            }
        });

        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {

                return null;
            }

            @Override
            public void onSuccess(String result) {


            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });

    }

    /**
     * Returning false leaves the choice to the activity, which then falls back to the default
     * handling.
     */
    @Override
    public boolean prepareOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * Each id from 1 to 9 runs one helper, from observing chats through showing the connecting
     * banner. Other ids do nothing. It returns false in every case, so the activity still passes
     * the item to its superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == 1) {
            observeChats();
        }
        if (id == 2) {
            insertTestChats();
        }
        if (id == 3) {
            clearAllChats();
        }
        if (id == 4) {
            insertTestCompany();
        }
        if (id == 5) {
            updateLatestChat();
        }
        if (id == 6) {
            showChooseCompanyDialog();
        }
        if (id == 7) {
            toggleStatusLayout();
        }
        if (id == 8) {
            showLimitTip();
        }
        if (id == 9) {
            showConnecting();
        }
        return false;
    }

    /**
     * Puts the refresh colour as "#" plus RGB hex into the HTML string, then shows the banner in
     * error style. Unbound views make it a no-op.
     */
    @Override
    public void showLimitTip() {
        if (statusLayout == null || statusTextView == null) return;

        String color = StringBuilderUtil.newStringBuilder("#").append(Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.echat_box_red_refresh) & 0xFFFFFF)).toString();
        statusTextView.setText(Html.fromHtml(getActivity().getString(R.string.echat_netowrk_error_click_refresh, color)));
        showErrorIcon();
        statusLayout.setVisibility(View.VISIBLE);
    }

}
