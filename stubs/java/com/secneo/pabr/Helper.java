// Stand-in for the Bangcle (SecNeo) app-protection loader (com.secneo.pabr.Helper) shipped with the
// Ping An face library, which no registry here serves: nothing here is packed, so install does nothing.
package com.secneo.pabr;

import android.app.Application;

public class Helper {
    public static void install(Application application) {
    }
}
