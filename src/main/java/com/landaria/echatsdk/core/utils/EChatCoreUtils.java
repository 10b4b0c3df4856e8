/*
 * Collects the SDK core's static helpers. Process checks compare the current process name, found
 * once and cached, with the package name or the chat screen's declared process. Folder getters
 * build sub-folders of EChatUtils2's cache path and create them on each call. Uri helpers query a
 * ContentResolver for names, sizes and descriptors, with fallbacks when a column is missing. Media
 * helpers make video thumbnails in the image folder and copy videos into the shared Movies folder,
 * and the remaining helpers turn loose values into strings and ints and set request headers.
 */
package com.landaria.echatsdk.core.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;

import com.landaria.echatsdk.core.BuildConfig;
import com.landaria.echatsdk.sdk.pro.EChatUtils2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

/**
 * The SDK core's helpers: its processes, its folders, content Uris, media files and request
 * headers.
 */
public final class EChatCoreUtils {

    /**
     * Must match the chat screen's class name as declared in the manifest, because isChatProcess
     * looks up its process by this name.
     */
    private static final String CHAT_ACTIVITY = "com.landaria.echatsdk.ui.chat.ChatActivity";
    /**
     * Both caches are filled on first use under the class lock and are never reset.
     */
    private static String processName;
    private static Boolean chatProcess;
    /** Keeps the descriptor handed out by getUri2Fd open while its FileDescriptor is in use. */
    private static ParcelFileDescriptor lastFd;

    private EChatCoreUtils() {
    }

    // ---- processes ----

    private static synchronized String currentProcessName() {
        if (processName != null) return processName;
        String name = null;
        // Application.getProcessName exists from Android 9; older versions search the running
        // processes for this pid instead.
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        }
        if (TextUtils.isEmpty(name)) {
            ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) name = info.processName;
                }
            }
        }
        // When neither source gives a name, the package name is assumed, which makes the process
        // read as the main one.
        if (TextUtils.isEmpty(name)) name = Utils.getApp().getPackageName();
        processName = name;
        return name;
    }

    public static boolean isMainProcess() {
        // Processes given their own name in the manifest differ from the package name, so they
        // fail this test.
        return Utils.getApp().getPackageName().equals(currentProcessName());
    }

    /**
     * The chat process is the one the manifest runs the chat screen in (e.g. the
     * multi-process build's BuildConfig.CHAT_PROCESS); when the app runs it in the main process,
     * or declares no chat screen, that one.
     */
    public static synchronized boolean isChatProcess() {
        if (chatProcess == null) {
            String chat = Utils.getApp().getPackageName();
            try {
                // An activity's processName is the package name unless the manifest assigns it its
                // own process.
                chat = Utils.getApp().getPackageManager().getActivityInfo(
                        new ComponentName(Utils.getApp(), CHAT_ACTIVITY), 0).processName;
            } catch (PackageManager.NameNotFoundException ignored) {
                // no chat screen declared: everything runs in the main process
            }
            chatProcess = chat.equals(currentProcessName());
        }
        return chatProcess;
    }

    // ---- folders, each made when asked for ----

    private static String dir(String name) {
        // Each call makes the folder if it is missing, so callers can write straight into the
        // returned path.
        File dir = new File(EChatUtils2.getCachePath(), name);
        FileUtils.createOrExistsDir(dir);
        return dir.getAbsolutePath();
    }

    public static String getImageDstFilePath() {
        return dir("Images");
    }

    public static String getVideoDstFilePath() {
        return dir("Videos");
    }

    public static String getAudioDstFilePath() {
        return dir("Audios");
    }

    public static String getUploadFilePath() {
        return dir("Upload");
    }

    // ---- Uris and files ----

    public static boolean isContent(String path) {
        return path != null && path.startsWith(ContentResolver.SCHEME_CONTENT + "://");
    }

    /** A file Uri ("file://...") or a plain absolute path. */
    public static boolean isFile(String path) {
        return path != null && (path.startsWith(ContentResolver.SCHEME_FILE + "://") || path.startsWith("/"));
    }

    public static boolean queryUriFilExists(Context context, Uri uri) {
        try {
            // Opening the content for reading is the existence test; any failure, including a
            // missing permission, reads as false.
            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
            if (pfd == null) return false;
            pfd.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String queryUriFileName(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        return name != null ? name : uri.getLastPathSegment();
    }

    /** The size in bytes; -1 when unknown. */
    public static long queryUriFileSize(Context context, Uri uri) {
        // The SIZE column comes back as text; when it is missing or not a number, the descriptor's
        // stat size is used instead.
        String size = queryColumn(context, uri, OpenableColumns.SIZE);
        if (size != null) {
            try {
                return Long.parseLong(size);
            } catch (NumberFormatException ignored) {
            }
        }
        try {
            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
            if (pfd == null) return -1;
            long length = pfd.getStatSize();
            pfd.close();
            return length;
        } catch (Exception e) {
            return -1;
        }
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            // Returns null for a missing provider, an empty result or a null cell; query errors
            // are logged and also give null.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            LogUtils.eTag("EChat_CoreUtils", e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /** An open descriptor of the content; it stays open until the next call. */
    public static synchronized FileDescriptor getUri2Fd(Context context, Uri uri) throws IOException {
        // The new descriptor is opened before the old one is closed, so a failed open leaves the
        // last one usable. Closing the old one invalidates the FileDescriptor returned by the
        // previous call.
        ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
        if (pfd == null) throw new IOException("cannot open " + uri);
        if (lastFd != null) {
            try {
                lastFd.close();
            } catch (IOException ignored) {
            }
        }
        lastFd = pfd;
        return pfd.getFileDescriptor();
    }

    /** e.g. ("Test", "a.jpg") gives "Test_1700000000000_a.jpg". */
    public static String buildTimestampFileName(String prefix, String fileName) {
        return prefix + "_" + System.currentTimeMillis() + "_" + (fileName == null ? "" : fileName);
    }

    /** Opens the file (path, file Uri or content Uri) in an app that views its type. */
    public static void openFile(Activity activity, String path) {
        Uri uri;
        String name;
        if (isContent(path)) {
            uri = Uri.parse(path);
            name = queryUriFileName(activity, uri);
        } else {
            File file = new File(Uri.parse(path).getPath());
            name = file.getName();
            try {
                // A FileProvider with authority '<package>.fileprovider' lets the viewer read the
                // file. A file outside the provider's configured paths throws
                // IllegalArgumentException, and a plain file Uri is used instead.
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException e) {
                uri = Uri.fromFile(file);
            }
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(name == null ? "" : name.replace(' ', '_'));
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        // The read grant lets the receiving app open a FileProvider or content Uri it could not
        // read on its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.eTag("EChat_CoreUtils", "no app opens " + path);
        } catch (RuntimeException e) {
            // e.g. a file Uri that Android 7+ will not hand to another app
            LogUtils.eTag("EChat_CoreUtils", e);
        }
    }

    /** A JPEG of the video's first frame in the image folder; null when none can be made. */
    public static String createThumbnailFromVideo(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // If the retriever yields no frame, saveThumbnail returns null.
            return saveThumbnail(retriever.getFrameAtTime());
        } catch (Exception e) {
            LogUtils.eTag("EChat_CoreUtils", e);
            return null;
        } finally {
            // The retriever is released on every path, and errors while releasing it are
            // swallowed.
            releaseQuietly(retriever);
        }
    }

    public static String createThumbnailFromVideo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return saveThumbnail(retriever.getFrameAtTime());
        } catch (Exception e) {
            LogUtils.eTag("EChat_CoreUtils", e);
            return null;
        } finally {
            releaseQuietly(retriever);
        }
    }

    private static void releaseQuietly(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    private static String saveThumbnail(Bitmap frame) throws IOException {
        if (frame == null) return null;
        // Names carry the current time in milliseconds, for example 'thumb_1700000000000.jpg'.
        File file = new File(getImageDstFilePath(), "thumb_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = new FileOutputStream(file);
        try {
            // JPEG quality is 80 of 100, and the stream is closed even when compressing throws.
            frame.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } finally {
            os.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * Copies the video into the shared Movies folder (EChat sub-folder) where galleries find it.
     */
    public static Boolean saveFile2Movies(Context context, String filePath, String mimeType, String fileName) {
        File source = new File(filePath);
        // A missing or non-regular source file returns false before anything is written.
        if (!source.isFile()) return false;
        // For example, '/x/clip.mov' with no name or type given is saved as 'clip.mov' with type
        // 'video/quicktime'.
        String name = TextUtils.isEmpty(fileName) ? source.getName() : fileName;
        String mime = mimeType;
        if (mime == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(name.replace(' ', '_'));
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
            if (mime == null) mime = "video/mp4";
        }
        try {
            // From Android 10 the video is added through MediaStore with a relative path, and the
            // system places it under Movies/EChat. Older versions write into the public Movies
            // folder directly and ask the media scanner to index the file.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Video.Media.MIME_TYPE, mime);
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/EChat");
                ContentResolver resolver = context.getContentResolver();
                Uri target = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (target == null) return false;
                OutputStream os = resolver.openOutputStream(target);
                if (os == null) return false;
                // copy closes both streams, including the MediaStore output, when it finishes or
                // fails.
                copy(new FileInputStream(source), os);
                return true;
            }
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "EChat");
            if (!FileUtils.createOrExistsDir(dir)) return false;
            File target = new File(dir, name);
            if (!FileIOUtils.writeFileFromIS(target, new FileInputStream(source))) return false;
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, new String[]{mime}, null);
            return true;
        } catch (IOException e) {
            LogUtils.eTag("EChat_CoreUtils", e);
            return false;
        }
    }

    private static void copy(InputStream is, OutputStream os) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) os.write(buffer, 0, len);
        } finally {
            // Both streams are closed on every path, so callers give up ownership of them here.
            FileIOUtils.close(is);
            FileIOUtils.close(os);
        }
    }

    // ---- text and values ----

    /** The width in pixels that a date like "00/00/00" needs at the given text size in sp. */
    public static int getDefaultTextWidth(int textSizeSp) {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                Utils.getApp().getResources().getDisplayMetrics()));
        // The measured width is rounded up and 4 dp of slack is added; for example, 36.2 px
        // becomes 37 px plus 4 dp.
        return (int) Math.ceil(paint.measureText("00/00/00")) + ConvertUtils.dp2px(4);
    }

    /** The lower-case hex SHA-1 of the values joined in order; null values are skipped. */
    public static String getSHA1(String... values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            // Values are joined with no separator; for example, ('a', null, 'b') hashes the UTF-8
            // bytes of 'ab'.
            if (value != null) sb.append(value);
        }
        return EncryptUtils.hashToHex(sb.toString().getBytes(Charset.forName("UTF-8")), "SHA-1", false);
    }

    public static Object getMapValue(Map map, String key) {
        // A null map gives null, the same as a missing key.
        return map == null ? null : map.get(key);
    }

    /** The value as text; "" for null. */
    public static String getString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The value as a whole number (numbers and numeric text, e.g. 1.0 or "1"); 0 otherwise. */
    public static int getInt(Object value) {
        // Numbers are truncated toward zero, so 1.9 gives 1. Text is parsed as a double first, so
        // '2.7' gives 2. Unparsable text, null and other types give 0.
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    // ---- HTTP ----

    public static String getUserAgent() {
        // For example, 'EChatSDK/<version> (Linux; Android 13; <model>)', built from the core
        // BuildConfig and the device's build fields.
        return "EChatSDK/" + BuildConfig.VERSION_NAME + " (Linux; Android " + Build.VERSION.RELEASE
                + "; " + Build.MODEL + ")";
    }

    /** The headers every SDK request carries. */
    public static void buildHeader(Request.Builder builder) {
        // header() replaces any value already set under these names rather than adding a second
        // one.
        builder.header("User-Agent", getUserAgent());
        // Locale text uses '_' but the header expects '-', so 'en_US' becomes 'en-US'.
        builder.header("Accept-Language", Locale.getDefault().toString().replace('_', '-'));
    }
}
