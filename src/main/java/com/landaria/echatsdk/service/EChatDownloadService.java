/*
 * Runs each queued download on the IO pool, at most one per identityKey at a time. onStartCommand
 * claims the queued keys that are not yet running. Each task streams the url into a .part file
 * beside the target path and renames it when complete. finish then drops the key from the store
 * and from running. Every status change goes through update, which saves the message and posts it
 * to the UI as JSON, and the service stops once no key is running or queued.
 */
package com.landaria.echatsdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.util.Pair;

import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.UiMessageUtils;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.model.local.LocalMsg;
import com.landaria.echatsdk.sdk.pro.DownloadParamStore;
import com.landaria.echatsdk.utils.RequestUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the chat files queued in DownloadParamStore (identityKey to url and file path) by the
 * page's downloadFile call. The message's nativeExtra records loadStatus, progress and localFile,
 * is saved, and each change goes to the page as "downloadProgress". Stops when the queue is empty.
 */
public class EChatDownloadService extends Service {

    public static final String TAG = "EChat_DLS";

    /**
     * Keys whose download is in flight, guarded by the set's own monitor. A repeated start
     * therefore cannot launch a second download of the same key.
     */
    public final Set<String> running = new HashSet<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        List<String> keys;
        synchronized (running) {
            // Taking the snapshot and marking it running under one lock means two starts cannot
            // both claim a key.
            keys = new ArrayList<>(DownloadParamStore.getInstance().getPaths().keySet());
            keys.removeAll(running);
            running.addAll(keys);
        }
        for (final String identityKey : keys) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    download(identityKey);
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    finish(identityKey);
                }

                @Override
                public void onFail(Throwable t) {
                    LogUtils.eTag(TAG, t);
                    finish(identityKey);
                }
            });
        }
        // With nothing new and nothing running, the service ends now; otherwise finish stops it
        // after the last task.
        if (keys.isEmpty() && running.isEmpty()) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    public final void finish(String identityKey) {
        // The key leaves the store whether the download worked or failed, so a later start does
        // not pick it up again.
        DownloadParamStore.getInstance().removePath(identityKey);
        DownloadParamStore.getInstance().removeMessage(identityKey);
        synchronized (running) {
            running.remove(identityKey);
            // The store is checked as well, so a key queued in the meantime keeps the service from
            // stopping.
            if (running.isEmpty() && DownloadParamStore.getInstance().getPaths().isEmpty()) {
                stopSelf();
            }
        }
    }

    public final void download(String identityKey) throws Exception {
        Pair<String, String> path = DownloadParamStore.getInstance().getPaths().get(identityKey);
        ChatMessage message = DownloadParamStore.getInstance().getMessage(identityKey);
        // A key whose path or message is already gone is skipped, and finish still runs for it
        // through onSuccess.
        if (path == null || message == null) {
            return;
        }
        // update writes into this map, so the message must hold one before the first update call.
        Map<String, Object> nativeExtra = message.getNativeExtra() == null
                ? new HashMap<String, Object>() : message.getNativeExtra();
        message.setNativeExtra(nativeExtra);
        File file = new File(path.second);
        // Bytes go to the .part file, so the target path only appears once the whole file has
        // arrived.
        File part = new File(path.second + ".part");
        update(message, LocalMsg.LoadCode.LOAD_LOADING, 0, null);
        Request request = new Request.Builder().url(path.first).get().build();
        Response response = RequestUtils.getInstance(this).getOkHttpClient().newCall(request).execute();
        try {
            // A non-2xx answer or a missing body is reported as failed without an exception, so
            // the task ends in onSuccess.
            if (!response.isSuccessful() || response.body() == null) {
                update(message, LocalMsg.LoadCode.LOAD_FAILED, 0, null);
                return;
            }
            long total = response.body().contentLength();
            long loaded = 0;
            int lastProgress = 0;
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    loaded += read;
                    // Progress is in whole percent and is 0 when the size is unknown
                    // (contentLength -1). For example, 4096 of 40960 bytes gives 10.
                    int progress = total > 0 ? (int) (loaded * 100 / total) : 0;
                    // Updates go out only in steps of at least 10 points and never at 100, which
                    // LOAD_DONE reports. After 10, the next update comes at 20 or more.
                    if (progress >= lastProgress + 10 && progress < 100) {
                        lastProgress = progress;
                        update(message, LocalMsg.LoadCode.LOAD_LOADING, progress, null);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // If the rename fails, LOAD_FAILED is reported instead of LOAD_DONE.
            if (!part.renameTo(file)) {
                update(message, LocalMsg.LoadCode.LOAD_FAILED, 0, null);
                return;
            }
            update(message, LocalMsg.LoadCode.LOAD_DONE, 100, file.getAbsolutePath());
        } catch (Exception e) {
            // On an I/O error the partial file is removed and the failure is saved before the
            // exception is rethrown to onFail, which logs it.
            part.delete();
            update(message, LocalMsg.LoadCode.LOAD_FAILED, 0, null);
            throw e;
        } finally {
            response.close();
        }
    }

    /**
     * nativeExtra must already be non-null, as download ensures. localFile is only written on
     * success, so a failed call leaves any earlier localFile in place.
     */
    public final void update(ChatMessage message, int loadStatus, int progress, String localFile) {
        Map<String, Object> nativeExtra = message.getNativeExtra();
        nativeExtra.put("loadStatus", loadStatus);
        nativeExtra.put("progress", progress);
        if (localFile != null) {
            nativeExtra.put("localFile", localFile);
        }
        message.updateTm();
        // The message is saved on every call, so the stored row carries the latest status
        // alongside the broadcast.
        EChatCore.getInstance().getMessageDao().update(message);
        Map<String, Object> map = new HashMap<>();
        map.put("functionName", "downloadProgress");
        // The whole ChatMessage is sent as the value under functionName downloadProgress,
        // serialized once to JSON for the UI channel.
        map.put("value", message);
        UiMessageUtils.getInstance().send(EChatConstants.HANDLE_DOWNLOAD_SERVICE_MESSAGE, GsonUtils.toJson(map));
    }
}
