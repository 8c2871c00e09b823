/*
 * Supplies week pages for a MaterialCalendarView pager. Each page is a WeekView that starts on the
 * view's first day of the week. WeekRange maps page indexes to week start dates and back, counting
 * whole weeks from the week that holds the minimum date; its firstDay and weekCount are fixed once
 * it is built. createMonthAdapter builds that range, createDayView asks it for a page's start
 * date, and getDayPosition looks up a view's first day in it.
 */
package ixrarex.payment;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CalendarPagerAdapter2 extends CalendarPagerAdapter<CalendarPagerView> {

    public CalendarPagerAdapter2(MaterialCalendarView mcv) {
        super(mcv);
    }

    @Override
    public CalendarPagerView createDayView(int count) {
        // count is the page index, and the week's start date comes from the range; for example,
        // page 3 starts 21 days after the range's first day.
        return new WeekView(calendarView, monthAdapter.getItem(count), calendarView.getFirstDayOfWeek());
    }

    @Override
    public int getDayPosition(CalendarPagerView view) {
        DateEntry date = ((WeekView) view).getFirstViewDay();
        // A view's first day is always a week start, so indexOf returns that view's page exactly.
        return monthAdapter.indexOf(date);
    }

    @Override
    public ItemSource2 createMonthAdapter(DateEntry min, DateEntry max) {
        return new WeekRange(min, max, calendarView.getFirstDayOfWeek());
    }

    @Override
    public boolean isDayView(Object view) {
        return view instanceof WeekView;
    }

    public static class WeekRange implements ItemSource2 {

        public final int weekCount;
        public final DateEntry firstDay;

        public WeekRange(DateEntry min, DateEntry max, int firstDayWeek) {
            // Find the first day of that week
            // Start by getting the calendar day of min
            Calendar firstDayCalendar = Calendar.getInstance();
            min.copyTo(firstDayCalendar);

            // Roll backwards until we find the beginning of the week
            while (firstDayCalendar.get(Calendar.DAY_OF_WEEK) != firstDayWeek) {
                // The loop ends only when the day equals firstDayWeek, so firstDayWeek must be one
                // of Calendar's day-of-week values. It steps back at most six days; for example,
                // min on a Wednesday with Monday as the first day moves back two days.
                firstDayCalendar.add(Calendar.DAY_OF_WEEK, -1);
            }

            // Pass the first day of the first week to the convenience method for CalendarDay
            firstDay = DateEntry.fromCalendar(firstDayCalendar);

            // weekCount also counts the week that holds max. With firstDay on the 1st and max on
            // the 20th, 19 days give 2 whole weeks; adding one makes 3 pages, starting on the 1st,
            // 8th and 15th.
            this.weekCount = weeksBetween(firstDay, max) + 1;
        }

        @Override
        public int getCount() {
            return weekCount;
        }

        @Override
        public DateEntry getItem(int index) {
            Calendar calendar = Calendar.getInstance();
            firstDay.copyTo(calendar);
            // The offset is index times 7 calendar days. Index 2 adds 14 days.
            calendar.add(Calendar.DAY_OF_MONTH, index * 7);
            return DateEntry.fromCalendar(calendar);
        }

        @Override
        public int indexOf(DateEntry secondDay) {
            // Any date inside a week maps to that week's page; for example, 10 days after firstDay
            // gives 1. Truncation toward zero also maps dates up to six days before firstDay to 0.
            return weeksBetween(firstDay, secondDay);
        }

        public final int weeksBetween(DateEntry firstDate, DateEntry secondDate) {
            long endTimeInMillis = secondDate.getDate().getTime();
            long firstTimeInMillis = firstDate.getDate().getTime();
            int endDstOffset = secondDate.getCalendar().get(Calendar.DST_OFFSET);
            int startDstOffset = firstDate.getCalendar().get(Calendar.DST_OFFSET);
            // Adding each date's DST offset cancels a daylight-saving change between the two
            // dates. Seven days across a one-hour spring-forward measure one hour short, which
            // would truncate to 6 days; the offsets restore 7.
            long timeDifference = endTimeInMillis + endDstOffset - firstTimeInMillis - startDstOffset;
            long difference = TimeUnit.DAYS.convert(timeDifference, TimeUnit.MILLISECONDS);
            // Integer division drops partial weeks; for example, 13 days gives 1.
            return (int) (difference / 7L);
        }
    }
}
