package ixrarex.payment;

import android.view.View;

/**
 * Each click asks the settings presenter for closing the operation day.
 */
public final class CloseOperDayClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    @Override
    public final void onClick(View it) {
        ((SettingsPresenter) this.owner.presenter).runRequest(ReportType.CloseDay);
    }

    public CloseOperDayClickListener(SettingsFragment owner) {
        super();
        this.owner = owner;
    }
}
