/*
 * Bottom-anchored dialog that wraps a DatePicker inflated from view_date_picker_dialog, with year,
 * month and day columns hidden according to three flags. The constructor stores the flags before
 * init runs, because init reads them to hide columns. hideOrShow toggles the dialog's visibility.
 * The OK button turns the picker's values into a Date and passes it to MyOnDateSetListener with a
 * type code: 1 for year, 2 for year-month, 3 for year-month-day.
 */
package com.dorbelia.tma.goods.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.belrovio.view.whelldialog.utils.ResUtil;
import com.dorbelia.tma.goods.R;

import java.util.Calendar;
import java.util.Date;

public class DateTimeDialogOnlyYMD extends AlertDialog implements View.OnClickListener {
    private DatePicker mDatePicker;
    private Button cancleButton, okButton;
    private MyOnDateSetListener onDateSetListener;
    private int measureWidth;
    private boolean isDayVisible = true;
    private boolean isMonthVisible = true;
    private boolean isYearVisible = true;

    public interface MyOnDateSetListener {
        void onDateSet(Date date, int type);
        // 类型 1.年 ；2 年月；3 年月日
    }

    protected DateTimeDialogOnlyYMD(Context context) {
        super(context);
    }

    public DateTimeDialogOnlyYMD(Context context, MyOnDateSetListener callBack, boolean isDayVisible,
                                 boolean isMonthVisible, boolean isYearVisible) {

        super(context);

        this.isDayVisible = isDayVisible;
        this.isMonthVisible = isMonthVisible;
        this.isYearVisible = isYearVisible;

        onDateSetListener = callBack;
        init();
        this.isDayVisible = isDayVisible;
    }

    protected DateTimeDialogOnlyYMD(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builds the content view, wires both buttons to onClick, hides the unwanted columns and
     * records the wider natural width of the picker and the button row.
     */
    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_date_picker_dialog, null);
        setView(view);
        mDatePicker = view.findViewById(R.id.datePicker);
        LinearLayout buttongroup = view.findViewById(R.id.buttonGroup);
        cancleButton = view.findViewById(R.id.cancelButton);
        okButton = view.findViewById(R.id.okButton);
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        cancleButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // 处理pickview中的布局内容动态显示隐藏
        if (!isYearVisible) {
            // Reaches into the DatePicker's own child views. The first child's first child is cast
            // to ViewGroup, and its children at indices 0, 1 and 2 are treated as the year, month
            // and day columns.
            ViewGroup vg = ((ViewGroup) mDatePicker.getChildAt(0));
            ViewGroup vgChild = (ViewGroup) vg.getChildAt(0);
            View yearPicker = vgChild.getChildAt(0);
            yearPicker.setVisibility(View.GONE);
        }
        if (!isMonthVisible) {
            ViewGroup vg = ((ViewGroup) mDatePicker.getChildAt(0));
            ViewGroup vgChild = (ViewGroup) vg.getChildAt(0);
            View monthPicker = vgChild.getChildAt(1);
            monthPicker.setVisibility(View.GONE);
        }
        if (!isDayVisible) {
            ViewGroup vg = ((ViewGroup) mDatePicker.getChildAt(0));
            ViewGroup vgChild = (ViewGroup) vg.getChildAt(0);
            View dayPicker = vgChild.getChildAt(2);
            dayPicker.setVisibility(View.GONE);
        }
        // UNSPECIFIED specs with size 0 let each view report its natural size. For example, a
        // picker of 600 px and buttons of 500 px give measureWidth 600.
        int w =  View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        buttongroup.measure(w,h);
        mDatePicker.measure(w,h);
        if (buttongroup.getMeasuredWidth() > mDatePicker.getMeasuredWidth()){
            measureWidth = buttongroup.getMeasuredWidth();
        } else {
            measureWidth =  mDatePicker.getMeasuredWidth();
        }
    }

    /**
     * On show, the window is stretched to the full display width, pinned to the bottom and given
     * the bottomDialog animation. Calling it again while showing dismisses the dialog.
     */
    public void hideOrShow() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = ResUtil.getResources().getDisplayMetrics().widthPixels;
            p.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(p);
            getWindow().setWindowAnimations(R.style.bottomDialog); // 添加动画

        } else {
            dismiss();
        }
    }


    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.okButton:
                // The type comes only from the flag combination. For example, year and month
                // visible with day hidden gives type 2. Combinations not listed, such as year
                // hidden, send nothing to the listener, but the dialog still dismisses.
                if (isYearVisible && !isMonthVisible && !isDayVisible) {
                    Log.e("type", "年选择器");
                    onOkButtonClick(1);
                } else if (isYearVisible && isMonthVisible && !isDayVisible) {
                    Log.e("type", "年月选择器");
                    onOkButtonClick(2);

                } else if (isYearVisible && isMonthVisible && isDayVisible) {
                    Log.e("type", "年月日选择器");
                    onOkButtonClick(3);
                }

                dismiss();
                break;
            case R.id.cancelButton:
                dismiss();
                break;

            default:
                break;
        }

    }

    /**
     * The Calendar starts at the current moment, so the hour, minute and second fields keep the
     * time of the click. Hidden columns still contribute their values; a type 1 date still carries
     * the picker's month and day.
     */
    private void onOkButtonClick(int type) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, mDatePicker.getYear());
        cal.set(Calendar.MONTH, mDatePicker.getMonth());
        cal.set(Calendar.DAY_OF_MONTH, mDatePicker.getDayOfMonth());


        Date newDate = cal.getTime();

        // All three branches pass the same Date and differ only in the type code; a type outside 1
        // to 3 reaches no listener.
        if (onDateSetListener != null) {
            if (type==1) {
                onDateSetListener.onDateSet(cal.getTime(), 1);
            } else if (type==2) {
                onDateSetListener.onDateSet(cal.getTime(), 2);
            }  else if (type==3) {
                onDateSetListener.onDateSet(cal.getTime(), 3);
            }
        }
        Log.i("testss", mDatePicker.getYear() + "====" + (mDatePicker.getMonth() + 1) + ""
                + "==" + mDatePicker.getDayOfMonth() + "");

    }
}
