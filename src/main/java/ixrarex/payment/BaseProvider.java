package ixrarex.payment;

/**
 * Base of the card scheme providers: each logs under its own class name.
 */
public abstract class BaseProvider {
    public Logger3 logger;
}
