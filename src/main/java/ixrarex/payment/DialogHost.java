package ixrarex.payment;

import android.app.Dialog;

/**
 * Something that shows a dialog: the card flow's screen closes the one still open before a
 * reversal's receipt is handled (CardTransactionFlowController2, DismissDialogTask).
 */
public interface DialogHost {

    /** The dialog shown now, or null when none is. */
    Dialog getCurrentDialog();
}
