package ixrarex.payment;

/**
 * Turns a terminal's PIN mode into the card source and access a transaction uses, given whether
 * PIN entry is possible.
 */
public interface PinStrategyFactory {
    TransactionParams3 create(PinMode pinMode, boolean willType);
}
