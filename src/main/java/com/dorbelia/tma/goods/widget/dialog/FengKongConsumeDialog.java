/*
 * The constructor builds the view and keeps the six value fields, so each setter can run before or
 * after show() and replaces one text as given. The single button only dismisses, and no result
 * leaves the dialog. Cancelable and outside-touch behaviour keep the Dialog defaults, since
 * nothing here changes them.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;

/**
 * Shows the fuel-card spending limits (风控消费线) per day, week and month with what is left of
 * each, as opened from the driver's centre. The texts are shown as given.
 */
public class FengKongConsumeDialog extends Dialog {
    /**
     * The three max fields and the three rest fields pair up by period: day, week and month.
     */
    private final TextView tvMaxDay;
    private final TextView tvMaxWeek;
    private final TextView tvMaxMonth;
    private final TextView tvRestDay;
    private final TextView tvRestWeek;
    private final TextView tvRestMonth;

    public FengKongConsumeDialog(Context context) {
        super(context, R.style.dialog_bankcard_tips);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_fengkong_consume, null);
        tvMaxDay = v.findViewById(R.id.tv_max_day);
        tvMaxWeek = v.findViewById(R.id.tv_max_week);
        tvMaxMonth = v.findViewById(R.id.tv_max_month);
        tvRestDay = v.findViewById(R.id.tv_rest_day);
        tvRestWeek = v.findViewById(R.id.tv_rest_week);
        tvRestMonth = v.findViewById(R.id.tv_rest_month);
        // Width is 8/10 of the screen and height follows the content; e.g. a 1080 px wide screen
        // gives 864 px.
        setContentView(v, new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context) * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Each setter writes one field; FengKongConsumptionDialog inherits all of them unchanged.
     */
    public void setMaxday(String text) {
        tvMaxDay.setText(text);
    }

    public void setMaxweek(String text) {
        tvMaxWeek.setText(text);
    }

    public void setMaxmonth(String text) {
        tvMaxMonth.setText(text);
    }

    public void setRestday(String text) {
        tvRestDay.setText(text);
    }

    public void setRestweek(String text) {
        tvRestWeek.setText(text);
    }

    public void setRestmonth(String text) {
        tvRestMonth.setText(text);
    }
}
