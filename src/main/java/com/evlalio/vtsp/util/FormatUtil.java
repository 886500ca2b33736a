/*
 * Converts between date strings, Date and Calendar using the SimpleDateFormat patterns held as
 * constants, tests whether a Calendar falls today, tomorrow or the day after, and formats money,
 * distances and upcoming-day labels. The parse helpers log and return null on empty or unparsable
 * input, and parseToCalendar builds on parseToDate. isDayAfterTomorrow reuses isTomorrow by
 * shifting its target back one day. Several helpers set the Calendar zone to GMT+8:00, while the
 * SimpleDateFormat instances use the device default zone.
 */
package com.evlalio.vtsp.util;

import android.text.TextUtils;

import com.evlalio.vtsp.log.Loggi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class FormatUtil {
    // 日期格式化
    public static final String FORMAT_1 = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_2 = "yyyy年M月d日";
    public static final String FORMAT_3 = "HH:mm";
    public static final String FORMAT_4 = "yyyy年M月d日 HH:mm";
    public static final String FORMAT_5 = "yyyy-MM-dd";
    // 距离格式化
    public static final String FORMAT_DISTANCE = "%,d公里";
    // 金额格式化
    public static final String FORMAT_MONEY = "￥%,.2f";


    /**
     * Both formatters use the default zone and locale, so the wall-clock fields pass through
     * unchanged; for example, "2015-08-08 18:30:00" converted from FORMAT_1 to FORMAT_3 gives
     * "18:30". An empty text or a parse failure gives null.
     */
    public static String parseDate(String txt, String formatOri, String formatDes) {
        String result = null;
        if (!TextUtils.isEmpty(txt)) {
            // A new formatter is created on each call, so no SimpleDateFormat state is shared
            // between callers or threads.
            SimpleDateFormat sdf = new SimpleDateFormat(formatOri);
            SimpleDateFormat sdf2 = new SimpleDateFormat(formatDes);
            try {
                Date dat = sdf.parse(txt);
                result = sdf2.format(dat);
            } catch (ParseException e) {
                Loggi.print(e);
            }
        }
        return result;
    }

    public static Date parseToDate(String date, String formatOri) {
        Date date1 = null;
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat(formatOri);
            try {
                date1 = sdf.parse(date);
            } catch (ParseException e) {
                Loggi.print(e);
            }
        }
        return date1;
    }

    public static Calendar parseToCalendar(String date, String formatOri) {
        Calendar target;
        Date day = parseToDate(date, formatOri);
        if (day == null) {
            target = null;
        } else {
            target = Calendar.getInstance();
            // The zone is set before setTime, so the parsed instant is kept and later field reads
            // give its GMT+8:00 day and hour.
            target.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            target.setTime(day);
        }

        return target;
    }

    /**
     * 如果给出calendar格式化是今天的时间，返回true
     * 其他返回false
     */
    public static boolean isToday(Calendar target) {
        // Compares only the year, month and day fields, with today in the target's time zone. A
        // null target throws.
        Calendar today = Calendar.getInstance(target.getTimeZone());
        return target.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && target.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && target.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Accepts three cases: the next day in the same month; the 1st of the next month when today is
     * the last day of the month; and 1 January of the next year when today is 31 December. For
     * example, today 28 February 2015 and target 1 March matches the second case, because Calendar
     * months are zero-based (1 equals 1 + 1) and 28 is February's actual maximum. Today is read in
     * GMT+8:00, and the target in its own zone.
     */
    public static boolean isTomorrow(Calendar target) {
        Calendar today = Calendar.getInstance();
        today.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && target.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && target.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) + 1)
                || (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && target.get(Calendar.MONTH) == today.get(Calendar.MONTH) + 1
                && target.get(Calendar.DAY_OF_MONTH) == 1
                && today.get(Calendar.DAY_OF_MONTH) == today.getActualMaximum(Calendar.DAY_OF_MONTH))
                || (target.get(Calendar.YEAR) == today.get(Calendar.YEAR) + 1
                && target.get(Calendar.MONTH) == Calendar.JANUARY
                && target.get(Calendar.DAY_OF_MONTH) == 1
                && today.get(Calendar.MONTH) == today.getMaximum(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) == today.getActualMaximum(Calendar.DAY_OF_MONTH));

    }

    /**
     * 后天
     */
    public static boolean isDayAfterTomorrow(Calendar target) {
        // Moves the target back 24 hours, in the target's time zone, and asks whether that is
        // tomorrow, so a target two days ahead becomes one day ahead.
        final long DAY_MILLIS_SECONDS = (long) 24 * 60 * 60 * 1000;
        Calendar dayBeforeTarget = Calendar.getInstance(target.getTimeZone());
        // Example: a target of the 10th at 09:00 becomes the 9th at 09:00, which isTomorrow
        // accepts when today is the 8th.
        dayBeforeTarget.setTimeInMillis(target.getTimeInMillis() - DAY_MILLIS_SECONDS);
        return isTomorrow(dayBeforeTarget);
    }

    public static String parseRMB(float cost) {
        // Uses grouping and two decimals in the default locale, so 1234.5f gives "￥1,234.50".
        return String.format(FORMAT_MONEY, cost);
    }

    public static String parseMeter(int distance) {
        String result = null;
        // The value -1 marks an unknown distance and gives the fixed text instead of a number.
        if (distance == -1) {
            result = "未知";
        } else {
            Loggi.print("distance: " + distance);
            // Integer division truncates to whole hundreds before formatting: 850 gives "800米", 99
            // gives "0米", and 12345 becomes 123, then 12.3f, giving "12.3千米".
            result = distance < 1000 ? String.format("%d米", distance / 100 * 100) :
                    String.format("%,.1f千米", distance / 100 / 10f);
        }
        return result;
    }

    /**
     * 获取当前的日期，格式为int[]:{2015,08,08,18}
     */
    public static int[] getCurrentTime() {
        // Splitting this pattern yields year, 1-based month, day and 24-hour hour in the default
        // zone, for example {2015, 8, 8, 18}; the leading zeros disappear in Integer.parseInt.
        String format = "yyyy,MM,dd,HH";
        String[] strs = new SimpleDateFormat(format).format(new Date()).split(",");
        int[] rtn = new int[strs.length];
        for (int i = 0; i < strs.length; i++) {
            rtn[i] = Integer.parseInt(strs[i]);
        }
        return rtn;
    }

    /**
     * 输入当前的日期，获取接下来7天日期
     * 输入的日期格式为int[]:{2015,08,08,18}
     * 输出的日期格式为int[]:{13,14,15,16,17,18,19}
     */
    public static int[] getNext7Day(int[] curTime) {
        // Only year, month and day are read, and month must be 1-based as getCurrentTime returns
        // it; the hour element is ignored.
        int year = curTime[0];
        int month = curTime[1];
        int day = curTime[2];
        // 获取当月天数
        int monthMax = 0;
        // Gregorian leap rule: 2000 is a leap year, 1900 is not, and 2016 is.
        boolean isLeap = year % 400 == 0 || (year % 4 == 0 && year % 100 != 0);//是否闰年
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                monthMax = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                monthMax = 30;
                break;
            case 2:
                monthMax = isLeap ? 29 : 28;
                break;
        }
        // 计算一周内日期
        int[] rtn = new int[7];
        int start = day;
        for (int i = 0; i < rtn.length; i++) {
            // Wraps to the 1st once the count passes the month length, so starting from {2015, 8,
            // 28} gives {28, 29, 30, 31, 1, 2, 3}.
            if (start > monthMax) {
                start = 1;
                rtn[i] = start;
                start++;
            } else {
                rtn[i] = start;
                start++;
            }
        }
        // 返回日期
        return rtn;
    }

    /**
     * 获取某天的yyyymmdd日期字符串
     */
    public static String getYyyymmddFromToday(int dayFromNow) {
        Calendar c = Calendar.getInstance();
        // Days are added before the zone switch, so the instant is first moved by whole days and
        // the fields are then read in GMT+8:00; for example, the formatted result looks like
        // "20150808", and a negative dayFromNow gives a past date.
        c.add(Calendar.DATE, dayFromNow);
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        return String.format("%04d%02d%02d", year, month, day);
    }

    /**
     * 获得从今天开始n天后的日期以及星期几
     *
     * @param dayFromNow n天
     */
    public static String getDateFromToday(int dayFromNow) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, dayFromNow);
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        String dow = null;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                dow = "天";
                break;
            case Calendar.MONDAY:
                dow = "一";
                break;
            case Calendar.TUESDAY:
                dow = "二";
                break;
            case Calendar.WEDNESDAY:
                dow = "三";
                break;
            case Calendar.THURSDAY:
                dow = "四";
                break;
            case Calendar.FRIDAY:
                dow = "五";
                break;
            case Calendar.SATURDAY:
                dow = "六";
                break;
        }
        String rtn = null;
        // Offsets 0, 1 and 2 get a relative word, and any other offset gets a "M月d日" prefix; the
        // weekday suffix "星期" plus the character chosen above is then added to every result.
        switch (dayFromNow) {
            case 0:
                rtn = "今天 ";
                break;
            case 1:
                rtn = "明天 ";
                break;
            case 2:
                rtn = "后天 ";
                break;
            default:
                rtn = String.format("%d月%d日 ", month, day);
                break;
        }
        rtn += String.format("星期%s", dow);
        return rtn;
    }
}
