// Stand-in for the JY face engine's log helper (com.jyface.so.Log), which no registry here serves:
// writes to android.util.Log.
package com.jyface.so;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
