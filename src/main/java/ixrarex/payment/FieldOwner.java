package ixrarex.payment;

/**
 * Marks the screen whose code field LengthValidator2 checks.
 */
public interface FieldOwner {
}
