package ixrarex.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * The tax system dialog's select button: without a choice it shows the error text and keeps the
 * dialog open; with one it closes the dialog and hands the choice to the listener.
 */
public final class TaxSystemConfirmListener implements View.OnClickListener {
    public final StatusEvent state;
    public final Callback6 listener;
    public final Dialog dialog;
    public final TextView errorText;

    public TaxSystemConfirmListener(StatusEvent state, Callback6 listener, Dialog dialog, TextView errorText) {
        this.state = state;
        this.listener = listener;
        this.dialog = dialog;
        this.errorText = errorText;
    }

    @Override
    public void onClick(View v) {
        if (state.status == null) {
            errorText.setVisibility(View.VISIBLE);
            return;
        }
        dialog.dismiss();
        listener.onResult(state);
    }
}
