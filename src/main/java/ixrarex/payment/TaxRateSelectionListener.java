package ixrarex.payment;

/**
 * The correction's tax rate, as its spinner gives it.
 */
public final class TaxRateSelectionListener extends SpinnerChoiceListener {

    public TaxRateSelectionListener(CorrectionSpinnerBinder binder, SpinnerAdapter adapter) {
        super(binder, adapter);
    }

    @Override
    public void store(ComponentHolder data, Object value) {
        data.first = (TaxRate3) value;
    }
}
