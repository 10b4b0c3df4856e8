/*
 * newInstance builds any DialogFragment by reflection and attaches its argument bundle.
 * onCreateDialog turns the arguments into back-key and outside-touch behaviour. onCreateView fills
 * the labels and the wheel and wires the clicks to the listener. onStart then pins the window to
 * the bottom at full width. values is filled in onCreateView and read by currentValue, so a choice
 * can be reported only after the view exists. The listener is set directly on this instance.
 */
package com.belrovio.view.whelldialog.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;

/**
 * A bottom sheet with one wheel of choices and a left and a right button. Arguments:
 * "dialog_wheel" (String[] choices), "dialog_left" / "dialog_right" (button labels),
 * "dialog_back" and "dialog_cancelable" (either true lets the back key close it),
 * "dialog_cancelable_touch_out_side" (a touch outside closes it). The buttons only report to the
 * listener; the listener closes the dialog.
 */
public class WheelDialogFragment extends DialogFragment {

    /**
     * The listener lives only in this instance, not in the arguments, so a fragment the system
     * recreates has none until setWheelDialogListener is called again.
     */
    private OnWheelDialogListener listener;
    private NumberPicker wheel;
    private String[] values;

    /**
     * cls needs a public no-argument constructor. If creating it fails, the error comes back as an
     * IllegalArgumentException.
     */
    public static <T extends DialogFragment> DialogFragment newInstance(Class<T> cls, Bundle args) {
        try {
            T fragment = cls.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(cls.getName() + " cannot be created", e);
        }
    }

    public void setWheelDialogListener(OnWheelDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments act as an empty bundle: every flag reads false and the labels fall
        // back to their defaults.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final boolean backCloses = args.getBoolean("dialog_back") || args.getBoolean("dialog_cancelable");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(args.getBoolean("dialog_cancelable_touch_out_side"));
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so the dialog stays open. For example, with
                // dialog_back and dialog_cancelable both false or missing, the back key does
                // nothing. Other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK && !backCloses;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        View view = inflater.inflate(R.layout.base_dialog_wheel, container, false);
        TextView left = view.findViewById(R.id.base_wheel_left);
        TextView right = view.findViewById(R.id.base_wheel_right);
        wheel = view.findViewById(R.id.base_wheel);
        left.setText(args.getString("dialog_left", "取消"));
        right.setText(args.getString("dialog_right", "确定"));
        // A missing array becomes empty. The wheel is then left unconfigured, and currentValue
        // returns "".
        values = args.getStringArray("dialog_wheel");
        if (values == null) {
            values = new String[0];
        }
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // choices come only from scrolling.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (values.length > 0) {
            wheel.setMinValue(0);
            wheel.setMaxValue(values.length - 1);
            wheel.setDisplayedValues(values);
            // Without wrapping, the wheel stops at the first and last choices.
            wheel.setWrapSelectorWheel(false);
        }
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) {
                    // The listener gets the choice's text here; the index goes only to
                    // onClickRight.
                    listener.onValueChanged(WheelDialogFragment.this, currentValue());
                }
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickLeft(WheelDialogFragment.this, currentValue());
                } else {
                    // Without a listener, the left button simply closes the dialog.
                    dismiss();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing to choose there is no choice to report.
                if (listener != null && values.length > 0) {
                    // With values {"A", "B", "C"} and the wheel on the third row, the listener
                    // receives "C" and 2.
                    listener.onClickRight(WheelDialogFragment.this, currentValue(), wheel.getValue());
                } else {
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The window takes the full screen width and only as much height as its content needs.
            window.setLayout(ScreenUtil.getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private String currentValue() {
        // The wheel's value serves as an index because its range was set to 0 through
        // values.length - 1.
        return values.length > 0 ? values[wheel.getValue()] : "";
    }

    public interface OnWheelDialogListener {

        void onClickLeft(DialogFragment fragment, String value);

        void onClickRight(DialogFragment fragment, String value, int index);

        void onValueChanged(DialogFragment fragment, String value);
    }
}
