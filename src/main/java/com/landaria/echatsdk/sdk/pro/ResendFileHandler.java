/*
 * Handles the page's call to resend a media file message. The params string is used as the
 * identity key to find the stored ChatMessage for the current visitor and the hosting activity's
 * company, and the message's et chooses the image, video or voice handler. Each handler checks
 * that the local file still exists. On the IO pool it then marks the message as sending, saves it
 * and queues its upload params. After that it sends a "prepareUpload" call to the page and starts
 * EChatUploadService. Failures reach the page through sendErrorCallback as an "errorCallback" with
 * a type code.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.model.local.ImageLocalMsg;
import com.landaria.echatsdk.model.local.VideoLocalMsg;
import com.landaria.echatsdk.model.local.VoiceLocalMsg;
import com.landaria.echatsdk.service.EChatUploadService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js: 重新发送文件
 */
public class ResendFileHandler extends JsCallHandler {

    public static final int CODE_FIRST = 1;

    public static final int CODE_SECOND = 2;

    public static final String RESEND_FILE_FUNCTION = "resendFile";

    /**
     * Set by the constructors, and CODE_FIRST when the two-argument constructor is used.
     */
    public int mode;

    public ResendFileHandler(Activity activity, AgentWeb agentWeb) {
        this(activity, agentWeb, CODE_FIRST);
    }

    public ResendFileHandler(Activity activity, AgentWeb agentWeb, int mode) {
        super(activity, agentWeb);
        this.mode = mode;
    }

    @Override
    public int getBridgeType() {
        return 0;
    }

    @Override
    public String handleCall(String params) {
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag("EChat_Handle", "[DEBUG] handle h5 params: " + params);
        }
        if (TextUtils.isEmpty(params)) {
            // Empty params are reported as error type 0 with no reason.
            fail(0);
            return null;
        }

        ChatMessageRepository store = EChatCore.getInstance().getMessageDao();
        // The hosting activity must implement ChatStats, or this cast throws
        // ClassCastException.
        ChatStats chatStats = (ChatStats) getActivity();

        long companyId = chatStats.getCompanyId();

        // The message is matched by three things: the current visitor id, the activity's company id
        // and the key from params.
        ChatMessage message = store.findByIdentityKey(EChatCore.getInstance().getVisitorId(), companyId, params);

                // A missing message is also reported as type 0. An et other than 161, 162 or 163
                // falls through, and nothing is sent to the page.
                if (message == null) {
                    fail(0);
                } else {
                    String et = message.getEt();
                    if ("161".equals(et)) {
                        // The stored data map is turned back into a typed local message by a JSON
                        // round trip through GsonUtils.
                        ImageLocalMsg localMsg = GsonUtils.fromJson(GsonUtils.toJson(message.getData()), ImageLocalMsg.class);
                        handleImage(localMsg, message);
                    } else if ("162".equals(et)) {
                        VideoLocalMsg localMsg = GsonUtils.fromJson(GsonUtils.toJson(message.getData()), VideoLocalMsg.class);
                        handleVideo(localMsg, message);
                    } else if ("163".equals(et)) {
                        VoiceLocalMsg localMsg = GsonUtils.fromJson(GsonUtils.toJson(message.getData()), VoiceLocalMsg.class);
                        handleVoice(localMsg, message);
                    }
                }
        return null;
    }

    public final void handleImage(ImageLocalMsg localMsg, ChatMessage chatMessage) {
        // Null local data is reported as type 0, the same code handleCall uses for a missing
        // message.
        if (localMsg == null) {
            sendErrorCallback(0, "数据不存在");
            return;
        }

        boolean fileExist = false;
        String localPath = localMsg.getLocalFile();
        // Content URIs are checked through EChatCoreUtils with the activity. File URIs are reduced
        // to their path, and any other string is used as a plain file path.
        if (EChatCoreUtils.isContent(localPath)) {
            Uri uri = Uri.parse(localPath);
            fileExist = EChatCoreUtils.queryUriFilExists(getActivity(), uri);
        } else {
            File file;
            if (EChatCoreUtils.isFile(localPath)) {
                file = new File(Uri.parse(localPath).getPath());
            } else {
                file = new File(localPath);
            }
            fileExist = file.exists();
        }
        if (!fileExist) {
            // A missing file is reported as type 1, and no database write or upload takes place.
            sendErrorCallback(1, "文件不存在");
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                long companyId = ((ChatStats) getActivity()).getCompanyId();
                // Send status 2 is set on both the local message and the ChatMessage. The data map
                // is then rebuilt from localMsg so that the saved row carries the updated status.
                localMsg.setSendStatus(2);
                chatMessage.setIsForward(1);
                chatMessage.setShow(1);
                chatMessage.setSendStatus(2);
                // Only the image path sets et to 161 again; the video and voice paths keep the
                // stored et.
                chatMessage.setEt("161");
                chatMessage.updateTm();
                chatMessage.setData((Map<String, Object>) GsonUtils.fromJson(localMsg.toJSONString(), GsonUtils.getMapType(String.class, Object.class)));
                // The row is saved before the upload params are queued, and both happen before the
                // page and the upload service hear of it in onSuccess.
                EChatCore.getInstance().getMessageDao().update(chatMessage);
                UploadParamStore.getInstance().enqueue(localMsg);

                Map<String, Object> map = new HashMap<>();
                map.put("functionName", "prepareUpload");
                map.put("value", chatMessage);

                // The page receives {"functionName":"prepareUpload","value":<message>} as a JSON
                // string.
                return GsonUtils.toJson(map);
            }

            @Override
            public void onSuccess(String resultJson) {
                // EChatUploadService is started only after the background write has succeeded.
                loadUrl2(resultJson);
                Intent intent = new Intent(getActivity(), EChatUploadService.class);
                getActivity().startService(intent);
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag("EChat_Handle", "SDK error, create media msg failed", t);
                // Any exception from the background work is reported as type 1, with the exception
                // message appended to the reason.
                notifyError(ResendFileHandler.this, 1, "Native异常：" + t.getMessage());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public final void handleVideo(VideoLocalMsg localMsg, ChatMessage chatMessage) {
        if (localMsg == null) {
            sendErrorCallback(0, "数据不存在");
            return;
        }
        boolean fileExist = false;
        // Video reads getLocalVideoPath and uses the same three-way path check as images.
        String localPath = localMsg.getLocalVideoPath();
        if (EChatCoreUtils.isContent(localPath)) {
            Uri uri = Uri.parse(localPath);
            fileExist = EChatCoreUtils.queryUriFilExists(getActivity(), uri);
        } else {
            File file;
            if (EChatCoreUtils.isFile(localPath)) {
                file = new File(Uri.parse(localPath).getPath());
            } else {
                file = new File(localPath);
            }
            fileExist = file.exists();
        }
        if (!fileExist) {
            sendErrorCallback(1, "文件不存在");
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                localMsg.setSendStatus(2);

                chatMessage.updateTm();
                chatMessage.setIsForward(1);
                chatMessage.setShow(1);
                chatMessage.setSendStatus(2);
                chatMessage.setData((Map<String, Object>) GsonUtils.fromJson(localMsg.toJSONString(), GsonUtils.getMapType(String.class, Object.class)));
                EChatCore.getInstance().getMessageDao().update(chatMessage);
                UploadParamStore.getInstance().enqueue(localMsg);

                Map<String, Object> map = new HashMap<>();
                map.put("functionName", "prepareUpload");
                map.put("value", chatMessage);

                return GsonUtils.toJson(map);
            }

            @Override
            public void onSuccess(String resultJson) {
                loadUrl2(resultJson);
                Intent intent = new Intent(getActivity(), EChatUploadService.class);
                getActivity().startService(intent);
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag("EChat_Handle", "SDK error, create media msg failed", t);
                notifyError(ResendFileHandler.this, 1, "Native异常：" + t.getMessage());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public final void handleVoice(VoiceLocalMsg localMsg, ChatMessage chatMessage) {
        if (localMsg == null) {
            sendErrorCallback(0, "数据不存在");
            return;
        }

        String localPath = localMsg.getLocalFile();
        File file;
        // Voice paths are checked only as file URIs or plain paths; a content URI gets no separate
        // check here.
        if (EChatCoreUtils.isFile(localPath)) {
            file = new File(Uri.parse(localPath).getPath());
        } else {
            file = new File(localPath);
        }
        if (!file.exists()) {
            sendErrorCallback(1, "文件不存在");
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                localMsg.setSendStatus(2);
                chatMessage.updateTm();
                chatMessage.setIsForward(1);
                chatMessage.setShow(1);
                chatMessage.setSendStatus(2);
                chatMessage.setData((Map<String, Object>) GsonUtils.fromJson(localMsg.toJSONString(), GsonUtils.getMapType(String.class, Object.class)));
                EChatCore.getInstance().getMessageDao().update(chatMessage);

                UploadParamStore.getInstance().enqueue(localMsg);

                Map<String, Object> map = new HashMap<>();
                map.put("functionName", "prepareUpload");
                map.put("value", chatMessage);

                return GsonUtils.toJson(map);
            }

            @Override
            public void onSuccess(String resultJson) {
                loadUrl2(resultJson);
                Intent intent = new Intent(getActivity(), EChatUploadService.class);
                getActivity().startService(intent);
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag("EChat_Handle", "SDK error, create voice msg failed", t);
                notifyError(ResendFileHandler.this, 1, "Native异常：" + t.getMessage());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Static forwarder to sendErrorCallback, called from the background task callbacks.
     */
    public static void notifyError(ResendFileHandler self, int type, String reason) {
        self.sendErrorCallback(type, reason);
    }

    public final void fail(int code) {
        sendErrorCallback(code, null);
    }

    /**
     * Builds
     * {"functionName":"errorCallback","value":{"errorFunctionName":"resendFile","type":t,"reason":r}},
     * leaving out reason when it is empty. The result is passed to the page's callEchatJs on the
     * UI thread, so fail(0) sends type 0 with no reason.
     */
    public final void sendErrorCallback(int type, String reason) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject value = new JSONObject();
            value.putOpt("errorFunctionName", RESEND_FILE_FUNCTION);
            value.putOpt("type", type);
            if (!TextUtils.isEmpty(reason)) {
                value.putOpt("reason", reason);
            }
            jsonObject.putOpt("functionName", "errorCallback");
            jsonObject.putOpt("value", value);
            final JSONObject result = jsonObject;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    agentWeb.getJsAccessEntrace().quickCallJs("callEchatJs", result.toString());
                }
            });
        } catch (JSONException e) {
            // A JSON error is only logged, and the page is not told.
            LogUtils.eTag("EChat_Handle", e);
        }
    }
}
