// Stand-in for Matisse as forked into com.echat.matisse (Matisse), which no registry here serves: an image and
// video picker, here the system's document picker (ACTION_GET_CONTENT), and the readers of its result.
package com.echat.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The pick last started, whose size limit the result readers apply. */
    static SelectionCreator current;
    private static Context appContext;
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    /** mediaTypeExclusive: images and videos are not picked together (the system picker allows both). */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** The picked files, less those over the size limit. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        SelectionCreator spec = current;
        if (spec == null || appContext == null) return uris;
        boolean tooLarge = false;
        for (int i = uris.size() - 1; i >= 0; i--) {
            if (sizeOf(uris.get(i)) > spec.maxFileSize) {
                uris.remove(i);
                tooLarge = true;
            }
        }
        if (tooLarge && spec.onMaxFileSizeListener != null) spec.onMaxFileSizeListener.triggerLimit();
        return uris;
    }

    /** The file paths of the picked files (the Uri's text where the provider names no path). */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = null;
            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else {
                path = queryString(uri, MediaStore.MediaColumns.DATA);
            }
            paths.add(path != null ? path : uri.toString());
        }
        return paths;
    }

    /** Whether the original (uncompressed) files were asked for; the system picker has no such choice. */
    public static boolean obtainOriginalState(Intent data) {
        return false;
    }

    private static long sizeOf(Uri uri) {
        if ("file".equals(uri.getScheme())) return new java.io.File(uri.getPath()).length();
        String size = queryString(uri, OpenableColumns.SIZE);
        try {
            return size == null ? 0 : Long.parseLong(size);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String queryString(Uri uri, String column) {
        if (appContext == null) return null;
        try (Cursor cursor = appContext.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0);
        } catch (Exception e) {
            // the provider has no such column
        }
        return null;
    }
}
