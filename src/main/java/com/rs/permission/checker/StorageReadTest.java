/*
 * Checks read access to external storage below API 29 by probing the storage root; it passes
 * outright on newer systems, when storage isn't mounted, or when the root doesn't exist.
 */
package com.rs.permission.checker;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

class StorageReadTest implements PermissionTest {

    @Override
    public boolean test() throws Throwable {
        boolean readable = false;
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
        long lastModified = sdcardFile.lastModified();
        String[] list = sdcardFile.list();
        // lastModified gives 0 and list gives null when the directory can't be accessed, so both
        // must succeed for a pass.
        if (lastModified > 0 && list != null) {
            readable = true;
        }
        return readable;
    }

}
