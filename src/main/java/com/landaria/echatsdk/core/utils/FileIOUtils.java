/*
 * Copies an input stream into a file. writeFileFromIS first makes sure the parent directory exists
 * through FileUtils, then overwrites the file in 8 KB chunks. Once past the null check, its
 * finally block closes both streams through close, which swallows close errors.
 */
package com.landaria.echatsdk.core.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream to file.
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    /** Writes the whole stream over the file (making its directory) and closes the stream. */
    public static boolean writeFileFromIS(File file, InputStream is) {
        if (file == null || is == null) return false;
        OutputStream os = null;
        try {
            if (!FileUtils.createOrExistsDir(file.getParentFile())) return false;
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            LogUtils.eTag("FileIOUtils", e);
            return false;
        } finally {
            // The caller's stream is closed here as well, so it cannot be read again after this
            // call, whether the copy worked or not.
            close(is);
            close(os);
        }
    }

    static void close(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
