// Stand-in for XUtil's DateUtils (com.xuexiang:xutil-core): a short description of a past time.
package com.xuexiang.xutil.data;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 刚刚, N分钟前, N小时前, N天前 (under 30 days), else the date.
     */
    public static String getFuzzyTimeDescriptionByNow(String time, DateFormat format) throws ParseException {
        Date date = format.parse(time);
        long span = System.currentTimeMillis() - date.getTime();
        if (span < MINUTE) {
            return "刚刚";
        } else if (span < HOUR) {
            return span / MINUTE + "分钟前";
        } else if (span < DAY) {
            return span / HOUR + "小时前";
        } else if (span < 30 * DAY) {
            return span / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
