package ixrarex.payment;

public final class RefreshTask2 implements Runnable {

    public final PrintPresenter owner;

    public RefreshTask2(PrintPresenter printPresenter) {
        this.owner = printPresenter;
    }

    /**
     * Each run builds a new print task and submits it to the controller's queue.
     */
    @Override
    public final void run() {
        PrintPresenter presenter = this.owner;
        presenter.controller.getQueue().submit(presenter.createPrintTask());
    }
}
