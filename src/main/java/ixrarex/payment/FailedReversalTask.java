package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Shows that a reversal failed, with the time it was tried when known; closing the dialog brings
 * the lock dialog back in manual mode.
 */
public final class FailedReversalTask implements Runnable {
    public final ReversalDialogs dialogs;
    public final String cancellationTime;

    public FailedReversalTask(ReversalDialogs dialogs, String cancellationTime) {
        this.dialogs = dialogs;
        this.cancellationTime = cancellationTime;
    }

    @Override
    public final void run() {
        ActivityContext activity = dialogs.activity;
        String message = activity.getString(R.string.body_error_dialog_reversal);
        if (cancellationTime != null && !cancellationTime.isEmpty()) {
            message = message + "\n" + cancellationTime;
        }
        activity.showDialog(activity.getString(R.string.title_error_reversal_dialog), message, false,
                new ReversalDialogCloser(dialogs));
    }
}
