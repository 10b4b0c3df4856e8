// Stand-in for the national freight platform location SDK callback
// (com.hdgq.locationlib.listener.OnSendResultListener), which no registry here serves.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnSendResultListener {
    void onSuccess(List<ShippingNoteInfo> shippingNoteInfos);

    void onFailure(String code, String msg, List<ShippingNoteInfo> shippingNoteInfos);
}
