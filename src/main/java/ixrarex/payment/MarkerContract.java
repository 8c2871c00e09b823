package ixrarex.payment;

/**
 * Declares no members; implementing it only marks a type.
 */
public interface MarkerContract {
}
