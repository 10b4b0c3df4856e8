package com.landaria.echatsdk.download;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Progress of a running download.
 */
public interface DownloadingListener {

    /**
     * On an onProgress override: the calls come on the main thread instead of the download thread.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface MainThread {
    }

    /**
     * @param loaded bytes written so far
     * @param total  the content length, or -1 when the server gives none
     * @param speed  bytes per second since the start
     */
    void onProgress(String url, String path, long loaded, long total, long speed);
}
