/*
 * Installs a process-wide uncaught-exception handler that writes a crash report file and records
 * it as a LogModel row in the log database. It then passes the exception on to the default handler
 * that existed when the class was loaded. Every init variant goes through initCrashHandler, which
 * resolves the crash directory before installing the handler. uploadAllLogs later walks the stored
 * rows. For each row it gets an upload key and token from the SDK host, zips the crash file with
 * matching log files, uploads the archive, and deletes the row and files when the upload succeeds.
 */
package com.landaria.echatsdk.utils.privacy;

import android.os.Build;
import android.util.Log;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.AppUtils;
import com.landaria.echatsdk.core.utils.DeviceUtils;
import com.landaria.echatsdk.core.utils.FileUtils;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.SDCardUtils;
import com.landaria.echatsdk.core.utils.StringUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.ThrowableUtils;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.core.utils.UtilsBridge;
import com.landaria.echatsdk.core.utils.ZipUtils;
import com.landaria.echatsdk.datalib.LogDataBase;
import com.landaria.echatsdk.datalib.entity.LogModel;
import com.landaria.echatsdk.sdk.pro.LogDataSource;
import com.landaria.echatsdk.sdk.pro.StringUtil2;
import com.landaria.echatsdk.sdk.pro.H5ResourceManager;
import com.landaria.echatsdk.sdk.pro.DebugConfig;
import com.landaria.echatsdk.utils.pub.EChatHttpConnection;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class CrashUtils {

    /**
     * Throwing here means the class is used only through its static members.
     */
    public CrashUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static final String CRASH_TAG = "EChat_Crash";
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");
    /**
     * Captured once, at class initialization, before any init call replaces the default, so
     * repeated init calls still chain to the handler that existed first, not to an earlier crash
     * handler.
     */
    public static final Thread.UncaughtExceptionHandler DEFAULT_HANDLER =
            Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Init.
     */
    public static void initDefault() {
        // The empty path makes initCrashHandler pick the default crash directory.
        initWithDir("");
    }

    /**
     * Init crash utils.
     *
     * @param dir The directory of saving crash information.
     */
    public static void initWithDir(final String dir) {
        initCrashHandler(dir, null);
    }

    /**
     * Init crash utils.
     *
     * @param crashDir The directory of saving crash information.
     */
    public static void initWithFile(final File crashDir) {
        initCrashHandler(crashDir.getAbsolutePath(), null);
    }

    /**
     * Init crash utils.
     *
     * @param crashCallback Callback when the application crashes.
     */
    public static void init(final CrashCallback crashCallback) {
        initCrashHandler("", crashCallback);
    }

    /**
     * Init crash utils.
     *
     * @param crashDir      The directory of saving crash information.
     * @param crashCallback Callback when the application crashes.
     */
    public static void initWithFileAndCallback(final File crashDir,
                                               final CrashCallback crashCallback) {
        initCrashHandler(crashDir.getAbsolutePath(), crashCallback);
    }


    /**
     * Init crash utils.
     *
     * @param crashDir      The directory of saving crash information.
     * @param crashCallback Callback when the application crashes.
     */
    public static void initCrashHandler(final String crashDir,
                                        final CrashCallback crashCallback) {
        String dir = crashDir;
        // When isSpace flags the path, crash files go to a "crash" folder under the external files
        // dir if the SD card is usable and that dir exists, otherwise under the internal files
        // dir.
        if (StringUtils.isSpace(dir)) {
            if (SDCardUtils.isSDCardEnableByEnvironment()
                    && Utils.getApp().getExternalFilesDir(null) != null) {
                dir = Utils.getApp().getExternalFilesDir(null) + FILE_SEPARATOR + "crash"
                        + FILE_SEPARATOR;
            } else {
                dir = Utils.getApp().getFilesDir() + FILE_SEPARATOR
                        + "crash" + FILE_SEPARATOR;
            }
        } else {
            // The handler appends file names straight onto the directory, so it must end with the
            // separator; e.g. "/data/crash" becomes "/data/crash/".
            if (!dir.endsWith(FILE_SEPARATOR)) {
                dir = StringUtil2.concat(dir, FILE_SEPARATOR);
            }
        }
        // Replaces whatever default handler is current, including one set by an earlier call.
        Thread.setDefaultUncaughtExceptionHandler(
                createCrashHandler(dir, crashCallback)
        );
    }


    /**
     * Return the handler of crash.
     *
     * @return the handler of crash
     */
    public static Thread.UncaughtExceptionHandler getDefaultHandler() {
        return DEFAULT_HANDLER;
    }

    /**
     * Create the handler of crash.
     *
     * @param crashDir The directory of saving crash information.
     * @param callback Callback when the application crashes.
     * @return the handler of crash
     */
    public static Thread.UncaughtExceptionHandler createCrashHandler(
            final String crashDir,
            final CrashCallback callback) {
        return new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.i(CRASH_TAG, "crash dir: " + crashDir);
                // Underscores and a hyphen keep the timestamp free of spaces and colons, so it can
                // be used in the file name below.
                String now = new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss")
                        .format(new Date());
                CrashInfo crashInfo = new CrashInfo(now, e);
                crashInfo.addInfo("SDK H5 Version     ",
                        H5ResourceManager.getInstance(Utils.getApp()).getCurrentVersion());
                // The callback runs before the report is written, so entries it adds through
                // addInfo or addInfos appear in the saved file.
                if (callback != null) {
                    callback.onCrash(crashInfo);
                }
                // The report name is the directory plus "EChatCrash-", the Android ID,
                // manufacturer, model, "Android" with the release, and the timestamp, ending in
                // ".txt".
                String crashFilePath = crashDir + "EChatCrash-"
                        + DeviceUtils.getAndroidID() + "-" + Build.MANUFACTURER + "-"
                        + Build.MODEL + "-Android" + Build.VERSION.RELEASE + "-"
                        + now + ".txt";

                UtilsBridge.writeFileFromString(crashFilePath, crashInfo.toString(), true);
                // Recorded as not uploaded. hasEChat is true when the report text contains "echat"
                // in any letter case. The stored log path is LogUtils' file-name prefix, which
                // uploadAllLogs later uses to pick log files.
                saveCrashLog(
                        crashFilePath,
                        LogUtils.getFileNamePrefix(),
                        ThrowableUtils.getSingleStackTrace(ThrowableUtils.getFullStackTraceList(e)),
                        false,
                        crashInfo.toString().toLowerCase().contains("echat"),
                        System.currentTimeMillis()
                );
                // Passing the exception on lets the earlier handler's crash behaviour still run
                // after the report is saved.
                if (getDefaultHandler() != null) {
                    getDefaultHandler().uncaughtException(t, e);
                }
            }
        };
    }


    public static void saveCrashLog(String crashPath, String logPath, String errorMessage, boolean isUpload, boolean hasEChat, long time) {
        insertCrashLog(crashPath, logPath, errorMessage, isUpload, hasEChat, time);
    }

    public static void uploadLogs() {
        uploadAllLogs();
    }

    public static void uploadLogsWithDelay() {
        // Runs the upload on an IO thread after 2 seconds; the task callbacks are empty, so an
        // upload error thrown here is not reported.
        ThreadUtils.executeByIoWithDelay(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                uploadLogs();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        }, 2, TimeUnit.SECONDS);
    }

    /**
     * Return the information of crash.
     */
    public static final class CrashInfo {
        public Throwable throwable;
        public UtilsBridge.FileHead head;

        public CrashInfo(final String now, final Throwable throwable) {
            this.throwable = throwable;
            // The header starts with the crash time; addInfo appends later keys after it, and
            // toString adds the full stack trace below the header.
            head = new UtilsBridge.FileHead("Crash");
            head.addFirst("Time Of Crash", now);
        }

        public final void addInfo(final String key, final String value) {
            head.append(key, value);
        }

        public final void addInfos(final Map<String, String> infos) {
            head.append(infos);
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        @Override
        public String toString() {
            return head.toString() + UtilsBridge.getFullStackTrace(throwable);
        }
    }

    /**
     * Interface of crash processing.
     */
    public interface CrashCallback {
        /**
         * Uncaught exception.
         */
        void onCrash(CrashInfo crashInfo);
    }


    /**
     * Only paths ending in ".zip" are deleted, so when the bare crash report was uploaded in place
     * of an archive, a failed upload leaves the report on disk.
     */
    public static void deleteZipFile(File zipFile) {
        if (zipFile != null && zipFile.getAbsolutePath().endsWith(".zip")) {
            FileUtils.delete(zipFile);
        }
    }

    public static void uploadAllLogs() {
        LogDataSource logDataSource = LogDataBase.getInstance(Utils.getApp()).logDataSource();
        List<LogModel> crashModels = logDataSource.loadAll(false);
        logDebug("UPLOAD Count -> " + crashModels.size());

        for (LogModel crash : crashModels) {
            String key, token, url;
            JSONObject json, result;
            int code;
            boolean successful;
            final LogModel log = crash;
            EChatHttpConnection connection = new EChatHttpConnection();
            // The token request goes over HTTPS to the configured SDK host.
            String tokenUrl = "https://" + EChatCore.getInstance().getHostUrl() + "/upload/token/sdkLog";
            final String androidId = DeviceUtils.getAndroidID();
            connection.url(tokenUrl);
            // The double-brace map puts "tag" three times; the later put replaces "Crash" with
            // "debug" or "release", depending on DebugConfig.isDebug.
            String response = connection.doPostRequest(new HashMap<String, String>() {{
                put("appId", EChatCore.getInstance().getAppKey());
                put("secret", EChatCore.getInstance().getAppSecret());
                put("echatLog", log.isHasEChat() ? "1" : "0");
                put("visitorId", EChatCore.getInstance().getVisitorId());
                put("osName", "3");
                put("phoneModel", Build.MANUFACTURER + " " + Build.MODEL);
                put("sdkVersion", "1.0.2.3");
                put("version", AppUtils.getAppVersionName());
                put("tag", "Crash");
                put("deviceNumber", androidId);
                put("reason", log.getErrorMessage());
                put("h5Version", H5ResourceManager.getInstance(Utils.getApp()).getCurrentVersion());
                if (DebugConfig.isDebug()) {
                    put("tag", "debug");
                } else {
                    put("tag", "release");
                }
                put("useHttps", "1");
                logDebug("TOKEN POST param -> " + GsonUtils.toJson(this));
            }});
            logDebug("TOKEN POST Result -> " + response);
            json = JsonUtils.fromJson(response);
            // The flag is read both ways because JSONObject's optInt and optBoolean each accept
            // only their own form. {"successful":1} gives code 1 and successful false;
            // {"successful":true} gives code 0 and successful true. A missing key gives 0 and
            // false, which takes the failure branch.
            code = json.optInt("successful", 0);
            successful = json.optBoolean("successful", false);
            if (code == 0 && !successful) {
                // In control-debug mode the record is removed. Otherwise the crash file and the
                // record are kept for a later run.
                if (DebugConfig.isControlDebug()) {
                    log.setUpload(true);
                    logDataSource.delete(log);
                } else {
                    logDataSource.update(log);
                }
            } else {
                // The result object supplies the upload URL, the key and the token for the second
                // request.
                result = json.optJSONObject("result");
                url = result.optString("qiniuUploadUrl");
                key = result.optString("key");
                token = result.optString("token");
                logDebug(String.format("UPLOAD POST url: %s, key: %s,token: %s ", url, key, token));
                connection = new EChatHttpConnection();
                connection.url(url);
                long time = System.currentTimeMillis();
                // The archive sits next to the crash report, named like the report but with the
                // current milliseconds in place of the timestamp and a ".zip" ending.
                String zipPath = new File(log.getCrashPath()).getParent() + FILE_SEPARATOR
                        + "EChatCrash-" + androidId + "-" + Build.MANUFACTURER + "-" + Build.MODEL + "-" + "Android" + Build.VERSION.RELEASE + "-" + time + ".zip";
                ArrayList<File> files = new ArrayList<>();
                // Log files in LogUtils' directory whose names start with the stored prefix are
                // bundled with the crash report.
                files.addAll(FileUtils.listFilesInDirWithFilter(LogUtils.getFileDirPath(), new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname != null && pathname.getName().startsWith(log.getLogPath());
                    }
                }));
                files.add(new File(log.getCrashPath()));
                File zipFile;
                try {
                    zipFile = new File(zipPath);
                    // If zipping returns false or throws IOException, the bare crash report is
                    // uploaded in place of the archive.
                    if (!ZipUtils.zipFiles(files, zipFile)) {
                        zipFile = new File(log.getCrashPath());
                    }
                } catch (IOException e) {
                    zipFile = new File(log.getCrashPath());
                }

                response = connection.doUploadRequest(zipFile, new HashMap<String, String>() {{
                    put("key", key);
                    put("token", token);
                }});

                logDebug("UPLOAD result -> " + response);
                // A null response counts as a failed upload: the archive is removed and the row
                // stays for a later run.
                if (response == null) {
                    logDebug("UPLOAD failed");
                    deleteZipFile(zipFile);
                    continue;
                }

                json = JsonUtils.fromJson(response);
                code = json.optInt("successful", 0);
                successful = json.optBoolean("successful", false);
                // On success the row is deleted; outside control-debug mode the archive and crash
                // report are deleted too, while control-debug keeps both files.
                if (code == 1 || successful) {
                    log.setUpload(true);
                    log.setUrl(json.optString("result"));
                    logDataSource.delete(log);
                    if (!DebugConfig.isControlDebug()) {
                        FileUtils.delete(zipFile);
                        FileUtils.delete(log.getCrashPath());
                    }
                    logDebug("UPLOAD successful");
                } else {
                    logDebug("UPLOAD failed");
                    deleteZipFile(zipFile);
                }
            }
        }
    }

    public static void insertCrashLog(String crashPath, String logPath, String errorMessage, boolean isUpload, boolean hasEChat, long time) {
        // A new single-thread executor runs the insert while the caller blocks on get, so the row
        // is written before the crash handler goes on to the earlier handler; shutdown lets that
        // thread end once the task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Boolean> booleanFutureTask = executor.submit(new Callable<Boolean>() {

            @Override
            public Boolean call() {
                LogModel log = new LogModel(crashPath, logPath, errorMessage, hasEChat, isUpload, time);
                LogDataSource logDataSource = LogDataBase.getInstance(Utils.getApp()).logDataSource();
                logDataSource.insert(log);
                return true;
            }
        });
        executor.shutdown();

        try {
            // get yields true only when the insert finished without throwing; an interrupt or an
            // insert exception is printed, and the error line below is logged.
            if (booleanFutureTask.get()) {
                return;
            }
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        } catch (ExecutionException executionException) {
            executionException.printStackTrace();
        }

        Log.e(CRASH_TAG, "write crash info to db failed!", null);
    }

    // debug output is disabled
    public static void logDebug(String message) {
    }
}
