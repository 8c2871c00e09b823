// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): starts and stops a contactless transaction.
package com.mastercard.terminalsdk;

import com.mastercard.terminalsdk.exception.LibraryCheckedException;
import com.mastercard.terminalsdk.listeners.PaymentDataProvider;

public interface TransactionInterface {
    /**
     * Runs one transaction on the SDK's own thread and reports its outcome to the observer.
     * options: per-transaction settings the app passes through; this stand-in reads none.
     */
    void proceedWithMastercardTransaction(PaymentDataProvider paymentData, Object options) throws LibraryCheckedException;

    void abortTransaction() throws LibraryCheckedException;
}
