package com.landaria.echatsdk.core.utils.audio;

import android.net.Uri;

/**
 * Hears what {@link AudioPlayManager} does with a voice file.
 */
public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
