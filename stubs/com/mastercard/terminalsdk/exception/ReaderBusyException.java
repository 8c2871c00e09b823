// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): thrown while a transaction is still running.
package com.mastercard.terminalsdk.exception;

public class ReaderBusyException extends LibraryCheckedException {
    public ReaderBusyException(String message) {
        super(message);
    }
}
