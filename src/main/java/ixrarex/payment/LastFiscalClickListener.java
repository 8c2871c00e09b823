package ixrarex.payment;

import android.view.View;

/**
 * Each click prints the last fiscal receipt again: the settings' print presenter takes the
 * repeat-last operation, and the fiscal module (the interface core's payment callback) queues the
 * print with the presenter's print listener, as ZReportTask does for a Z report.
 */
public final class LastFiscalClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public LastFiscalClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SettingsPresenter presenter = (SettingsPresenter) owner.presenter;
        presenter.activity.showProgressDialog();
        PrintPresenter printer = presenter.cardReader;
        printer.operationKind = OperationKind2.REPEAT_LAST_FISCAL;
        // The core's state is reset first, as for the Z report, so no finished run's steps remain.
        printer.router.reset();
        ((InterfaceManager) printer.router.base).paymentCallback.onReset(printer.createPrintTask());
    }
}
