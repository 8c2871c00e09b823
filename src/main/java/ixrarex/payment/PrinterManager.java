package ixrarex.payment;

/**
 * The printer as the printer screens drive it: a registration run for a printer series, the
 * printer the user picked from the ones found, and the name of the printer in use. Each call goes
 * to the interface core's printer runner.
 */
public class PrinterManager {
    public final PaymentCallback printer;

    public PrinterManager(PaymentCallback printer) {
        this.printer = printer;
    }

    /** Looks for printers of the series; the callback hears what is found and how it ends. */
    public void startRegistration(PrinterContract callback, PrinterRegistrationType type) {
        printer.onFinish(callback, PrinterType.valueOf(type.name()));
    }

    /** The printer picked from the list; the registration run goes on with it. */
    public void refresh(Object selectedPrinter) {
        printer.onLog(selectedPrinter == null ? null : selectedPrinter.toString());
    }

    public String getName() {
        return printer.getMessage();
    }

    /** The printer's name, as the printer settings read it. */
    public String getValue() {
        return getName();
    }

    /** The registered printer (getValue); null before one is registered. */
    public String getPrinter() {
        return getValue();
    }
}
