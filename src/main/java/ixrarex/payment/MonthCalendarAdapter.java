package ixrarex.payment;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class MonthCalendarAdapter extends CalendarPagerAdapter<CalendarPagerView> {

    public MonthCalendarAdapter(MaterialCalendarView view) {
        super(view);
    }

    @Override
    public CalendarPagerView createDayView(int position) {
        return new FullMonthView(this.calendarView, this.monthAdapter.getItem(position), this.calendarView.getFirstDayOfWeek());
    }

    @Override
    public int getDayPosition(CalendarPagerView page) {
        // A page is located by its first shown day, which maps to a month index.
        DateEntry firstViewDay = ((FullMonthView) page).getFirstViewDay();
        return this.monthAdapter.indexOf(firstViewDay);
    }

    @Override
    public boolean isDayView(Object o) {
        return o instanceof FullMonthView;
    }

    @Override
    public ItemSource2 createMonthAdapter(DateEntry minDate, DateEntry maxDate) {
        return new MonthRange(minDate, maxDate);
    }

    public static class MonthRange implements ItemSource2 {

        public final DateEntry firstMonth;
        public final int monthCount;
        public SparseArrayCompat<DateEntry> cache = new SparseArrayCompat<>(10);

        public MonthRange(DateEntry first, DateEntry last) {
            this.firstMonth = new DateEntry(first.year, first.month, 1);
            // Range starts at day 1 of the first month and counts both ends; month 0 of 2020 to
            // month 2 of 2021 gives 12 + 2 + 1 = 15.
            this.monthCount = (((last.year - this.firstMonth.year) * 12) + last.month - this.firstMonth.month) + 1;
        }

        @Override
        public int indexOf(DateEntry entry) {
            // All days of a month share its index; there is no bounds check, so dates outside the
            // range give negative or too-large values.
            return ((entry.year - this.firstMonth.year) * 12) + (entry.month - this.firstMonth.month);
        }

        @Override
        public DateEntry getItem(int position) {
            // A cached month is reused; on a miss it is computed and stored.
            DateEntry entry = this.cache.getOrDefault(position, null);
            if (entry != null) {
                return entry;
            }
            int yearShift = position / 12;
            int monthShift = position % 12;
            int year = this.firstMonth.year + yearShift;
            int month = this.firstMonth.month + monthShift;
            // Months run 0 to 11 here; first month 10 plus position 3 gives month 1 of the next
            // year.
            if (month >= 12) {
                year++;
                month -= 12;
            }
            DateEntry entry2 = new DateEntry(year, month, 1);
            this.cache.insert(position, entry2);
            return entry2;
        }

        @Override
        public int getCount() {
            return this.monthCount;
        }
    }
}
