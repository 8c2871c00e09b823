/*
 * Lays out one calendar page as a seven-column grid: the first row holds the week-day name views,
 * the later rows the day cells that a subclass adds through addDays. Children are placed strictly
 * in the order they were added, so the constructor must add the seven names before any day cell.
 * Each formatter, colour, appearance and selection setter walks the cell lists and pushes its
 * value into every cell, then redraws. updateUi works out each cell's enabled and selectable flags
 * from minDate, maxDate and isSameMonth.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * One page of the calendar pager: a row of week-day names over the day cells, seven to a row.
 * Subclasses say how many rows a page has, which days it shows and which of them belong to it.
 */
@SuppressLint("ViewConstructor")
public abstract class CalendarPagerView extends ViewGroup implements View.OnClickListener {

    /**
     * This is the column count: onMeasure divides the width by it, and onLayout starts a new row
     * after every seventh child.
     */
    public static final int DAYS_IN_WEEK = 7;

    public final MaterialCalendarView calendarView;
    public final DateEntry firstViewDay;
    public final int firstDayOfWeek;
    public final ArrayList<CenteredTextView> weekDayViews = new ArrayList<>();
    public final ArrayList<CalendarDayView> dayViews = new ArrayList<>();
    public final ArrayList<DecoratorResult> decoratorResults = new ArrayList<>();
    public int showOtherDates = 4;
    /**
     * A null minDate or maxDate leaves that side of the range open in updateUi.
     */
    public DateEntry minDate = null;
    public DateEntry maxDate = null;
    /**
     * The day cells' own text colours, put back before each state update greys some of them.
     */
    public ColorStateList dayTextColors;

    public CalendarPagerView(MaterialCalendarView view, DateEntry firstViewDay, int firstDayOfWeek) {
        super(view.getContext());
        this.calendarView = view;
        this.firstViewDay = firstViewDay;
        this.firstDayOfWeek = firstDayOfWeek;
        setClipChildren(false);
        setClipToPadding(false);

        // The week-day row starts on the same date as the day grid, so each name sits above its
        // column. Moving the calendar on one day per name gives seven consecutive DAY_OF_WEEK
        // values.
        Calendar calendar = resetAndGetWorkingCalendar();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            CenteredTextView weekDayView = new CenteredTextView(getContext(), calendar.get(Calendar.DAY_OF_WEEK));
            weekDayViews.add(weekDayView);
            addView(weekDayView);
            calendar.add(Calendar.DATE, 1);
        }
        // A fresh calendar is needed because the loop above moved the first one seven days
        // forward.
        addDays(dayViews, resetAndGetWorkingCalendar());
    }

    /**
     * Whether the day belongs to this page (shown in full rather than greyed).
     */
    public abstract boolean isSameMonth(DateEntry day);

    /**
     * Rows of the page, the week-day names included.
     */
    public abstract int getRows();

    /**
     * The subclass adds the page's cells, usually by calling addDayView in a loop, starting at the
     * week's first day passed in tempDate.
     */
    public abstract void addDays(Collection<CalendarDayView> views, Calendar tempDate);

    public DateEntry getFirstViewDay() {
        return firstViewDay;
    }

    /**
     * Adds a cell for the calendar's day and moves the calendar on by one day.
     */
    public void addDayView(Collection<CalendarDayView> views, Calendar tempDate) {
        DateEntry day = DateEntry.fromCalendar(tempDate);
        CalendarDayView dayView = new CalendarDayView(getContext(), day);
        dayView.setOnClickListener(this);
        // This stays null until the first cell exists, and then keeps that cell's colours as the
        // default the other cells are reset to.
        if (dayTextColors == null) {
            dayTextColors = dayView.getTextColors();
        }
        views.add(dayView);
        addView(dayView);
        // Moving the date on here lets addDays call this in a loop without touching the date
        // itself.
        tempDate.add(Calendar.DATE, 1);
    }

    /**
     * A calendar at the first day of the week that holds the page's first day.
     */
    public Calendar resetAndGetWorkingCalendar() {
        Calendar calendar = CalendarUtils.today();
        firstViewDay.copyTo(calendar);
        // The result is always a step back of zero to six days. For example, with Monday (2) as
        // first day and a page starting on Wednesday (4), delta is -2. With Saturday (7) and
        // Wednesday, delta is 3, which becomes -4, landing on the previous Saturday.
        int delta = firstDayOfWeek - calendar.get(Calendar.DAY_OF_WEEK);
        if (delta > 0) {
            delta -= DAYS_IN_WEEK;
        }
        calendar.add(Calendar.DATE, delta);
        return calendar;
    }

    @Override
    public void onClick(View view) {
        // Only day cells are given this listener; a click on any other child is ignored.
        if (view instanceof CalendarDayView) {
            calendarView.onDateClicked((CalendarDayView) view);
        }
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        for (CalendarDayView dayView : dayViews) {
            // Removing the listener as well as the clickable flag keeps a disabled cell from
            // reaching onDateClicked.
            dayView.setOnClickListener(selectionEnabled ? this : null);
            dayView.setClickable(selectionEnabled);
        }
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        for (CenteredTextView weekDayView : weekDayViews) {
            // Each week-day view keeps the formatter, and its text is set at once from the
            // day-of-week value it stores.
            weekDayView.format = formatter;
            weekDayView.setText(formatter.formatWeekDay(weekDayView.value));
        }
    }

    public void setDayFormatter(DayFormatter formatter) {
        for (CalendarDayView dayView : dayViews) {
            dayView.dayFormatter = formatter;
        }
        // The labels are rebuilt so the new formatter's text, with its decorator spans, shows at
        // once.
        invalidateDecorators();
    }

    public void setSelectionColor(int color) {
        for (CalendarDayView dayView : dayViews) {
            // The selection colour is stored in each cell's textColor, and then its background is
            // built again.
            dayView.textColor = color;
            dayView.updateBackground();
        }
    }

    public void setCurrentDayColor(int color) {
        for (CalendarDayView dayView : dayViews) {
            dayView.dotColor = color;
            dayView.invalidate();
        }
    }

    public void setDateTextAppearance(int textAppearance) {
        for (CalendarDayView dayView : dayViews) {
            dayView.setTextAppearance(getContext(), textAppearance);
        }
        // The new appearance changes the text colours, so the saved default is read again from the
        // first cell before updateUi resets every cell to it.
        if (!dayViews.isEmpty()) {
            dayTextColors = dayViews.get(0).getTextColors();
        }
        updateUi();
    }

    public void setWeekDayTextAppearance(int textAppearance) {
        for (CenteredTextView weekDayView : weekDayViews) {
            weekDayView.setTextAppearance(getContext(), textAppearance);
        }
    }

    /**
     * The week-day names take the first appearance, the calendar's title the second.
     */
    public void setWeekDayAndHeaderTextAppearance(int weekDayTextAppearance, int headerTextAppearance) {
        setWeekDayTextAppearance(weekDayTextAppearance);
        calendarView.title.setTextAppearance(getContext(), headerTextAppearance);
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        updateUi();
    }

    public void setMinimumDate(DateEntry minDate) {
        this.minDate = minDate;
        updateUi();
    }

    public void setMaximumDate(DateEntry maxDate) {
        this.maxDate = maxDate;
        updateUi();
    }

    public void setSelectedDates(Collection<DateEntry> dates) {
        for (CalendarDayView dayView : dayViews) {
            // A null collection unchecks every cell. Otherwise a cell is checked when the
            // collection contains its day, so DateEntry equality decides the match.
            dayView.setChecked(dates != null && dates.contains(dayView.day));
        }
        postInvalidate();
    }

    /**
     * A day is enabled inside the minimum and maximum dates, and selectable when it is also of
     * this page.
     */
    public void updateUi() {
        for (CalendarDayView dayView : dayViews) {
            DateEntry day = dayView.day;
            dayView.decoratorFlags = showOtherDates;
            // Both bounds are inclusive: a day equal to minDate or maxDate stays enabled, since
            // only isAfter and isBefore exclude a day.
            dayView.enabledFlag = (minDate == null || !minDate.isAfter(day)) && (maxDate == null || !maxDate.isBefore(day));
            dayView.selectableFlag = isSameMonth(day);
            if (dayTextColors != null) {
                dayView.setTextColor(dayTextColors);
            }
            dayView.updateTextState();
        }
        postInvalidate();
    }

    public void setDayViewDecorators(List<DecoratorResult> results) {
        // The results are copied, so later changes to the caller's list do not reach this page. A
        // null list removes all decorators.
        decoratorResults.clear();
        if (results != null) {
            decoratorResults.addAll(results);
        }
        invalidateDecorators();
    }

    /**
     * Sets each day's label again, with the spans of every decorator that decorates that day.
     */
    public void invalidateDecorators() {
        for (CalendarDayView dayView : dayViews) {
            // Each pass starts from the cell's plain label, so spans from earlier runs do not pile
            // up.
            SpannableString label = new SpannableString(dayView.getLabel());
            for (DecoratorResult result : decoratorResults) {
                if (result.decorator.shouldDecorate(dayView.day)) {
                    for (DayViewFacade.DaySpan span : result.result.spans) {
                        // Every span covers the whole label.
                        label.setSpan(span.span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            dayView.setText(label);
        }
    }

    /**
     * Square-ish cells: a seventh of the width, the height shared by the rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int tileWidth = width / DAYS_IN_WEEK;
        // For example, a width of 700 gives tiles 100 wide. With an UNSPECIFIED height the tiles
        // are square; otherwise a height of 605 over six rows gives tiles 100 high.
        int tileHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? tileWidth
                : MeasureSpec.getSize(heightMeasureSpec) / getRows();
        // Integer division drops the remainder, so the page is measured at 600 high in the example
        // above, and width mod 7 is left unused on the right.
        setMeasuredDimension(width, tileHeight * getRows());
        int childWidthSpec = MeasureSpec.makeMeasureSpec(tileWidth, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(tileHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child, the week-day names included, gets the same exact tile size.
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childLeft = 0;
        int childTop = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
            // After each seventh child (index 6, 13, …) the next child starts a new row at the
            // left edge.
            if (i % DAYS_IN_WEEK == DAYS_IN_WEEK - 1) {
                childLeft = 0;
                childTop += child.getMeasuredHeight();
            }
        }
    }
}
