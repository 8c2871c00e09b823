package ixrarex.payment;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;

/**
 * Opens the currency picker of an amount field when its amount or arrow is tapped, turning the
 * arrow to show the list is open.
 */
public final class PickerClickListener implements View.OnClickListener {

    public final AmountSpinnerView spinnerView;
    public final ListPopupWindow popup;

    public PickerClickListener(AmountSpinnerView spinnerView, ListPopupWindow popup) {
        this.spinnerView = spinnerView;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        if (popup.isShowing()) {
            return;
        }
        spinnerView.arrowView.setRotation(180f);
        popup.show();
    }
}
