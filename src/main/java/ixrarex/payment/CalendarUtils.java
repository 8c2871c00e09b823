/*
 * Builds Calendar values that keep only year, month and day of month.
 */
package ixrarex.payment;

import java.util.Calendar;

public class CalendarUtils {
    public static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        copyDate(calendar, calendar);
        return calendar;
    }

    public static void copyDate(Calendar source, Calendar target) {
        int year = source.get(Calendar.YEAR);
        int month = source.get(Calendar.MONTH);
        int date = source.get(Calendar.DAY_OF_MONTH);

        // Clearing after the three reads drops every time field, and it lets source and target be
        // the same object, as today() does.
        target.clear();
        target.set(year, month, date);
    }
}
