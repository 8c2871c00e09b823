package ixrarex.payment;

public final class NavigationRunnable implements Runnable {
    public final PrintPresenter presenter;

    public NavigationRunnable(PrintPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // The print task is built when this runs, not when it is posted.
        this.presenter.host.getRouter().navigate(this.presenter.createPrintTask());
    }
}
