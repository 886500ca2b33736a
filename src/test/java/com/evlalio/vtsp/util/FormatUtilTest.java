/*
 * Tests for FormatUtil. Date strings are parsed and reformatted, and bad input must give null
 * rather than an exception. Relative-day checks run with the default zone moved a whole day away
 * from GMT+8. Money and distance text, day labels counted from today, and seven-day strips that
 * wrap at month end are also covered. The expected values fix the GMT+8 zone and the Chinese
 * labels.
 */
package com.evlalio.vtsp.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilTest {

    @Test
    public void datesParseAndReformat() {
        // "2015-08-08" read with FORMAT_5 and written with FORMAT_2 gives "2015年8月8日"; text in
        // another pattern, or empty text, gives null.
        assertEquals("2015年8月8日", FormatUtil.parseDate("2015-08-08", FormatUtil.FORMAT_5, FormatUtil.FORMAT_2));
        assertNull(FormatUtil.parseDate("08/08/2015", FormatUtil.FORMAT_5, FormatUtil.FORMAT_2));
        assertNull(FormatUtil.parseDate("", FormatUtil.FORMAT_5, FormatUtil.FORMAT_2));
        // A time without a date does not match FORMAT_1, so the result is null.
        assertNull(FormatUtil.parseToDate("18:30", FormatUtil.FORMAT_1));

        Calendar cal = FormatUtil.parseToCalendar("2015-08-08 18:30:00", FormatUtil.FORMAT_1);
        // parseToCalendar must describe the same instant as parseToDate for the same text and
        // pattern.
        assertEquals(FormatUtil.parseToDate("2015-08-08 18:30:00", FormatUtil.FORMAT_1), cal.getTime());
        // The calendar carries a zone whose raw offset is eight hours, 28,800,000 ms, that is
        // GMT+8.
        assertEquals(8 * 60 * 60 * 1000, cal.getTimeZone().getRawOffset());
        assertNull(FormatUtil.parseToCalendar(null, FormatUtil.FORMAT_1));
    }

    @Test
    public void relativeDays() {
        // A device zone a whole day west of GMT+8, so its dates always differ from GMT+8's
        TimeZone deviceZone = TimeZone.getDefault();
        // GMT-16 is 24 hours behind GMT+8, so under it every local date is one day earlier than
        // the GMT+8 date at the same instant.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-16:00"));
        try {
            relativeDaysInDeviceZone();
        } finally {
            // Restored in finally, because the default zone is JVM-wide and later tests would run
            // under GMT-16 otherwise.
            TimeZone.setDefault(deviceZone);
        }
    }

    private void relativeDaysInDeviceZone() {
        // "now" is taken in GMT+8; the clones below move it one and two days ahead in that zone.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar tomorrow = (Calendar) now.clone();
        tomorrow.add(Calendar.DATE, 1);
        Calendar dayAfter = (Calendar) now.clone();
        dayAfter.add(Calendar.DATE, 2);
        // 00:30 in GMT+8 is the day before in zones to the west, so the target's zone must be kept
        dayAfter.set(Calendar.HOUR_OF_DAY, 0);
        dayAfter.set(Calendar.MINUTE, 30);

        // Both count as today even though, under GMT-16, their calendar dates differ by one day.
        assertTrue(FormatUtil.isToday(Calendar.getInstance()));
        assertTrue(FormatUtil.isToday(now));
        assertTrue(FormatUtil.isTomorrow(tomorrow));
        assertFalse(FormatUtil.isTomorrow(now));
        assertFalse(FormatUtil.isTomorrow(dayAfter));
        // Only isDayAfterTomorrow accepts dayAfter, and it rejects tomorrow, so neither check may
        // shift by a day through the zone change.
        assertTrue(FormatUtil.isDayAfterTomorrow(dayAfter));
        assertFalse(FormatUtil.isDayAfterTomorrow(tomorrow));
    }

    @Test
    public void moneyAndDistanceText() {
        // 1234.5 gives "￥1,234.50": grouping commas and always two decimals.
        assertEquals("￥1,234.50", FormatUtil.parseRMB(1234.5f));
        assertEquals("未知", FormatUtil.parseMeter(-1));
        // A negative distance reads as unknown, "未知"; 950 is cut down to whole hundreds, "900米";
        // 12345 becomes kilometres with one decimal, "12.3千米".
        assertEquals("900米", FormatUtil.parseMeter(950));
        assertEquals("12.3千米", FormatUtil.parseMeter(12345));
    }

    @Test
    public void calendarStripFromToday() {
        int[] cur = FormatUtil.getCurrentTime();
        Calendar now = Calendar.getInstance();
        // getCurrentTime holds year, one-based month and day in its first three slots;
        // Calendar.MONTH is zero-based, hence the +1.
        assertArrayEquals(new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE)},
                new int[]{cur[0], cur[1], cur[2]});

        // The expected dates are worked out in GMT+8, so the strip is counted from today's GMT+8
        // date; BASIC_ISO_DATE gives yyyyMMdd text, for example 20150809.
        LocalDate today = LocalDate.now(ZoneId.of("GMT+8"));
        assertEquals(today.plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE), FormatUtil.getYyyymmddFromToday(1));
        // Indexed by ISO day of week minus one, so Monday (1) maps to "一" and Sunday (7) to "天".
        String weekdays = "一二三四五六天";
        assertEquals("今天 星期" + weekdays.charAt(today.getDayOfWeek().getValue() - 1), FormatUtil.getDateFromToday(0));
        // Offset 0 reads "今天 星期X"; any other offset reads as month and day, for example "8月13日
        // 星期四".
        LocalDate later = today.plusDays(5);
        assertEquals(later.getMonthValue() + "月" + later.getDayOfMonth() + "日 星期"
                + weekdays.charAt(later.getDayOfWeek().getValue() - 1), FormatUtil.getDateFromToday(5));
    }

    @Test
    public void next7DaysWrapAtMonthEnd() {
        // Seven day numbers starting at the given day, wrapping to 1 after the month's last day:
        // August has 31 days, February 2000 has 29 (2000 is a multiple of 400), and February 1900
        // has 28 (a multiple of 100 but not of 400).
        assertArrayEquals(new int[]{28, 29, 30, 31, 1, 2, 3}, FormatUtil.getNext7Day(new int[]{2015, 8, 28, 18}));
        assertArrayEquals(new int[]{27, 28, 29, 1, 2, 3, 4}, FormatUtil.getNext7Day(new int[]{2000, 2, 27, 18}));
        assertArrayEquals(new int[]{27, 28, 1, 2, 3, 4, 5}, FormatUtil.getNext7Day(new int[]{1900, 2, 27, 18}));
    }
}
