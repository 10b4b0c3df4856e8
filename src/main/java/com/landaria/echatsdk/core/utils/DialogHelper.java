/*
 * Shows the two dialogs of a permission request. The first, shown after a refusal, asks whether to
 * request again and reports the answer through ShouldRequest. The second, shown after a permanent
 * refusal, sends the user to the app's system settings page.
 */
package com.landaria.echatsdk.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.landaria.echatsdk.R;

/**
 * The dialogs of a permission request. They open on the foremost activity (the permission
 * activity while it asks), else on the one given.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest, Activity activity) {
        Activity host = host(activity);
        if (host == null) {
            // With no activity to show the dialog on, the request goes on as if the user had
            // agreed, so it is not left waiting for an answer.
            shouldRequest.again(true);
            return;
        }
        // The dialog cannot be cancelled, so the request gets its answer from one of the two
        // buttons.
        new AlertDialog.Builder(host)
                .setTitle(R.string.echat_utils_permission_title)
                .setMessage(R.string.echat_utils_permission_rationale)
                .setPositiveButton(R.string.echat_utils_permission_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton(R.string.echat_utils_permission_refuse, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                    }
                })
                .setCancelable(false)
                .show();
    }

    public static void showOpenAppSettingDialog(Activity activity) {
        final Activity host = host(activity);
        if (host == null) return;
        new AlertDialog.Builder(host)
                .setTitle(R.string.echat_utils_permission_title)
                .setMessage(R.string.echat_utils_permission_denied_forever)
                .setPositiveButton(R.string.echat_utils_permission_open_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: Uri opens this app's own details page, where its
                        // permissions can be changed.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + host.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // A failure to start the settings screen is logged rather than thrown.
                        try {
                            host.startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.eTag("DialogHelper", e);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(false)
                .show();
    }

    private static Activity host(Activity given) {
        Activity top = Utils.getTopActivity();
        if (top != null) return top;
        // A finishing activity is not used as host; a null result makes callers skip their dialog.
        return given == null || given.isFinishing() ? null : given;
    }
}
