/*
 * Checks write access to external storage below API 29 by creating or removing a probe file in the
 * storage root's Android directory; it passes outright on newer systems, unmounted storage or a
 * missing root.
 */
package com.rs.permission.checker;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

class StorageWriteTest implements PermissionTest {

    @Override
    public boolean test() throws Throwable {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        final String sdcardState = Environment.getExternalStorageState();
        if (!TextUtils.equals(Environment.MEDIA_MOUNTED, sdcardState)) {
            return true;
        }
        File sdcardFile = Environment.getExternalStorageDirectory();
        if (!sdcardFile.exists()) {
            return true;
        }
        File file = new File(sdcardFile, "Android");
        // A plain file named Android would block mkdirs, so it is deleted first; failing to delete
        // it counts as no write access.
        if (file.exists() && file.isFile()) {
            if (!file.delete()) {
                return false;
            }
        }
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return false;
            }
        }
        file = new File(file, "ANDROID.PERMISSION.TEST");
        // The probe toggles: one call creates the file and the next deletes it, and that
        // operation's success is the result; createNewFile may throw instead.
        if (file.exists()) {
            return file.delete();
        } else {
            return file.createNewFile();
        }
    }
}
