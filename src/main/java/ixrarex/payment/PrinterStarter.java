/*
 * Runs the hand-off to printer registration: it dismisses the host activity's progress dialog,
 * builds a SessionController2 with the router and a fragment launcher for the activity's fragment
 * container, attaches the registration data and a print task, then asks the printer manager to
 * register a new printer.
 */
package ixrarex.payment;

public final class PrinterStarter implements Runnable {
    public final RegistrationPrinterPresenter printerTask;
    public final RegistrationData callback;

    public PrinterStarter(RegistrationPrinterPresenter printerTask, RegistrationData callback) {
        this.printerTask = printerTask;
        this.callback = callback;
    }

    @Override
    public final void run() {
        printerTask.activitySupplier.get().dismissProgressDialog();
        SessionController2 printerSession = new SessionController2(
                printerTask.router, new RegistrationPrinterPresenter.PrinterFragmentLauncher(printerTask.activitySupplier, printerTask.activitySupplier.get().getFragmentContainerId())
        );

        // Set before startRegistration, which receives the controller through its callback
        // wrapper.
        printerSession.callback = new PrintRegistrationTask(printerTask, callback);
        printerSession.session = callback;
        printerTask.router.getPrinterManager().startRegistration(new PrinterRegistrationCallback(printerSession), PrinterRegistrationType.NEW_PRINTER);
    }
}
