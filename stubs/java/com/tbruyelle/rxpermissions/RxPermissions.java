// Stand-in for RxPermissions 0.9 for RxJava 1 (com.tbruyelle.rxpermissions.RxPermissions), which no registry here
// serves: asks for runtime permissions through the platform's permission API (from a headless fragment that
// receives the answer) and emits true when all of them are granted.
package com.tbruyelle.rxpermissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once: whether every one of the permissions is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // With no permissions at all, this emits true, whereas the library throws
                // IllegalArgumentException.
                if (allGranted(permissions)) {
                    deliver(subscriber, true);
                    return;
                }
                permissionFragment().request(permissions, new Callback() {
                    @Override
                    public void onResult(boolean granted) {
                        deliver(subscriber, granted);
                    }
                });
            }
        });
    }

    private static void deliver(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (subscriber.isUnsubscribed()) return;
        subscriber.onNext(granted);
        subscriber.onCompleted();
    }

    private boolean allGranted(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private PermissionFragment permissionFragment() {
        FragmentManager fm = activity.getFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    interface Callback {
        void onResult(boolean granted);
    }

    /** Headless fragment that asks for the permissions and receives the answer. */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private Callback callback;

        @TargetApi(Build.VERSION_CODES.M)
        void request(String[] permissions, Callback callback) {
            // A second request made before the first is answered replaces this callback, so the
            // earlier subscriber never gets a result; the library tracks each permission
            // separately and answers both requests.
            this.callback = callback;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            Callback done = callback;
            callback = null;
            done.onResult(granted);
        }
    }
}
