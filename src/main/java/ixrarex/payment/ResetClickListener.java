package ixrarex.payment;

import android.view.View;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;

/**
 * The date filter's reset button: start and end both become the given day (today, when the
 * dialog opened), which the calendar selects and shows.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final DateFilterDialog dialog;
    public final Calendar calendar;

    public ResetClickListener(DateFilterDialog dialog, Calendar calendar) {
        this.dialog = dialog;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View view) {
        DateFilterDialog dialog = this.dialog;
        String text = dialog.filterListener.dateFormat.format(calendar.getTime());
        dialog.startDateText = text;
        dialog.endDateText = text;
        if (dialog.switchPanel != null) {
            for (SegmentButton button : dialog.switchPanel.members) {
                button.setText(dialog.reformatDate(text));
            }
        }
        // As when the dialog opens on a one-day period of today: the start is picked up to
        // today, the end only today.
        MaterialCalendarView calendarView = dialog.calendarView;
        MaterialCalendarView.StateBuilder rangeBuilder = calendarView.state.edit();
        if (dialog.selectedIndex == null || dialog.selectedIndex == 0) {
            rangeBuilder.minDate = dialog.minimumDate;
        } else {
            rangeBuilder.setMinimumDate(calendar.getTime());
        }
        rangeBuilder.maxDate = dialog.startDate;
        rangeBuilder.commit();
        calendarView.setDateSelected(calendarView.getSelectedDate(), false);
        calendarView.setCurrentDate(calendar);
        calendarView.setDateSelected(calendar.getTime(), true);
        dialog.decorator.setDate(calendar.getTime());
        calendarView.adapter.updateDecorators();
    }
}
