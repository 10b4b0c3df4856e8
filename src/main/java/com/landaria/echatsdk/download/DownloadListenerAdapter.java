package com.landaria.echatsdk.download;

import android.net.Uri;

/**
 * Callbacks of an enqueued download, all doing nothing by default. onStart and onResult come on
 * the main thread; onProgress on the download thread unless marked @MainThread.
 */
public class DownloadListenerAdapter implements DownloadingListener {

    /**
     * @param path          the file being written
     * @param contentLength bytes to come, or -1 when unknown
     */
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, String path, long contentLength, Extra extra) {
    }

    @Override
    public void onProgress(String url, String path, long loaded, long total, long speed) {
    }

    /**
     * @param throwable null when the download succeeded
     * @param path      the downloaded file's path (null on failure)
     * @param uri       the file's Uri (null on failure)
     * @return true when the listener handled the result itself, so no file is opened for it
     */
    public boolean onResult(Throwable throwable, String path, Uri uri, String url, Extra extra) {
        return false;
    }
}
