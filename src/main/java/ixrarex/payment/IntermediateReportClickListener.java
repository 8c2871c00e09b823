package ixrarex.payment;

import android.view.View;

/**
 * Each click asks the settings presenter for the intermediate report.
 */
public final class IntermediateReportClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    @Override
    public final void onClick(View it) {
        ((SettingsPresenter) this.owner.presenter).runRequest(ReportType.ShowIntermediateReport);
    }

    public IntermediateReportClickListener(SettingsFragment owner) {
        super();
        this.owner = owner;
    }
}
