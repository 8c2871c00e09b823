/*
 * Shows a calendar dialog for editing one end of a date range held by the filter model, whose
 * start and end texts are parsed with the model's own format. showDialog builds the dialog and
 * captures the calendar's original minimum and today's day. It then sets the selectable bounds and
 * the highlighted day for the option given by mode: 0 edits the start text's day, and any other
 * value edits the end text's day. A two-button switch changes the option later, repeating the same
 * selection and bound steps. The dialog, cached texts and selectedIndex are shared with listener
 * classes that receive this instance, and dismissDialog closes the dialog and reopens any parent
 * dialog.
 */
package ixrarex.payment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public class DateFilterDialog {

    /**
     * Provides resources, the session locale and configuration, and the surface that shows both
     * this dialog and the parent one.
     */
    public final ActivityContext context;
    /**
     * Parent dialog that dismissDialog shows again. It may be null, in which case nothing is
     * reopened.
     */
    public final DialogPlus dialogPlus;
    /**
     * Supplies the start, end and today texts and the DateFormat that parses them.
     */
    public final DateFilterModel filterListener;
    /**
     * Output format that reformatDate applies to the model's texts to build the switch labels.
     */
    public final DateFormat dateFormat;
    /**
     * Within this class it is only checked for null, in dismissDialog.
     */
    public final ResultMarker callback;
    /**
     * A value of 0 opens with the first option selected, showing the start text's day; any other
     * value opens the second option. It is also passed to the switch panel as its starting index.
     */
    public final int mode;

    /**
     * Registered once with the calendar in showDialog. Calling setDate later moves the white-text
     * highlight to another day.
     */
    public final SelectedDayDecorator decorator = new SelectedDayDecorator();
    /**
     * Stays null until showDialog creates it.
     */
    public DialogPlus dialog;
    /**
     * Which option is being edited, 0 or 1. It is null before showDialog runs and afterwards is
     * kept in step with the switch.
     */
    public Integer selectedIndex = null;
    /**
     * Once showDialog runs, startDate holds today's day and serves as an upper bound. minimumDate
     * keeps the calendar's minimum as it was before any bound changed, so that option 0 can
     * restore it.
     */
    public DateEntry startDate = null, minimumDate = null;

    /**
     * Read once from the model when the dialog is built. Both the initial setup and the switch
     * parse these cached copies rather than asking the model again.
     */
    public String startDateText, endDateText;

    public DateTypeSelector switchAdapter;
    public MaterialCalendarView calendarView;
    public ButtonGroup switchPanel;

    /**
     * Only stores its arguments; no view is built until showDialog.
     */
    public DateFilterDialog(ActivityContext context, DialogPlus dialog, DateFilterModel filterListener, DateFormat dateFormat, ResultMarker callback, int mode) {
        this.context = context;
        this.dialogPlus = dialog;
        this.filterListener = filterListener;
        this.dateFormat = dateFormat;
        this.callback = callback;
        this.mode = mode;
    }

    /**
     * Compares calendar days only, checking year, then month, then day of month, and returns 1, -1
     * or 0; time of day is ignored. Two instants at different hours of the same day give 0. The
     * same year with month 3 against month 5 gives -1 at the month step.
     */
    public final int compareDates(Calendar date1, Calendar date2) {

        if (date1.get(Calendar.YEAR) > date2.get(Calendar.YEAR)) {
            return 1;
        }

        if (date1.get(Calendar.YEAR) < date2.get(Calendar.YEAR)) {
            return -1;
        }

        if (date1.get(Calendar.MONTH) > date2.get(Calendar.MONTH)) {
            return 1;
        }

        if (date1.get(Calendar.MONTH) < date2.get(Calendar.MONTH)) {
            return -1;
        }

        if (date1.get(Calendar.DAY_OF_MONTH) > date2.get(Calendar.DAY_OF_MONTH)) {
            return 1;
        }

        if (date1.get(Calendar.DAY_OF_MONTH) < date2.get(Calendar.DAY_OF_MONTH)) {
            return -1;
        }

        return 0;

    }

    /**
     * Parses the text with the model's format and re-formats it with this dialog's format. Text
     * that cannot be parsed yields null, which then becomes a switch label unchanged.
     */
    public final String reformatDate(String date) {
        try {
            Date standardDate = filterListener.dateFormat.parse(date);
            return dateFormat.format(standardDate);
        } catch (ParseException ignored) {

        }
        return null;
    }

    /**
     * Throws before touching any dialog if callback is null. The dialog built here is dismissed,
     * and a dialogPlus passed in is shown again.
     */
    public final void dismissDialog() {
        Objects.requireNonNull(callback);
        // showDialog must have run first, since dialog is null until then.
        dialog.dismiss();
        if (dialogPlus != null) {
            context.showDialogPlus(dialogPlus);
        }
    }

    /**
     * Order matters here. The dialog must exist before its views are looked up. The texts must be
     * read and the original minimum captured before any bound is committed. The switch adapter
     * must be made before the panel that uses it.
     */
    public void showDialog() {
        DialogPlusBuilder builder = new DialogPlusBuilder(context);
        int width = context.getResources().getDimensionPixelOffset(R.dimen.filter_dialog_width);
        // -1 is the LayoutParams value for matching the parent, so the dialog fills the available
        // height while keeping a fixed width.
        int height = -1;
        FrameLayout.LayoutParams params = builder.params;
        params.width = width;
        params.height = height;
        builder.inAnimation = R.anim.slide_in_bottom;
        builder.outAnimation = R.anim.slide_out_bottom;
        builder.setGravity(Gravity.CENTER);
        int padding = 0;
        builder.setMargin(padding, padding, padding, padding);
        builder.holder = new ViewHolder(R.layout.filter_transaction_date_dialog);
        builder.isCancelable = false;
        builder.contentBackgroundResource = R.color.dialogBackgroundColor;
        builder.onCancelListener = new DialogCancelListener(this);
        // create() inflates the layout, so the findViewById calls below only work after this line.
        dialog = builder.create();
        LinearLayout panelContainer = (LinearLayout) dialog.findViewById(R.id.datePanelContainer);
        LinearLayout headContainer = (LinearLayout) dialog.findViewById(R.id.dateHeadContainer);
        LinearLayout switchPanelView = (LinearLayout) dialog.findViewById(R.id.dateSwitchPanel);

        calendarView = (MaterialCalendarView) dialog.findViewById(R.id.calendarView);

        startDateText = filterListener.getStartDateText();
        endDateText = filterListener.getEndDateText();

        // Today's day, used in several paths below as the maximum selectable date.
        startDate = DateEntry.fromDate(new Date());
        // Captured before any setMinimumDate commit below, so it holds the calendar's untouched
        // lower bound.
        minimumDate = calendarView.getMinimumDate();

        // register the selected-day decorator and let the pager redraw with it
        MaterialCalendarView calendar = calendarView;
        SelectedDayDecorator dayDecorator = decorator;
        Objects.requireNonNull(calendar);
        if (dayDecorator != null) {
            calendar.dayViewDecorators.add(dayDecorator);
            CalendarPagerAdapter<?> pagerAdapter = calendar.adapter;
            // The adapter takes the full decorator list and refreshes, so it draws with a list
            // that now includes the highlight.
            pagerAdapter.decorators = calendar.dayViewDecorators;
            pagerAdapter.updateDecorators();
        }

        if (this.mode == 0) {
            try {
                selectedIndex = 0;
                // When the start and end texts both equal today's text, the upper bound is today
                // itself. Otherwise the upper bound is the parsed end text, so the start cannot
                // pass the end. For example, start and end both today give a maximum of today,
                // while a start two days before the end gives a maximum of the end day.
                if (endDateText.compareTo(startDateText) == 0 && endDateText.compareTo(filterListener.getTodayText()) == 0) {
                    MaterialCalendarView.StateBuilder rangeBuilder = calendarView.state.edit();
                    rangeBuilder.maxDate = startDate;
                    rangeBuilder.commit();
                    calendarView.setDateSelected(filterListener.dateFormat.parse(startDateText), true);
                } else {
                    MaterialCalendarView.StateBuilder rangeBuilder = calendarView.state.edit();
                    rangeBuilder.setMaximumDate(filterListener.dateFormat.parse(endDateText));
                    rangeBuilder.commit();
                    calendarView.setDateSelected(filterListener.dateFormat.parse(startDateText), true);
                }
                decorator.setDate(filterListener.dateFormat.parse(startDateText));
            } catch (ParseException pe) {
                Log2.logError(pe);
            }
        } else {
            try {
                selectedIndex = 1;
                // Both branches end with the same bounds, in a different order: the minimum is the
                // parsed start text and the maximum is today. Both then select the end text's day.
                if (endDateText.compareTo(startDateText) == 0 && endDateText.compareTo(filterListener.getTodayText()) == 0) {
                    MaterialCalendarView.StateBuilder rangeBuilder = calendarView.state.edit();
                    rangeBuilder.maxDate = startDate;
                    rangeBuilder.commit();
                    MaterialCalendarView.StateBuilder rangeBuilder1 = calendarView.state.edit();
                    rangeBuilder1.setMinimumDate(filterListener.dateFormat.parse(startDateText));
                    rangeBuilder1.commit();
                    calendarView.setDateSelected(filterListener.dateFormat.parse(endDateText), true);
                } else {
                    MaterialCalendarView.StateBuilder rangeBuilder = calendarView.state.edit();
                    rangeBuilder.setMinimumDate(filterListener.dateFormat.parse(startDateText));
                    rangeBuilder.commit();
                    MaterialCalendarView.StateBuilder rangeBuilder1 = calendarView.state.edit();
                    rangeBuilder1.maxDate = startDate;
                    rangeBuilder1.commit();
                    calendarView.setDateSelected(filterListener.dateFormat.parse(endDateText), true);
                }
                decorator.setDate(filterListener.dateFormat.parse(endDateText));
            } catch (ParseException pe) {
                Log2.logError(pe);
            }
        }
        calendarView.setCurrentDayColor(context.getResources().getColor(R.color.colorPrimary));
        // The labels are the reformatted start and end texts, with values 0 and 1 that match
        // selectedIndex and mode.
        ArrayList<NamedValue> options = new ArrayList<>();
        String option1 = reformatDate(filterListener.getStartDateText());
        options.add(new NamedValue(0, option1));
        String option2 = reformatDate(filterListener.getEndDateText());
        options.add(new NamedValue(1, option2));
        switchAdapter = new DateTypeSelector(filterListener,
                new PairListener<Integer>() {
                    @Override
                    public void onChanged(NamedValue<Integer> oldValue, NamedValue<Integer> newValue) {
                        selectedIndex = newValue.value;
                        if (newValue.value == 0) {
                            try {
                                calendarView.setDateSelected(calendarView.getSelectedDate(), false);
                                calendarView.setDateSelected(filterListener.dateFormat.parse(startDateText), true);
                                decorator.setDate(filterListener.dateFormat.parse(startDateText));
                                MaterialCalendarView.StateBuilder rangeBuilder1 = calendarView.state.edit();
                                rangeBuilder1.setMaximumDate(filterListener.dateFormat.parse(endDateText));
                                rangeBuilder1.commit();
                                MaterialCalendarView.StateBuilder rangeBuilder = calendarView.state.edit();
                                rangeBuilder.minDate = minimumDate;
                                rangeBuilder.commit();
                            } catch (ParseException pe) {
                                Log2.logError(pe);
                            }
                        } else {
                            try {
                                calendarView.setDateSelected(calendarView.getSelectedDate(), false);
                                calendarView.setDateSelected(filterListener.dateFormat.parse(endDateText), true);
                                decorator.setDate(filterListener.dateFormat.parse(endDateText));
                                MaterialCalendarView.StateBuilder rangeBuilder = calendarView.state.edit();
                                rangeBuilder.setMinimumDate(filterListener.dateFormat.parse(startDateText));
                                rangeBuilder.commit();
                                MaterialCalendarView.StateBuilder rangeBuilder1 = calendarView.state.edit();
                                rangeBuilder1.maxDate = startDate;
                                rangeBuilder1.commit();
                            } catch (ParseException pe) {
                                Log2.logError(pe);
                            }
                        }
                    }
                });
        // The calendar's current page and the reset listener share this instance, so both refer to
        // the same moment.
        Calendar today = Calendar.getInstance();
        Locale locale = context.getSessionApp().getLocale();
        calendarView.setTitleFormatter(new MonthTitleFormatter(locale));
        calendarView.setWeekDayFormatter(new WeekdayNameFormatter(locale));

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.back);
        int color = context.getResources().getColor(R.color.colorPrimary);

        // Tints the back drawable. A same-sized ARGB copy is cleared to transparent, then the
        // original is drawn onto it through a tint filter in the primary color.
        Bitmap targetBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColorFilter(DialogUtils.createTintColorFilter(color, 1.0f));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);

        int virtualHeight = context.getResources().getDimensionPixelOffset(R.dimen.filter_datepick_dialog_arrow_height);
        // Scales to the arrow height while keeping the aspect ratio; multiplying before dividing
        // keeps integer precision. For example, a 48x96 image with a height of 24 gets a width of
        // 48*24/96 = 12.
        int virtualWidth = targetBitmap.getWidth() * virtualHeight / targetBitmap.getHeight();
        Bitmap scaled = Bitmap.createScaledBitmap(targetBitmap, virtualWidth, virtualHeight, false);
        calendarView.setLeftArrowMask(new BitmapDrawable(context.getResources(), scaled));

        // An x-scale of -1 mirrors the left arrow horizontally to make the right one.
        Matrix mirror = new Matrix();
        mirror.preScale(-1, 1);
        Bitmap mirrored = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), mirror, true);
        calendarView.setRightArrowMask(new BitmapDrawable(context.getResources(), mirrored));

        calendarView.setCurrentDate(today);
        calendarView.setOnDateChangedListener(new DateChangeHandler(this));

        // Three background styles, for the left, center and right segments. The panel starts at
        // index mode and follows the configured right-to-left flag.
        ViewSlotBuilder groupBuilder = new ViewSlotBuilder<>();
        ArrayList<ResultPoint2> buttonStyles = new ArrayList<>();
        buttonStyles.add(new ResultPoint2(R.drawable.switchbutton_custom_left_bg, R.style.filterSwitchButtonStyle));
        buttonStyles.add(new ResultPoint2(R.drawable.switchbutton_custom_center_bg, R.style.filterSwitchButtonStyle));
        buttonStyles.add(new ResultPoint2(R.drawable.switchbutton_custom_right_bg, R.style.filterSwitchButtonStyle));
        switchPanel = groupBuilder.buildLayoutWithIndex(context, switchPanelView, options, switchAdapter, buttonStyles, this.mode,
                context.getSessionApp().getAppConfig().rtlEnabled.booleanValue());

        TextView cancelButton = (TextView) dialog.findViewById(R.id.cancelButton);
        Button acceptButton = (Button) dialog.findViewById(R.id.doButton);
        Button resetButton = (Button) dialog.findViewById(R.id.resetButton);

        cancelButton.setText(R.string.close_button);
        // Each listener receives this dialog. The reset listener also receives the same today
        // instance that the calendar uses.
        cancelButton.setOnClickListener(new ViewClickForwarder(this));
        resetButton.setOnClickListener(new ResetClickListener(this, today));
        acceptButton.setOnClickListener(new DateOptionClickListener(this));

        // Shown only after every view and listener above is wired.
        context.showDialogPlus(dialog);

    }

    /**
     * Paints the chosen day's text white. shouldDecorate decides which day matches, and decorate
     * applies the span.
     */
    public class SelectedDayDecorator implements DayViewDecorator {

        public DateEntry selectedDate;

        public SelectedDayDecorator() {
            // Starts with no day, so none matches until setDate is called.
            selectedDate = null;
        }

        @Override
        public void decorate(DayViewFacade day) {
            // The white span and the decorated flag are set only when the facade has a span list.
            // Otherwise the day is left as it is.
            ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
            if (day.spans != null) {
                day.spans.add(new DayViewFacade.DaySpan(span));
                day.isDecorated = true;
            }
        }

        @Override
        public boolean shouldDecorate(DateEntry day) {
            // Matches by DateEntry.equals, so only the single stored day is highlighted.
            return selectedDate != null && day.equals(selectedDate);
        }

        public void setDate(Date date) {
            // Replaces the stored day, so the previous day stops matching.
            this.selectedDate = DateEntry.fromDate(date);
        }
    }
}
