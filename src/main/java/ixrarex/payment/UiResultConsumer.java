/*
 * Casts each value to Notification2. When ExternalErrorChecker's check returns false for it, the
 * error dialog is shown through the fragment's activity on the UI thread.
 */
package ixrarex.payment;

import java.util.Objects;

public final class UiResultConsumer implements ChainableConsumer {
    public final OperationsListFragment activity;

    public UiResultConsumer(OperationsListFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object notification) {
        OperationsListFragment activity = this.activity;
        Notification2 result = (Notification2) notification;
        Objects.requireNonNull(activity);
        if (!new ExternalErrorChecker(activity.operationActivity).check(result)) {
            // runOnUiThread runs the dialog at once if called on the UI thread; otherwise it posts
            // the dialog to that thread.
            activity.operationActivity.runOnUiThread(() -> activity.showErrorDialog(result));
        }
    }
}
