package ixrarex.payment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Labels a day through a date format, by default its day of the month ("d").
 */
public class DateLabelFormatter implements DayFormatter {
    public final DateFormat dateFormat;

    public DateLabelFormatter() {
        this(new SimpleDateFormat("d", Locale.getDefault()));
    }

    public DateLabelFormatter(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public String format(DateEntry day) {
        return dateFormat.format(day.getDate());
    }
}
