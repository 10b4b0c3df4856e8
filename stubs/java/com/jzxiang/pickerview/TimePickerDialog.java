// Stand-in for TimePickerDialog (com.jzxiang.pickerview.TimePickerDialog), which no registry here serves:
// a bottom dialog with one platform NumberPicker per date field, that hands the picked time in milliseconds
// to its OnDateSetListener.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Builder config;
    private final Calendar calendar = Calendar.getInstance();
    private NumberPicker year, month, day, hour, minute;

    public TimePickerDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        if (config == null) { // re-created by the system without its builder
            dismissAllowingStateLoss();
            return dialog;
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        calendar.setTimeInMillis(Math.max(System.currentTimeMillis(), config.minMillis));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.themeColor);
        TextView cancel = barText(config.cancelText);
        TextView title = barText(config.titleText);
        title.setGravity(Gravity.CENTER);
        TextView sure = barText(config.sureText);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setGravity(Gravity.CENTER);
        // The year wheel spans fifty years either side of the start time, and no wheel is bounded
        // by the builder's minimum; an earlier pick is only raised to the minimum when it is
        // handed back. The library instead bounds its wheels by the builder's minimum and maximum.
        year = wheel(wheels, calendar.get(Calendar.YEAR) - 50, calendar.get(Calendar.YEAR) + 50, calendar.get(Calendar.YEAR), config.yearText);
        month = wheel(wheels, 1, 12, calendar.get(Calendar.MONTH) + 1, config.monthText);
        day = wheel(wheels, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH), config.dayText);
        if (config.type == Type.ALL) {
            hour = wheel(wheels, 0, 23, calendar.get(Calendar.HOUR_OF_DAY), config.hourText);
            minute = wheel(wheels, 0, 59, calendar.get(Calendar.MINUTE), config.minuteText);
        }
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (config.callBack != null) config.callBack.onDateSet(TimePickerDialog.this, getPickedMillis());
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /** The time the wheels show, never before the builder's minimum. */
    private long getPickedMillis() {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year.getValue());
        calendar.set(Calendar.MONTH, month.getValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day.getValue());
        if (hour != null) calendar.set(Calendar.HOUR_OF_DAY, hour.getValue());
        if (minute != null) calendar.set(Calendar.MINUTE, minute.getValue());
        return Math.max(calendar.getTimeInMillis(), config.minMillis);
    }

    private TextView barText(String text) {
        TextView tv = new TextView(getActivity());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(config.cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Wheel text colour and size are set only from API 29, where NumberPicker gained these
        // setters, so below that the selector colour and size are ignored here, unlike the
        // library's own wheels, which apply them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(config.selectorColor);
            if (config.selectorSize > 0) picker.setTextSize(config.selectorSize * getResources().getDisplayMetrics().scaledDensity);
        }
        parent.addView(picker);
        TextView label = new TextView(getActivity());
        label.setText(unit);
        label.setTextColor(config.normalColor);
        if (config.textSize > 0) label.setTextSize(config.textSize);
        parent.addView(label);
        return picker;
    }

    public static class Builder {
        OnDateSetListener callBack;
        String cancelText = "";
        String sureText = "";
        String titleText = "";
        String yearText = "";
        String monthText = "";
        String dayText = "";
        String hourText = "";
        String minuteText = "";
        boolean cyclic = true;
        long minMillis;
        Type type = Type.ALL;
        int themeColor = Color.DKGRAY;
        int normalColor = Color.GRAY;
        int selectorColor = Color.BLACK;
        int textSize;
        int selectorSize;

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            sureText = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            titleText = text;
            return this;
        }

        public Builder setYearText(String text) {
            yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            dayText = text;
            return this;
        }

        public Builder setHourText(String text) {
            hourText = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            minuteText = text;
            return this;
        }

        /** Whether a wheel wraps from its last value to its first. */
        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** The earliest time the dialog hands back. */
        public Builder setMinMillseconds(long millis) {
            minMillis = millis;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** Background colour of the title bar. */
        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            selectorColor = color;
            return this;
        }

        /** Text size in sp. */
        public Builder setWheelItemTextSize(int size) {
            textSize = size;
            return this;
        }

        /** Text size in sp of the wheels' values. */
        public Builder setWheelItemTextSelectorSize(int size) {
            selectorSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
