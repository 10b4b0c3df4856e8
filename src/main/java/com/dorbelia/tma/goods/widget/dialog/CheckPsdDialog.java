/*
 * Shows a fixed notice dialog that cannot be dismissed by the back key or by an outside tap. The
 * user leaves it through a close icon, an optional cancel button or a confirm button. Each call to
 * show inflates a new dialog at 80% of the screen width and keeps it in the dialog field for
 * hideDialog. Confirm and cancel report to the registered listener before dismissing, while the
 * close icon dismisses without telling the listener.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

public class CheckPsdDialog {
    private Context mContext;
    private AgreeClickListener listener;
    /**
     * Screen pixels, measured on the first show and cached for sizing later dialogs.
     */
    private int width, height;
    private Dialog dialog;


    public void setListener(AgreeClickListener listener) {
        this.listener = listener;
    }


    /**
     * setListener must be called before the buttons are tapped, because the cancel and confirm
     * handlers call the listener without a null check.
     */
    public void show(Context context, boolean isGoneCancel) {
        if (width == 0 || height == 0) {
            getAndroiodScreenProperty(context);
        }
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_psd_notice, null);
        LinearLayout layout = v.findViewById(R.id.cardview);
        TextView tv_queren = v.findViewById(R.id.tv_queren);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        ImageView iv_close = v.findViewById(R.id.iv_close);
        dialog = new Dialog(context, R.style.dialog_bankcard_tips);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(width * 8 / 10, LinearLayout.LayoutParams.WRAP_CONTENT));

        // isGoneCancel true leaves confirm and the close icon as the only ways out.
        if (isGoneCancel) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
        }
        // Closing through the icon sends no callback, unlike the two buttons.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancelClick();
                dialog.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.agreeClick();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public interface AgreeClickListener {
        void agreeClick();

        void cancelClick();
    }

    public void getAndroiodScreenProperty(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    /**
     * Dismisses the most recently shown dialog, or does nothing if show has never been called.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
