package ixrarex.payment;

import android.widget.PopupWindow;

/**
 * Turns the currency picker's arrow back once the list closes.
 */
public final class PickerDismissListener implements PopupWindow.OnDismissListener {

    public final AmountSpinnerView spinnerView;

    public PickerDismissListener(AmountSpinnerView spinnerView) {
        this.spinnerView = spinnerView;
    }

    @Override
    public void onDismiss() {
        spinnerView.arrowView.setRotation(0f);
    }
}
