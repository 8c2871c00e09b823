package ixrarex.payment;

/**
 * One of the choices offered to the user with an options event.
 */
public interface SelectionOption {
}
