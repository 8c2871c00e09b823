package ixrarex.payment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class for the pager adapter for the calendar view in material calendar view
 *
 * @param <V> The type of the page view, a {@linkplain CalendarPagerView}
 */
public abstract class CalendarPagerAdapter<V extends CalendarPagerView> extends PagerAdapter {

    /**
     * With no formatter set, every page title is an empty string.
     */
    public TextProvider titleFormatter = null;

    public final MaterialCalendarView calendarView;
    public final DateEntry today;

    public Integer selectionColor = null;
    public Integer currentDayColor = null;
    public Integer dateTextAppearance = null;
    public Integer weekDayTextAppearance = null;
    public Integer headerTextAppearance = null;
    public int showOtherDates = 4;

    public DateEntry minDate = null;
    public DateEntry maxDate = null;
    public List<DateEntry> selectedDates = new ArrayList<>();
    public WeekDayFormatter weekDayFormatter = WeekDayFormatter.DEFAULT;
    public DayFormatter dayFormatter = DayFormatter.DEFAULT;
    public List<DayViewDecorator> decorators = new ArrayList<>();
    /**
     * Stays null until updateDecorators runs, so pages built before then receive null.
     */
    public List<DecoratorResult> dayViewDecorators = null;
    public boolean selectionEnabled = true;

    /**
     * Holds the pages currently attached. They are added in instantiateItem and removed in
     * destroyItem, and setting changes are pushed to each of them.
     */
    public final ArrayDeque<V> dayViews;
    public ItemSource2 monthAdapter;

    /**
     * Update decorators after changes
     */
    public void updateDecorators() {
        // A fresh list on each call, so pages keep the old list until the loop below hands them
        // the new one. Sources whose facade is left undecorated are dropped.
        dayViewDecorators = new ArrayList<>();
        for (DayViewDecorator source : decorators) {
            DayViewFacade facade = new DayViewFacade();
            source.decorate(facade);
            if (facade.isDecorated) {
                dayViewDecorators.add(new DecoratorResult(source, facade));
            }
        }

        for (V dayView : dayViews) {
            dayView.setDayViewDecorators(dayViewDecorators);
        }
    }

    /**
     * Create a view for the ViewPager
     * @param position index of the view to create
     * @return the instance of V corresponding to the position
     */
    public abstract V createDayView(int position);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        V dayView = (V) object;
        dayViews.remove(dayView);
        container.removeView(dayView);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titleFormatter == null ? "" : titleFormatter.getText(monthAdapter.getItem(position));
    }

    @Override
    public int getCount() {
        return monthAdapter.getCount();
    }

    /**
     * Checks whether the object is an instance of the adapter corresponding view
     * @param object the object to test
     * @return true if the object is an instance of the adapter corresponding view
     */
    public abstract boolean isDayView(Object object);

    @Override
    public int getItemPosition(Object object) {
        // -2 marks a page whose position is no longer known
        if (!isDayView(object)) return -2;
        V dayView = (V) object;
        final DateEntry firstViewDay = dayView.getFirstViewDay();
        // A page with no first day, or one the subclass cannot place, also gets -2.
        if (firstViewDay != null) {
            final int dayPosition = getDayPosition(dayView);
            if (dayPosition >= 0) {
                return dayPosition;
            }
        }
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V dayView = createDayView(position);

        dayView.setContentDescription(calendarView.getCalendarContentDescription());
        //Start transparent
        dayView.setAlpha(0);

        dayView.setSelectionEnabled(selectionEnabled);
        dayView.setWeekDayFormatter(weekDayFormatter);
        dayView.setDayFormatter(dayFormatter);

        // Unset (null) styling values are skipped.
        if (selectionColor != null) {
            dayView.setSelectionColor(selectionColor);
        }
        if (currentDayColor != null) {
            dayView.setCurrentDayColor(currentDayColor);
        }
        if (dateTextAppearance != null) {
            dayView.setDateTextAppearance(dateTextAppearance);
        }
        // When both appearances are set, only the combined call below is made. A header appearance
        // without a week-day appearance is never applied.
        if (weekDayTextAppearance != null && headerTextAppearance == null) {
            dayView.setWeekDayTextAppearance(weekDayTextAppearance);
        }
        if (weekDayTextAppearance != null && headerTextAppearance != null) {
            dayView.setWeekDayAndHeaderTextAppearance(weekDayTextAppearance, headerTextAppearance);
        }
        dayView.setShowOtherDates(showOtherDates);
        dayView.setMinimumDate(minDate);
        dayView.setMaximumDate(maxDate);

        dayView.setSelectedDates(selectedDates);
        container.addView(dayView);
        dayViews.add(dayView);

        dayView.setDayViewDecorators(dayViewDecorators);
        return dayView;
    }

    /**
     * Build an adapter for a given range
     * @param min min date
     * @param max max date
     * @return new adapter for range
     */
    public abstract ItemSource2 createMonthAdapter(DateEntry min, DateEntry max);

    /**
     * Set the min and max date
     * @param min min date
     * @param max max date
     */
    public void setDateRange(DateEntry min, DateEntry max) {
        // The caller's values, null included, are kept as the bounds. The defaults below only feed
        // the month adapter.
        minDate = min;
        maxDate = max;
        for (V dayView : dayViews) {
            dayView.setMinimumDate(min);
            dayView.setMaximumDate(max);
        }

        //Rebuild the adapter
        if (min == null) {
            // No lower bound: today's month and day, 200 years back, so year Y gives Y - 200.
            DateEntry two_hundred = today;
            DateEntry fab = today;
            int k = fab.year;
            DateEntry by2 = two_hundred;
            int i = by2.month;
            int m = fab.day;
            min = new DateEntry(k - 200, i, m);
        }
        // No upper bound: today's month and day, 200 years ahead, so year Y gives Y + 200.
        if (max == null) {
            DateEntry calendar = today;
            DateEntry two_hundred = calendar;
            int k = two_hundred.year + 200;
            DateEntry fab = two_hundred;
            int i = fab.month;
            int m = calendar.day;
            max = new DateEntry(k, i, m);
        }
        monthAdapter = createMonthAdapter(min, max);
        notifyDataSetChanged();

        // Runs after minDate and maxDate are updated, so selections outside the new range are
        // dropped.
        refreshSelectedDates();
    }

    /**
     * A null day maps to the middle page, so 401 pages gives 200. Days outside the bounds clamp to
     * the first or last page.
     */
    public int indexOfDay(DateEntry day) {
        if (day == null) {
            return getCount() / 2;
        }

        if (minDate != null && day.isBefore(minDate)) {
            return 0;
        }

        if (maxDate != null && day.isAfter(maxDate)) {
            return getCount() - 1;
        }

        return monthAdapter.indexOf(day);
    }

    public DateEntry getDay(int position) {
        return monthAdapter.getItem(position);
    }

    /**
     * Remove dates that are outside of set min-max and notify
     */
    public final void refreshSelectedDates() {
        //Go through and remove dates that are no longer valid
        for (int i = 0; i < selectedDates.size(); i++) {
            DateEntry date = selectedDates.get(i);

            // A date is dropped when it lies before minDate or after maxDate. A null bound never
            // drops anything.
            if ((minDate != null && minDate.isAfter(date)) || (maxDate != null && maxDate.isBefore(date))) {
                selectedDates.remove(i);
                // If a listener is set, each dropped date is reported as deselected after it has
                // been removed.
                DateSelectedListener listener = calendarView.listener;
                if (listener != null) {
                    listener.onDateSelected(calendarView, date, false);
                }
                // Step back so the element shifted into slot i is checked too.
                i--;
            }
        }

        // Every attached page gets the list, even when nothing was removed.
        for (V dayView : dayViews) {
            dayView.setSelectedDates(selectedDates);
        }
    }

    /**
     * Selecting a date that is already selected, or deselecting one that is not, returns early
     * without refreshing the pages.
     */
    public void setDateSelected(DateEntry day, boolean selected) {
        if (selected) {
            if (!selectedDates.contains(day)) {
                selectedDates.add(day);
            } else {
                return;
            }
        } else {
            if (!selectedDates.contains(day)) {
                return;
            } else {
                selectedDates.remove(day);
            }
        }
        refreshSelectedDates();
    }

    public List<DateEntry> getSelectedDates() {
        // A read-only view that still reflects later changes to the selection.
        return Collections.unmodifiableList(selectedDates);
    }

    public int getWeekDayTextAppearanceId() {
        // 0 when no week-day appearance is set.
        return weekDayTextAppearance == null ? 0 : weekDayTextAppearance;
    }

    public CalendarPagerAdapter(MaterialCalendarView mcv) {
        this.calendarView = mcv;

        // today and dayViews must be set before setDateRange below, which reads both.
        this.today = DateEntry.today();
        this.dayViews = new ArrayDeque<>();

        dayViews.iterator();

        //Start with bounds.
        setDateRange(null, null);
    }

    /**
     * @param view view of day
     * @return position of the given view
     */
    public abstract int getDayPosition(V view);

    /**
     * Clear out any selected dates
     */
    public void clearSelection() {
        // The list is already empty when the refresh runs, so no deselection callbacks fire and
        // the pages just get the empty list.
        selectedDates.clear();
        refreshSelectedDates();
    }
}
