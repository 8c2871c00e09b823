/*
 * Produces a title for a calendar day by formatting its date as the standalone full month name
 * plus a four-digit year in the given locale, then capitalizing the first character.
 */
package ixrarex.payment;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class MonthTitleFormatter implements TextProvider {

  public final Locale locale;

  public MonthTitleFormatter(Locale locale) {
    this.locale = locale;
  }

  @Override
  public final CharSequence getText(DateEntry day) {
    Locale locale = this.locale;
    SimpleDateFormat format = new SimpleDateFormat("LLLL yyyy", locale);
    return DialogUtils.capitalizeFirst(format.format(day.getDate()));
  }

}
