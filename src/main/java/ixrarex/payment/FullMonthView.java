/*
 * Calendar page that always creates 42 day views, six rows of seven, starting from the given date,
 * whatever months that spans.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Collection;

@SuppressLint("ViewConstructor")
public class FullMonthView extends CalendarPagerView {

    public FullMonthView(MaterialCalendarView view, DateEntry day, int mondayDayIndex) {
        super(view, day, mondayDayIndex);
    }

    @Override
    public boolean isSameMonth(DateEntry day) {
        // Compares only the month number, so the same month in another year also counts as the
        // same month.
        return day.month == getFirstViewDay().month;
    }

    @Override
    public int getRows() {
        return 7;
    }

    @Override
    public void addDays(Collection<CalendarDayView> views, Calendar tempDate) {
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                addDayView(views, tempDate);
            }
        }
    }
}
