// Stand-in for the Ping An KYB bank SDK init callback (com.pingan.extend.KybInitListener), which no
// registry here serves.
package com.pingan.extend;

public interface KybInitListener {
    void onSuccess();

    void onFailed(String value);
}
