// Stand-in for zuo.biao.library.util.TimeUtil (ZBLibrary), written from this app's call sites.
package zuo.biao.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /** Now in SimpleDateFormat pattern (characters that are no pattern letters stay as they are). */
    public static String getDateTimeByPattern(String pattern) {
        return getDateTimeByPattern(new Date(), pattern);
    }

    public static String getDateTimeByPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date getSomeDay(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /** date like "2024-1-5" plus days, as "yyyy-MM-dd"; an unreadable date is returned unchanged. */
    public static String plusDay3(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.format(getSomeDay(format.parse(date), days));
        } catch (ParseException e) {
            return date;
        }
    }

    /** {year, month from 0, day, hour, minute, second}. */
    public static int[] getDateDetail(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    public static int getYear() {
        return now(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getMonth() {
        return now(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return now(Calendar.DAY_OF_MONTH);
    }

    public static int getHour() {
        return now(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        return now(Calendar.MINUTE);
    }

    public static int getSecond() {
        return now(Calendar.SECOND);
    }

    public static int getHaoMiao() {
        return now(Calendar.MILLISECOND);
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    private static int now(int field) {
        return Calendar.getInstance().get(field);
    }
}
