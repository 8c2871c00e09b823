/*
 * Implements ExternalPrinterCallbackReceiver without adding fields or methods of its own.
 */
package ixrarex.payment;

import m4bank.ru.fiscalprinterlibrary.ExternalPrinterCallbackReceiver;

public class PrinterCallbackReceiver2 implements ExternalPrinterCallbackReceiver {

    public PrinterCallbackReceiver2(PrintResultHandler eod) {

    }


}
