/*
 * Caches two debug switches from the SDK core and refreshes them only while EChatSDK reports a
 * pending update. Each getter calls update() first, and update() then clears that flag, so later
 * reads reuse the cached values without touching the core.
 */
package com.landaria.echatsdk.connect;

import com.landaria.echatsdk.core.EChatSDK;

/**
 * 单独进行工具类管理
 */
public class EChatCMUtils {
    public static final String TAG = "EChat_Con";

    /**
     * 用于控制Cometd的Logger日志的显示开关
     *
     * @return 是否开启
     */
    public static boolean isCometdDebug() {
        update();
        return cometdDebug;
    }

    public static boolean isConnectDebug() {
        update();
        return connectDebug;
    }

    public static boolean cometdDebug;
    public static boolean connectDebug;

    public static void update() {
        // Each read has its own try, so a failure keeps that switch's old value, and the flag is
        // still cleared afterwards.
        if (EChatSDK.isUpdate()) {
            try {
                cometdDebug = EChatSDK.getInstance().getCore().isCometdDebug();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                connectDebug = EChatSDK.getInstance().getCore().isConnectDebug();
            } catch (Exception e) {
                e.printStackTrace();
            }
            EChatSDK.setUpdate(false);
        }
    }

}
