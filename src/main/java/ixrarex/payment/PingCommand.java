package ixrarex.payment;

/**
 * The listener of a ping, as the transaction flow hands it to its handlers: PingHandler is the
 * handler that accepts it.
 */
public interface PingCommand<T extends TransactionResult2> extends TransactionListener5<T> {
}
