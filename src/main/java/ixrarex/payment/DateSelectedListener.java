package ixrarex.payment;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Told when the user selects or unselects a date on the calendar.
 */
public interface DateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, DateEntry date, boolean selected);
}
