package ixrarex.payment;

/**
 * A screen that asks for the terminal's operations list besides the CardEventListener ones
 * (MessageHandler accepts both): it hears the list request's outcome as its completion.
 */
public interface CardEntryEvent<T extends TransactionResult2> extends TransactionListener5<T> {
}
