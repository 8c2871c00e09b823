package ixrarex.payment;

import android.view.View;

/**
 * Closes the operations filter dialog without applying it: the model goes back to the filter in
 * force, then the dialog is dismissed and the keyboard hidden.
 */
public final class CloseButtonListener implements View.OnClickListener {
    public final DateFilterView dialog;

    public CloseButtonListener(DateFilterView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.refreshTask.run();
        dialog.dialogPlus.dismiss();
        DialogUtils.hideKeyboard(dialog.context);
    }
}
