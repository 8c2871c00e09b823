/*
 * Printer callback receiver with no state. Its constructor takes a controller and a handler and
 * keeps neither.
 */
package ixrarex.payment;

import test.librarywrapper.ShtrihPrinterCallbackReceiver;

public class PrinterCallbackReceiver3 implements ShtrihPrinterCallbackReceiver {
	public PrinterCallbackReceiver3(PrinterController controller, PrintResultHandler newQrOwner) {
	}
}
