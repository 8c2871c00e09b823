package ixrarex.payment;

/**
 * An operation error the flow shows with "finish" and "repeat" buttons (see ErrorDialogRunnable):
 * the screen, the text, the response code and the presenter whose operation failed.
 */
public class ErrorDialog {

    public final ActivityContext activity;
    public final String message;
    public final ResponseCode errorCode;
    /** The response code's number as text; null without a response code. */
    public final String code;
    public final BaseTransactionPresenter presenter;

    public ErrorDialog(ActivityContext activity, String message, ResponseCode errorCode,
                       BaseTransactionPresenter presenter) {
        this.activity = activity;
        this.message = message;
        this.errorCode = errorCode;
        this.code = errorCode != null ? String.valueOf(errorCode.code) : null;
        this.presenter = presenter;
    }

    /** Ends the failed operation and leaves its screen. */
    public void finish() {
        presenter.finishActivity();
    }

    /**
     * Runs the failed operation again, from its start: the core first drops what the failed run
     * left (its remaining steps), as an operation's start and the finish button's finishActivity do.
     */
    public void repeat() {
        presenter.router.reset();
        presenter.execute();
    }
}
