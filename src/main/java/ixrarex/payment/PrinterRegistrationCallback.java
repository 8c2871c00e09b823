/*
 * Every handler that acts casts host to SessionController2, so a host of any other Marker14 type
 * makes onFailure, onSuccess and onWarnings throw ClassCastException. Dialogs are shown through
 * host.options with a new PanelData, and the listener given to each dialog also wraps the host.
 */
package ixrarex.payment;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Turns printer registration results into dialogs or session calls on the host: a failure means no
 * paired printer, success a connected printer, the warnings list the printers found. The status,
 * start, completion, printer error, cancel, printer and notification callbacks do nothing.
 */
public class PrinterRegistrationCallback implements PrinterContract<Notification2, TaskResult<? extends PaymentRequest, ? extends ResultPayload>> {
    public final Marker14 host;

    public PrinterRegistrationCallback(final Marker14 host) {
        this.host = host;
    }

    @Override
    public void onFailure() {
        final SessionController2 host = (SessionController2) this.host;
        host.options.show(DialogUtils.createCardOperationHandler(PrinterStatusCode.NO_PAIRED_PRINTER_FOUND, new PanelData(), new CallbackRelay(host)));
    }

    @Override
    public void onSuccess() {
        final SessionController2 host = (SessionController2) this.host;
        final RegistrationPrinterPresenter.PrinterFragmentLauncher options = host.options;
        // The fragment is looked up in the container identified by options.requestCode. It is
        // popped only when its tag marks it as the registration printer screen, so any other
        // screen in that container stays on the back stack.
        final Fragment fragment = options.activityProvider.get().getSupportFragmentManager().findFragmentById(options.requestCode);
        if (fragment != null && "RegistrationPrinterFragment".equals(fragment.getTag())) {
            options.activityProvider.get().getSupportFragmentManager().popBackStack();
        }
        // The name comes from the data source, not from this callback. A null name is reported as
        // no printer selected.
        final String printerName = host.dataSource.getPrinterInfo().getName();
        final RegistrationData session = host.session;
        // Without a registration session, popping the screen is the only effect.
        if (session != null) {
            if (printerName != null) {
                session.onPrinterSelected(printerName);
            }
            else {
                session.onPrinterNotSelected();
            }
        }
    }

    @Override
    public void onResult(final int n) {
    }

    public void onStarted() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onPrinterError(FiscalStatus status) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onWarnings(final List list) {
        final SessionController2 host = (SessionController2) this.host;
        final PanelData panel = new PanelData();
        // The raw list from the warning becomes the panel's reader list as is.
        panel.readers = list;
        host.options.show(DialogUtils.createCardOperationHandler(PrinterStatusCode.SHOW_CARD_PRINTERS_LIST, panel, new RefreshListener(host)));
    }

    @Override
    public void setPrinter(final TaskResult<? extends PaymentRequest, ? extends ResultPayload> printerEvent) {
    }

    public void onNotification(Notification2 e) {

    }

}
