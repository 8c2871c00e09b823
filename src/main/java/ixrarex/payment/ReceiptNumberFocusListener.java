package ixrarex.payment;

import android.view.View;

/**
 * Hides the keyboard when the receipt number field of the fiscal dialog loses focus.
 */
public final class ReceiptNumberFocusListener implements View.OnFocusChangeListener {
    public final FiscalReceiptNumberDialog dialog;

    public ReceiptNumberFocusListener(FiscalReceiptNumberDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            DialogUtils.hideKeyboardFor(view.getContext(), view);
        }
    }
}
