package ixrarex.payment;

/**
 * Something that says whether it holds (a measurement flag, read when asked).
 */
public interface Validatable {

    boolean isValid();
}
