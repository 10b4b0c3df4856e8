package com.landaria.echatsdk.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.landaria.echatsdk.core.EChatConstants;

/**
 * The job that starts the core service in the background (non-UI mode 2) when the app hides the
 * static notification, and that the core service schedules again on every start. The job id is
 * passed on so the service schedules the next id of the rotation.
 */
public class EChatCoreJobService extends JobService {

    public static final String TAG = "EChat_Job";

    @Override
    public boolean onStartJob(JobParameters params) {
        long startTime = params.getExtras().getLong("extra_start_time", SystemClock.elapsedRealtime());
        Log.i(TAG, "job " + params.getJobId() + " runs " + (SystemClock.elapsedRealtime() - startTime) + " ms after scheduling");
        Intent intent = new Intent(this, EChatFasionCoreService.class);
        intent.putExtra("extra_sdk_service_mode", EChatConstants.ServiceModes.NOT_UI_FOREGROUND);
        intent.putExtra("extra_last_job_id", params.getJobId());
        try {
            startService(intent);
        } catch (IllegalStateException e) {
            // From API 26 an app in the background may not start a service.
            Log.w(TAG, "core service not started: " + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
