package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;

/**
 * The app's plain confirm dialog: a title row with a close icon, a message, cancel and agree.
 * Cancel and the close icon only dismiss; agree tells the listener (if one is set) and then
 * dismisses. The view is built in the constructor, so the setters may run before show().
 */
public class BasicDialog extends Dialog {

    private Context mContext;
    private ClickListener listener;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_agree;
    private TextView tv_cancel;
    private View rl_title;
    private View v_divider;

    public BasicDialog(Context context) {
        super(context, R.style.dialog_bankcard_tips);
        mContext = context;
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_basic, null);
        tv_title = v.findViewById(R.id.tv_title);
        tv_content = v.findViewById(R.id.tv_content);
        tv_agree = v.findViewById(R.id.tv_agree);
        tv_cancel = v.findViewById(R.id.tv_cancel);
        rl_title = v.findViewById(R.id.rl_title);
        v_divider = v.findViewById(R.id.v_divider);
        setContentView(v, new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(mContext) * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));

        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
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
                if (listener != null) {
                    listener.agreeClick();
                }
                dismiss();
            }
        });
    }

    /**
     * Null or empty arguments keep the current text.
     */
    public void setMyContent(String title, String content, String agreeText, String cancleText) {
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        if (!TextUtils.isEmpty(content))
            tv_content.setText(content);
        if (!TextUtils.isEmpty(agreeText))
            tv_agree.setText(agreeText);
        if (!TextUtils.isEmpty(cancleText))
            tv_cancel.setText(cancleText);
    }

    public void setMyContent(String content) {
        if (!TextUtils.isEmpty(content))
            tv_content.setText(content);
    }

    /**
     * For content already turned into styled text, e.g. by Html.fromHtml.
     */
    public void setMyContentHtml(String title, CharSequence content) {
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        if (!TextUtils.isEmpty(content))
            tv_content.setText(content);
    }

    @Override
    public void setTitle(CharSequence title) {
        tv_title.setText(title);
    }

    /**
     * Leaves agree as the only button.
     */
    public void noCancle() {
        tv_cancel.setVisibility(View.GONE);
        v_divider.setVisibility(View.GONE);
    }

    public void hideTitle() {
        rl_title.setVisibility(View.GONE);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void agreeClick();
    }
}
