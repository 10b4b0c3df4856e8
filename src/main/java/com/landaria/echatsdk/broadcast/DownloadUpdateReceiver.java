/*
 * Receives a broadcast carrying a file path and an identity key, and on an IO worker stores that
 * path on the matching cached file record. onReceive reads the two extras on the receiving thread
 * and hands them to updateFilePath through ThreadUtils.executeByIo. It then logs either success or
 * the thrown error.
 */
package com.landaria.echatsdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.datalib.entity.FileData;
import com.landaria.echatsdk.sdk.pro.FileDataCache;

public class DownloadUpdateReceiver extends BroadcastReceiver {
    public static final String TAG = "EChat_Download";

    @Override
    public void onReceive(final Context context, Intent intent) {

        if (intent == null) {
            return;
        }

        final String filePath = intent.getStringExtra("extra_file_path");
        final String identityKey = intent.getStringExtra("extra_identitykey");

        // The cache lookup and write run off the receiving thread; any exception thrown by
        // updateFilePath reaches onFail and is logged with the tag.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                updateFilePath(filePath, identityKey);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                LogUtils.iTag(TAG, "file data update successful");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag(TAG, t);
            }
        });
    }

    /**
     * Does nothing when either value is null or empty, or when the cache has no record for the
     * key. Otherwise it sets the record's path and writes the record back through insertFile.
     */
    public final void updateFilePath(String filePath, String identityKey) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(identityKey)) {
            LogUtils.iTag(TAG, "params error, not to update file data");
            return;
        }
        FileDataCache fileDataCache = EChatCore.getInstance().getFileDataCache();
        FileData fileData = fileDataCache.getByIdentityKey(identityKey);
        if (fileData == null) {
            return;
        }
        fileData.setFilePath(filePath);
        fileDataCache.insertFile(fileData);
    }
}
