/*
 * Collects permission names into one request, sorts them against the manifest and the current
 * grants, and reports the result through whichever callbacks were set. The caller builds a request
 * with permission, chains rationale and callback, then calls request. request fills granted,
 * denied, deniedForever and toRequest. When something is left to ask for, it stores itself in the
 * static current field and starts UtilsTransActivity. finish clears current and delivers the lists
 * on the main thread, so the lists must be complete before it is called.
 */
package com.landaria.echatsdk.core.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks for runtime permissions. {@link #permission(String...)} takes permission names or the
 * group names STORAGE, CAMERA, MICROPHONE, PHONE and LOCATION. The system dialog is shown from
 * {@link UtilsTransActivity}, the result goes to the one callback given.
 */
public final class PermissionUtils {

    /**
     * Holds the expanded names in first-seen order with duplicates removed; request walks them in
     * that order.
     */
    private final List<String> permissions;
    private OnRationaleListener rationaleListener;
    private SimpleCallback simpleCallback;
    private FullCallback fullCallback;
    private SingleCallback singleCallback;

    /** Results collected while the request runs. */
    final List<String> granted = new ArrayList<>();
    final List<String> denied = new ArrayList<>();
    final List<String> deniedForever = new ArrayList<>();
    /** Permissions still to ask the system for. */
    final List<String> toRequest = new ArrayList<>();

    /** The request UtilsTransActivity serves. */
    static PermissionUtils current;

    private PermissionUtils(List<String> permissions) {
        this.permissions = permissions;
    }

    public static boolean isGranted(String... permissions) {
        // Below API 23 permissions are granted at install, so every check passes.
        if (Build.VERSION.SDK_INT < 23) return true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionUtils permission(String... permissionsOrGroups) {
        // A LinkedHashSet drops repeats but keeps order, so permission("CAMERA",
        // Manifest.permission.CAMERA, "STORAGE") yields CAMERA, READ_EXTERNAL_STORAGE,
        // WRITE_EXTERNAL_STORAGE.
        Set<String> all = new LinkedHashSet<>();
        for (String name : permissionsOrGroups) {
            all.addAll(expand(name));
        }
        return new PermissionUtils(new ArrayList<>(all));
    }

    private static List<String> expand(String name) {
        switch (name) {
            case "STORAGE":
                return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case "CAMERA":
                return Collections.singletonList(Manifest.permission.CAMERA);
            case "MICROPHONE":
                return Collections.singletonList(Manifest.permission.RECORD_AUDIO);
            case "PHONE":
                return Collections.singletonList(Manifest.permission.READ_PHONE_STATE);
            case "LOCATION":
                return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            default:
                // Any name other than the five groups passes through as a single permission name
                // and is not checked here.
                return Collections.singletonList(name);
        }
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.simpleCallback = callback;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.fullCallback = callback;
        return this;
    }

    public PermissionUtils callback(SingleCallback callback) {
        this.singleCallback = callback;
        return this;
    }

    /**
     * Permissions the app's manifest does not declare can't be granted and count as denied
     * forever. When all the others are held, the callback runs at once.
     */
    public void request() {
        // The lists are cleared first, so the same object can be requested again without carrying
        // old results.
        granted.clear();
        denied.clear();
        deniedForever.clear();
        toRequest.clear();
        List<String> declared = declaredPermissions();
        for (String permission : permissions) {
            // The manifest check comes first, so an undeclared permission never reaches isGranted.
            if (!declared.contains(permission)) {
                deniedForever.add(permission);
            } else if (isGranted(permission)) {
                granted.add(permission);
            } else {
                toRequest.add(permission);
            }
        }
        // With nothing left to ask, finish reports at once. denied stays empty on this path, so
        // the outcome depends only on deniedForever.
        if (toRequest.isEmpty()) {
            finish();
            return;
        }
        // Set before the activity starts, so the request is in place when the activity runs.
        current = this;
        Intent intent = new Intent(Utils.getApp(), UtilsTransActivity.class);
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    private static List<String> declaredPermissions() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(
                    Utils.getApp().getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) return Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // An unknown package or a manifest with no requested permissions gives an empty list, and
        // every permission then counts as denied forever.
        return Collections.emptyList();
    }

    OnRationaleListener getRationaleListener() {
        return rationaleListener;
    }

    /**
     * Reports the outcome to the callback on the main thread.
     */
    void finish() {
        // Clears current only when it still points at this request, so a newer request stored
        // there in the meantime is kept.
        if (current == this) current = null;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // toRequest is not consulted. For example, one entry in denied makes
                // SimpleCallback get onDenied, and FullCallback get onDenied(deniedForever,
                // denied) with the forever-denied list first.
                boolean allGranted = denied.isEmpty() && deniedForever.isEmpty();
                // Each callback that was set is called, so setting more than one reports the same
                // outcome to each of them.
                if (simpleCallback != null) {
                    if (allGranted) simpleCallback.onGranted();
                    else simpleCallback.onDenied();
                }
                if (fullCallback != null) {
                    if (allGranted) fullCallback.onGranted(granted);
                    else fullCallback.onDenied(deniedForever, denied);
                }
                if (singleCallback != null) {
                    singleCallback.callback(allGranted, granted, deniedForever, denied);
                }
            }
        });
    }

    public interface OnRationaleListener {
        void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest);

        interface ShouldRequest {
            /**
             * true asks the system again, false gives up with the permissions denied.
             */
            void again(boolean again);
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface SingleCallback {
        void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied);
    }
}
