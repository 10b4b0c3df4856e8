/*
 * Process-wide upload settings and queue: a bounded in-memory queue of LocalMsg waiting for
 * upload, plus the file size limit and allowed file types kept in multi-process shared preferences
 * named EChatSP. The setters return this so that calls can be chained.
 */
package com.landaria.echatsdk.sdk.pro;

import android.text.TextUtils;

import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.provider.MultiProcessSharedPreferences;
import com.landaria.echatsdk.model.local.LocalMsg;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class UploadParamStore {
    public static final String TAG = "EChat_UPParam";
    public static final String FILE_SIZE_KEY = "kv_upload_file_size";
    public static final String FILE_TYPE_KEY = "kv_upload_file_type";
    public static final String FILE_SERVERS_KEY = "kv_upload_file_servers";
    public static final String FILE_SERVERS_TYPE_KEY = "kv_upload_file_servers_type";

    /**
     * Holds at most 512 messages; enqueue blocks when the queue is full, while poll returns null
     * when it is empty instead of waiting.
     */
    public BlockingQueue <LocalMsg> uploadQueue = new ArrayBlockingQueue<>(512);

    public UploadParamStore() {
    }

    public static UploadParamStore getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        public static final UploadParamStore INSTANCE = new UploadParamStore();

        public static UploadParamStore getInstance() {
            return INSTANCE;
        }
    }

    public int queueSize() {
        return uploadQueue.size();
    }

    public final MultiProcessSharedPreferences getPrefs() {
        return MultiProcessSharedPreferences.getInstance("EChatSP");
    }

    public LocalMsg poll() {
        return uploadQueue.poll();
    }

    public Long getFileSizeLimit() {
        // Defaults to 5 * 1024 * 1024 = 5,242,880 when nothing has been stored.
        return getPrefs().getLong(FILE_SIZE_KEY, 5 * 1024 * 1024);
    }

    public String getFileTypes() {
        return getPrefs().getString(FILE_TYPE_KEY, "");
    }

    public UploadParamStore setFileSizeLimit(final Long size) {
        // Null or 0 keeps the earlier value; commit writes synchronously before returning.
        if (size == null || size == 0)
            return this;

        getPrefs().edit().putLong(FILE_SIZE_KEY, size).commit();
        return this;
    }

    public UploadParamStore setFileTypes(final String types) {
        if (TextUtils.isEmpty(types))
            return this;

        getPrefs().edit().putString(FILE_TYPE_KEY, types).commit();
        return this;
    }

    public UploadParamStore enqueue(final LocalMsg message) {
        // Outside the chat process the message is not queued and no error is raised; if the
        // waiting put is interrupted, the exception is logged and the message is not queued.
        if (EChatCoreUtils.isChatProcess()) {
            try {
                uploadQueue.put(message);
            } catch (InterruptedException e) {
                LogUtils.eTag(TAG, e);
            }
        }

        return this;
    }
}
