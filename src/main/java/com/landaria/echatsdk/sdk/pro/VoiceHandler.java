/*
 * Bridges the page's voice feature to the shared recorder and player. handleCall parses a JSON
 * command whose type selects an action: type 1 checks microphone permission and configures the
 * recorder, types 2 to 5 drive the recorder once initialized, type 6 plays a file and type 7 stops
 * playback. The same handler is the recorder and player listener, so volume, timeout, finish and
 * play-complete callbacks become type-coded events sent through sendMessage. A finished recording
 * is also saved as a chat message on an IO thread and queued for upload before the upload service
 * starts.
 */
package com.landaria.echatsdk.sdk.pro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.DialogHelper;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.PermissionUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.TimeUtils;
import com.landaria.echatsdk.core.utils.UtilsTransActivity;
import com.landaria.echatsdk.core.utils.audio.AudioPlayManager;
import com.landaria.echatsdk.core.utils.audio.AudioRecordManager;
import com.landaria.echatsdk.core.utils.audio.IAudioPlayListener;
import com.landaria.echatsdk.core.utils.audio.IAudioRecordListener;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.model.local.VoiceLocalMsg;
import com.landaria.echatsdk.service.EChatUploadService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceHandler extends JsCallHandler implements IAudioRecordListener,
    IAudioPlayListener {

    public static final String FUNCTION_NAME = "voice";
    /**
     * Type codes are shared by incoming commands and outgoing events; for example, 3 arrives as a
     * command that calls willCancelRecord and leaves as an event carrying timeout.
     */
    public static final int TYPE_INIT = 1;
    public static final int TYPE_DB = 2;
    public static final int TYPE_TIMEOUT = 3;
    public static final int TYPE_RECORD_FINISH = 4;
    public static final int TYPE_SHORT_TIP = 5;
    public static final int TYPE_PLAY_COMPLETE = 6;
    public static final int TYPE_PERMISSION_TIP = 7;

    /**
     * Becomes true after the first startRecord2 and gates commands 2 to 5; nothing in this class
     * sets it back to false, so later init commands only resend the success event.
     */
    public boolean initialized = false;

    public VoiceHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    /**
     * Used by the permission callback to reach startRecord2 on the given handler.
     */
    public static void startRecord(VoiceHandler handler, int recordTime) {
        handler.startRecord2(recordTime);
    }

    @Override
    public String handleCall(String params) {
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag("EChat_Handle",
                StringUtil2.concat("[DEBUG] Voice h5 params: ", params));
        }
        // Empty parameters and invalid JSON each send an error event with type 0 and a reason,
        // then stop.
        if (TextUtils.isEmpty(params)) {
            sendError(0, "参数为空");
            return null;
        }
        JSONObject paramObj;
        try {
            paramObj = new JSONObject(params);
        } catch (JSONException e) {
            sendError(0, "参数错误,无法解析JSON");
            return null;
        }
        // optInt returns 0 when type is missing, which falls into the branch for types under 6:
        // before initialization that sends the not-initialized error, and afterwards it matches no
        // action and does nothing.
        int type = paramObj.optInt("type");
        if (type == TYPE_INIT) {
            final int recordTime = paramObj.optInt("record_time");
            // Permission is requested when RECORD_AUDIO is not granted; below API 23, where the
            // permission is granted at install, a trial recording decides whether the microphone
            // works.
            boolean needDoublePermits =
                !PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO);
            if (!needDoublePermits && Build.VERSION.SDK_INT < 23) {
                needDoublePermits = !isMicrophoneAvailable();
            }
            if (needDoublePermits) {
                // The page is told a permission window is coming before the request starts;
                // rationale and denial both send a not-authorized error and show a dialog, while a
                // grant goes on to startRecord2.
                sendPermissionTip();
                PermissionUtils.permission("MICROPHONE").rationale(
                    new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity activity,
                                              PermissionUtils.OnRationaleListener.ShouldRequest
                                                  shouldRequest) {
                            notifyError(VoiceHandler.this, 0, "用户未授权");
                            DialogHelper.showRationaleDialog(shouldRequest, getActivity());
                        }
                    }).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        startRecord(VoiceHandler.this, recordTime);
                    }

                    @Override
                    public void onDenied() {
                        notifyError(VoiceHandler.this, 0, "用户未授权");
                        DialogHelper.showOpenAppSettingDialog(getActivity());
                    }
                }).request();
            } else {
                startRecord2(recordTime);
            }
        } else if (type < TYPE_PLAY_COMPLETE) {
            if (initialized) {
                if (type == TYPE_DB) {
                    AudioRecordManager.getInstance(getActivity()).startRecord();
                }
                if (type == TYPE_TIMEOUT) {
                    AudioRecordManager.getInstance(getActivity()).willCancelRecord();
                }
                if (type == TYPE_RECORD_FINISH) {
                    AudioRecordManager.getInstance(getActivity()).continueRecord();
                }
                if (type == TYPE_SHORT_TIP) {
                    AudioRecordManager.getInstance(getActivity()).stopRecord();
                }
            } else {
                sendError(0, "未初始化");
            }
        } else {
            if (type == TYPE_PLAY_COMPLETE) {
                String localFile = paramObj.optString("localFile");
                String playFile;
                // The local file is played only if it is non-empty and exists on disk; otherwise
                // the url is parsed and played, with this handler receiving onComplete.
                boolean isLocalAvailable = !TextUtils.isEmpty(localFile);
                if (isLocalAvailable) {
                    isLocalAvailable = new File(localFile).exists();
                }
                if (isLocalAvailable) {
                    playFile = localFile;
                } else {
                    playFile = paramObj.optString("url");
                }
                AudioPlayManager.getInstance().startPlay(getActivity(), Uri.parse(playFile), this);
            }
            // Type 7 stops playback; types above 7 do nothing.
            if (type == TYPE_PERMISSION_TIP) {
                AudioPlayManager.getInstance().stopPlay();
            }
        }
        return null;
    }

    /**
     * Configures the recorder only on the first call: a recordTime of 0 or less becomes 60, the
     * audio folder is made ready, and the save path, maximum duration and listener are set before
     * initialized turns true. Every call sends the init-success event.
     */
    public final void startRecord2(int recordTime) {
        if (!initialized) {
            if (recordTime <= 0) {
                recordTime = 60;
            }
            String tempAudioFolderDir = EChatCoreUtils.getAudioDstFilePath();
            File file = new File(tempAudioFolderDir);
            // A regular file sitting at the folder path is deleted so mkdirs can create the
            // directory; when the path is missing the delete does nothing.
            if (!file.exists() || file.isFile()) {
                file.delete();
                file.mkdirs();
            }

            //设置录音保存路径
            AudioRecordManager.getInstance(getActivity())
                .setAudioSavePath(tempAudioFolderDir);

            //设置最大录音时间
            AudioRecordManager.getInstance(getActivity()).setMaxVoiceDuration(recordTime);
            //设置音量大小监听回调
            AudioRecordManager.getInstance(getActivity()).setAudioRecordListener(this);
            sendInitSuccess();
            initialized = true;
        } else {
            sendInitSuccess();
        }
    }

    @Override
    public void setAudioShortTipView() {
        // Relays this recorder callback to the page as a type 5 event with no other fields.
        sendShortTip();
    }

    /**
     * 达到最大时间的回调
     */
    @Override
    public void setTimeoutTipView(int duration) {
        sendTimeout(duration);
    }

    @Override
    public void setCancelTipView() {

    }

    @Override
    public void setRecordingTipView() {

    }

    public final void sendRecordFinish(int duration) {
        sendMessage(TYPE_RECORD_FINISH, null, null, duration, null);
    }

    public final void sendTimeout(int duration) {
        sendMessage(TYPE_TIMEOUT, null, duration, null, null);
    }

    public final void sendInitSuccess() {
        sendMessage(TYPE_INIT, null, null, null, "初始化成功");
    }

    public final void sendShortTip() {
        sendMessage(TYPE_SHORT_TIP, null, null, null, null);
    }

    public final void sendPermissionTip() {
        sendMessage(TYPE_PERMISSION_TIP, null, null, null, "弹出提示允许录制等权限窗口");
    }

    @Override
    public int getBridgeType() {
        return 0;
    }

    @Override
    public void initTipView() {

    }

    @Override
    public void destroyTipView() {

    }


    @Override
    public void onStartRecord() {
    }

    @Override
    public void onAudioDBChanged(int db) {
        sendAudioDb(db);
    }

    @Override
    public void onFinish(Uri audioPath, int duration) {
        // A null path is ignored; otherwise the page gets the finish event before the message is
        // saved, and a path with no file on disk yields a recording-failed error instead.
        if (audioPath == null) {
            return;
        }
        File audioFile = new File(audioPath.getPath());
        if (audioFile.exists()) {
            sendRecordFinish(duration);
            saveVoiceMessage(audioPath, duration);
        } else {
            sendError(0, "录制失败");
        }
    }

    @Override
    public void onStart(Uri vocieUri) {

    }

    @Override
    public void onStop(Uri vocieUri) {

    }

    @Override
    public void onComplete(Uri vocieUri) {
        // Player callback after playback ends, sent to the page as a type 6 event.
        sendMessage(TYPE_PLAY_COMPLETE, null, null, null, null);
    }

    public static void notifyError(VoiceHandler handler, int type, String reason) {
        handler.sendError(type, reason);
    }

    public final void sendMessage(final int type, final Integer dbDuration, final Integer duration,
                                  final Integer recordDuration, final String reason) {

        // Builds {functionName: voice, value: {...}} where dbDuration goes under db, duration
        // under timeout and recordDuration under duration, each only when non-null, and reason
        // only when non-empty; for example, sendTimeout(60) produces value {type: 3, timeout: 60}.
        // The log line and JavaScript call are posted to the UI thread, so this can be called from
        // any thread.
        try {
            final JSONObject param = new JSONObject();
            final JSONObject value = new JSONObject();
            value.putOpt("type", type);
            if (duration != null) {
                value.putOpt("timeout", duration);
            }
            if (dbDuration != null) {
                value.putOpt("db", dbDuration);
            }
            if (recordDuration != null) {
                value.putOpt("duration", recordDuration);
            }
            if (!TextUtils.isEmpty(reason)) {
                value.putOpt("reason", reason);
            }
            param.putOpt("functionName", FUNCTION_NAME);
            param.putOpt("value", value);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.w("EChat_Handle",
                        StringBuilderUtil.newStringBuilder("Voice: ").append(param.toString())
                            .toString());
                    agentWeb.getJsAccessEntrace().quickCallJs("callEchatJs", param.toString());
                }
            });
        } catch (JSONException e) {
            LogUtils.eTag("EChat_Handle", e);
        }
    }

    /**
     * 存储语音消息
     */
    public final void saveVoiceMessage(final Uri vocieUri, final int duration) {
        // Records the local file path and duration with fixed msgType 1 and sendStatus 2, the
        // visitor from EChatCore and the company from the host activity, which must implement
        // ChatStats; the company id is narrowed to int for the local message, while the full long
        // goes to saveVoiceChatMessage.
        final VoiceLocalMsg voiceLocalMsg = new VoiceLocalMsg();
        voiceLocalMsg.setLocalFile(vocieUri.getPath());
        voiceLocalMsg.setDuration(duration);
        voiceLocalMsg.setMsgType(1);
        voiceLocalMsg.setSendStatus(2);
        voiceLocalMsg.setVisitorId(EChatCore.getInstance().getVisitorId());
        final long companyId = ((ChatStats) getActivity()).getCompanyId();
        voiceLocalMsg.setCompanyId(new Long(companyId).intValue());
        saveVoiceChatMessage(voiceLocalMsg, companyId);
    }

    public final void saveVoiceChatMessage(final VoiceLocalMsg voiceLocalMsg, final long companyId) {
        // Returns early on null; otherwise all store work runs on an IO thread and the result
        // reaches the page from onSuccess.
        if (voiceLocalMsg == null) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                CachedMessageStore dao = EChatCore.getInstance().getMessageDao();
                // The new row's createTime is the visitor's latest stored time, or now when there
                // is none or it is 0 or less, and its mid is the current maxMid.
                Long tm = dao.maxTime(voiceLocalMsg.getVisitorId());
                if (tm == null || tm <= 0) {
                    tm = TimeUtils.getNowMills();
                }
                ChatMessage msg = new ChatMessage();
                msg.setCreateTime(tm);
                msg.updateTm();
                msg.setVisitorId(voiceLocalMsg.getVisitorId());
                msg.setCompanyId(voiceLocalMsg.getCompanyId());
                msg.setClientFileId(voiceLocalMsg.getClientFileId());
                msg.setIsForward(1);
                msg.setShow(1);
                msg.setEt("163");
                msg.setSendStatus(voiceLocalMsg.getSendStatus());
                msg.setMt(null);
                Map<String, Object> map = GsonUtils
                    .fromJson(voiceLocalMsg.toJSONString(), GsonUtils
                        .getMapType(String.class, Object.class));
                msg.setData(map);
                msg.setMid(dao.maxMid(msg.getVisitorId()));
                dao.update(msg);
                // echatId is read back by clientFileId after update, since it is taken from the
                // stored row rather than set on msg beforehand.
                msg.setEchatId(dao.findByClientFileId(EChatCore.getInstance().getVisitorId(),
                    companyId,
                    voiceLocalMsg.getClientFileId()).getEchatId());
                // The upload parameters are queued here, before onSuccess starts
                // EChatUploadService.
                UploadParamStore.getInstance().enqueue(voiceLocalMsg);
                Map<String, Object> p = new HashMap<>();
                p.put("functionName", "prepareUpload");
                p.put("value", msg);
                return GsonUtils.toJson(p);
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.iTag("EChat_Handle",
                    StringUtil2.concat("[DEBUG] 上传 转发H5数据: ", result));
                // The prepareUpload JSON goes to the page first, and then the upload service is
                // started.
                loadUrl2(result);
                Intent intent = new Intent(getActivity(), EChatUploadService.class);
                getActivity().startService(intent);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                // Failures reported here are logged and sent to the page as a type 0 error.
                LogUtils.eTag("EChat_Handle", "SDK error, create voice msg failed", t);
                notifyError(VoiceHandler.this, 0, "处理数据/db失败");
            }
        });
    }

    public final void sendError(int type, String reason) {
        sendMessage(type, null, null, null, reason);
    }

    public final void sendAudioDb(int dbCount) {
        sendMessage(TYPE_DB, dbCount, null, null, null);
    }

    /**
     * 检查麦克风是否可用
     */
    public static boolean isMicrophoneAvailable() {
        // Probes the microphone with an 8000 Hz mono 16-bit AudioRecord using the minimum buffer
        // size. It fails if construction or startRecording throws, if the recorder is not in the
        // recording state, or if reading up to 640 bytes returns 0 or less. Each path releases the
        // recorder, and stop is skipped only on the exception path.
        int minBufferSize =
            AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        byte[] bytes = new byte[640];
        AudioRecord audioRecord = null;
        try {
            audioRecord =
                new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 8000,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize);
            audioRecord.startRecording();
        } catch (Exception ignore) {
            if (audioRecord != null) {
                audioRecord.release();
            }
            return false;//无法录制返回false.
        }
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
            audioRecord.release();
            return false;
        } else {
            // 读一下缓存数据
            int numOfReadBytes = audioRecord.read(bytes, 0, bytes.length);
            if (numOfReadBytes <= 0) {//没读到数据,判定无法录音
                audioRecord.stop();
                audioRecord.release();
                return false;
            }
            audioRecord.stop();
            audioRecord.release();
        }
        return true;
    }
}
