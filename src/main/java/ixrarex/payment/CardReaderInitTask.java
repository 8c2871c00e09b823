/*
 * A Runnable that, when run, gives the payment callback of the router's InterfaceManager a new
 * print task from the owner together with the stored CorrectionData.
 */
package ixrarex.payment;

public final class CardReaderInitTask implements Runnable {
    public final PrintPresenter owner;
    public final CorrectionData response;

    public CardReaderInitTask(PrintPresenter owner, CorrectionData response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        // router.base must be an InterfaceManager; the cast below is unchecked.
        PrintPresenter owner = this.owner;
        CorrectionData response = this.response;
        ((InterfaceManager) owner.router.base).paymentCallback.onApduResponse(owner.createPrintTask(), response);
    }
}
