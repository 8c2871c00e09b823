package ixrarex.payment;

/**
 * The correction's accounting sign, as its spinner gives it.
 */
public final class AccountingSignSelectionListener extends SpinnerChoiceListener {

    public AccountingSignSelectionListener(CorrectionSpinnerBinder binder, SpinnerAdapter adapter) {
        super(binder, adapter);
    }

    @Override
    public void store(ComponentHolder data, Object value) {
        data.third = (TransferType) value;
    }
}
