package ixrarex.payment;

/**
 * A log message that is put into words only when a log handler takes it.
 */
public interface Describable {
    String describe();
}
