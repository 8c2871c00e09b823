/*
 * Click handler that asks the owning settings fragment's presenter, which must be a
 * SettingsPresenter, to run a full report request.
 */
package ixrarex.payment;

import android.view.View;

public final class ReportClickListener2 implements View.OnClickListener {
    public final SettingsFragment owner;

    @Override
    public final void onClick(View it) {
        ((SettingsPresenter) this.owner.presenter).runRequest(ReportType.FullReport);
    }

    public ReportClickListener2(SettingsFragment owner) {
        super();
        this.owner = owner;
    }
}
