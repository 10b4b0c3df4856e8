/*
 * Routes every public log call through one private log method that reads the shared Config. That
 * method builds the message from an optional tag prefix, a caller header, the formatted contents
 * and a border. It then sends the message to any of three sinks: logcat, a per-day text file
 * written on a single background thread, and an in-app broadcast. Config is read afresh on each
 * call, so a setter change applies from the next line on.
 */
package com.landaria.echatsdk.core.utils;

import android.content.Intent;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's logger: prints to logcat, appends to a daily file under the configured directory and,
 * from the chat process, forwards each line as a LOG_MESSAGE broadcast. Switches live in
 * {@link Config}.
 */
public final class LogUtils {

    /**
     * getConfig hands out this same instance, so setters called on it change logging for the whole
     * process.
     */
    private static final Config CONFIG = new Config();
    /**
     * A single worker thread runs file writes in the order they were logged and never writes two
     * at once.
     */
    private static final ExecutorService FILE_WRITER = Executors.newSingleThreadExecutor();
    private static final String LINE = System.getProperty("line.separator");

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static String getFileDirPath() {
        return CONFIG.getDir();
    }

    public static String getFileNamePrefix() {
        return CONFIG.filePrefix;
    }

    public static void v(Object... contents) {
        log(Log.VERBOSE, CONFIG.globalTag, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, CONFIG.globalTag, contents);
    }

    public static void dTag(String tag, Object... contents) {
        log(Log.DEBUG, tag, contents);
    }

    public static void iTag(String tag, Object... contents) {
        log(Log.INFO, tag, contents);
    }

    public static void wTag(String tag, Object... contents) {
        log(Log.WARN, tag, contents);
    }

    public static void eTag(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    /**
     * Logs the JSON text indented; text that is no JSON is logged as it is.
     */
    public static void json(int type, String tag, String json) {
        // If parsing fails, the catch leaves text as the original string. Null input reaches log
        // as one null element and prints as "null".
        String text = json;
        try {
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
        }
        log(type, tag, text);
    }

    private static void log(int type, String tag, Object... contents) {
        // logSwitch gates everything. Console and file each also need their switch and a level at
        // or above their filter. With fileFilter WARN (5), an INFO (4) line skips the file but
        // still reaches logcat and the broadcast, which has no level filter.
        if (!CONFIG.logSwitch) return;
        boolean toConsole = CONFIG.consoleSwitch && type >= CONFIG.consoleFilter;
        boolean toFile = CONFIG.log2FileSwitch && type >= CONFIG.fileFilter;
        boolean toBroadcast = CONFIG.log2BroadcastSwitch;
        // Returning early skips the stack walk and the formatting when no sink would take the
        // line.
        if (!toConsole && !toFile && !toBroadcast) return;

        String useTag = tag;
        // With singleTagSwitch on, every line is logged under globalTag, and a null or blank tag
        // falls back to it as well.
        if (CONFIG.singleTagSwitch || useTag == null || useTag.trim().isEmpty()) {
            useTag = CONFIG.globalTag;
        }
        StringBuilder body = new StringBuilder();
        // Under a single tag, the caller's tag is kept inside the text. For example, tag "Net"
        // with globalTag "EChat" is logged under EChat as "[Net] …". A tag equal to the global one
        // is not repeated.
        if (CONFIG.singleTagSwitch && tag != null && !tag.equals(useTag)) {
            body.append('[').append(tag).append("] ");
        }
        if (CONFIG.logHeadSwitch) {
            body.append(head()).append(LINE);
        }
        body.append(format(contents));
        String msg = body.toString();
        // The border is added after the body is complete, so the file and the broadcast get the
        // same framed text as logcat.
        if (CONFIG.borderSwitch) {
            String border = "────────────────────────────────────────";
            msg = border + LINE + msg + LINE + border;
        }
        if (toConsole) {
            Log.println(type, useTag, msg);
        }
        if (toFile) {
            writeToFile(type, useTag, msg);
        }
        if (toBroadcast) {
            broadcast(type, useTag, msg);
        }
    }

    /**
     * Walks a fresh stack trace and takes the first frame whose class is not LogUtils, which is
     * the code that called the public log method. It gives "thread, class.method(file:line)", or
     * only the thread name if no such frame exists.
     */
    private static String head() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            if (!element.getClassName().equals(LogUtils.class.getName())) {
                return Thread.currentThread().getName() + ", " + element.getClassName()
                        + "." + element.getMethodName() + "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
            }
        }
        return Thread.currentThread().getName();
    }

    /**
     * A single argument is formatted alone, and several are joined by one space, so ("id", 3)
     * gives "id 3". A null array, passed as (Object[]) null, prints "null".
     */
    private static String format(Object[] contents) {
        if (contents == null) return "null";
        if (contents.length == 1) return formatObject(contents[0]);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) sb.append(' ');
            sb.append(formatObject(contents[i]));
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static String formatObject(Object object) {
        if (object == null) return "null";
        // Registered formatters come before the built-in cases. They are looked up by the exact
        // runtime class, so a formatter for a superclass or interface does not match its
        // subclasses.
        IFormatter formatter = CONFIG.formatters.get(object.getClass());
        if (formatter != null) {
            return formatter.format(object);
        }
        if (object instanceof Throwable) {
            return Log.getStackTraceString((Throwable) object);
        }
        if (object.getClass().isArray()) {
            // deepToString also expands arrays nested inside an Object array.
            if (object instanceof Object[]) return Arrays.deepToString((Object[]) object);
            if (object instanceof int[]) return Arrays.toString((int[]) object);
            if (object instanceof long[]) return Arrays.toString((long[]) object);
            if (object instanceof byte[]) return Arrays.toString((byte[]) object);
        }
        return object.toString();
    }

    private static void writeToFile(final int type, final String tag, final String msg) {
        // The directory is resolved on the calling thread. When getDir returns null because the
        // app cache cannot be reached, the line never goes to a file.
        final String dir = CONFIG.getDir();
        if (dir == null) return;
        // The time is captured now rather than when the task runs, so a queued line keeps the
        // moment it was logged.
        final Date now = new Date();
        FILE_WRITER.execute(new Runnable() {
            @Override
            public void run() {
                String day = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(now);
                String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
                File file = new File(dir, CONFIG.filePrefix + "_" + day + ".txt");
                File parent = file.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) return;
                FileWriter writer = null;
                try {
                    writer = new FileWriter(file, true);
                    // Android levels start at VERBOSE = 2, so type - 2 indexes "VDIWEA". ERROR (6)
                    // gives index 4, 'E'. Values outside 2–7 are clamped to the first or last
                    // letter.
                    writer.write(time + " " + "VDIWEA".charAt(Math.max(0, Math.min(5, type - 2))) + "/" + tag + ": " + msg + LINE);
                } catch (Exception e) {
                    // The error goes straight to android.util.Log rather than through log, so a
                    // failing write does not queue another file write.
                    Log.e("LogUtils", "log to file failed", e);
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Only the chat process broadcasts: the other processes print what they receive and must not
     * echo it back.
     */
    private static void broadcast(int type, String tag, String msg) {
        try {
            // Any exception here, for example when no app is available yet, is swallowed, so a
            // broadcast problem never reaches the caller.
            if (!EChatCoreUtils.isChatProcess()) return;
            Intent intent = new Intent("com.landaria.echatsdk.action.LOG_MESSAGE");
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(Utils.getApp().getPackageName());
            intent.putExtra("extra_log_type", type);
            intent.putExtra("extra_log_tag", tag);
            intent.putExtra("extra_log_content", msg);
            Utils.getApp().sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Turns objects of one class into log text.
     */
    public interface IFormatter<T> {
        String format(T t);
    }

    /**
     * Holds every switch and setting that log reads. Setters return this for chaining, and a null
     * or blank tag or prefix is ignored, so the defaults stay in place.
     */
    public static final class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private boolean log2FileSwitch = false;
        private boolean log2BroadcastSwitch = false;
        private boolean singleTagSwitch = false;
        private boolean logHeadSwitch = false;
        private boolean borderSwitch = false;
        private String globalTag = "EChat";
        private String filePrefix = "util";
        /**
         * When null, getDir falls back to a directory under the app cache and works it out again
         * on each call.
         */
        private String dir;
        /**
         * Minimum Android level for the console and file sinks; the VERBOSE defaults let every
         * level through.
         */
        private int consoleFilter = Log.VERBOSE;
        private int fileFilter = Log.VERBOSE;
        private final Map<Class, IFormatter> formatters = new HashMap<>();

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }

        public Config setLog2BroadcastSwitch(boolean log2BroadcastSwitch) {
            this.log2BroadcastSwitch = log2BroadcastSwitch;
            return this;
        }

        public Config setSingleTagSwitch(boolean singleTagSwitch) {
            this.singleTagSwitch = singleTagSwitch;
            return this;
        }

        public Config setGlobalTag(String globalTag) {
            if (globalTag != null && !globalTag.trim().isEmpty()) this.globalTag = globalTag;
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            if (filePrefix != null && !filePrefix.trim().isEmpty()) this.filePrefix = filePrefix;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            this.logHeadSwitch = logHeadSwitch;
            return this;
        }

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        /**
         * The log directory; without one set, "log" under the app's cache.
         */
        public String getDir() {
            if (dir != null) return dir;
            // The fallback becomes null when Utils.getApp or the cache lookup throws, which leaves
            // that line out of the file.
            try {
                return new File(Utils.getApp().getCacheDir(), "log").getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            this.borderSwitch = borderSwitch;
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            this.fileFilter = fileFilter;
            return this;
        }

        /**
         * The formatter applies to objects of the class it is declared for.
         */
        public <T> Config addFormatter(IFormatter<T> formatter) {
            // The key class comes from the formatter class's own implements clause. A class
            // implementing IFormatter<Foo> registers under Foo, and IFormatter<ArrayList<String>>
            // registers under ArrayList, because the raw class is taken. A lambda or a
            // type-variable argument yields no Class, so nothing is registered.
            for (Type type : formatter.getClass().getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == IFormatter.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                    if (arg instanceof Class) formatters.put((Class) arg, formatter);
                }
            }
            return this;
        }

        @Override
        public String toString() {
            return "LogUtils config:"
                    + LINE + "logSwitch: " + logSwitch
                    + LINE + "consoleSwitch: " + consoleSwitch
                    + LINE + "log2FileSwitch: " + log2FileSwitch
                    + LINE + "log2BroadcastSwitch: " + log2BroadcastSwitch
                    + LINE + "singleTagSwitch: " + singleTagSwitch
                    + LINE + "globalTag: " + globalTag
                    + LINE + "logHeadSwitch: " + logHeadSwitch
                    + LINE + "borderSwitch: " + borderSwitch
                    + LINE + "dir: " + getDir()
                    + LINE + "filePrefix: " + filePrefix
                    + LINE + "consoleFilter: " + consoleFilter
                    + LINE + "fileFilter: " + fileFilter
                    + LINE + "formatters: " + formatters.keySet();
        }
    }
}
