/*
 * The constructor builds the whole view and wires all three buttons, so setListener may run at any
 * point before a button is pressed, because each handler reads the listener only when it is
 * clicked. Requesting a code calls getCode() and then starts a 60-second CountDownTimer that
 * disables the request button and relabels it every second. dismiss() is overridden to cancel that
 * timer, and both cancel and confirm close through it. Back presses and outside taps are turned
 * off, so those two buttons are the only ways out.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.util.CommonUtil;
import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;

/**
 * Confirms changing the collecting bank card of an order: shows the old and new card (content)
 * and asks for the SMS code. "获取验证码" asks the listener to send one and then locks itself for
 * 60 s; confirm needs a code and hands it to the listener.
 */
public class DDDChangeBankYanZhengMaDialog extends Dialog {
    private ClickListener listener;
    /**
     * Kept as a field because the countdown callbacks run long after the constructor returns and
     * must still reach it.
     */
    private TextView tv_get_code;
    /**
     * Null until the first code request, which is why dismiss() checks it.
     */
    private CountDownTimer timer;

    public DDDChangeBankYanZhengMaDialog(Context context, String content) {
        super(context, R.style.dialog_bankcard_tips);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_ddd_change_bank, null);
        ((TextView) v.findViewById(R.id.tv_content)).setText(content);
        final EditText et_code = v.findViewById(R.id.et_code);
        tv_get_code = v.findViewById(R.id.tv_get_code);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(v, new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context) * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.getCode();
                }
                // Runs whatever the listener does with the request; the button then stays
                // disabled, and so unclickable, until onFinish.
                startCountDown();
            }
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a code of only spaces counts as empty: a toast shows and the dialog
                // stays open.
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    CommonUtil.showSingleToast("请输入验证码");
                    return;
                }
                // Closing first also cancels any running countdown before the listener receives
                // the code.
                dismiss();
                if (listener != null) {
                    listener.agreeClick(code);
                }
            }
        });
    }

    private void startCountDown() {
        tv_get_code.setEnabled(false);
        // Ticks once a second for 60 s; millisUntilFinished / 1000 truncates, so 59 400 ms left
        // reads "59s后重发".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_code.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                // Restores the original label and re-enables the button so a new code can be
                // requested.
                tv_get_code.setEnabled(true);
                tv_get_code.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void dismiss() {
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void agreeClick(String yanZhengma);

        void getCode();
    }
}
