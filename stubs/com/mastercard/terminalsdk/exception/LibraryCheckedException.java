// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): the SDK's checked exception.
package com.mastercard.terminalsdk.exception;

public class LibraryCheckedException extends Exception {
    public LibraryCheckedException(String message) {
        super(message);
    }
}
