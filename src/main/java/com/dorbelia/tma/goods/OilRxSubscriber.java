package com.dorbelia.tma.goods;

import android.content.Context;

/**
 * Subscriber for the oil-card calls (ApiServiceOil). Their responses are BaseResposeBean too, so
 * they are routed by code exactly as RxSubscriber does: only code 0 reaches _onNext.
 */
public abstract class OilRxSubscriber<T> extends RxSubscriber<T> {

    public OilRxSubscriber(Context context) {
        super(context);
    }

    public OilRxSubscriber(Context context, boolean showDialog) {
        super(context, showDialog);
    }
}
