package ixrarex.payment;

/**
 * The base of the PIN entry controllers: each logs through its own logger.
 */
public abstract class AbstractPinEntryController {
    public Logger3 logger;
}
