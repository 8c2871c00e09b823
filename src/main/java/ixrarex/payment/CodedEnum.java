package ixrarex.payment;

/**
 * An enum constant that is looked up by a code of type C.
 */
public interface CodedEnum<C> {
    C getCode();
}
