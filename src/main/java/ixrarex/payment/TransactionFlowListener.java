package ixrarex.payment;

/**
 * Receives the steps of a transaction as the payment SDK runs it: its completion or a wrong API
 * call (ResponseListener) and its own steps, data and errors (LifecycleMarker).
 */
public interface TransactionFlowListener extends ResponseListener<Notification2>, LifecycleMarker {
}
