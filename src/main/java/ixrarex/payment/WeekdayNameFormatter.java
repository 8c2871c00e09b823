/*
 * Turns a Calendar day-of-week number (1 is Sunday, 7 is Saturday) into its short display name in
 * the stored locale, passed through DialogUtils.capitalizeFirst. Each call uses a fresh Calendar
 * set to the current time, with only the weekday changed.
 */
package ixrarex.payment;

import java.util.Calendar;
import java.util.Locale;

public final class WeekdayNameFormatter implements WeekDayFormatter {

  public final Locale locale;

  @Override
  public final CharSequence formatWeekDay(int day) {
    Locale locale = this.locale;
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.DAY_OF_WEEK, day);
    return DialogUtils.capitalizeFirst(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale));
  }

  public WeekdayNameFormatter(Locale locale) {
    this.locale = locale;
  }
}
