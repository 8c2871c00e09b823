package ixrarex.payment;

public final class RefreshTask2 implements Runnable {

    public final PrintPresenter owner;

    public RefreshTask2(PrintPresenter printPresenter) {
        this.owner = printPresenter;
    }

    /**
     * Each run builds a new print task and hands it to the print module's queue (onCardRead).
     */
    @Override
    public final void run() {
        PrintPresenter presenter = this.owner;
        ((InterfaceManager) presenter.router.base).paymentCallback.onCardRead(presenter.createPrintTask());
    }
}
