package ixrarex.payment;

/**
 * A step to run later, as a unit (the retry and error tasks of a request).
 */
public interface Command2 {
    void execute();
}
