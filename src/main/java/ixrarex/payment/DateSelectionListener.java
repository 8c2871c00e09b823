/*
 * Callback that receives the calendar widget and the selected DateEntry.
 */
package ixrarex.payment;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public interface DateSelectionListener {

    void onDateSelected(MaterialCalendarView widget, DateEntry date);

}
