/*
 * Runs as a sticky service that keeps the SDK's connection layer alive across restarts and network
 * changes. On creation it may show a static notification and subscribes to network status,
 * forwarding offline and online events to ConnectManager. Each start command reads a mode and a
 * last job id from the intent and may leave foreground state once for NORMAL mode. On Lollipop and
 * later it then either schedules a quick one-shot job or, while a background job id is still
 * pending, polls through JobHandler every 500 ms. On destroy, up to N_MR1, it restarts itself with
 * mode 10 when keep-service is enabled.
 */
package com.landaria.echatsdk.service;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.util.Log;

import com.landaria.echatsdk.connect.ConnectManager;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.NetworkUtils;
import com.landaria.echatsdk.sdk.pro.EChatUtils2;
import com.landaria.echatsdk.sdk.pro.CoreServiceManager;
import com.landaria.echatsdk.sdk.pro.DebugConfig;
import com.landaria.echatsdk.utils.pub.notification.StaticNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>核心 Service </p>
 * <p> Core Service </p>
 *
 */
public class EChatFasionCoreService extends Service
        implements NetworkUtils.OnNetworkStatusChangedListener {

    public static final String LOG_TAG = "EChat_Service";

    public static final int MSG_CHECK_JOB = 1;

    /**
     * Set after the first NORMAL-mode start so that stopForeground is attempted at most once per
     * service instance.
     */
    public boolean foregroundStopped;
    public StaticNotification notification;

    public final int defaultMode = 0;
    /**
     * Counts consecutive handler checks that still found a background job pending; reset to 0 when
     * a job is scheduled or polling gives up.
     */
    public int jobCheckCount;

    public int mode;

    public final JobHandler handler = new JobHandler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        if (DebugConfig.isDebug()) {
            LogUtils.iTag(LOG_TAG, "onCreate");
        }
        // Created even when it is not shown, because onDestroy calls cancel on it unconditionally.
        notification = new StaticNotification(this);
        if (!EChatCore.getInstance().isHideStaticNotification()) {
            Log.i(LOG_TAG, "onCreate not to hide static Notification");
            notification.show(this);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT >= 18) {
            if (DebugConfig.isDebug()) {
                Log.i(LOG_TAG, "onCreate do cancel foreground notification");
            }
            startService(new Intent(this, EChatCancelService.class));
        }

        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    @Override
    public void onDestroy() {
        if (DebugConfig.isDebug()) {
            LogUtils.iTag(LOG_TAG, "Core Service onDestroy");
        }

        // Drops queued MSG_CHECK_JOB messages first, so the main-looper handler cannot schedule a
        // job after the service is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

        notification.cancel(this);

        NetworkUtils.unregisterNetworkStatusChangedListener(this);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            if (EChatCore.getInstance().isKeepService()) {
                Intent bootService = new Intent(this, EChatFasionCoreService.class);
                bootService.putExtra("extra_sdk_service_mode", 10);
                startService(bootService);
                Log.i(LOG_TAG, "[CycleBoot] destroy -> boot me service");
            }

        }


    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (DebugConfig.isDebug()) {
            LogUtils.iTag(LOG_TAG, "onStartCommand intent flags startId", intent, flags, startId);
        }
        // A sticky restart delivers a null intent, so mode falls back to NOT_UI_FOREGROUND and
        // lastJobId to -1; a missing extra reads as 0.
        mode = intent != null ? intent.getExtras().getInt("extra_sdk_service_mode") : EChatConstants.ServiceModes.NOT_UI_FOREGROUND;
        int lastJobId = intent == null ? -1 : intent.getExtras().getInt("extra_last_job_id");

        // Mode is treated as a bit set, so any mode whose NORMAL bit is set takes this branch.
        if ((mode & EChatConstants.ServiceModes.NORMAL) > 0) {
            if (!foregroundStopped) {
                if (DebugConfig.isDebug()) {
                    Log.i(LOG_TAG, "onStartCommand model 为NORMAL 取消常驻通知");
                }
                // stopForeground is skipped only on API 18 to 24 when the static notification is
                // hidden; foregroundStopped is set either way.
                if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                        || (Build.VERSION.SDK_INT < 18))
                        || !EChatCore.getInstance().isHideStaticNotification()) {
                    Log.i(LOG_TAG, "onStartCommand except Android 4.3 - 7.0 no to stop foreground, other need, rise oom_adj");
                    if (!EChatCore.getInstance().isHideStaticNotification()) {
                        Log.i(LOG_TAG, "onStartCommand isHideStaticNotification no to stop foreground, other need, rise oom_adj");
                    }
                    stopForeground(true);
                }
                foregroundStopped = true;
            }
        }

        // getAllPendingJobs and JobScheduler need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!hasRunningBackgroundJob()) {
                scheduleJob(lastJobId);
            } else { // 创建job 检查
                // The last job id travels boxed in msg.obj as an Integer, which handleMessage
                // casts back and passes on unchanged between checks.
                Message msg = Message.obtain(handler, MSG_CHECK_JOB, lastJobId);
                handler.sendMessageDelayed(msg, 500);
            }
        }

        // Runs after the job logic on every start, whatever the mode.
        CoreServiceManager.getInstance().refresh();
        CoreServiceManager.getInstance().setServiceStarted(true);

        return START_STICKY;
    }

    public final void scheduleJob(int lastJobId) {
        if (DebugConfig.isDebug()) {
            Log.i(LOG_TAG, "onStartCommand 快速启动 Job ");
        }
        // Runs the job after at least 200 ms and forces it by 5 s, with the elapsedRealtime at
        // scheduling time stored in its extras.
        JobInfo.Builder builder = new JobInfo.Builder(EChatUtils2.getNextJobId(lastJobId),
                new ComponentName(this, EChatCoreJobService.class));
        PersistableBundle extras = new PersistableBundle();
        extras.putLong("extra_start_time", SystemClock.elapsedRealtime());
        builder.setMinimumLatency(200)
                .setOverrideDeadline(5 * 1000)
                .setExtras(extras);

        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int res = scheduler.schedule(builder.build());
        // JobScheduler.schedule returns RESULT_SUCCESS (1) or RESULT_FAILURE (0), so any value up
        // to 0 counts as failure.
        if (res <= 0) {
            Log.e(LOG_TAG, "onStartCommand job result is " + res + " Schedule failed");
        } else {
            Log.i(LOG_TAG, "onStartCommand job result start successful ");
        }
    }

    /**
     * Looks only at this app's pending jobs and returns true on the first whose id is in
     * JOB_BACGROUNDS; an empty pending list or id array gives false.
     */
    public final boolean hasRunningBackgroundJob() {
        JobScheduler js = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> allPendingJobs = js.getAllPendingJobs();
        List<Integer> bg = new ArrayList<>(EChatConstants.JOB_BACGROUNDS.length);
        Collections.addAll(bg, EChatConstants.JOB_BACGROUNDS);
        for (JobInfo job : allPendingJobs) {
            if (bg.contains(job.getId())) {
                return true;
            }
        }
        if (DebugConfig.isDebug()) {
            Log.i(LOG_TAG, "JobRunning no background job is running");
        }
        return false;
    }


    @Override
    public void onDisconnected() {
        Log.i(LOG_TAG, "network is offline, wsd");
        ConnectManager.getInstance().networkHardwareOff();
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        Log.i(LOG_TAG, "network is online, wsc");

        // A null network type leaves the connection in its current state instead of restoring it.
        if (networkType != null) {
            // 恢复连接策略
            ConnectManager.getInstance().networkHardwareOn().restoreKeepConnection();
        }
    }


    /**
     * Bound to the main looper and shares jobCheckCount with the service, so all checks run on the
     * main thread.
     */
    public class JobHandler extends Handler {

        public JobHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            final int what = msg.what;
            if (MSG_CHECK_JOB == what) {
                // Clears any duplicate checks still queued so only one polling chain is active.
                removeMessages(MSG_CHECK_JOB);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (!hasRunningBackgroundJob()) {
                        jobCheckCount = 0;
                        scheduleJob((Integer) msg.obj);
                    } else {
                        // Trace: a job stays pending, so the count goes 1, 2 and so on; at the
                        // seventh straight check it reaches 7, exceeds 6, resets and stops, about
                        // 3.5 s of polling.
                        jobCheckCount++;
                        if (jobCheckCount > 6) {
                            jobCheckCount = 0;
                            if (DebugConfig.isDebug()) {
                                Log.i(LOG_TAG, "可以认为Job已经在后台执行 超过6次检测 终止");
                            }
                            return;
                        }
                        handler.sendMessageDelayed(Message.obtain(handler, MSG_CHECK_JOB, msg.obj), 500);
                    }
                }

            }
        }
    }
}
