/*
 * Builds the correction-receipt form. It reads the tax systems from saved state or from the
 * arguments, fills four spinners through a CorrectionSpinnerBinder, and sets the date,
 * cash-checkbox and receipt-button listeners. The binder writes each selection into a
 * ComponentHolder that the fragment shares with it. The fragment is also the calendar's date
 * listener and writes the picked day in yyyy-MM-dd form; SelectedDateDecorator colors the matching
 * day white.
 */
package ixrarex.payment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class CorrectionFragment extends BaseFragment implements DateSelectedListener {
    /**
     * The decorator marks a single day, which starts as today.
     */
    public final SelectedDateDecorator selectedDateDecorator = new SelectedDateDecorator();
    public String datePattern = "yyyy-MM-dd";
    /**
     * Formats dates picked in the calendar; the pattern gives zero-padded month and day.
     */
    public DateFormat dateFormat = new SimpleDateFormat(datePattern);
    public MaterialCalendarView calendarView;
    public CheckBox cashCheckbox;
    public EditText amountEdit;
    public EditText descriptionEdit;
    public EditText numberEdit;
    public Spinner taxSystemSpinner;
    public Spinner taxRateSpinner;
    public Spinner correctionTypeSpinner;
    public Spinner accountingSignSpinner;
    public TextView dateView;
    public Button receiptButton;
    /**
     * isReceiptPrinted is a flag the listeners that receive this fragment can set.
     */
    public boolean isReceiptPrinted;
    public DialogPlus dialog;
    /**
     * Always holds at least one entry once onCreateView has run, because an empty input is
     * replaced by one null entry.
     */
    public TaxSystem[] taxSystems;
    /**
     * Collects the user's choices; the binder fills it from the spinners, and fourth holds the tax
     * system picked on its own when there is only one.
     */
    public ComponentHolder correctionData;
    /**
     * Set in onCreateView and used at the end of it to show the toolbar title.
     */
    public BaseToolbarActivity toolbarHost;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_correction, container, false);
        // The cast requires the host activity to be a BaseToolbarActivity; any other host throws
        // ClassCastException.
        this.toolbarHost = (BaseToolbarActivity) getHostActivity();

        // saved state takes precedence over the fragment arguments when it holds the tax system list
        Bundle bundle = savedInstanceState != null && savedInstanceState.containsKey("taxSystemListKey") ? savedInstanceState : getArguments();

        // The tax system spinner is bound before the list is read, because the binder and its
        // adapter below both need it.
        taxSystemSpinner = inflate.findViewById(R.id.tax_system_spinner);
        // A new holder is made each time the view is created, so choices from an earlier view are
        // not carried over.
        correctionData = new ComponentHolder();
        //tax system check
        List<TaxSystem> taxSystemList = (ArrayList<TaxSystem>) bundle.getSerializable("taxSystemListKey");
        // A missing or empty list becomes one null entry, so index 0 exists and the spinner still gets one
        // item.
        this.taxSystems =  taxSystemList == null || taxSystemList.isEmpty() ? new TaxSystem[]{ null } : taxSystemList.toArray(new TaxSystem[] {});
        //hide tax system selection if there is at most one tax system
        View taxSystemLabel = inflate.findViewById(R.id.spinner_tax_system_container);
        // With one tax system, or with the null placeholder, the selector is hidden and that
        // single value is stored at once. For example, an empty list gives taxSystems = {null}, so
        // correctionData.fourth becomes null.
        if (taxSystems.length <= 1) {
            taxSystemLabel.setVisibility(View.GONE);
            correctionData.fourth = taxSystems[0];
        }
        // These form fields are kept in fields so the click and selection listeners, which receive
        // the fragment, can read them later.
        amountEdit = inflate.findViewById(R.id.correction_amount);
        descriptionEdit = inflate.findViewById(R.id.doc_description);
        numberEdit = inflate.findViewById(R.id.doc_number);
        dateView = inflate.findViewById(R.id.doc_date);

        // get spinner for corrective type
        correctionTypeSpinner = inflate.findViewById(R.id.correction_type_spinner);
        // get spinner for tax rate
        taxRateSpinner = inflate.findViewById(R.id.tax_rate_spinner);
        // accounting method sign
        accountingSignSpinner = inflate.findViewById(R.id.accounting_sign_spinner);

        //Print receipt button
        receiptButton = inflate.findViewById(R.id.correction_receipt_button);

        // cash payment checkbox
        cashCheckbox = inflate.findViewById(R.id.cash_checkbox);

        // get current date
        Calendar calendar = Calendar.getInstance();
        // Seeds the date field with today's date until the user picks one in the calendar.
        calendar.setTime(new Date());
        // Calendar months start at 0, hence the +1. The fields are not zero-padded: month 3 and
        // day 5 appear as 3 and 5 here, but as 03 and 05 after a calendar pick.
        dateView.setText(String.format("%s-%s-%s",calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,calendar.get(Calendar.DAY_OF_MONTH)));

        // listener for choosing the document date
        dateView.setOnClickListener(new DateFilterClickListener(this));

        // Each listener gets the fragment itself, so it can reach the fields above.
        cashCheckbox.setOnClickListener(new CashCheckboxClickListener(this));

        // Like the cash checkbox listener, the receipt button listener works on the fragment's own
        // fields.
        receiptButton.setOnClickListener(new PaymentCheckClickListener(this));

        // fill the four spinners and wire their selection listeners
        CorrectionSpinnerBinder binder = new CorrectionSpinnerBinder(
                getHostActivity(),
                accountingSignSpinner, taxRateSpinner, correctionTypeSpinner, taxSystemSpinner
        );
        // The selection listener and the shared holder are set before any spinner gets its
        // listener, because those listeners are built around this binder.
        binder.selectionListener = new CorrectionSelectionListener(this);
        binder.correctionData = correctionData;

        // The binder's correction types become spinner items through the factory; the adapter also
        // gets a string array and a title string to show.
        ValueHolder5[] correctionTypeItems = binder.toSpinnerItems(CorrectionTypeItemFactory.INSTANCE, binder.correctionTypes);
        // The binder's activity supplies the context and resources for all four adapters.
        Activity activity = binder.activity;
        ItemSpinnerAdapter correctionTypeAdapter = new ItemSpinnerAdapter(activity, R.layout.item_subject_spinner, correctionTypeItems,
                R.array.correction_type_array,
                activity.getResources().getString(R.string.correction_type));
        binder.correctionTypeSpinner.setAdapter(correctionTypeAdapter);
        binder.correctionTypeSpinner.setOnItemSelectedListener(new CorrectionTypeSelectionListener(binder, correctionTypeAdapter));

        // Unlike the other three spinners, the tax systems come from this fragment rather than
        // from the binder. Each one is wrapped through the ValueHolder5 constructor, one item per
        // array entry.
        ObservableStream taxSystemStream = ObservableStream.of(taxSystems);
        Mapper<TaxSystem, ValueHolder5> toSpinnerItem = ValueHolder5::new;
        ObservableStream taxSystemItemStream = taxSystemStream.map(toSpinnerItem);
        ValueHolder5[] taxSystemItems = (ValueHolder5[]) taxSystemItemStream.toArray(ValueHolder5[]::new);
        // The tax system spinner uses SpinnerAdapter, while the other three use
        // ItemSpinnerAdapter.
        SpinnerAdapter taxSystemAdapter = new SpinnerAdapter(activity, R.layout.item_subject_spinner, taxSystemItems,
                R.array.tax_system_array,
                activity.getResources().getString(R.string.tax_system_type));
        binder.taxSystemSpinner.setAdapter(taxSystemAdapter);
        binder.taxSystemSpinner.setOnItemSelectedListener(new CorrectionTaxSystemListener(binder, taxSystemAdapter));

        // The tax rates go through the same conversion as the correction types, with their own
        // factory and list.
        ValueHolder5[] taxRateItems = binder.toSpinnerItems(TaxRateItemFactory.INSTANCE, binder.taxRates);
        ItemSpinnerAdapter taxRateAdapter = new ItemSpinnerAdapter(activity, R.layout.item_subject_spinner, taxRateItems,
                R.array.tax_rate_array,
                activity.getResources().getString(R.string.tax_rate));
        binder.taxRateSpinner.setAdapter(taxRateAdapter);
        binder.taxRateSpinner.setOnItemSelectedListener(new TaxRateSelectionListener(binder, taxRateAdapter));

        // The accounting signs go through the same conversion again; their adapter's title is the
        // subject string.
        ValueHolder5[] accountingSignItems = binder.toSpinnerItems(AccountingSignItemFactory.INSTANCE, binder.accountingSigns);
        ItemSpinnerAdapter accountingSignAdapter = new ItemSpinnerAdapter(activity, R.layout.item_subject_spinner, accountingSignItems,
                R.array.accounting_sign_array,
                activity.getResources().getString(R.string.subject));
        binder.accountingSignSpinner.setAdapter(accountingSignAdapter);
        binder.accountingSignSpinner.setOnItemSelectedListener(new AccountingSignSelectionListener(binder, accountingSignAdapter));

        // The title is shown only after the whole form is wired, using the host that was cast at
        // the start.
        toolbarHost.showTitle(getString(R.string.correction_toolbar));
        return inflate;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, final DateEntry date, boolean selected) {
        // The picked date is written in the datePattern form; the selected flag is ignored, so
        // deselecting a day also writes that day.
        dateView.setText(dateFormat.format(date.getDate()));
    }

    /**
     * Colors the text of the day that equals day white; the calendar asks shouldDecorate first and
     * calls decorate only for the matching day.
     */
    public class SelectedDateDecorator implements DayViewDecorator {
        public DateEntry day = DateEntry.today();

        @Override
        public void decorate(DayViewFacade view) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
            LinkedList<DayViewFacade.DaySpan> spans = view.spans;
            // When the facade has no span list, nothing is added and isDecorated is left
            // unchanged.
            if (spans != null) {
                spans.add(new DayViewFacade.DaySpan(span));
                view.isDecorated = true;
            }
        }

        @Override
        public boolean shouldDecorate(DateEntry day) {
            // Matching uses DateEntry equality, so another day is highlighted only after the day
            // field is changed.
            return day.equals(this.day);
        }
    }

    /**
     * Same host activity as getHostActivity.
     */
    public ActivityContext getCorrectionHost(){
        return getHostActivity();
    }

}
