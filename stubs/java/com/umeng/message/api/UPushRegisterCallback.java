// Stand-in for the Umeng push SDK registration callback (com.umeng.message.api.UPushRegisterCallback),
// which no registry here serves (Maven Central's push 6.0.1 lacks it).
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
