/*
 * Click handler that resets a CorrectionFragment's calendar to today. It caps the selectable range
 * at the current moment, moves the selection from the old date to today, shows the month of the
 * captured Calendar, points the selected-day decorator at today, and writes today's formatted date
 * into the fragment's text view.
 */
package ixrarex.payment;

import android.view.View;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class CalendarTodayClickListener implements View.OnClickListener {
   public final CorrectionFragment owner;
   public final Calendar calendar;

   public CalendarTodayClickListener(CorrectionFragment owner, Calendar calendar) {
      this.owner = owner;
      this.calendar = calendar;
   }

   @Override
   public final void onClick(View view) {
      CorrectionFragment fragment = this.owner;
      Calendar calendar = this.calendar;
      Date today = new Date();
      MaterialCalendarView.StateBuilder stateBuilder = fragment.calendarView.state.edit();
      stateBuilder.setMaximumDate(today);
      stateBuilder.commit();
      MaterialCalendarView calendarView = fragment.calendarView;
      // Clearing the old selection first leaves today as the only selected date.
      calendarView.setDateSelected(calendarView.getSelectedDate(), false);
      fragment.calendarView.setCurrentDate(calendar);
      fragment.calendarView.setDateSelected(new Date(), true);

      CorrectionFragment.SelectedDateDecorator decorator = fragment.selectedDateDecorator;
      Date date = new Date();
      Objects.requireNonNull(decorator);
      decorator.day = DateEntry.fromDate(date);

      // The decorators pick up the new day only after this refresh.
      fragment.calendarView.adapter.updateDecorators();

      fragment.dateView.setText(fragment.dateFormat.format(new Date()));
   }
}
