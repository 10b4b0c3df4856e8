// Stand-in for the Alipay / WeChat Pay payment SDKs behind the app's payment wrapper
// (com.dorbelia.tma.goods.utils.pay.PayUtils), a billing service no registry here serves. No
// payment can be made here: every payment answers "not paid" through onPayError, on the main
// thread. Only a test may choose another outcome, with setOutcomeForTest.
package com.dorbelia.tma.goods.utils.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorbelia.tma.goods.bean.ref.responsebean.ForSocialPaymentResponse;

public class PayUtils {
    public enum Outcome { NOT_PAID, PAID, CANCELLED }

    private static final String NOT_PAID_MSG = "not paid: payment service not available here";
    private static Outcome outcome = Outcome.NOT_PAID;

    private final Context context;

    private PayUtils(Context context) {
        this.context = context;
    }

    public static PayUtils getInstance(Context context) {
        return new PayUtils(context);
    }

    /** For tests only: the outcome every later payment reports; null restores NOT_PAID. */
    public static void setOutcomeForTest(Outcome testOutcome) {
        outcome = testOutcome == null ? Outcome.NOT_PAID : testOutcome;
    }

    public void toWXPay(ForSocialPaymentResponse bean, final WxPayResultListener listener) {
        final Outcome result = outcome;
        post(new Runnable() {
            @Override
            public void run() {
                if (result == Outcome.PAID) {
                    listener.onPaySuccess("paid (set by a test)");
                } else if (result == Outcome.CANCELLED) {
                    listener.onPayCancel("cancelled (set by a test)");
                } else {
                    listener.onPayError(NOT_PAID_MSG);
                }
            }
        });
    }

    public void toAliPay(String orderInfo, final AliPayResultListener listener) {
        final Outcome result = outcome;
        post(new Runnable() {
            @Override
            public void run() {
                if (result == Outcome.PAID) {
                    listener.onPaySuccess("paid (set by a test)");
                } else if (result == Outcome.CANCELLED) {
                    listener.onPayCancel("cancelled (set by a test)");
                } else {
                    listener.onPayError(NOT_PAID_MSG);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
