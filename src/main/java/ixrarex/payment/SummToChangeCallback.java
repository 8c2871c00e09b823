package ixrarex.payment;

/**
 * Takes the amount typed as the upper bound of the filter's amount range into the model, shifted
 * back the way the seekbar's values are.
 */
public final class SummToChangeCallback implements AmountListener {
    public final DateFilterView dialog;

    public SummToChangeCallback(DateFilterView dialog) {
        this.dialog = dialog;
    }

    public void onAmount(Long amount) {
        dialog.model.setTo(dialog.shiftDays(amount, true));
    }
}
