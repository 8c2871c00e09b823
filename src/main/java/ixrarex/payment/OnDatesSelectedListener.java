/*
 * Callback that receives the calendar widget and a list of DateEntry values.
 */
package ixrarex.payment;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.List;

public interface OnDatesSelectedListener {
    void onDatesSelected(MaterialCalendarView widget, List<DateEntry> dates);
}
