/*
 * Couples two threads: the caller runs startTask once, then pushData for each camera frame, while
 * one worker thread runs runActions and alone polls frames, updates the picture fields and calls
 * the adapter. The two threads share only the one-slot queue and the volatile stopped flag. Each
 * action is prompted, then scored frame by frame until it completes, times out, turns out wrong,
 * or the task stops.
 */
package com.dalvavex.sdk.live.task;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.dalvavex.sdk.live.LiveManager;
import com.dalvavex.sdk.live.execption.LiveExecption;
import com.jyface.so.Log;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Runs the actions of one check in order on its own thread: prompts each through the adapter,
 * scores the latest pushed frame with the face engine until the action's threshold is reached,
 * and keeps the best face picture for allActionComplete. Errors end the task through stopByError.
 */
public class ActionTask {

    private static final String TAG = "AT";
    /* Snapshots of the face are taken at least this far apart */
    private static final long PICTURE_INTERVAL_MS = 500;
    /* The same warning is repeated at most this often */
    private static final long WARNING_INTERVAL_MS = 1000;

    private final ActionAdapter adapter;
    /* Only the newest frame is kept; older ones are dropped */
    private final BlockingQueue<Frame> frames = new ArrayBlockingQueue<>(1);
    /**
     * Written by stopTask and by fail, read on both threads; nothing clears it, so a stopped task
     * stays stopped.
     */
    private volatile boolean stopped;
    private Thread worker;

    /**
     * Snapshot state spans all actions; bestQuality starts at -1 so the first snapshot with
     * quality 0 or more wins.
     */
    private Frame bestFace;
    private int bestQuality = -1;
    private int picturesTaken;
    private long lastPictureTime;

    public ActionTask(ActionAdapter adapter) {
        this.adapter = adapter;
    }

    public void startTask() {
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                runActions();
            }
        }, "ActionTask");
        worker.start();
    }

    /**
     * Stops the task; a prompt waiting on its semaphore is interrupted. No callback follows.
     */
    public void stopTask() {
        stopped = true;
        if (worker != null) {
            worker.interrupt();
        }
    }

    public void pushData(byte[] rgb, int width, int height) {
        if (stopped) {
            return;
        }
        // Clearing frees the single slot so the offer stores the newest frame; the Frame keeps the
        // caller's array, not a copy.
        frames.clear();
        frames.offer(new Frame(rgb, width, height));
    }

    private void runActions() {
        if (!LiveManager.getInstance().isInited()) {
            fail(0, LiveExecption.ERROR_ENGINE);
            return;
        }
        int count = adapter.getCount();
        int takePicCount = adapter.prepareTakePicCount();
        for (int i = 0; i < count; i++) {
            // stopped is checked after the prompt returns because stopTask may come while it runs.
            adapter.readyToAction(i, new Semaphore(0));
            if (stopped || !runAction(i, takePicCount)) {
                return;
            }
        }
        // No action produced a snapshot; the error takes the last position, which is -1 when count
        // is 0.
        if (bestFace == null) {
            fail(count - 1, LiveExecption.ERROR_NO_FACE);
            return;
        }
        adapter.allActionComplete(toJpeg(bestFace));
    }

    /**
     * Returns true when the action was done, false when the task stopped or failed.
     */
    private boolean runAction(int position, int takePicCount) {
        // Frames seen while the prompt played don't count for this action.
        frames.clear();
        // A timeout of 0 or less gives no deadline; 8 seconds from 5,000 ms of elapsedRealtime
        // gives a deadline of 13,000 ms.
        int timeout = adapter.getTimeOutSecound(position);
        long deadline = timeout > 0 ? SystemClock.elapsedRealtime() + timeout * 1000L : 0;
        int lastScore = 0;
        int lastWarning = 0;
        long lastWarningTime = 0;

        while (!stopped) {
            Frame frame;
            try {
                // Waiting at most 200 ms keeps the stop and deadline checks running when no frames
                // arrive; an interrupt ends the action.
                frame = frames.poll(200, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return false;
            }
            if (stopped) {
                return false;
            }
            long now = SystemClock.elapsedRealtime();
            // Checked before the null-frame skip so an action that gets no frames still times out.
            if (deadline > 0 && now > deadline) {
                fail(position, LiveExecption.ERROR_TIMEOUT);
                return false;
            }
            if (frame == null) {
                continue;
            }

            int[] result = LiveManager.getInstance().detect(frame.rgb, frame.width, frame.height,
                    adapter.getActionType(position), adapter.getActionDifficult(position));
            if (result == null) {
                fail(position, LiveExecption.ERROR_ENGINE);
                return false;
            }

            // Face problems take precedence; face value 3 becomes 23 and environment value 1
            // becomes 31, and the below-30 test routes them back to the two callbacks.
            int warning = 0;
            if (result[LiveManager.RESULT_FACE] != 0) {
                warning = 20 + result[LiveManager.RESULT_FACE];
            } else if (result[LiveManager.RESULT_ENV] != 0) {
                warning = 30 + result[LiveManager.RESULT_ENV];
            }
            if (warning != 0) {
                // A new code is sent at once, the same code at most once a second: 23 at 0 ms is
                // sent, at 400 ms dropped, at 1,000 ms sent again.
                if (warning != lastWarning || now - lastWarningTime >= WARNING_INTERVAL_MS) {
                    lastWarning = warning;
                    lastWarningTime = now;
                    if (warning < 30) {
                        adapter.onWarningByFace(position, warning, new Semaphore(0));
                    } else {
                        adapter.onWarningByEnvironment(position, warning, new Semaphore(0));
                    }
                }
                continue;
            }
            // Reset on a clean frame so a warning that returns, even the same code, is sent at
            // once.
            lastWarning = 0;

            // Runs before the score test, so even a wrong-action frame can become the best face.
            takePicture(frame, result[LiveManager.RESULT_QUALITY], takePicCount, now);

            int score = result[LiveManager.RESULT_SCORE];
            // Negative scores are reported on every frame and leave lastScore alone.
            if (score < 0) {
                adapter.actionProgress(position, score);
                if (adapter.stopWhenWrongAction()) {
                    fail(position, LiveExecption.ERROR_WRONG_ACTION);
                    return false;
                }
                continue;
            }
            // Only changes are reported; lastScore starts at 0, so leading zero scores send
            // nothing.
            if (score != lastScore) {
                lastScore = score;
                adapter.actionProgress(position, score);
            }
            if (score >= adapter.getThreshold(position)) {
                adapter.actionComplete(position, score, new Semaphore(0));
                return !stopped;
            }
        }
        return false;
    }

    /**
     * Takes up to takePicCount snapshots of a well-placed face and keeps the best one.
     */
    private void takePicture(Frame frame, int quality, int takePicCount, long now) {
        // At least one picture is allowed even for takePicCount 0; with 3 and clean frames every
        // 100 ms from 1,000 ms, pictures come at 1,000, 1,500 and 2,000 ms only.
        if (picturesTaken >= Math.max(1, takePicCount) || now - lastPictureTime < PICTURE_INTERVAL_MS) {
            return;
        }
        picturesTaken++;
        lastPictureTime = now;
        if (quality > bestQuality) {
            bestQuality = quality;
            bestFace = frame;
        }
    }

    private void fail(int position, int errorCode) {
        // Only the first error is reported, and none after stopTask; stopped is set first so the
        // worker loop ends after the callback.
        if (stopped) {
            return;
        }
        stopped = true;
        Log.e(TAG, "stop by error " + errorCode);
        adapter.stopByError(position, new LiveExecption(errorCode));
    }

    private static byte[] toJpeg(Frame frame) {
        // Three bytes per pixel in R, G, B order, so rgb needs 3 × width × height bytes; bytes
        // 0x10, 0x20, 0x30 become the opaque pixel 0xFF102030.
        int size = frame.width * frame.height;
        int[] pixels = new int[size];
        for (int i = 0, x = 0; i < size; i++) {
            pixels[i] = 0xFF000000 | (frame.rgb[x++] & 0xFF) << 16 | (frame.rgb[x++] & 0xFF) << 8 | (frame.rgb[x++] & 0xFF);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, frame.width, frame.height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    private static class Frame {
        final byte[] rgb;
        final int width;
        final int height;

        Frame(byte[] rgb, int width, int height) {
            this.rgb = rgb;
            this.width = width;
            this.height = height;
        }
    }
}
