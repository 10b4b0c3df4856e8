package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.api.ApiHostFact;

/**
 * Shows the collection (委托收款) agreement found at consignationPath and asks the user to sign
 * it. Agree only tells the listener, which closes the dialog with hideDialog() when it goes on;
 * cancel closes it. A path without a scheme is taken as relative to the picture host.
 */
public class BankCardTipsDialog {
    private Dialog dialog;
    private AgreeClickListener listener;

    public void setListener(AgreeClickListener listener) {
        this.listener = listener;
    }

    /**
     * showCancel false leaves agree as the only way out.
     */
    public void show(Context context, String consignationPath, boolean showCancel) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_bank_card_tips, null);
        LinearLayout layout = v.findViewById(R.id.cardview);
        WebView wv = v.findViewById(R.id.wv_xieyi);
        wv.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(consignationPath)) {
            String url = consignationPath.startsWith("http") ? consignationPath
                    : ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + consignationPath;
            wv.loadUrl(url);
        }
        dialog = new Dialog(context, R.style.dialog_bankcard_tips);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context) * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!showCancel) {
            v.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            v.findViewById(R.id.v_divider).setVisibility(View.GONE);
        }
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.agreeClick();
                }
            }
        });
        dialog.show();
    }

    /**
     * Does nothing if show() was never called.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface AgreeClickListener {
        void agreeClick();
    }
}
