package ixrarex.payment;

/**
 * A component handed out through {@link ConfirmableProvider}.
 */
public interface Confirmable {
}
