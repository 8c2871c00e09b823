/*
 * Read-only view of a transaction's amount, currency code, completion flag, start time and end
 * time.
 */
package ixrarex.payment;

public interface TransactionInfo2 {
    double getAmount();

    String getCurrencyCode();

    boolean isCompleted();

    long getEndTime();

    long getStartTime();
}
