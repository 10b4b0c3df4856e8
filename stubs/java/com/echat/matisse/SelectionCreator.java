// Stand-in for Matisse as forked into com.echat.matisse (SelectionCreator), which no registry here serves:
// the settings of one pick, started with forResult through the system's document picker.
package com.echat.matisse;

import android.app.Activity;
import android.content.Intent;

import com.echat.matisse.engine.ImageEngine;
import com.echat.matisse.filter.Filter;
import com.echat.matisse.listener.OnMaxFileSizeListener;

import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private int maxImages = 1;
    private int maxVideos = 1;
    long maxFileSize = Long.MAX_VALUE;
    OnMaxFileSizeListener onMaxFileSizeListener;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    // The system picker has its own look, camera, counting, grid and thumbnails and no "original" toggle:
    // these settings are taken and change nothing.
    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    /** Picked files larger than this many bytes are left out of the result, and the listener is told. */
    public SelectionCreator maxFileSize(long bytes) {
        maxFileSize = bytes;
        return this;
    }

    public SelectionCreator setOnMaxFileSizeListener(OnMaxFileSizeListener listener) {
        onMaxFileSizeListener = listener;
        return this;
    }

    public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
        maxImages = maxImageSelectable;
        maxVideos = maxVideoSelectable;
        return this;
    }

    /** Opens the system picker; the activity's onActivityResult gets the pick with this request code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) types[i++] = type.mimeTypeName;
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Math.max(maxImages, maxVideos) > 1);
        Matisse.current = this;
        activity.startActivityForResult(intent, requestCode);
    }
}
