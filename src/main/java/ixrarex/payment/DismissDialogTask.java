package ixrarex.payment;

/**
 * Closes the dialog the card flow's screen is showing, if any; the screen must be a DialogHost.
 */
public final class DismissDialogTask implements Runnable {

    public final CardTransactionFlowController2 owner;

    public DismissDialogTask(CardTransactionFlowController2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DialogHost host = (DialogHost) owner.activity;
        if (host.getCurrentDialog() != null) {
            host.getCurrentDialog().dismiss();
        }
    }
}
