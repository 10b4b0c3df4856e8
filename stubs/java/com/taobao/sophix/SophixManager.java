// Stand-in for the Alibaba Sophix hot-fix SDK (com.taobao.sophix.SophixManager), which no registry
// here serves: there is no patch server here, so querying loads no patch.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
