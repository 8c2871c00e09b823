package ixrarex.payment;

/**
 * Closes the progress dialog and shows the presenter's error for a failure with no message, which
 * reads as the generic unknown error.
 */
public final class UnknownErrorRunnable implements Runnable {
    public final ErrorPresenter holder;

    public UnknownErrorRunnable(ErrorPresenter holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.dismissProgressDialog();
        holder.showError(new Notification2(AuthResult2.WITH_EXCEPTION, null, null));
    }
}
