package ixrarex.payment;

/**
 * Maps the terminal context of an operation to a card reader's own transaction data.
 */
public abstract class BaseTransactionMapper<T> {

    public abstract T map(TerminalContext context);
}
