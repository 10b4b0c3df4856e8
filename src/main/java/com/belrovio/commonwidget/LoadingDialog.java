package com.belrovio.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

/**
 * The one "loading" dialog shown while a request runs. Showing it again replaces the one shown.
 */
public class LoadingDialog {

    private static Dialog mLoadingDialog;

    public static void showDialogForLoading(Activity context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        View view = context.getLayoutInflater().inflate(R.layout.base_dialog_loading, null);
        TextView loadingText = view.findViewById(R.id.base_tv_loading);
        loadingText.setText(msg);
        mLoadingDialog = new Dialog(context, R.style.base_LoadingDialog);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view);
        mLoadingDialog.show();
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            // The dialog's window may already be gone with its activity.
            try {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            mLoadingDialog = null;
        }
    }
}
