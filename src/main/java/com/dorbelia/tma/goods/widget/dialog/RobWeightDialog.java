/*
 * Shows a weight prompt through the nested WeightInput helper and forwards the accepted value to
 * the listener. WeightInput inflates the given layout and restricts what et_weight accepts. On
 * confirm it parses the trimmed text. Only a value above zero dismisses the dialog and reaches the
 * OnWeight callback; anything else shows a toast and leaves the dialog open.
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

import com.belrovio.util.CommonUtil;
import com.belrovio.util.InputFilterMinMax;
import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;

/**
 * Asks for the weight to grab (宝丰 grabs). Confirm needs a number above 0, hands it to the
 * listener as a Float and closes the dialog; cancel only closes it.
 */
public class RobWeightDialog {
    private AgreeClickListener listener;

    public void setListener(AgreeClickListener listener) {
        this.listener = listener;
    }

    public void show(Context context) {
        // The listener field is read when confirm is tapped, so setListener still takes effect if
        // called after show.
        WeightInput.show(context, R.layout.dialog_rob_weight, new WeightInput.OnWeight() {
            @Override
            public void onWeight(Float weight, String text) {
                if (listener != null) {
                    listener.agreeClick(weight);
                }
            }
        });
    }


    public interface AgreeClickListener {
        void agreeClick(Float weight);
    }

    /**
     * The weight dialog shared by RobWeightDialog and RobWeightDialog2: et_weight with
     * tv_cancel and tv_queren, 80% of the screen wide, closed only by its buttons.
     */
    static class WeightInput {
        interface OnWeight {
            /**
             * weight is the parsed value and text the trimmed string it came from; RobWeightDialog
             * uses only weight.
             */
            void onWeight(Float weight, String text);
        }

        static void show(Context context, int layoutId, final OnWeight onWeight) {
            final Dialog dialog = new Dialog(context, R.style.dialog_bankcard_tips);
            View v = LayoutInflater.from(context).inflate(layoutId, null);
            final EditText et_weight = v.findViewById(R.id.et_weight);
            // Restricts typing through InputFilterMinMax with the bounds "0" and "10000000000".
            et_weight.setFilters(new InputFilterMinMax[]{new InputFilterMinMax("0", "10000000000", 4)});
            // With both flags false, neither the back key nor a touch outside closes the dialog,
            // so the two buttons are the only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Width is 80% of the screen in integer math: a 1080 px screen gives 1080 * 8 / 10 =
            // 864 px.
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
                    String text = et_weight.getText().toString().trim();
                    Float weight;
                    try {
                        // Empty text and text that Float.valueOf rejects both become 0f, so the
                        // single check below refuses them together. "12.5" parses to 12.5f and
                        // passes.
                        weight = TextUtils.isEmpty(text) ? 0f : Float.valueOf(text);
                    } catch (NumberFormatException e) {
                        weight = 0f;
                    }
                    if (weight <= 0) {
                        CommonUtil.showSingleToast("请输入重量");
                        return;
                    }
                    // The dialog is dismissed before the callback runs, so it is already closing
                    // whatever the callback does.
                    dialog.dismiss();
                    onWeight.onWeight(weight, text);
                }
            });
            dialog.show();
        }
    }
}
