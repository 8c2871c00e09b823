/*
 * Task that, when run, dismisses the progress dialog of the controller's activity.
 */
package ixrarex.payment;

public final class CardReaderRunnable implements Runnable {
    public final CardReaderController owner;

    public CardReaderRunnable(CardReaderController cardReaderController) {
        this.owner = cardReaderController;
    }

    @Override
    public final void run() {
        this.owner.activity.dismissProgressDialog();
    }
}
