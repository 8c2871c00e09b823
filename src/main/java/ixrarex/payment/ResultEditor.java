package ixrarex.payment;

/**
 * The request behind a processing dialog (ProcessingDialogListener): it is given the dialog's
 * dismiss binder, so it can close the dialog when it ends.
 */
public interface ResultEditor {

    void bind(DialogDismissBinder binder);
}
