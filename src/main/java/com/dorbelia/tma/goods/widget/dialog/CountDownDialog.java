/*
 * Builds a reusable confirm dialog in its constructor, 80% of the screen wide and dismissible by
 * the back key or an outside tap. The text setters replace only the parts given non-empty values,
 * so the layout's own text stays as the default. startCountDownTime locks the cancel button for
 * five seconds and shows the remaining seconds on it. Confirm calls the optional listener and then
 * dismisses, while cancel and close just dismiss.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;

public class CountDownDialog extends Dialog {

    private Context mContext;
    private ClickListener listener;
    private TextView tv_cancel;
    private TextView tv_agree;
    private TextView tv_title;
    private TextView tv_content;
    private View iv_close;
    private View rl_title;


    public CountDownDialog(Context context) {
        super(context, R.style.dialog_bankcard_tips);
        mContext = context;
        initView();
    }

    /**
     * Runs once from the constructor, so every view field is non-null before any setter is called.
     */
    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_count_down, null);
        tv_title = v.findViewById(R.id.tv_title);
        tv_content = v.findViewById(R.id.tv_content);
        tv_agree = v.findViewById(R.id.tv_agree);
        tv_cancel = v.findViewById(R.id.tv_cancel);
        iv_close = v.findViewById(R.id.iv_close);
        rl_title = v.findViewById(R.id.rl_title);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(v, new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(mContext) * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener is optional here, and the dialog closes whether or not one is set.
                if (listener != null) {
                    listener.agreeClick();
                }
                dismiss();
            }
        });
    }


    /**
     * Null or empty arguments keep the current text, so setMyContent(null, "msg", null, null)
     * changes only the body.
     */
    public void setMyContent(String title, String Content, String agreeText, String cancleText) {
        if (!TextUtils.isEmpty(title))

            tv_title.setText(title);
        if (!TextUtils.isEmpty(Content))

            tv_content.setText(Content);
        if (!TextUtils.isEmpty(agreeText))

            tv_agree.setText(agreeText);
        if(!TextUtils.isEmpty(cancleText))
            tv_cancel.setText(cancleText);
    }
    /**
     * The LinkMovementMethod lets ClickableSpans in the content respond to taps. The transparent
     * highlight stops the tapped link from showing a coloured background.
     */
    public void setSpanContent(String title, CharSequence Content, String agreeText, String cancleText) {
        if (!TextUtils.isEmpty(title))

            tv_title.setText(title);
        if (!TextUtils.isEmpty(Content))

            tv_content.setText(Content);
        if (!TextUtils.isEmpty(agreeText))

            tv_agree.setText(agreeText);
        if(!TextUtils.isEmpty(cancleText))
            tv_cancel.setText(cancleText);

        tv_content.setHighlightColor(Color.TRANSPARENT);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Changes only the body text, and only when it is non-empty.
     */
    public void setMyContent(String Content) {
        if (!TextUtils.isEmpty(Content))
            tv_content.setText(Content);
    }

    /**
     * Takes a CharSequence so styled text can be passed in, but no link handling is turned on,
     * unlike setSpanContent.
     */
    public void setMyContentHtml(String title, CharSequence Content) {
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        if (!TextUtils.isEmpty(Content))
            tv_content.setText(Content);
    }

    public void noCancle() {
        tv_cancel.setVisibility(View.GONE);
    }

    public void hideTitle() {
        // Hides the whole title container, not just the title text.
        rl_title.setVisibility(View.GONE);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void agreeClick();
    }

    /**
     * This call comes after initView set the click listener, which had made the button clickable,
     * so the lock holds until onFinish.
     */
    public void startCountDownTime() {
        tv_cancel.setClickable(false);
        // The timer runs for 5000 ms and ticks every 1000 ms.
        new CountDownTimer(1000 * 5, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tv_cancel != null) {
                    // Integer division truncates, so 3980 ms left shows 3s.
                    tv_cancel.setText("稍后再说" + "（" + millisUntilFinished / 1000 + "s）");
                    tv_cancel.setTextColor(Color.rgb(153, 153, 153));
                }
            }

            @Override
            public void onFinish() {
                // Re-enables cancel, restores its fixed label and switches it from the grey used
                // while locked to blue.
                if (tv_cancel != null) {
                    tv_cancel.setClickable(true);
                    tv_cancel.setText("稍后再说");
                    tv_cancel.setTextColor(Color.rgb(80, 138, 240));
                }
            }
        }.start();
    }
}
