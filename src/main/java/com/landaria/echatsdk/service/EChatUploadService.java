/*
 * Runs a background service that drains a shared queue of pending file uploads for chat messages.
 * onStartCommand either posts a queue check to a main-looper handler, or first loads a message
 * named by id and enqueues it. checkUploadTasks then starts up to five UploadTask jobs on IO
 * threads. Each job fetches upload credentials, posts the file as a multipart form, updates the
 * stored ChatMessage and sends JSON notices, in process or by package-scoped broadcast.
 * runningTasks is shared across threads and guarded by its own monitor, and a task that succeeds
 * or fails posts another check so the queue keeps draining.
 */
package com.landaria.echatsdk.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.TimeUtils;
import com.landaria.echatsdk.core.utils.ToastUtils;
import com.landaria.echatsdk.core.utils.UiMessageUtils;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.model.local.LocalMsg;
import com.landaria.echatsdk.model.local.VideoLocalMsg;
import com.landaria.echatsdk.model.local.VoiceLocalMsg;
import com.landaria.echatsdk.sdk.pro.UploadParamStore;
import com.landaria.echatsdk.sdk.pro.MessageUploadHandler;
import com.landaria.echatsdk.sdk.pro.VipMetaDataStore;
import com.landaria.echatsdk.sdk.pro.StringUtil2;
import com.landaria.echatsdk.sdk.pro.StringBuilderUtil;
import com.landaria.echatsdk.sdk.pro.WorkOrderToken;
import com.landaria.echatsdk.sdk.pro.DebugConfig;
import com.landaria.echatsdk.utils.RequestUtils;
import com.landaria.echatsdk.utils.privacy.I18nRulesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

@SuppressWarnings("all")
public class EChatUploadService extends Service {
    public static final String TAG = "EChat_UPS";
    /**
     * The three extras are read in onStartCommand: a positive echat id selects the other-process
     * path, and the token and nonce become the core's work order token.
     */
    public static final String EXTRA_TOKEN = "extra_token";
    public static final String EXTRA_NONCE = "extra_nonce";
    public static final String EXTRA_ECHAT_ID = "extra_echat_id";

    /**
     * Holds the tasks that have started and not yet finished. checkUploadTasks adds to it and each
     * UploadTask removes itself, both under this list's monitor, and its size caps concurrent
     * uploads at five.
     */
    public final ArrayList<ThreadUtils.Task> runningTasks = new ArrayList<>();
    /**
     * Bound to the main looper in onCreate, so every handleMessage call, and every check it
     * starts, begins on the main thread.
     */
    public UploadHandler handler;

    // next free handler message code
    public static int nextMessageWhat = 1;

    /**
     * Static initialisers run in textual order, so CHECK_UPLOAD_TASK_WHAT gets 1 and
     * OTHER_PROCESS_TASK_WHAT gets 2, leaving nextMessageWhat at 3.
     */
    public static final int CHECK_UPLOAD_TASK_WHAT = nextMessageWhat++;
    public static final int OTHER_PROCESS_TASK_WHAT = nextMessageWhat++;
    /**
     * Delay before a check is retried after a failed check pass, or after a pass that left queued
     * items with nothing running.
     */
    public static final long RETRY_DELAY_MS = 1000L;

    /**
     * Highest start id accepted so far. onStartCommand skips any start whose id is not above it,
     * unless the id is 0.
     */
    public int lastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        // The binder exposes no methods, so binding gives a client nothing to call, and work only
        // arrives through start intents.
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new UploadHandler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Example: with lastStartId 4, a start with id 3 is only logged, while id 5 is processed
        // and stored.
        LogUtils.iTag(TAG, "Upload Service onStartCommand ", intent, flags, startId, lastStartId);
        if (startId == 0 || startId > lastStartId) {
            lastStartId = startId;

            //其他进程广播的上传任务
            int echatId = intent == null ? 0 : intent.getIntExtra(EXTRA_ECHAT_ID, 0);
            if (echatId > 0) {
                String token = intent.getStringExtra(EXTRA_TOKEN);
                String nonce = intent.getStringExtra(EXTRA_NONCE);

                // The token is stored before the message is posted, so the order upload that
                // follows reads it from the core. It replaces any earlier token.
                EChatCore.getInstance().setWorkOrderToken(new WorkOrderToken(token, nonce));

                Message message = Message.obtain();
                // The id travels boxed as an Integer, which handleMessage casts back to int.
                message.obj = echatId;
                message.what = OTHER_PROCESS_TASK_WHAT;
                handler.sendMessage(message);
            } else {
                postEventNow(CHECK_UPLOAD_TASK_WHAT);
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed. The restart
        // arrives with a null intent, which leads to a queue check.
        return START_STICKY;
    }

    /**
     * 转发其他进程的订阅者消息
     *
     * @param subscribeMsg
     */
    public final void forwardToOtherProcess(String subscribeMsg) {
        // setPackage limits the broadcast to receivers in this app's own package, which also
        // travels in the extras.
        Intent intent = new Intent("com.landaria.echatsdk.action.FORWARD_OTHER_CONTENT");
        intent.putExtra("extra_subscription_message", subscribeMsg);
        String packageName = getPackageName();
        intent.putExtra("extra_sdk_package_name", packageName);
        intent.setPackage(packageName);
        sendBroadcast(intent);
    }

    public class UploadHandler extends Handler {
        public UploadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            if (CHECK_UPLOAD_TASK_WHAT == what) {
                LogUtils.iTag(TAG, "Check Upload Task Now!");

                // Pending duplicate checks are dropped, since one pass polls the whole queue.
                removeMessages(what);
                checkUploadTasks();
            } else if (OTHER_PROCESS_TASK_WHAT == what) {
                LogUtils.iTag(TAG, "Other Process Task echatId: " + message.obj);
                // The cast relies on obj being the Integer set in onStartCommand.
                int echatId = (int) message.obj;
                addOtherProcessTask(echatId);
            }
        }
    }

    public final void postEventDelayed(int what, long delay) {
        // dropWhenBusy is true, so when a check is already pending this delay is ignored and the
        // check runs at once.
        scheduleEvent(what, delay, true);
    }

    public final void postEventNow(int what) {
        scheduleEvent(what, 0, true);
    }

    /**
     * With no message of this code pending, it is sent now or after delay. With one pending and
     * dropWhenBusy true, the pending one is removed and an immediate one sent. Example: a retry
     * due in 1000 ms is pending, and postEventDelayed(what, 1000) runs it now. With dropWhenBusy
     * false the pending message is kept.
     */
    public final void scheduleEvent(int what, long delay, boolean dropWhenBusy) {
        if (!handler.hasMessages(what)) {
            if (delay == 0) {
                handler.sendEmptyMessage(what);
            } else {
                handler.sendEmptyMessageDelayed(what, delay);
            }
        } else {
            if (dropWhenBusy) {
                LogUtils.iTag(TAG, "this event is run now  -  " + what);
                handler.removeMessages(what);
                handler.sendEmptyMessage(what);
            } else {
                LogUtils.iTag(TAG, "this event is ready to run  -  " + what);
            }
        }
    }

    public final void checkUploadTasks() {
        // The pass runs on an IO thread so queue access and task start stay off the main thread.
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                synchronized (runningTasks) {
                    // Loops while the queue has items and fewer than five tasks run. Example:
                    // queue of 7 and 2 running starts 3 tasks and leaves 4 queued, which start as
                    // running tasks finish and post new checks.
                    while (UploadParamStore.getInstance().queueSize() > 0) {
                        if (runningTasks.size() < 5) {
                            LocalMsg localMsg = UploadParamStore.getInstance().poll();
                            UploadTask uploadTask = new UploadTask(localMsg);
                            runningTasks.add(uploadTask);
                            // Each UploadTask is handed to the IO pool on its own. The loop does
                            // not wait for it, so it only fills free slots.
                            ThreadUtils.executeByIo(uploadTask);
                        } else {
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.iTag(TAG, "Check Upload task over!");
                // A retry is scheduled only when nothing is running yet items remain. Running
                // tasks post their own check when they end.
                if (runningTasks.size() == 0) {
                    if (UploadParamStore.getInstance().queueSize() > 0) {
                        postEventDelayed(CHECK_UPLOAD_TASK_WHAT, RETRY_DELAY_MS);
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag(TAG, t);
                // An exception in the pass schedules another attempt after RETRY_DELAY_MS.
                postEventDelayed(CHECK_UPLOAD_TASK_WHAT, RETRY_DELAY_MS);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * @param localMsg   正在上传的消息
     * @param chatMessage
     */
    public final void notifyUploadStart(LocalMsg localMsg, ChatMessage chatMessage) {
        // Sets status 3 on both objects, copies the local message's JSON into the stored message's
        // data map and persists it. It then sends
        // {"functionName":"uploadStart","value":chatMessage}, by broadcast when the message came
        // from another process and in process otherwise.
        localMsg.setSendStatus(3);
        chatMessage.setData(GsonUtils.fromJson(localMsg.toJSONString(), GsonUtils.getMapType(String.class, Object.class)));
        chatMessage.setSendStatus(3);
        EChatCore.getInstance().getMessageDao().update(chatMessage);
        HashMap<String, Object> value = new HashMap<>();
        value.put("functionName", "uploadStart");
        value.put("value", chatMessage);
        String subscribeMsg = GsonUtils.toJson(value);

        if (localMsg.isOtherProcess()) {
            forwardToOtherProcess(subscribeMsg);
        } else {
            UiMessageUtils.getInstance().send(EChatConstants.HANDLE_UPLOAD_SERVICE_MESSAGE, subscribeMsg);
        }
    }

    /**
     * @param localMsg   正在上传的消息
     * @param chatMessage
     */
    public final void notifyUploadProgress(LocalMsg localMsg, ChatMessage chatMessage) {
        // Builds the same payload shape as the start notice but skips the database write, so
        // progress lives only in the notice. It is called from the request body writer during the
        // upload.
        localMsg.setSendStatus(3);
        chatMessage.setData(GsonUtils.fromJson(localMsg.toJSONString(), GsonUtils.getMapType(String.class, Object.class)));
        chatMessage.setSendStatus(3);
        HashMap<String, Object> value = new HashMap<>();
        value.put("functionName", "uploadProgress");
        value.put("value", chatMessage);
        String subscribeMsg = GsonUtils.toJson(value);
        if (localMsg.isOtherProcess()) {
            forwardToOtherProcess(subscribeMsg);
        } else {
            UiMessageUtils.getInstance().send(EChatConstants.HANDLE_UPLOAD_SERVICE_MESSAGE, subscribeMsg);
        }
    }

    /**
     * @param localMsg
     */
    public final void notifyUploadFailure(LocalMsg localMsg) {
        if (DebugConfig.isDebug()) {
            LogUtils.iTag(TAG, "[DEBUG] 上传失败 clientFileId: " + localMsg.getClientFileId());
        }
        // The failure payload carries only the client file id, not the whole message.
        HashMap<String, Object> value = new HashMap<>();
        value.put("functionName", "uploadFailure");
        value.put("value", localMsg.getClientFileId());

        String subscribeMsg = GsonUtils.toJson(value);

        if (localMsg.isOtherProcess()) {
            forwardToOtherProcess(subscribeMsg);
        } else {

            UiMessageUtils.getInstance().send(EChatConstants.HANDLE_UPLOAD_SERVICE_MESSAGE, subscribeMsg);
        }
    }

    /**
     * 上传成功 传递上传成功的数据到H5
     *
     * @param localMsg
     * @param chatMessage
     */
    public void notifyUploadSuccess(LocalMsg localMsg, ChatMessage chatMessage) {
        // Status and progress are not changed here. handleUploadSuccess sets them and persists the
        // message before calling this.
        HashMap<String, Object> value = new HashMap<>();
        value.put("functionName", "uploadSuccess");
        value.put("value", chatMessage);
        String subscribeMsg = GsonUtils.toJson(value);
        LogUtils.iTag(TAG, StringUtil2.concat(" 转发H5数据：",subscribeMsg));
        if (localMsg.isOtherProcess()) {
            forwardToOtherProcess(subscribeMsg);
        } else {
            UiMessageUtils.getInstance().send(EChatConstants.HANDLE_UPLOAD_SERVICE_MESSAGE, subscribeMsg);
        }
    }

    public final boolean fileExists(String filepath) {
        // Three path forms are handled: strings that EChatCoreUtils.isContent accepts are checked
        // through the content resolver, ones isFile accepts have their path taken from the parsed
        // URI, and anything else is treated as a plain file path.
        if (EChatCoreUtils.isContent(filepath)) {
            return EChatCoreUtils.queryUriFilExists(getApplicationContext(), Uri.parse(filepath));
        }
        if (EChatCoreUtils.isFile(filepath)) {
            return new File(Uri.parse(filepath).getPath()).exists();
        }
        return new File(filepath).exists();
    }

    public final String getFileName(String filepath) {
        // Uses the same three-way dispatch as fileExists. Content URIs get their name from the
        // resolver, and the other forms take the last path segment.
        return EChatCoreUtils.isContent(filepath) ? EChatCoreUtils.queryUriFileName(getApplicationContext(), Uri.parse(filepath)) : (EChatCoreUtils.isFile(filepath) ? new File(Uri.parse(filepath).getPath()) : new File(filepath)).getName();
    }

    /**
     * key is the file path, not a map key. The map always receives the entry under "file", as a
     * Uri for content paths and as a File otherwise.
     */
    public final void putFileParam(String key, LinkedHashMap<String, Object> bodyParams) {
        if (EChatCoreUtils.isContent(key)) {
            bodyParams.put("file", Uri.parse(key));
        } else if (EChatCoreUtils.isFile(key)) {
            bodyParams.put("file", new File(Uri.parse(key).getPath()));
        } else {
            bodyParams.put("file", new File(key));
        }
    }

    public final void addOtherProcessTask(int echatId) {
        // Runs on an IO thread: loads the message by echat id, converts it to a LocalMsg and
        // enqueues it. An immediate check is posted only after that succeeds, and a failure is
        // only logged, so that id is not retried.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Integer>() {
            @Override
            public Integer doInBackground() throws Throwable {
                ChatMessage chatMessage = EChatCore.getInstance().getMessageDao().findByEchatId(Integer.valueOf(echatId));
                LocalMsg localMsg = MessageUploadHandler.toLocalMsg(chatMessage);

                LogUtils.iTag(TAG, "添加来自别的进程任务：" + GsonUtils.toJson(localMsg));
                UploadParamStore.getInstance().enqueue(localMsg);
                return echatId;
            }

            @Override
            public void onSuccess(Integer result) {
                postEventNow(CHECK_UPLOAD_TASK_WHAT);
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag(TAG, t);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Uploads one queued message in two HTTP calls: a form POST that returns upload fields and a
     * URL, then a multipart POST of those fields plus the file. doInBackground returns null, and
     * any exception thrown routes the task to onFail.
     */
    public class UploadTask extends ThreadUtils.Task<String> {
        public LocalMsg localMsg;

        public UploadTask(LocalMsg localMsg) {
            this.localMsg = localMsg;
        }

        @Override
        public String doInBackground() throws Throwable {
            LocalMsg localMsg = this.localMsg;
            Integer companyId = localMsg.getCompanyId();
            // The stored row is found by visitor id, company id and client file id. It receives
            // the identity key, every notice and the final status.
            ChatMessage chatMessage = EChatCore.getInstance().getMessageDao().findByClientFileId(
                    EChatCore.getInstance().getVisitorId(),
                    Long.valueOf(companyId.longValue()),
                    localMsg.getClientFileId());
            if (DebugConfig.isDebug()) {
                Log.i(TAG, "Upload LocalMsg -> " + GsonUtils.toJson(this.localMsg));
            }

            String tokenUrl = "https://" + EChatCore.getInstance().getApiServerHost() + "/chatapi/sdkguctf";
            if (DebugConfig.isDebug()) {
                Log.i(TAG, "Upload token url -> " + tokenUrl);
            }

            // The credential request carries app id and secret, mapped file type, encrypted
            // visitor id, optional metadata, a fixed "from" value, company id and a signature
            // computed for that company.
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("appId", EChatCore.getInstance().getAppKey());
            formBuilder.add("appSecret", EChatCore.getInstance().getAppSecret());
            // Local file type 1 is sent as 4, 3 as 1 and 4 as 2, and any other value is sent as 0.
            if (this.localMsg.getFileType() == 1) {
                formBuilder.add("fileType", String.valueOf(4));
            } else if (this.localMsg.getFileType() == 3) {
                formBuilder.add("fileType", String.valueOf(1));
            } else if (this.localMsg.getFileType() == 4) {
                formBuilder.add("fileType", String.valueOf(2));
            } else {
                formBuilder.add("fileType", String.valueOf(0));
            }
            formBuilder.add("encryptVId", EChatCore.getInstance().getEncryptVId());

            // Metadata is reloaded from its store on each upload and is left out of the form when
            // empty.
            String metaData = VipMetaDataStore.getInstance().reload().getMetaData();
            if (!TextUtils.isEmpty(metaData)) {
                formBuilder.add("metaData", metaData);
            }

            formBuilder.add("from", "3");

            Integer voiceTimeLength = null;

            // Only type 3 messages are cast to VoiceLocalMsg, and voiceDuration is added only when
            // their duration is not null.
            if (this.localMsg.getFileType() == 3) {
                VoiceLocalMsg voiceLocalMsg = (VoiceLocalMsg) this.localMsg;
                voiceTimeLength = voiceLocalMsg.getDuration();
            }
            if (voiceTimeLength != null) {
                formBuilder.add("voiceDuration", voiceTimeLength.toString());
            }
            // Order uploads need a work order token set on the core beforehand, as onStartCommand
            // does for other-process starts.
            if (localMsg.isOrder()) {
                WorkOrderToken workOrderToken = EChatCore.getInstance().getWorkOrderToken();
                formBuilder.add("token", workOrderToken.token);
                formBuilder.add("nonce", workOrderToken.nonce);
            }
            //多企业参数
            formBuilder.add("companyId", String.valueOf(localMsg.getCompanyId()));
            formBuilder.add("platformSign", EChatCore.getInstance().computeSignature(localMsg.getCompanyId().intValue()));
            FormBody body = formBuilder.build();
            Request.Builder tokenRequest = new Request.Builder();
            EChatCoreUtils.buildHeader(tokenRequest);
            Request build = tokenRequest.url(tokenUrl).post(body).build();
            Response response = RequestUtils.getInstance(getApplication()).getOkHttpClient().newCall(build).execute();
            // A non-2xx reply closes the response and throws with the status code, which leads to
            // onFail and resumeUpload.
            if (!response.isSuccessful()) {
                response.close();
                throw new Exception(StringBuilderUtil.newStringBuilder("request code: ").append(response.code()).toString());
            }

            JSONObject tokenResponj = new JSONObject(response.body().string());
            boolean successful = tokenResponj.optBoolean("successful");
            // An HTTP success can still carry "successful": false. The server's error code and
            // message then become the thrown exception's text.
            if (!successful) {
                String errorCode = tokenResponj.optString("errorCode");
                String errorMsg = tokenResponj.optString("errorMsg");

                throw new Exception("request code: " + errorCode + ", msg: " + errorMsg);
            } else {
                // The result object supplies formMap, the fields to echo in the upload form, plus
                // uploadHttpsUrl and an optional maxFileSize.
                JSONObject result = tokenResponj.optJSONObject("result");
                JSONObject formMap = result.optJSONObject("formMap");
                String upload_url = result.optString("uploadHttpsUrl");

                if (DebugConfig.isDebug()) {
                    Log.i(TAG, "Upload upload url -> " + upload_url);
                }
                if (DebugConfig.isDebug()) {
                    Log.i(TAG, "Upload upload params -> " + formMap.toString());
                }
                // optLong yields 0 when the field is missing, so the store's size limit changes
                // only for a positive value.
                Long maxFileSize = result.optLong("maxFileSize");

                if (maxFileSize > 0) {
                    UploadParamStore.getInstance().setFileSizeLimit(maxFileSize);
                }

                // The form's "key" becomes the identity key on both objects before the start
                // notice, so that notice already carries it.
                String clientFileId = formMap.optString("key");
                localMsg.setIdentityKey(clientFileId);

                chatMessage.setIdentityKey(clientFileId);
                notifyUploadStart(localMsg, chatMessage);

                MultipartBody.Builder requestBody = new MultipartBody.Builder();
                requestBody.setType(MultipartBody.FORM);
                // Every formMap entry is copied as a text part, in the order the JSON iterator
                // gives, ahead of the filename and file parts.
                Iterator<String> keys = formMap.keys();
                String key;
                while (keys.hasNext()) {
                    key = keys.next();
                    String value = formMap.optString(key);
                    requestBody.addFormDataPart(key, value);
                }

                String fileName;
                String localFile;
                // Type 4 messages take name and path from VideoLocalMsg. All others use
                // getLocalFile, with the name resolved by getFileName.
                if (localMsg.getFileType() == 4) {
                    VideoLocalMsg videoLocalMsg = (VideoLocalMsg) localMsg;
                    fileName = videoLocalMsg.getLocalVideoName();
                    requestBody.addFormDataPart("x:filename", fileName);
                    localFile = videoLocalMsg.getLocalVideoPath();
                } else {
                    fileName = getFileName(localMsg.getLocalFile());
                    requestBody.addFormDataPart("x:filename", fileName);
                    localFile = localMsg.getLocalFile();
                }
                 // When the file is missing, "The File is null" is thrown and the task goes to
                 // onFail.
                 if (fileExists(localFile)) {
                    // The part filename is the elapsed-realtime milliseconds followed by the name.
                    // Example: 123456 and "a.jpg" give "123456a.jpg", while the plain name goes in
                    // x:filename.
                    String formFileName = SystemClock.elapsedRealtime() + fileName;
                    // Content URIs are opened read-only before the body is built. The descriptor
                    // feeds both the length and the stream, and it is closed once the upload call
                    // returns.
                    ParcelFileDescriptor parcelFileDescriptor = EChatCoreUtils.isContent(localFile) ? Utils.getApp().getContentResolver().openFileDescriptor(Uri.parse(localFile), "r") : null;
                    if (EChatCoreUtils.isContent(localFile)) {
                        // Streams the descriptor in 2048-byte reads. The length reported is the
                        // descriptor's stat size, which is the denominator of progress.
                        requestBody.addFormDataPart("file", formFileName, new RequestBody() {
                            private float lastProgressRate;
                            private long lastUploadProgressMills = TimeUtils.getNowMills();

                            @Override
                            public MediaType contentType() {
                                return MediaType.parse("multipart/form-data");
                            }

                            @Override
                            public void writeTo(BufferedSink sink) throws IOException {
                                Source source = Okio.source(new FileInputStream(parcelFileDescriptor.getFileDescriptor()));
                                Buffer buffer = new Buffer();
                                long total = this.contentLength();
                                long len = 0;
                                for (long read; (read = source.read(buffer, 2048L)) != -1; ) {
                                    sink.write(buffer, read);
                                    len += read;
                                    float progress = (float) len / total * 100;
                                    long nowMills = TimeUtils.getNowMills();

                                    // A notice goes out when progress has risen at least 10 points
                                    // since the last one, or when 300 ms have passed and it rose
                                    // more than 1 point. Example: 10000 bytes total, 1200 written,
                                    // last 0 gives 12 and a notice. At 2000 bytes the rise is 8,
                                    // so a notice needs 300 ms elapsed.
                                    float diffProgress = progress - lastProgressRate;
                                    if (diffProgress >= 10f ) {
                                        lastProgressRate = progress;
                                        localMsg.setProgress((int) progress);
                                        lastUploadProgressMills = nowMills;
                                        notifyUploadProgress(localMsg, chatMessage);
                                    } else if (nowMills - lastUploadProgressMills >= 300) {
                                        if (diffProgress <= 1f) {
                                            //小于1%的跳过更新进度
                                            if (DebugConfig.isDebug()) {
                                                Log.w(TAG, "[DEBUG] diffProgress < 1%");
                                            }
                                            // continue only skips this notice. The loop keeps
                                            // reading and writing the file.
                                            continue;
                                        }
                                        lastUploadProgressMills = nowMills;
                                        lastProgressRate = progress;
                                        localMsg.setProgress((int) progress);
                                        if (DebugConfig.isDebug()) {
                                            Log.w(TAG, "[DEBUG] 上传 正在上传 更新进度数据：" + localMsg.getProgress() + "%,  :" + GsonUtils.toJson(localMsg));
                                        }
                                        notifyUploadProgress(localMsg, chatMessage);
                                    }
                                }
                                source.close();
                            }

                            @Override
                            public long contentLength() throws IOException {
                                return parcelFileDescriptor.getStatSize();
                            }
                        });
                    } else {
                        File oringin = new File(localFile);
                        // The body length is the file's length on disk, and writing follows the
                        // same 2048-byte loop as the content branch.
                        requestBody.addFormDataPart("file", formFileName, new RequestBody() {
                            private float lastProgressRate;
                            private long lastUploadProgressMills = TimeUtils.getNowMills();

                            @Override
                            public long contentLength() throws IOException {
                                return oringin.length();
                            }

                            @Override
                            public MediaType contentType() {
                                return MediaType.parse("multipart/form-data");
                            }

                            @Override
                            public void writeTo(BufferedSink sink) throws IOException {
                                Source source = Okio.source(oringin);
                                Buffer buffer = new Buffer();
                                long total = this.contentLength();
                                long len = 0L;
                                float progress;
                                // The finally block closes the file source even when a write to
                                // the sink throws.
                                try {
                                    for (long read; (read = source.read(buffer, 2048L)) != -1L; ) {
                                        sink.write(buffer, read);
                                        len += read;
                                        progress = (float) len / total * 100;
                                        long nowMills = TimeUtils.getNowMills();
                                        float diffProgress = progress - lastProgressRate;
                                        // Same throttle as the content branch. lastUploadProgressMills holds the
                                        // time of the last notice and lastProgressRate holds the progress it reported.
                                        if (diffProgress >= 10f) {
                                            lastProgressRate = progress;
                                            localMsg.setProgress((int) progress);
                                            lastUploadProgressMills = nowMills;
                                            notifyUploadProgress(localMsg, chatMessage);
                                        } else if (nowMills - lastUploadProgressMills >= 300L) {
                                            // A rise of at most 1 point after 300 ms sends nothing
                                            // and leaves both markers unchanged, so the next chunk
                                            // is measured against the same baseline.
                                            if (diffProgress <= 1f) {
                                                if (DebugConfig.isDebug()) {
                                                    Log.w(TAG, "[DEBUG] diffProgress < 1%");
                                                }
                                            } else {
                                                lastUploadProgressMills = nowMills;
                                                lastProgressRate = progress;
                                                localMsg.setProgress((int) progress);
                                                if (DebugConfig.isDebug()) {
                                                    Log.w(TAG, "[DEBUG] 上传 正在上传 更新进度数据：" + localMsg.getProgress() + "%,  :" + GsonUtils.toJson(localMsg));
                                                }

                                                notifyUploadProgress(localMsg, chatMessage);
                                            }
                                        }
                                    }
                                } finally {
                                    source.close();
                                }

                            }
                        });
                    }

                    RequestBody resultBody = requestBody.build();
                    Request.Builder request = new Request.Builder();
                    EChatCoreUtils.buildHeader(request);
                    // The second request goes to the URL from the credential reply, through the
                    // dedicated upload client, reusing the build and response variables.
                    build = request.url(upload_url).post(resultBody).build();
                    try {
                        response = RequestUtils.getInstance(getApplicationContext()).getOkHttpUploadClient().newCall(build).execute();
                    } finally {
                        if (parcelFileDescriptor != null) {
                            parcelFileDescriptor.close();
                        }
                    }
                    // The exception text includes the status code and the reply body, and the task
                    // then goes to onFail.
                    if (!response.isSuccessful()) {
                        throw new Exception(StringBuilderUtil.newStringBuilder("upload request code: ").append(response.code()).append(", ").append(response.body().string()).toString());
                    } else {
                        String resultData = response.body().string();
                        if (DebugConfig.isDebug()) {
                            Log.w(TAG, "[DEBUG] 上传 onReqSuccess  上传结果 - " + resultData);
                            Log.i(TAG, "[DEBUG] 上传 onReqSuccess  上传信息 - " + localMsg.toString());
                        }

                        JSONObject resultObj = JsonUtils.fromJson(resultData);
                        // Order uploads are judged by the presence of a URL. Other uploads are
                        // judged by errcode: a missing value counts as 0, and a nonzero value is
                        // handed to handleUploadFailure.
                        if (localMsg.isOrder()){
                            Log.i(TAG, "上传完毕 是工单的上传");
                            // Falls back from sourceUrl to fileUrl, then to an empty string, which
                            // throws.
                            String sourceUrl = resultObj.optString("sourceUrl", resultObj.optString("fileUrl"));
                            if (TextUtils.isEmpty(sourceUrl)){
                                throw new Exception(StringUtil2.concat("工单上传失败 sourceUrl:", sourceUrl));
                            }

                            // Existing native extras are copied first, then every key of the
                            // upload reply is written over them. Example: {"sourceUrl":"x","a":1}
                            // merged with {"sourceUrl":"y"} gives {"sourceUrl":"y","a":1}.
                            HashMap<String, Object> nativeExtra = new HashMap<>();
                            //获取文件当前的 原生数据 转为 HashMap
                            Map<String, Object> tMap = chatMessage.getNativeExtra();
                            if (null != tMap) {
                                nativeExtra.putAll(tMap);
                            }
                            //将 上传成功的文件，添加入原生扩展字段中
                            Iterator<String> mkeys = resultObj.keys();
                            String tkey;
                            while (mkeys.hasNext()) {
                                tkey = mkeys.next();
                                nativeExtra.put(tkey, resultObj.opt(tkey));
                            }
                            //重新保存入 扩展字段
                            chatMessage.setNativeExtra(nativeExtra);

                            handleUploadSuccess(localMsg, chatMessage);
                        } else if (resultObj.optInt("errcode", 0) == 0) {
                            if (DebugConfig.isDebug()) {
                                Log.w(TAG, "[DEBUG] 上传 onReqSuccess  上传成功结果 - " + resultData);
                                Log.i(TAG, "[DEBUG] 上传 onReqSuccess  上传成功信息 - " + localMsg.toString());
                            }
                        } else {
                            if (DebugConfig.isDebug()) {
                                Log.w(TAG, "[DEBUG] 上传 onReqSuccess  上传失败 - " + resultData);
                                ToastUtils.showShort(resultData);
                            }

                            // handleUploadFailure returns normally, so this task still ends in
                            // onSuccess rather than onFail.
                            handleUploadFailure(localMsg, chatMessage);
                        }
                    }
                } else {
                    throw new Exception("The File is null");
                }
            }

            return null;
        }

        @Override
        public void onSuccess(String result) {
            // Frees this task's slot, then posts an immediate check so the next queued item can
            // start.
            synchronized (runningTasks) {
                runningTasks.remove(this);
            }
            postEventNow(CHECK_UPLOAD_TASK_WHAT);
        }

        @Override
        public void onFail(Throwable t) {
            synchronized (runningTasks) {
                runningTasks.remove(this);
            }
            LogUtils.eTag(TAG, t);
            // Resets the stored message to status 0 and sends a failure notice. The message is not
            // put back in the queue here.
            resumeUpload(Long.valueOf(localMsg.getCompanyId().intValue()), localMsg);
            postEventNow(CHECK_UPLOAD_TASK_WHAT);
        }

        @Override
        public void onCancel() {
            // Cancellation only frees the slot and posts no new check.
            synchronized (runningTasks) {
                runningTasks.remove(this);
            }
        }
    }

    /**
     * Sets status 1 and progress 100 on both objects, persists the row and then sends the success
     * notice. The notice always follows the database write: on the main thread the write moves to
     * IO and the notice goes out in onSuccess, and elsewhere both run inline.
     */
    public final void handleUploadSuccess(LocalMsg localMsg, ChatMessage chatMessage) {
        localMsg.setSendStatus(1);
        localMsg.setProgress(100);
        chatMessage.setData(GsonUtils.fromJson(localMsg.toJSONString(), GsonUtils.getMapType(String.class, Object.class)));
        chatMessage.setSendStatus(1);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                EChatCore.getInstance().getMessageDao().update(chatMessage);
            }
        };

        if (ThreadUtils.isMainThread()) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    runnable.run();
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    if (DebugConfig.isDebug()) {
                        LogUtils.iTag(TAG, "[DEBUG] 上传成功 : ", GsonUtils.toJson(localMsg));
                    }
                    notifyUploadSuccess(localMsg, chatMessage);
                }
            });
        } else {
            runnable.run();
            if (DebugConfig.isDebug()) {
                LogUtils.iTag(TAG, "[DEBUG] 上传成功 : ", GsonUtils.toJson(localMsg));
            }
            notifyUploadSuccess(localMsg, chatMessage);
        }
    }

    /**
     * Sets status 0 and progress 0, persists the row and re-renders the message through
     * I18nRulesUtils. When the rendered text is non-empty, it becomes the chat's last message and
     * the chat's time is updated. The failure notice follows these writes, using the same thread
     * split as handleUploadSuccess.
     */
    public final void handleUploadFailure(LocalMsg localMsg, ChatMessage chatMessage) {
        localMsg.setSendStatus(0);
        localMsg.setProgress(0);
        chatMessage.setData(GsonUtils.fromJson(localMsg.toJSONString(), GsonUtils.getMapType(String.class, Object.class)));
        chatMessage.setSendStatus(0);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                EChatCore.getInstance().getMessageDao().update(chatMessage);
                String renderRule = I18nRulesUtils.getInstance(Utils.getApp()).renderRule(chatMessage.getData(), true);
                if (!TextUtils.isEmpty(renderRule)) {
                    if (DebugConfig.isDebug()) {
                        Log.i(TAG, "handleFailureMessage: 发送端 最后一条消息：" + renderRule);
                    }
                    // The chat is looked up by visitor id and the message's company id.
                    Chat chat = EChatCore.getInstance().getChatDao().queryChat(EChatCore.getInstance().getVisitorId(),
                            chatMessage.getCompanyId().intValue());
                    chat.setLastMessage(renderRule);
                    chat.updateTm();
                    EChatCore.getInstance().getChatDao().updateChat(chat);
                }
            }
        };

        if (ThreadUtils.isMainThread()) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    runnable.run();
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    if (DebugConfig.isDebug()) {
                        LogUtils.iTag(TAG, "[DEBUG] 上传失败 : ", GsonUtils.toJson(localMsg));
                    }
                    notifyUploadFailure(localMsg);
                }
            });
        } else {
            runnable.run();
            if (DebugConfig.isDebug()) {
                LogUtils.iTag(TAG, "[DEBUG] 上传失败 : ", GsonUtils.toJson(localMsg));
            }
            notifyUploadFailure(localMsg);
        }
    }

    /**
     * Reloads the row by client file id instead of using the task's copy, stores status 0 and
     * sends a failure notice. Unlike handleUploadFailure, it leaves progress as it was.
     */
    public final void resumeUpload(Long companyId, LocalMsg senderLocalMsg) {
        // 恢复成等待上传状态
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ChatMessage chatMessage = EChatCore.getInstance().getMessageDao().findByClientFileId(
                        EChatCore.getInstance().getVisitorId(),
                        Long.valueOf(companyId.longValue()),
                        senderLocalMsg.getClientFileId());
                senderLocalMsg.setSendStatus(0);
                chatMessage.setData(GsonUtils.fromJson(senderLocalMsg.toJSONString(), GsonUtils.getMapType(String.class,
                        Object.class)));
                chatMessage.setSendStatus(0);
                EChatCore.getInstance().getMessageDao().update(chatMessage);
                notifyUploadFailure(senderLocalMsg);
            }
        };

        // On the main thread the work moves to IO and errors are only logged. Elsewhere it runs
        // inline, so an exception reaches the caller.
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public String doInBackground() throws Throwable {
                    runnable.run();
                    return null;
                }

                @Override
                public void onFail(Throwable t) {
                    LogUtils.eTag(TAG, t);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            runnable.run();
        }
    }

    /**
     * Strings are returned as they are, and other values go through String.valueOf, so null
     * becomes "null". The method returns null only if the object's toString throws.
     */
    public String asString(Object input) {
        if (input instanceof String) {
            return (String) input;
        } else {
            String value = null;
            try {
                value = String.valueOf(input);
            } catch (Exception e) {
                LogUtils.eTag(TAG, e);
            }
            return value;
        }
    }

    /**
     * Null gives 0 and a Long is returned as it is. Anything else is parsed from its string form,
     * and a failure silently gives 0. Example: Integer 5 gives 5, while "1.5" gives 0.
     */
    public Long toLong(Object input) {
        if (input == null) {
            return 0L;
        }
        if (input instanceof Long) {
            return (Long) input;
        } else {
            long value = 0L;
            try {
                value = Long.parseLong(String.valueOf(input));
            } catch (NumberFormatException e) {
            }
            return value;
        }
    }

    /**
     * Non-Integer input is parsed from its string form, so null ("null") or a Long beyond int
     * range, such as 3000000000, logs a NumberFormatException and gives 0.
     */
    public int toInt(Object input) {
        if (input instanceof Integer) {
            return (Integer) input;
        } else {
            int value = 0;
            try {
                value = Integer.parseInt(String.valueOf(input));
            } catch (NumberFormatException e) {
                LogUtils.eTag(TAG, e);
            }
            return value;
        }
    }
}
