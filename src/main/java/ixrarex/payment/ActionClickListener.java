package ixrarex.payment;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public ActionClickListener(final SettingsFragment owner) {
        this.owner = owner;
    }

    /**
     * Shows progress first. The Z-report is set as the current operation before the printer runs
     * it (SlipPrinter.handleOperation), so the printing task reads the Z-report.
     */
    @Override
    public final void onClick(View v) {
        final SettingsPresenter presenter = (SettingsPresenter) owner.presenter;
        presenter.activity.showProgressDialog();
        PrintPresenter printPresenter = presenter.cardReader;
        OperationKind2 action = OperationKind2.Z_REPORT;
        ReportRunnable5 onDone = new ReportRunnable5(printPresenter);
        printPresenter.operationKind = action;
        printPresenter.handleOperation(printPresenter.getActivity(), action, null, true, onDone);
    }
}
