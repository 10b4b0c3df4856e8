// Stand-in for the Alipay payment SDK callback behind the app's payment wrapper
// (com.dorbelia.tma.goods.utils.pay), which no registry here serves.
package com.dorbelia.tma.goods.utils.pay;

public interface AliPayResultListener {
    void onPaySuccess(String succeessMsg);

    void onPayError(String errorMsg);

    void onPayCancel(String cancelMsg);
}
