package com.belrovio.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrovio.baseapp.BaseApplication;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Helpers shared by the screens: toasts, JSON request bodies, images, permission checks, logout.
 */
public class CommonUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static Toast toast;

    /**
     * Shows msg in the app's one toast, replacing the text of a toast still on screen.
     */
    public static void showSingleToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showSingleToast(Context context, String msg) {
        showSingleToast(msg);
    }

    /**
     * The object as a JSON request body.
     */
    public static RequestBody getRequestBody(Object object) {
        return RequestBody.create(JSON, new Gson().toJson(object));
    }

    /**
     * Loads the picture at path (a file path or URL) into imageView.
     */
    public static void showPic(ImageView imageView, String path) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }

    /**
     * Whether the camera permission is held. Callers request it themselves when it is not.
     */
    public static boolean jurisductionCamera(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the fine location permission is held. Callers request it themselves when it is not.
     */
    public static boolean jurisductionGps(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Ends the local session: the session tokens, cookies and the signed-in user's ids go. The login
     * name and saved password stay for the login form, and the callers open the login screen.
     */
    public static void logOut(Context context) {
        SPUtils.remove("tk");
        SPUtils.remove("ltk");
        SPUtils.clearCookies();
        SPUtils.remove("USER_ID");
        SPUtils.remove("LOGIN_ID");
        SPUtils.remove("USER_TYPE");
    }

    /**
     * Locks a "get code" button for second seconds: it shows "N秒后重发" on background
     * countingBg, then "获取验证码" on background readyBg and takes clicks again.
     */
    public static void startCountDownTime(long second, final TextView view, final int countingBg, final int readyBg) {
        view.setClickable(false);
        view.setEnabled(false);
        view.setBackgroundResource(countingBg);
        new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                view.setText("获取验证码");
                view.setBackgroundResource(readyBg);
                view.setEnabled(true);
                view.setClickable(true);
            }
        }.start();
    }

    /**
     * Opens the Ping An loan page at url in the device's browser.
     */
    public static void pingAnWeb(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
