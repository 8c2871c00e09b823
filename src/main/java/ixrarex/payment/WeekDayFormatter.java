package ixrarex.payment;

/**
 * Formatter interface to allow users to create formatters for the week day and other header views
 */
public interface WeekDayFormatter {
    /**
     * Returns the header text for one day of the week. DEFAULT below is created once, when the
     * interface first loads.
     */
    CharSequence formatWeekDay(int dayOfWeek);

    /**
     * The default formatter
     */
    WeekDayFormatter DEFAULT = new CalendarWeekDayFormatter(CalendarUtils.today());
}
