package ixrarex.payment;

/**
 * Takes the amount typed as the lower bound of the filter's amount range into the model, shifted
 * back the way the seekbar's values are.
 */
public final class SummFromChangeCallback implements AmountListener {
    public final DateFilterView dialog;

    public SummFromChangeCallback(DateFilterView dialog) {
        this.dialog = dialog;
    }

    public void onAmount(Long amount) {
        dialog.model.setFrom(dialog.shiftDays(amount, true));
    }
}
