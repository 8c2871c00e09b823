// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): the printer's answers. Every event has an empty default, like a listener
// adapter. The app's one receiver (PrinterCallbackReceiver2) overrides none, so the printer's answers reach nothing.
package m4bank.ru.fiscalprinterlibrary;

import m4bank.ru.fiscalprinterlibrary.enums.TypePrint;

public interface ExternalPrinterCallbackReceiver {
    /** A document was printed; text is what went on paper, documentNumber its number in the fiscal storage. */
    default void onPrinted(TypePrint type, int documentNumber, String text) {
    }

    /** The fiscal module's state: shift open, documents not yet sent to the tax service. */
    default void onFiscalModuleStatus(boolean shiftOpen, int documentsNotSent) {
    }

    default void onError(TypePrint type, String message) {
    }
}
