package ixrarex.payment;

/**
 * Shows the polling session's error text (a failed status request, or the waiting time expired)
 * in the fragment's error dialog.
 */
public final class BarcodeErrorListener implements Consumer2<String> {
    public final BarcodeFragment fragment;

    public BarcodeErrorListener(BarcodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String message) {
        fragment.showErrorDialog(message, null);
    }
}
