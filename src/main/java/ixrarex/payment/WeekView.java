package ixrarex.payment;

import android.annotation.SuppressLint;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Collection;

/**
 * A calendar page that shows one week.
 */
@SuppressLint("ViewConstructor")
public class WeekView extends CalendarPagerView {

    public WeekView(MaterialCalendarView view, DateEntry firstViewDay, int firstDayOfWeek) {
        super(view, firstViewDay, firstDayOfWeek);
    }

    /**
     * A week may run across two months; every day of it is shown as part of the page.
     */
    @Override
    public boolean isSameMonth(DateEntry day) {
        return true;
    }

    /**
     * The weekday names and one row of days.
     */
    @Override
    public int getRows() {
        return 2;
    }

    @Override
    public void addDays(Collection<CalendarDayView> views, Calendar tempDate) {
        for (int i = 0; i < 7; i++) {
            addDayView(views, tempDate);
        }
    }
}
