package ixrarex.payment;

/**
 * The correction's tax system, as its spinner gives it.
 */
public final class CorrectionTaxSystemListener extends SpinnerChoiceListener {

    public CorrectionTaxSystemListener(CorrectionSpinnerBinder binder, SpinnerAdapter adapter) {
        super(binder, adapter);
    }

    @Override
    public void store(ComponentHolder data, Object value) {
        data.fourth = (TaxSystem) value;
    }
}
