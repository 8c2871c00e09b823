package ixrarex.payment;

import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The values of the operations filter while its dialog is open: the period and its dates, the
 * operation types, the amount range and the search fields. Dates are held as Date and shown and
 * read as text with dateFormat. filter holds the values in force, which the dialog goes back to
 * when closed without applying.
 */
public class DateFilterModel {

    public static class DateRange<T> {
        public T start;
        public T end;

        public DateRange(T start, T end) {
            this.start = start;
            this.end = end;
        }

        public void setStart(T start) {
            this.start = start;
        }

        public void setEnd(T end) {
            this.end = end;
        }
    }

    public static class TypeFilter {
        // null stands for all types
        public ArrayList<String> types;
    }

    /** The filter in force, as last applied. */
    public static class Filter {
        public String status;
        public ArrayList<String> type;
        public DateRange<String> dates = new DateRange<>(null, null);
        public Long day;
        public DateRange<Long> range = new DateRange<>(null, null);
        public DateOption dateOption;
        public boolean filterByCurrentOperDay;
    }

    public final FilterScreen screen;
    public final DateFormat dateFormat;

    public Filter filter;

    public final DateOption initialDateType = DateOption.TODAY;
    public DateOption dateOption = initialDateType;
    public final DateRange<Date> range = new DateRange<>(null, null);
    public final TypeFilter typeFilter = new TypeFilter();

    public String status;
    public String rrn;
    public Long operDay;
    public Long transNum;
    public Long minAmount = 0L;
    public Long maxAmount = 0L;
    public Long amountFrom;
    public Long amountTo;
    public boolean filterByCurrentOperDay;
    public boolean hintEnabled;

    public TextView startView;

    public DateFilterModel(FilterScreen screen, DateFormat dateFormat) {
        this.screen = screen;
        this.dateFormat = dateFormat;
        reset();
    }

    /**
     * Compares calendar days only, by year, then month, then day; returns -1, 0 or 1.
     */
    public static int compareDays(Calendar date1, Calendar date2) {
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        for (int field : fields) {
            int a = date1.get(field);
            int b = date2.get(field);
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    public String formatDate(Date date) {
        return date == null ? null : dateFormat.format(date);
    }

    public String getStartDateText() {
        return formatDate(range.start);
    }

    public String getEndDateText() {
        return formatDate(range.end);
    }

    public String getTodayText() {
        return dateFormat.format(new Date());
    }

    public void setStartDate(String text) throws ParseException {
        range.setStart(dateFormat.parse(text));
    }

    public void setEndDate(String text) throws ParseException {
        range.setEnd(dateFormat.parse(text));
    }

    /** TODAY and YESTERDAY set both ends to that day; CHOOSE keeps the dates already held. */
    public void setPeriodType(DateOption option) {
        dateOption = option;
        if (option == DateOption.CHOOSE) {
            updateViews();
            return;
        }
        Calendar day = Calendar.getInstance();
        if (option == DateOption.YESTERDAY) {
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        range.setStart(day.getTime());
        range.setEnd(day.getTime());
        updateViews();
    }

    public void bindStartView(TextView view) {
        if (view != null) {
            view.setText(getStartDateText());
        }
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** A null list stands for all operation types. */
    public void setType(ArrayList<String> types) {
        typeFilter.types = types;
        updateViews();
    }

    public void setDay(Long day) {
        operDay = day;
    }

    public void setRange(DateRange<Long> amounts) {
        amountFrom = amounts.start;
        amountTo = amounts.end;
    }

    public String getRrn() {
        return rrn;
    }

    /** The RRN field's text as submitted (SearchSubmitListener); the field shows it again (getRrn). */
    public void setSearchQuery(String query) {
        rrn = query;
        updateViews();
    }

    /** A missing bound stands for the whole range. */
    public Long getAmountFrom() {
        return amountFrom != null ? amountFrom : minAmount;
    }

    public Long getAmountTo() {
        return amountTo != null ? amountTo : maxAmount;
    }

    public void setFrom(Long amount) {
        amountFrom = amount;
        updateViews();
    }

    public void setTo(Long amount) {
        amountTo = amount;
        updateViews();
    }

    /** Back to the defaults: today, all types, the whole amount range, no search values. */
    public void reset() {
        status = null;
        typeFilter.types = null;
        rrn = null;
        operDay = null;
        transNum = null;
        amountFrom = null;
        amountTo = null;
        filterByCurrentOperDay = false;
        hintEnabled = false;
        setPeriodType(initialDateType);
    }

    /**
     * True when any value differs from the defaults reset() sets. An amount at its end of the range
     * is none: the dialog's range bar reports its ends (setFrom/setTo) as the dialog opens.
     */
    public boolean isFiltered() {
        return dateOption != initialDateType || status != null || typeFilter.types != null || rrn != null
                || operDay != null || transNum != null
                || !getAmountFrom().equals(minAmount) || !getAmountTo().equals(maxAmount)
                || filterByCurrentOperDay || hintEnabled;
    }

    /**
     * Shows the values in the views bound to the model. The screen's filter highlight belongs to
     * its card filter button (set and cleared with the card filter), so the model leaves it alone.
     */
    public void updateViews() {
        bindStartView(startView);
    }
}
