package ixrarex.payment;

/**
 * Hears how a transaction goes: its progress codes, then its result event.
 */
public interface TransactionCallback2 {

    void onStatus(int code);

    void onResult(Event result);
}
