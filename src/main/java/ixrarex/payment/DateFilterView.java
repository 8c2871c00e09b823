/*
 * Holds the views and state of a date, status and type filter dialog, all working on a shared
 * DateFilterModel. adapterListener reacts when a date range is applied: it derives TODAY,
 * YESTERDAY or CHOOSE from the model's range, moves the highlight in the range button group and
 * reports the old and new option types to the type selector. refreshTask copies a saved filter
 * into the model, or resets the model when no filter is stored. The helper methods find options by
 * value, map selected status labels to indices and convert dates from the model's format into this
 * view's format.
 */
package ixrarex.payment;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;

import app.ixrarex.payment.BaseRangeSeekbar;
import ru.fenvavo.basempos.transaction.OperationActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateFilterView {
    public LinearLayout optionsLayout;

    public BaseRangeSeekbar pager;

    public TextView startDateText;

    public TextView endDateText;

    public EditText startInput;

    public EditText endInput;

    public LinearLayout startDateLayout;

    public LinearLayout endDateLayout;

    public DateFormat dateFormat;

    public AmountTextWatcher2 startPicker;

    public AmountTextWatcher2 endPicker;

    public OperationTypeSelector statusAdapter;

    public DateTypeSelector typeAdapter;

    public RelativeLayout periodLayout;

    public RelativeLayout dialogLayout;

    public LinearLayout typeLayout;

    public ButtonGroup leftAdapter;

    public TextView typeText;

    public TextView resultText;

    public ArrayList<String> selectedNames = new ArrayList<>();

    public EditText nameInput;

    public final OperationActivity context;

    public LinearLayout rangeLayout;

    public LinearLayout yesterdayLayout;

    public LinearLayout todayLayout;

    public TextView startDateView;

    public TextView endDateView;

    public CheckBox autoCheck;

    public TextView selectedText;

    public TextView statusText;

    public TextView rangeText;

    public TextView titleText;

    public LinearLayout chooseLayout;

    public TextView countText;

    public ButtonGroup rangeAdapter;

    public TextView rangeTitle;

    public EditText codeInput;

    public TextView closeButton;

    public LinearLayout dateLayout;

    public TextView typeHead;

    public TextView rrnHead;

    public TextView operDayLabel;

    public TextView transNumLabel;

    public TextView dateHead;

    public TextView summHead;

    public TextView fromHead;

    public TextView toHead;

    public TextView lineHead;

    public final ResultMarker adapterListener = new ResultMarker() {
        @Override
        public void onDateRangeApplied() {
            // The previous option is read before anything changes, so the type selector can be
            // told both the old and the new type.
            DateOption previousOption = model.dateOption;
            Calendar today = Calendar.getInstance();
            today.setTime(new Date());
            DateFilterModel.DateRange range = model.range;
            Date start = (Date) range.start;
            Date end = (Date) range.end;
            // When start or end is null its calendar stays at the current time, but the calendars
            // are only compared when both ends are present.
            Calendar startDay = Calendar.getInstance();
            if (start != null) {
                startDay.setTime(start);
            }
            Calendar endDay = Calendar.getInstance();
            if (end != null) {
                endDay.setTime(end);
            }
            // A range lying wholly on today or yesterday selects that option; a missing end selects CHOOSE
            if (end != null && start != null) {
                if (DateFilterModel.compareDays(today, startDay) == 0 && DateFilterModel.compareDays(today, endDay) == 0) {
                    model.dateOption = DateOption.TODAY;
                } else {
                    // Steps today back one day; Calendar rolls a day of 0 over, so on March 1 this
                    // gives the last day of February.
                    today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) - 1);
                    // If the range matches neither today nor yesterday, dateOption keeps its
                    // previous value.
                    if (DateFilterModel.compareDays(today, startDay) == 0 && DateFilterModel.compareDays(today, endDay) == 0) {
                        model.dateOption = DateOption.YESTERDAY;
                    }
                }
            } else {
                model.dateOption = DateOption.CHOOSE;
            }

            // indexOfType returns 0 when the option is not in rangeItems, so in that case the
            // first button is highlighted.
            int highlightedIndex = indexOfType(model.dateOption, rangeItems);
            rangeAdapter.clearSelection();
            rangeAdapter.members.get(highlightedIndex).setSelected(true);

            DateTypeSelector filterAdapter = typeAdapter;
            // Both lookups also go through indexOfType, so an option that is missing resolves to
            // the first member's type.
            NamedValue previousType = rangeAdapter.members.get(indexOfType(previousOption, rangeItems)).getConnectedType();
            NamedValue currentType = rangeAdapter.members.get(indexOfType(model.dateOption, rangeItems)).getConnectedType();
            filterAdapter.typeListener.onChanged(previousType, currentType);
        }
    };

    public ArrayList<ResultPoint2> dayItems;

    public TextView hintText;

    public ArrayList<NamedValue<DateOption>> rangeItems;

    public DateOption selectedType = DateOption.TODAY;

    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (model.filter != null) {
                model.setStatus(model.filter.status);
                model.setType(model.filter.type);

                // Each date is parsed in its own try: an unparsable start clears only the range
                // start, and the end is still attempted.
                try {
                    String start = model.filter.dates.start;
                    if (start != null) {
                        model.setStartDate(start);
                    }
                } catch (ParseException ex) {
                    model.range.setStart(null);
                }
                try {
                    String end = model.filter.dates.end;
                    if (end != null) {
                        model.setEndDate(end);
                    }
                } catch (ParseException ex) {
                    model.range.setEnd(null);
                }

                model.bindStartView(model.startView);

                // Apply date-specific values
                model.setDay(model.filter.day);
                model.setRange(model.filter.range);
                model.dateOption = model.filter.dateOption;
                // updateViews runs once after the day, range and option are set, and again after
                // filterByCurrentOperDay is copied, so the views also reflect that flag.
                model.updateViews();
                model.filterByCurrentOperDay = model.filter.filterByCurrentOperDay;
                model.updateViews();
            } else {
                // With no saved filter, the model returns to its defaults instead of keeping stale
                // values.
                model.reset();
            }
        }
    };

    public EditText noteInput;

    public Button confirmButton;

    public Button cancelButton;

    public ArrayList<NamedValue<StatusType>> statusItems;

    public EditText amountInput;

    public final DateFilterModel model;

    /**
     * The app currency's scale (its decimals) is passed as is when shouldIncrement is true and
     * negated otherwise; a scale of 2 gives 2 or -2.
     */
    public final Long shiftDays(Long parsedValue, boolean shouldIncrement) {
        int windowHours = ((OperationsListFragment) model.screen).operationActivity.getSessionApp().notifier.result.scale;
        int offsetHours = shouldIncrement ? windowHours : -windowHours;
        return DialogUtils.roundToScale(parsedValue, offsetHours);
    }

    /**
     * Parses with the model's format and writes with this view's dateFormat; text that fails to
     * parse gives null instead of an exception.
     */
    public final String reformatDate(String value) {
        try {
            return dateFormat.format(model.dateFormat.parse(value));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Compares by identity, which fits enum values. Returns the first match, and 0 when nothing
     * matches or items is empty, so a miss looks the same as a match at index 0.
     */
    public final int indexOfType(DateOption type, ArrayList<NamedValue<DateOption>> items) {
        int resultIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).value == type) {
                resultIndex = i;
                break;
            }
        }
        return resultIndex;
    }

    /**
     * Returns, in option order, the indices of the options whose label appears in selectedLabels.
     * A repeated label does not repeat an index, because each option is checked once.
     */
    public final ArrayList<Integer> selectedIndices(ArrayList<String> selectedLabels, ArrayList<NamedValue<StatusType>> statusOptions) {
        ArrayList<Integer> selectedIndices = new ArrayList<>();
        for (int i = 0; i < statusOptions.size(); i++) {
            NamedValue item = statusOptions.get(i);
            // With a null selection, the result is [0] as soon as an ALL option is found, even if
            // ALL is not at index 0. It is empty if no ALL option exists.
            if (selectedLabels == null) {
                // Fallback logic if selection is null
                if (item.value == StatusType.ALL) {
                    selectedIndices.add(0);
                    return selectedIndices;
                }
            } else {
                // Check if the label is in selected names
                if (selectedLabels.contains(((StatusType) item.value).label)) {
                    selectedIndices.add(i);
                }
            }
        }
        return selectedIndices;
    }

    /**
     * Focus moves to the name input before the keyboard is hidden through the activity.
     */
    public final void focusAndHideKeyboard() {
        nameInput.requestFocus();
        DialogUtils.hideKeyboard(context);
    }

    public final FilterScreen parser;

    public DialogPlus dialogPlus;

    /**
     * Only the context, parser and model are set here; every view field starts as null.
     */
    public DateFilterView(OperationActivity context, FilterScreen parser, DateFilterModel model) {
        this.context = context;
        this.model = model;
        this.parser = parser;
    }
}
