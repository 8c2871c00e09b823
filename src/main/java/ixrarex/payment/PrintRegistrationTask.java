/*
 * A task that resets the presenter's operation kind and then asks it to ensure Bluetooth is
 * enabled, handing over a PrinterStarter bound to the registration data.
 */
package ixrarex.payment;

public final class PrintRegistrationTask implements Runnable {
    public final RegistrationPrinterPresenter presenter;
    public final RegistrationData data;

    public PrintRegistrationTask(RegistrationPrinterPresenter presenter, RegistrationData data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The kind is reset before the Bluetooth request, so PrinterStarter runs with UNKNOWN
        // already set.
        this.presenter.operationKind = OperationKind2.UNKNOWN;
        this.presenter.requireBluetoothEnabled(new PrinterStarter(this.presenter, this.data));
    }
}
