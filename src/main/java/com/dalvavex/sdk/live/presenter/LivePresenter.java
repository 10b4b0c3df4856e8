/*
 * Drives one liveness check from camera preview frames. init starts a background HandlerThread
 * when LiveManager initializes, and startWork arms a runnable that posts startTask to taskHandler
 * once the camera is reported open. updatePreview turns each preview Bitmap into an RGB buffer and
 * posts it to the background thread for the current ActionTask. onCameraClosed and stopWork stop
 * the task, and release shuts down LiveManager and the background thread. The fields actionTask,
 * taskRunnable and isCameraOpened are shared by these calls, so startWork may come before or after
 * onCameraOpened.
 */
package com.dalvavex.sdk.live.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavex.sdk.IPresenter;
import com.dalvavex.sdk.live.LiveManager;
import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;
import com.dalvavex.sdk.live.execption.LiveExecption;
import com.dalvavex.sdk.live.task.ActionAdapter;
import com.dalvavex.sdk.live.task.ActionTask;
import com.dalvavex.sdk.utils.BmpUtils;
import com.jyface.so.Log;

import java.util.concurrent.Semaphore;

/**
 * 真人检测的控制器，处理线程逻辑
 */
public class LivePresenter implements IPresenter {

    public final String TAG = "LP";
    /**
     * Created with the Looper of the thread that builds the presenter, so startTask runs on that
     * thread; building it on a thread without a Looper throws.
     */
    public Handler taskHandler = new Handler();

    /* 创建一个线程来进行真人检测 */
    public HandlerThread mBackgroundThread = new HandlerThread("LiveBackground");

    public ActionAdapter adapter;
    public ActionTask actionTask;

    /**
     * Pending start set by startWork; it stays non-null until it fires, so an onCameraOpened that
     * comes later still starts the task.
     */
    public Runnable taskRunnable;

    /* 表示相机是否已经开启，如果已经开启才能传递数据进去 */
    public boolean isCameraOpened;

    public Handler mBackgroundHandler;

    public LivePresenter(ActionAdapter adapter) {

        this.adapter = adapter;
    }

    /**
     * 返回TextureView作为预览界面
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return new TextureView(inflater.getContext());
    }

    /**
     * 初始化
     *
     * @param context
     */
    @Override
    public void init(Context context) {

        Log.d(TAG, "init");

        boolean init = LiveManager.getInstance().init();

        // The background thread starts only after a successful init; otherwise mBackgroundHandler
        // stays null and updatePreview drops every frame.
        if (init) {
            mBackgroundThread.start();
            mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        }
    }

    /**
     * 表示相机已经启动，可以在后台线程传递数据
     */
    @Override
    public void onCameraOpened() {

        Log.d(TAG, "onCameraOpened");

        isCameraOpened = true;
        // A startWork called before the camera opened left its runnable here, and running it now
        // starts the task.
        if (taskRunnable != null) {
            this.taskRunnable.run();
        }
    }

    /**
     * 表示相机已经关闭
     */
    @Override
    public void onCameraClosed() {

        Log.d(TAG, "onCameraClosed");

        // Once a task has started its runnable has been cleared, so reopening the camera does not
        // restart it; startWork must be called again.
        stopTask();
        isCameraOpened = false;
    }

    /**
     * 预览界面的更新回调 bitmap为预览界面的bmp图像
     */
    @Override
    public void updatePreview(final Bitmap bitmap) {

        Log.d(TAG, "updatePreview");

        if (actionTask != null) {
            // The conversion and size reads run on the calling thread, so the background job gets
            // only the byte buffer and dimensions, not the Bitmap.
            final byte[] rgb = BmpUtils.bmpToRGBBuf(bitmap);
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();

            if (mBackgroundHandler != null) {
                this.mBackgroundHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Reads actionTask again when the job runs, so frames queued before
                        // stopTask cleared the field are dropped.
                        ActionTask task = actionTask;
                        if (task != null) {

                            task.pushData(rgb, width, height);
                        }
                    }
                });
            }

        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {

        Log.d(TAG, "release");

        LiveManager.getInstance().release();

        // quitSafely lets messages already due run before the looper stops, and join waits for the
        // thread to end before the fields are cleared; if the wait is interrupted they stay set.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();

        }
    }

    /**
     * 开始进行活体检测，如果相机已开启则立即启动task，否则等相机开启后再启动
     */
    public void startWork() {

        Log.d(TAG, "startWork");

        // Each call replaces any pending runnable, so only the latest startWork runs when the
        // camera opens.
        this.taskRunnable = new Runnable() {
            @Override
            public void run() {

                // Posting to taskHandler runs startTask on its thread whether the trigger came
                // from startWork or onCameraOpened, and clearing taskRunnable there keeps a later
                // onCameraOpened from starting a second task.
                taskHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        /* 防止重复启动 */
                        taskRunnable = null;
                        /* 开启任务 */
                        startTask();
                    }
                });
            }
        };

        if (isCameraOpened) {
            this.taskRunnable.run();
        }
    }

    /**
     * 停止检测
     */
    public void stopWork() {

        Log.d(TAG, "stopWork");
        // Clearing the pending runnable keeps a later onCameraOpened from starting a task after
        // the check was stopped.
        this.taskRunnable = null;
        stopTask();
    }

    private void startTask() {

        Log.d(TAG, "startTask");


        // Any running task is stopped first, so at most one ActionTask is active.
        if (this.actionTask != null) {
            stopTask();
        }

        this.actionTask = new ActionTask(adapter);
        this.actionTask.startTask();
    }

    private void stopTask() {

        Log.d(TAG, "stopTask");

        if (this.actionTask != null) {
            this.actionTask.stopTask();
            this.actionTask = null;
        }
    }

    /**
     * Leaves abstract the seven callbacks that define the actions and report results, and gives
     * defaults for the rest: no compare data, threshold 100, a timeout of 0, and progress, warning
     * and per-action callbacks that do nothing with the passed Semaphore.
     */
    public static abstract class SimpleActionAdapter implements ActionAdapter {

        @Override
        public abstract int getCount();

        @Override
        public abstract ActionType getActionType(int index);

        @Override
        public abstract ActionDifficult getActionDifficult(int index);

        @Override
        public abstract int prepareTakePicCount();

        @Override
        public abstract void allActionComplete(byte[] bestFace);

        @Override
        public abstract void stopByError(int errorCode, LiveExecption exception);

        @Override
        public abstract boolean stopWhenWrongAction();

        @Override
        public byte[] prepareCompareData() {
            return null;
        }

        @Override
        public int getThreshold(int position) {
            return 100;
        }

        @Override
        public void readyToAction(int position, Semaphore lock) {

        }

        @Override
        public int getTimeOutSecound(int position) {
            return 0;
        }

        @Override
        public void actionProgress(int position, int score) {

        }

        @Override
        public void onWarningByEnvironment(int position, int warningCode, Semaphore lock) {

        }

        @Override
        public void onWarningByFace(int position, int warningCode, Semaphore lock) {

        }

        @Override
        public void actionComplete(int position, int score, Semaphore lock) {

        }
    }
}
