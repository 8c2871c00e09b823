// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): receives the outcome of each transaction.
package com.mastercard.terminalsdk.listeners;

import com.mastercard.terminalsdk.objects.TransactionOutcome;

public interface TransactionObserver {
    /** Called once per proceedWithMastercardTransaction, on the SDK's thread. */
    void onTransactionOutcome(TransactionOutcome outcome);
}
