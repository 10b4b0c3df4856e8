/*
 * Connects the chat web page shown in the view's AgentWeb with the local message tables and the
 * websocket layer. onBindView must run first: it builds the main-looper handler and the JS bridge,
 * registers for UI messages and starts or checks the websocket manager. Once the page reports it
 * is ready, two LiveData observers watch the database. A change in the unforwarded-chat count
 * posts a handler message that runs forwardChatMessages on an IO thread, while config-message
 * changes are pushed straight from their observer. Both paths end in callEchatJsConnect. The flags
 * pageReady, chatForwardEnabled and configForwardEnabled, together with forwardState, decide
 * whether forwarding happens; pause, resume, reset and destroy change them.
 */
package com.landaria.echatsdk.ui.chat;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.landaria.echatsdk.connect.ConnectManager;
import com.landaria.echatsdk.connect.IConnectManager;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.base.mvp.BasePresenter;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.NetworkUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.UiMessageUtils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.datalib.entity.ConfigMessage;
import com.landaria.echatsdk.sdk.pro.DebugConfig;
import com.landaria.echatsdk.sdk.pro.H5ResourceManager;
import com.landaria.echatsdk.sdk.pro.StringUtil2;
import com.landaria.echatsdk.sdk.pro.WebsocketStatusManager;
import com.landaria.echatsdk.ui.common.ChatJavaScriptBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides presenting the chat view, it receives UI messages from UiMessageUtils and, while
 * resumed, acts as WebsocketStatusManager's ack callback; onPause clears that callback and
 * onResume sets it again.
 */
public class ChatPresenter extends BasePresenter<ChatView> implements ChatContract.ChatPresenterApi, UiMessageUtils.UiMessageCallback, IConnectManager.AckCallback {

    public static final String TAG = "EChat_UI";


    /**
     * Built in onBindView on the activity's main looper; sendHandlerMessage uses it without a null
     * check, so scheduling an event before onBindView throws a NullPointerException.
     */
    public ForwardTimeHandler timeHandler;

    /**
     * The static block below runs when the class loads and replaces the initial 100, so the field
     * reads 101 from then on.
     */
    public static int forwardCode = 100;
    /**
     * Used both as the handler's message code and as the value of forwardState while a forward
     * task runs, so "busy" means forwardState == 100.
     */
    public static final int FORWARD_WHAT = 100;// 转发在线消息
    /**
     * Wait before retrying a forward request that arrived while a previous pass was still running.
     */
    public static final int FORWARD_DELAY_MS = 200;

    static {
        forwardCode = 101;
    }

    /**
     * Created in onBindView; openShop calls it without a null check, while onActivityResult checks
     * for null first.
     */
    public ChatJavaScriptBridge jsBridge;//js桥接口

    /**
     * The company id stored here scopes every DAO query in this presenter and filters the messages
     * that HANDLE_CHAT_MESSAGE_ONLY_FORWARD sends on.
     */
    public ChatPresenter(long company) {
        getModel(ChatModel.class).setCompanyId(company);
    }

    /***
     * 页面加载完成
     */
    public boolean pageReady = false;

    /***
     * 是否可以正常转发安客端发过来的消息（会话内 & 会话外）
     */
    public boolean chatForwardEnabled = true;
    /**
     * Counterpart of chatForwardEnabled for config messages; toggled by
     * HANDLE_FORWARD_CONFIG_MESSAGE and set back to true by resetSession.
     */
    public boolean configForwardEnabled = true;

    /**
     * Runs forward requests one at a time on the main looper, so at most one forwardChatMessages
     * pass is started from here at once.
     */
    public class ForwardTimeHandler extends Handler {

        public ForwardTimeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // cancelForwardTimer sets STATE_STOPPED, and after that any message still delivered is
            // dropped here. A forward task already running when that happens still sets the state
            // back to 0 in its callback.
            if (forwardState == STATE_STOPPED) return; // 已经取消了消息转发
            int what = msg.what;
            if (what == FORWARD_WHAT) {
                // 转发会话内消息
                removeMessages(FORWARD_WHAT);
                // 0 means idle. While an IO pass runs the state is FORWARD_WHAT, and the request
                // is re-posted every 200 ms until the task's callback sets it back to 0.
                if (forwardState == 0) {
                    forwardChatMessages();
                } else {// 正在处理转发数据中，短暂延迟后继续处理
                    if (DebugConfig.isControlDebug()) {
                        LogUtils.iTag(TAG, String.format("[DEBUG] TimeHandler 读取转发消息 forwardChatMessage 延期%d进行", FORWARD_DELAY_MS));
                    }
                    sendEmptyMessageDelayed(what, FORWARD_DELAY_MS);
                }
            }
        }
    }


    /**
     * Read on the handler's thread and written from task callbacks through setForwardState;
     * volatile makes each write visible to the handler check.
     */
    public volatile int forwardState = 0;
    public static final int STATE_STOPPED = -1;// 终止转发流程

    /**
     * Marks the presenter busy, then on an IO thread reads the unforwarded chat messages for this
     * visitor and company. It returns the JS payload, or null when there is nothing to send; every
     * outcome sets the state back to idle.
     */
    public final void forwardChatMessages() {
        setForwardState(FORWARD_WHAT);
        executeIoTask(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                String json;
                // 实时查询：会话内消息
                List<ChatMessage> messages = EChatCore.getInstance().getMessageDao().findUnforwarded(
                        EChatCore.getInstance().getVisitorId(), getModel(ChatModel.class).getCompanyId());
                // An empty result makes the task return null, and onSuccess then skips the JS
                // call.
                if (messages.size() > 0) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("functionName", "forwardChatMessage");
                    param.put("value", messages);
                    // The payload is serialized before the loop below changes the flags, so the
                    // JSON carries each message's isForward value as it was read (for example 0),
                    // not the 1 written back.
                    json = GsonUtils.toJson(param);
                    if (DebugConfig.isControlDebug()) {
                        LogUtils.iTag(TAG, String.format("[DEBUG] liveData感知 + handler处理 chat message 转发数据%d条", messages.size()));
                    }

                    // 会话消息标记为"已转发"
                    List<String> urls = new ArrayList<>();
                    for (ChatMessage message : messages) {
                        // Only a 0 flag is changed to 1; other values are left as they are, and
                        // every message is still written back below.
                        if (message.getIsForward() == 0) {
                            message.setIsForward(1);
                        }
                        if (!TextUtils.isEmpty(message.getMt())) urls.add(message.getMt());
                        if (!TextUtils.isEmpty(message.getEt())) urls.add(message.getEt());
                    }
                    if (DebugConfig.isControlDebug()) {
                        LogUtils.iTag(TAG, String.format("[DEBUG] liveData感知 + handler处理 chat message 转发数据有 %s", json));
                    }
                    // Writes the whole batch back in one call, including the changed isForward
                    // values.
                    EChatCore.getInstance().getMessageDao().updateAll(messages);
                } else {
                    json = null;
                    if (DebugConfig.isControlDebug()) {
                        LogUtils.iTag(TAG, String.format("[DEBUG] liveData感知 + handler处理 chat message 本次触发 无转发数据"));
                    }
                }
                return json;
            }

            @Override
            public void onSuccess(String result) {
                // A null or empty result skips the page call. The state is still reset so the
                // handler's retry loop can run the next pass.
                if (!TextUtils.isEmpty(result)) callEchatJsConnect(result);
                setForwardState(0);
            }

            @Override
            public void onCancel() {
                setForwardState(0);
            }

            @Override
            public void onFail(Throwable t) {
                setForwardState(0);
                LogUtils.eTag(TAG, "livedata forwardChatMessages error", t);
            }
        });
    }

    /***
     * 告诉H5当前聊天窗口的状态，是否已结束
     */
    public final void sendChatStatus() {
        // 告知H5对话会话状态，是否已结束
        if (pageReady) {
            // Uses ThreadUtils.executeByIo directly, so unlike executeIoTask it does not ask for
            // Thread.MAX_PRIORITY.
            ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    Chat chat = EChatCore.getInstance().getChatDao().queryChat
                            (EChatCore.getInstance().getVisitorId(), getModel(ChatModel.class).getCompanyId());
                    Map<String, Object> param = new HashMap<>();
                    param.put("functionName", "forwardChatStatus");
                    // With no chat row, Gson serializes a bare Object as {}, so the page still
                    // receives a value key.
                    if (chat == null) {
                        param.put("value", new Object());
                    } else {
                        param.put("value", chat);
                    }
                    return GsonUtils.toJson(param);
                }

                @Override
                public void onSuccess(String result) {
                    LogUtils.iTag(TAG, StringUtil2.concat("onResume send chat status: ", result));
                    callEchatJsConnect(result);
                }

                @Override
                public void onCancel() {
                    // On cancel or failure the page still gets forwardChatStatus, sent through
                    // sendJsValue with no value key.
                    sendJsValue("forwardChatStatus", null);
                }

                @Override
                public void onFail(Throwable t) {
                    sendJsValue("forwardChatStatus", null);
                }
            });
        }
    }

    /***
     * 监听 ChatMessage Table 有变化,就及时转发给H5
     */
    public LiveData<Integer> chatMessageLive = null;
    /**
     * Only a positive count schedules a pass; null or 0 is ignored. Repeated changes while a
     * request is queued are collapsed by sendHandlerMessage.
     */
    public final Observer<Integer> chatMessageObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            if (DebugConfig.isControlDebug()) {
                LogUtils.iTag(TAG, "[DEBUG] ChatMessage 未转发消息数:" + integer);
            }
            if (integer != null && integer > 0) {
                scheduleEvent(FORWARD_WHAT);
            }
        }
    };

    /***
     * 注册及取消 配置 livedata
     */
    public LiveData<List<ConfigMessage>> configMessageLive = null;
    /**
     * Unlike the chat path, this runs directly in the observer callback with no handler or IO
     * task, and sends the whole list it receives each time.
     */
    public final Observer<List<ConfigMessage>> configMessageObserver = new Observer<List<ConfigMessage>>() {
        @Override
        public void onChanged(final List<ConfigMessage> configMessages) {
            if (DebugConfig.isControlDebug()) {
                LogUtils.iTag(TAG, "[DEBUG] liveData感知 config message 了");
            }
            // A null or empty list sends nothing to the page.
            if (configMessages != null && configMessages.size() > 0) {
                Map<String, Object> param = new HashMap<>();
                param.put("functionName", "forwardConfigMessage");
                // The map holds the list itself, which is serialized only after the loop, so
                // messages changed from 0 to 1 below appear in the payload with isForward 1.
                param.put("value", configMessages);
                if (DebugConfig.isControlDebug()) {
                    LogUtils.iTag(TAG, String.format("[DEBUG] liveData感知 config message 转发数据%d条", configMessages.size()));
                }

                List<String> urls = new ArrayList<>();
                for (ConfigMessage message : configMessages) {
                    if (!TextUtils.isEmpty(message.getMt())) {
                        urls.add(message.getMt());
                    }
                    // 标记配置信息转发完毕
                    if (message.getIsForward() == 0) {
                        message.setIsForward(1);
                        // Each changed message is saved on its own through the session DAO rather
                        // than in one batch.
                        EChatCore.getInstance().getSessionDao().update(message);
                    }
                    if (DebugConfig.isControlDebug()) {
                        LogUtils.iTag(TAG, String.format("[DEBUG] liveData感知 config message 转发数据 %s", GsonUtils.toJson(message)));
                    }
                }
                callEchatJsConnect(GsonUtils.toJson(param));
            }
        }
    };

    /**
     * Results that arrive before onBindView has created the bridge are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != jsBridge) {
            jsBridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBindView() {
        // Must be set before any observer can call scheduleEvent.
        timeHandler = new ForwardTimeHandler(getView().getActivity().getMainLooper());
        UiMessageUtils.getInstance().addListener(this);
        // With no network the websocket manager is only told about it, and initOrCheck is skipped.
        if (NetworkUtils.isConnected()) {
            initOrCheck();
        } else {
            WebsocketStatusManager.getInstance().handleNoNetwork();
        }
        // The bridge follows the activity lifecycle as an observer and is exposed to page scripts
        // under the name EchatJsBridge.
        jsBridge = new ChatJavaScriptBridge(getView().getActivity(), getView().getAgentWeb());
        getView().getActivity().getLifecycle().addObserver(jsBridge);
        getView().getAgentWeb().getJsInterfaceHolder().addJavaObject("EchatJsBridge", jsBridge);
        // Registers for acks and status changes; onPause clears this and onResume sets it again.
        WebsocketStatusManager.getInstance().setAckCallback(this);
        updateH5Resources();
    }

    /**
     * On an IO thread, the first call runs init, then prepare, then check on the websocket
     * manager; later calls only run check. Every outcome is only logged.
     */
    @Override
    public void initOrCheck() {
        executeIoTask(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                if (!WebsocketStatusManager.getInstance().isInitialized()) {
                    WebsocketStatusManager.getInstance().init().prepare().check();
                } else {
                    WebsocketStatusManager.getInstance().check();
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                LogUtils.iTag(TAG, "init or check run successful");
            }

            @Override
            public void onCancel() {
                LogUtils.iTag(TAG, "init or check run cancel");
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag(TAG, "init or check run fail", t);
            }
        });
    }

    /**
     * Starts a download only when the manager reports an update is due; all three callbacks just
     * log.
     */
    public final void updateH5Resources() {
        H5ResourceManager manager = H5ResourceManager.getInstance(getView().getActivity());
        // 资源下载
        if (manager.isUpdateDue()) {
            manager.startUpdate(new H5ResourceManager.H5UpdateCallback() {
                @Override
                public void onNoUpdate() {
                    LogUtils.iTag(TAG, "H5 res is noUpdate");
                }

                @Override
                public void onUpdateSuccess() {
                    LogUtils.iTag(TAG, "H5 res is updated");
                }

                @Override
                public void onUpdateFailed() {
                    LogUtils.eTag(TAG, "H5 res update is failed");
                }
            });
        }
    }

    /**
     * Hands the raw string to the page's callEchatJs function, and does nothing when the view has
     * no AgentWeb.
     */
    @Override
    public void callEchatJs(String jsMessage) {
        if (getView().getAgentWeb() != null) {
            getView().getAgentWeb().getJsAccessEntrace().quickCallJs("callEchatJs", jsMessage);

        }
    }

    /**
     * Wraps the name and optional value as {"functionName":..., "value":...} for the page's
     * callEchatJsConnect function.
     */
    @Override
    public void sendJsValue(String functinName, Object value) {
        try {
            JSONObject json = new JSONObject();
            json.put("functionName", functinName);
            // A null value leaves out the value key. Any exception, including one from the view,
            // is logged.
            if (null != value) json.put("value", value);
            if (getView().getAgentWeb() != null) {
                getView().getAgentWeb().getJsAccessEntrace().quickCallJs("callEchatJsConnect", json.toString());
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, e);
        }
    }

    /**
     * Same wrapping as sendJsValue, but it goes to the page's callEchatJs function instead of
     * callEchatJsConnect.
     */
    @Override
    public void sendJsFunction(String functinName, Object value) {
        try {
            JSONObject json = new JSONObject();
            json.put("functionName", functinName);
            if (null != value) json.put("value", value);
            if (getView().getAgentWeb() != null) {
                getView().getAgentWeb().getJsAccessEntrace().quickCallJs("callEchatJs", json.toString());
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, e);
        }

    }

    /**
     * Builds an openUrl request for the model's shop URL and passes it to the bridge's native
     * handler, the same path a request from the page takes.
     */
    @Override
    public void openShop() {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            object.putOpt("functionName", "openUrl");
            data.putOpt("url", getModel(ChatModel.class).getShopUrl());
            data.putOpt("openType", "default");
            data.putOpt("registerBridge", 0x07);
            data.putOpt("isCanOtherHandle", 1);
            object.putOpt("value", data);

        } catch (JSONException e) {
        }
        // Needs jsBridge, so this only works after onBindView.
        jsBridge.callEchatNative(object.toString());
    }

    @Override
    public void handleMessage(UiMessageUtils.UiMessage message) {
        int id = message.getId();
        if (id == EChatConstants.HANDLE_PAGEREADY_OVER) { // 页面加载完成
            // pageReady is set before the registrations because both register methods only observe
            // when it is true.
            pageReady = true;
            registerConfigMessageLive();
            registerChatMessageLive();
        } else if (id == EChatConstants.HANDLE_SEND_MESSAGE_CALLBACK) {
            try {
                // The payload must be a String; a failed cast or a view error is logged, not
                // thrown.
                callEchatJsConnect((String) message.getObject());
            } catch (Exception e) {
                LogUtils.eTag(TAG, e);
            }
        } else if (id == EChatConstants.HANDLE_FORWARD_CHAT_MESSAGE) {
            // 切换是否可以正常转发安客端发过来的消息（会话内 & 会话外）
            chatForwardEnabled = (boolean) message.getObject();
            // Turning forwarding on re-registers, which still depends on pageReady; turning it off
            // removes the observer but leaves the LiveData in place.
            if (chatForwardEnabled) registerChatMessageLive();
            else unregisterChatMessageLive();
        } else if (id == EChatConstants.HANDLE_FORWARD_CONFIG_MESSAGE) {
            // The object is unboxed from a Boolean, so a null or non-Boolean payload throws here.
            configForwardEnabled = (boolean) message.getObject();

            if (configForwardEnabled) registerConfigMessageLive();
            else unregisterConfigMessageLive();
        } else if (id == EChatConstants.HANDLE_UPLOAD_SERVICE_MESSAGE) {
            try {
                callEchatJsConnect((String) message.getObject());

            } catch (Exception e) {
                LogUtils.eTag(TAG, e);
            }
        } else if (id == EChatConstants.HANDLE_DOWNLOAD_SERVICE_MESSAGE) {
            try {
                // Download-service payloads go to callEchatJs, while send and upload payloads go
                // to callEchatJsConnect.
                callEchatJs((String) message.getObject());
            } catch (Exception e) {
                LogUtils.eTag(TAG, e);
            }
        } else if (id == EChatConstants.HANDLE_CHAT_MESSAGE_ONLY_FORWARD) {
            ChatMessage chatMessage = (ChatMessage) message.getObject();
            // A message from another company is dropped. A null message passes this check and is
            // sent below as a one-element list.
            if (chatMessage != null && chatMessage.getCompanyId().intValue() != getModel(ChatModel.class).getCompanyId()) {
                if (DebugConfig.isConnectDebug()) {
                    Log.i("EChat_UI", "the messsage is not belong current company");
                }
                return;
            }

            Map<String, Object> param = new HashMap<>();
            param.put("functionName", "forwardChatMessage");
            // Sent directly, without checking forwardState, chatForwardEnabled or the stored
            // isForward flag, in the same shape forwardChatMessages uses.
            param.put("value", Arrays.asList(chatMessage));
            String jsMessage = GsonUtils.toJson(param);
            if (DebugConfig.isConnectDebug()) {
                Log.i("EChat_UI", "chat message only forward:" + jsMessage);
            }
            callEchatJsConnect(jsMessage);
        }
    }

    /***
     * 取消正在处理转发消息handler
     */
    public final void cancelForwardTimer() {
        // The state is set before the queue is cleared, so a message the handler is already
        // handling also sees STATE_STOPPED and returns.
        setForwardState(STATE_STOPPED);
        if (null != timeHandler) {
            timeHandler.removeCallbacksAndMessages(null);
        }
    }


    /***
     * 注册 ChatMessage Live
     */
    public final void registerChatMessageLive() {
        // The LiveData is created once per presenter and bound to the visitor id and company id at
        // creation. If the visitor id is still empty, this returns and retries on the next call (page
        // ready, resume or re-enable).
        if (chatMessageLive == null) {
            // 首次更新，当visitorId不为空时才继续
            if (TextUtils.isEmpty(EChatCore.getInstance().getVisitorId())) return;
            if (DebugConfig.isControlDebug()) {
                LogUtils.iTag(TAG, String.format("[DEBUG] registerChatMessageLive init,visitorId:%s, companyId: %d",
                        EChatCore.getInstance().getVisitorId(), getModel(ChatModel.class).getCompanyId()));
            }
            // A count LiveData bound to the visitor id and company id as they are now; later
            // changes to either are not picked up.
            chatMessageLive = EChatCore.getInstance().getMessageDao().countAsLiveData(
                    EChatCore.getInstance().getVisitorId(), getModel(ChatModel.class).getCompanyId());
        }

        // 此处底层数据Table有更新才会提示
        if (chatMessageLive != null && chatForwardEnabled && pageReady) {
            if (DebugConfig.isControlDebug()) {
                LogUtils.iTag(TAG, "[DEBUG] registerChatMessageLive");
            }
            // The activity is the lifecycle owner, so delivery pauses while it is stopped and ends
            // when it is destroyed. Calling observe again with the same observer and owner does
            // nothing extra, so repeated registration is harmless.
            chatMessageLive.observe(getView().getActivity(), chatMessageObserver);
        }
    }

    /**
     * Follows the same rules as registerChatMessageLive: the LiveData is created once when a
     * visitor id exists, and it is observed only while forwarding is enabled and the page is
     * ready.
     */
    public final void registerConfigMessageLive() {
        if (configMessageLive == null) {
            // 首次更新，当visitorId不为空时才继续
            if (TextUtils.isEmpty(EChatCore.getInstance().getVisitorId())) return;

            if (DebugConfig.isControlDebug()) {
                LogUtils.iTag(TAG, String.format("[DEBUG] registerConfigMessageLive init,visitorId:%s, companyId: %d",
                        EChatCore.getInstance().getVisitorId(), getModel(ChatModel.class).getCompanyId()));
            }

            // Unlike the chat count, this LiveData yields the config message list itself, which
            // its observer forwards whole.
            configMessageLive = EChatCore.getInstance().getSessionDao().getLiveMessages(
                    EChatCore.getInstance().getVisitorId(), getModel(ChatModel.class).getCompanyId());
        }

        // 此处底层数据Table有更新才会提示
        if (configMessageLive != null && configForwardEnabled && pageReady) {
            if (DebugConfig.isControlDebug()) {
                LogUtils.iTag(TAG, "[DEBUG] registerConfigMessageLive");
            }
            // Uses the same owner as the chat observer, so the same pause and destroy rules apply.
            configMessageLive.observe(getView().getActivity(), configMessageObserver);
        }
    }

    /***
     * 取消注册 ChatMessage Live
     */
    public final void unregisterChatMessageLive() {
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag(TAG, "[DEBUG] unregisterChatMessageLive");
        }
        // Does nothing until the LiveData exists, so it is safe to call before the visitor id is
        // known.
        if (chatMessageLive != null) chatMessageLive.removeObserver(chatMessageObserver);
    }

    public final void unregisterConfigMessageLive() {
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag(TAG, "[DEBUG] unregisterConfigMessageLive");
        }
        // Removes only this observer; the LiveData is kept so a later registration can reuse it.
        if (configMessageLive != null) configMessageLive.removeObserver(configMessageObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarding stops before the listener is removed, so no queued handler message runs
        // forwardChatMessages after destroy.
        cancelForwardTimer();
        UiMessageUtils.getInstance().removeListener(this);
        // The view's activity must be a ChatActivity, or this cast throws.
        ChatActivity chatActivity = (ChatActivity) getView().getActivity();
        LogUtils.iTag(TAG, "activity.getIntentFrom() = " + chatActivity.getIntentFrom());
        // Only an activity with intent-from 0 releases the websocket chat, and that runs on an IO
        // thread.
        if (chatActivity.getIntentFrom() == 0) {
            executeIoTask(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    WebsocketStatusManager.getInstance().releaseChat();
                    return null;
                }

                @Override
                public void onSuccess(Object result) {

                }
            });
        }


    }

    /***
     * 监听消息发送 或 接收成功，js及时响应消息发送状态
     */
    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        // The ack message from the channel is serialized by Gson as the value of an
        // ackChangeStatus call to the page.
        Map<String, Object> param = new HashMap<>();
        param.put("functionName", "ackChangeStatus");
        param.put("value", message);
        callEchatJsConnect(GsonUtils.toJson(param));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the callback stops acks from reaching the page while paused; both observers are
        // also removed.
        WebsocketStatusManager.getInstance().setAckCallback(null);
        unregisterChatMessageLive();
        unregisterConfigMessageLive();
    }

    @Override
    public void onResume() {
        super.onResume();
        WebsocketStatusManager.getInstance().setAckCallback(this);

        // When the core reports H5 ready, the session is reset and the page reloaded, and the
        // observers come back with the next page-ready message. Otherwise the chat status is
        // pushed and the observers registered again straight away.
        if (EChatCore.getInstance().isH5Ready()) {
            resetSession();
            ((ChatActivity) getView().getActivity()).loadEChatUrl();
        } else {
            // 告知H5对话会话状态，是否已结束
            sendChatStatus();
            registerChatMessageLive();
            registerConfigMessageLive();
        }
    }

    @Override
    public void resetSession() {
        // Leaves forwardState and any queued handler messages as they are; only the observers and
        // the three flags change.
        if (DebugConfig.isControlDebug())
            LogUtils.iTag(TAG, "[DEBUG] 重置对话窗口 数据交互状态");
        // 取消转发
        unregisterConfigMessageLive();
        unregisterChatMessageLive();
        // 刷新后，等待页面再次加载完成
        pageReady = false;

        // 恢复刷新后信息转发操作
        configForwardEnabled = true;
        chatForwardEnabled = true;
    }

    /***
     * js 接收消息转发函数
     */
    @Override
    public void callEchatJsConnect(String jsMessage) {
        // Does nothing when the view has no AgentWeb, so payloads built while the web view is
        // missing are lost.
        if (getView().getAgentWeb() != null) {
            getView().getAgentWeb().getJsAccessEntrace().quickCallJs("callEchatJsConnect", jsMessage);
        }
    }

    /**
     * Posts an immediate message with no payload, and the same duplicate rule as
     * sendHandlerMessage applies.
     */
    public final void scheduleEvent(int what) {
        sendHandlerMessage(what, null, 0);
    }

    public final void sendHandlerMessage(int what, Object obj, long delayMillis) {
        // A pending message with the same code makes this call drop the request and only log. For
        // example, three count changes before the handler runs produce one message.
        if (!timeHandler.hasMessages(what)) {
            if (obj != null) {
                android.os.Message msg = android.os.Message.obtain();
                msg.what = what;
                msg.obj = obj;
                if (delayMillis == 0) timeHandler.sendMessage(msg);
                else timeHandler.sendMessageDelayed(msg, delayMillis);
            } else {
                if (delayMillis == 0) timeHandler.sendEmptyMessage(what);
                else timeHandler.sendEmptyMessageDelayed(what, delayMillis);
            }
        } else {
            LogUtils.iTag(TAG, "this event is running  -  " + what);
        }
    }

    public final void sendDelayedEvent(int what, long delayMillis) {
        sendHandlerMessage(what, null, delayMillis);
    }

    /**
     * Each presenter IO task runs through ThreadUtils with Thread.MAX_PRIORITY.
     */
    public final <TH extends ThreadUtils.Task> void executeIoTask(TH task) {
        ThreadUtils.executeByIo(task, Thread.MAX_PRIORITY);
    }

    /**
     * Writes go through the presenter's lock, while reads rely on the field being volatile.
     */
    public final void setForwardState(int forwardState) {
        synchronized (this) {
            this.forwardState = forwardState;
        }
    }

    @Override
    public void onStatusChanged(int code) {

        // The codes are checked one after another rather than as else-if branches; each known
        // status is only logged, and any other code is ignored.
        if (code == ConnectManager.WebsocketStatus.NORMAL_NATIVE_READY) {
            LogUtils.iTag(TAG, "Websocket status: " + "NORMAL_NATIVE_READY");
        }
        if (code == ConnectManager.WebsocketStatus.NO_OR_END) {
            LogUtils.iTag(TAG, "Websocket status: " + "NO_OR_END");

        }
        if (code == ConnectManager.WebsocketStatus.NORMAL) {
            LogUtils.iTag(TAG, "Websocket status: " + "NORMAL");
        }
        if (code == ConnectManager.WebsocketStatus.HANDSHAKING) {
            LogUtils.iTag(TAG, "Websocket status: " + "HANDSHAKING");

        }
        if (code == ConnectManager.WebsocketStatus.TRY_TO_LIMIT) {
            LogUtils.iTag(TAG, "Websocket status: " + "TRY_TO_LIMIT");
        }
    }

}
