package ixrarex.payment;

/**
 * Takes the operation state that the polling session gets once the shown barcode has been paid
 * (or has failed): the state updates the operation's session, which the fragment then acts on.
 */
public final class BarcodeShownListener implements Consumer2<DeviceState> {
    public final BarcodeFragment fragment;

    public BarcodeShownListener(BarcodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(DeviceState state) {
        TransactionData5 session = new SessionUpdater().update(fragment.getController().sessionManager, state);
        fragment.getController().sessionManager = session;
        fragment.onAction(session);
    }
}
