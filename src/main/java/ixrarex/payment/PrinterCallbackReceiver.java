/*
 * Implements the printer library's external callback receiver interface and adds no behavior of
 * its own.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.AisinoExternalCallbackReceiver;

public class PrinterCallbackReceiver implements AisinoExternalCallbackReceiver {
    public PrinterCallbackReceiver(final PrinterEventManager eyeManager) {
    }
}
