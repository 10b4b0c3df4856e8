/*
 * The constructor installs a long-click listener that reads the current data source's objects at
 * press time. It hands the first three to the callback set through setDownloadCallback.
 */
package com.landaria.echatsdk.utils.pub.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.echat.jzvd.JZVideoPlayerStandard;

/**
 * The chat's full-screen player. A long press offers the video for download when its source
 * carries (identityKey, file name, download url) in JZDataSource.objects.
 */
public class CustomVideoPlayerStandard extends JZVideoPlayerStandard {

    private OnLongClickDownloadCallback downloadCallback;

    public CustomVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Object[] objects = jzDataSource == null ? null : jzDataSource.objects;
                // Returning false leaves the press unconsumed when there is no callback, no source
                // or fewer than three objects.
                if (downloadCallback == null || objects == null || objects.length < 3) return false;
                // String.valueOf turns a null element into the text "null" instead of failing.
                downloadCallback.onPreDownload(String.valueOf(objects[0]), String.valueOf(objects[1]), String.valueOf(objects[2]));
                return true;
            }
        });
    }

    public void setDownloadCallback(OnLongClickDownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public interface OnLongClickDownloadCallback {
        void onPreDownload(String videoId, String videoFileName, String url);
    }
}
