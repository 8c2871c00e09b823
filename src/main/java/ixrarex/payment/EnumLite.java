package ixrarex.payment;

/**
 * A generated message enum value: it is written on the wire as its number.
 */
public interface EnumLite {
    int getNumber();
}
