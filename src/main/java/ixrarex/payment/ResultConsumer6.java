/*
 * Consumer that casts each object to DeviceState and posts a DeviceStateTask for the fragment on
 * its activity's UI thread.
 */
package ixrarex.payment;

public final class ResultConsumer6 implements ChainableConsumer {
    public final OperationsListFragment screen;

    public ResultConsumer6(OperationsListFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object object) {
        screen.operationActivity.runOnUiThread(new DeviceStateTask(screen, (DeviceState) object));
    }
}
