/*
 * Hosts the liveness check as an activity. It makes sure the camera permission is granted,
 * optionally shows the tip screen, then replaces it with a LiveFragment configured from the Intent
 * extras. The fragment's callback sets the activity result and finishes the activity one second
 * later. A denied permission or an empty action list finishes it instead, and LiveManager is
 * released when the activity is destroyed.
 */
package com.dalvavex.sdk.live.widget;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalvavex.sdk.live.LiveManager;
import com.dalvavex.sdk.live.widget.bean.Action;
import com.dalvavex.sdk.live.widget.fragment.LiveFragment;
import com.dalvavex.sdk.live.widget.fragment.TipFragment;

import java.util.ArrayList;

public class LiveActivity extends AppCompatActivity {

    private String[] permissions = new String[]{Manifest.permission.CAMERA};

    /**
     * Intent extra keys a caller uses to configure the check; ACTION_ARRAY carries a parcelable
     * ArrayList of Action.
     */
    public static final String ACTION_ARRAY = "actionArray";
    public static final String TIMEOUT = "timeout";
    public static final String TAKE_PICTURE_COUNT = "takePictureCount";
    public static final String STOP_WHEN_WRONG = "stopWhenWrong";
    public static final String SHOW_TIP = "showTip";

    private LiveFragment liveFragment;
    private String liveWigetTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Its fragments are not restored (they hold callbacks and a presenter a restore can't
        // rebuild); readyToStart below starts the check again.
        super.onCreate(null);
        setContentView(R.layout.activity_live);

        liveWigetTips = getIntent().getStringExtra("liveWigetTips");

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            finish();
            }
        });


        /* 确保相机权限被赋予 */
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            // The request code 9999 must match the one checked in onRequestPermissionsResult,
            // where a grant continues to readyToStart.
            ActivityCompat.requestPermissions(this, permissions, 9999);
        } else {
            // 启动真人检测
            readyToStart();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 9999) {

            // An empty result array, as when the request is interrupted, counts as a denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                // Any dismissal of the dialog, including through the close button, finishes the
                // activity without setting a result.
                new AlertDialog.Builder(this).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        finish();
                    }
                }).setTitle("提示")
                        .setMessage("无相机权限无法使用此功能")
                        .setPositiveButton("关闭", null).create().show();

            } else {
                // 启动真人检测
                readyToStart();
            }
        }
    }

    private void readyToStart() {

        // The tip screen is shown unless the caller passes false, and its start button leads to
        // the same startLiveCheck.
        boolean showTip = getIntent().getBooleanExtra(SHOW_TIP,true);

        if(showTip) {
            startShowTip();
        }else{
            startLiveCheck();
        }
    }

    /**
     * 运行检测指导界面
     */
    private void startShowTip() {

        TipFragment fragment = TipFragment.newInstance(liveWigetTips,new TipFragment.TipCallback() {
            @Override
            public void onStartClicked() {

                startLiveCheck();
            }
        });

        // Both screens go into the same container, so the replace in startLiveCheck removes the
        // tip fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    /**
     * 运行活体检测
     */
    private void startLiveCheck() {

        Intent intent = getIntent();


        ArrayList<Action> actions = intent.getParcelableArrayListExtra(ACTION_ARRAY);
        // Without actions there is nothing to check, so the activity ends with no result set,
        // which a caller receives as RESULT_CANCELED.
        if (actions == null || actions.isEmpty()) {
            finish();
            return;
        }

        liveFragment = LiveFragment.newInstance(actions.toArray(new Action[actions.size()]));
        // Defaults when extras are absent: do not stop on a wrong action, timeout 0 and 3
        // pictures.
        liveFragment.setStopWhenWrong(intent.getBooleanExtra(STOP_WHEN_WRONG, false));
        liveFragment.setTimeOutSecond(intent.getIntExtra(TIMEOUT, 0));
        liveFragment.setTakePicCount(intent.getIntExtra(TAKE_PICTURE_COUNT, 3));
        liveFragment.setCallback(new LiveFragment.LiveCallback() {
            @Override
            public void allActionComplete(byte[] face) {

                Intent intent = new Intent();
                intent.putExtra("data", face);
                // Success is reported as result code 1 with the face bytes under "data"; the error
                // path below uses the error code itself as the result code and sends no data.
                setResult(1, intent);
                // 停留一秒钟后finish
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        finish();
                    }
                }, 1000);
            }

            @Override
            public void stopByError(int errorCode) {

                setResult(errorCode);
                // 停留一秒钟后finish
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        finish();
                    }
                }, 1000);

            }
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.content, liveFragment).commit();
    }

    @Override
    protected void onDestroy() {
        // Releases the LiveManager singleton however the check ended.
        LiveManager.getInstance().release();
        super.onDestroy();
    }
}
