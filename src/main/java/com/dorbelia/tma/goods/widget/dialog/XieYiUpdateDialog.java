/*
 * A prompt that cannot be cancelled and shows a block of text with tappable spans and one agree
 * button. The constructor inflates the layout and wires the button. Callers then pass text through
 * setSpanContent and a ClickListener through setListener. Tapping agree notifies that listener and
 * then closes the dialog.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;

public class XieYiUpdateDialog extends Dialog {
    private Context mContext;
    private TextView tv_content;
    private TextView tv_agree;
    private ClickListener listener;


    public XieYiUpdateDialog(Context context) {
        super(context, R.style.dialog_bankcard_tips);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_xieyi_update, null);

        tv_content = view.findViewById(R.id.tv_content);
        tv_agree = view.findViewById(R.id.tv_agree);

        // Back presses and taps outside are both ignored, so the agree button is the way out from
        // inside the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Width is 80% of the screen, multiplied before dividing in integer math: a 1080-pixel
        // screen gives 1080 * 8 / 10 = 864.
        setContentView(view, new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(mContext)) * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_agree.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is optional; without one, the button just closes the dialog.
            if (null != listener) {
                listener.agreeClick();
            }
            dismiss();
        }
    });

    }

    /**
     * 设置内容，content为空时保留原内容
     */
    public void setSpanContent(String title, CharSequence Content, String agree, String cannle) {
        if (!TextUtils.isEmpty(Content)) {
            tv_content.setText(Content);
        }
        // LinkMovementMethod makes clickable spans in the content respond to taps, and the
        // transparent highlight keeps a tapped span from showing a selection colour.
        tv_content.setHighlightColor(Color.TRANSPARENT);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        /**
         * 点击同意
         */
        void agreeClick();


    }
}
