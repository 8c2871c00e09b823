package ixrarex.payment;

/**
 * The common type of the keys and parameter sets that a cipher is initialised with.
 */
public interface CipherParameters {
}
