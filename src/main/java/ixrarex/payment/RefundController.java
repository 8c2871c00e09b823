package ixrarex.payment;

/**
 * What the refund failure dialog (ErrorDialogTask) works with: the host activity, the failure,
 * whether the dialog may be cancelled, and the flow to go back to or restart.
 */
public class RefundController {
    /**
     * Cleared when the dialog's exit button is pressed.
     */
    public ActivityContext activity;
    public final String message;
    public final ResponseCode status;
    public final boolean cancelable;
    public final BaseTransactionPresenter presenter;
    public final Listener flow;

    public RefundController(ActivityContext activity, String message, ResponseCode status, boolean cancelable,
                            BaseTransactionPresenter presenter, Listener flow) {
        this.activity = activity;
        this.message = message;
        this.status = status;
        this.cancelable = cancelable;
        this.presenter = presenter;
        this.flow = flow;
    }

    /**
     * The refund flow behind the dialog.
     */
    public interface Listener {
        void performRefund();
    }
}
