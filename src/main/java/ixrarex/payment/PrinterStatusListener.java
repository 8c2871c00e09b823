/*
 * Told a printer's mode as text, or that it became unregistered.
 */
package ixrarex.payment;

public interface PrinterStatusListener {

    void onPrinterStatus(String printerMode);

    void onPrinterUnregistered();
}
