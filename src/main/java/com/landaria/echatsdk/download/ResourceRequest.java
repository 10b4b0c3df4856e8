package com.landaria.echatsdk.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.landaria.echatsdk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One download over HTTP(S) to a file: the target (default: the cache folder "echat_download"
 * under the URL's file name), headers, retries, the longest wait for data, a progress
 * notification and opening the file when done are set here; get() downloads on the calling
 * thread, enqueue on a download thread.
 */
public class ResourceRequest {

    private static final String TAG = "EChat_Download";
    private static final String CHANNEL_ID = "echat_download";
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private final Context context;
    private final Extra extra = new Extra();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ResourceRequest(Context context, String url) {
        this.context = context;
        extra.url = url;
    }

    /**
     * Progress every 100 ms instead of every second.
     */
    public ResourceRequest quickProgress() {
        extra.quickProgress = true;
        return this;
    }

    /**
     * An empty name is ignored.
     */
    public ResourceRequest addHeader(String name, String value) {
        if (!TextUtils.isEmpty(name)) {
            extra.headers.put(name, value);
        }
        return this;
    }

    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        extra.enableIndicator = enableIndicator;
        return this;
    }

    /**
     * Opens the file in a viewer app when done, unless the listener handled the result.
     */
    public ResourceRequest autoOpenIgnoreMD5() {
        extra.autoOpen = true;
        return this;
    }

    /**
     * Further attempts after a failed one.
     */
    public ResourceRequest setRetry(int retry) {
        extra.retry = Math.max(0, retry);
        return this;
    }

    /**
     * The longest wait, in ms, for the next data before an attempt fails.
     */
    public ResourceRequest setBlockMaxTime(long blockMaxTime) {
        extra.blockMaxTime = blockMaxTime;
        return this;
    }

    public ResourceRequest target(File dir, String fileName) {
        extra.targetDir = dir;
        extra.fileName = fileName;
        return this;
    }

    /**
     * Downloads on the calling thread (not the main thread) and returns the file.
     */
    public File get() throws IOException {
        return download(null);
    }

    public void enqueue(final DownloadListenerAdapter listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(listener);
                } catch (IOException e) {
                    Log.w(TAG, "download failed: " + extra.url, e);
                }
            }
        });
    }

    private File download(final DownloadListenerAdapter listener) throws IOException {
        IOException failure = null;
        for (int attempt = 0; attempt <= extra.retry; attempt++) {
            try {
                final File file = downloadOnce(listener);
                showIndicator(file.getName(), 100, false, true);
                final Uri uri = Uri.fromFile(file);
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        boolean handled = listener != null && listener.onResult(null, file.getAbsolutePath(), uri, extra.url, extra);
                        if (!handled && extra.autoOpen) {
                            open(file);
                        }
                    }
                });
                return file;
            } catch (IOException e) {
                failure = e;
                Log.w(TAG, "attempt " + (attempt + 1) + " failed: " + extra.url, e);
            }
        }
        showIndicator(extra.fileName, 0, true, true);
        final IOException error = failure;
        if (listener != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(error, null, null, extra.url, extra);
                }
            });
        }
        throw failure;
    }

    private File downloadOnce(final DownloadListenerAdapter listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(extra.url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout((int) Math.min(Integer.MAX_VALUE, Math.max(1000L, extra.blockMaxTime)));
            connection.setInstanceFollowRedirects(true);
            for (Map.Entry<String, String> header : extra.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + extra.url);
            }
            extra.contentLength = connection.getContentLength();
            extra.mimetype = connection.getContentType() == null ? "" : connection.getContentType();
            extra.contentDisposition = connection.getHeaderField("Content-Disposition") == null ? "" : connection.getHeaderField("Content-Disposition");
            extra.userAgent = connection.getRequestProperty("User-Agent") == null ? "" : connection.getRequestProperty("User-Agent");
            if (TextUtils.isEmpty(extra.fileName)) {
                extra.fileName = URLUtil.guessFileName(extra.url, extra.contentDisposition, extra.mimetype);
            }
            if (extra.targetDir == null) {
                File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                extra.targetDir = new File(cache, "echat_download");
            }
            if (!extra.targetDir.exists() && !extra.targetDir.mkdirs()) {
                throw new IOException("cannot create " + extra.targetDir);
            }
            final File file = new File(extra.targetDir, extra.fileName);
            if (listener != null) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(extra.url, extra.userAgent, extra.contentDisposition, extra.mimetype,
                                file.getAbsolutePath(), extra.contentLength, extra);
                    }
                });
            }
            boolean progressOnMain = listener != null && isMainThreadProgress(listener);
            long interval = extra.quickProgress ? 100L : 1000L;
            long start = SystemClock.elapsedRealtime();
            long lastReport = 0L;
            long loaded = 0L;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    loaded += read;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= interval) {
                        lastReport = now;
                        long speed = loaded * 1000L / Math.max(1L, now - start);
                        reportProgress(listener, progressOnMain, file, loaded, speed);
                        if (extra.contentLength > 0) {
                            showIndicator(file.getName(), (int) (loaded * 100 / extra.contentLength), false, false);
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            reportProgress(listener, progressOnMain, file, loaded, loaded * 1000L / Math.max(1L, SystemClock.elapsedRealtime() - start));
            return file;
        } finally {
            connection.disconnect();
        }
    }

    private void reportProgress(final DownloadListenerAdapter listener, boolean onMain, final File file, final long loaded, final long speed) {
        if (listener == null) {
            return;
        }
        Runnable report = new Runnable() {
            @Override
            public void run() {
                listener.onProgress(extra.url, file.getAbsolutePath(), loaded, extra.contentLength, speed);
            }
        };
        if (onMain) {
            runOnMain(report);
        } else {
            report.run();
        }
    }

    private static boolean isMainThreadProgress(DownloadListenerAdapter listener) {
        try {
            return listener.getClass().getMethod("onProgress", String.class, String.class, long.class, long.class, long.class)
                    .isAnnotationPresent(DownloadingListener.MainThread.class);
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * The progress notification, when enabled; one per URL.
     */
    private void showIndicator(String title, int percent, boolean failed, boolean done) {
        if (!extra.enableIndicator) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.echat_download_channel), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(TextUtils.isEmpty(title) ? extra.url : title)
                .setOnlyAlertOnce(true);
        if (!done) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setOngoing(true)
                    .setProgress(100, percent, false);
        } else {
            builder.setSmallIcon(failed ? android.R.drawable.stat_notify_error : android.R.drawable.stat_sys_download_done)
                    .setAutoCancel(true)
                    .setContentText(context.getString(failed ? R.string.echat_download_failed : R.string.echat_download_completed));
        }
        manager.notify(extra.url.hashCode(), builder.build());
    }

    private void open(File file) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "no FileProvider path covers " + file, e);
            return;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName().replace(' ', '_'));
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mime == null ? "*/*" : mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app opens " + file, e);
        }
    }
}
