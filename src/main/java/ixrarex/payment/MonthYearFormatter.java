/*
 * Formats a DateEntry's date as the full month name and the year, in the language of the default
 * locale.
 */
package ixrarex.payment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MonthYearFormatter implements TextProvider {
    public final DateFormat formatter;

    public MonthYearFormatter() {
        // The "nu-latn" Unicode extension asks for Latin digits, so the year prints with 0–9 even
        // in languages whose default numerals differ.
        Locale myLocale = new Locale.Builder().setLanguage(Locale.getDefault().getLanguage()).setExtension('u', "nu-latn").build();
        formatter = new SimpleDateFormat("MMMM yyyy", myLocale);
    }

    @Override
    public CharSequence getText(DateEntry dateEntry) {
        return formatter.format(dateEntry.getDate());
    }
}
