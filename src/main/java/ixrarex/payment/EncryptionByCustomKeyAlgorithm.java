package ixrarex.payment;

/**
 * How data is to be protected; EncryptionAlgorithmMapper gives the reader's session-key algorithm
 * by declaration order.
 */
public enum EncryptionByCustomKeyAlgorithm {
    TRIPLE_DES,
    MAC
}
