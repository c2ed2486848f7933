/*
 * Converts microsecond timestamps to Date and formats dates as localized labels. label first reads
 * the month and weekday names from one shared Calendar. For the relative styles, it then tries a
 * series of age thresholds from "now" up to under 334 days. Every other case, and any date older
 * than those thresholds, falls through to a full month, day and year label, with the time added
 * for the WithTime styles and for Relative. All displayed words pass through Localization's __ and
 * format.
 */
package com.syrovio.core;

import static com.syrovio.docs.Localization.__;

import android.text.format.DateUtils;

import com.syrovio.docs.Localization;
import com.google.common.collect.ImmutableMap;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class Dates {

    /**
     * label writes each date into this one shared Calendar with setTime and reads the day of month
     * and year from it again later, so those fields always belong to the date passed in the latest
     * call.
     */
    private static final Calendar kCalendar = Calendar.getInstance();
    private static final DateFormat kShortTimeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

    private Dates() {}

    /**
     * A value of 0 means no timestamp and becomes null, which label renders as an empty string.
     * For example, 1,500,000 usec becomes 1500 ms.
     */
    public static Date dateWithUsec(long usec) {
        return usec == 0L ? null : new Date(TimeUnit.MICROSECONDS.toMillis(usec));
    }

    public static long usecNow() {
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }

    public enum TimeLabelStyle { Normal, Abbreviated, WithTime, AbbreviatedWithTime, Relative, AbbreviatedRelative };

    /**
     * Abbreviated styles use short month and day names and, in relative mode, the compact forms
     * such as "5m" or "3h". A null date yields "".
     */
    public static String label(Date date, TimeLabelStyle style) {
        if (date == null) {
            return "";
        }

        boolean abbreviated = style == TimeLabelStyle.Abbreviated || style == TimeLabelStyle.AbbreviatedRelative || style == TimeLabelStyle.AbbreviatedWithTime;
        kCalendar.setTime(date);
        String monthString;
        switch (kCalendar.get(Calendar.MONTH)) {
            case Calendar.JANUARY: monthString = abbreviated ? __("Jan") : __("January"); break;
            case Calendar.FEBRUARY: monthString = abbreviated ? __("Feb") : __("February"); break;
            case Calendar.MARCH: monthString = abbreviated ? __("Mar") : __("March"); break;
            case Calendar.APRIL: monthString = abbreviated ? __("Apr") : __("April"); break;
            case Calendar.MAY: monthString = abbreviated ? __("May") : __("May"); break;
            case Calendar.JUNE: monthString = abbreviated ? __("Jun") : __("June"); break;
            case Calendar.JULY: monthString = abbreviated ? __("Jul") : __("July"); break;
            case Calendar.AUGUST: monthString = abbreviated ? __("Aug") : __("August"); break;
            case Calendar.SEPTEMBER: monthString = abbreviated ? __("Sep") : __("September"); break;
            case Calendar.OCTOBER: monthString = abbreviated ? __("Oct") : __("October"); break;
            case Calendar.NOVEMBER: monthString = abbreviated ? __("Nov") : __("November"); break;
            default: monthString = abbreviated ? __("Dec") : __("December"); break;
        }

        String dayString;
        switch (kCalendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY: dayString = abbreviated ? __("Sun") : __("Sunday"); break;
            case Calendar.MONDAY: dayString = abbreviated ? __("Mon") : __("Monday"); break;
            case Calendar.TUESDAY: dayString = abbreviated ? __("Tue") : __("Tuesday"); break;
            case Calendar.WEDNESDAY: dayString = abbreviated ? __("Wed") : __("Wednesday"); break;
            case Calendar.THURSDAY: dayString = abbreviated ? __("Thu") : __("Thursday"); break;
            case Calendar.FRIDAY: dayString = abbreviated ? __("Fri") : __("Friday"); break;
            default: dayString = abbreviated ? __("Sat") : __("Saturday"); break;
        }

        // Relative thresholds in seconds: under 50 is "now"; under 3000 gives minutes; under 8
        // hours gives hours (under 36 hours when abbreviated); under 36 hours may give
        // "yesterday"; under 5 days gives the weekday; under 334 days gives month and day.
        if (style == TimeLabelStyle.Relative || style == TimeLabelStyle.AbbreviatedRelative) {
            long secondsAgo = (System.currentTimeMillis() - date.getTime()) / 1000;
            if (secondsAgo < 50) {
                return abbreviated ? __("Now") : __("Just now");
            } else if (secondsAgo < 50 * 60) {
                // Minutes are rounded, not truncated: 150 seconds is 2.5 minutes and rounds to "3
                // minutes ago", while 89 seconds rounds to 1 and takes the singular string.
                long minutesAgo = Math.round(secondsAgo / 60.0);
                return abbreviated ? Localization.format(__("%(minutes)sm"), ImmutableMap.of("minutes", String.valueOf(minutesAgo))) :
                        (minutesAgo == 1 ? __("1 minute ago") : Localization.format(__("%(minutes)s minutes ago"), ImmutableMap.of("minutes", String.valueOf(minutesAgo))));
            } else if (secondsAgo < 8 * 60 * 60 || (abbreviated && secondsAgo < 36 * 60 * 60)) {
                // For example, 5400 seconds is 1.5 hours and rounds to "2 hours ago". Abbreviated
                // labels stay in hours up to 36 hours, so 35 hours gives "35h".
                long hoursAgo = Math.round(secondsAgo / 3600.0);
                return abbreviated ? Localization.format(__("%(hours)sh"), ImmutableMap.of("hours", String.valueOf(hoursAgo))) :
                        (hoursAgo == 1 ? __("1 hour ago") : Localization.format(__("%(hours)s hours ago"), ImmutableMap.of("hours", String.valueOf(hoursAgo))));
            } else if (secondsAgo < 36 * 60 * 60) {
                // Only the non-abbreviated 8 to 36 hour range reaches this point. The date counts
                // as yesterday when its weekday matches the weekday of now minus 24 hours. A date
                // 30 hours ago that falls two calendar days back fails this check and drops to the
                // weekday label below.
                Date yesterdayDate = new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
                Calendar yesterdayCalendar = Calendar.getInstance();
                yesterdayCalendar.setTime(yesterdayDate);

                if (yesterdayCalendar.get(Calendar.DAY_OF_WEEK) == kCalendar.get(Calendar.DAY_OF_WEEK)) {
                    return abbreviated ? __("Yesterday") : Localization.format(__("Yesterday at %(time)s"), ImmutableMap.of("time", shortTime(date)));
                }
            }

            // Relative labels reach here when the yesterday check fails or when the age is past 36
            // hours. For example, 3 days ago gives the weekday name, or "Tuesday at <time>" when
            // not abbreviated.
            if (secondsAgo < 5 * 24 * 60 * 60) {
                return Localization.format(abbreviated ? "%(weekday)s" : __("%(weekday)s at %(time)s"), ImmutableMap.of("weekday", dayString, "time", shortTime(date)));
            } else if (secondsAgo < 334 * 24 * 60 * 60) {
                return Localization.format(abbreviated ? __("%(month)s %(day)s") : __("%(month)s %(day)s at %(time)s"), ImmutableMap.of("month", monthString,
                        "day", String.valueOf(kCalendar.get(Calendar.DAY_OF_MONTH)), "time", shortTime(date)));
            }
        }

        // Normal, Abbreviated and AbbreviatedRelative omit the time. WithTime, AbbreviatedWithTime
        // and Relative (when older than 334 days) append " at <time>". Month names keep the
        // style's abbreviation, e.g. "Mar 5, <year>" for Abbreviated.
        return Localization.format(style == TimeLabelStyle.Normal || style == TimeLabelStyle.Abbreviated || style == TimeLabelStyle.AbbreviatedRelative ?
                "%(month_name)s %(day)s, %(year)s" : "%(month_name)s %(day)s, %(year)s at %(time)s",
            ImmutableMap.of("month_name", monthString,
            "day", String.valueOf(kCalendar.get(Calendar.DAY_OF_MONTH)),
            "year", String.valueOf(kCalendar.get(Calendar.YEAR)),
            "time", shortTime(date)));

    }

    /**
     * Uses the default locale's SHORT time pattern, built once when the class loads.
     */
    private static String shortTime(Date date) {
        return kShortTimeFormat.format(date);
    }
}
