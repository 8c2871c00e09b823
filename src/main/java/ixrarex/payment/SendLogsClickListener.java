/*
 * Shows a progress dialog, then subscribes an OperationCallback to the core client's reportCrash
 * result and hands it two runnables. Whichever runnable it runs first closes the progress dialog
 * and then opens that outcome's dialog.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.softpos.alfaru.R;

/**
 * Sends the app's logs through the core's send-logs operation (NavigationRouter.reportCrash), as
 * the crash screen does, and tells the user how it ended.
 */
public final class SendLogsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SendLogsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The activity is read once per click and captured by both runnables, so both dialogs open
        // on the activity that was current at the click.
        final SettingsActivity activity = fragment.getSettingsActivity();
        activity.showProgressDialog();
        Runnable onSuccess = new Runnable() {
            @Override
            public void run() {
                activity.dismissProgressDialog();
                activity.showDialog(activity.getString(R.string.operation_successful),
                        activity.getString(R.string.send_logs_dialog_success_description), false, null);
            }
        };
        Runnable onFailure = new Runnable() {
            @Override
            public void run() {
                activity.dismissProgressDialog();
                activity.showDialog(activity.getString(R.string.send_logs_dialog_error_title),
                        activity.getString(R.string.send_logs_dialog_error_description), false, null);
            }
        };
        // The progress dialog stays open until OperationCallback runs one of the two runnables.
        activity.getSessionApp().coreClient.reportCrash().subscribe(new OperationCallback(activity, onSuccess, onFailure));
    }
}
