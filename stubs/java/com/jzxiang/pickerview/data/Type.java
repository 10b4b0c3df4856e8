// Stand-in for TimePickerDialog (com.jzxiang.pickerview.data.Type), which no registry here serves: which fields the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /** year, month, day, hour and minute */
    ALL,
    /** year, month and day */
    YEAR_MONTH_DAY
}
