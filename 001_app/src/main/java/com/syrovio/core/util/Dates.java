/*
 * Turns epoch-microsecond timestamps into Date or LocalDate values and turns dates into readable
 * labels. The Date label path sets one shared Calendar and picks translated month and weekday
 * names. It then either prints an absolute date or, for the relative styles, walks age thresholds
 * from seconds up to 334 days before falling back to a full date. The shared Calendar and the
 * shared short time formatter are used only under the class lock, which is why label and shortTime
 * are synchronized.
 */
package com.syrovio.core.util;

import static com.syrovio.core.text.Localization.__;
import static com.syrovio.core.text.Localization.format;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.syrovio.quip.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Utility methods for working with Dates.
 */
public final class Dates {

  /**
   * Created once at class load with the default zone; label reuses it by calling setTime, so it
   * must only be touched under the class lock.
   */
  private static final Calendar CALENDAR = Calendar.getInstance();
  /**
   * DateFormat is not thread-safe, so every use goes through the synchronized shortTime; its zone
   * and locale are fixed when it is created.
   */
  private static final DateFormat SHORT_TIME_FORMAT = DateFormat.getTimeInstance(DateFormat.SHORT);

  public enum TimeLabelStyle {

    /** e.g. December 12, 2011 */
    Normal,

    /** e.g. Dec 12, 2011 */
    Abbreviated,

    /** e.g. December 12, 2011 at 1:42 PM */
    WithTime,

    /** e.g. Dec 12, 2011 at 1:42 PM */
    AbbreviatedWithTime,

    /** e.g. 1 hour ago, Yesterday at 3:02 PM, Thursday at 6:24 AM, etc */
    Relative,

    /**
     * short version of Relative style.
     * Never uses the term "ago".
     */
    AbbreviatedRelative;
  }

  /** Generates a new Date using the specified Epoch microseconds. */
  public static Date dateWithUsec(long usec) {
    // Zero is the "no date" marker and yields null rather than the epoch.
    if (usec == 0) {
      return null;
    }
    return new Date(TimeUnit.MICROSECONDS.toMillis(usec));
  }

  /** Converts the specified Epoch microseconds to a LocalDate in the system time zone. */
  public static LocalDate convertToLocalDate(long usec) {
    if (usec == 0) {
      return null;
    }
        // The microsecond-to-millisecond step truncates, e.g. 1,999 usec becomes 1 ms, and the
        // zone is read on each call.
        return Instant.ofEpochMilli(TimeUnit.MICROSECONDS.toMillis(usec)).atZone(ZoneId.systemDefault()).toLocalDate();
  }

  /** Returns the current time as an Epoch usec. */
  public static long usecNow() {
    // Millisecond precision scaled by 1,000, so the last three digits are always zero.
    return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
  }

  /**
   * Picks the label by day distance from today in the device zone. Example: if today is the 10th,
   * a date on the 6th is after the 5th, so only its weekday is shown, while the 5th itself gets
   * month and day. Any future date also passes the five-day test and shows just its weekday. The
   * date must not be null.
   */
  public static String label(LocalDate date, Context context) {
    LocalDate today = LocalDate.now(ZoneId.systemDefault());
    String format;
    if (date.isEqual(today)) {
      return context.getString(R.string.today);
    } else if (date.isEqual(today.minusDays(1L))) {
      return context.getString(R.string.yesterday);
    } else if (date.compareTo(today.minusDays(5L)) > 0) {
      format = "EEEE"; // day of week
    } else if (date.compareTo(today.minusDays(334L))
            > 0) {
      format = "EEEE, MMMM d"; // day of week, month day
    } else {
      format = "EEEE, MMMM d, yyyy"; // day of week, month day, year
    }
    // Day and month names in these patterns come from the default locale, not from the translation
    // helper used by the other label.
    Locale locale = Locale.getDefault();
    return DateTimeFormatter.ofPattern(format, locale).format(date);
  }

  /** Returns a pretty date label to display to the user. */
  public static synchronized String label(Date date, TimeLabelStyle style) {
    // Null gives an empty label rather than an error.
    if (date == null) {
      return "";
    }

    // One flag drives both the short month and weekday names and the compact relative forms
    // without "ago".
    boolean abbrevDate =
        style == TimeLabelStyle.Abbreviated
            || style == TimeLabelStyle.AbbreviatedRelative
            || style == TimeLabelStyle.AbbreviatedWithTime;

    String monthName;
    String dayOfWeek;
    Calendar cal = CALENDAR;
    cal.setTime(date);
    // Any month value not matched earlier falls to the December branch, so monthName is always
    // assigned.
    switch (cal.get(Calendar.MONTH)) {
      case Calendar.JANUARY:
        monthName = __(abbrevDate ? "Jan" : "January");
        break;
      case Calendar.FEBRUARY:
        monthName = __(abbrevDate ? "Feb" : "February");
        break;
      case Calendar.MARCH:
        monthName = __(abbrevDate ? "Mar" : "March");
        break;
      case Calendar.APRIL:
        monthName = __(abbrevDate ? "Apr" : "April");
        break;
      case Calendar.MAY:
        // May is already short, so both forms share one string.
        monthName = __("May");
        break;
      case Calendar.JUNE:
        monthName = __(abbrevDate ? "Jun" : "June");
        break;
      case Calendar.JULY:
        monthName = __(abbrevDate ? "Jul" : "July");
        break;
      case Calendar.AUGUST:
        monthName = __(abbrevDate ? "Aug" : "August");
        break;
      case Calendar.SEPTEMBER:
        monthName = __(abbrevDate ? "Sep" : "September");
        break;
      case Calendar.OCTOBER:
        monthName = __(abbrevDate ? "Oct" : "October");
        break;
      case Calendar.NOVEMBER:
        monthName = __(abbrevDate ? "Nov" : "November");
        break;
      case Calendar.DECEMBER:
      default:
        monthName = __(abbrevDate ? "Dec" : "December");
        break;
    }

    // As with months, any value not matched earlier is labelled Saturday.
    switch (cal.get(Calendar.DAY_OF_WEEK)) {
      case Calendar.SUNDAY:
        dayOfWeek = __(abbrevDate ? "Sun" : "Sunday");
        break;
      case Calendar.MONDAY:
        dayOfWeek = __(abbrevDate ? "Mon" : "Monday");
        break;
      case Calendar.TUESDAY:
        dayOfWeek = __(abbrevDate ? "Tue" : "Tuesday");
        break;
      case Calendar.WEDNESDAY:
        dayOfWeek = __(abbrevDate ? "Wed" : "Wednesday");
        break;
      case Calendar.THURSDAY:
        dayOfWeek = __(abbrevDate ? "Thu" : "Thursday");
        break;
      case Calendar.FRIDAY:
        dayOfWeek = __(abbrevDate ? "Fri" : "Friday");
        break;
      case Calendar.SATURDAY:
      default:
        dayOfWeek = __(abbrevDate ? "Sat" : "Saturday");
        break;
    }

    // Normal and Abbreviated never show the time
    if (style == TimeLabelStyle.Normal
        || style == TimeLabelStyle.Abbreviated) {
      return format("%(month_name)s %(day)s, %(year)s",
          ImmutableMap.of("month_name", monthName,
              "day", String.valueOf(cal.get(Calendar.DAY_OF_MONTH)),
              "year", String.valueOf(cal.get(Calendar.YEAR)), "time", shortTime(date)));
    } else if (style == TimeLabelStyle.AbbreviatedRelative || style == TimeLabelStyle.Relative) {
      // Whole seconds since the date; a future date gives a negative value and so lands in the
      // first "now" branch.
      long deltaSecs = (System.currentTimeMillis() - date.getTime()) / 1000;
      if (deltaSecs < 50) {
        if (abbrevDate) {
          return __("Now");
        }
        return __("Just now");
      }
      if (deltaSecs < 3000) {
        // 50 seconds - 50 minutes
        long mins = Math.round(deltaSecs / 60.0);
        if (abbrevDate) {
          return format(__("%(minutes)sm"),
              ImmutableMap.of("minutes", String.valueOf(mins)));
        }
        if (mins == 1) {
          return __("1 minute ago");
        }
        return format(__("%(minutes)s minutes ago"),
            ImmutableMap.of("minutes", String.valueOf(mins)));
      }
      // Plain relative labels stay in hours up to 8 h, while the abbreviated form stays in hours
      // up to 36 h, e.g. 30 h becomes "30h".
      if (deltaSecs < 28800 || (abbrevDate && deltaSecs < 129600)) {
        // 50 minutes - 8 hours
        // (in abbrev, between 50 minutes - 36 hours)
        long hours = Math.round(deltaSecs / 3600.0);
        if (abbrevDate) {
          return format(__("%(hours)sh"),
              ImmutableMap.of("hours", String.valueOf(hours)));
        }
        // 3,000 s gives 0.83 hours, which rounds to 1, so the first hourly label reads "1 hour
        // ago".
        if (hours == 1) {
          return __("1 hour ago");
        }
        return format(__("%(hours)s hours ago"),
            ImmutableMap.of("hours", String.valueOf(hours)));
      }
      if (deltaSecs < 129600) {
        // 8 hours - 36 hours
        Date oneDayAgo = new Date(System.currentTimeMillis() - (24 * 60 * 60 * 1000));
        // A fresh Calendar is needed because the shared one still holds the date being labelled.
        Calendar oneDayAgoCal = Calendar.getInstance();
        oneDayAgoCal.setTime(oneDayAgo);
        if (oneDayAgoCal.get(Calendar.DAY_OF_WEEK) == cal.get(Calendar.DAY_OF_WEEK)) {
          if (abbrevDate) {
            return __("Yesterday");
          }
          return format(__("Yesterday at %(time)s"),
              ImmutableMap.of("time", shortTime(date)));
        }
        // fall through
      }
      // 432,000 s is five days; the full weekday template is passed through the translator, the
      // abbreviated one is not.
      if (deltaSecs < 432000) {
        // up to 5 days
        return format(abbrevDate ? "%(weekday)s" : __("%(weekday)s at %(time)s"),
            ImmutableMap.of("weekday", dayOfWeek, "time", shortTime(date)));
      }
      // 28,857,600 s is 334 days; older relative labels drop to the full date forms below.
      if (deltaSecs < 28857600) {
        // 5 days - 334 days
        return format(__(abbrevDate ? "%(month)s %(day)s" : "%(month)s %(day)s at %(time)s"),
            ImmutableMap.of("month", monthName, "day", String.valueOf(cal.get(Calendar.DAY_OF_MONTH)),
                "time", shortTime(date)));
      }
      // fall through
    }

    // Reached by AbbreviatedRelative labels older than 334 days, which omit the time, and by
    // WithTime, AbbreviatedWithTime and old Relative labels, which include it; the two WithTime
    // styles differ only in abbreviated names.
    if (style == TimeLabelStyle.AbbreviatedRelative) {
      return format("%(month_name)s %(day)s, %(year)s",
          ImmutableMap.of("month_name", monthName, "day", String.valueOf(cal.get(Calendar.DAY_OF_MONTH)),
              "year", String.valueOf(cal.get(Calendar.YEAR)), "time", shortTime(date)));
    }
    return format("%(month_name)s %(day)s, %(year)s at %(time)s",
        ImmutableMap.of("month_name", monthName, "day", String.valueOf(cal.get(Calendar.DAY_OF_MONTH)),
            "year", String.valueOf(cal.get(Calendar.YEAR)), "time", shortTime(date)));
  }

  /**
   * Formats the time of day of a date in the short style.
   */
  private synchronized static String shortTime(Date date) {
    // The formatter is shared across calls, so a later change of the default zone or locale does
    // not reach it.
    return SHORT_TIME_FORMAT.format(date);
  }
}
