/*
 * Collects a pay password from the ten digit keys into mPassword and mirrors its length in the six
 * boxes. Each key click calls input, which appends a digit, redraws through showBoxes and, once
 * six digits are held, hands the string to the listener. The delete key removes the last digit and
 * redraws. Callers get an instance from getInstance and put getView into their dialog; the view is
 * inflated with no parent, so the host supplies its layout.
 */
package com.dorbelia.tma.goods.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

/**
 * The pay-password pad shown in a DialogWidget: the amount, six boxes that fill with dots and a
 * number pad. The sixth digit hands the password to onSurePay; cancel calls onCancelPay.
 */
public class PayPasswordView {
    private static final int LENGTH = 6;

    private final View mView;
    private final TextView[] mBoxes = new TextView[LENGTH];
    private final StringBuilder mPassword = new StringBuilder();
    private final OnPayListener mListener;

    public interface OnPayListener {
        void onSurePay(String pass);

        void onCancelPay();
    }

    public static PayPasswordView getInstance(String price, Context context, OnPayListener listener) {
        return new PayPasswordView(price, context, listener);
    }

    private PayPasswordView(String price, Context context, OnPayListener listener) {
        mListener = listener;
        mView = LayoutInflater.from(context).inflate(R.layout.view_pay_password, null);
        TextView tvPrice = mView.findViewById(R.id.tv_price);
        // A null or empty price leaves the amount blank rather than showing a lone "￥".
        tvPrice.setText(TextUtils.isEmpty(price) ? "" : "￥" + price);
        // Box order matters: box i shows a dot exactly when i is below the current password
        // length.
        int[] boxIds = {R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3, R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6};
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i] = mView.findViewById(boxIds[i]);
        }
        int[] keyIds = {R.id.tv_key_0, R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_3, R.id.tv_key_4,
                R.id.tv_key_5, R.id.tv_key_6, R.id.tv_key_7, R.id.tv_key_8, R.id.tv_key_9};
        // Key index i stands for digit i, so keyIds must stay in the order 0 to 9.
        for (int i = 0; i < keyIds.length; i++) {
            final String digit = String.valueOf(i);
            mView.findViewById(keyIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    input(digit);
                }
            });
        }
        mView.findViewById(R.id.tv_key_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete on an empty password does nothing, so length never goes below zero.
                if (mPassword.length() > 0) {
                    mPassword.deleteCharAt(mPassword.length() - 1);
                    showBoxes();
                }
            }
        });
        mView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancelPay();
                }
            }
        });
    }

    private void input(String digit) {
        // With six digits held, further presses are ignored; the buffer is kept after onSurePay,
        // so only delete reopens input.
        if (mPassword.length() >= LENGTH) {
            return;
        }
        mPassword.append(digit);
        showBoxes();
        // Fires each time the length reaches six, so delete followed by a new sixth digit calls
        // onSurePay again with the new password.
        if (mPassword.length() == LENGTH && mListener != null) {
            mListener.onSurePay(mPassword.toString());
        }
    }

    private void showBoxes() {
        for (int i = 0; i < LENGTH; i++) {
            // With three digits typed, boxes 0 to 2 show "●" and boxes 3 to 5 are blank.
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
    }

    public View getView() {
        return mView;
    }
}
