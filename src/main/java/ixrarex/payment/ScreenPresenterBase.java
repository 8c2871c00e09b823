/*
 * Hands the screen and controller to ProcessingDialogListener with a null third argument, and does
 * nothing when the dialog is ready.
 */
package ixrarex.payment;

public class ScreenPresenterBase extends ProcessingDialogListener {
    public ScreenPresenterBase(PaymentMethod screen, ActivityContext controller) {
        super(screen, controller, null);
    }

    @Override
    public void onDialogReady(ResultEditor processingDialog,
                              DialogDismissBinder dialogDismissBinder) {

    }
}
