package ixrarex.payment;

import java.util.Calendar;
import java.util.Locale;

/**
 * Names a day of the week by its short name in the default locale.
 */
public class CalendarWeekDayFormatter implements WeekDayFormatter {
    public final Calendar calendar;

    public CalendarWeekDayFormatter(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public CharSequence formatWeekDay(int dayOfWeek) {
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
