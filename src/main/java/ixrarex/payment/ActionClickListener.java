/*
 * On a click, starts a Z report through the settings presenter's print presenter: a progress
 * dialog is shown, Z_REPORT becomes the operation kind, the router is reset, and a ReportTask
 * carrying a ReportRunnable5 completion goes to requireBluetoothEnabled.
 */
package ixrarex.payment;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public ActionClickListener(final SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final SettingsPresenter presenter = (SettingsPresenter) owner.presenter;
        presenter.activity.showProgressDialog();
        PrintPresenter printPresenter = presenter.cardReader;
        OperationKind2 action = OperationKind2.Z_REPORT;
        ReportRunnable5 onDone = new ReportRunnable5(printPresenter);
        printPresenter.operationKind = action;
        printPresenter.router.reset();
        printPresenter.requireBluetoothEnabled(new ReportTask(printPresenter, action, onDone));
    }
}
