package ixrarex.payment;

/**
 * Root of the presenters that activation screens bind to; the screens' own interfaces (such as
 * ActivationPresenter) extend it with their calls.
 */
public interface Lifecycle2 {

    /** The error dialog's exit button (ActivationErrorDialogFragment's "Exit the application"). */
    void refresh();
}
