package ixrarex.payment;

import android.view.View;

/**
 * Keeps the correction's cash flag in step with the screen's cash checkbox.
 */
public final class CashCheckboxClickListener implements View.OnClickListener {
    public final CorrectionFragment fragment;

    public CashCheckboxClickListener(CorrectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.isReceiptPrinted = fragment.cashCheckbox.isChecked();
    }
}
