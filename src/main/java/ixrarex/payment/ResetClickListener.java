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
        MaterialCalendarView.g rangeBuilder = calendarView.D.a();
        if (dialog.selectedIndex == null || dialog.selectedIndex == 0) {
            rangeBuilder.d = dialog.minimumDate;
        } else {
            rangeBuilder.c(calendar.getTime());
        }
        rangeBuilder.e = dialog.startDate;
        rangeBuilder.a();
        calendarView.h(calendarView.getSelectedDate(), false);
        calendarView.setCurrentDate(calendar);
        calendarView.i(calendar.getTime(), true);
        dialog.decorator.setDate(calendar.getTime());
        calendarView.f.updateDecorators();
    }
}
