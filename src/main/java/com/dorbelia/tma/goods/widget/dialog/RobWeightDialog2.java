package com.dorbelia.tma.goods.widget.dialog;

import android.content.Context;

import com.dorbelia.tma.goods.R;

/**
 * Asks for the peak-keeping (保峰) weight of a booking. Same rules as RobWeightDialog: a number
 * above 0 is required and goes to the listener as a Float.
 */
public class RobWeightDialog2 {
    private AgreeClickListener listener;

    public void setListener(AgreeClickListener listener) {
        this.listener = listener;
    }

    public void show(Context context) {
        RobWeightDialog.WeightInput.show(context, R.layout.dialog_rob_weight2, new RobWeightDialog.WeightInput.OnWeight() {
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
}
