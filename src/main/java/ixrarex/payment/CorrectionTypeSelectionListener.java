package ixrarex.payment;

/**
 * The correction's correction type, as its spinner gives it.
 */
public final class CorrectionTypeSelectionListener extends SpinnerChoiceListener {

    public CorrectionTypeSelectionListener(CorrectionSpinnerBinder binder, SpinnerAdapter adapter) {
        super(binder, adapter);
    }

    @Override
    public void store(ComponentHolder data, Object value) {
        data.second = (CorrectionKind) value;
    }
}
