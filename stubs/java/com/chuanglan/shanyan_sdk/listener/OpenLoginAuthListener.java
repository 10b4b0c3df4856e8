// Stand-in for the Chuanglan (Shanyan) one-key login SDK callback for opening the authorisation page
// (com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener), which no registry here serves.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
