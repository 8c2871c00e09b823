package ixrarex.payment;

/**
 * The card payment's status listener: the SDK's status result reaches it as a Request, as it does
 * the other payment methods' listeners. Adds no methods and serves only as a distinct type.
 */
public interface ExtendedListener extends Request {
}
