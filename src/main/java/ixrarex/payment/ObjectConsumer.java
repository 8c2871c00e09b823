package ixrarex.payment;

/**
 * Takes one value of any type and acts on it.
 */
public interface ObjectConsumer {
    void accept(Object value);
}
