package ixrarex.payment;

/**
 * Ends the operation subscription that a card reversal's failure dialog made (ErrorDialogTask3):
 * run when that step's printing is over, the controller lets go of the subscription.
 */
public final class Disposables2 implements Runnable {
    public final CardReversalController controller;

    public Disposables2(CardReversalController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.subscription = null;
    }
}
