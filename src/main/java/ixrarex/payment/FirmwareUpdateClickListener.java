/*
 * Starts a firmware update from settings: shows a progress dialog, sets the controller's update
 * type to UPDATE_FIRMWARE, then calls execute.
 */
package ixrarex.payment;

import android.view.View;

public final class FirmwareUpdateClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public FirmwareUpdateClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SettingsPresenter presenter = (SettingsPresenter) owner.presenter;
        presenter.appListPresenter.activity.showProgressDialog();
        AdditionalOperationController controller = presenter.appListPresenter;
        controller.updateType = CardOperationType.UPDATE_FIRMWARE;
        controller.execute();
    }
}
