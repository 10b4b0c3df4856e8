/*
 * Writes text files, renders a throwable's stack trace, and builds FileHead. FileHead's toString
 * places the lines added with addFirst, then the device and app lines, then the lines added with
 * append, between two borders that name the report.
 */
package com.landaria.echatsdk.core.utils;

import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

/**
 * File and text helpers shared by the crash report.
 */
public final class UtilsBridge {

    private UtilsBridge() {
    }

    public static boolean writeFileFromString(String filePath, String content, boolean append) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        // Missing parent directories are made first; when that fails, no write is attempted and
        // false is returned.
        if (parent != null && !FileUtils.createOrExistsDir(parent)) return false;
        FileWriter writer = null;
        try {
            // With append true the text goes to the end of an existing file; with false it
            // replaces the file's contents.
            writer = new FileWriter(file, append);
            writer.write(content);
            return true;
        } catch (IOException e) {
            Log.e("UtilsBridge", "write " + filePath, e);
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String getFullStackTrace(Throwable throwable) {
        // Log.getStackTraceString returns an empty string for a null throwable.
        return Log.getStackTraceString(throwable);
    }

    /**
     * A report header: a titled block of "key: value" lines that starts with the device and app.
     */
    public static final class FileHead {
        private final String name;
        private final StringBuilder first = new StringBuilder();
        private final StringBuilder last = new StringBuilder();

        public FileHead(String name) {
            this.name = name;
        }

        public void addFirst(String key, String value) {
            first.append(line(key, value));
        }

        public void append(String key, String value) {
            last.append(line(key, value));
        }

        public void append(Map<String, String> infos) {
            if (infos == null) return;
            for (Map.Entry<String, String> entry : infos.entrySet()) {
                append(entry.getKey(), entry.getValue());
            }
        }

        /**
         * Pads the key to 19 characters so the colons line up, e.g. "Android SDK" (11 characters)
         * gets 8 spaces and then ": 28"; longer keys are not cut. A null key throws
         * NullPointerException, and a null value is written as "null".
         */
        private static String line(String key, String value) {
            StringBuilder sb = new StringBuilder(key);
            while (sb.length() < 19) sb.append(' ');
            return sb.append(": ").append(value).append('\n').toString();
        }

        @Override
        public String toString() {
            // The header is built anew on each call, so the device fields and the version name are
            // read at that moment; with the name "Crash" the border reads "************* Crash
            // Head ****************".
            String border = "************* " + name + " Head ****************\n";
            return border + first
                    + line("Device Manufacturer", Build.MANUFACTURER)
                    + line("Device Model", Build.MODEL)
                    + line("Android Version", Build.VERSION.RELEASE)
                    + line("Android SDK", String.valueOf(Build.VERSION.SDK_INT))
                    + line("App VersionName", AppUtils.getAppVersionName())
                    + last
                    + border + "\n";
        }
    }
}
