/*
 * Opens a file on the page's request and reports back whether it worked. handleCall parses the
 * JSON parameters and, when localFile points to an existing file, opens it at once; otherwise it
 * looks the path up by identityKey in the file data cache on an IO thread. In both cases the
 * result goes back through postOpenFileStatus, which calls the page's callEchatJs with a
 * callbackOpenFile payload on the UI thread.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.net.Uri;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenFileHandler extends JsCallHandler {

    public static final String FUNCTION_NAME = "openFile";

    public OpenFileHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public String handleCall(String params) {
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag("EChat_Handle",
                StringUtil2.concat("[DEBUG] OpenFile h5 params: ", params));
        }
        JSONObject paramObj;
        try {
            // Parameters that are not valid JSON are reported as an error with code 0, and nothing
            // is opened or reported through callbackOpenFile.
            paramObj = new JSONObject(params);
        } catch (JSONException e) {
            reportErrorWithReason(0, "参数错误");
            return null;
        }
        // optString yields an empty string for a missing key rather than null.
        final String identityKey = paramObj.optString("identityKey");
        final String localFile = paramObj.optString("localFile");
        if (isFileAvailable(localFile)) {
            EChatCoreUtils.openFile(getActivity(), localFile);
            postOpenFileStatus(identityKey, 1);
        } else {
            // 本地文件不可用时，按identityKey查找已保存的文件路径
            ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    String path = EChatCore.getInstance().getFileDataCache()
                        .getByIdentityKey(identityKey).getFilePath();
                    // Status 1 is sent after opening the cached path, and 0 when that path is not
                    // available.
                    if (checkFileAvailable(OpenFileHandler.this, path)) {
                        EChatCoreUtils.openFile(getActivity(), path);
                        sendOpenFileStatus(OpenFileHandler.this, identityKey, 1);
                    } else {
                        sendOpenFileStatus(OpenFileHandler.this, identityKey, 0);
                    }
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
                    LogUtils.eTag("EChat_Handle", t);
                }
            });
        }
        return null;
    }

    public final boolean isFileAvailable(String localFile) {
        File file;
        if (EChatCoreUtils.isContent(localFile)) {
            Uri uri = Uri.parse(localFile);
            return EChatCoreUtils.queryUriFilExists(getActivity(), uri);
        } else if (EChatCoreUtils.isFile(localFile)) {
            Uri uri = Uri.parse(localFile);
            file = new File(uri.getPath());
        } else {
            file = new File(localFile);
        }
        return file.exists();
    }

    /**
     * Static wrapper the background task uses to reach isFileAvailable on the given handler.
     */
    public static boolean checkFileAvailable(OpenFileHandler handler, String localFile) {
        return handler.isFileAvailable(localFile);
    }

    @Override
    public String getErrorFunctionName() {
        return FUNCTION_NAME;
    }

    /**
     * Builds {functionName: callbackOpenFile, value: {identityKey, status}} and posts the
     * JavaScript call to the UI thread, since WebView calls must happen on the main thread; this
     * lets the IO task call it too.
     */
    public final void postOpenFileStatus(final String identityKey, final int status) {
        try {
            final JSONObject param = new JSONObject();
            final JSONObject value = new JSONObject();
            value.putOpt("identityKey", identityKey);
            value.putOpt("status", status);

            param.putOpt("functionName", "callbackOpenFile");
            param.putOpt("value", value);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    agentWeb.getJsAccessEntrace().quickCallJs("callEchatJs", param.toString());
                }
            });
        } catch (JSONException e) {
            LogUtils.eTag("EChat_Handle", e);
        }
    }

    public static void sendOpenFileStatus(OpenFileHandler handler, String identityKey, int status) {
        handler.postOpenFileStatus(identityKey, status);
    }

    @Override
    public int getBridgeType() {
        return 0;
    }
}
