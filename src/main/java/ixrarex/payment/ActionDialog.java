package ixrarex.payment;

/**
 * A dialog's confirm action, run by its confirm button after the dialog is dismissed
 * (DialogDismissClickListener2).
 */
public class ActionDialog {
    public final Runnable confirmAction;

    public ActionDialog(Runnable confirmAction) {
        this.confirmAction = confirmAction;
    }
}
