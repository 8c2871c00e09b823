package ixrarex.payment;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * A day picked on the date filter's calendar becomes the start or the end of the period, as the
 * switch shows: the switch button takes the date and the highlight moves to it.
 */
public final class DateChangeHandler implements DateSelectedListener {
    public final DateFilterDialog dialog;

    public DateChangeHandler(DateFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, DateEntry date, boolean selected) {
        if (!selected) {
            return;
        }
        DateFilterDialog dialog = this.dialog;
        String text = dialog.filterListener.dateFormat.format(date.getDate());
        int index = dialog.selectedIndex == null ? dialog.mode : dialog.selectedIndex;
        if (index == 0) {
            dialog.startDateText = text;
        } else {
            dialog.endDateText = text;
        }
        if (dialog.switchPanel != null) {
            dialog.switchPanel.members.get(index).setText(dialog.reformatDate(text));
        }
        dialog.decorator.setDate(date.getDate());
        dialog.calendarView.adapter.updateDecorators();
    }
}
