package ixrarex.payment;

import android.content.DialogInterface;

/**
 * Starts a {@link QrOwner} task for the given session when the dialog is dismissed.
 */
public final class ReportDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Listener handed to the started task.
     */
    public final DeviceState listener;

    public final ActivityContext session;

    public final long startTime;

    public ReportDismissListener(long startTime, ActivityContext session, DeviceState listener) {
        this.startTime = startTime;
        this.session = session;
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Builds and starts a new task on every dismiss. startTime is fixed at construction, not
        // read when the dialog is dismissed.
        final QrOwner task = new QrOwner(session,
                session.getSessionApp().coreClient,
                new OperationOptions(new OperationOptions.Builder(startTime)));
        // The transaction is set before execute() so it is in place when the task begins.
        task.cardData = listener;
        task.execute();
    }
}
