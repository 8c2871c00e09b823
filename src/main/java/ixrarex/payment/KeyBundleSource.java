package ixrarex.payment;

/**
 * A reader that carries the key bundle and settings of the payment module.
 */
public interface KeyBundleSource {
}
