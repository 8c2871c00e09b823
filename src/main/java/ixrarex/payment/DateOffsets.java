/*
 * Returns dates relative to the current local time, two days back or ten years ahead. Each call
 * uses a fresh Calendar.
 */
package ixrarex.payment;

import java.util.Calendar;
import java.util.Date;

public class DateOffsets {

    public Date getDateTwoDaysAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -2);
        return calendar.getTime();
    }

    public Date getDateTenYearsAhead() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 10);
        return calendar.getTime();
    }

}
