/*
 * Holds a calendar day as three ints, orders days field by field, and builds its Calendar and Date
 * lazily on first request, caching both for later calls.
 */
package ixrarex.payment;

import java.util.Calendar;
import java.util.Date;

/**
 * A day of the calendar, without a time of day. The month counts from 0, as Calendar.MONTH does.
 */
public final class DateEntry {

    public final int year;
    public final int month;
    public final int day;

    /**
     * Both caches are filled on first use; since the day's fields are final, they never need
     * rebuilding.
     */
    private Calendar calendar;
    private Date date;

    public DateEntry(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateEntry today() {
        return fromCalendar(Calendar.getInstance());
    }

    /**
     * A null calendar gives null rather than an exception, and fromDate passes null through the
     * same way.
     */
    public static DateEntry fromCalendar(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new DateEntry(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static DateEntry fromDate(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return fromCalendar(calendar);
    }

    /**
     * Sets the calendar to this day at midnight.
     */
    public void copyTo(Calendar calendar) {
        // clear() zeroes the time fields first; without it set(year, month, day) would keep the
        // current hour, minute and second instead of midnight.
        calendar.clear();
        calendar.set(year, month, day);
    }

    /**
     * This day at midnight in the default time zone; the same instance on every call.
     */
    public Calendar getCalendar() {
        // The cached Calendar is mutable and shared, so a caller that changes it before the first
        // getDate changes the Date cached there too.
        if (calendar == null) {
            calendar = Calendar.getInstance();
            copyTo(calendar);
        }
        return calendar;
    }

    public Date getDate() {
        if (date == null) {
            date = getCalendar().getTime();
        }
        return date;
    }

    /**
     * Year decides first, then month, then day: (5, 0, 31) is before (5, 1, 1) because month 0 <
     * 1. Equal days give false here and in isAfter.
     */
    public boolean isBefore(DateEntry other) {
        if (year != other.year) {
            return year < other.year;
        }
        if (month != other.month) {
            return month < other.month;
        }
        return day < other.day;
    }

    public boolean isAfter(DateEntry other) {
        if (year != other.year) {
            return year > other.year;
        }
        if (month != other.month) {
            return month > other.month;
        }
        return day > other.day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateEntry)) {
            return false;
        }
        DateEntry other = (DateEntry) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Month stays below 100 and day below 100, so distinct days of one year never collide:
        // year 7, month 1, day 5 gives 70105.
        return year * 10000 + month * 100 + day;
    }
}
