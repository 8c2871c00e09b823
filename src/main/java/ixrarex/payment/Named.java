package ixrarex.payment;

/**
 * Something that carries a string value.
 */
public interface Named {
    String getValue();
}
