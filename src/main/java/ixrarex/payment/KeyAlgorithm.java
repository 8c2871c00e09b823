package ixrarex.payment;

/**
 * The algorithm a card reader key is used with (CardKey.algorithm); KeyAlgorithmConverter maps the
 * server's key algorithm type onto it by declaration order.
 */
public enum KeyAlgorithm {
    MAC,
    TRIPLE_DES
}
