package ixrarex.payment;

import android.widget.Spinner;

/**
 * The correction screen's four spinners, the values each offers and where a choice goes: into
 * correctionData, after which selectionListener hears of it.
 */
public final class CorrectionSpinnerBinder {
    public final ActivityContext activity;
    public final Spinner accountingSignSpinner;
    public final Spinner taxRateSpinner;
    public final Spinner correctionTypeSpinner;
    public final Spinner taxSystemSpinner;
    public final CorrectionKind[] correctionTypes = CorrectionKind.values();
    public final TaxRate3[] taxRates = TaxRate3.values();
    public final TransferType[] accountingSigns = TransferType.values();
    public CorrectionSelectionListener selectionListener;
    public ComponentHolder correctionData;

    public CorrectionSpinnerBinder(ActivityContext activity, Spinner accountingSignSpinner, Spinner taxRateSpinner,
            Spinner correctionTypeSpinner, Spinner taxSystemSpinner) {
        this.activity = activity;
        this.accountingSignSpinner = accountingSignSpinner;
        this.taxRateSpinner = taxRateSpinner;
        this.correctionTypeSpinner = correctionTypeSpinner;
        this.taxSystemSpinner = taxSystemSpinner;
    }

    /** One spinner item per value, each made by the factory (which also picks its name). */
    public <T> ValueHolder5[] toSpinnerItems(Mapper<T, ValueHolder5> factory, T[] values) {
        return ObservableStream.of(values).map(factory).toArray(ValueHolder5[]::new);
    }

    /** Stores a choice and tells the screen. */
    public void onChoice() {
        if (selectionListener != null) {
            selectionListener.onSelected(correctionData);
        }
    }
}
