package ixrarex.payment;

import android.view.View;

public final class ReportClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    @Override
    public final void onClick(View view) {
        // The progress view is shown before the report starts.
        final SettingsPresenter presenter = (SettingsPresenter) owner.presenter;
        presenter.activity.showProgressDialog();
        final PrintPresenter interactor = presenter.cardReader;
        final OperationKind2 kind = OperationKind2.X_REPORT;
        final ReportRunnable4 resultHandler = new ReportRunnable4(interactor);
        // The operation kind is set before onStarted and the report task, so both run with
        // X_REPORT already in place.
        interactor.operationKind = kind;
        interactor.callback.onStarted();
        interactor.requireBluetoothEnabled(new ReportTask(interactor, kind, resultHandler));
    }

    public ReportClickListener(SettingsFragment owner) {
        this.owner = owner;
    }
}
