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
        dialog.model.updateViews();
        dialog.focusAndHideKeyboard();
    }
}
