/*
 * Records a hold-to-talk voice clip. onTouchEvent turns each touch into a call to start() on
 * press, a cancel-zone check on move, and finish() on release or cancel. These methods share
 * mRecording, mWantCancel, mRecorder, mFile and mStartTime, so finish() only acts after a start()
 * that succeeded. release() is shared by a failed start and by finish, and frees the
 * MediaRecorder.
 */
package com.dorbelia.tma.goods.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belrovio.util.CommonUtil;

import java.io.File;
import java.io.IOException;

/**
 * Hold-to-talk button for voice complaints. Pressing starts recording to an AMR file in the app's
 * cache; releasing stops it and hands the length in seconds and the file path to the listener.
 * Sliding up off the button and releasing cancels; recordings under one second are dropped.
 * Nothing is recorded until a listener is set (the screen sets it once the microphone is allowed).
 */
public class AudioRecorderButton extends AppCompatButton {
    /**
     * In dp, not pixels. It is turned into pixels on each move, so the cancel zone keeps the same
     * physical size on every screen density.
     */
    private static final int CANCEL_DISTANCE_DP = 50;

    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    /**
     * Set only once recording has really begun. A second press while recording, and a release with
     * no recording, are both ignored.
     */
    private boolean mRecording;
    /**
     * Recomputed on every move while recording and read on release. start() resets it, so a choice
     * from an earlier press never carries over.
     */
    private boolean mWantCancel;

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setOnAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps move and up events coming to this view after the
        // press.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRecording) {
                    // Y is measured from the button's top edge. At density 3 the limit is -150 px,
                    // so the finger must go more than 150 px above the button.
                    mWantCancel = event.getY() < -CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                    setText(mWantCancel ? "松开手指，取消发送" : "松开 结束");
                }
                break;
            case MotionEvent.ACTION_UP:
                finish(mWantCancel);
                break;
            // The system took the gesture away, for example to a scrolling parent, so the clip is
            // always thrown away.
            case MotionEvent.ACTION_CANCEL:
                finish(true);
                break;
        }
        return true;
    }

    private void start() {
        // With no listener, or while a recording is already running, the press does nothing.
        if (mListener == null || mRecording) {
            return;
        }
        mFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            CommonUtil.showSingleToast("无法录音，请检查麦克风权限");
            return;
        }
        mStartTime = System.currentTimeMillis();
        mRecording = true;
        mWantCancel = false;
        setText("松开 结束");
    }

    private void finish(boolean cancel) {
        if (!mRecording) {
            return;
        }
        // Cleared before stop(), so the button is back in its idle state even if stop() throws.
        mRecording = false;
        setText("按住 说话");
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder.stop() throws when no valid audio was captured, so such a clip is
            // discarded.
            cancel = true;
        }
        release();
        // For example, 1500 ms between start and release gives 1.5 seconds.
        float seconds = (System.currentTimeMillis() - mStartTime) / 1000f;
        if (!cancel && seconds < 1f) {
            CommonUtil.showSingleToast("录音时间过短");
            cancel = true;
        }
        if (cancel) {
            // A cancelled or too-short clip has its cache file deleted. A kept clip stays on disk,
            // and its path goes to the listener.
            mFile.delete();
        } else if (mListener != null) {
            mListener.onFinish(seconds, mFile.getAbsolutePath());
        }
    }

    /**
     * Nulling the field makes a second call a no-op, so a failed start followed by finish cannot
     * release twice.
     */
    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
