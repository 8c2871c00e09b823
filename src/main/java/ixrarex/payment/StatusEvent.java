package ixrarex.payment;

/**
 * The tax system picked in the tax system dialog: the spinner's selection listener writes it, the
 * confirm button checks it and hands it to the dialog's Callback6. Null while nothing is picked.
 */
public class StatusEvent {
    public TaxSystem status;
}
