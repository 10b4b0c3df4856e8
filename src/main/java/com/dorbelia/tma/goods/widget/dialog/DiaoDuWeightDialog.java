/*
 * show() builds a fresh Dialog on every call and stores it in the field that the cancel and
 * confirm handlers close. The listener is read only when confirm is pressed. Confirm checks the
 * weight before the car count, so an empty weight is reported first. It dismisses only after both
 * checks pass and then hands over the trimmed strings. Back presses and outside taps are off, and
 * cancel closes without any callback.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.util.CommonUtil;
import com.belrovio.util.InputFilterMinMax;
import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;

/**
 * Asks a broker for the loading (type 0) or receipt (type 1) weight of a dispatch order. With
 * jihua (planned car count) the car count is asked for too and is required; otherwise "" is
 * passed for it.
 */
public class DiaoDuWeightDialog {
    private Dialog dialog;
    private AgreeClickListener listener;

    public void setListener(AgreeClickListener listener) {
        this.listener = listener;
    }

    public void show(Context context, int type, final boolean jihua) {
        dialog = new Dialog(context, R.style.dialog_bankcard_tips);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_diaodu_weight, null);
        TextView tv_title = v.findViewById(R.id.tv_title);
        final EditText et_weight = v.findViewById(R.id.et_weight);
        final EditText et_cheshu = v.findViewById(R.id.et_cheshu);
        // Every type other than 1, not only 0, gets the loading title and hint.
        tv_title.setText(type == 1 ? "确认收货" : "确认装货");
        et_weight.setHint(type == 1 ? "请输入收货重量" : "请输入装货重量");
        // Typing is bounded by the filter between "0" and "10000000000"; the field still starts
        // empty, which confirm checks.
        et_weight.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 4)});
        // Without jihua the car-count row is hidden, and confirm never reads its field.
        v.findViewById(R.id.ll_cheshu).setVisibility(jihua ? View.VISIBLE : View.GONE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v, new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context) * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String weight = et_weight.getText().toString().trim();
                String cheshu = jihua ? et_cheshu.getText().toString().trim() : "";
                if (TextUtils.isEmpty(weight)) {
                    CommonUtil.showSingleToast("请输入重量");
                    return;
                }
                // The car count is required only when its row is shown; otherwise "" goes to the
                // listener, e.g. agreeClick("12.5", "").
                if (jihua && TextUtils.isEmpty(cheshu)) {
                    CommonUtil.showSingleToast("请输入车数");
                    return;
                }
                // The dialog closes before the callback, so the listener never sees it open.
                dialog.dismiss();
                if (listener != null) {
                    listener.agreeClick(weight, cheshu);
                }
            }
        });
        dialog.show();
    }


    public interface AgreeClickListener {
        void agreeClick(String weight, String cheshu);
    }
}
