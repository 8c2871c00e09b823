package ixrarex.payment;

/**
 * Marks the form whose text field TextLengthFilter checks.
 */
public interface FormValidator {
}
