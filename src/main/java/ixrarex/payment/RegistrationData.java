package ixrarex.payment;

/**
 * Told how a printer registration run ended: with the printer the user picked, or with none. The
 * registration session keeps it until the run ends.
 */
public interface RegistrationData {

    void onPrinterSelected(String printerName);

    void onPrinterNotSelected();
}
