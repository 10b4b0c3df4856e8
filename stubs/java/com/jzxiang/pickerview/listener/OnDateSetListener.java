// Stand-in for TimePickerDialog (com.jzxiang.pickerview.listener.OnDateSetListener), which no registry here serves.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    /** The picked time, in epoch milliseconds. */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
