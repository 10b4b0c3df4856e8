/*
 * Formats epoch milliseconds in the default time zone as a 24-hour date-time string, also printing
 * it to standard output.
 */
package com.belrovio.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUitl {

    public  static String msMonversionDate(long ldate){
        Date date = new Date(ldate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        System.out.println("毫秒["+ldate+"]对应日期时间字符串："+sdf.format(date));
        return sdf.format(date);
    }
}
