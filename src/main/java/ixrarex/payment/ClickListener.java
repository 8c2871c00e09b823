/*
 * Click handler for the settings screen: it clears the stored card reader type, then asks the card
 * reader presenter to show a success dialog that finishes through FinishTask.
 */
package ixrarex.payment;

import android.view.View;

import java.util.Objects;

public final class ClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CardReaderPresenter cardReaderPresenter = ((SettingsPresenter) this.fragment.presenter).appListAdapter;
        FiscalOperation operation = (FiscalOperation) cardReaderPresenter.router.getOperation();
        // Throws NullPointerException when the router has no current operation, so in that case
        // nothing is cleared and no dialog is shown.
        Objects.requireNonNull(operation);
        CardReaderTypeHolder.getInstance().clear();
        synchronized (cardReaderPresenter) {
            cardReaderPresenter.showSuccessDialog(new FinishTask(cardReaderPresenter));
        }
    }
}
