package ixrarex.payment;

/**
 * A reader that takes the goods and currency settings of the transaction it runs.
 */
public interface TransactionDetailsHolder {

    void sendTransactionData(TransactionDataRequest request);
}
