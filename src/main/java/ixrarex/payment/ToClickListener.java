package ixrarex.payment;

import android.view.View;

/**
 * Opens the calendar on the end date of the filter's period. The filter dialog is hidden while the
 * calendar is open and shown again when the calendar closes.
 */
public final class ToClickListener implements View.OnClickListener {
    public final DateFilterView dialog;

    public ToClickListener(DateFilterView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialogPlus.dismiss();
        new DateFilterDialog(dialog.context, dialog.dialogPlus, dialog.model, dialog.dateFormat, dialog.adapterListener, 1).showDialog();
    }
}
