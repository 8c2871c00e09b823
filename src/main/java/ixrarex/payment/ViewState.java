package ixrarex.payment;

import android.view.ViewGroup;

/**
 * What a fiscal receipt number dialog is built from: the dialog that holds it, the listener that
 * takes the entered number and the container it is shown in.
 */
public class ViewState {
    public final DialogHost dialog;

    public final FiscalDialogListener primaryData;

    public final ViewGroup secondaryData;

    public ViewState(DialogHost dialog, FiscalDialogListener primaryData, ViewGroup secondaryData) {
        this.dialog = dialog;
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;
    }
}
