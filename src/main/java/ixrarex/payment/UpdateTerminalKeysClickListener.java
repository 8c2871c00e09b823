package ixrarex.payment;

import android.view.View;

/**
 * Each click updates the terminal keys through the settings' card reader presenter: its
 * GET_REPORT run connects to the reader, loads the parameters and keys, and disconnects.
 */
public final class UpdateTerminalKeysClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public UpdateTerminalKeysClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SettingsPresenter presenter = (SettingsPresenter) owner.presenter;
        // Progress shows first; the operation is set before the presenter starts.
        presenter.activity.showProgressDialog();
        CardReaderPresenter controller = presenter.appListAdapter;
        controller.setOperation(OperationKind.GET_REPORT);
        controller.execute();
    }
}
