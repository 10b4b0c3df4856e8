package com.dorbelia.tma.goods.widget.dialog;

import android.content.Context;

import com.dorbelia.tma.goods.R;

/**
 * Asks for the weight to grab from a broker-dispatched order. The dialog shows as soon as it is
 * constructed; confirm needs a number above 0 and hands the text as entered to the listener.
 */
public class DiaoDuDanHuoYuanDialog {
    private ClickListener listener;

    public DiaoDuDanHuoYuanDialog(Context context) {
        RobWeightDialog.WeightInput.show(context, R.layout.dialog_diaodu_huoyuan, new RobWeightDialog.WeightInput.OnWeight() {
            @Override
            public void onWeight(Float weight, String text) {
                if (listener != null) {
                    listener.agreeClick(text);
                }
            }
        });
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void agreeClick(String weight);
    }
}
