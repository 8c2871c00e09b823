/*
 * On click, builds a FiscalReceiptNumberDialog from the view state's dialog host and its primary
 * and secondary data, and stores it in the dialog's holder field.
 */
package ixrarex.payment;

import android.view.View;

public final class ViewStateClickListener implements View.OnClickListener {
    public final ViewState viewState;

    @Override
    public final void onClick(View view) {
        ViewState viewState = this.viewState;
        // The dialog host is cast to BaseDialog on the next line, so any other host type throws
        // ClassCastException.
        DialogHost dialogView = viewState.dialog;
        ((BaseDialog) dialogView).holder = new FiscalReceiptNumberDialog(dialogView, viewState.primaryData, viewState.secondaryData);
    }

    public ViewStateClickListener(ViewState viewState) {
        this.viewState = viewState;
    }
}
