/*
 * Holds the SDK's shared state and public API as a lazily created singleton whose behaviour
 * depends on the process it runs in. In the chat process, values are cached in fields and work
 * goes to the websocket manager and the local database. Other processes re-read the multi-process
 * SharedPreferences on each call or forward the request through EChatDataSharedHelper.
 * Construction sets up crash capture, logging, notification strings and manifest flags, then
 * either runs chat-process setup or registers a receiver for the broadcasts sent by
 * putBroadcastValue and sendLogBroadcast; the main process also starts the core service.
 * initSDKParams stores the app credentials and signing keys that the server requests later read,
 * and those requests check arguments on the calling thread, run network work on ThreadUtils pools
 * and report through a StatusCallback.
 */
package com.landaria.echatsdk.core;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.broadcast.UserStatusReceiver;
import com.landaria.echatsdk.connect.ConnectManager;
import com.landaria.echatsdk.connect.IConnectManager;
import com.landaria.echatsdk.connect.model.send.ET109Message;
import com.landaria.echatsdk.core.model.ChatParamConfig;
import com.landaria.echatsdk.core.model.ExtraParamConfig;
import com.landaria.echatsdk.core.model.VisEvt;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.FileUtils;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.NetworkUtils;
import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.core.utils.RegexUtils;
import com.landaria.echatsdk.core.utils.ScreenUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.TimeUtils;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.core.utils.provider.MultiProcessSharedPreferences;
import com.landaria.echatsdk.datalib.EChatDatabase;
import com.landaria.echatsdk.datalib.LogDataBase;
import com.landaria.echatsdk.datalib.data.StaffsRepository;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.model.BaseModel;
import com.landaria.echatsdk.model.api.Result;
import com.landaria.echatsdk.model.local.LocalMsg;
import com.landaria.echatsdk.sdk.pro.CachedMessageStore;
import com.landaria.echatsdk.sdk.pro.MessageUploadHandler;
import com.landaria.echatsdk.sdk.pro.WebsocketStatusManager;
import com.landaria.echatsdk.sdk.pro.VipMetaDataStore;
import com.landaria.echatsdk.sdk.pro.StringUtil2;
import com.landaria.echatsdk.sdk.pro.FileInfo;
import com.landaria.echatsdk.sdk.pro.StringBuilderUtil;
import com.landaria.echatsdk.sdk.pro.EChatUtils2;
import com.landaria.echatsdk.sdk.pro.WaitGetRepositoryImpl;
import com.landaria.echatsdk.sdk.pro.WaitGetCache;
import com.landaria.echatsdk.sdk.pro.FileDataRepository;
import com.landaria.echatsdk.sdk.pro.CoreBase;
import com.landaria.echatsdk.sdk.pro.WorkOrderToken;
import com.landaria.echatsdk.sdk.pro.ChatRepository;
import com.landaria.echatsdk.sdk.pro.FileDataCache;
import com.landaria.echatsdk.sdk.pro.ChatDaoProxy;
import com.landaria.echatsdk.sdk.pro.H5ResourceManager;
import com.landaria.echatsdk.sdk.pro.ConfigMessageService;
import com.landaria.echatsdk.sdk.pro.NullCheckedConfigMessageService;
import com.landaria.echatsdk.sdk.pro.DebugConfig;
import com.landaria.echatsdk.sdk.pro.StaffRepositoryImpl;
import com.landaria.echatsdk.sdk.pro.MessageRepoImpl;
import com.landaria.echatsdk.service.EChatCoreJobService;
import com.landaria.echatsdk.service.EChatFasionCoreService;
import com.landaria.echatsdk.ui.box.MessageBoxActivity;
import com.landaria.echatsdk.ui.chat.ChatActivity;
import com.landaria.echatsdk.utils.RequestUtils;
import com.landaria.echatsdk.utils.privacy.CrashUtils;
import com.landaria.echatsdk.utils.privacy.I18PublicUtils;
import com.landaria.echatsdk.utils.pub.datashare.EChatDataSharedHelper;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ICore on top of CoreBase. Most fields are public and are reached both through the
 * instance accessors and through the static helpers near the end of the class. The static setters
 * write only the field, while the instance setters also persist or broadcast the value.
 */
public class EChatCore extends CoreBase implements ICore {

    /**
     * Besides tagging log lines, this is the file name prefix that initLogger gives the log files.
     */
    public static final String TAG = "EChat_Core";
    /**
     * signKeyA and signKeyB, joined with a company id, are hashed by EChatCoreUtils.getSHA1 into
     * signature and into the results of computeSignature.
     */
    public String signKeyA;
    public String signKeyB;
    /**
     * appId and appSecret are sent as form fields on the server calls below. They stay null until
     * initSDKParams sets them.
     */
    public String appId;
    public String appSecret;
    /**
     * In the chat process initChatParams makes this non-null. Once it exists, setChatParamConfig
     * merges into it instead of replacing it, and clearAll swaps in a fresh instance.
     */
    public ChatParamConfig chatParamConfig;
    public ExtraParamConfig extraParamConfig;
    /**
     * SHA-1 of the two sign keys and the company id passed to initSDKParams. getToken returns it
     * and sendVisEvt sends it as platformSign; it is not recomputed when verifySdkParams or
     * loadSpData later change platformCompanyId.
     */
    public String signature;
    /**
     * In the chat process initChatParams loads this from kv_pushinfo, and setPushInfo replaces it.
     * Other processes set it only through their own setPushInfo calls.
     */
    public String pushInfo;
    /**
     * Default company for openChat, sendTextMessage, sendVisEvt and sendRouteChat. initSDKParams
     * sets it, loadSpData may replace it with the stored kv_platform_id, and verifySdkParams may
     * replace it again with the server's value.
     */
    public Long platformCompanyId;
    /**
     * A value of 1 marks the single version (isSingleVersion), in which openBox and getUnreadCount
     * throw. It comes from the server status in verifySdkParams or from kv_company_type.
     */
    public int companyType;
    /**
     * visitorId and encryptVId mirror the kv_visitorid and kv_encryptvid preferences. See
     * getVisitorId for when the field is reused and when it is re-read.
     */
    public String visitorId;

    public String encryptVId;
    /**
     * Volatile because setJSConnected and isJSConnected may run on different threads.
     */
    public volatile boolean jsConnected = false;
    public String apiServerHost;
    /**
     * Starts at 1 and can only hold one of the four codes that setOrientation accepts.
     */
    public int orientation = 1;
    public boolean notificationDisabled;
    /**
     * Set to true only by initAmapCheck when all three optional map classes are found; nothing
     * here sets it back to false.
     */
    public boolean amapEnabled;
    public WorkOrderToken workOrderToken;
    public VisEvt visEvt;
    public boolean periodPullEnabled;
    public String hostUrl;
    /**
     * verifySdkParams raises this when the server reports a new H5 index, and resetH5Ready clears
     * it.
     */
    public boolean h5Ready;
    public String h5Url;
    /**
     * Defaults to true. Outside the chat process, setNonNotificationVibrate forwards the value
     * instead of changing this field.
     */
    public boolean nonNotificationVibrate = true;

    // service
    public boolean hideStaticNotification;
    /**
     * keepService and hideStaticNotification above are read from the manifest meta-data by
     * readMetaDataFlags. hideStaticNotification decides whether startup schedules a job or starts
     * the core service directly.
     */
    public boolean keepService;

    /**
     * Volatile, so the unlocked null check in getInstance never observes a partly constructed
     * core.
     */
    public static volatile EChatCore instance;
    /**
     * Volatile: setCurrentCompanyId writes it and getCurrentCompanyId may read it from another
     * thread.
     */
    public volatile long currentCompanyId;

    /**
     * The first getInstance call runs this, so all per-process setup happens on whichever thread
     * first asks for the core.
     */
    public EChatCore() {
        initCrashCatch();
        logCrashSizeLater();
        initNotificationStrings();
        // DebugConfig is initialised before initLogger because every logger switch there reads a
        // DebugConfig flag.
        DebugConfig.init();
        initLogger();
        // Manifest flags are read before initCoreService because startCoreOrJobService branches on
        // hideStaticNotification.
        readMetaDataFlags();

        // The chat process owns the in-memory config, the H5 resources, the local message store
        // and the connection. Other processes instead register for the core and log broadcasts, so
        // they pick up values that the chat process publishes.
        if (EChatCoreUtils.isChatProcess()) {
            initChatParams();
            initH5Resource();
            // Messages left in a sending state by an earlier run are reset on a background thread;
            // see handleLastDieSendMedia.
            handleLastDieSendMedia();
            initAmapCheck();
            ConnectManager.getInstance().initDDoSAction();
        } else {
            registerCoreReceiver();
        }

        // This is a separate check from the one above, so a main process that is not the chat
        // process both registers the receiver and starts the service.
        if (EChatCoreUtils.isMainProcess()) {
            initCoreService();
            CrashUtils.uploadLogsWithDelay();
        }
    }

    /**
     * Each DAO accessor here goes through getDatabase and hands the raw DAO to the repository and
     * cache getInstance factories. Callers receive the wrapper object, not the DAO itself.
     */
    public CachedMessageStore getMessageDao() {
        return CachedMessageStore.getInstance(MessageRepoImpl.getInstance(getDatabase().chatMessageDao()));
    }

    public ChatDaoProxy getChatDao() {
        return ChatDaoProxy.getInstance(ChatRepository.getInstance(getDatabase().chatDao()));
    }

    public NullCheckedConfigMessageService getSessionDao() {
        return NullCheckedConfigMessageService.getInstance(ConfigMessageService.getInstance(getDatabase().configMessageDao()));
    }

    public FileDataCache getFileDataCache() {
        return FileDataCache.getInstance(FileDataRepository.getInstance(getDatabase().fileDataDao()));
    }

    public StaffsRepository getStaffsRepository() {
        return StaffsRepository.getInstance(StaffRepositoryImpl.getInstance(getDatabase().staffStore()));
    }

    public WaitGetCache getWaitGetCache() {
        return WaitGetCache.getInstance(WaitGetRepositoryImpl.getInstance(getDatabase().waitQueueDao()));
    }

    /**
     * The database is bound to the Application returned by Utils.getApp.
     */
    public EChatDatabase getDatabase() {
        return EChatDatabase.getInstance(getApp());
    }

    public Application getApp() {
        return Utils.getApp();
    }

    public void resetH5Ready() {
        h5Ready = false;
    }

    /**
     * Double-checked locking. The synchronized block is entered only while instance is still null,
     * and the second check inside it stops two racing threads from both running the constructor.
     */
    public static EChatCore getInstance() {
        if (instance == null) {
            synchronized (EChatCore.class) {
                if (instance == null) {
                    instance = new EChatCore();
                }
            }
        }
        return instance;
    }

    /**
     * Goes through getChatParamConfig, so outside the chat process it reads the config held by the
     * chat process through EChatDataSharedHelper.
     */
    public String getMyData() {
        return getChatParamConfig().getMyData();
    }

    /**
     * The chat process returns the field filled by initChatParams and setPushInfo. Other processes
     * read kv_pushinfo, which the chat process commits in setPushInfo, and get an empty string
     * when it is unset.
     */
    public String getPushInfo() {
        if (EChatCoreUtils.isChatProcess()) {
            Log.i(TAG, "getPushInfo: chat process " + pushInfo);
            return pushInfo;
        }
        return getSharedPreferences().getString("kv_pushinfo", "");
    }

    public String getUserMetaData() {
        return VipMetaDataStore.getInstance().reload().getMetaData();
    }

    public VisEvt getVisEvt() {
        return visEvt;
    }

    @Override
    public Long getPlatformCompanyId() {
        return platformCompanyId;
    }

    /**
     * In the chat process the field is read from preferences only while it is empty, then reused.
     * Other processes re-read kv_visitorid on every call because the chat process may have changed
     * it. Example: in the chat process, setVisitorId(null) clears the field and removes the key,
     * so the next call reads preferences again and returns an empty string.
     */
    @Override
    public String getVisitorId() {
        if (EChatCoreUtils.isChatProcess()) {
            if (TextUtils.isEmpty(visitorId)) {
                visitorId = getSharedPreferences().getString("kv_visitorid", "");
            }
        } else {
            visitorId = getSharedPreferences().getString("kv_visitorid", "");
        }
        return visitorId;
    }

    /**
     * Follows the same rule as getVisitorId, applied to kv_encryptvid: cached in the chat process
     * once non-empty, re-read on every call elsewhere.
     */
    public String getEncryptVId() {
        if (EChatCoreUtils.isChatProcess()) {
            if (TextUtils.isEmpty(encryptVId))
                encryptVId = getSharedPreferences().getString("kv_encryptvid", "");
        } else {
            encryptVId = getSharedPreferences().getString("kv_encryptvid", "");
        }
        return encryptVId;
    }

    /**
     * Same caching rule as getVisitorId, for the H5 URL that setHost stores.
     */
    public String getH5Url() {
        if (EChatCoreUtils.isChatProcess()) {
            if (TextUtils.isEmpty(h5Url)) {
                h5Url = getSharedPreferences().getString("extra_H5_url", "");
            }
        } else {
            h5Url = getSharedPreferences().getString("extra_H5_url", "");
        }
        return h5Url;
    }

    public boolean isKeepService() {
        return keepService;
    }

    public boolean isNotificationDisabled() {
        return notificationDisabled;
    }

    public boolean isH5Ready() {
        return h5Ready;
    }

    /**
     * True when lifecycleState has the resume bit or the pause bit set. The AND keeps only those
     * two bits, so a state that holds neither bit yields zero and returns false.
     */
    public boolean isChatActivityVisible() {
        return (ChatActivity.lifecycleState & (ChatActivity.STATE_RESUME | ChatActivity.STATE_PAUSE)) > 0;
    }

    public boolean isAmapEnabled() {
        return amapEnabled;
    }

    /**
     * companyType is set from the server status in verifySdkParams or loaded from kv_company_type
     * by loadSpData.
     */
    public boolean isSingleVersion() {
        return companyType == 1;
    }

    /**
     * Moves the visitor event out of the chat config so it is consumed only once: the config's
     * copy is cleared and the field keeps the event. chatParamConfig must be non-null here, which
     * initChatParams ensures in the chat process.
     */
    public void takeVisEvt() {
        VisEvt visEvt = chatParamConfig.getVisEvt();
        chatParamConfig.setVisEvt(null);
        this.visEvt = visEvt;
    }

    /**
     * Missing arguments throw at once on the calling thread. A missing network is reported through
     * the callback, posted to the UI thread, without starting any background work.
     */
    @Override
    public void anonymous2Vip(final String uid, final String metaData, final StatusCallback callback) {
        if (callback == null)
            throw new IllegalArgumentException("The callback is not null");
        if (TextUtils.isEmpty(uid))
            throw new IllegalArgumentException("The uid is not null");
        if (TextUtils.isEmpty(metaData))
            throw new IllegalArgumentException("The metaData is not null");

        if (!NetworkUtils.isConnected()) {
            runStatusOnUiThread(callback, false, "The network is not connected");
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The store is reloaded before checking. The user counts as already VIP only when
                // the uid matches the stored metaData and isVip also holds.
                VipMetaDataStore reloadStore = VipMetaDataStore.getInstance().reload();
                boolean isUidMetaDataMatch = reloadStore.isUidMetaDataMatch(uid);
                boolean isVip = VipMetaDataStore.getInstance().isVip();
                if (isUidMetaDataMatch && isVip) {
                    deliverStatusDirect(EChatCore.this, callback, false, "The user is VIP now!");
                    return null;
                }
                // Connection state comes from the websocket manager in the chat process and from
                // EChatDataSharedHelper elsewhere. The conversion continues only when a connection
                // is up; otherwise the callback gets a failure.
                boolean isConnected = EChatCoreUtils.isChatProcess() ? WebsocketStatusManager.getInstance().isConnected() : EChatDataSharedHelper.isConnected();
                if (!isConnected) {
                    deliverStatusDirect(EChatCore.this, callback, false, "Please close connection");
                    return null;
                }
                // Runs the blocking HTTP call on this IO thread. anonymousVipHttpApi reports the
                // outcome itself, which is why onSuccess is empty.
                callAnonymousToVip(EChatCore.this, uid, metaData, callback);
                return null;
            }

            @Override
            public void onSuccess(String s) {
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
     * Checks appId and appSecret with the server and adopts the company id, company type and H5
     * index that it returns. The request runs synchronously on a CPU pool thread at maximum
     * priority. Exceptions from the call or from parsing land in onFail and are only logged.
     */
    public void verifySdkParams() {
        final String url = "https://" + getApiServerHost() + "/chatapi/sdkValidate";

        ThreadUtils.executeByCpu(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {

                OkHttpClient client = RequestUtils.getInstance(getInstance().getApp()).getOkHttpClient();

                Request.Builder builder = new Request.Builder();
                EChatCoreUtils.buildHeader(builder);
                FormBody.Builder paramBuilder = new FormBody.Builder();
                paramBuilder.add("appId", getAppIdOf(EChatCore.this));
                paramBuilder.add("appSecret", getAppSecretOf(EChatCore.this));
                FormBody body = paramBuilder.build();
                Request request = builder.url(url).post(body).build();

                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    String infoJson = response.body().string();
                    // Parses the body as a Result whose payload is a FileInfo. The values from its
                    // getByteLength, getStatus and getFilePath are used below as company id,
                    // company type and H5 index.
                    Type type = GsonUtils.getType(Result.class, FileInfo.class);
                    Result result = GsonUtils.fromJson(infoJson, type);
                    if (result.isSuccessful()) {
                        FileInfo fileInfo = (FileInfo) result.getResult();
                        if (fileInfo == null) {
                            return false;
                        }
                        // A mismatch with the current company id is broadcast as an error log. The
                        // server value is still saved and broadcast right after.
                        if (getPlatformIdStatic(EChatCore.this) != fileInfo.getByteLength())
                            sendLogStatic(EChatCore.this, Log.ERROR, TAG, "SDK init params - companyId error, please check!");

                        saveAndSetPlatformId(fileInfo.getByteLength());
                        saveCompanyType(fileInfo.getStatus());

                        String index = ((FileInfo) result.getResult()).getFilePath();
                        // The index is stored only when it has changed, and only then is h5Ready
                        // raised.
                        if (H5ResourceManager.getInstance(getApp()).isIndexChanged(index)) {
                            H5ResourceManager.getInstance(getApp()).setIndexUrl(index);
                            setH5ReadyStatic(EChatCore.this, true);
                        }

                    } else {
                        sendLogStatic(EChatCore.this, Log.ERROR, TAG, "SDK init params error, please check!");
                    }
                    // Returns true for a successful HTTP response whose result either failed or
                    // carried a payload; false only for a missing payload or an HTTP error.
                    // onSuccess ignores the value.
                    return true;
                } else {
                    sendLogStatic(EChatCore.this, Log.ERROR, TAG, "SDK init params verify, network error");
                    response.close();
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable throwable) {
                Log.e(TAG, "sdk verify", throwable);
            }
        }, Thread.MAX_PRIORITY);
    }

    /**
     * In the chat process the connection is closed before the message, chat and session tables are
     * emptied; then identity values are dropped from memory and preferences, and the visitor event
     * and chat config are reset. Other processes ask the chat process to do the same through
     * EChatDataSharedHelper.
     */
    @Override
    public void clearAll() {
        if (EChatCoreUtils.isChatProcess()) {
            WebsocketStatusManager.getInstance().getConnectManager().disconnect();

            getMessageDao().deleteAll();
            getChatDao().clear();
            getSessionDao().deleteAll();

            setEncryptVId(null);
            setVisitorId(null);
            // These two calls remove only the stored keys. The in-memory platformCompanyId and
            // companyType keep their values.
            clearPlatformCompanyId();
            clearCompanyType();

            visEvt = null;
            chatParamConfig = new ChatParamConfig();
        } else {
            EChatDataSharedHelper.clearAll();
        }
    }

    /**
     * The database rows for images are deleted first, then the files. The return value reflects
     * only the directory deletion.
     */
    @Override
    public boolean clearInternalImages() {
        getFileDataCache().deleteFilesByType(EChatConstants.FileDataType.IMAGE);
        return FileUtils.deleteAllInDir(EChatCoreUtils.getImageDstFilePath());
    }

    @Override
    public boolean clearInternalVideos() {
        // Same order as clearInternalImages: database rows for videos first, then the files on
        // disk.
        getFileDataCache().deleteFilesByType(EChatConstants.FileDataType.VIDEO);
        return FileUtils.deleteAllInDir(EChatCoreUtils.getVideoDstFilePath());
    }

    /**
     * Throws at once if callback is null. The server call runs from an IO task, and its result
     * reaches the callback posted to the UI thread.
     */
    @Override
    public void closeAllChats(final String metaData, final StatusCallback callback) {
        if (callback == null)
            throw new IllegalArgumentException("The callback must be not null");

        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // An empty metaData falls back to the stored VIP metaData, reloaded here on the IO
                // thread.
                final String finalMetaData = TextUtils.isEmpty(metaData) ? VipMetaDataStore.getInstance().reload().getMetaData() : metaData;
                // requestAsyn returns without waiting. The result arrives in the ReqCallBack,
                // which is why this task's own onSuccess has nothing to do.
                RequestUtils.getInstance(getApp().getApplicationContext()).requestAsyn("https://" + getApiServerHost() + "/chatapi/sdkcmsc",
                        2,
                        new HashMap<String, String>() {
                            {
                                put("appId", getAppIdOf(EChatCore.this));
                                put("appSecret", getAppSecret());
                                put("metaData", finalMetaData);
                                // The anonymous HashMap fills its entries in an instance
                                // initializer that runs here on the IO thread. encryptVId and from
                                // are sent only when an encrypted visitor id is known.
                                if (!TextUtils.isEmpty(getEncryptVId())) {
                                    put("encryptVId", getEncryptVId());
                                    put("from", "3");
                                }
                            }
                        },
                        new RequestUtils.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                if (isHttpDebug())
                                    LogUtils.iTag(TAG, result);
                                try {
                                    // A body that fails to parse ends in the catch below and is
                                    // reported as request error.
                                    Result pullResult = BaseModel.parseObject(result, Result.class);
                                    if (pullResult.isSuccessful()) {
                                        deliverStatusDirect(EChatCore.this, callback, true, "close all chats succussful");
                                    } else {
                                        deliverStatusDirect(EChatCore.this, callback, false, String.format("closs all chats failed, %d, %s",
                                                pullResult.getErrorCode(), pullResult.getErrorMsg()));
                                    }
                                } catch (Exception e) {
                                    LogUtils.eTag(TAG, e);
                                    deliverStatusDirect(EChatCore.this, callback, false, "request error");
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                LogUtils.eTag(TAG, errorMsg);
                                deliverStatusDirect(EChatCore.this, callback, false, errorMsg);
                            }
                        });
                return null;
            }

            @Override
            public void onSuccess(Object s) {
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
     * In the chat process, disconnect is called and success is reported without checking its
     * outcome. Other processes pass on the boolean from EChatDataSharedHelper, with error as the
     * message when it is false.
     */
    @Override
    public void closeConnection(final StatusCallback callback) {
        if (callback == null)
            throw new IllegalArgumentException("The callback must be not null");

        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                if (EChatCoreUtils.isChatProcess()) {
                    WebsocketStatusManager.getInstance().getConnectManager().disconnect();
                    deliverStatusDirect(EChatCore.this, callback, true, "close connection successful");
                } else {
                    boolean closeConnection = EChatDataSharedHelper.closeConnection();
                    deliverStatusDirect(EChatCore.this, callback, closeConnection, !closeConnection ? "error" : "close connection successful");
                }
                return null;
            }

            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onCancel() {
            }

            // An exception from either branch still reaches the callback as a failure carrying the
            // exception message.
            @Override
            public void onFail(Throwable throwable) {
                deliverStatusDirect(EChatCore.this, callback, false, throwable.getMessage());
            }
        });
    }

    @Override
    public void disableDefaultNotification(boolean disable) {
        this.notificationDisabled = disable;
    }

    /**
     * Every process here uses the same preferences name, EChatSP, through
     * MultiProcessSharedPreferences. The per-process getters rely on this to read values committed
     * in the chat process.
     */
    @Override
    public MultiProcessSharedPreferences getSharedPreferences() {
        return MultiProcessSharedPreferences.getInstance("EChatSP");
    }

    /**
     * The chat process counts unread chats for the current visitor in the local chat table; other
     * processes ask through EChatDataSharedHelper.
     */
    @Override
    public int getAllUnreadCount() {
        if (EChatCoreUtils.isChatProcess()) {
            return getChatDao().countUnread(getVisitorId());
        }
        return EChatDataSharedHelper.getAllUnreadCount(getVisitorId());
    }

    @Override
    public long getCurrentCompanyId() {
        return currentCompanyId;
    }

    /**
     * Makes a synchronous HTTP call and blocks the calling thread, so it must not run on the main
     * thread. It returns the server body on HTTP success; otherwise it builds a JSON string with
     * successful set to false and an error message. An empty string is returned only if building
     * that JSON fails.
     */
    @Override
    public String getFileUploadInfo(Integer fileType, Integer voiceDuration) {
        if (fileType == null)
            throw new IllegalArgumentException("FileType is not empty");

        final String url = "https://" + getApiServerHost() + "/chatapi/sdkguctf";
        FormBody.Builder paramBuilder = new FormBody.Builder();
        paramBuilder.add("appId", getAppKey());
        paramBuilder.add("appSecret", getAppSecret());
        paramBuilder.add("fileType", String.valueOf(fileType));
        // encryptVId is always added. metaData and voiceDuration are added only when present.
        paramBuilder.add("encryptVId", getEncryptVId());
        final String metaData = VipMetaDataStore.getInstance().reload().getMetaData();
        if (!TextUtils.isEmpty(metaData)) {
            paramBuilder.add("metaData", metaData);
        }
        paramBuilder.add("from", "3");
        if (voiceDuration != null) {
            paramBuilder.add("voiceDuration", voiceDuration.toString());
        }
        FormBody body = paramBuilder.build();

        Request.Builder builder = new Request.Builder();
        EChatCoreUtils.buildHeader(builder);
        Request request = builder.url(url).post(body).build();

        OkHttpClient okHttpClient = RequestUtils.getInstance(getApp()).getOkHttpClient();
        String result = "";
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                result = response.body().string();
            } else {
                // The error message ends with the HTTP status code; for example a 502 reply gives
                // an errorMsg ending in 502. The response is closed because its body is never
                // read.
                JSONObject jsonObject = new JSONObject().put("successful", false).put("errorMsg", "请求失败 http code:" + String.valueOf(response.code()));
                result = jsonObject.toString();
                response.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getFileUploadInfo error", e);

            // Network and parsing exceptions also become a successful-false JSON string, with the
            // exception's localized message as errorMsg.
            try {
                JSONObject jsonObject = new JSONObject().putOpt("successful", false).putOpt("errorMsg", e.getLocalizedMessage());
                result = jsonObject.toString();
            } catch (JSONException e1) {
            }
        }
        return result;
    }

    /**
     * Follows the same caching rule as getVisitorId, applied to the websocket load url that
     * setHost stores, with a built-in default url when nothing is stored.
     */
    @Override
    public String getHostUrl() {
        if (EChatCoreUtils.isChatProcess()) {
            if (TextUtils.isEmpty(hostUrl)) {
                hostUrl = getSharedPreferences().getString("extra_websocket_load_url", "http://e.service.example");
            }
        } else {
            hostUrl = getSharedPreferences().getString("extra_websocket_load_url", "http://e.service.example");
        }
        return hostUrl;
    }

    @Override
    public Long getInternalImagesSize() {
        return FileUtils.getSizeLength(EChatCoreUtils.getImageDstFilePath());
    }

    @Override
    public Long getInternalVideosSize() {
        return FileUtils.getSizeLength(EChatCoreUtils.getVideoDstFilePath());
    }

    /**
     * Throws in the single version before touching any data. Otherwise it counts unread chats for
     * the given company, locally in the chat process or through EChatDataSharedHelper elsewhere.
     */
    @Override
    public int getUnreadCount(long companyId) {
        if (isSingleVersion())
            throw new UnsupportedOperationException("Single version, please don't call this method");

        if (EChatCoreUtils.isChatProcess()) {
            return getChatDao().countUnread(getVisitorId(), companyId);
        }
        return EChatDataSharedHelper.getUnreadCount(companyId);
    }

    @Override
    public String getVersion() {
        return "RealLib 1.0.2.3";
    }

    /**
     * Argument errors throw on the calling thread, and a missing network is posted to the
     * callback. In the chat process sendRouteChat sends a route change over the websocket;
     * elsewhere EChatDataSharedHelper returns a success flag and a message, which are delivered to
     * the callback.
     */
    @Override
    public void gotoOtherRouteChat(final String echatTag, final StatusCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("The callback is not null");
        }
        if (TextUtils.isEmpty(echatTag)) {
            throw new IllegalArgumentException("The echatTag is not null");
        }
        if (!NetworkUtils.isConnected()) {
            runStatusOnUiThread(callback, false, "The network is disconnect");
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                if (EChatCoreUtils.isChatProcess()) {
                    sendRouteChat(echatTag, callback);
                } else {
                    Pair<Boolean, String> result = EChatDataSharedHelper.gotoOtherRoute(echatTag);
                    deliverStatusDirect(EChatCore.this, callback, result.first, result.second);
                }
                return null;
            }

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onCancel() {
            }

            // An exception from the background step is written to the log at info level.
            @Override
            public void onFail(Throwable throwable) {
                Log.i(TAG, "goto other route chat: ", throwable);
            }
        });
    }

    /**
     * Other processes read the chat process's value through EChatDataSharedHelper, while
     * setOrientation writes only the local field.
     */
    @Override
    public int getOrientation() {
        if (EChatCoreUtils.isChatProcess()) {
            return orientation;
        }
        return EChatDataSharedHelper.getOrientation();
    }

    @Override
    public String getToken() {
        return signature;
    }

    /**
     * requireNonNulls rejects any null argument before anything is stored. The signature is
     * computed from the company id passed in. loadSpData then starts a background read that can
     * replace that id with kv_platform_id, and in the chat process verifySdkParams starts a server
     * check that may replace it again; the two tasks are not ordered. Example: passing 100 while
     * 200 is stored leaves platformCompanyId at 200 once loadSpData runs, while signature stays
     * based on 100.
     */
    @Override
    public void initSDKParams(String appId, String appSecret, String signKeyA, String signKeyB, Long platformCompanyId) {
        ObjectUtils.requireNonNulls(appId, appSecret, signKeyA, signKeyB, platformCompanyId);

        this.appId = appId;
        this.appSecret = appSecret;
        this.signKeyA = signKeyA;
        this.signKeyB = signKeyB;
        this.platformCompanyId = platformCompanyId;
        this.signature = EChatCoreUtils.getSHA1(signKeyA, signKeyB, platformCompanyId.toString());
        loadSpData();
        if (EChatCoreUtils.isChatProcess()) {
            verifySdkParams();
        }
    }

    @Override
    public boolean isCometdDebug() {
        return DebugConfig.isWebsocketDebug();
    }

    @Override
    public boolean isConnectDebug() {
        return DebugConfig.isConnectDebug();
    }

    @Override
    public boolean isHideStaticNotification() {
        return hideStaticNotification;
    }

    @Override
    public int isHttpBodyDebug() {
        return DebugConfig.getHttpBodyType();
    }

    @Override
    public boolean isHttpDebug() {
        return DebugConfig.isHttpDebug();
    }

    @Override
    public boolean isJSConnected() {
        return jsConnected;
    }

    /**
     * Runs synchronously on the caller's thread. The store is reloaded, and the callback is told
     * whether uid matches the stored metaData, always with an empty message.
     */
    @Override
    public void isLogin(String uid, StatusCallback callback) {
        if (callback == null)
            throw new IllegalArgumentException("The callback must be not null");

        VipMetaDataStore reloadStore = VipMetaDataStore.getInstance().reload();
        callback.onStatus(reloadStore.isUidMetaDataMatch(uid), "");
    }

    @Override
    public WorkOrderToken getWorkOrderToken() {
        return workOrderToken;
    }

    @Override
    public VipMetaDataStore getDataStore() {
        return VipMetaDataStore.getInstance();
    }

    @Override
    public boolean isPeriodPullEnabled() {
        return periodPullEnabled;
    }

    @Override
    public boolean isNonNotificationVibrate() {
        return nonNotificationVibrate;
    }

    /**
     * A null context falls back to the application context. The single-version check comes after
     * that and throws UnsupportedOperationException.
     */
    @Override
    public void openBox(Context context, Bundle extras) {
        if (context == null) context = getApp().getApplicationContext();

        if (isSingleVersion())
            throw new UnsupportedOperationException("Single version, please don't call this method");

        MessageBoxActivity.startActivityWithExtras(context, extras);
    }

    /**
     * Passes a null company id, so the chat opens for platformCompanyId.
     */
    @Override
    public void openChat(Context context, ChatParamConfig chatParamConfig, ExtraParamConfig extraParamConfig) {
        openChat(context, null, chatParamConfig, extraParamConfig);
    }

    @Override
    public void periodPullInformation(boolean periodPull) {
        this.periodPullEnabled = periodPull;
    }

    @Override
    public void registerUserChangeStatus(OnUserStatusChangedListener listener) {
        UserStatusReceiver.getInstance().registerListener(listener);
    }

    /**
     * Binds the push token to the current user on the server. The form carries the credentials,
     * the encrypted visitor id when known, the stored metaData when present, and pushInfo, which
     * is sent as an empty string when missing. Request failures and background exceptions reach
     * the callback as failures.
     */
    @Override
    public void remoteBind(final String pushInfo, final StatusCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("The callback must be not null");
        }

        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                final String metaData = VipMetaDataStore.getInstance().reload().getMetaData();
                RequestUtils.getInstance(getApp().getApplicationContext()).requestAsyn("https://" + getApiServerHost() + "/chatapi/sdkLogin/1.0", 2, new HashMap<String, String>() {
                    {
                        put("appId", getAppIdOf(EChatCore.this));
                        put("appSecret", getAppSecret());
                        if (!TextUtils.isEmpty(getEncryptVId())) {
                            put("encryptVId", getEncryptVId());
                            put("from", "3");
                        }
                        if (!TextUtils.isEmpty(metaData)) {
                            put("metaData", metaData);
                        }
                        if (TextUtils.isEmpty(pushInfo)) {
                            put("pushInfo", "");
                        } else {
                            put("pushInfo", pushInfo);
                        }
                    }
                }, new RequestUtils.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        LogUtils.iTag(TAG, result);
                        try {
                            Result pullResult = BaseModel.parseObject(result, Result.class);
                            // On success the callback is posted first, then pushInfo is saved in
                            // the VIP store.
                            if (pullResult.isSuccessful()) {
                                deliverStatusDirect(EChatCore.this, callback, true, "successful");
                                getDataStore().setPushInfo(pushInfo).save();
                            } else {
                                // Error code 114 also clears the stored metaData before the
                                // failure is reported as code, message.
                                if (pullResult.getErrorCode() == 114) {
                                    getDataStore().setMetaData(null).save();
                                }
                                deliverStatusDirect(EChatCore.this, callback, false, String.format("%d, %s", pullResult.getErrorCode(), pullResult.getErrorMsg()));
                            }
                        } catch (Exception e) {
                            LogUtils.eTag(TAG, e);
                            deliverStatusDirect(EChatCore.this, callback, false, "request error");
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        LogUtils.eTag(TAG, errorMsg);
                        deliverStatusDirect(EChatCore.this, callback, false, errorMsg);
                    }
                });
                return null;
            }

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable throwable) {
                deliverStatusDirect(EChatCore.this, callback, false, throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * Empty content is reported through the callback at once on the calling thread, not posted to
     * the UI thread.
     */
    @Override
    public void sendTextMessage(Long targetCompanyId, final String content, final StatusCallback callback) {
        if (callback == null) throw new IllegalArgumentException("The callback is not null");
        if (TextUtils.isEmpty(content)) {
            callback.onStatus(false, "The content cannot be empty");
            return;
        }
        // A null, zero or negative target falls back to platformCompanyId, so passing 0 sends to
        // the platform company. If that is null as well, companyId is left out of the request.
        if (targetCompanyId == null || targetCompanyId <= 0L) {
            targetCompanyId = platformCompanyId;
        }
        final Long finalTargetCompanyId = targetCompanyId;

        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                final String metaData = VipMetaDataStore.getInstance().reload().getMetaData();
                RequestUtils.getInstance(getApp().getApplicationContext()).requestAsyn("https://" + getApiServerHost() + "/stm/1.1",
                        0, new HashMap<String, String>() {
                            {
                                if (finalTargetCompanyId != null) {
                                    put("companyId", finalTargetCompanyId.toString());
                                }
                                put("appId", getAppKey());
                                put("appSecret", getAppSecret());
                                // The user is identified by the URL-encoded metaData when one is
                                // stored, otherwise by the URL-encoded encrypted visitor id.
                                if (!TextUtils.isEmpty(metaData)) {
                                    put("metaData", URLEncoder.encode(metaData));
                                } else {
                                    put("encryptVId", URLEncoder.encode(getEncryptVId()));
                                    put("from", "3");
                                }
                                put("content", content);
                            }
                        }, new RequestUtils.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                if (isHttpDebug())
                                    LogUtils.iTag(TAG, result);
                                Result reply = BaseModel.parseObject(result, Result.class);
                                // On success the server's errorMsg is passed on as the message. On
                                // failure the code and message are joined as code, message.
                                if (reply.isSuccessful()) {
                                    deliverStatusDirect(EChatCore.this, callback, reply.isSuccessful(), reply.getErrorMsg());
                                } else {
                                    deliverStatusDirect(EChatCore.this, callback, false, String.format("%d, %s", reply.getErrorCode(), reply.getErrorMsg()));
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                LogUtils.eTag(TAG, errorMsg);
                                deliverStatusDirect(EChatCore.this, callback, false, errorMsg);
                            }
                        });
                return null;
            }

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable throwable) {
                deliverStatusDirect(EChatCore.this, callback, false, throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * Follows the same flow as sendTextMessage. The difference is that the VisEvt is serialized by
     * Gson and sent as a JSON body through requestPostJsonByAsyn, with the parameter map sent
     * alongside it.
     */
    @Override
    public void sendVisEvt(Long targetCompanyId, final VisEvt visEvt, final StatusCallback callback) {
        if (callback == null) throw new IllegalArgumentException("The callback is not null");
        if (visEvt == null) {
            callback.onStatus(false, "VisEvt cannot be empty");
            return;
        }
        if (targetCompanyId == null || targetCompanyId <= 0L) {
            targetCompanyId = platformCompanyId;
        }
        final Long finalTargetCompanyId = targetCompanyId;
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                final String metaData = VipMetaDataStore.getInstance().reload().getMetaData();
                RequestUtils.getInstance(getApp().getApplicationContext()).requestPostJsonByAsyn("https://" + getApiServerHost() + "/pushVisitorEvent/1.1", new HashMap<String, String>() {
                            {
                                if (finalTargetCompanyId != null) {
                                    put("companyId", finalTargetCompanyId.toString());
                                }
                                put("appId", getAppKey());
                                put("appSecret", getAppSecret());
                                if (!TextUtils.isEmpty(metaData)) {
                                    put("metaData", URLEncoder.encode(metaData));
                                } else {
                                    put("encryptVId", URLEncoder.encode(getEncryptVId()));
                                    put("from", "3");
                                }
                                // platformSign is added only when initSDKParams has produced a
                                // signature.
                                if (!TextUtils.isEmpty(getSignValue(EChatCore.this))) {
                                    put("platformSign", getSignValue(EChatCore.this));
                                }
                            }
                        }, GsonUtils.toJson(visEvt),
                        new RequestUtils.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                if (isHttpDebug())
                                    LogUtils.iTag(TAG, result);
                                Result reply = BaseModel.parseObject(result, Result.class);
                                if (reply.isSuccessful()) {
                                    deliverStatusDirect(EChatCore.this, callback, reply.isSuccessful(), reply.getErrorMsg());
                                } else {
                                    deliverStatusDirect(EChatCore.this, callback, false, String.format("%d, %s", reply.getErrorCode(), reply.getErrorMsg()));
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                LogUtils.eTag(TAG, errorMsg);
                                deliverStatusDirect(EChatCore.this, callback, false, errorMsg);
                            }
                        });
                return null;
            }

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable throwable) {
                deliverStatusDirect(EChatCore.this, callback, false, throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * Empty values are ignored, so the stored host is never replaced by nothing. The new host is
     * committed synchronously to kv_api_server_host, which getApiServerHost reads in other
     * processes.
     */
    @Override
    public void setApiServerHost(String apiServerHost) {
        if (TextUtils.isEmpty(apiServerHost)) {
            return;
        }
        if (DebugConfig.isDebug())
            LogUtils.dTag(TAG, StringUtil2.concat("update api server: ", apiServerHost));
        this.apiServerHost = apiServerHost;
        getSharedPreferences().edit().putString("kv_api_server_host", this.apiServerHost).commit();
    }

    /**
     * A null config is ignored, and the first config is adopted as it is. After that, myData
     * changes only when the new value is non-empty and different, while visEvt, echatTag and
     * routeEntranceId are always overwritten, even with null.
     */
    @Override
    public void setChatParamConfig(ChatParamConfig chatParamConfig) {
        if (chatParamConfig == null) return;
        if (this.chatParamConfig != null) {
            // Example: with stored myData A and a new config with empty myData and echatTag T,
            // myData stays A and echatTag becomes T.
            if (!TextUtils.isEmpty(chatParamConfig.getMyData()) && !chatParamConfig.getMyData().equals(this.chatParamConfig.getMyData())) {
                this.chatParamConfig.setMyData(chatParamConfig.getMyData());
            }
            this.chatParamConfig.setVisEvt(chatParamConfig.getVisEvt());
            this.chatParamConfig.setEchatTag(chatParamConfig.getEchatTag());
            this.chatParamConfig.setRouteEntranceId(chatParamConfig.getRouteEntranceId());
        } else {
            this.chatParamConfig = chatParamConfig;
        }
    }

    @Override
    public void setCurrentCompanyId(long currentCompanyId) {
        this.currentCompanyId = currentCompanyId;
    }

    @Override
    public void setExtraParamConfig(ExtraParamConfig extraParamConfig) {
        this.extraParamConfig = extraParamConfig;
    }

    /**
     * Applies a new websocket host and derives the H5 url and the API host from it.
     */
    @Override
    public void setHost(String host) {
        boolean isUrl = RegexUtils.isURL(host);
        List<String> schemeCollect = RegexUtils.getMatches("^(?:([A-Za-z]+):)?(\\/{0,3})([0-9.\\-A-Za-z]+)", host);
        // Only the chat process applies a new host, and only when the text is a URL and the
        // pattern matched.
        if (EChatCoreUtils.isChatProcess() && isUrl && !schemeCollect.isEmpty()) {
            String hostUrl = schemeCollect.get(0);
            this.hostUrl = hostUrl;
            if (DebugConfig.isControlDebug())
                LogUtils.wTag(TAG, StringUtil2.concat("update host url：", hostUrl));
            getSharedPreferences().edit().putString("extra_websocket_load_url", hostUrl).commit();
            saveH5Url(hostUrl.substring(0, hostUrl.indexOf(".")) + "sdkh5" + hostUrl.substring(hostUrl.indexOf(".")));
            // The API host is updated last, from the same trimmed url.
            updateApiFromHost(hostUrl);
        }
    }

    @Override
    public void setJSConnected(boolean jsConnected) {
        this.jsConnected = jsConnected;
    }

    /**
     * Empty values are ignored. The language is always set in this process.
     */
    @Override
    public void setLan(String lan) {
        if (TextUtils.isEmpty(lan)) return;
        I18PublicUtils i18PublicUtils = I18PublicUtils.getInstance(getApp());
        i18PublicUtils.setLanguage(lan);
        // Outside the chat process, the language as normalized by I18PublicUtils is also forwarded
        // to the chat process.
        if (!EChatCoreUtils.isChatProcess()) {
            EChatDataSharedHelper.setLan(i18PublicUtils.getLanguage());
        }
    }

    /**
     * In the chat process the local field changes. Elsewhere only the chat process is told, and
     * the local field keeps its value.
     */
    @Override
    public void setNonNotificationVibrate(boolean enable) {
        if (EChatCoreUtils.isChatProcess()) {
            nonNotificationVibrate = enable;
        } else {
            EChatDataSharedHelper.setNonNotificationVibrate(enable);
        }
    }

    /**
     * Accepts only 1, 0, 4 and -1. Any other code returns false and leaves the current value in
     * place. Only this process's field is written.
     */
    @Override
    public boolean setOrientation(int orientationCode) {
        if (orientationCode == 1 || orientationCode == 0
                || orientationCode == 4 || orientationCode == -1) {
            this.orientation = orientationCode;
            return true;
        }
        return false;
    }

    @Override
    public void setPlatformCompanyId(Long companyId) {
        this.platformCompanyId = companyId;
    }

    /**
     * Outside the chat process the field is set and the token is forwarded to the chat process
     * through EChatDataSharedHelper.
     */
    @Override
    public void setPushInfo(String pushKey) {
        if (!EChatCoreUtils.isChatProcess()) {
            this.pushInfo = pushKey;
            Log.i(TAG, "PushInfo refresh to UI process");
            EChatDataSharedHelper.refreshPushInfo(pushKey);
        } else {
            Log.i(TAG, "PushInfo handle -> " + pushKey);
            this.pushInfo = pushKey;
            // In the chat process, remoteBind is started with a callback that only logs its
            // result, and the value is committed to kv_pushinfo for other processes without
            // waiting for the bind.
            remoteBind(pushKey, new StatusCallback() {
                @Override
                public void onStatus(boolean isSucceed, String msg) {
                    LogUtils.iTag(TAG, "PushInfo remote bind metaData <-> pushInfo: " + isSucceed + ", " + msg);
                }
            });
            getSharedPreferences().edit().putString("kv_pushinfo", pushKey).commit();
        }
    }

    /**
     * Starts the core service from the given activity in NORMAL mode.
     */
    @Override
    public void startCoreService(Activity activity) {
        if (DebugConfig.isDebug())
            Log.i(TAG, "startCoreService start from UI ");
        Intent intent = new Intent(activity, EChatFasionCoreService.class);
        intent.putExtra("extra_sdk_service_mode", EChatConstants.ServiceModes.NORMAL);
        activity.startService(intent);
    }

    @Override
    public void unregisterUserChangeStatus(OnUserStatusChangedListener listener) {
        UserStatusReceiver.getInstance().unregisterListener(listener);
    }

    /**
     * Only the uid currently held by the VIP store may update its metaData. An empty uid or a
     * different uid is rejected through the callback on the calling thread.
     */
    @Override
    public void updateMetaData(final String uid, final String metaData, final StatusCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("The callback must be not null");
        }
        if (TextUtils.isEmpty(uid)) {
            callback.onStatus(false, "Request parameter cannot be empty");
            return;
        }
        String currentUid = VipMetaDataStore.getInstance().reload().getCurrentUid();
        if (!uid.equals(currentUid)) {
            callback.onStatus(false, "The uid is inconsistent with the current");
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                RequestUtils.getInstance(getApp().getApplicationContext()).requestAsyn("https://" + getApiServerHost() + "/chatapi/upvmd",
                        0, new HashMap<String, String>() {
                            {
                                put("companyId", String.valueOf(getPlatformIdStatic(EChatCore.this)));
                                put("appId", getAppIdOf(EChatCore.this));
                                put("appSecret", getAppSecret());
                                put("metaData", URLEncoder.encode(metaData));
                            }
                        }, new RequestUtils.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                if (isHttpDebug())
                                    LogUtils.iTag(TAG, "updateMetaData request result ", result);
                                try {
                                    Result pullResult = BaseModel.parseObject(result, Result.class);
                                    // The new metaData is saved locally only after a successful
                                    // result, right after the callback is posted.
                                    if (pullResult.isSuccessful()) {
                                        deliverStatusDirect(EChatCore.this, callback, true, "update metadata succussful");
                                        // 更新该 uid 的特定 metaData
                                        VipMetaDataStore.getInstance().setMetaData(metaData).save();
                                    } else {
                                        deliverStatusDirect(EChatCore.this, callback, false, String.format("更新失败, %d, %s", pullResult.getErrorCode(), pullResult.getErrorMsg()));
                                    }
                                } catch (Exception e) {
                                    LogUtils.eTag(TAG, e);
                                    deliverStatusDirect(EChatCore.this, callback, false, "request error");
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                LogUtils.eTag(TAG, errorMsg);
                                deliverStatusDirect(EChatCore.this, callback, false, errorMsg);
                            }
                        });
                return null;
            }

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable throwable) {
                deliverStatusDirect(EChatCore.this, callback, false, throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * Both arguments must be non-empty; otherwise the callback is told at once on the calling
     * thread.
     */
    @Override
    public void userLogin(final String uid, final String metaData, final StatusCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("The callback must be not null");
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(metaData)) {
            callback.onStatus(false, "Request parameter cannot be empty");
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // The connection state always comes from EChatDataSharedHelper here, in whichever
                // process runs this, and login is refused while a connection is open.
                boolean isConnected = EChatDataSharedHelper.isConnected();
                if (isConnected) {
                    deliverStatusDirect(EChatCore.this, callback, false, "Please close connection");
                } else {
                    // A false result means the user is already bound, and the login is refused. A
                    // true result clears the visitor id so that a new visitor identity is used.
                    if (VipMetaDataStore.getInstance().bindMetaDataIfAbsent(uid, metaData)) {
                        setVisitorId(null);
                        // Reads this process's in-memory push token, not kv_pushinfo. When it is
                        // null, login succeeds without a bind.
                        if (getPushInfoValue(EChatCore.this) != null) {
                            remoteBind(getPushInfoValue(EChatCore.this), new StatusCallback() {
                                @Override
                                public void onStatus(boolean isSucceed, String msg) {
                                    LogUtils.iTag(TAG, "userLogin: remote bind metaData <-> pushInfo: " + isSucceed + ", " + msg);
                                    // The login is reported as successful whether or not the bind
                                    // succeeds. A failed bind only changes the message to the
                                    // bind's error text.
                                    if (isSucceed) {
                                        deliverStatusDirect(EChatCore.this, callback, true, "Login successful");
                                    } else {
                                        deliverStatusDirect(EChatCore.this, callback, true, msg);
                                    }
                                }
                            });
                        } else {
                            deliverStatusDirect(EChatCore.this, callback, true, "Login successful");
                        }
                    } else {
                        deliverStatusDirect(EChatCore.this, callback, false, "Please do not repeat login");
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable throwable) {
                Log.e(TAG, "onFail: ", throwable);
                deliverStatusDirect(EChatCore.this, callback, false, throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * A uid with no stored metaData is refused at once on the calling thread.
     */
    @Override
    public void userLogout(final String uid, final StatusCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("The callback must be not null");
        }
        if (TextUtils.isEmpty(uid)) {
            callback.onStatus(false, "Request parameter cannot be empty");
            return;
        }
        if (!VipMetaDataStore.getInstance().hasMetaDataForUid(uid)) {
            callback.onStatus(false, "Please do not repeat logout");
            return;
        }

        final VipMetaDataStore store = VipMetaDataStore.getInstance();
        // Closing chats runs in its own background task with the stored metaData, and its result
        // is only logged.
        closeAllChats(store.getMetaData(), new StatusCallback() {
            @Override
            public void onStatus(boolean isSucceed, String msg) {
                LogUtils.iTag(TAG, msg);
            }
        });

        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {

                // setUid switches the store to this uid before its push token is read. An empty
                // token falls back to getPushInfo. The unbind request is sent without waiting, and
                // its outcome is only logged.
                final String pushInfo = TextUtils.isEmpty(store.setUid(uid).getPushInfo()) ? getPushInfo() : store.setUid(uid).getPushInfo();
                if (!TextUtils.isEmpty(pushInfo)) {
                    final String metaData = store.getMetaData();
                    RequestUtils.getInstance(getApp().getApplicationContext()).requestAsyn("https://" + getApiServerHost() + "/chatapi/sdkLogout/1.0", 2,
                            new HashMap<String, String>() {
                                {
                                    put("appId", getAppIdOf(EChatCore.this));
                                    put("appSecret", getAppSecret());
                                    if (!TextUtils.isEmpty(metaData)) {
                                        put("metaData", metaData);
                                    }
                                    if (TextUtils.isEmpty(pushInfo)) {
                                        put("pushInfo", "");
                                    } else {
                                        put("pushInfo", pushInfo);
                                    }
                                    if (!TextUtils.isEmpty(getEncryptVId())) {
                                        put("encryptVId", getEncryptVId());
                                        put("from", "3");
                                    }
                                }
                            }, new RequestUtils.ReqCallBack<String>() {
                                @Override
                                public void onReqSuccess(String result) {
                                    try {
                                        Result unbindResult = BaseModel.parseObject(result, Result.class);
                                        LogUtils.iTag(TAG, "unbind metaData - pushinfo " + (unbindResult.isSuccessful() ? "successful" : "failed"));
                                    } catch (Exception e) {
                                        LogUtils.eTag(TAG, e);
                                    }
                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                    LogUtils.eTag(TAG, "unbind metaData - pushinfo request error", errorMsg);
                                }
                            });
                }
                // Local cleanup runs right after the unbind request is started. The callback
                // reports success without waiting for either network call. The metaData for the
                // request was captured above, before it is cleared here.
                store.clearMetaDataForUid(uid);
                EChatDataSharedHelper.closeConnection();
                setVisitorId(null);
                setEncryptVId(null);
                deliverStatusDirect(EChatCore.this, callback, true, "clear user info successful");
                return null;
            }

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable throwable) {
                deliverStatusDirect(EChatCore.this, callback, false, throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * Prints to logcat in this process, then broadcasts the same entry, with priority, tag and
     * text, to this app's package. The receiver that registerCoreReceiver sets up in other
     * processes can then pick it up.
     */
    public final void sendLogBroadcast(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
        Intent intent = new Intent("com.landaria.echatsdk.action.LOG_MESSAGE");
        intent.setPackage(getApp().getPackageName());
        intent.putExtra("extra_log_type", priority);
        intent.putExtra("extra_log_tag", tag);
        intent.putExtra("extra_log_content", msg);
        getApp().sendBroadcast(intent);
    }


    /**
     * Copies the notification group and channel ids and names from string resources into static
     * EChatConstants fields. It runs in the constructor, so Utils.getApp must already return the
     * Application by then.
     */
    public final void initNotificationStrings() {
        EChatConstants.DEFAULT_GROUP_ID = getApp().getString(R.string.echat_notification_group_id);
        EChatConstants.DEFAULT_GROUP_NAME = getApp().getString(R.string.echat_notification_group_name);
        EChatConstants.DEFAULT_CHANNEL_ID = getApp().getString(R.string.echat_notification_default_channel);
        EChatConstants.DEFAULT_CHANNEL_NAME = getApp().getString(R.string.echat_default_notification_description);
    }

    /**
     * Persisting setter: it updates memory and preferences, and outside the chat process it also
     * informs the chat process.
     */
    public void setVisitorId(String visitorId) {
        setVisitorIdWithFlag(visitorId, true);
    }

    /**
     * Updates the field and commits extra_H5_url synchronously. getH5Url in other processes reads
     * that key.
     */
    public final void saveH5Url(String h5Url) {
        this.h5Url = h5Url;
        getSharedPreferences().edit().putString("extra_H5_url", h5Url).commit();
    }

    /**
     * Looks up three optional map, location and search classes by name. amapEnabled becomes true
     * only when all three are present.
     */
    public final void initAmapCheck() {
        boolean mapView = EChatUtils2.isClassExists("com.amap.api.maps.MapView");
        boolean aMapLocation = EChatUtils2.isClassExists("com.amap.api.location.AMapLocation");
        boolean poiItem = EChatUtils2.isClassExists("com.amap.api.services.core.PoiItem");
        if (mapView && aMapLocation && poiItem) amapEnabled = true;
    }

    /**
     * 读取 metaData 中的静态值
     */
    public final void readMetaDataFlags() {
        Application app = getApp();
        try {
            // Keys that are missing read as false through Bundle.getBoolean. If the app declares
            // no meta-data the Bundle is null, the read throws, and the catch leaves both flags
            // false.
            ApplicationInfo applicationInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            boolean isHideNotification = metaData.getBoolean("com.landaria.echatsdk.hide.notification");
            Log.i(TAG, "hide notification -> " + isHideNotification);
            hideStaticNotification = isHideNotification;

            boolean isKeepService = metaData.getBoolean("com.landaria.echatsdk.keepservice");
            Log.i(TAG, "keep service -> " + isKeepService);
            keepService = isKeepService;
        } catch (Exception e) {
            LogUtils.eTag(TAG, "init static metadata error ", e);
        }
    }

    /**
     * Keeps a config that is already set. pushInfo is loaded so the chat process has the token
     * that setPushInfo stored earlier.
     */
    public final void initChatParams() {
        if (chatParamConfig == null)
            chatParamConfig = new ChatParamConfig();
        pushInfo = getSharedPreferences().getString("kv_pushinfo", "");
    }

    /**
     * Listens for CORE_MESSAGE from putBroadcastValue and LOG_MESSAGE from sendLogBroadcast. Both
     * senders restrict the intent to this app's package.
     */
    public final void registerCoreReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landaria.echatsdk.action.CORE_MESSAGE");
        intentFilter.addAction("com.landaria.echatsdk.action.LOG_MESSAGE");
        CoreReceiver coreReceiver = new CoreReceiver();
        // On API 33 and later the flag-taking overload marks the receiver as not exported, so only
        // this app's broadcasts are delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApp().registerReceiver(coreReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getApp().registerReceiver(coreReceiver, intentFilter);
        }
    }

    /**
     * Installs the crash handling from CrashUtils; the debug flag only controls the log line.
     */
    public final void initCrashCatch() {
        if (DebugConfig.isDebug()) {
            Log.i(TAG, "init catch crash");
        }
        CrashUtils.initDefault();
    }

    /**
     * Runs only when DebugConfig.isDebug is set. One second after startup, a cached pool thread
     * logs the row count of the crash log table.
     */
    public final void logCrashSizeLater() {
        if (DebugConfig.isDebug()) {
            ThreadUtils.executeByCachedWithDelay(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    int count = LogDataBase.getInstance(Utils.getApp()).getLogDao().count();
                    Log.i(TAG, "crash log size " + count);
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                }
            }, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * JobScheduler needs API 21, so older devices start the service directly, and newer ones let
     * startCoreOrJobService choose.
     */
    public final void initCoreService() {
        if (Build.VERSION.SDK_INT < 21) {
            startCoreServiceLegacy();
        } else {
            startCoreOrJobService();
        }
    }

    public final void startCoreServiceLegacy() {
        Log.i(TAG, "init Core Service, Less API 21");
        Intent sdkIntent = new Intent(getApp(), EChatFasionCoreService.class);
        sdkIntent.putExtra("extra_sdk_service_mode", EChatConstants.ServiceModes.NORMAL);
        getApp().startService(sdkIntent);
    }

    public final void initLogger() {
        // Log files go to the SDK cache path, and every output switch follows DebugConfig. Passing
        // the finished config's toString to LogUtils.v prints the whole setup once at verbose
        // level.
        String cachePath = EChatUtils2.getCachePath();
        LogUtils.v(LogUtils.getConfig()
                .setLogSwitch(DebugConfig.isDebug()) // 设置 log 总开关，包括输出到控制台和文件
                .setConsoleSwitch(DebugConfig.isDebug()) // 设置是否输出到控制台开关
                .setLog2FileSwitch(DebugConfig.isDebug()) // 打印 log 时是否存到文件的开关
                .setLog2BroadcastSwitch(DebugConfig.isBroadcastDebug()) // 打印 log 时是否发送到广播的开关
                .setSingleTagSwitch(DebugConfig.isShowLogHead())// 设置 log 标签是否统一管理
                .setGlobalTag("EChat") // 设置 log 全局标签
                .setFilePrefix(TAG) // 设置 log 文件名前缀
                .setLogHeadSwitch(true) // 设置 log 头信息开关
                .setDir(cachePath) // 设置 log 文件存储目录
                .setBorderSwitch(false) // 设置 log 边框开关
                .setConsoleFilter(Log.VERBOSE) // log 的控制台过滤器，和 logcat 过滤器同理
                .setFileFilter(Log.VERBOSE)// log 文件过滤器，和 logcat 过滤器同理
                .addFormatter(new LogUtils.IFormatter<ArrayList>() {
                    // Renders ArrayList arguments by wrapping their toString in a fixed label and
                    // braces.
                    @Override
                    public String format(ArrayList arrayList) {
                        return "LogUtils Formatter ArrayList { " + arrayList.toString() + " }";
                    }
                }).toString());
    }

    /**
     * With hideStaticNotification set, startup schedules a job for EChatCoreJobService instead of
     * starting the service itself. Otherwise the core service is started in NOT_UI_FOREGROUND
     * mode.
     */
    public final void startCoreOrJobService() {
        if (hideStaticNotification) {
            Log.i(TAG, "initCoreService: Init not to boot Core Service, first boot job Service");
            if (Build.VERSION.SDK_INT >= 21) {
                // The job id comes from EChatUtils2.getNextJobId, and the component is the job
                // service class in this app.
                JobInfo.Builder builder = new JobInfo.Builder(EChatUtils2.getNextJobId(-1),
                        new ComponentName(getApp(), EChatCoreJobService.class));
                PersistableBundle persistableBundle = new PersistableBundle();
                persistableBundle.putLong("extra_start_time", SystemClock.elapsedRealtime());
                // The job may run after 500 ms and must run by 5000 ms. Its extras carry the
                // elapsedRealtime of scheduling as extra_start_time.
                builder.setMinimumLatency(500).setOverrideDeadline(5000).setExtras(persistableBundle);
                JobScheduler jobScheduler = (JobScheduler) getApp().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                int result = jobScheduler.schedule(builder.build());
                if (result < 0) {
                    Log.e(TAG, "result is " + result + " Schedule failed");
                }
            }
        } else {
            Log.i(TAG, "initCoreService: Init boot Core Service, Not UI mode");
            // The service intent carries NOT_UI_FOREGROUND as its mode extra.
            Intent sdkIntent = new Intent(getApp(), EChatFasionCoreService.class);
            sdkIntent.putExtra("extra_sdk_service_mode", EChatConstants.ServiceModes.NOT_UI_FOREGROUND);
            // From API 26 the service is started through startForegroundService, because that
            // release limits plain startService from the background.
            if (Build.VERSION.SDK_INT >= 26) {
                getApp().startForegroundService(sdkIntent);
            } else {
                getApp().startService(sdkIntent);
            }
        }
    }

    /**
     * Runs on a CPU pool thread and writes the fields through the static setters, so nothing is
     * written back or broadcast.
     */
    public final void loadSpData() {
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                setVisitorIdStatic(EChatCore.this, getSharedPreferences().getString("kv_visitorid", ""));
                setEncryptVIdStatic(EChatCore.this, getSharedPreferences().getString("kv_encryptvid", ""));
                // Visitor ids default to an empty string. The platform id and company type default
                // to their current values, so a missing key keeps what initSDKParams or an earlier
                // step set.
                setPlatformIdStatic(EChatCore.this, getSharedPreferences().getLong("kv_platform_id", getPlatformIdStatic(EChatCore.this)));
                setCompanyTypeStatic(EChatCore.this, getSharedPreferences().getInt("kv_company_type", getCompanyType(EChatCore.this)));
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                Log.i(TAG, "init SP data successful");
            }

            @Override
            public void onFail(Throwable t) {
                Log.e(TAG, "init SP data fail");
            }
        });
    }

    public void setEncryptVId(String encryptVId) {
        setEncryptVIdWithFlag(encryptVId, true);
    }

    /**
     * Empty input is ignored.
     */
    public final void updateApiFromHost(String hostUrl) {
        if (TextUtils.isEmpty(hostUrl)) return;
        // The pattern splits the url into scheme, host, optional port and the rest. The third
        // entry of the first match is treated as the host.
        List<List<String>> result = RegexUtils.getMatcheAllGroups("^(.*:)//([A-Za-z0-9\\-\\.]+)(:[0-9]+)?(.*)$", hostUrl);
        if (!result.isEmpty()) {
            List<String> ips = result.get(0);
            if (!ips.isEmpty() && ips.size() >= 3) {
                String host = ips.get(2);
                // api is inserted before the host's first dot: a host name.rest gives
                // nameapi.rest, which setApiServerHost stores. The host must contain a dot, or
                // substring throws.
                setApiServerHost(host.substring(0, host.indexOf(".")) + "api" + host.substring(host.indexOf(".")));
            }
        }
    }

    /**
     * A null, zero or negative company id falls back to platformCompanyId, which must then be set,
     * or longValue throws. A null context falls back to the application context.
     */
    @Override
    public void openChat(Context context, Long companyId, ChatParamConfig chatParamConfig, ExtraParamConfig extraParamConfig) {
        Long targetCompanyId = companyId == null || companyId <= 0L ? platformCompanyId : companyId;
        ChatActivity.launch(context == null ? getApp().getApplicationContext() : context, targetCompanyId.longValue(), 0, chatParamConfig, extraParamConfig);
    }

    /**
     * Non-positive ids give an empty string. Positive ids are hashed with the two sign keys in the
     * same way as signature in initSDKParams.
     */
    public String computeSignature(long companyId) {
        if (companyId <= 0L) return "";
        return EChatCoreUtils.getSHA1(signKeyA, signKeyB, String.valueOf(companyId));
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getLanguage() {
        return I18PublicUtils.getInstance(getApp().getApplicationContext()).getLanguage();
    }

    /**
     * The platform company id as text; null before initSDKParams.
     */
    @Override
    public String getCompanyId() {
        return platformCompanyId == null ? null : platformCompanyId.toString();
    }

    @Override
    public String getAppKey() {
        return appId;
    }

    @Override
    public String getAppSecret() {
        return appSecret;
    }

    /**
     * The chat process loads the host once under the class lock, the same lock getInstance uses,
     * then reuses the field. Other processes re-read kv_api_server_host on each call and fall back
     * to a built-in default host when none is stored.
     */
    @Override
    public String getApiServerHost() {
        if (EChatCoreUtils.isChatProcess()) {
            if (TextUtils.isEmpty(apiServerHost)) {
                synchronized (EChatCore.class) {
                    if (TextUtils.isEmpty(apiServerHost)) {
                        apiServerHost = getSharedPreferences().getString("kv_api_server_host", "eapi.service.example");
                    }
                }
            }
        } else {
            apiServerHost = getSharedPreferences().getString("kv_api_server_host", "eapi.service.example");
        }

        if (DebugConfig.isDebug())
            LogUtils.dTag(TAG, StringBuilderUtil.newStringBuilder("API Server url:").append(apiServerHost).toString());
        return apiServerHost;
    }

    /**
     * Outside the chat process the config comes from EChatDataSharedHelper instead of the local
     * field.
     */
    @Override
    public ChatParamConfig getChatParamConfig() {
        if (EChatCoreUtils.isChatProcess()) {
            return chatParamConfig;
        }
        return EChatDataSharedHelper.getChatParamConfig();
    }

    /**
     * Returns this process's field in any process. Outside the chat process it also logs a
     * warning, because the value is only what this process set.
     */
    @Override
    public ExtraParamConfig getExtraParamConfig() {
        if (!EChatCoreUtils.isChatProcess())
            Log.w(TAG, "extra param config on other process");
        return extraParamConfig;
    }

    /**
     * Outside the chat process the callback runs on the current thread; inside it, the call is
     * posted to the UI thread. deliverStatus goes through here, while deliverStatusDirect always
     * posts.
     */
    public final void dispatchStatus(StatusCallback callback, boolean result, String extraInfo) {
        if (!EChatCoreUtils.isChatProcess()) {
            callback.onStatus(result, extraInfo);
        } else {
            runStatusOnUiThread(callback, result, extraInfo);
        }
    }

    /**
     * With cache false only the field changes. With cache true the preferences are updated as
     * well.
     */
    public void setVisitorIdWithFlag(String visitorId, boolean cache) {
        this.visitorId = visitorId;
        if (cache) {
            // An empty id removes kv_visitorid instead of storing an empty string, so readers get
            // their default value.
            if (TextUtils.isEmpty(visitorId)) {
                getSharedPreferences().edit().remove("kv_visitorid").commit();
            } else {
                getSharedPreferences().edit().putString("kv_visitorid", visitorId).commit();
            }
            // A process other than the chat process also pushes the new id to the chat process
            // through EChatDataSharedHelper.
            if (!EChatCoreUtils.isChatProcess()) {
                EChatDataSharedHelper.refreshVisitorId(visitorId);
            }
        }
    }

    /**
     * Follows the same rules as setVisitorIdWithFlag, applied to the encrypted visitor id and
     * kv_encryptvid.
     */
    public void setEncryptVIdWithFlag(String encryptVId, boolean cache) {
        this.encryptVId = encryptVId;
        if (cache) {
            if (TextUtils.isEmpty(encryptVId)) {
                getSharedPreferences().edit().remove("kv_encryptvid").commit();
            } else {
                getSharedPreferences().edit().putString("kv_encryptvid", encryptVId).commit();
            }

            if (!EChatCoreUtils.isChatProcess()) {
                EChatDataSharedHelper.refreshEncryptVID(encryptVId);
            }
        }
    }

    /**
     * Broadcasts the new id to other processes, then commits it to preferences. companyId must be
     * non-null because putLong unboxes it.
     */
    public void saveAndSetPlatformId(Long companyId) {
        platformCompanyId = companyId;
        putBroadcastValue("kv_platform_id", platformCompanyId);
        getSharedPreferences().edit().putLong("kv_platform_id", platformCompanyId).commit();
    }

    /**
     * Follows the same broadcast-then-commit order as saveAndSetPlatformId, applied to the company
     * type.
     */
    public void saveCompanyType(int companyType) {
        this.companyType = companyType;
        putBroadcastValue("kv_company_type", companyType);
        getSharedPreferences().edit().putInt("kv_company_type", companyType).commit();
    }

    // Tells the other processes about a changed value
    public final <T> void putBroadcastValue(String key, T value) {
        Intent intent = new Intent("com.landaria.echatsdk.action.CORE_MESSAGE");
        intent.setPackage(getApp().getPackageName());
        intent.putExtra("extra_update_key", key);
        // The runtime type picks the putExtra overload: Long and Integer keep their types, and
        // anything else is cast to String, so other types throw ClassCastException.
        if (value instanceof Long) {
            intent.putExtra("extra_update_value", (Long) value);
        } else if (value instanceof Integer) {
            intent.putExtra("extra_update_value", (Integer) value);
        } else {
            intent.putExtra("extra_update_value", (String) value);
        }
        getApp().sendBroadcast(intent);
    }

    /**
     * Only the stored key is removed. The field and the copies held by other processes keep their
     * values.
     */
    public final void clearPlatformCompanyId() {
        getSharedPreferences().edit().remove("kv_platform_id").commit();
    }

    public final void clearCompanyType() {
        getSharedPreferences().edit().remove("kv_company_type").commit();
    }

    /**
     * Needs a live websocket and a chat row for the current visitor and the platform company. Each
     * missing condition is reported through dispatchStatus with its own message.
     */
    public void sendRouteChat(final String echatTag, final StatusCallback callback) {
        if (WebsocketStatusManager.getInstance().isConnected()) {
            Chat chat = getChatDao().queryChat(getVisitorId(), getPlatformCompanyId().longValue());
            if (chat == null) {
                dispatchStatus(callback, false, "No Chat");
                return;
            }
            // Only a chat with status 2 gets a route change; any other status is reported as
            // offline.
            if (chat.getChatStatus() == 2) {
                ET109Message message = new ET109Message();
                message.setEchatTag(echatTag);
                message.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
                // The resolution is sent as width x height, for example 1080x1920. The message
                // also carries the SDK level as OS version, launch-from 0 and changeRoute 1.
                message.setScreenResolution(ScreenUtils.getScreenWidth() + "x" + ScreenUtils.getScreenHeight());
                message.setEchatTag(echatTag);
                message.setChatLaunchFrom("0");
                message.setCompanyId(getPlatformCompanyId());
                message.setChangeRoute(1);

                // The send result is relayed through deliverStatus, so in the chat process it is
                // posted to the UI thread.
                WebsocketStatusManager.getInstance().sendMessage(message, new IConnectManager.SendCallback() {
                    @Override
                    public void onStatus(boolean success, String info) {
                        deliverStatus(EChatCore.this, callback, success, info);
                    }
                });
            } else {
                dispatchStatus(callback, false, "The Chat is offline");
            }
        } else {
            dispatchStatus(callback, false, "The connection is disconnect");
        }
    }

    /**
     * Blocks the current thread; anonymous2Vip calls it from an IO task. The form always carries
     * the encrypted visitor id, the metaData and from set to 3.
     */
    public final void anonymousVipHttpApi(String uid, final String metaData, StatusCallback callback) {
        final String url = "https://" + getApiServerHost() + "/chatapi/sdkbavr";
        FormBody.Builder paramBuilder = new FormBody.Builder();
        paramBuilder.add("appId", getAppKey());
        paramBuilder.add("appSecret", getAppSecret());
        paramBuilder.add("encryptVId", getEncryptVId());
        paramBuilder.add("metaData", metaData);
        paramBuilder.add("from", "3");
        FormBody body = paramBuilder.build();

        Request.Builder builder = new Request.Builder();
        EChatCoreUtils.buildHeader(builder);
        Request request = builder.url(url).post(body).build();

        OkHttpClient okHttpClient = RequestUtils.getInstance(getApp()).getOkHttpClient();
        try {
            Response response = okHttpClient.newCall(request).execute();
            // On a successful result the callback is posted first, and the metaData is then stored
            // for uid.
            if (response.isSuccessful()) {
                String resultJson = response.body().string();
                Result result = BaseModel.parseObject(resultJson, Result.class);
                if (result.isSuccessful()) {
                    runStatusOnUiThread(callback, true, "successful");
                    getDataStore().setUserMetaData(uid, metaData);
                } else {
                    runStatusOnUiThread(callback, false, String.format("%d, %s", result.getErrorCode(), result.getErrorMsg()));
                }
            } else {
                // A non-2xx response closes the body and calls the callback directly on this
                // thread. The other outcomes are posted to the UI thread.
                response.close();
                callback.onStatus(false, "request error");
            }
        } catch (Exception e) {
            Log.e(TAG, "anonymous2VipHttpApi error", e);
            runStatusOnUiThread(callback, false, e.getLocalizedMessage());
        }
    }

    /**
     * Hands the callback to ThreadUtils.runOnUiThread. deliverStatusDirect and the early network
     * checks use this.
     */
    public final void runStatusOnUiThread(final StatusCallback callback, final boolean success, final String msg) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStatus(success, msg);
            }
        });
    }

    @Override
    public void setWorkOrderToken(WorkOrderToken workOrderToken) {
        this.workOrderToken = workOrderToken;
    }

    /**
     * The static helpers below read or write the given core's fields directly. Their setters skip
     * the preferences writes and broadcasts that the instance setters perform.
     */
    public static void callAnonymousToVip(EChatCore core, String uid, String metaData, StatusCallback callback) {
        core.anonymousVipHttpApi(uid, metaData, callback);
    }

    public static Long setPlatformIdStatic(EChatCore core, Long platformCompanyId) {
        return core.platformCompanyId = platformCompanyId;
    }

    public static Long getPlatformIdStatic(EChatCore core) {
        return core.platformCompanyId;
    }

    public static String setVisitorIdStatic(EChatCore core, String visitorId) {
        return core.visitorId = visitorId;
    }

    public static String setEncryptVIdStatic(EChatCore core, String encryptVId) {
        return core.encryptVId = encryptVId;
    }

    public static String getAppIdOf(EChatCore core) {
        return core.appId;
    }

    public static String getAppSecretOf(EChatCore core) {
        return core.appSecret;
    }

    public static String getPushInfoValue(EChatCore core) {
        return core.pushInfo;
    }

    public static int setCompanyTypeStatic(EChatCore core, int companyType) {
        return core.companyType = companyType;
    }

    public static int getCompanyType(EChatCore core) {
        return core.companyType;
    }

    public static String getSignValue(EChatCore core) {
        return core.signature;
    }

    public static void sendLogStatic(EChatCore core, int priority, String tag, String content) {
        core.sendLogBroadcast(priority, tag, content);
    }

    /**
     * Routes through dispatchStatus, so the thread the callback runs on depends on the process.
     */
    public static void deliverStatus(EChatCore core, StatusCallback callback, boolean success, String info) {
        core.dispatchStatus(callback, success, info);
    }

    /**
     * Always posts to the UI thread through runStatusOnUiThread, whatever the process.
     */
    public static void deliverStatusDirect(EChatCore core, StatusCallback callback, boolean success, String info) {
        core.runStatusOnUiThread(callback, success, info);
    }

    /**
     * Looks up stored messages still marked as sending with the codes 161, 162 and 163 and turns
     * each into a LocalMsg. Those whose LocalMsg status is 2 or 3 are reset to 0 and stamped with
     * the current time. Runs on an IO thread at minimum priority and returns whether any message
     * changed.
     */
    public final void handleLastDieSendMedia() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                List<ChatMessage> list = getMessageDao().findSendingByEt("161", "162", "163");
                LogUtils.iTag(TAG, StringBuilderUtil.newStringBuilder("init handle last die send media fail count:").append(list.size()).toString());
                boolean isUpdated = false;
                for (ChatMessage message : list) {
                    LocalMsg localMsg = MessageUploadHandler.toLocalMsg(message);
                    if (localMsg.getSendStatus() == 2
                            || localMsg.getSendStatus() == 3) {
                        LogUtils.iTag(TAG, "init handle last die send media fail", GsonUtils.toJson(message.getData()));
                        localMsg.setSendStatus(0);
                        // The data map is rebuilt from the LocalMsg JSON, so the status inside it
                        // matches the entity's sendStatus.
                        message.setData(GsonUtils.fromJson(localMsg.toJSONString(), GsonUtils.getMapType(String.class, Object.class)));
                        message.setSendStatus(0);
                        message.setUpdateTime(TimeUtils.getNowMills());
                        isUpdated = true;
                    }
                }
                // Every message that was found is written back, including those left unchanged.
                getMessageDao().updateAll(list);
                return isUpdated;
            }

            @Override
            public void onSuccess(Boolean isNeedUpdate) {
                if (isNeedUpdate) {
                    LogUtils.iTag(TAG, "init handle last die send media fail over!");
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag(TAG, t);
            }
        }, Thread.MIN_PRIORITY);
    }

    public static boolean setH5ReadyStatic(EChatCore core, boolean h5Ready) {
        return core.h5Ready = h5Ready;
    }

    /**
     * Starts asynchronous initialisation, then starts an update only when the manager reports one
     * is due. The update callbacks only log.
     */
    public final void initH5Resource() {
        Log.i(TAG, "H5 res to init or update");
        H5ResourceManager manager = H5ResourceManager.getInstance(getApp());
        manager.initAsync();
        if (manager.isUpdateDue()) {
            manager.startUpdate(new H5ResourceManager.H5UpdateCallback() {
                @Override
                public void onNoUpdate() {
                    Log.i(TAG, "H5 res is noUpdate");
                }

                @Override
                public void onUpdateSuccess() {
                    Log.i(TAG, "H5 res is updated");
                }

                @Override
                public void onUpdateFailed() {
                    Log.w(TAG, "H5 res update is failed");
                }
            });
        }
    }

}
