package ixrarex.payment;

import android.view.View;

/**
 * Each click asks the settings presenter for a short report.
 */
public final class ReconciliationShortClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    @Override
    public final void onClick(View it) {
        ((SettingsPresenter) this.owner.presenter).runRequest(ReportType.ShortReport);
    }

    public ReconciliationShortClickListener(SettingsFragment owner) {
        super();
        this.owner = owner;
    }
}
