package ixrarex.payment;

import android.view.View;

/**
 * Clears every setting of the operations filter dialog back to the defaults and shows them.
 */
public final class ResetButtonListener implements View.OnClickListener {
    public final DateFilterView dialog;

    public ResetButtonListener(DateFilterView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.model.reset();
        dialog.focusAndHideKeyboard();
        // The dialog shows the model's values only as FilterDialogClickListener builds it, so it is
        // built again in place of this one.
        new FilterDialogClickListener((OperationsListFragment) dialog.parser).onClick(view);
    }
}
