package ixrarex.payment;

/**
 * Gives the label of a day on the calendar.
 */
public interface DayFormatter {

    String format(DateEntry day);

    /**
     * The day of the month as a number.
     */
    DayFormatter DEFAULT = new DateLabelFormatter();
}
