// Stand-in for com.prolificinteractive:material-calendarview's MaterialCalendarView (the app writes fields the published 1.4.3 keeps private, drives the in-tree pager classes and calls the fork's own setCurrentDayColor): a month calendar over the in-tree pager (MonthCalendarAdapter, FullMonthView, CalendarDayView), single selection.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ixrarex.payment.AnimatedTextSwitcher;
import ixrarex.payment.CalendarDayView;
import ixrarex.payment.CalendarPagerAdapter;
import ixrarex.payment.CalendarPagerView;
import ixrarex.payment.DateEntry;
import ixrarex.payment.DateSelectedListener;
import ixrarex.payment.DayViewDecorator;
import ixrarex.payment.MonthCalendarAdapter;
import ixrarex.payment.MonthYearFormatter;
import ixrarex.payment.TextProvider;
import ixrarex.payment.WeekDayFormatter;

public class MaterialCalendarView extends LinearLayout {

    /**
     * The default title formatter: month and year.
     */
    public static final TextProvider DEFAULT_TITLE_FORMATTER = new MonthYearFormatter();

    /**
     * The day decorators; the pager adapter gets them through its decorators list.
     */
    public final ArrayList<DayViewDecorator> dayViewDecorators = new ArrayList<>();
    /**
     * The pager adapter, a page per month.
     */
    public final CalendarPagerAdapter<?> adapter;
    /**
     * Told when the user selects a day, and when a selected day falls out of the date range.
     */
    public DateSelectedListener listener;
    /**
     * The committed state (minimum and maximum dates); edit() starts an edit of it.
     */
    public State state = new State(null, null);

    public final TextView title;
    public final ImageView buttonPast;
    public final ImageView buttonFuture;
    public final ViewPager pager;
    public final AnimatedTextSwitcher titleChanger;
    public DateEntry currentMonth;
    public CharSequence calendarContentDescription;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClipToPadding(false);
        setClipChildren(false);

        LinearLayout topbar = new LinearLayout(context);
        topbar.setOrientation(HORIZONTAL);
        topbar.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = new ImageView(context);
        buttonPast.setScaleType(ImageView.ScaleType.CENTER);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        buttonFuture = new ImageView(context);
        buttonFuture.setScaleType(ImageView.ScaleType.CENTER);
        topbar.addView(buttonPast, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        topbar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        topbar.addView(buttonFuture, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(topbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        titleChanger = new AnimatedTextSwitcher(title);
        titleChanger.formatter = DEFAULT_TITLE_FORMATTER;

        adapter = new MonthCalendarAdapter(this);
        adapter.titleFormatter = DEFAULT_TITLE_FORMATTER;
        adapter.decorators = dayViewDecorators;
        adapter.selectionColor = themeAccentColor(context);

        buttonPast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
        });
        buttonFuture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentMonth = adapter.getDay(position);
                updateUi();
            }
        });
        // Pages start transparent (see CalendarPagerAdapter.instantiateItem) and fade in as they
        // come to the centre.
        pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        pager.setAdapter(adapter);
        setCurrentDate(DateEntry.today());
    }

    public static int themeAccentColor(Context context) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, outValue, true);
        return outValue.data;
    }

    /**
     * The pager is as high as a page's rows of square cells, a seventh of the width each.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rows = 7;
        for (CalendarPagerView page : adapter.dayViews) {
            rows = page.getRows();
        }
        pager.getLayoutParams().height = width / CalendarPagerView.DAYS_IN_WEEK * rows;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void updateUi() {
        if (currentMonth != null) {
            boolean animate = titleChanger.currentState != null && !titleChanger.currentState.equals(currentMonth);
            titleChanger.showText(System.currentTimeMillis(), currentMonth, animate);
        }
        int position = pager.getCurrentItem();
        buttonPast.setEnabled(position > 0);
        buttonPast.setAlpha(position > 0 ? 1f : 0.1f);
        buttonFuture.setEnabled(position < adapter.getCount() - 1);
        buttonFuture.setAlpha(position < adapter.getCount() - 1 ? 1f : 0.1f);
    }

    public CharSequence getCalendarContentDescription() {
        return calendarContentDescription != null ? calendarContentDescription : "Calendar";
    }

    public int getFirstDayOfWeek() {
        return Calendar.getInstance().getFirstDayOfWeek();
    }

    public DateEntry getMinimumDate() {
        return state.minDate;
    }

    /**
     * The last selected day, or null when none is selected.
     */
    public DateEntry getSelectedDate() {
        List<DateEntry> dates = adapter.getSelectedDates();
        return dates.isEmpty() ? null : dates.get(dates.size() - 1);
    }

    /**
     * Selects or unselects a day; the listener is not told. A null day is ignored.
     */
    public void setDateSelected(DateEntry day, boolean selected) {
        if (day == null) {
            return;
        }
        adapter.setDateSelected(day, selected);
    }

    public void setDateSelected(Date date, boolean selected) {
        setDateSelected(DateEntry.fromDate(date), selected);
    }

    public void setCurrentDate(Calendar calendar) {
        setCurrentDate(DateEntry.fromCalendar(calendar));
    }

    public void setCurrentDate(DateEntry day) {
        if (day == null) {
            return;
        }
        int index = adapter.indexOfDay(day);
        currentMonth = adapter.getDay(index);
        pager.setCurrentItem(index, false);
        updateUi();
    }

    public void setOnDateChangedListener(DateSelectedListener listener) {
        this.listener = listener;
    }

    public void setTitleFormatter(TextProvider titleFormatter) {
        if (titleFormatter == null) {
            titleFormatter = DEFAULT_TITLE_FORMATTER;
        }
        titleChanger.formatter = titleFormatter;
        adapter.titleFormatter = titleFormatter;
        titleChanger.currentState = null;
        updateUi();
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        adapter.weekDayFormatter = formatter == null ? WeekDayFormatter.DEFAULT : formatter;
        for (CalendarPagerView page : adapter.dayViews) {
            page.setWeekDayFormatter(adapter.weekDayFormatter);
        }
    }

    public void setLeftArrowMask(Drawable icon) {
        buttonPast.setImageDrawable(icon);
    }

    public void setRightArrowMask(Drawable icon) {
        buttonFuture.setImageDrawable(icon);
    }

    /**
     * Colour of the dot that marks today.
     */
    public void setCurrentDayColor(int color) {
        adapter.currentDayColor = color;
        for (CalendarPagerView page : adapter.dayViews) {
            page.setCurrentDayColor(color);
        }
    }

    /**
     * A tap on a day selects it alone; a day of a neighbouring month also turns the page there.
     */
    public void onDateClicked(CalendarDayView dayView) {
        DateEntry date = dayView.day;
        if (currentMonth != null && currentMonth.month != date.month) {
            if (currentMonth.isAfter(date)) {
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            } else if (currentMonth.isBefore(date)) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        }
        adapter.clearSelection();
        adapter.setDateSelected(date, true);
        if (listener != null) {
            listener.onDateSelected(this, date, true);
        }
    }

    /**
     * Applies a committed state: the adapter takes the new date range (dropping selected days
     * outside it), the pager shows the selected day's month, or today's, and the decorators are
     * applied again.
     */
    public void commit(State state) {
        this.state = state;
        adapter.setDateRange(state.minDate, state.maxDate);
        DateEntry selected = getSelectedDate();
        setCurrentDate(selected != null ? selected : DateEntry.today());
        adapter.updateDecorators();
        updateUi();
    }

    /**
     * The calendar's settings; edit() gives an editor (StateBuilder) that commits a new state.
     */
    public class State {
        public final DateEntry minDate;
        public final DateEntry maxDate;

        public State(DateEntry minDate, DateEntry maxDate) {
            this.minDate = minDate;
            this.maxDate = maxDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    /**
     * Editor of a State: minDate and maxDate bound the selectable days (null: no bound); commit()
     * applies them.
     */
    public class StateBuilder {
        public DateEntry minDate;
        public DateEntry maxDate;

        public StateBuilder(State state) {
            minDate = state.minDate;
            maxDate = state.maxDate;
        }

        /**
         * Sets the maximum date.
         */
        public StateBuilder setMaximumDate(Date date) {
            maxDate = DateEntry.fromDate(date);
            return this;
        }

        /**
         * Sets the minimum date.
         */
        public StateBuilder setMinimumDate(Date date) {
            minDate = DateEntry.fromDate(date);
            return this;
        }

        public void commit() {
            MaterialCalendarView.this.commit(new State(minDate, maxDate));
        }
    }
}
