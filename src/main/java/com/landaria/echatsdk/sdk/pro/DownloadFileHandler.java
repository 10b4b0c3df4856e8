/*
 * Handles the downloadFile call from the web page: handleCall checks the JSON arguments, asks for
 * storage permission and, once it is granted, runs downloadInBackground on an IO thread. That task
 * looks up the stored message by identityKey and picks a target path under the app's
 * EChat/Downloads directory. It records the download options in the message's nativeExtra, saves
 * the message through the cached message store, and puts the url, path and message into
 * DownloadParamStore before starting EChatDownloadService. Errors go back through reportError and
 * reportErrorWithReason.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.DialogHelper;
import com.landaria.echatsdk.core.utils.FileUtils;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.PermissionUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.core.utils.UtilsTransActivity;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.model.local.LocalMsg;
import com.landaria.echatsdk.service.EChatDownloadService;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadFileHandler extends JsCallHandler {
    public static final String HANDLER_NAME = "downloadFile";

    public DownloadFileHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public String handleCall(String jsonString) {

        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag("EChat_Handle", "[DEBUG] DownloadFile h5 params: " + jsonString);
        }
        JSONObject jsonObject;
        // Empty or unparsable input reports error 0 and returns; handleCall returns null on every
        // path, and results reach the page by other calls.
        if (TextUtils.isEmpty(jsonString)) {
            reportError(0);
            return null;
        }
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            reportError(0);
            return null;
        }
        // optString yields an empty string and optInt yields 0 for a missing key, so an omitted
        // downloadType or isNeedOpen behaves exactly like 0.
        final String identityKey = jsonObject.optString("identityKey");
        final String url = jsonObject.optString("url");
        final String fileName = jsonObject.optString("fileName");
        final int downloadType = jsonObject.optInt("downloadType");
        final int isNeedOpen = jsonObject.optInt("isNeedOpen");
        if (TextUtils.isEmpty(identityKey) || TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            reportErrorWithReason(0, "缺少参数");
            return null;
        }

        // The host activity must implement ChatStats or this cast throws. The company id is read
        // now, before the asynchronous permission step.
        final long companyId = ((ChatStats) getActivity()).getCompanyId();

        // The request completes later, so handleCall returns before any download starts; if any
        // permission is refused, only the settings dialog is shown and no error reaches the page.
        PermissionUtils.permission("STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity activity,
                            final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        DialogHelper.showRationaleDialog(shouldRequest, activity);
                    }
                })
                .callback(new PermissionUtils.SingleCallback() {
                    @Override
                    public void callback(final boolean isAllGranted, final List<String> granted,
                            final List<String> deniedForever,
                            final List<String> denied) {
                        if (isAllGranted) {
                            startDownload(DownloadFileHandler.this, companyId, identityKey, url, fileName, downloadType, isNeedOpen);
                            return;
                        }
                        DialogHelper.showOpenAppSettingDialog(getActivity());
                    }
                })
                .request();
        return null;
    }

    public static void startDownload(final DownloadFileHandler self, final long companyId, final String identityKey, final String url, final String fileName, final int downloadType, final int isNeedOpen) {
        self.downloadInBackground(companyId, identityKey, url, fileName, downloadType, isNeedOpen);
    }

    public final void downloadInBackground(final long companyId, final String identityKey, final String url, final String fileName, final int downloadType, final int isNeedOpen) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                CachedMessageStore messageDao = EChatCore.getInstance().getMessageDao();
                FileDataCache fileDataCache = EChatCore.getInstance().getFileDataCache();
                ChatMessage message = messageDao.findByIdentityKey(EChatCore.getInstance()
                        .getVisitorId(), companyId, identityKey);

                // The identityKey entry leaves the file data cache before the lookup result is
                // checked, so it is dropped even when no message is found.
                fileDataCache.remove(identityKey);

                if (message == null) {
                    reportErrorWithReason(0, "未查找到该文件消息");
                    return null;
                }

                Map<String, Object> nativeExtra;
                String filePath;

                String downloadsDir = Utils.getApp().getExternalFilesDir
                        ("EChat").getAbsolutePath()
                        + File.separator + "Downloads";

                File cachePathFile = new File(downloadsDir);
                if (cachePathFile.exists()) {
                    if (cachePathFile.isFile()) {
                        FileUtils.delete(cachePathFile);
                        cachePathFile.mkdirs();
                    }
                } else {
                    cachePathFile.mkdirs();
                }
                nativeExtra = message.getNativeExtra();
                if (nativeExtra != null && !nativeExtra.isEmpty()) {
                    String localFile = toStr(getFromMap(nativeExtra, "localFile"));
                    // A message already marked LOAD_LOADING with downloadType 0 has its current
                    // state pushed to the page instead of starting a second download; any other
                    // downloadType starts a new one.
                    if (toInt(getFromMap(nativeExtra, "loadStatus")) ==
                            LocalMsg.LoadCode.LOAD_LOADING
                            && downloadType == 0) {
                        pushProgress(DownloadFileHandler.this, message);
                        return null;
                    }

                    // A new name is chosen when there is no earlier local file or when
                    // downloadType is 1; otherwise the plain fileName is reused, so an existing
                    // file at that path is targeted again. Example: with report.pdf already
                    // present, the first branch yields report(1).pdf and the second report.pdf.
                    if (TextUtils.isEmpty(localFile) || downloadType == 1) {
                        filePath = uniqueFilePath(downloadsDir, fileName);
                    } else {
                        filePath = new File(downloadsDir, fileName).getAbsolutePath();
                    }
                } else {
                    nativeExtra = new HashMap<>();
                    filePath = uniqueFilePath(downloadsDir, fileName);
                }
                // Rejects names such as ../x whose canonical form leaves downloadsDir, before
                // anything is saved or started.
                if (!isInsideDir(downloadsDir, filePath)) {
                    reportErrorWithReason(0, "文件名无效");
                    return null;
                }
                nativeExtra.put("downloadType", downloadType);
                nativeExtra.put("isNeedOpen", isNeedOpen);


                // The options are stored with the message and written through the cached store,
                // whose update also raises its per-visitor mid and time caches.
                message.setNativeExtra(nativeExtra);
                messageDao.update(message);

                DownloadParamStore.getInstance().putPath(url, identityKey, filePath);
                DownloadParamStore.getInstance().putMessage(identityKey, message);

                Intent intent = new Intent(getActivity(), EChatDownloadService.class);
                getActivity().startService(intent);
                return null;
            }

            @Override
            public void onSuccess(final String result) {

            }

            @Override
            public void onCancel() {

            }

            // Any failure of the background task is reported with code 1, unlike the argument
            // errors, which use 0.
            @Override
            public void onFail(final Throwable t) {
                reportErrorWithReason(1, "处理下载错误");
                LogUtils.eTag("EChat_Handle", t);
            }
        });
    }

    /**
     * Compares canonical paths and requires the separator after the base, so /d/Downloads2/a is
     * rejected for /d/Downloads and the directory itself also fails; getCanonicalPath may throw
     * IOException, which leaves the background task.
     */
    private static boolean isInsideDir(final String dir, final String path) throws IOException {
        String base = new File(dir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        return target.startsWith(base + File.separator);
    }

    /**
     * Tries the given name, then name(1), name(2) and so on, each built from the original name
     * with the counter placed before the last dot. With a.tar.gz and a.tar(1).gz present the
     * result is a.tar(2).gz, and a name without a dot such as notes becomes notes(1). The loop
     * ends at the first path that does not exist.
     */
    public static String uniqueFilePath(final String dir, final String name) {
        File file = new File(dir, name);
        int index = 1;
        while (file.exists()) {
            int lastIndexOfDot = name.lastIndexOf(".");

            String fileName;
            if (lastIndexOfDot == -1) {
                fileName = name + "(" + index + ")";
            } else {
                String head, tail;
                head = name.substring(0, lastIndexOfDot);
                tail = name.substring(lastIndexOfDot);
                fileName = head + "(" + index + ")" + tail;
            }

            file = new File(dir, fileName);

            index++;
        }

        return file.getAbsolutePath();
    }

    public static void pushProgress(final DownloadFileHandler self, final ChatMessage message) {
        self.sendProgressToH5(message);
    }

    /**
     * Wraps the message as the value of a downloadProgress call and hands it to the page's
     * callEchatJs on the UI thread; the JSON is built inside that runnable, so the try here covers
     * only building the map.
     */
    public final void sendProgressToH5(final ChatMessage message) {
        try {
            final Map<String, Object> map = new HashMap<>();

            map.put("functionName", "downloadProgress");
            map.put("value", message);

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    agentWeb.getJsAccessEntrace().quickCallJs("callEchatJs", GsonUtils.toJson(map));
                }
            });
        } catch (Exception e) {
            LogUtils.eTag("EChat_Handle", e);
        }
    }

    @Override
    public String getErrorFunctionName() {
        return HANDLER_NAME;
    }

    @Override
    public int getBridgeType() {
        return 0;
    }
}
