package ixrarex.payment;

/**
 * What the reversal dialogs need from the screen that shows them: the activity, the payment
 * method of the operation being reversed and the print error that came with it. The success
 * dialog's Finish (ReversalSuccessDialog, DialogDismissClickListener2) runs its confirm action.
 */
public class ReversalDialogHost extends ActionDialog {
    public final PaymentMethod paymentType;
    public final ActivityContext activity;
    /**
     * UNKNOWN unless a fiscal receipt failed to print, which changes the success dialog's text.
     */
    public PrintErrorType printError = PrintErrorType.UNKNOWN;

    public ReversalDialogHost(PaymentMethod paymentType, ActivityContext activity) {
        this(paymentType, activity, null);
    }

    public ReversalDialogHost(PaymentMethod paymentType, ActivityContext activity, Runnable confirmAction) {
        super(confirmAction);
        this.paymentType = paymentType;
        this.activity = activity;
    }
}
