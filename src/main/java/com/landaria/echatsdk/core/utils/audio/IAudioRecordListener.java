package com.landaria.echatsdk.core.utils.audio;

import android.net.Uri;

/**
 * Hears a recording of {@link AudioRecordManager}: the tip views to show and the result.
 */
public interface IAudioRecordListener {
    /** A recording starts: prepare the tips. */
    void initTipView();

    /** Recording (again): show the recording tip. */
    void setRecordingTipView();

    /** Letting go now discards the recording: show the cancel tip. */
    void setCancelTipView();

    /** Seconds left before the longest recording allowed ends it. */
    void setTimeoutTipView(int counter);

    /** The recording was too short and is dropped. */
    void setAudioShortTipView();

    /** The recording has ended: take the tips away. */
    void destroyTipView();

    void onStartRecord();

    /** The loudness, 0 (silence) to about 90 dB. */
    void onAudioDBChanged(int db);

    /** The finished recording and its length in seconds. */
    void onFinish(Uri audioPath, int duration);
}
