/*
 * Keeps a local copy of the H5 chat pages under the app's files directory. The copy is seeded from
 * a bundled zip and refreshed from a server. initAsync unpacks the bundled sdk-static.zip into
 * WORK_DIR, or re-unpacks it when the bundled version is newer than the stored one.
 * startUpdate/checkUpdate fetch release.json, compare versions, try an incremental update.zip and
 * fall back to a full sdk-static.zip, backing WORK_DIR up to OLD_WORK_DIR and restoring it when
 * unzipping fails. A volatile state field keeps these jobs apart: background work runs on one
 * shared executor, while a main-looper Handler retries deferred update requests and forces the
 * state back to idle after a timeout.
 */
package com.landaria.echatsdk.sdk.pro;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.ConvertUtils;
import com.landaria.echatsdk.core.utils.FileIOUtils;
import com.landaria.echatsdk.core.utils.FileUtils;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.PathUtils;
import com.landaria.echatsdk.core.utils.SPUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.TimeUtils;
import com.landaria.echatsdk.core.utils.ZipUtils;
import com.landaria.echatsdk.utils.LimitDns;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 包含H5缓存机制的资源管理类
 *
 * <p>获取路径参数
 *
 * {@link #getLocalUrl()}
 *
 * <p>升级流程实现:
 * {@link #checkUpdate(String, H5UpdateCallback)}
 * <p>重置资源 {@link #resetToVersion(String)}
 */
public class H5ResourceManager {

    // 依次分配状态、事件与结果码
    private static int nextCode = 100;

    /**
     * Static initializers run in textual order after nextCode = 100, so these two state codes are
     * 100 and 101, distinct from STATE_IDLE, which is 0.
     */
    private static final int STATE_INITIALIZING = nextCode++;
    private static final int STATE_UPDATING = nextCode++;

    /**
     * Handler message codes 102 and 103: EVENT_SET_STATE carries a deferred update callback, and
     * EVENT_TIMEOUT resets the state to idle.
     */
    private static final int EVENT_SET_STATE = nextCode++;
    private static final int EVENT_TIMEOUT = nextCode++;

    /**
     * Result codes 104 to 108 are returned by updateIncremental, fullUpdate and downloadFile and
     * dispatched in checkUpdate's onSuccess; downloadFile returns only DOWNLOAD_SUCCESS or
     * DOWNLOAD_FAILED.
     */
    private static final int RESULT_SUCCESS = nextCode++;
    private static final int RESULT_FAILED = nextCode++;
    private static final int DOWNLOAD_SUCCESS = nextCode++;
    private static final int DOWNLOAD_FAILED = nextCode++;
    private static final int RESULT_NO_UPDATE = nextCode++;

    private static final String LOG_TAG = "EChat_H5";

    private static final String SDK_STATIC_ZIP_NAME = "sdk-static.zip";

    public static final String UPDATE_ZIP_FORMAT = "%s/%s/update.zip";

    public static final String SDK_ZIP_FORMAT = "%s/sdk-static.zip";

    public static final String UPDATE_ZIP_NAME = "update.zip";

    /**
     * 0 (STATE_IDLE) means no job is running; startUpdate and H5EventHandler read it to decide
     * whether a check may start, and writes go through setStateValue.
     */
    private volatile int state = STATE_IDLE;

    /**
     * readText and copyFromAssets call get() directly, so the Context must still be reachable when
     * they run.
     */
    private final WeakReference<Context> contextRef;

    /**
     * Bound to the context's main looper, so deferred update requests and the timeout reset are
     * handled on the main thread.
     */
    private final H5EventHandler handler;

    /**
     * zip文件下载地址
     */
    private static final String DSH_DIR = "dsh/";

    private static final String DEFAULT_BASE_URL = "https://h5-static.example/sdk/";

    private static final String DEFAULT_RELEASE_URL = DEFAULT_BASE_URL + DSH_DIR + "release.json";

    private static final String SDK_VERSION = "1.0.11.0";

    /**
     * Shared by initAsync and checkUpdate, so initialization and update tasks are queued on the
     * same executor.
     */
    private final ExecutorService executor;

    /**
     * Connect timeout 300 ms, read and write 2800 ms; the same client serves release.json and zip
     * downloads.
     */
    private final OkHttpClient httpClient;

    //sp存储的更新间隔
    private long updateInterval;
    /**
     * Set from the same millis2TimeSpan(now, 1000) call that isUpdateDue uses, so it is in the
     * same unit as updateInterval; 0 makes the next check due.
     */
    private long lastUpdateTime;

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    //localUrl内容
    private final String fileUrlPrefix = "file://";
    /**
     * Folder inside workDir where unpacked archive content must land; both initAsync's "already
     * initialized" test and getLocalUrl look here.
     */
    private final String subPath = "sdk-static" + File.separator;
    private final String defaultIndexPath = "visitor/sdk/chat.html";

    //异步更新任务
    private ThreadUtils.Task<Integer> currentTask;

    /**
     * Directory layout under <files>/EChat/; the constructor creates base, Downloads, WORK_DIR and
     * OLD_WORK_DIR, while cacheDir holds the copied bundled zip.
     */
    private final String baseDir;
    private final String downloadDir;
    private final String workDir;
    private final String oldWorkDir;
    private final String cacheDir;

    private static volatile H5ResourceManager instance;

    /**
     * Path of the entry page relative to workDir/sdk-static; persisted as "h5IndexUrl".
     */
    private String indexUrl;
    /**
     * Set true by a successful copyFromAssets and false by resetToVersion; persisted as
     * "isUseLocal".
     */
    private boolean useLocal;
    /**
     * When set, the next checkUpdate task sleeps before fetching and then clears it.
     */
    private boolean skipUpdateCheck = false;
    private String currentVersion;

    private final String defaultVersion;

    /**
     * 资源更新回调。
     */
    public interface H5UpdateCallback {
        /**
         * 有新版本，更新成功后回调。
         */
        void onUpdateSuccess();

        /**
         * 无更新。
         */
        void onNoUpdate();

        /**
         * 更新失败。
         */
        void onUpdateFailed();
    }

    /**
     * 文件下载回调。
     */
    public interface H5FileCallback {

        /**
         * 网络请求成功，文件接收完成。
         *
         * @param file 接收到的文件。
         */
        void onFileReceived(File file);


        /**
         * 网络请求失败。
         *
         * @param errorMsg 异常消息。
         */
        void onReqFailed(String errorMsg);
    }

    /**
     * Double-checked locking on the volatile instance; the first Context passed wins and later
     * ones are ignored.
     */
    public static H5ResourceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (H5ResourceManager.class) {
                if (instance == null) {
                    instance = new H5ResourceManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Order matters: contextRef is needed by readText, and defaultVersion must be read before
     * loadState, which uses it as the fallback version.
     */
    public H5ResourceManager(Context context) {
        contextRef = new WeakReference<>(context);
        // Default interval 60*60*8 = 28800, in the unit setUpdateInterval documents as seconds.
        updateInterval = getSp().getLong("kv_h5_updateinterval", 60 * 60 * 8);
        lastUpdateTime = getSp().getLong("kv_h5_last_update_time", 0);
        handler = new H5EventHandler(context.getMainLooper());
        executor = ThreadUtils.getIoPool(1);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder()
                .dns(new LimitDns(300));
        httpClient = httpClientBuilder.connectTimeout(300, TimeUnit.MILLISECONDS)
                .readTimeout(2800, TimeUnit.MILLISECONDS)
                .writeTimeout(2800, TimeUnit.MILLISECONDS)
                .build();

        baseDir = PathUtils.getInternalAppFilesPath() + File.separator + "EChat" + File.separator;
        downloadDir = baseDir + "Downloads" + File.separator;
        workDir = baseDir + "H5" + File.separator + "WORK_DIR" + File.separator;
        oldWorkDir = baseDir + "H5" + File.separator + "OLD_WORK_DIR" + File.separator;
        cacheDir = baseDir + "Cache" + File.separator;

        defaultVersion = JsonUtils.fromJson(readText("echat_release.json"))
                .optString("currentVersion", "1.0.0.0");
        loadState();

        //创建所有必需的目录
        FileUtils.createOrExistsDir(baseDir);
        FileUtils.createOrExistsDir(downloadDir);
        FileUtils.createOrExistsDir(workDir);
        FileUtils.createOrExistsDir(oldWorkDir);
    }

    /**
     * 资源释放，更新本地资源。
     */
    private void updateFromPackage() {
        int result = compareVersions(defaultVersion, currentVersion);
        if (result > 0) {
            Log.i(LOG_TAG, "need update sdk zip from sdk package");
            if (copyFromAssets()) {
                currentVersion = defaultVersion;
                Log.i(LOG_TAG, "update sdk new local init version");
            }
        } else {
            Log.i(LOG_TAG, "not to update");
        }
    }

    /**
     * 获取最新的资源版本的地址，包含版本号
     */
    public final String getReleaseUrl() {
        // With a configured H5 host this yields "<h5Url>/sdk/dsh/release.json"; otherwise the
        // built-in default.
        if (TextUtils.isEmpty(EChatCore.getInstance().getH5Url())) {
            return DEFAULT_RELEASE_URL;
        } else {
            return EChatCore.getInstance().getH5Url() + "/sdk/" + DSH_DIR + "release.json";
        }
    }

    /**
     * 获取不包含版本号的基地址
     */
    public final String getBaseUrl() {
        if (TextUtils.isEmpty(EChatCore.getInstance().getH5Url())) {
            return DEFAULT_BASE_URL;
        } else {
            return EChatCore.getInstance().getH5Url() + "/sdk/";
        }
    }


    /**
     * An empty stored path falls back lazily to visitor/sdk/chat.html and is kept in memory, not
     * persisted.
     */
    public String getIndexUrl() {
        if (DebugConfig.isControlDebug()) {
            Log.i(LOG_TAG, "h5绝对偏移地址: " + indexUrl);
        }

        if (TextUtils.isEmpty(indexUrl)) {
            indexUrl = defaultIndexPath;
        }

        return indexUrl;
    }

    @Deprecated
    public H5ResourceManager skipUpdateCheck() {
        // Makes the next checkUpdate task sleep 3300 ms first, which outlasts both its 3000 ms
        // task timeout and the EVENT_TIMEOUT message.
        skipUpdateCheck = true;
        return this;
    }

    public final SPUtils getSp() {
        return SPUtils.getInstance("EChatSP");
    }

    /**
     * 返回可访问的uri。
     */
    public String getLocalUrl() {
        return fileUrlPrefix + workDir + subPath + getIndexUrl();
    }

    /**
     * 获取当前H5/SDK版本号
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    /**
     * 距上次更新是否已超过更新间隔
     */
    public boolean isUpdateDue() {
        // Strictly greater: with lastUpdateTime 1000 and interval 28800, the limit is 29800 and a
        // check becomes due only once now exceeds 29800.
        long now = ConvertUtils.millis2TimeSpan(TimeUtils.getNowMills(), 1000);
        long limit = lastUpdateTime + updateInterval;

        return now - limit > 0;
    }

    public H5ResourceManager initAsync() {
        // Set before the task is queued, so that a startUpdate right after this waits for it.
        setStateValue(STATE_INITIALIZING);
        // Background step: reuse an already unpacked, non-empty sdk-static folder (refreshing it
        // only if the bundled version is newer), else unpack the bundled zip.
        ThreadUtils.executeByCustom(executor, new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                File file = new File(new File(workDir), subPath);
                if (file.exists() && file.isDirectory()) {
                    String[] arr = file.list();
                    // An existing but empty folder counts as uninitialized and falls through to
                    // copyFromAssets.
                    if (arr != null && arr.length != 0) {
                        // 已经初始化，检测版本更新
                        Log.i(LOG_TAG, "Already initialized");
                        updateFromPackage();
                        return true;
                    }
                }

                return copyFromAssets();
            }

            @Override
            public void onSuccess(Boolean result) {
                // State is saved even when the copy returned false, and every outcome returns the
                // state to idle so deferred update requests can proceed.
                saveState();
                setStateValue(0);
            }

            @Override
            public void onCancel() {
                setStateValue(0);
            }

            @Override
            public void onFail(Throwable t) {
                setStateValue(0);
                Log.e(LOG_TAG, "init copy error", t);
            }
        });
        return this;
    }

    /**
     * Loads persisted values into fields; defaultVersion and defaultIndexPath must already be set
     * because they are the fallbacks.
     */
    public final void loadState() {
        SPUtils sp = getSp();
        useLocal = sp.getBoolean("isUseLocal", false);
        currentVersion = sp.getString("h5CurrentVersion", defaultVersion);
        indexUrl = sp.getString("h5IndexUrl", defaultIndexPath);
    }

    /**
     * Backs WORK_DIR up as a full copy so an incremental unzip can be undone by restoreWorkDir.
     */
    public void copyWorkToOld() {
        File workDirFile = new File(workDir);
        File oldWorkDirFile = new File(oldWorkDir);
        FileUtils.delete(oldWorkDirFile);
        FileUtils.copy(workDirFile, oldWorkDirFile);
    }

    /**
     * Renames within the shared H5 parent, so WORK_DIR becomes OLD_WORK_DIR and the full package
     * unzips into a fresh WORK_DIR.
     */
    public void renameWorkToOld() {
        File workDirFile = new File(workDir);
        File oldDirFile = new File(oldWorkDir);
        FileUtils.delete(oldDirFile);
        FileUtils.rename(workDirFile, "OLD_WORK_DIR");
    }

    /**
     * 将版本恢复为内置版本，并删除已解压的资源
     */
    public H5ResourceManager resetToDefault() {
        // Marks the stored version as the bundled one; the next initAsync then finds no sdk-static
        // folder and unpacks the bundled zip again.
        return resetToVersion(defaultVersion);
    }

    /**
     * Replaces WORK_DIR with the OLD_WORK_DIR backup made by copyWorkToOld or renameWorkToOld.
     */
    public void restoreWorkDir() {
        File oldWorkDirFile = new File(oldWorkDir);
        File workDirFile = new File(workDir);
        FileUtils.delete(workDirFile);
        FileUtils.copy(oldWorkDirFile, workDirFile);
    }


    public H5ResourceManager startUpdate(H5UpdateCallback callback) {
        // Idle starts a check at once. While updating, the request is only logged and the callback
        // gets no call. While initializing, the request is deferred to H5EventHandler, which
        // retries every 200 ms until idle.
        if (state != STATE_IDLE) {
            if (state == STATE_UPDATING) {
                LogUtils.iTag(LOG_TAG, "update is running");
            } else {
                // 其他任务进行中，稍后再发起更新
                postMessage(EVENT_SET_STATE, callback, 200);
            }
        } else {
            checkUpdate(getReleaseUrl(), callback);
        }

        return this;
    }

    /**
     * Sets lastUpdateTime to 0 and persists it, so isUpdateDue reports true on the next call.
     */
    public void resetUpdateTime() {
        lastUpdateTime = 0;
        getSp().put("kv_h5_last_update_time", lastUpdateTime);
    }

    public static boolean isNewerVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        return compareVersions(version, instance.currentVersion) > 0;
    }

    public boolean setIndexUrl(String indexPath) {
        if (DebugConfig.isControlDebug()) {
            Log.i(LOG_TAG, "更新H5绝对偏移路径: " + indexPath);
        }
        // Empty or unchanged paths return false without writing; a new path is stored immediately.
        if (TextUtils.isEmpty(indexPath) || this.indexUrl.equals(indexPath)) {
            return false;
        }

        this.indexUrl = indexPath;
        getSp().put("h5IndexUrl", this.indexUrl, true);
        return true;
    }

    public boolean isIndexChanged(String newIndex) {
        return !indexUrl.equals(newIndex);
    }

    public void setUpdateInterval(long intervalSec) {
        // Values of zero or below are ignored and the previous interval stays.
        if (intervalSec > 0) {
            updateInterval = intervalSec;
            SPUtils sp = getSp();
            sp.put("kv_h5_updateinterval", updateInterval);
        }
    }


    /**
     * Runs on the caller's thread; on an unzip error WORK_DIR is restored from OLD_WORK_DIR before
     * the failure is posted, and both outcomes reach the callback on the UI thread.
     */
    public void unzipAndNotify(File file, H5UpdateCallback callback) {
        try {
            ZipUtils.unzipFile(file, new File(workDir));
            notifySuccess(callback);
        } catch (Exception e) {
            restoreWorkDir();
            LogUtils.eTag(LOG_TAG, e);
            notifyFailure(callback);
        }
    }

    /**
     * Joins asset lines with the platform line separator and then strips the one appended after
     * the last line; on IOException, returns "".
     */
    public final String readText(String fileName) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(contextRef.get().getAssets().open(fileName)));
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                sb.append(line).append(LINE_SEPARATOR);
            }

            return sb.delete(sb.length() - LINE_SEPARATOR.length(), sb.length()).toString();
        } catch (IOException e) {
            LogUtils.eTag(LOG_TAG, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogUtils.eTag(LOG_TAG, e);
                }
            }
        }
        return "";
    }

    /**
     * Compares dot-separated numeric segments. A positive result is the first differing segment's
     * difference, not just 1: "1.0.13" vs "1.0.11" returns 2. Any negative difference becomes -1.
     * A non-numeric segment makes Integer.parseInt throw NumberFormatException.
     */
    public static int compareVersions(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        String[] array1 = version1.split("\\.");
        String[] array2 = version2.split("\\.");

        int idx = 0;
        int minLength = Math.min(array1.length, array2.length);
        int diff = 0;

        while (idx < minLength
                && ((diff = Integer.parseInt(array1[idx])
                - Integer.parseInt(array2[idx])) == 0))  //累积计算，要累积部分，必须在idx++之前
        {
            idx++;
        }
        if (diff == 0) {
            for (int i = idx; i < array1.length; ++i) {
                if (Integer.parseInt(array1[i]) > 0) {
                    return 1;
                }
            }
            for (int i = idx; i < array2.length; ++i) {
                if (Integer.parseInt(array2[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? diff : -1;
        }
    }

    //复制本地zip文件到cache目录，解压到work目录。在子线程中进行。
    private Boolean copyFromAssets() {
        try {
            // Copies the bundled zip into cacheDir, then unzips it into WORK_DIR, which must then
            // contain sdk-static/; a false write result returns false without touching useLocal.
            InputStream is = contextRef.get().getAssets().open(SDK_STATIC_ZIP_NAME);
            File file = new File(cacheDir + SDK_STATIC_ZIP_NAME);
            if (FileIOUtils.writeFileFromIS(file, is)) {
                LogUtils.iTag(LOG_TAG, "from assets, copy successful");
                ZipUtils.unzipFile(file, new File(workDir));
                useLocal = true;
                return true;
            }
        } catch (IOException e) {
            LogUtils.eTag(LOG_TAG, e);
            useLocal = false;
        }
        return false;
    }

    /**
     * Persists the fields read back by loadState plus lastUpdateTime; called after initialization,
     * after each completed check, and by resetToVersion.
     */
    private void saveState() {
        SPUtils sp = getSp();
        sp.put("h5IndexUrl", this.indexUrl, true);
        sp.put("isUseLocal", this.useLocal, true);
        sp.put("h5CurrentVersion", currentVersion, true);
        sp.put("kv_h5_last_update_time", lastUpdateTime, true);
    }

    /**
     * 删除已解压的资源，并将当前版本设为指定版本
     *
     * @param version 版本号
     * @return 当前实例
     */
    public H5ResourceManager resetToVersion(String version) {
        File sdkWorkDir = new File(workDir);
        File file = new File(sdkWorkDir, subPath);
        // Only an existing sdk-static folder triggers the reset; otherwise nothing changes,
        // although success is still logged.
        if (file.exists() && file.isDirectory()) {
            FileUtils.delete(file);
            useLocal = false;
            currentVersion = version;
            // Zeroing lastUpdateTime makes isUpdateDue true for the next check.
            lastUpdateTime = 0;
            saveState();
        }
        LogUtils.iTag(LOG_TAG, "reset h5 successful");
        return this;
    }


    public void checkUpdate(String url, H5UpdateCallback callback) {
        LogUtils.iTag(LOG_TAG, "H5 Check Url: " + url);
        // Marks updating, then arms EVENT_TIMEOUT, which 3000 ms later forces the state back to
        // idle whether or not this task has finished.
        setStateValue(STATE_UPDATING);
        handler.sendEmptyMessageDelayed(EVENT_TIMEOUT, 3000);
        currentTask = new ThreadUtils.Task<Integer>() {
            @Override
            public Integer doInBackground() throws Throwable {
                // 设置了跳过标记时先等待
                if (skipUpdateCheck) {
                    Thread.sleep(3300);
                    skipUpdateCheck = false;
                }

                Request request = newRequestBuilder().url(url).build();
                Call call = httpClient.newCall(request);

                Response response = call.execute();
                ResponseBody body = response.body();
                // Parses the release.json body; a non-JSON body makes JSONObject throw, which ends
                // in onFail.
                String content = body.string();

                JSONObject json = new JSONObject(content);
                String version = json.optString("currentVersion", null);
                LogUtils.iTag(LOG_TAG, "Server version："
                        + version + ", "
                        + "local version:"
                        + currentVersion);

                // A missing "currentVersion" key is treated as a failed check, not as no update.
                if (TextUtils.isEmpty(version)) {
                    return RESULT_FAILED;
                }

                int diff = compareVersions(version, currentVersion);
                LogUtils.iTag(LOG_TAG, "Server version："
                        + version + ", "
                        + "local version:"
                        + currentVersion
                        + ", diff: "
                        + diff);
                if (diff - 1 >= 0) {
                    LogUtils.iTag(LOG_TAG, String.format("ready update h5 res %s -> %s",
                            currentVersion, version));
                    return updateIncremental(version);
                }
                return RESULT_NO_UPDATE;
            }

            @Override
            public void onSuccess(Integer result) {
                // Every completed check records the time, including failures reported as result
                // codes; onFail and timeouts leave it unchanged.
                lastUpdateTime = ConvertUtils.millis2TimeSpan(TimeUtils.getNowMills(), 1000);
                // Success and no-update callbacks are invoked directly here, while failures go
                // through notifyFailure's UI-thread post.
                if (result == RESULT_SUCCESS) {
                    if (callback != null) {
                        callback.onUpdateSuccess();
                    }
                } else if (result == RESULT_NO_UPDATE) {
                    if (callback != null) {
                        callback.onNoUpdate();
                    }
                } else if (result == RESULT_FAILED || result == DOWNLOAD_FAILED) {
                    notifyFailure(callback);
                }
                // Persists currentVersion, which updateIncremental or fullUpdate may have raised,
                // together with the new lastUpdateTime.
                saveState();
                setStateValue(0);
            }

            @Override
            public void onCancel() {
                setStateValue(0);
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag(LOG_TAG, t);
                setStateValue(0);
                notifyFailure(callback);
            }
        }.setTimeout(3000, new ThreadUtils.Task.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                // The timeout listener reports failure and clears skipUpdateCheck; it does not
                // touch state, which EVENT_TIMEOUT resets.
                notifyFailure(callback);
                skipUpdateCheck = false;
            }
        });
        ThreadUtils.executeByCustom(executor, currentTask);
    }

    /**
     * Posts to the UI thread; a null callback is skipped and exceptions thrown by the callback are
     * only logged.
     */
    public final void notifySuccess(H5UpdateCallback callback) {
        ThreadUtils.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (callback != null) {
                                callback.onUpdateSuccess();
                            }
                        } catch (Exception e) {
                            LogUtils.eTag(LOG_TAG, e);
                        }
                    }
                }
        );
    }

    private void notifyFailure(H5UpdateCallback callback) {
        ThreadUtils.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (callback != null) {
                                callback.onUpdateFailed();
                            }
                        } catch (Exception e) {
                            LogUtils.eTag(LOG_TAG, e);
                        }
                    }
                }
        );
    }

    /**
     * Headers used only for the release.json request; zip downloads in downloadFile use a plain
     * builder.
     */
    private Request.Builder newRequestBuilder() {
        return new Request.Builder()
                .addHeader("Connection", "keep-alive")
                .addHeader("platform", "2")
                .addHeader("phoneModel", Build.MODEL)
                .addHeader("systemVersion", Build.VERSION.RELEASE)
                .addHeader("sdkVersion", "3.2.0");
    }

    public int updateIncremental(final String version) {
        String updateUrl = getBaseUrl() + DSH_DIR + String.format(UPDATE_ZIP_FORMAT, getCurrentVersion(), version);

        LogUtils.iTag(LOG_TAG, "update url：" + updateUrl);
        String destPath = downloadDir + UPDATE_ZIP_NAME;
        File file = new File(destPath);
        int downloadResult = downloadFile(updateUrl, file);

        if (downloadResult == DOWNLOAD_SUCCESS) {
            // The incremental zip is unpacked over the existing files, so WORK_DIR is first copied
            // to OLD_WORK_DIR for rollback.
            copyWorkToOld();
            try {
                ZipUtils.unzipFile(file, new File(workDir));
                currentVersion = version;
                LogUtils.iTag(LOG_TAG, "increment update successful");
                return RESULT_SUCCESS;
            } catch (Exception e) {
                LogUtils.iTag(LOG_TAG, "increment update failed");
                restoreWorkDir();
                LogUtils.eTag(LOG_TAG, e);
                return RESULT_FAILED;
            }
        } else if (downloadResult == DOWNLOAD_FAILED) {
            LogUtils.iTag(LOG_TAG, "download increment fail");
            // Any incremental download failure (non-2xx or IO error) falls back to the full
            // package for the same version.
            return fullUpdate(version); // 增量包下载失败，改为全量更新
        }
        // Reached only for codes other than the two downloadFile returns.
        return downloadResult;
    }

    public int fullUpdate(final String version) {
        String updateUrl = getBaseUrl() + DSH_DIR + String.format(SDK_ZIP_FORMAT, version);
        LogUtils.iTag(LOG_TAG, "full update url：" + updateUrl);
        String destPath = downloadDir + SDK_STATIC_ZIP_NAME;

        File file = new File(destPath);
        int downloadResult = downloadFile(updateUrl, file);

        if (downloadResult == DOWNLOAD_SUCCESS) {
            // Moves the current tree aside instead of copying it, so the full package unpacks
            // without leftovers, and restoreWorkDir can bring it back.
            renameWorkToOld();

            try {
                ZipUtils.unzipFile(file, new File(workDir));
                currentVersion = version;
                LogUtils.iTag(LOG_TAG, "full update successful");
                return RESULT_SUCCESS;
            } catch (Exception e) {
                LogUtils.iTag(LOG_TAG, "full update failed");
                restoreWorkDir();
                LogUtils.eTag(LOG_TAG, e);
                return RESULT_FAILED;
            }
        }
        // Only DOWNLOAD_FAILED reaches here; checkUpdate treats it as a failure.
        return downloadResult;
    }

    private static final int STATE_IDLE = 0;

    /**
     * Synchronous; must run off the main thread. Creates parent folders and removes any previous
     * file before streaming the body in 2048-byte chunks.
     */
    public int downloadFile(String url, File destFile) {
        File parentFile = destFile.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

        if (destFile.exists()) {
            destFile.delete();
        }

        Request request = new Request.Builder().url(url).build();
        Call call = httpClient.newCall(request);

        try {
            Response response = call.execute();

            // Non-2xx responses are closed and reported as DOWNLOAD_FAILED, the same as connection
            // errors.
            if (response.isSuccessful()) {
                InputStream inputStream = null;
                byte[] fileReader = new byte[2048];

                FileOutputStream output = null;

                try {
                    ResponseBody body = response.body();
                    body.contentLength();
                    inputStream = response.body().byteStream();
                    output = new FileOutputStream(destFile);

                    int size;
                    while ((size = inputStream.read(fileReader)) != -1) {
                        output.write(fileReader, 0, size);
                    }

                    output.flush();
                    return DOWNLOAD_SUCCESS;
                } catch (IOException e) {
                    LogUtils.eTag(LOG_TAG, e);
                    return DOWNLOAD_FAILED;
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (output != null) {
                            output.close();
                        }
                    } catch (IOException e) {
                        LogUtils.eTag(LOG_TAG, e);
                    }
                }
            } else {
                response.close();
                return DOWNLOAD_FAILED;
            }
        } catch (IOException e) {
            return DOWNLOAD_FAILED;
        }
    }

    /**
     * 异步下载文件，请在回调里做后续处理。
     *
     * @param url             文件资源地址。
     * @param destFilePath    文件存放绝对路径。
     * @param downloadCallBack 回调接口,包含结果。
     */
    @Deprecated
    public void downloadAsync(String url, String destFilePath, final H5FileCallback downloadCallBack) {
        // Same preparation and streaming as downloadFile, but enqueued, so results arrive on
        // OkHttp's callback thread and the file callback is invoked on that thread.
        final File targetFile = new File(destFilePath);
        File parentFile = targetFile.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

        if (targetFile.exists()) {
            targetFile.delete();
        }

        Request request = new Request.Builder().url(url).build();
        Call call = httpClient.newCall(request);

        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag(LOG_TAG, e);
                notifyReqFailed("下载失败", downloadCallBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Failures of the request, the status or the stream all report the same message
                // "下载失败".
                if (response.isSuccessful()) {
                    InputStream inputStream = null;
                    byte[] fileReader = new byte[2048];

                    FileOutputStream output = null;

                    try {
                        ResponseBody body = response.body();
                        body.contentLength();
                        inputStream = response.body().byteStream();
                        output = new FileOutputStream(targetFile);

                        int size;
                        while ((size = inputStream.read(fileReader)) != -1) {
                            output.write(fileReader, 0, size);
                        }

                        output.flush();
                        notifyFileReceived(targetFile, downloadCallBack);
                    } catch (IOException e) {
                        LogUtils.eTag(LOG_TAG, e);
                        notifyReqFailed("下载失败", downloadCallBack);
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }

                            if (output != null) {
                                output.close();
                            }
                        } catch (IOException e) {
                            LogUtils.eTag(LOG_TAG, e);
                        }
                    }
                } else {
                    response.close();
                    notifyReqFailed("下载失败", downloadCallBack);
                }
            }
        });
    }

    /**
     * 通知文件接收结果。
     *
     * @param file             接收到的文件。
     * @param downloadCallBack 回调接口。
     */
    private void notifyFileReceived(File file, H5FileCallback downloadCallBack) {
        if (downloadCallBack != null) {
            downloadCallBack.onFileReceived(file);
        }
    }

    /**
     * 通知网络请求结果。
     *
     * @param errorMsg         异常信息。
     * @param downloadCallBack 回调接口。
     */
    private void notifyReqFailed(String errorMsg, H5FileCallback downloadCallBack) {
        if (downloadCallBack != null) {
            downloadCallBack.onReqFailed(errorMsg);
        }
    }

    /**
     * Every state change goes through here, including the literal 0 used for idle.
     */
    private void setStateValue(int state) {
        synchronized (this) {
            this.state = state;
        }
    }

    /**
     * Called on the main looper when EVENT_TIMEOUT is handled, just before the state is forced to
     * idle; the body is empty.
     */
    public void onEventTimeout() {
    }

    public class H5EventHandler extends Handler {
        public H5EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                int arg = msg.what;
                // Deferred update request: start the check once idle, otherwise re-post the same
                // callback after 200 ms, repeating until the state returns to idle.
                if (EVENT_SET_STATE == arg) {
                    removeMessages(EVENT_SET_STATE);
                    if (state == STATE_IDLE) {
                        checkUpdate(getReleaseUrl(), (H5UpdateCallback) msg.obj);
                    } else {
                        sendMessageDelayed(obtainMessage(msg.what, msg.obj), 200);
                    }
                }
                // Clears any other queued timeouts and releases the state, so a stalled check
                // cannot block startUpdate indefinitely.
                if (arg == EVENT_TIMEOUT) {
                    removeMessages(EVENT_TIMEOUT);
                    onEventTimeout();
                    setStateValue(STATE_IDLE);
                }
            } catch (Exception e) {
                LogUtils.eTag(LOG_TAG, e);
            }
        }
    }

    public final void sendEventDelayed(int event, long millis) {
        postMessage(event, null, millis);
    }

    public final void postMessage(int event, Object obj, long millis) {
        try {
            // Drops the event while a message with the same code is already queued, so only the
            // first pending callback for EVENT_SET_STATE is kept.
            if (!handler.hasMessages(event)) {
                if (obj != null) {
                    Message msg = Message.obtain();
                    msg.what = event;
                    msg.obj = obj;
                    if (millis == 0) {
                        handler.sendMessage(msg);
                    } else {
                        handler.sendMessageDelayed(msg, millis);
                    }
                } else {
                    if (millis == 0) {
                        handler.sendEmptyMessage(event);
                    } else {
                        handler.sendEmptyMessageDelayed(event, millis);
                    }
                }
            } else {
                LogUtils.iTag(LOG_TAG, "this event is running  -  " + event);
            }
        } catch (Exception e) {
            LogUtils.eTag(LOG_TAG, e);
        }
    }
}
