package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;

/**
 * Asks the driver to follow the WeChat official account (公众号) for order notices. Only informs;
 * the button closes it.
 */
public class GongZhongHaoDialog extends Dialog {

    public GongZhongHaoDialog(Context context) {
        super(context, R.style.dialog_bankcard_tips);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_gong_zhong_hao, null);
        setContentView(v, new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context) * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
