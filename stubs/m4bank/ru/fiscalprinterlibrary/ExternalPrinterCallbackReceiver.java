// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): the receiver of the printer's answers. It has no
// events: the app's one receiver (PrinterCallbackReceiver2) implements none, so nothing in the app hears a print, the fiscal module's status or an error.
package m4bank.ru.fiscalprinterlibrary;

public interface ExternalPrinterCallbackReceiver {
}
