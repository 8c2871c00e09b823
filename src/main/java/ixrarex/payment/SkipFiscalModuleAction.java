package ixrarex.payment;

import android.view.View;

/**
 * "Continue without the fiscal module": closes the dialog and goes on with its continue action.
 */
public final class SkipFiscalModuleAction implements View.OnClickListener {
    public final FiscalModuleSkipDialog dialog;

    public SkipFiscalModuleAction(FiscalModuleSkipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
        if (dialog.continueAction != null) {
            dialog.continueAction.run();
        }
    }
}
