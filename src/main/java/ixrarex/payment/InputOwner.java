package ixrarex.payment;

/**
 * The owner an input check (EvenLengthValidator) is made for. The check itself only needs one to be
 * given; what it checks is the value alone.
 */
public interface InputOwner {
}
