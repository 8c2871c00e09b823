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
      // Each step takes its own new Date(), so near midnight the steps can land on different days.
      Date today = new Date();
      MaterialCalendarView.g stateBuilder = fragment.calendarView.D.a();
      stateBuilder.b(today);
      stateBuilder.a();
      MaterialCalendarView calendarView = fragment.calendarView;
      calendarView.h(calendarView.getSelectedDate(), false);
      fragment.calendarView.setCurrentDate(calendar);
      fragment.calendarView.i(new Date(), true);

      CorrectionFragment.SelectedDateDecorator decorator = fragment.selectedDateDecorator;
      Date date = new Date();
      // With no decorator this throws after the calendar changes above are already applied, and
      // the date label is left unchanged.
      Objects.requireNonNull(decorator);
      decorator.day = DateEntry.fromDate(date);

      fragment.calendarView.f.updateDecorators();

      fragment.dateView.setText(fragment.dateFormat.format(new Date()));
   }
}
