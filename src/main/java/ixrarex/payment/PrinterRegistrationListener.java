package ixrarex.payment;

/**
 * A printer registration run's outcome (RegistrationData) under the names its listeners use: a
 * selected printer is a registered one, none selected leaves the printer unregistered.
 */
public interface PrinterRegistrationListener extends RegistrationData {

    void onRegistered(String printerId);

    void onUnregistered();

    @Override
    default void onPrinterSelected(String printerName) {
        onRegistered(printerName);
    }

    @Override
    default void onPrinterNotSelected() {
        onUnregistered();
    }
}
