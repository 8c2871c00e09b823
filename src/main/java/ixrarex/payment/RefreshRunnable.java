/*
 * Runnable that fetches the presenter's current activity on each run and dismisses its progress
 * dialog.
 */
package ixrarex.payment;

public final class RefreshRunnable implements Runnable {
    public final PrintPresenter owner;

    @Override
    public final void run() {
        this.owner.activitySupplier.get().dismissProgressDialog();
    }

    public RefreshRunnable(PrintPresenter printPresenter) {
        this.owner = printPresenter;
    }
}
