package com.landaria.echatsdk.core.utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A named string cache on disk (a directory under the app's cache), each entry in its own file
 * whose first line is the time it expires (0 for never).
 */
public final class CacheDiskUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Map<String, CacheDiskUtils> INSTANCES = new HashMap<>();
    private final File dir;

    private CacheDiskUtils(File dir) {
        this.dir = dir;
    }

    public static synchronized CacheDiskUtils getInstance(String cacheName) {
        CacheDiskUtils instance = INSTANCES.get(cacheName);
        if (instance == null) {
            instance = new CacheDiskUtils(new File(Utils.getApp().getCacheDir(), cacheName));
            INSTANCES.put(cacheName, instance);
        }
        return instance;
    }

    private File entry(String key) {
        return new File(dir, EncryptUtils.encryptMD5ToString(key));
    }

    public void put(String key, String value) {
        put(key, value, 0);
    }

    /** Keeps the value for saveTimeSeconds (for ever when 0 or less); a null value removes the key. */
    public synchronized void put(String key, String value, int saveTimeSeconds) {
        if (value == null) {
            FileUtils.delete(entry(key));
            return;
        }
        long expires = saveTimeSeconds <= 0 ? 0 : System.currentTimeMillis() + saveTimeSeconds * 1000L;
        byte[] data = (expires + "\n" + value).getBytes(UTF8);
        FileIOUtils.writeFileFromIS(entry(key), new ByteArrayInputStream(data));
    }

    public String getString(String key) {
        return getString(key, null);
    }

    /** The value, or defaultValue when there is none or it has expired. */
    public synchronized String getString(String key, String defaultValue) {
        File file = entry(key);
        if (!file.isFile()) return defaultValue;
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int len;
            while (off < data.length && (len = is.read(data, off, data.length - off)) != -1) off += len;
            String text = new String(data, 0, off, UTF8);
            int newline = text.indexOf('\n');
            if (newline < 0) return defaultValue;
            long expires = Long.parseLong(text.substring(0, newline));
            if (expires != 0 && expires < System.currentTimeMillis()) {
                FileIOUtils.close(is);
                is = null;
                FileUtils.delete(file);
                return defaultValue;
            }
            return text.substring(newline + 1);
        } catch (IOException | NumberFormatException e) {
            return defaultValue;
        } finally {
            FileIOUtils.close(is);
        }
    }
}
