// Stand-in for the Umeng push SDK alias tracker (com.umeng.message.UTrack), which no registry here
// serves; holds the alias callback type.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
