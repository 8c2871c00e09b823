package ixrarex.payment;

/**
 * Runs on the UI thread once an operation's details have loaded: opens them over the operations
 * list.
 */
public final class DeviceStateTask implements Runnable {
    public final OperationsListFragment screen;
    public final DeviceState details;

    public DeviceStateTask(OperationsListFragment screen, DeviceState details) {
        this.screen = screen;
        this.details = details;
    }

    @Override
    public void run() {
        screen.operationActivity.pagerController.openTransaction(details);
    }
}
