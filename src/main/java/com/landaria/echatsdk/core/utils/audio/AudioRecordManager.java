/*
 * A singleton tied to the application context drives one MediaRecorder at a time. tick, posted on
 * the main looper every 150 ms while a recording runs, reports the loudness and the countdown and
 * ends the recording at maxSeconds. Every recording ends through finish, which stops and releases
 * the recorder, uses the discard flag and the elapsed time to decide whether the file is kept, and
 * then has the listener take its tips down.
 */
package com.landaria.echatsdk.core.utils.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.utils.LogUtils;

import java.io.File;

/**
 * Records voice messages (AAC in .m4a files under the save path). startRecord begins,
 * willCancelRecord / continueRecord mark whether letting go discards it, stopRecord ends it: a
 * kept recording of a second or more reaches the listener's onFinish. The loudness is reported
 * while recording, the last ten seconds before the longest allowed are counted down, and at
 * that limit the recording ends by itself.
 */
public final class AudioRecordManager {

    private static final long DB_INTERVAL_MS = 150;
    private static final int MIN_SECONDS = 1;
    private static final int COUNTDOWN_SECONDS = 10;
    private static AudioRecordManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String savePath;
    private int maxSeconds = EChatConstants.DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND;
    private IAudioRecordListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean cancelPending;
    private int lastCountdown = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) return;
            try {
                int amplitude = recorder.getMaxAmplitude();
                // Decibels relative to an amplitude of 1: an amplitude of 100 gives 40 and the
                // maximum of 32767 gives 90; 0 or 1 gives 0, which avoids taking the log of 0.
                int db = amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0;
                if (listener != null) listener.onAudioDBChanged(db);
            } catch (IllegalStateException ignored) {
            }
            // Whole seconds left, truncated: with maxSeconds 60 and 50.4 s elapsed, left is 10.
            int left = maxSeconds - (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
            if (left <= 0) {
                // Reaching the limit keeps the recording: false is passed even when cancelPending
                // is set.
                finish(false);
                return;
            }
            if (left <= COUNTDOWN_SECONDS && left != lastCountdown) {
                // Storing the second means each countdown value is reported once rather than every
                // 150 ms.
                lastCountdown = left;
                if (listener != null) listener.setTimeoutTipView(left);
            }
            handler.postDelayed(this, DB_INTERVAL_MS);
        }
    };

    private AudioRecordManager(Context context) {
        // Only the application context is kept, so the singleton holds no activity; later
        // getInstance calls ignore their context.
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) instance = new AudioRecordManager(context);
        return instance;
    }

    public void setAudioSavePath(String path) {
        this.savePath = path;
    }

    public void setMaxVoiceDuration(int seconds) {
        // A value of zero or less leaves the current limit unchanged.
        if (seconds > 0) this.maxSeconds = seconds;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        // Only one recording runs at a time; a call made while recording does nothing.
        if (recorder != null) return;
        File dir = new File(savePath != null ? savePath : context.getCacheDir().getAbsolutePath());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            LogUtils.eTag("AudioRecordManager", "cannot make " + dir);
            return;
        }
        file = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder mr = new MediaRecorder();
        try {
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mr.setAudioSamplingRate(16000);
            mr.setAudioEncodingBitRate(32000);
            mr.setAudioChannels(1);
            mr.setOutputFile(file.getAbsolutePath());
            mr.prepare();
            mr.start();
        } catch (Exception e) {
            LogUtils.eTag("AudioRecordManager", e);
            // On failure recorder stays null, so the other methods keep doing nothing, and the
            // partial file is removed.
            mr.release();
            file.delete();
            file = null;
            return;
        }
        recorder = mr;
        // elapsedRealtime is monotonic, so changing the wall clock does not shorten or lengthen
        // the measured recording time.
        startTime = SystemClock.elapsedRealtime();
        cancelPending = false;
        lastCountdown = -1;
        if (listener != null) {
            listener.initTipView();
            listener.setRecordingTipView();
            listener.onStartRecord();
        }
        handler.postDelayed(tick, DB_INTERVAL_MS);
    }

    public void willCancelRecord() {
        if (recorder == null) return;
        cancelPending = true;
        if (listener != null) listener.setCancelTipView();
    }

    public void continueRecord() {
        if (recorder == null) return;
        cancelPending = false;
        if (listener != null) listener.setRecordingTipView();
    }

    public void stopRecord() {
        if (recorder == null) return;
        // Letting go discards the recording if willCancelRecord was the last mark and keeps it
        // otherwise.
        finish(cancelPending);
    }

    /** Ends a recording without keeping it and forgets the listener. */
    public void destroyRecord() {
        if (recorder != null) finish(true);
        listener = null;
    }

    private void finish(boolean discard) {
        handler.removeCallbacks(tick);
        MediaRecorder mr = recorder;
        // recorder is cleared first so that tick and any later calls see no recording while it is
        // being torn down.
        recorder = null;
        boolean recorded = true;
        try {
            mr.stop();
        } catch (RuntimeException e) {
            // stopped before any data came
            recorded = false;
        }
        mr.release();
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        // The length is rounded to the nearest second and capped, e.g. with maxSeconds 60, 60.6 s
        // elapsed rounds to 61 and is reported as 60; 1.4 s gives 1.
        int seconds = (int) Math.round(elapsed / 1000.0);
        seconds = Math.min(seconds, maxSeconds);
        IAudioRecordListener l = listener;
        if (discard || !recorded) {
            file.delete();
        } else if (elapsed < MIN_SECONDS * 1000L) {
            file.delete();
            if (l != null) l.setAudioShortTipView();
        } else if (l != null) {
            l.onFinish(Uri.fromFile(file), seconds);
        }
        // destroyTipView is called after every ending, whether the recording was kept or not.
        if (l != null) l.destroyTipView();
        file = null;
    }
}
