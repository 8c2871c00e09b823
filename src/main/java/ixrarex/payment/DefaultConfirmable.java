package ixrarex.payment;

/**
 * The Confirmable that ConfirmableProvider hands out; Confirmable asks nothing of it.
 */
public final class DefaultConfirmable implements Confirmable {
}
